/*
 * Pairs each approval state with an integer code and a display description. Offers lookup by code
 * and a check for states still waiting on a decision.
 */
package com.drarenor.imp.commons.enums.approval;

/**
 * 指标审批状态枚举
 */
public enum MetricApprovalStateEnum {

    UNAPPROVED(0, "未审批"),
    ONLINE_APPROVAL_IN_PROGRESS(1, "上线审批中"),
    OFFLINE_APPROVAL_IN_PROGRESS(2, "下线审批中"),
    DELETE_APPROVAL_IN_PROGRESS(3, "删除审批中"),
    /**
     * Codes are not contiguous: 4 to 7 are unused, so ByCode(5) returns null.
     */
    APPROVAL_COMPLETED(8, "审批完成");

    private final int code;

    private final String description;

    MetricApprovalStateEnum(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public static MetricApprovalStateEnum ByCode(int code){
        for(MetricApprovalStateEnum metricApprovalStateEnum : MetricApprovalStateEnum.values()){
            if(metricApprovalStateEnum.getCode() == code){
                return metricApprovalStateEnum;
            }
        }
        return null;
    }

    /**
     * True only for codes 1, 2 and 3; both 0 and 8 return false, as does any unknown code.
     */
    public static boolean IsInProgress(int code){
        return code == ONLINE_APPROVAL_IN_PROGRESS.code
                || code == OFFLINE_APPROVAL_IN_PROGRESS.code
                || code == DELETE_APPROVAL_IN_PROGRESS.code;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
