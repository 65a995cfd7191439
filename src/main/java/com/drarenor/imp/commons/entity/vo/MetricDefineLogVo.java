/*
 * A Lombok data holder for one metric definition record, with Swagger annotations documenting each
 * field for the API. Every field is a wrapper or String, so each starts as null after the no-arg
 * constructor.
 */
package com.drarenor.imp.commons.entity.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class MetricDefineLogVo {

    @ApiModelProperty(value = "主键id")
    private Integer id;

    @ApiModelProperty(value = "指标唯一值")
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    private Long metricId;

    @ApiModelProperty(value = "1-基础指标，2-衍生指标，3-复合指标")
    private Integer metricType;

    @ApiModelProperty(value = "指标名字")
    private String metricName;

    @ApiModelProperty(value = "指标自定义id")
    private String metricCode;

    @ApiModelProperty(value = "业务所以人")
    private String businessOwner;

    @ApiModelProperty(value = "技术所有人")
    private String technicalOwner;

    @ApiModelProperty(value = "指标描述")
    private String metricDescription;

    @ApiModelProperty(value = "数据源id")
    private String sourceId;

    @ApiModelProperty(value = "数据源类型：1-模型中心，4-excel文件")
    private Integer sourceType;

    @ApiModelProperty(value = "计算列")
    private String computedColumn;

    @ApiModelProperty(value = "计算方式：0-求和，1-平均值，2-最大值，3-最小值，4-计数，5-去重计数，6-自定义函数")
    private Integer computedType;

    @ApiModelProperty(value = "计算公式")
    private String computedFunction;

    @ApiModelProperty(value = "函数表达式原始值")
    private String originalComputedFunction;

    @ApiModelProperty(value = "自定义函数回显")
    private String fnMeta;

    /**
     * Unlike metricId, this Long has no string shape and is written as a JSON number.
     */
    @ApiModelProperty(value = "衍生自")
    private Long deriveSource;

    @ApiModelProperty(value = "衍生计算方式(1-同比，2-环比，3-周期聚合-【4-求和，5-平均值，6-最大值，7-最小值】)")
    private Integer deriveComputedType;

    /**
     * The meaning of a code depends on deriveComputedType; for example, 3 reads as quarter
     * year-on-year by month under type 1 and as month-over-month under type 2.
     */
    @ApiModelProperty(value = "时间粒度（1-年同比-按季/年环比/年，2-年同比-按月/季环比/季，3-季同比-按月/月环比/月，4-月同比-按日/周环比/周，5-周同比-按日/日环比/日）")
    private Integer timeGranularity;

    @ApiModelProperty(value = "复合指标表达式")
    private String computedExpression;

    @ApiModelProperty(value = "复合指标表达式")
    private String originalComputedExpression;

    @ApiModelProperty(value = "复合指标表达式回显")
    private String editMeta;

    @ApiModelProperty(value = "关联指标")
    private String incidenceRelation;

    @ApiModelProperty(value = "度量id")
    private Integer measureId;

    @ApiModelProperty(value = "度量类型：1-数值，2-货币，3-百分比")
    private Integer measureType;

    @ApiModelProperty(value = "指标状态：指标状态：0-上线，1-草稿，2-下线")
    private Integer metricStatus;

    /**
     * Dimensions and filtrates are held as raw JSON text and are never parsed in this class.
     */
    @ApiModelProperty(value = "维度json")
    private String dimensions;

    @ApiModelProperty(value = "筛选值json")
    private String filtrates;

    @ApiModelProperty(value = "时间维度")
    private String timeDimension;

    /**
     * Also written as a JSON number, with no string shape.
     */
    @ApiModelProperty(value = "租户id")
    private Long tenantSid;

    @ApiModelProperty(value = "逻辑删除:0-未删除，1-已删除")
    private Integer isDelete;

    @ApiModelProperty(value = "共有维度")
    private String publicDimensions;

    @ApiModelProperty(value = "时间维度->统计粒度年传值：year ,季传值：quarter,月传值：month,周传值：week,天传值：day")
    private String timeDimensionGranularity;

}
