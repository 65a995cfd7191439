/*
 * Three Integer filter codes for selecting metrics, with Lombok no-args and all-args constructors.
 */
package com.drarenor.imp.commons.entity.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class MetricSelectDto {

    /**
     * Field order sets the all-args constructor's parameter order, so reordering these fields
     * breaks positional callers.
     */
    @ApiModelProperty("是否只查询基础指标：1-基础指标")
    private Integer metricType;

    @ApiModelProperty("是否过滤掉自定义函数的指标：6-自定义函数")
    private Integer computedType;

    @ApiModelProperty("是否返回度量类型是数值类型的指标：1-数值")
    private Integer measureType;
}
