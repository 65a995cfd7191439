/*
 * Mirrors the unit scale of MetricUnitEnum with the same codes 0 to 4, but its labels hold only
 * the unit word, without the bracketed digits. Its static methods map constant names and labels to
 * codes or constants, check whether a code exists, and list every option. MyBatis-Plus stores the
 * value and Jackson emits the label.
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
public enum MetricUnitUnsignedEnum {

    empty(0, "无"),
    thousand(1, "千"),
    ten_thousand(2, "万"),
    million(3, "百万"),
    hundred_million(4, "亿");

    /**
     * Codes match those of MetricUnitEnum one for one, from empty as 0 to hundred_million as 4.
     */
    @EnumValue
    private final int value;

    @JsonValue
    private final String label;

    MetricUnitUnsignedEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    /**
     * Exact name match, e.g. code("hundred_million") returns 4; null input returns null before the
     * loop.
     */
    public static Integer code(String name) {
        if(name == null) {
            return null;
        }
        for (MetricUnitUnsignedEnum mu: MetricUnitUnsignedEnum.values()) {
            if (ObjectUtils.nullSafeEquals(mu.name(), name)) {
                return mu.getValue();
            }
        }
        return null;
    }


    /**
     * Only the bare unit word matches; a label with bracketed digits, as used by MetricUnitEnum,
     * returns null.
     */
    public static MetricUnitUnsignedEnum of(String desc) {
        for (MetricUnitUnsignedEnum mu : MetricUnitUnsignedEnum.values()) {
            if (ObjectUtils.nullSafeEquals(mu.getLabel(), desc)) {
                return mu;
            }
        }
        return null;
    }

    /**
     * 根据int校验并返回对应的值
     *
     * @param type 例如：1
     * @return 存在时返回该值，否则返回null
     */
    public static Integer of(int type) {
        for (MetricUnitUnsignedEnum mu : MetricUnitUnsignedEnum.values()) {
            // Returns the input boxed when it is a defined code, so of(4) is 4 and of(5) is null.
            if (mu.getValue() == type) {
                return mu.getValue();
            }
        }
        return null;
    }

    /**
     * Each call builds a new list of five entries in declaration order.
     */
    public static List<MetricEnumVo> getInfo() {
        List<MetricEnumVo> list = new ArrayList<>();
        for (MetricUnitUnsignedEnum mu : MetricUnitUnsignedEnum.values()) {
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
