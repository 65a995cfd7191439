/*
 * A dimension plus a flag telling whether any metric references it; equality includes the
 * dimension's own fields.
 */
package com.drarenor.imp.commons.entity.vo;

import com.drarenor.imp.commons.entity.Dimension;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 维度基本信息：Dimension的字段加是否被引用
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DimensionVo extends Dimension {

    @ApiModelProperty(value = "是否被指标引用 1-是 0-否")
    private Integer isCite;
}
