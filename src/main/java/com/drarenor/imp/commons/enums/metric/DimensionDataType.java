/*
 * Data types for dimensions, each with an integer code and a display label. The codes jump (0 to
 * 4, then 7, 9 and 10), and the constant names do not follow the codes. Lookups by name, label or
 * code must therefore use the actual values shown.
 */
package com.drarenor.imp.commons.enums.metric;

import com.baomidou.mybatisplus.annotation.EnumValue;
import com.drarenor.imp.commons.entity.vo.MetricEnumVo;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.ObjectUtils;

public enum DimensionDataType {

    one(0,"文本"),
    two(1,"时间"),
    three(2,"整数数值"),
    four(3,"浮点数值"),
    five(4,"布尔"),
    /**
     * Constant six has code 7, not 6, and there is no constant named seven; codes 5, 6 and 8 match
     * nothing.
     */
    six(7,"日期"),
    eight(9,"json"),
    nine(10,"未知"),
    ;




    @EnumValue
    private final int value;

    @JsonValue
    private final String label;

    DimensionDataType(int value, String label) {
        this.value = value;
        this.label = label;
    }

    /**
     * Matches constant names, so "six" returns 7 and "seven" returns null.
     */
    public static Integer code(String name) {
        if (name == null) {
            return null;
        }
        for (DimensionDataType dp : DimensionDataType.values()) {
            if (ObjectUtils.nullSafeEquals(dp.name(),name)) {
                return dp.getValue();
            }
        }
        return null;
    }

    /**
     * Label lookup is case-sensitive, so "JSON" does not match the json label.
     */
    public static DimensionDataType of(String desc) {
        for (DimensionDataType dp : DimensionDataType.values()) {
            if (ObjectUtils.nullSafeEquals(dp.getLabel(),desc)) {
                return dp;
            }
        }
        return null;
    }

    /**
     * Code-to-label lookup: 9 gives the json label and 8 gives null.
     */
    public static String of(int type) {
        for (DimensionDataType dp : DimensionDataType.values()) {
            if ( dp.getValue() == type) {
                return dp.getLabel();
            }
        }
        return null;
    }

    /**
     * Returns eight entries in declaration order.
     */
    public static List<MetricEnumVo> getInfo(){
        List<MetricEnumVo> list = new ArrayList<>();
        for (DimensionDataType dp : DimensionDataType.values()) {
            MetricEnumVo metricEnumInfoVo = new MetricEnumVo<>();
            metricEnumInfoVo.setValue(dp.getValue());
            metricEnumInfoVo.setLabel(dp.getLabel());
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
