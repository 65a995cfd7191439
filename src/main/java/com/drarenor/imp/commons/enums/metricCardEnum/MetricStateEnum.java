/*
 * Defines the lifecycle states of a metric (online, draft and offline) with integer codes 0 to 2
 * and display labels. Static helpers resolve a constant name to its code and a label to its
 * constant. Other helpers map a code to itself or to its label, and list every state for a client.
 * Each lookup walks values() and returns the first match or null.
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

public enum MetricStateEnum {
    /**
     * 上线状态
     */

    online(0, "已上线"),
    draft(1, "草稿中"),
    Offline(2, "已下线");

    @EnumValue
    private final int value;

    @JsonValue
    private final String label;

    MetricStateEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    /**
     * Name matching is case-sensitive, and the offline constant is spelled Offline, so
     * code("offline") returns null while code("Offline") returns 2.
     */
    public static Integer code(String name) {
        if (name == null) {
            return null;
        }
        for (MetricStateEnum ms : MetricStateEnum.values()) {
            if (ObjectUtils.nullSafeEquals(ms.name(), name)) {
                return ms.getValue();
            }
        }
        return null;
    }

    /**
     * Returns null for a null or unknown label, because every constant's label is non-null.
     */
    public static MetricStateEnum of(String desc) {
        for (MetricStateEnum ms : MetricStateEnum.values()) {
            if (ObjectUtils.nullSafeEquals(ms.getLabel(), desc)) {
                return ms;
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
        for (MetricStateEnum ms : MetricStateEnum.values()) {
            if (ms.getValue() == type) {
                return ms.getValue();
            }
        }
        return null;
    }

    /**
     * 获取指标状态全部信息
     * @return 各状态的值与名称列表
     */
    public static List<MetricEnumVo> getInfo() {
        List<MetricEnumVo> list = new ArrayList<>();
        for (MetricStateEnum ms : MetricStateEnum.values()) {
            MetricEnumVo metricEnumVo = new MetricEnumVo();
            metricEnumVo.setValue(ms.getValue());
            metricEnumVo.setLabel(ms.getLabel());
            list.add(metricEnumVo);
        }
        return list;
    }

    /**
     * Reverse lookup from code to label: getLabel(1) returns the draft label, and a code outside 0
     * to 2 gives null. It overloads the no-argument instance getter below.
     */
    public static String getLabel(int value) {
        for (MetricStateEnum ms : MetricStateEnum.values()) {
            if (ms.getValue() == value) {
                return ms.getLabel();
            }
        }
        return null;
    }

    public int getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
