/*
 * Maps each approval type to a lowercase string key, and maps a key back to its type.
 */
package com.drarenor.imp.commons.enums.approval;

/**
 * 审批类型枚举
 */
public enum ApprovalTypeEnum {

    ONLINE("online"),
    OFFLINE("offline"),
    DELETE("delete");

    private final String value;

    ApprovalTypeEnum(String value) {
        this.value = value;
    }

    /**
     * Scans the constants and compares keys exactly, so case matters; an unknown or null argument
     * returns null rather than throwing.
     */
    public static ApprovalTypeEnum ByValue(String value){
        for(ApprovalTypeEnum approvalType : ApprovalTypeEnum.values()){
            if(approvalType.getValue().equals(value)){
                return approvalType;
            }
        }
        return null;
    }

    public String getValue() {
        return value;
    }
}
