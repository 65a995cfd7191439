/*
 * Generic option pair, where T is the type of the stored value.
 */
package com.drarenor.imp.commons.entity.vo;

import lombok.Data;

/**
 * 枚举选项：值与显示名
 */
@Data
public class MetricEnumVo<T> {
    private T value;
    private String label;
}
