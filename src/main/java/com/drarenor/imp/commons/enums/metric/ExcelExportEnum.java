/*
 * Column keys for a metric Excel export, each paired with a header label. MyBatis-Plus stores the
 * key string and Jackson writes the label. getLabel turns a key into its header, and getInfo lists
 * all thirteen key–label pairs in declaration order.
 */
package com.drarenor.imp.commons.enums.metric;

import com.baomidou.mybatisplus.annotation.EnumValue;
import com.drarenor.imp.commons.entity.vo.MetricEnumVo;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.ObjectUtils;

public enum ExcelExportEnum {
    /**
     * Each value equals its constant name, so lookups by name and by value give the same match.
     */
    metricName("metricName","指标名称"),
    metricId("metricId","指标ID"),
    businessOwner("businessOwner","业务所有人"),
    technicalOwner("technicalOwner","技术所有人"),
    directory("directory","指标目录"),
    metricTag("metricTag","指标标签"),
    description("description","指标描述"),
    metricVersion("metricVersion","指标版本"),
    metricType("metricType","指标类型"),
    dataSource("dataSource","数据源"),
    calculateMethod("calculateMethod","指标计算方式"),
    calculateAdditionalConfig("calculateAdditionalConfig","计算额外配置"),
    timeGranularityMetricValue("timeGranularityMetricValue","按时间粒度分析指标值"),
    ;


    /**
     * Serves both as the lookup key for getLabel and as the stored form.
     */
    @EnumValue
    private final String value;

    @JsonValue
    private final String label;

    ExcelExportEnum(String value, String label) {
        this.value = value;
        this.label = label;
    }

    /**
     * Exact, case-sensitive key match: "metricId" returns its header label, while "metricid" or
     * null returns null.
     */
    public static String getLabel(String value) {
        if (value == null) {
            return null;
        }
        for (ExcelExportEnum ee : ExcelExportEnum.values()) {
            if (ObjectUtils.nullSafeEquals(ee.getValue(),value)) {
                return ee.getLabel();
            }
        }
        return null;
    }

    /**
     * Unlike the integer enums, these entries carry string values.
     */
    public static List<MetricEnumVo> getInfo(){
        List<MetricEnumVo> list = new ArrayList<>();
        for (ExcelExportEnum d : ExcelExportEnum.values()) {
            MetricEnumVo metricEnumInfoVo = new MetricEnumVo<>();
            metricEnumInfoVo.setValue(d.getValue());
            metricEnumInfoVo.setLabel(d.getLabel());
            list.add(metricEnumInfoVo);
        }
        return list;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
