/*
 * Collects axes, sort, where and limit through chained setters, then build() copies them into a
 * new ChartDataOptions wrapped in a new ChartDataDefinition. Each varargs setter replaces any
 * earlier value with a fixed-size list backed by its arguments. Any part that was never set stays
 * null.
 */
package com.drarenor.imp.hengshi.hql;

import java.util.Arrays;
import java.util.List;

/**
 * 图表数据定义构建器
 * 构建图表数据定义（包含axes、sort、where、limit等）
 */
public class ChartDataDefinitionBuilder {

    private List<HENode> axes;
    private List<HENode> sort;
    private List<HENode> where;
    private Integer limit;

    private ChartDataDefinitionBuilder() {
    }

    public static ChartDataDefinitionBuilder create() {
        return new ChartDataDefinitionBuilder();
    }

    public ChartDataDefinitionBuilder axes(HENode... axes) {
        this.axes = Arrays.asList(axes);
        return this;
    }

    public ChartDataDefinitionBuilder sort(HENode... sort) {
        this.sort = Arrays.asList(sort);
        return this;
    }

    public ChartDataDefinitionBuilder where(HENode... where) {
        this.where = Arrays.asList(where);
        return this;
    }

    public ChartDataDefinitionBuilder limit(Integer limit) {
        this.limit = limit;
        return this;
    }

    /**
     * Each call creates new options and definition objects, but they hold the builder's own list
     * instances, so two builds share the same lists. appId is never set here, so it stays null.
     */
    public ChartDataDefinition build() {
        ChartDataDefinition chart = new ChartDataDefinition();
        ChartDataOptions options = new ChartDataOptions();

        options.setAxes(axes);
        options.setSort(sort);
        options.setLimit(limit);
        options.setWhere(where);

        chart.setOptions(options);
        return chart;
    }
}
