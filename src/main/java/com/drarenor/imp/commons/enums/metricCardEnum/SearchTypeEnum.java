/*
 * Enumerates the search scopes offered for metrics (all, by metric name or by metric tag) with
 * codes 0 to 2. Static helpers map a constant name or label back to a code or constant and confirm
 * that an int is a defined code. They also build the option list, and each returns null when
 * nothing matches.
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

public enum SearchTypeEnum {
    /**
     * 搜索类型
     */

    All(0, "全部"),
    MetricName(1, "指标名称"),
    MetricTag(2, "指标标签");

    @EnumValue
    private final int value;

    @JsonValue
    private final String label;

    /**
     * Constant names are capitalized, so code("MetricName") returns 1 but code("metricName")
     * returns null.
     */
    public static Integer code(String name) {
        if (name == null) {
            return null;
        }
        for (SearchTypeEnum st : SearchTypeEnum.values()) {
            if (ObjectUtils.nullSafeEquals(st.name(), name)) {
                return st.getValue();
            }
        }
        return null;
    }

    /**
     * Compares the full label text; a null or unknown label gives null.
     */
    public static SearchTypeEnum of(String desc) {
        for (SearchTypeEnum st : SearchTypeEnum.values()) {
            if (ObjectUtils.nullSafeEquals(st.getLabel(), desc)) {
                return st;
            }
        }
        return null;
    }

    /**
     * 根据int校验并返回对应的值
     */

    public static Integer of(int type) {
        // Returns the input unchanged when defined: of(2) gives 2, of(3) gives null.
        for (SearchTypeEnum mt : SearchTypeEnum.values()) {
            if (mt.getValue() == type) {
                return mt.getValue();
            }
        }
        return null;
    }

    /**
     * New list in declaration order on each call, one view object per scope.
     */
    public static List<MetricEnumVo> getInfo() {
        List<MetricEnumVo> list = new ArrayList<>();
        for (SearchTypeEnum st : SearchTypeEnum.values()) {
            MetricEnumVo metricEnumVo = new MetricEnumVo();
            metricEnumVo.setValue(st.getValue());
            metricEnumVo.setLabel(st.getLabel());
            list.add(metricEnumVo);
        }
        return list;
    }

    SearchTypeEnum(int value, String label) {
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
