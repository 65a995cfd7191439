package com.drarenor.imp.commons.entity.vo;

import com.drarenor.imp.commons.entity.dto.MetricFieldsDto;

/**
 * 公共维度的字段，同MetricFieldsDto
 */
public class Field extends MetricFieldsDto {
}
