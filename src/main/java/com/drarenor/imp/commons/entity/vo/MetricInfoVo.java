package com.drarenor.imp.commons.entity.vo;

import com.drarenor.imp.commons.entity.MetricDefinition;

/**
 * 指标信息vo，字段同指标定义
 */
public class MetricInfoVo extends MetricDefinition {
}
