package com.drarenor.imp.hengshi.hql;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * 排序方向枚举
 */
public enum Direction {
    /**
     * Jackson reads and writes 'asc' and 'desc'; Enum.valueOf still needs 'ASC' and 'DESC'.
     */
    ASC("asc"),   // 升序
    DESC("desc"); // 降序

    /**
     * Jackson writes this value; toString still gives the constant name.
     */
    private final String value;

    Direction(String value) {
        this.value = value;
    }

    /**
     * 获取枚举的实际值(用于JSON序列化)
     */
    @JsonValue
    public String getValue() {
        return value;
    }
}
