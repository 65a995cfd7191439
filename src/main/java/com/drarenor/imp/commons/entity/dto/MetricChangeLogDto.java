/*
 * Records one change to a metric: the metric, when, who, which operation, what content and which
 * tenant, with accessors generated by Lombok.
 */
package com.drarenor.imp.commons.entity.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class MetricChangeLogDto {

    @ApiModelProperty (value= "操作目标指标id")
    private Long metricId;

    /**
     * Held as plain text, so its format is whatever the writer supplies and nothing here checks
     * it.
     */
    @ApiModelProperty(value = "变更时间")
    private String changeTime;

    @ApiModelProperty(value = "变更人")
    private String changeUser;

    @ApiModelProperty(value = "变更人名")
    private String changeUserName;

    @ApiModelProperty(value = "变更操作；编辑；新增")
    private String changeOperation;

    @ApiModelProperty(value = "变更内容")
    private String content;

    @ApiModelProperty(value = "租户id")
    private Long tenantSid;

}
