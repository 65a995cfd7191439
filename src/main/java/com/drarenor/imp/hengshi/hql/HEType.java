package com.drarenor.imp.hengshi.hql;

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
     * Unlike HEKind, getValue here carries no JsonValue annotation, so serialization falls back to
     * the enum name unless unshown code says otherwise.
     */
    private final String value;

    HEType(String value) {
        this.value = value;
    }

    /**
     * 获取枚举的实际值
     */
    public String getValue() {
        return value;
    }
}
