package com.drarenor.imp.commons.entity.vo;

/**
 * 维度属性信息（模型、表、字段），字段同DataDimensionSelectVo
 */
public class DimensionSelectInfoVo extends DataDimensionSelectVo {
}
