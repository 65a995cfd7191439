/*
 * Aggregation modes for derived metrics, coded 4 to 7. They carry the same four labels as the
 * first four ComputeModeEnum constants but use different codes. The integer is stored, the label
 * is serialized, and the helpers convert among name, label and code.
 */
package com.drarenor.imp.commons.enums.metric;

import com.baomidou.mybatisplus.annotation.EnumValue;
import com.drarenor.imp.commons.entity.vo.MetricEnumVo;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.ObjectUtils;

public enum DeriveComputedModeEnum {
    /**
     * Codes start at 4, so sum is 4 here but 0 in ComputeModeEnum; the two code sets must not be
     * mixed.
     */
    four(4,"求和"),
    five(5,"平均值"),
    six(6,"最大值"),
    seven(7,"最小值"),

    ;




    @EnumValue
    private final int value;

    @JsonValue
    private final String label;

    DeriveComputedModeEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    /**
     * Name lookup, so "seven" returns 7.
     */
    public static Integer code(String name) {
        if (name == null) {
            return null;
        }
        for (DeriveComputedModeEnum ci : DeriveComputedModeEnum.values()) {
            if (ObjectUtils.nullSafeEquals(ci.name(),name)) {
                return ci.getValue();
            }
        }
        return null;
    }

    /**
     * Label lookup returns a constant of this enum only, so the sum label gives four, not
     * ComputeModeEnum.zero.
     */
    public static DeriveComputedModeEnum of(String desc) {
        for (DeriveComputedModeEnum ci : DeriveComputedModeEnum.values()) {
            if (ObjectUtils.nullSafeEquals(ci.getLabel(),desc)) {
                return ci;
            }
        }
        return null;
    }

    /**
     * Code-to-label lookup: 6 gives the maximum label, while 0 to 3 give null.
     */
    public static String of(int type) {
        for (DeriveComputedModeEnum ci : DeriveComputedModeEnum.values()) {
            if ( ci.getValue() == type) {
                return ci.getLabel();
            }
        }
        return null;
    }

    public static List<MetricEnumVo> getInfo(){
        List<MetricEnumVo> list = new ArrayList<>();
        for (DeriveComputedModeEnum ci : DeriveComputedModeEnum.values()) {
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
