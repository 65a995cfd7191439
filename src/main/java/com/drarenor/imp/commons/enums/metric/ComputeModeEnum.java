/*
 * Seven metric computation modes, stored by MyBatis-Plus as integers 0 to 6 and written to JSON as
 * their labels. The lookups translate between constant name, label and code, and getInfo lists
 * every value–label pair in declaration order.
 */
package com.drarenor.imp.commons.enums.metric;

import com.baomidou.mybatisplus.annotation.EnumValue;
import com.drarenor.imp.commons.entity.vo.MetricEnumVo;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.ObjectUtils;

public enum ComputeModeEnum {
    zero(0,"求和"),
    one(1,"平均值"),
    two(2,"最大值"),
    three(3,"最小值"),
    four(4,"计数"),
    five(5,"去重计数"),
    six(6,"函数表达式"),
    ;




    @EnumValue
    private final int value;

    @JsonValue
    private final String label;

    ComputeModeEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    /**
     * Expects the constant name, so "three" returns 3; null input returns null at once.
     */
    public static Integer code(String name) {
        if (name == null) {
            return null;
        }
        for (ComputeModeEnum ci : ComputeModeEnum.values()) {
            if (ObjectUtils.nullSafeEquals(ci.name(),name)) {
                return ci.getValue();
            }
        }
        return null;
    }

    /**
     * Reverse lookup by exact label; returns the constant itself, or null when no label matches.
     */
    public static ComputeModeEnum of(String desc) {
        for (ComputeModeEnum ci : ComputeModeEnum.values()) {
            if (ObjectUtils.nullSafeEquals(ci.getLabel(),desc)) {
                return ci;
            }
        }
        return null;
    }

    /**
     * Code-to-label lookup: 5 gives the distinct-count label, while 7 or a negative code gives
     * null.
     */
    public static String of(int type) {
        for (ComputeModeEnum ci : ComputeModeEnum.values()) {
            if ( ci.getValue() == type) {
                return ci.getLabel();
            }
        }
        return null;
    }

    /**
     * Builds a new list on each call, with one entry per constant.
     */
    public static List<MetricEnumVo> getInfo(){
        List<MetricEnumVo> list = new ArrayList<>();
        for (ComputeModeEnum ci : ComputeModeEnum.values()) {
            MetricEnumVo metricEnumInfoVo = new MetricEnumVo<>();
            metricEnumInfoVo.setValue(ci.getValue());
            metricEnumInfoVo.setLabel(ci.getLabel());
            list.add(metricEnumInfoVo);
        }
        return list;
    }

    public int getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
