/*
 * Plain value object describing a task's metric, data source and computation mode.
 */
package com.drarenor.imp.commons.entity.taskinstance;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates accessors, equality and an all-fields constructor taking fields in declaration
 * order.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class TaskDescribe {
    //指标Id
    private Long metricId;
    //指标版本
    private String metricVersion;
    //指标类型
    private Integer metricType;
    //数据来源
    private String datasource;
    //计算模式
    private String computedType;
    //计算附加配置
    private String calculateAdditionalConfig;

}
