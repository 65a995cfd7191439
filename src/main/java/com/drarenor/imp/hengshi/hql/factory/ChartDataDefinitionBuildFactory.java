/*
 * Base class for strategies that turn a metric into a chart query. Subclasses decide which metrics
 * they support and build the metric's own axis, while the shared methods add dimension groups,
 * sort and filters. createChartData calls all of these and puts their lists into the options
 * together with limit and appId from the context. Every node built here gets a new random uid.
 */
package com.drarenor.imp.hengshi.hql.factory;

import com.alibaba.fastjson.JSONArray;
import com.drarenor.imp.commons.entity.dto.FiltrateValue;
import com.drarenor.imp.commons.entity.vo.MetricInfoVo;
import com.drarenor.imp.hengshi.hql.ChartDataDefinition;
import com.drarenor.imp.hengshi.hql.ChartDataOptions;
import com.drarenor.imp.hengshi.hql.Direction;
import com.drarenor.imp.hengshi.hql.HEKind;
import com.drarenor.imp.hengshi.hql.HENode;
import com.drarenor.imp.hengshi.hql.HQLBuilder;
import com.drarenor.imp.hengshi.hql.HsSchema;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.springframework.util.CollectionUtils;

/**
 * 图表数据定义构建工厂，按指标类型构建衡石HQL查询
 */
public abstract class ChartDataDefinitionBuildFactory {

    /**
     * 是否支持该指标
     */
    public abstract boolean supports(MetricInfoVo metricInfo);

    /**
     * 构建指标本身的计算列，也是ChartDataDefinitionBuildFactoryManager.getNode的结果
     */
    public abstract HENode createBaseAxes(CharDataFacContext context);

    /**
     * Axes are one group per dimension followed by the metric's base axis, then the sort, where,
     * limit and appId of the context.
     */
    public ChartDataDefinition createChartData(CharDataFacContext context) {
        // Dimension groups go first, so the metric's own axis is always last.
        List<HENode> axes = new ArrayList<>(createDimensionAxes(context));
        axes.add(createBaseAxes(context));
        ChartDataOptions options = new ChartDataOptions();
        options.setAxes(axes);
        options.setSort(createSort(context));
        options.setWhere(createWhere(context));
        // A null limit or appId is passed through unchanged.
        options.setLimit(context.getLimit());
        options.setAppId(context.getAppId());
        ChartDataDefinition definition = new ChartDataDefinition();
        definition.setOptions(options);
        return definition;
    }

    /**
     * 构建维度分组列，每个维度一个group
     */
    public List<HENode> createDimensionAxes(CharDataFacContext context) {
        List<HENode> axes = new ArrayList<>();
        // This loop assumes the list is not null, which the context's default ensures unless a
        // setter replaced it.
        for (HsSchema dimension : context.getDimensions()) {
            HENode field = HQLBuilder.field(dimension.getFieldName(), dimension.getDatasetId());
            // A "group" function over the field; the group node carries the dimension's dataset id
            // as well.
            axes.add(HENode.builder().kind(HEKind.FUNCTION).op("group").args(field).uid(uid()).dataset(dimension.getDatasetId()).build());
        }
        return axes;
    }

    /**
     * One ascending reference with an empty op when any dimension exists, as QoQ sorts; else empty.
     */
    public List<HENode> createSort(CharDataFacContext context) {
        // Null or empty dimensions give an empty, mutable list.
        if (CollectionUtils.isEmpty(context.getDimensions())) {
            return new ArrayList<>();
        }
        // Arrays.asList makes this result fixed-size, unlike the empty case above.
        return Arrays.asList(HQLBuilder.reference("", Direction.ASC));
    }

    /**
     * The metric's filters under one "and": filter type 0 is one "in" of field and values per
     * column, type 1 an "and" of field >= min and field <= max per column; other types and filters
     * without columns are skipped. Empty when no filter yields a node.
     */
    public List<HENode> createWhere(CharDataFacContext context) {
        List<HENode> where = new ArrayList<>();
        // Filtrates is stored as JSON text on the metric.
        List<FiltrateValue> filterList = JSONArray.parseArray(context.getMetricInfo().getFiltrates(), FiltrateValue.class);
        // No filters at all gives an empty where.
        if (CollectionUtils.isEmpty(filterList)) {
            return where;
        }
        List<HENode> nodes = new ArrayList<>();
        for (FiltrateValue filtrate : filterList) {
            List<HsSchema> columns = filtrate.getFiltrateColumnHs();
            int type = filtrate.getFiltrateType();
            if (CollectionUtils.isEmpty(columns) || (type != 0 && type != 1)) {
                continue;
            }
            // Collects range comparisons for the current filter only, so it restarts empty for
            // each filter.
            List<HENode> args = new ArrayList<>();
            for (HsSchema column : columns) {
                HENode field = HQLBuilder.field(column.getFieldName(), column.getDatasetId());
                // Type 0 gives each column its own "in" node: two columns make two sibling nodes
                // under the outer "and".
                if (type == 0) {
                    nodes.add(HENode.builder().kind(HEKind.FUNCTION).op("in").args(field, HQLBuilder.constant(filtrate.getFiltrateValue()))
                            .uid(uid()).dataset(column.getDatasetId()).build());
                } else {
                    // Type 1 adds two comparisons per column, so two columns give four terms
                    // inside one "and".
                    args.add(HQLBuilder.function(">=", field, HQLBuilder.constant(filtrate.getMinValue())));
                    args.add(HQLBuilder.function("<=", field, HQLBuilder.constant(filtrate.getMaxValue())));
                }
            }
            // The range "and" takes its dataset from the first column only.
            if (type == 1) {
                nodes.add(HENode.builder().kind(HEKind.FUNCTION).op("and").args(args).uid(uid()).dataset(columns.get(0).getDatasetId()).build());
            }
        }
        // When any nodes exist, one outer "and" wraps them and takes the dataset of its first
        // child.
        if (!nodes.isEmpty()) {
            where.add(HENode.builder().kind(HEKind.FUNCTION).op("and").args(nodes).uid(uid()).dataset(nodes.get(0).getDataset()).build());
        }
        return where;
    }

    private static String uid() {
        // "u_" plus the first 16 hex digits of a random UUID, 18 characters in all; duplicates are
        // not checked.
        return "u_" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }
}
