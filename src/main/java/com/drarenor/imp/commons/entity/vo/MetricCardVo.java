/*
 * Carries one metric's data as a plain Lombok bean with no behaviour of its own. Fields tagged
 * @ExcelExport carry a label string, and several of them (directory, metricTag, metricTypeStr,
 * dataSource, calculateMethod) are text-only forms with no API description. The coded integer
 * fields, such as metricType, computedType and timeGranularity, have API descriptions but no
 * export label.
 */
package com.drarenor.imp.commons.entity.vo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarenor.imp.commons.annotation.ExcelExport;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class MetricCardVo {

    @ApiModelProperty("指标id")
    @ExcelExport("指标ID")
    private String metricId;

    @ApiModelProperty("指标名称")
    @ExcelExport("指标名称")
    private String metricName;

    @ApiModelProperty("指标自定义id")
    @ExcelExport("指标自定义ID")
    private String metricCode;

    @ApiModelProperty("业务所有人")
    @ExcelExport("业务所有人")
    private String businessOwner;

    @ApiModelProperty("技术所有人")
    @ExcelExport("技术所有人")
    private String technicalOwner;

    @ExcelExport("指标目录")
    private String directory;

    @ExcelExport("指标标签")
    private String metricTag;

    @ApiModelProperty("指标业务描述")
    @ExcelExport("指标描述")
    private String metricDescription;

    @ApiModelProperty("指标版本信息")
    @ExcelExport("指标版本信息")
    private String metricVersion;

    /**
     * metricTypeStr and the integer metricType are separate fields, and nothing in this class
     * derives one from the other, so code that sets one must set the other itself.
     */
    @ExcelExport("指标类型")
    private String metricTypeStr;

    @ExcelExport("数据源")
    private String dataSource;

    @ExcelExport("指标计算方式")
    private String calculateMethod;

    @ExcelExport("计算额外配置")
    private String calculateAdditionalConfig;

    @ExcelExport("按时间粒度分析指标值")
    private String timeGranularityMetricValue;

    /**
     * The 1 to 5 codes are documented only in this description; the class does not check the
     * range, so out-of-range values pass through unchanged.
     */
    @ApiModelProperty("时间粒度（1-年同比-按季/年环比/年，2-年同比-按月/季环比/季，3-季同比-按月/月环比/月，4-月同比-按日/周环比/周，5-周同比-按日/日环比/日）")
    private Integer timeGranularity;

    @ApiModelProperty("计算方式：0-求和，1-平均值，2-最大值，3-最小值，4-计数，5-去重计数，6-自定义函数")
    private Integer computedType;

    @ApiModelProperty("基础指标自定义计算公式")
    private String originalComputedFunction;

    @ApiModelProperty("衍生计算方式(1-同比，2-环比，3-周期聚合-【4-求和，5-平均值，6-最大值，7-最小值】)")
    private Integer deriveComputedType;

    @ApiModelProperty("复合指标自定义计算公式原始名称")
    private String originalComputedExpression;

    /**
     * dimensions and filtrateList hold JSON as plain strings, unlike metricMeasure and tags, which
     * are held as fastjson objects.
     */
    @ApiModelProperty("维度json")
    private String dimensions;

    @ApiModelProperty("筛选值json")
    private String filtrateList;

    @ApiModelProperty("指标状态；0已发布；1草稿；2下线")
    private Integer metricState;

    @ApiModelProperty("指标类型；0原子；1派生；2衍生；3复合")
    private Integer metricType;

    @ApiModelProperty("指标值")
    private String metricValue;

    @ApiModelProperty("指标度量类型（0数值;1货币;2百分比）")
    private Integer dimensionType;

    @ApiModelProperty("自定义度量定义")
    private JSONObject metricMeasure;

    @ApiModelProperty("默认度量定义")
    private MeasureVo measure;

    @ApiModelProperty("时间维度")
    private String timeDimension;

    @ApiModelProperty("共有维度")
    private String publicDimensions;

    @ApiModelProperty("指标计算时间")
    private String computedTime;

    @ApiModelProperty("计算时间（与starocks建立关联数据）")
    private String calculateTime;

    @ApiModelProperty("更新时间")
    private String updateTime;

    @ApiModelProperty("关联的目录id")
    private Integer directoryId;

    @ApiModelProperty("关联目录名称")
    private String directoryName;

    @ApiModelProperty("关联标签id列表")
    private JSONArray tags;

    @ApiModelProperty("派生源")
    private Long deriveSource;

    @ApiModelProperty("源id")
    private String sourceId;

    @ApiModelProperty("发布状态 0 未发布 1 已发布")
    private Integer releaseState;

    @ApiModelProperty("指标审核状态")
    private Integer metricApprovalState;

    @ApiModelProperty("上线时间")
    private String onlineTime;

    @ApiModelProperty("浏览量")
    private Integer visitAmount;

    @ApiModelProperty("appId 数据包Id")
    private Integer hsAppId;
}
