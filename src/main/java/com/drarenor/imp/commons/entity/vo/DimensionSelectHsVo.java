package com.drarenor.imp.commons.entity.vo;

import com.drarenor.imp.commons.entity.DimensionSelectHs;

/**
 * 衡石维度属性映射，字段同DimensionSelectHs
 */
public class DimensionSelectHsVo extends DimensionSelectHs {
}
