package com.drarenor.imp.commons.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 指标定义表
 */
@Data
@TableName("imp_metric_definition")
@AllArgsConstructor
@NoArgsConstructor
public class MetricDefinition extends BaseEntity {
    /**
     * 主键id
     */
    @TableId(type = IdType.AUTO)
    @ApiModelProperty("主键id")
    private Integer id;

    /**
     * 指标唯一值
     */
    @ApiModelProperty("指标唯一值")
    private Long metricId;

    /**
     * 1-基础指标，2-衍生指标，3-复合指标
     */
    @ApiModelProperty("1-基础指标，2-衍生指标，3-复合指标")
    private Integer metricType;

    /**
     * 指标名字
     */
    @ApiModelProperty("指标名字")
    private String metricName;

    /**
     * 指标自定义id
     */
    @ApiModelProperty("指标自定义id")
    private String metricCode;

    /**
     * 业务所以人
     */
    @ApiModelProperty("业务所以人")
    private String businessOwner;

    /**
     * 技术所有人
     */
    @ApiModelProperty("技术所有人")
    private String technicalOwner;

    /**
     * 指标描述
     */
    @ApiModelProperty("指标描述")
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
     * 函数表达式原始值
     */
    @ApiModelProperty("函数表达式原始值")
    private String originalComputedFunction;

    /**
     * 自定义函数回显
     */
    @ApiModelProperty("自定义函数回显")
    private String fnMeta;

    /**
     * 衍生自
     */
    @ApiModelProperty("衍生自")
    private Long deriveSource;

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
     * 复合指标表达式
     */
    @ApiModelProperty("复合指标表达式")
    private String originalComputedExpression;

    /**
     * 复合指标表达式回显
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
     * 维度json
     */
    @ApiModelProperty("维度json")
    private String dimensions;

    /**
     * 筛选值json
     */
    @ApiModelProperty("筛选值json")
    private String filtrates;

    /**
     * 时间维度
     */
    @ApiModelProperty("时间维度")
    private String timeDimension;

    /**
     * 租户id
     */
    @ApiModelProperty("租户id")
    private Long tenantSid;

    /**
     * 逻辑删除:0-未删除，1-已删除
     */
    @ApiModelProperty("逻辑删除:0-未删除，1-已删除")
    private Integer isDelete;

    /**
     * 共有维度
     */
    @ApiModelProperty("共有维度")
    private String publicDimensions;

    /**
     * 申请量
     */
    @ApiModelProperty("申请量")
    private Integer excuteAmount;

    /**
     * 访问量
     */
    @ApiModelProperty("访问量")
    private Integer visitAmount;

    /**
     * 时间维度->统计粒度年传值：year ,季传值：quarter,月传值：month,周传值：week,天传值：day
     */
    @ApiModelProperty("时间维度->统计粒度年传值：year ,季传值：quarter,月传值：month,周传值：week,天传值：day")
    private String timeDimensionGranularity;

    /**
     * 衡石数据包id
     */
    @ApiModelProperty("衡石数据包id")
    private Long hsAppId;

    /**
     * 计算列-hs
     */
    @ApiModelProperty("计算列-hs")
    private String computedColumnHs;

    /**
     * 筛选列-衡石标准
     */
    @ApiModelProperty("筛选列-衡石标准")
    private String dimensionsHs;

    /**
     * 时间维度-衡石
     */
    @ApiModelProperty("时间维度-衡石")
    private String timeDimensionHs;
}
