/*
 * Bundles a metric id with its dimension data: HsSchema dimensions, a dimension field and id, and
 * the public dimension fields of a compound metric. No field has validation annotations, so any
 * field may be null.
 */
package com.drarenor.imp.commons.entity.dto;

import com.drarenor.imp.commons.entity.vo.Field;
import com.drarenor.imp.hengshi.hql.HsSchema;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class TryCalculationDto {

    @ApiModelProperty(value = "指标id")
    private Long metricId;

    private List<HsSchema> dimensions;

    @ApiModelProperty(value = "维度字段")
    private String dimensionField;

    private String dataDimensionId;

    @ApiModelProperty(value = "复合指标公共维度字段列表")
    private List<Field> publicDimensionField;
}
