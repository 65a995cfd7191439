/*
 * Three currency options keyed 0 to 2, stored as the integer and serialized as the currency
 * symbol. Helpers turn a constant name into its code, turn a symbol into its constant, and check
 * whether a code exists; getInfo returns all pairs.
 */
package com.drarenor.imp.commons.enums.metric;

import com.baomidou.mybatisplus.annotation.EnumValue;
import com.drarenor.imp.commons.entity.vo.MetricEnumVo;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.ObjectUtils;

public enum CurrencyTypeEnum {
    rmb(0,"¥"),
    dollar(1,"$"),
    euro(2,"€"),
    ;




    @EnumValue
    private final int value;

    @JsonValue
    private final String label;

    CurrencyTypeEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    /**
     * Name lookup, so "dollar" gives 1; symbols are not accepted here.
     */
    public static Integer code(String name) {
        if (name == null) {
            return null;
        }
        for (CurrencyTypeEnum ci : CurrencyTypeEnum.values()) {
            if (ObjectUtils.nullSafeEquals(ci.name(),name)) {
                return ci.getValue();
            }
        }
        return null;
    }

    /**
     * Matches the symbol exactly, so "€" returns euro.
     */
    public static CurrencyTypeEnum of(String desc) {
        for (CurrencyTypeEnum ci : CurrencyTypeEnum.values()) {
            if (ObjectUtils.nullSafeEquals(ci.getLabel(),desc)) {
                return ci;
            }
        }
        return null;
    }

    /**
     * Returns a known code unchanged, so 2 returns 2; anything outside 0 to 2 returns null.
     */
    public static Integer of(int type) {
        for (CurrencyTypeEnum ci : CurrencyTypeEnum.values()) {
            if ( ci.getValue() == type) {
                return ci.getValue();
            }
        }
        return null;
    }

    /**
     * Each entry holds the integer code as its value and the symbol as its label.
     */
    public static List<MetricEnumVo> getInfo(){
        List<MetricEnumVo> list = new ArrayList<>();
        for (CurrencyTypeEnum ci : CurrencyTypeEnum.values()) {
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
