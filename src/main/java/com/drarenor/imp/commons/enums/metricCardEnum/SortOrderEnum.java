/*
 * Defines the sort orders a metric listing can use (latest edit, latest data update and name A to
 * Z) with codes 0 to 2 and display labels. The static methods go from constant name to code, from
 * label to constant, and from an int code to itself when defined. getInfo lists all three in
 * declaration order, and every lookup gives null on a miss.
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

public enum SortOrderEnum {
    /**
     * 排序类型
     */

    LatestEditing(0, "最新编辑"),
    LatestDataUpdates(1, "最新数据更新"),
    MetricNameA_Z(2, "名称A-Z");

    @EnumValue
    private final int value;

    @JsonValue
    private final String label;

    /**
     * The underscore in MetricNameA_Z is part of the name, so code("MetricNameA_Z") returns 2 and
     * any other spelling returns null.
     */
    public static Integer code(String name) {
        if (name == null) {
            return null;
        }
        for (SortOrderEnum so : SortOrderEnum.values()) {
            if (ObjectUtils.nullSafeEquals(so.name(), name)) {
                return so.getValue();
            }
        }
        return null;
    }

    /**
     * Compares the whole label text; null or unknown text returns null.
     */
    public static SortOrderEnum of(String label) {
        for (SortOrderEnum so : SortOrderEnum.values()) {
            if (ObjectUtils.nullSafeEquals(so.getLabel(), label)) {
                return so;
            }
        }
        return null;
    }

    /**
     * 根据int校验并返回对应的值
     */

    public static Integer of(int type) {
       // Validates by scanning codes: of(0) gives 0 and of(-1) gives null.
       for (SortOrderEnum so : SortOrderEnum.values()) {
            if (so.getValue() == type) {
                return so.getValue();
            }
        }
        return null;
    }

    /**
     * Builds a new three-entry list on each call, with each code next to its label.
     */
    public static List<MetricEnumVo> getInfo() {
        List<MetricEnumVo> list = new ArrayList<>();
        for (SortOrderEnum ty : SortOrderEnum.values()) {
            MetricEnumVo metricEnumInfoVo = new MetricEnumVo();
            metricEnumInfoVo.setValue(ty.getValue());
            metricEnumInfoVo.setLabel(ty.getLabel());
            list.add(metricEnumInfoVo);
        }
        return list;
    }

    SortOrderEnum(int value, String label) {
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
