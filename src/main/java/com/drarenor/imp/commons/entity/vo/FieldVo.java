package com.drarenor.imp.commons.entity.vo;

/**
 * 直接数据源的字段，字段同DataDimensionSelectVo
 */
public class FieldVo extends DataDimensionSelectVo {
}
