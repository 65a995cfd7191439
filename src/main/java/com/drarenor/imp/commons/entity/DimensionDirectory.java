package com.drarenor.imp.commons.entity;

import com.baomidou.mybatisplus.annotation.TableName;

/**
 * 维度目录：字段同指标目录，存于自己的表
 */
@TableName("imp_dimension_directory")
public class DimensionDirectory extends Directory {
}
