/*
 * Holds the per-metric status row in imp_metric_status: the lifecycle state, whether the
 * definition is complete, the release flag, the approval state with its linked approval id, and
 * the online time.
 */
package com.drarenor.imp.commons.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-args constructor follows the field order, from id through approvalId, so adding a field
 * changes its signature.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@TableName("imp_metric_status")
public class MetricStatus extends BaseEntity {

    /**
     * 主键
     */
    @TableId(value = "id", type = IdType.AUTO)
    @ApiModelProperty("主键")
    private Integer id;

    /**
     * 指标id
     */
    @ApiModelProperty("指标id")
    private Long metricId;

    /**
     * 指标状态,0-上线，1-草稿，2-下线
     */
    @ApiModelProperty("指标状态：0-上线，1-草稿，2-下线")
    private Integer metricState;

    /**
     * The sense is inverted: 0 means the five-step definition is complete and 1 means it is not.
     */
    @ApiModelProperty("0-已完成五步定义，1-未完成五步定义")
    private Integer isAccomplish;

    /**
     * 0-未发布
     * 1-已发布
     */
    @ApiModelProperty("指标状态：0-未发布，1-已发布")
    private Integer releaseState;

    /**
     * Approval state codes are not defined here.
     */
    @ApiModelProperty("指标审批状态")
    private Integer metricApprovalState;

    /**
     * The online time is kept as a plain string, and no format is enforced here.
     */
    @ApiModelProperty("上线时间")
    private String onlineTime;

    /**
     * The approval id is a String, while metricId is a Long.
     */
    @ApiModelProperty("关联的审核单id")
    private String approvalId;
}
