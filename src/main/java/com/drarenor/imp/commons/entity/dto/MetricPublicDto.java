/*
 * Lombok data object pairing a metric id, apiKey and appKey with string lists of dimension fields
 * and values.
 */
package com.drarenor.imp.commons.entity.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class MetricPublicDto {

    @ApiModelProperty(value = "指标id")
    private Long metricId;

    @ApiModelProperty(value = "apiKey")
    private String apiKey;

    @ApiModelProperty(value = "appKey")
    private String appKey;

    /**
     * Nothing here ties this list's length to dimensionValue.
     */
    @ApiModelProperty(value = "维度字段")
    private List<String> dimensionField;

    @ApiModelProperty(value = "维度字段")
    private List<String> dimensionValue;
}
