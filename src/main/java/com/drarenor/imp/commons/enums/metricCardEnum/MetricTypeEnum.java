/*
 * Classifies metrics into four kinds (atom, derive, derived and composite) with codes 0 to 3 and
 * display labels. Static lookups convert a constant name to its code, a boxed code to its label
 * and a label to its constant. Another checks a primitive code. getInfo lists all four for a
 * client, Jackson writes the label and MyBatis-Plus stores the value.
 */
package com.drarenor.imp.commons.enums.metricCardEnum;

import com.baomidou.mybatisplus.annotation.EnumValue;
import com.drarenor.imp.commons.entity.vo.MetricEnumVo;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.ObjectUtils;

/**
 * 指标类型
 */
public enum MetricTypeEnum {

    atom(0, "原子指标"),
    derive(1, "基础指标"),
    derived(2, "衍生指标"),
    composite(3, "复合指标");

    @EnumValue
    private final int value;

    @JsonValue
    private final String label;

    /**
     * The names derive and derived differ by one letter and matching is exact, so code("derive")
     * is 1 and code("derived") is 2.
     */
    public static Integer code(String name) {
        if (name == null) {
            return null;
        }
        for (MetricTypeEnum mt : MetricTypeEnum.values()) {
            if (ObjectUtils.nullSafeEquals(mt.name(), name)) {
                return mt.getValue();
            }
        }
        return null;
    }

    /**
     * Takes a boxed code so a null returns null at once. nullSafeEquals boxes each int value and
     * compares it with equals, so getLabel(3) returns the composite label and getLabel(9) returns
     * null.
     */
    public static String getLabel(Integer code) {
        if (code == null) {
            return null;
        }
        for (MetricTypeEnum mt : MetricTypeEnum.values()) {
            if (ObjectUtils.nullSafeEquals(mt.getValue(), code)) {
                return mt.getLabel();
            }
        }
        return null;
    }

    /**
     * Whole-label match; a null or unknown label gives null.
     */
    public static MetricTypeEnum of(String desc) {
        for (MetricTypeEnum mt : MetricTypeEnum.values()) {
            if (ObjectUtils.nullSafeEquals(mt.getLabel(), desc)) {
                return mt;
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
        for (MetricTypeEnum mt : MetricTypeEnum.values()) {
            // A defined code comes back unchanged: of(0) is 0, of(4) is null.
            if (mt.getValue() == type) {
                return mt.getValue();
            }
        }
        return null;
    }

    /**
     * Fresh list of four entries, in declaration order, on each call.
     */
    public static List<MetricEnumVo> getInfo() {
        List<MetricEnumVo> list = new ArrayList<>();
        for (MetricTypeEnum ty : MetricTypeEnum.values()) {
            MetricEnumVo metricEnumInfoVo = new MetricEnumVo();
            metricEnumInfoVo.setValue(ty.getValue());
            metricEnumInfoVo.setLabel(ty.getLabel());
            list.add(metricEnumInfoVo);
        }
        return list;
    }

    MetricTypeEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public int getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

}
