/*
 * Two choices for showing the thousands separator, coded 0 for shown and 1 for hidden. The code is
 * stored, the label is serialized, and the lookups convert a name, label or code as in the other
 * metric enums.
 */
package com.drarenor.imp.commons.enums.metric;

import com.baomidou.mybatisplus.annotation.EnumValue;
import com.drarenor.imp.commons.entity.vo.MetricEnumVo;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.ObjectUtils;

public enum DelimiterEnum {
    /**
     * The sense is inverted: 0 means the separator is displayed and 1 means it is not.
     */
    show(0,"展示千分位"),
    un_show(1,"不展示千分位"),
    ;




    @EnumValue
    private final int value;

    @JsonValue
    private final String label;

    DelimiterEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    /**
     * Expects "show" or "un_show" and returns 0 or 1; any other string gives null.
     */
    public static Integer code(String name) {
        if (name == null) {
            return null;
        }
        for (DelimiterEnum d : DelimiterEnum.values()) {
            if (ObjectUtils.nullSafeEquals(d.name(),name)) {
                return d.getValue();
            }
        }
        return null;
    }

    public static DelimiterEnum of(String desc) {
        for (DelimiterEnum d : DelimiterEnum.values()) {
            if (ObjectUtils.nullSafeEquals(d.getLabel(),desc)) {
                return d;
            }
        }
        return null;
    }

    /**
     * Returns the code unchanged when it is 0 or 1; any other int gives null.
     */
    public static Integer of(int type) {
        for (DelimiterEnum d : DelimiterEnum.values()) {
            if ( d.getValue() == type) {
                return d.getValue();
            }
        }
        return null;
    }

    /**
     * Produces two entries in declaration order, with the shown option first.
     */
    public static List<MetricEnumVo> getInfo(){
        List<MetricEnumVo> list = new ArrayList<>();
        for (DelimiterEnum d : DelimiterEnum.values()) {
            MetricEnumVo metricEnumInfoVo = new MetricEnumVo<>();
            metricEnumInfoVo.setValue(d.getValue());
            metricEnumInfoVo.setLabel(d.getLabel());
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
