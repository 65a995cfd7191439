/*
 * Six basic value types, each with a lowercase string code and a display label; Lombok generates
 * the getters and the two-argument constructor. code maps a constant name to its string code, and
 * of maps a code to its label.
 */
package com.drarenor.imp.commons.enums.metric;

import com.baomidou.mybatisplus.annotation.EnumValue;
import com.drarenor.imp.commons.entity.vo.MetricEnumVo;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import org.springframework.util.ObjectUtils;

@Getter
@AllArgsConstructor
public enum  HsBasicTypeEnum {

    //number,date,string,bool,json,unknown
    NUMBER("number","数值"),
    DATE("date","时间"),
    STRING("string","文本"),
    BOOL("bool","布尔"),
    JSON("json","json"),
    UNKNOWN("unknown","未知"),
    ;


    @EnumValue
    private final String value;

    @JsonValue
    private final String label;

    /**
     * Takes the uppercase constant name, so "DATE" returns "date" and "date" returns null.
     */
    public static String code(String name) {
        if (name == null) {
            return null;
        }
        for (HsBasicTypeEnum dp : HsBasicTypeEnum.values()) {
            if (ObjectUtils.nullSafeEquals(dp.name(),name)) {
                return dp.getValue();
            }
        }
        return null;
    }

    /**
     * Takes the lowercase code, so "bool" returns the boolean label; a null argument matches
     * nothing and returns null.
     */
    public static String of(String type) {
        for (HsBasicTypeEnum dp : HsBasicTypeEnum.values()) {
            if (ObjectUtils.nullSafeEquals(dp.getValue(),type)) {
                return dp.getLabel();
            }
        }
        return null;
    }

    /**
     * Entries carry the string code as their value, six in declaration order.
     */
    public static List<MetricEnumVo> getInfo(){
        List<MetricEnumVo> list = new ArrayList<>();
        for (HsBasicTypeEnum dp : HsBasicTypeEnum.values()) {
            MetricEnumVo metricEnumInfoVo = new MetricEnumVo<>();
            metricEnumInfoVo.setValue(dp.getValue());
            metricEnumInfoVo.setLabel(dp.getLabel());
            list.add(metricEnumInfoVo);
        }
        return list;
    }

}
