/*
 * Records one change to a metric: who made it, when, add or edit, and the data before and after,
 * with Lombok-generated accessors.
 */
package com.drarenor.imp.commons.entity.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class MetricLogDto {

    /**
     * Held as a string; no date format is checked here.
     */
    @ApiModelProperty(value = "变更时间")
    private String createTime;

    @ApiModelProperty(value = "变更人id")
    private String creatorId;

    @ApiModelProperty(value = "变更人姓名")
    private String creatorName;

    @ApiModelProperty(value = "变更操作：1-新增，2-编辑")
    private Integer operationType;

    @ApiModelProperty(value = "指标id")
    private Long metricId;

    @ApiModelProperty(value = "变更前数据")
    private String oldData;

    @ApiModelProperty(value = "变更后数据")
    private String newData;

    @ApiModelProperty(value = "租户id")
    private Long tenantSid;
}
