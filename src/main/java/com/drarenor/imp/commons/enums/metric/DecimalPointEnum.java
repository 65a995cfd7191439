/*
 * Four decimal-place choices, 1 through 4, where each label is the same number written as text.
 * MyBatis-Plus stores the integer and Jackson writes the text. The lookups go from name, text or
 * code to the code or the constant.
 */
package com.drarenor.imp.commons.enums.metric;

import com.baomidou.mybatisplus.annotation.EnumValue;
import com.drarenor.imp.commons.entity.vo.MetricEnumVo;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.ObjectUtils;

public enum DecimalPointEnum {
    /**
     * There is no constant for zero places, so a code of 0 is unknown to every lookup below.
     */
    one(1,"1"),
    two(2,"2"),
    three(3,"3"),
    four(4,"4"),
    ;




    @EnumValue
    private final int value;

    @JsonValue
    private final String label;

    DecimalPointEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    /**
     * Uses constant names, not digits: "two" returns 2, but "2" returns null.
     */
    public static Integer code(String name) {
        if (name == null) {
            return null;
        }
        for (DecimalPointEnum dp : DecimalPointEnum.values()) {
            if (ObjectUtils.nullSafeEquals(dp.name(),name)) {
                return dp.getValue();
            }
        }
        return null;
    }

    /**
     * Here the digit string is expected, so "2" returns two.
     */
    public static DecimalPointEnum of(String desc) {
        for (DecimalPointEnum dp : DecimalPointEnum.values()) {
            if (ObjectUtils.nullSafeEquals(dp.getLabel(),desc)) {
                return dp;
            }
        }
        return null;
    }

    /**
     * Returns the code itself when it is valid, so 4 gives 4 and 5 gives null.
     */
    public static Integer of(int type) {
        for (DecimalPointEnum dp : DecimalPointEnum.values()) {
            if ( dp.getValue() == type) {
                return dp.getValue();
            }
        }
        return null;
    }

    public static List<MetricEnumVo> getInfo(){
        List<MetricEnumVo> list = new ArrayList<>();
        for (DecimalPointEnum dp : DecimalPointEnum.values()) {
            MetricEnumVo metricEnumInfoVo = new MetricEnumVo<>();
            metricEnumInfoVo.setValue(dp.getValue());
            metricEnumInfoVo.setLabel(dp.getLabel());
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
