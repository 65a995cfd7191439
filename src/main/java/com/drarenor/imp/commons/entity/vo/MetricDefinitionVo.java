/*
 * Carries one metric definition between layers and out to JSON clients, with no behaviour of its
 * own. Lombok supplies getters, setters, equals, hashCode, toString, a no-argument constructor and
 * an all-arguments constructor whose parameters follow the field declaration order, so inserting
 * or reordering a field changes every positional constructor call. Jackson reads and writes the
 * fields through those accessors. The two Long identifiers, metricId and deriveSource, are written
 * as JSON strings, so JavaScript clients, whose numbers are doubles, keep digits beyond 2^53. Both
 * timestamps are rendered with the pattern yyyy.MM.dd HH:mm:ss in GMT+8, so an instant at 00:30
 * UTC appears as 08:30. The dimension, public dimension and filter fields are fastjson JSONArray
 * values, so they can hold arbitrary nested JSON. The Integer code fields are not checked against
 * their documented codes, so any integer, or null, is stored as given.
 */
package com.drarenor.imp.commons.entity.vo;

import com.alibaba.fastjson.JSONArray;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;
import java.util.List;

/**
 * 指标定义vo
 **/
@AllArgsConstructor
@NoArgsConstructor
@Data
public class MetricDefinitionVo {
    /**
     * 指标id
     */
    @ApiModelProperty("指标id")
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    private Long metricId;

    /**
     * 指标名字
     */
    @ApiModelProperty("指标名字（限定20个字符）")
    private String metricName;

    /**
     * 指标自定义id
     */
    @ApiModelProperty("指标自定义ID（限定20个字符）")
    private String metricCode;

    /**
     * 指标版本信息
     */
    @ApiModelProperty("指标版本信息")
    private String metricVersion;

    /**
     * 指标目录
     */
    @ApiModelProperty("指标目录")
    private List<String> metricDirectory;

    /**
     * 指标标签
     */
    @ApiModelProperty("指标标签")
    private List<TagVo> tags;

    /**
     * 业务所有人
     */
    @ApiModelProperty("业务所有人")
    private String businessOwner;

    /**
     * 业务所有人名称
     */
    @ApiModelProperty("业务所有人名称")
    private String businessOwnerName;

    /**
     * 技术所有人
     */
    @ApiModelProperty("技术所有人")
    private String technicalOwner;

    /**
     * 技术所有人名称
     */
    @ApiModelProperty("技术所有人名称")
    private String technicalOwnerName;

    /**
     * 1-基础指标，2-衍生指标，3-复合指标
     */
    @ApiModelProperty("1-基础指标，2-衍生指标，3-复合指标")
    private Integer metricType;

    /**
     * 指标描述
     */
    @ApiModelProperty("指标描述（限200字）")
    private String metricDescription;

    /**
     * 数据源id
     */
    @ApiModelProperty("数据源id")
    private String sourceId;

    /**
     * 数据源类型：1-模型中心，4-excel文件
     */
    @ApiModelProperty("数据源类型：1-模型中心，4-excel文件")
    private Integer sourceType;

    /**
     * 计算列
     */
    @ApiModelProperty("计算列")
    private String computedColumn;

    /**
     * 计算方式：0-求和，1-平均值，2-最大值，3-最小值，4-计数，5-去重计数，6-自定义函数
     */
    @ApiModelProperty("计算方式：0-求和，1-平均值，2-最大值，3-最小值，4-计数，5-去重计数，6-自定义函数")
    private Integer computedType;

    /**
     * 计算公式
     */
    @ApiModelProperty("计算公式")
    private String computedFunction;

    /**
     * 自定义函数回显
     */
    @ApiModelProperty("自定义函数回显")
    private String fnMeta;

    /**
     * 衍生自
     */
    @ApiModelProperty("衍生自")
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    private Long deriveSource;

    /**
     * 衍生自(指标名字)
     */
    @ApiModelProperty("衍生自(指标名字)")
    private String deriveSourceName;

    /**
     * 衍生自(指标code)
     */
    @ApiModelProperty("衍生自(指标code)")
    private String deriveSourceCode;

    /**
     * 衍生计算方式(1-同比，2-环比，3-周期聚合-【4-求和，5-平均值，6-最大值，7-最小值】)
     */
    @ApiModelProperty("衍生计算方式(1-同比，2-环比，3-周期聚合-【4-求和，5-平均值，6-最大值，7-最小值】)")
    private Integer deriveComputedType;

    /**
     * 时间粒度（1-年同比-按季/年环比/年，2-年同比-按月/季环比/季，3-季同比-按月/月环比/月，4-月同比-按日/周环比/周，5-周同比-按日/日环比/日）
     */
    @ApiModelProperty("时间粒度（1-年同比-按季/年环比/年，2-年同比-按月/季环比/季，3-季同比-按月/月环比/月，4-月同比-按日/周环比/周，5-周同比-按日/日环比/日）")
    private Integer timeGranularity;

    /**
     * 复合指标表达式
     */
    @ApiModelProperty("复合指标表达式")
    private String computedExpression;

    /**
     * 复合指标表达式--回显
     */
    @ApiModelProperty("复合指标表达式回显")
    private String editMeta;

    /**
     * 关联指标
     */
    @ApiModelProperty("关联指标")
    private String incidenceRelation;

    /**
     * 度量id
     */
    @ApiModelProperty("度量id")
    private Integer measureId;

    /**
     * 度量类型：1-数值，2-货币，3-百分比
     */
    @ApiModelProperty("度量类型：1-数值，2-货币，3-百分比")
    private Integer measureType;

    /**
     * 维度json
     */
    @ApiModelProperty("维度json")
    private JSONArray dimensions;

    /**
     * 共有维度维度json
     */
    @ApiModelProperty("共有维度维度json")
    private JSONArray publicDimensions;

    /**
     * 筛选值json
     */
    @ApiModelProperty("筛选值json")
    private JSONArray filtrateList;

    /**
     * 时间维度
     */
    @ApiModelProperty("时间维度")
    private String timeDimension;

    /**
     * 指标状态：0-上线，1-草稿，2-下线
     */
    @ApiModelProperty("指标状态：0-上线，1-草稿，2-下线")
    private Integer metricState;

    /**
     * 是否完成五步定义：0-已完成，1-未完成
     */
    @ApiModelProperty("是否完成五步定义：0-已完成，1-未完成")
    private Integer isAccomplish;

    /**
     * 最新变更人
     */
    @ApiModelProperty("最新变更人")
    private String updaterId;

    /**
     * 创建人
     */
    @ApiModelProperty("创建人")
    private String creatorId;

    /**
     * 最新变更时间
     */
    @ApiModelProperty("最新变更时间")
    @JsonFormat(pattern = "yyyy.MM.dd HH:mm:ss", timezone = "GMT+8")
    private Date updateTime;

    /**
     * 创建时间
     */
    @ApiModelProperty("创建时间")
    @JsonFormat(pattern = "yyyy.MM.dd HH:mm:ss", timezone = "GMT+8")
    private Date createTime;

    /**
     * Declared last, so it is the final parameter of the all-arguments constructor. Unlike every
     * other field it has no Swagger description and no format annotation, so Jackson writes it as
     * an ordinary string, or as null when unset.
     */
    private String hsAppId;

}
