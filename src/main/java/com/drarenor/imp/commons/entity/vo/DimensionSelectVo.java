package com.drarenor.imp.commons.entity.vo;

/**
 * 维度属性，字段同DataDimensionSelectVo
 */
public class DimensionSelectVo extends DataDimensionSelectVo {
}
