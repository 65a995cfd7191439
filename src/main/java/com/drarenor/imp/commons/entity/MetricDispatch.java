/*
 * Maps one row of the imp_metric_dispatch table, which pairs a metric with a cron expression and a
 * dispatch type code, using the same Lombok and MyBatis-Plus setup as the other entities.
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
 * 指标调度表
 */
@Data
@TableName("imp_metric_dispatch")
@EqualsAndHashCode(callSuper = false)
@AllArgsConstructor
@NoArgsConstructor
public class MetricDispatch extends BaseEntity{

    @TableId(value = "id",type = IdType.AUTO)
    @ApiModelProperty("主键id")
    private Integer id;

    /**
     * This is a Long, matching MetricBasicDefinition.metricId rather than its Integer id.
     */
    @ApiModelProperty("指标id")
    private Long metricId;

    /**
     * The expression is stored as plain text and is not parsed or checked here.
     */
    @ApiModelProperty("cron表达式")
    private String cronFormula;

    @ApiModelProperty("调度类型:0-周期调度，1-实时调度")
    private Integer dispatchType;

    @ApiModelProperty("租户id")
    private Long tenantSid;

}
