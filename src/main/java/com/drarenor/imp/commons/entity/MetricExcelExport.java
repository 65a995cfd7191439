/*
 * Holds one metric as a row of text fields, each tagged with an @ExcelExport label. Lombok @Data
 * generates the accessors, equals, hashCode and toString used by any code that reads or writes
 * these fields.
 */
package com.drarenor.imp.commons.entity;

import com.drarenor.imp.commons.annotation.ExcelExport;

import lombok.Data;

@Data
public class MetricExcelExport {
    @ExcelExport("指标名称")
    private String metricName;

    @ExcelExport("指标ID")
    private String metricId;

    @ExcelExport("业务所有人")
    private String businessOwner;

    @ExcelExport("技术所有人")
    private String technicalOwner;

    @ExcelExport("指标目录")
    private String directory;

    @ExcelExport("指标标签")
    private String metricTag;

    @ExcelExport("指标描述")
    private String description;

    @ExcelExport("指标版本")
    private String metricVersion;

    @ExcelExport("指标类型")
    private String metricType;

    @ExcelExport("数据源")
    private String dataSource;

    @ExcelExport("指标计算方式")
    private String calculateMethod;

    @ExcelExport("计算额外配置")
    private String calculateAdditionalConfig;

    /**
     * Every field is a String, so numeric or structured metric values must be turned into text
     * before they are set here.
     */
    @ExcelExport("按时间粒度分析指标值")
    private String timeGranularityMetricValue;
}
