/*
 * Holds how a metric value is formatted for display, stored in the imp_metric_data_measure table.
 * The value type, currency symbol, decimal places, scaling unit and thousands separator are each
 * kept as an integer code, so a reader must map those codes back to their meanings.
 */
package com.drarenor.imp.commons.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * 指标数据度量定义
 */
@Data
@TableName("imp_metric_data_measure")
@EqualsAndHashCode(callSuper = false)
@AllArgsConstructor
@NoArgsConstructor
public class MetricDataMeasure extends BaseEntity{

    /**
     * With IdType.AUTO, the database assigns this key on insert, so it is left null before saving.
     */
    @TableId(value = "id",type = IdType.AUTO)
    @ApiModelProperty("度量id")
    private Integer id;

    @ApiModelProperty("度量类型：1-数值，2-货币，3-百分比")
    private Integer measureType;

    /**
     * Going by its description, this code only has meaning when measureType is 2 (currency).
     */
    @ApiModelProperty("标识符（货币）0-¥ 1-$ 2-€")
    private Integer identification;

    @ApiModelProperty("小数位")
    private Integer decimals;

    /**
     * This is a scaling code. For example, with unit 2 (万, ten thousand), a value of 1,500,000
     * reads as 150 万.
     */
    @ApiModelProperty("单位：0-无，1-千，2-万，3-百万，4-亿")
    private Integer unit;

    @ApiModelProperty("是否展示千分位：0-否，1-是")
    private Integer thousand;

    /**
     * A value of 1 marks the shared, tenant-wide configuration, as opposed to a measure set per
     * metric.
     */
    @ApiModelProperty("是否是统一配置度量：0-否，1-是")
    private Integer defaultMeasure;

    @ApiModelProperty("租户id")
    private Long tenantSid;

}
