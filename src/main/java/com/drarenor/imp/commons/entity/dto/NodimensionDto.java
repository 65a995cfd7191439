/*
 * Holds one metric value and its computed time, all as strings.
 */
package com.drarenor.imp.commons.entity.dto;

import lombok.Data;

@Data
public class NodimensionDto {
    private String metricIdKey;
    private String metricId;
    private String metricValue;
    private String computedTime;
}
