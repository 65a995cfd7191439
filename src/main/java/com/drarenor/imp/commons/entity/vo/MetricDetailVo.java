/*
 * Carries the full detail of one metric as returned to API callers: identity, owners, how its
 * value is computed (base, derived or composite), dimensions and filters, scheduling, publishing
 * state and audit data. Lombok generates its accessors, equals, hashCode, toString and
 * constructors. Swagger annotations document each field, and Jackson formats the two timestamps.
 */
package com.drarenor.imp.commons.entity.vo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarenor.imp.commons.entity.MetricPublish;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The all-arguments constructor takes every field in declaration order, so adding, removing or
 * reordering fields changes its signature for any caller that uses it.
 */
@NoArgsConstructor
@AllArgsConstructor
@Data
public class MetricDetailVo {

    @ApiModelProperty("指标id")
    private String metricId;
    @ApiModelProperty("1-基础指标，2-衍生指标，3-复合指标")
    private Integer metricType;
    @ApiModelProperty("指标名字")
    private String metricName;
    @ApiModelProperty("指标自定义id")
    private String metricCode;
    @ApiModelProperty("业务所有人")
    private String businessOwner;
    @ApiModelProperty("技术所有人")
    private String technicalOwner;
    @ApiModelProperty("指标描述")
    private String metricDescription;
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
    /**
     * Stored next to computedFunction as its raw form. computedExpression and
     * originalComputedExpression form the same pairing for composite metrics.
     */
    @ApiModelProperty("函数表达式原始值")
    private String originalComputedFunction;
    @ApiModelProperty("自定义函数回显")
    private String fnMeta;

    @ApiModelProperty("衍生自")
    private String deriveSource;
    @ApiModelProperty("衍生计算方式(1-同比，2-环比，3-周期聚合-【4-求和，5-平均值，6-最大值，7-最小值】)")
    private Integer deriveComputedType; // 衍生计算方式(1-同比，2-环比，3-周期聚合)
    /**
     * The code is read against deriveComputedType. For example, 3 means quarter-over-quarter by
     * month when that type is 1 (year-over-year), but plain month-over-month when it is 2.
     */
    @ApiModelProperty("时间粒度（1-年同比-按季/年环比/年，2-年同比-按月/季环比/季，3-季同比-按月/月环比/月，4-月同比-按日/周环比/周，5-周同比-按日/日环比/日）")
    private Integer timeGranularity;

    @ApiModelProperty("复合指标表达式")
    private String computedExpression;
    @ApiModelProperty("复合指标表达式")
    private String originalComputedExpression;
    @ApiModelProperty("复合指标表达式回显")
    private String editMeta;
    /**
     * fastjson JSONArray and JSONObject implement List and Map, so Jackson writes these fields as
     * ordinary JSON arrays and objects, and nothing here checks their inner shape.
     */
    @ApiModelProperty("关联指标")
    private JSONArray incidenceRelation;
    @ApiModelProperty("度量id")
    private Integer measureId;
    @ApiModelProperty("度量类型：1-数值，2-货币，3-百分比")
    private Integer measureType;
    @ApiModelProperty("度量详细配置信息")
    private JSONObject metricMeasure;
    @ApiModelProperty("维度json")
    private JSONArray dimensions;
    @ApiModelProperty("筛选值json")
    private JSONArray filtrateList;
    @ApiModelProperty("共有维度维度json")
    private JSONArray publicDimensions;
    @ApiModelProperty("申请量")
    private Integer excuteAmount;
    @ApiModelProperty("访问量")
    private Integer visitAmount;
    @ApiModelProperty("时间维度")
    private String timeDimension;
    @ApiModelProperty("租户id")
    private Long tenantSid;
    @ApiModelProperty("最新变更人")
    private String updaterId;
    @ApiModelProperty("创建人")
    private String creatorId;
    @ApiModelProperty("最新变更人名称")
    private String updaterName;
    @ApiModelProperty("创建人名称")
    private String creatorName;
    @ApiModelProperty("最新变更时间")
    @JsonFormat(pattern = "yyyy.MM.dd HH:mm:ss", timezone = "GMT+8")
    private Date updateTime;
    @ApiModelProperty("创建时间")
    @JsonFormat(pattern = "yyyy.MM.dd HH:mm:ss", timezone = "GMT+8")
    private Date createTime;
    @ApiModelProperty("技术所有人名称")
    private String technicalOwnerName;
    @ApiModelProperty("业务所有人名称")
    private String businessOwnerName;
    @ApiModelProperty("指标版本信息")
    private String metricVersion;
    @ApiModelProperty("版本信息")
    private MetricPublish metricPublish;
    @ApiModelProperty("删除字段；0未删除；1已删除")
    private String isDelete;
    @ApiModelProperty("指标目录")
    private List<Map<String, Object>> metricDirectory;
    @ApiModelProperty("指标标签")
    private List<TagVo> tags;
    @ApiModelProperty("关联的目录id")
    private Integer directoryId;
    @ApiModelProperty("指标状态：0-上线，1-草稿，2-下线")
    private Integer metricState;

    @ApiModelProperty("衍生自指标Code(用于详情回显)")
    private String deriveSourceCode;
    /**
     * 0 means the five definition steps are done and 1 means unfinished, the reverse of a
     * true/false reading.
     */
    @ApiModelProperty("是否完成五步定义：0-已完成，1-未完成")
    private Integer isAccomplish;

    @ApiModelProperty("cron表达式")
    private String cronFormula;
    @ApiModelProperty("调度类型:0-周期调度，1-实时调度")
    private Integer dispatchType;

    @ApiModelProperty("发布状态 0 未发布 1 已发布")
    private Integer releaseState;
    /**
     * Expected values are the lowercase words year, quarter, month, week or day.
     */
    @ApiModelProperty("时间维度->统计粒度年传值：year ,季传值：quarter,月传值：month,周传值：week,天传值：day")
    private String timeDimensionGranularity;
    /**
     * The fields from here to the end hold a second, JSON-based description of the computed
     * column, filter columns and time dimension, tied to the data package id in this field.
     */
    @ApiModelProperty("衡石数据包id")
    private Long hsAppId;
    @ApiModelProperty("计算列-hs")
    private JSONObject computedColumnHs;
    @ApiModelProperty("筛选列-衡石标准")
    private JSONArray dimensionsHs;
    @ApiModelProperty("时间维度-衡石")
    private JSONObject timeDimensionHs;

}
