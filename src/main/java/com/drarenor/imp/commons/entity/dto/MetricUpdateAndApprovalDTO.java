/*
 * Carries a request to update a metric and optionally ask for approval, with the approval type and
 * reason; Lombok generates the accessors.
 */
package com.drarenor.imp.commons.entity.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class MetricUpdateAndApprovalDTO {

    @NotNull
    @ApiModelProperty(value = "指标id")
    private Long metricId;

    /**
     * Required for validation, yet the value is only a client hint, since the API note says the
     * backend checks it again.
     */
    @NotNull
    @ApiModelProperty(value = "是否审批,后端会做二次检查")
    private Boolean isApproval;

    /**
     * Free text with no validation here; online, offline and delete are the documented values.
     */
    @ApiModelProperty(value = "申请审批类型：online上线 ，offline 下线，delete删除")
    private String approvalType;

    @ApiModelProperty(value = "申请理由")
    private String approvalReason;
}
