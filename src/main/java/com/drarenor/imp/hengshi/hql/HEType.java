package com.drarenor.imp.hengshi.hql;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * HQL字段类型枚举
 */
public enum HEType {
    STRING("string"),     // 字符串类型
    NUMBER("number"),     // 数值类型
    INTEGER("integer"),   // 整数类型
    DATE("date"),         // 日期类型
    TIME("time"),         // 时间类型
    JSON("json"),         // JSON类型
    BOOL("bool");         // 布尔类型

    /**
     * As in HEKind, this string, not the constant name, is what Jackson writes.
     */
    private final String value;

    HEType(String value) {
        this.value = value;
    }

    /**
     * 获取枚举的实际值
     */
    @JsonValue
    public String getValue() {
        return value;
    }
}
