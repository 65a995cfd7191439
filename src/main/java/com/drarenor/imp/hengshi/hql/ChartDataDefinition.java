/*
 * Wraps the query options in a single options object.
 */
package com.drarenor.imp.hengshi.hql;

import lombok.Data;

/**
 * 图表数据定义，即衡石HQL查询请求体
 */
@Data
public class ChartDataDefinition {
    private ChartDataOptions options;
}
