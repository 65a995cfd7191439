package com.drarenor.imp.commons.enums.response;

/**
 * 错误提示的展示类型
 */
public enum ErrorShowType {
    /**
     * 成功
     */
    success,
    /**
     * 错误
     */
    error
}
