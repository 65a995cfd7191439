/*
 * Adds a display name to a metric field. The inherited field string is kept as it is, and the name
 * is stored separately.
 */
package com.drarenor.imp.commons.entity.vo;

import com.drarenor.imp.commons.entity.dto.MetricFieldsDto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 字段及其名称
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DefineField extends MetricFieldsDto {

    @ApiModelProperty(value = "字段名")
    private String fieldName;
}
