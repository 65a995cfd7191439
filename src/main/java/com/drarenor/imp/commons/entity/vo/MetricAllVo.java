/*
 * Pairs a metric's ID with its name. The ExcelExport annotation labels each field for export, and
 * Lombok supplies the accessors and toString.
 */
package com.drarenor.imp.commons.entity.vo;

import com.drarenor.imp.commons.annotation.ExcelExport;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.ToString;

@ToString
@Data
public class MetricAllVo {

    @ApiModelProperty("指标id")
    @ExcelExport(value = "指标ID")
    private String metricId;

    @ApiModelProperty("指标名称")
    @ExcelExport(value = "指标名称")
    private String metricName;
}
