/*
 * Two change-log operation kinds, each stored by MyBatis-Plus as its integer value and serialized
 * by Jackson as its label. Static helpers turn a constant name or an integer into the stored
 * value, and getInfo builds value–label pairs for every constant.
 */
package com.drarenor.imp.commons.enums.changeLog;

import com.baomidou.mybatisplus.annotation.EnumValue;
import com.drarenor.imp.commons.entity.vo.MetricEnumVo;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.ObjectUtils;

public enum MetricOperationEnum {
    creat(1,"新增"),
    edit(2,"编辑"),

    ;




    @EnumValue
    private final int value;

    @JsonValue
    private final String label;

    MetricOperationEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    /**
     * Matches against the Java constant name, so "edit" gives 2; any other string, including a
     * label, gives null.
     */
    public static Integer code(String name) {
        if (name == null) {
            return null;
        }
        for (MetricOperationEnum dp : MetricOperationEnum.values()) {
            if (ObjectUtils.nullSafeEquals(dp.name(),name)) {
                return dp.getValue();
            }
        }
        return null;
    }

    /**
     * Returns the given number back when a constant carries it, so 2 gives 2 and 3 gives null.
     */
    public static Integer of(int type) {
        for (MetricOperationEnum dp : MetricOperationEnum.values()) {
            if ( dp.getValue() == type) {
                return dp.getValue();
            }
        }
        return null;
    }

    public static List<MetricEnumVo> getInfo(){
        List<MetricEnumVo> list = new ArrayList<>();
        for (MetricOperationEnum dp : MetricOperationEnum.values()) {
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
