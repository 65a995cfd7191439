/*
 * Maps one row of imp_metric_approval_log, which records an approval action on a metric. Lombok
 * generates getters, setters, both constructors, and equals and hashCode over every field. Unlike
 * Metric, it does not extend BaseEntity and its setters do not return the instance, so calls
 * cannot be chained.
 */
package com.drarenor.imp.commons.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Title: MetricApprovalLog
 * @description: 指标审批记录类
 */
@TableName("imp_metric_approval_log")
@Data
@AllArgsConstructor
@NoArgsConstructor
public class MetricApprovalLog {

    @ApiModelProperty(value = "表id", example = "1")
    private Integer id;

    /**
     * Held as a Long, the same type as Metric.id, not the String Metric.metricId.
     */
    @ApiModelProperty(value = "指标id", example = "1001")
    private Long metricId;

    @ApiModelProperty(value = "审批单号", example = "REV123456")
    private String approvalId;



    /**
     * Set only for online operations: 0 means update publish and 1 means upgrade publish.
     */
    @ApiModelProperty(value = "发布类型（仅在线上操作时使用，0：更新发布，1：升级发布）", example = "1")
    private Integer publishType;

    @ApiModelProperty(value = "审批类型", example = "APPROVAL")
    private String approvalType;

    @ApiModelProperty(value = "审批状态", example = "1")
    private Integer approvalState;

    @ApiModelProperty(value = "审批意见", example = "同意")
    private String approvalComment;

    @ApiModelProperty(value = "变更人id", example = "USER001")
    private String creatorId;

    @ApiModelProperty(value = "变更人姓名", example = "张三")
    private String creatorName;

    /**
     * Kept as a plain String in "yyyy-MM-dd HH:mm:ss" form, so no date parsing or validation
     * happens here.
     */
    @ApiModelProperty(value = "变更时间", example = "2023-10-01 12:00:00")
    private String createTime;

    @ApiModelProperty(value = "租户id", example = "2001")
    private Long tenantSid;

}
