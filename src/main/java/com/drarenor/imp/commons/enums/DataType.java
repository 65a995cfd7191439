/*
 * Fixed set of six field data types, with no codes or lookups attached.
 */
package com.drarenor.imp.commons.enums;

/**
 * 超导表字段数据类型
 */
public enum DataType {

    INTEGER,
    VARCHAR,
    DATE,
    FLOAT,
    DOUBLE,
    BOOLEAN;

}
