/*
 * Defines the four measure kinds a metric can carry, each pairing a stored integer code from 0 to
 * 3 with a display label. The static methods translate between constant name, label and code, and
 * build the full option list. MyBatis-Plus persists the value field and Jackson writes the label,
 * and every lookup scans values() and returns the first match or null.
 */
package com.drarenor.imp.commons.enums.metric;

import com.baomidou.mybatisplus.annotation.EnumValue;
import com.drarenor.imp.commons.entity.vo.MetricEnumVo;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.ObjectUtils;

public enum MeasureDefEnum {


    nothing(0, "无"),
    numerical_value(1, "数值"),
    currency(2, "货币"),
    percentage(3, "百分比");

    /**
     * Code persisted by MyBatis-Plus; code(String) and of(int) both compare against it.
     */
    @EnumValue
    private final int value;

    @JsonValue
    private final String label;

    MeasureDefEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    /**
     * Matches the exact, case-sensitive constant name, so code("currency") gives 2, while
     * code("CURRENCY") or null gives null.
     */
    public static Integer code(String name) {
        if(name == null) {
            return null;
        }
        for (MeasureDefEnum md: MeasureDefEnum.values()) {
            if (ObjectUtils.nullSafeEquals(md.name(), name)) {
                return md.getValue();
            }
        }
        return null;
    }

    /**
     * Looks up by label rather than name; a null or unknown label gives null, since no constant
     * has a null label.
     */
    public static MeasureDefEnum of(String desc) {
        for (MeasureDefEnum md : MeasureDefEnum.values()) {
            if (ObjectUtils.nullSafeEquals(md.getLabel(), desc)) {
                return md;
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
        for (MeasureDefEnum md : MeasureDefEnum.values()) {
            if (md.getValue() == type) {
                return md.getValue();
            }
        }
        return null;
    }

    /**
     * Builds a fresh list in declaration order, one view object per constant, holding its code and
     * label.
     */
    public static List<MetricEnumVo> getInfo() {
        List<MetricEnumVo> list = new ArrayList<>();
        for (MeasureDefEnum md : MeasureDefEnum.values()) {
            MetricEnumVo metricEnumInfoVo = new MetricEnumVo();
            metricEnumInfoVo.setValue(md.getValue());
            metricEnumInfoVo.setLabel(md.getLabel());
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
