/*
 * Three ways to derive a metric, coded 1 to 3: year-on-year, period-on-period and periodic
 * aggregation. MyBatis-Plus stores the codes and Jackson writes the labels. The static helpers
 * translate among name, label and code and list all pairs.
 */
package com.drarenor.imp.commons.enums.metric;

import com.baomidou.mybatisplus.annotation.EnumValue;
import com.drarenor.imp.commons.entity.vo.MetricEnumVo;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.ObjectUtils;

public enum DeriveComputedTypeEnum {
    /**
     * There is no code 0, so a stored 0 is unknown to every lookup here.
     */
    one(1,"同比"),
    two(2,"环比"),
    three(3,"周期聚合"),

    ;




    @EnumValue
    private final int value;

    @JsonValue
    private final String label;

    DeriveComputedTypeEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    /**
     * Name lookup, so "three" gives 3; null returns null before the loop runs.
     */
    public static Integer code(String name) {
        if (name == null) {
            return null;
        }
        for (DeriveComputedTypeEnum ci : DeriveComputedTypeEnum.values()) {
            if (ObjectUtils.nullSafeEquals(ci.name(),name)) {
                return ci.getValue();
            }
        }
        return null;
    }

    /**
     * Matches the label exactly and returns the constant, or null when none matches.
     */
    public static DeriveComputedTypeEnum of(String desc) {
        for (DeriveComputedTypeEnum ci : DeriveComputedTypeEnum.values()) {
            if (ObjectUtils.nullSafeEquals(ci.getLabel(),desc)) {
                return ci;
            }
        }
        return null;
    }

    /**
     * Returns the label for a code, so 2 gives the period-on-period label.
     */
    public static String of(int type) {
        for (DeriveComputedTypeEnum ci : DeriveComputedTypeEnum.values()) {
            if ( ci.getValue() == type) {
                return ci.getLabel();
            }
        }
        return null;
    }

    /**
     * One entry per constant, with codes 1, 2 and 3 in that order.
     */
    public static List<MetricEnumVo> getInfo(){
        List<MetricEnumVo> list = new ArrayList<>();
        for (DeriveComputedTypeEnum ci : DeriveComputedTypeEnum.values()) {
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
