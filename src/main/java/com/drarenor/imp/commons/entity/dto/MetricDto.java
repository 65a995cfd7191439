/*
 * Lombok data object for a metric's identity, owners, state, type and version; equals and hashCode
 * also compare inherited BaseDto fields, but toString lists only fields declared here.
 */
package com.drarenor.imp.commons.entity.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode(callSuper = true)
public class MetricDto extends BaseDto {

    private Long id;

    private String metricId;

    private String metricName;

    private String description;

    private Long tenantSid;

    private Integer metricState;

    private String isDelete;

    private Integer metricType;

    private String businessOwner;

    private String technicalOwner;

    private String metricVersion;

}
