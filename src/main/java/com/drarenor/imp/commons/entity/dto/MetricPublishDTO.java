/*
 * Names a metric to publish, an operation type and a publish type; Lombok equals and hashCode
 * compare just these three fields.
 */
package com.drarenor.imp.commons.entity.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode
public class MetricPublishDTO {

    @ApiModelProperty(value = "指标ID")
    private Long metricId;

    @ApiModelProperty(value = "操作类型")
    private Integer operType;

    @ApiModelProperty(value = "0：更新发布，1：升级发布")
    private Integer publishType;

}
