/*
 * Holds one metric definition as a plain data carrier with no logic of its own. Lombok generates
 * the accessors, equals/hashCode/toString and both constructors, and the Swagger annotations
 * document each field. The field descriptions group the fields into common metadata, base-metric
 * formula fields, derived-metric fields, composite-metric expression fields, and a final
 * hs-prefixed set typed with HsSchema.
 */
package com.drarenor.imp.commons.entity.dto;

import com.drarenor.imp.hengshi.hql.HsSchema;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * The all-arguments constructor takes its parameters in field declaration order, so adding or
 * reordering fields changes that signature for every caller.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class MetricDefinitionDto {

    @ApiModelProperty(value = "指标id")
    private Long metricId;

    /**
     * The coded fields are boxed Integers, so after the no-argument constructor they are null
     * rather than 0, and code 0 is a real state.
     */
    @ApiModelProperty(value = "指标状态：0-上线，1-草稿，2-下线")
    private Integer metricState;

    @ApiModelProperty(value = "指标类型：1-基础指标,2-衍生指标,3-复合指标")
    private Integer metricType;

    @ApiModelProperty(value = "指标名字（限定20个字符）")
    private String metricName;

    @ApiModelProperty(value = "指标自定义ID（限定20个字符）")
    private String metricCode;

    @ApiModelProperty(value = "业务所有人")
    private String businessOwner;

    @ApiModelProperty(value = "业务所有人姓名")
    private String businessOwnerName;

    @ApiModelProperty(value = "技术所有人")
    private String technicalOwner;

    @ApiModelProperty(value = "技术所有人姓名")
    private String technicalOwnerName;

    @ApiModelProperty(value = "指标描述（限制200个字符）")
    private String metricDescription;

    @ApiModelProperty(value = "指标目录")
    private Long directoryId;

    /**
     * Collection fields start as null, not empty, unless a caller sets them.
     */
    @ApiModelProperty(value = "指标标签")
    private List<Long> tags;

    @ApiModelProperty(value = "数据源id")
    private String sourceId;

    @ApiModelProperty(value = "数据源类型1-模型中心，4-上传文件")
    private Integer sourceType;

    @ApiModelProperty(value = "计算列")
    private String computedColumn;

    @ApiModelProperty(value = "维度")
    private List<String> dimensions;

    @ApiModelProperty(value = "共有维度")
    private List<MetricDimensionDto> publicDimensions;

    @ApiModelProperty(value = "度量类型：1-数值，2-货币，3-百分比")
    private Integer measureType;

    @ApiModelProperty(value = "度量id")
    private Integer measureId;

    /**
     * Code 6 is the custom-function case that the fnMeta and computedFunction descriptions refer
     * to.
     */
    @ApiModelProperty(value = "计算方式：0-求和，1-平均值，2-最大值，3-最小值，4-计数，5-去重计数，6-自定义函数")
    private Integer computedType;

    @ApiModelProperty(value = "自定义函数回显")
    private String fnMeta;

    @ApiModelProperty(value = "基础指标自定义计算公式")
    private String computedFunction;

    @ApiModelProperty(value = "基础指标自定义计算公式")
    private String originalComputedFunction;

    @ApiModelProperty(value = "筛选值")
    private List<FiltrateValue> filtrateList;

    @ApiModelProperty(value = "时间维度")
    private String timeDimension;

    @ApiModelProperty(value = "衍生指标衍生自")
    private Long deriveSource;

    /**
     * Codes 4 to 7 are the kinds of periodic aggregation that code 3 names.
     */
    @ApiModelProperty(value = "衍生计算方式(1-同比，2-环比，3-周期聚合-【4-求和，5-平均值，6-最大值，7-最小值】)")
    private Integer deriveComputedType;

    /**
     * The meaning of a code depends on deriveComputedType: code 3 is year-over-year by month with
     * type 1, but month-over-month with type 2.
     */
    @ApiModelProperty(value = "时间粒度（1-年同比-按季/年环比/年，2-年同比-按月/季环比/季，3-季同比-按月/月环比/月，4-月同比-按日/周环比/周，5-周同比-按日/日环比/日）")
    private Integer timeGranularity;

    @ApiModelProperty(value = "复合指标自定义计算公式")
    private String computedExpression;

    @ApiModelProperty(value = "复合指标自定义计算公式原始名称")
    private String originalComputedExpression;

    @ApiModelProperty(value = "复合指标表达式回显")
    private String editMeta;

    @ApiModelProperty(value = "关联指标")
    private List<Long> incidenceRelation;
    @ApiModelProperty(value = "时间维度->统计粒度年传值：year ,季传值：quarter,月传值：month,周传值：week,天传值：day")
    private String timeDimensionGranularity;
    //衡石特有的字段
    @ApiModelProperty(value = "衡石数据包id")
    private Long hsAppId;
    @ApiModelProperty(value = "衡石数据集id")
    private Long datasetId;
    @ApiModelProperty(value = "计算列-hs")
    private HsSchema computedColumnHs;
    @ApiModelProperty(value = "筛选列-衡石标准")
    private List<HsSchema> dimensionsHs;
    @ApiModelProperty(value = "时间维度-衡石")
    private HsSchema timeDimensionHs;

}
