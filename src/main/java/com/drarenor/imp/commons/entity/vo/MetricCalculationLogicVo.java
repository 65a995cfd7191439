/*
 * Describes how a metric is computed from its source, columns, function or expression,
 * granularity, dimensions and filters; Lombok supplies the accessors and an all-fields
 * constructor.
 */
package com.drarenor.imp.commons.entity.vo;

import com.drarenor.imp.commons.entity.dto.FiltrateValue;
import lombok.AllArgsConstructor;
import lombok.Data;

import java.util.List;

/**
 * 指标计算逻辑
 */
@Data
@AllArgsConstructor
public class MetricCalculationLogicVo {

    private String sourceName;

    private DefineField computedColumn;

    private String computedFunction;

    private String computedExpression;

    private Integer deriveComputedType;

    private String deriveSourceName;

    private Integer timeGranularity;

    private Integer measure;

    private List<DefineField> dimension;

    private List<FiltrateValue> filter;

    private String timeDimension;

    public MetricCalculationLogicVo() {
    }

}
