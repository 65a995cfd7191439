/*
 * Lists the magnitude units a metric value can be scaled by, from none up to one hundred million,
 * with codes 0 to 4. Each label shows its multiplier in digits inside brackets. Static methods
 * translate between constant name, label and code, and build the full option list. Jackson
 * serializes a constant as its label and MyBatis-Plus stores its value.
 */
package com.drarenor.imp.commons.enums.metric;

import com.baomidou.mybatisplus.annotation.EnumValue;
import com.drarenor.imp.commons.entity.vo.MetricEnumVo;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.ObjectUtils;

/**
 * 单位(进位制)
 */
public enum MetricUnitEnum {

    empty(0, "无"),
    thousand(1, "千(1,000)"),
    ten_thousand(2, "万(10,000)"),
    million(3, "百万(1,000,000)"),
    hundred_million(4, "亿(100,000,000)");

    @EnumValue
    private final int value;

    @JsonValue
    private final String label;

    MetricUnitEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    /**
     * Exact constant-name match: code("million") returns 3, and a null or unmatched name returns
     * null.
     */
    public static Integer code(String name) {
        if(name == null) {
            return null;
        }
        for (MetricUnitEnum mu: MetricUnitEnum.values()) {
            if (ObjectUtils.nullSafeEquals(mu.name(), name)) {
                return mu.getValue();
            }
        }
        return null;
    }


    /**
     * Requires the full label text including the bracketed digits, so a bare unit word matches
     * nothing here; MetricUnitUnsignedEnum keeps the bare words.
     */
    public static MetricUnitEnum of(String desc) {
        for (MetricUnitEnum mu : MetricUnitEnum.values()) {
            if (ObjectUtils.nullSafeEquals(mu.getLabel(), desc)) {
                return mu;
            }
        }
        return null;
    }

    /**
     * Unlike the other of(int) methods, this one returns the label, not the code: of(2) gives the
     * ten_thousand label, and an unknown code gives null.
     */
    public static String of(int type) {
        for (MetricUnitEnum mu : MetricUnitEnum.values()) {
            if (mu.getValue() == type) {
                return mu.getLabel();
            }
        }
        return null;
    }

    /**
     * New list per call, in declaration order, pairing each code with its label.
     */
    public static List<MetricEnumVo> getInfo() {
        List<MetricEnumVo> list = new ArrayList<>();
        for (MetricUnitEnum mu : MetricUnitEnum.values()) {
            MetricEnumVo metricEnumInfoVo = new MetricEnumVo();
            metricEnumInfoVo.setValue(mu.getValue());
            metricEnumInfoVo.setLabel(mu.getLabel());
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
