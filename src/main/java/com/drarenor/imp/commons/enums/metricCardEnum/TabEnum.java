/*
 * Names the two tab choices, the metric library and all metrics, with codes 0 and 1 and display
 * labels. Static helpers resolve a constant name to its code and a label to its constant, validate
 * an int code, and list both tabs. Lookups scan values() and give null on a miss.
 */
package com.drarenor.imp.commons.enums.metricCardEnum;

import com.baomidou.mybatisplus.annotation.EnumValue;
import com.drarenor.imp.commons.entity.vo.MetricEnumVo;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.ObjectUtils;

/**
 * @Package com.drarenor.imp.commons.enums.metricCardEnum
 */

public enum TabEnum {
    /**
     * tab类型
     */

    metricLib(0, "指标库"),
    allMetric(1, "所有指标");

    @EnumValue
    private final int value;

    @JsonValue
    private final String label;

    /**
     * Exact, case-sensitive name match, so code("allMetric") returns 1; null returns null before
     * scanning.
     */
    public static Integer code(String name) {
        if (name == null) {
            return null;
        }
        for (TabEnum te : TabEnum.values()) {
            if (ObjectUtils.nullSafeEquals(te.name(), name)) {
                return te.getValue();
            }
        }
        return null;
    }

    /**
     * A null or unmatched label finds no constant and returns null.
     */
    public static TabEnum of(String desc) {
        for (TabEnum te : TabEnum.values()) {
            if (ObjectUtils.nullSafeEquals(te.getLabel(), desc)) {
                return te;
            }
        }
        return null;
    }

    /**
     * 根据int校验并返回对应的值
     */
    public static Integer of(int type) {
        // Only 0 and 1 pass: of(1) is 1, of(2) is null.
        for (TabEnum te : TabEnum.values()) {
            if (te.getValue() == type) {
                return te.getValue();
            }
        }
        return null;
    }

    /**
     * Fresh two-entry list on each call, metric library first, as declared.
     */
    public static List<MetricEnumVo> getInfo() {
        List<MetricEnumVo> list = new ArrayList<>();
        for (TabEnum st : TabEnum.values()) {
            MetricEnumVo metricEnumVo = new MetricEnumVo();
            metricEnumVo.setValue(st.getValue());
            metricEnumVo.setLabel(st.getLabel());
            list.add(metricEnumVo);
        }
        return list;
    }

    TabEnum(int value, String label) {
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
