/*
 * Holds the published view of one metric as a Lombok @Data bean, so every field gets generated
 * getters, setters, equals, hashCode and toString. Jackson serializes it directly, and Swagger
 * reads the annotations to document each field. The fields cover identity, directory and tags,
 * owners, audit names and times, and the calculation settings.
 */
package com.drarenor.imp.commons.entity.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;
import java.util.Map;

@Data
public class MetricPublicVo {

    @ApiModelProperty(value = "指标值")
    private String metricValue;

    @ApiModelProperty(value = "指标id")
    private String metricId;

    @ApiModelProperty(value = "指标名称")
    private String metricName;

    /**
     * Each directory entry is an untyped map that Jackson writes as-is, so this class does not fix
     * which keys appear.
     */
    @ApiModelProperty(value = "指标目录")
    private List<Map<String,Object>> metricDirectory;

    @ApiModelProperty(value = "指标标签")
    private List<TagVo> tags;

    @ApiModelProperty(value = "业务所有人")
    private String businessOwnerName;

    @ApiModelProperty(value = "技术所有人")
    private String technicalOwnerName;

    @ApiModelProperty(value = "指标类型：1-基础指标，2-衍生指标，3-复合指标")
    private Integer metricType;

    @ApiModelProperty(value = "指标描述")
    private String metricDescription;

    @ApiModelProperty(value = "最新变更人名称")
    private String updaterName;

    /**
     * The time is rendered in GMT+8 regardless of server zone; an instant at 16:00 UTC prints as
     * 00:00:00 with the next day's date.
     */
    @ApiModelProperty(value = "最新变更时间")
    @JsonFormat(pattern="yyyy.MM.dd HH:mm:ss", timezone="GMT+8")
    private Date updateTime;

    @ApiModelProperty(value = "创建人名称")
    private String creatorName;

    @ApiModelProperty(value = "创建时间")
    @JsonFormat(pattern="yyyy.MM.dd HH:mm:ss", timezone="GMT+8")
    private Date createTime;

    @ApiModelProperty(value = "数据源")
    private String datasource;

    @ApiModelProperty(value = "指标计算方式")
    private String metricCalculateType;

    /**
     * Integer rather than int, so an unset code stays null instead of reading as 0, which would
     * mean sum.
     */
    @ApiModelProperty(value = "计算方式：0-求和，1-平均值，2-最大值，3-最小值，4-计数，5-去重计数，6-自定义函数")
    private Integer computedType;

    @ApiModelProperty(value = "函数表达式原始值")
    private String originalComputedFunction;

    @ApiModelProperty(value = "计算额外配置")
    private String calculateAdditionalConfig;

    @ApiModelProperty(value = "数据源id")
    private String sourceId;

    @ApiModelProperty(value = "数据源类型：1-模型中心，4-excel文件")
    private Integer sourceType;

    @ApiModelProperty(value="计算列")
    private String computedColumn;

    @ApiModelProperty(value = "衍生自")
    private String deriveSource;

    /**
     * The listed period-aggregation codes 4 to 7 cover sum, average, max and min, the same
     * operations that computedType numbers 0 to 3.
     */
    @ApiModelProperty(value = "衍生计算方式(1-同比，2-环比，3-周期聚合-【4-求和，5-平均值，6-最大值，7-最小值】)")
    private Integer deriveComputedType;

    @ApiModelProperty(value = "复合指标表达式")
    private String originalComputedExpression;
}
