/*
 * Holds one metric's definition fields together with the metric definitions it depends on, as a
 * plain value object. Lombok's @Data generates the getters, setters, equals and hashCode, and
 * @ToString generates toString, so equality compares every field, including the children list.
 */
package com.drarenor.imp.commons.entity.vo;

import com.drarenor.imp.commons.entity.MetricDataMeasure;
import com.drarenor.imp.commons.entity.MetricDefinition;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.ToString;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 指标的依赖关系结构vo
 */
@ToString
@Data
public class MetricDefinitionStructVo {

    @ApiModelProperty("主键id")
    private Integer id;

    @ApiModelProperty("指标唯一值")
    private Long metricId;

    @ApiModelProperty("1-基础指标，2-衍生指标，3-复合指标")
    private Integer metricType;

    @ApiModelProperty("数据源id")
    private String sourceId;

    @ApiModelProperty("数据源类型：1-模型中心，4-excel文件")
    private Integer sourceType;

    @ApiModelProperty("计算列")
    private String computedColumn;

    @ApiModelProperty("计算方式：0-求和，1-平均值，2-最大值，3-最小值，4-计数，5-去重计数，6-自定义函数")
    private Integer computedType;

    @ApiModelProperty("计算公式")
    private String computedFunction;

    @ApiModelProperty("衍生自")
    private Long deriveSource;

    @ApiModelProperty("衍生计算方式(1-同比，2-环比，3-周期聚合-【4-求和，5-平均值，6-最大值，7-最小值】)")
    private Integer deriveComputedType;

    @ApiModelProperty("时间粒度（1-年同比-按季/年环比/年，2-年同比-按月/季环比/季，3-季同比-按月/月环比/月，4-月同比-按日/周环比/周，5-周同比-按日/日环比/日）")
    private Integer timeGranularity;

    @ApiModelProperty("复合指标表达式")
    private String computedExpression;

    /**
     * Carries the same API description as computedExpression but is a separate string, so setting
     * one never changes the other.
     */
    @ApiModelProperty("复合指标表达式")
    private String originalComputedExpression;

    @ApiModelProperty("关联指标")
    private String incidenceRelation;

    /**
     * The measure is a typed object, while dimensions, filtrates, timeDimension and
     * publicDimensions below are raw strings that callers must parse themselves.
     */
    @ApiModelProperty("度量度量定义")
    private MetricDataMeasure measure;

    @ApiModelProperty("维度json")
    private String dimensions;

    @ApiModelProperty("筛选值json")
    private String filtrates;

    @ApiModelProperty("时间维度")
    private String timeDimension;

    @ApiModelProperty("共有维度")
    private String publicDimensions;

    /**
     * Starts as an empty list, so a new instance can be appended to without a null check. Its
     * elements are MetricDefinition entities, not nested instances of this class.
     */
    @ApiModelProperty("所依赖子结构")
    private List<MetricDefinition> children = new ArrayList<>();

}
