/*
 * Runnable demo whose main method builds sample nodes with HQLBuilder and HENode.builder and
 * prints their ops, types and list sizes to standard output. It covers field references, constants
 * with and without a type, arithmetic, aggregate, window and filtered functions, raw formulas, and
 * a chart definition whose sort refers to an axis by uid. It ends with a rank function whose
 * window is ordered by a descending sum.
 */
package com.drarenor.imp.hengshi.hql;

import java.util.Arrays;

/**
 * HQL构建器使用示例
 * <p>
 * 展示字段表达式的四种情况和形态
 * ChartDataOptions是两种用法的相同结构，本质都是HENode数组
 */
public class HQLExample {

    public static void main(String[] args) {
        // 示例1: 描述字段
        HENode fieldExample = HQLBuilder.field("test", 1);
        System.out.println("示例1 - 描述字段: " + fieldExample.getKind() + ", " + fieldExample.getOp());

        // 示例2: 常量
        HENode stringConstant = HQLBuilder.constant("'test'");
        // The single quotes are part of the op string itself. Unlike the constant above, this one
        // also carries the DATE type.
        HENode dateConstant = HQLBuilder.constant("'2000-01-01'", HEType.DATE);
        System.out.println("\n示例2 - 字符串常量: " + stringConstant.getOp());
        System.out.println("示例2 - 日期常量: " + dateConstant.getOp() + ", " + dateConstant.getType());

        // 示例3: 函数表达式
        // 基础算数函数
        HENode salesField = HQLBuilder.field("salesNum", 2);
        HENode addConstant = HQLBuilder.constant(2000);
        HENode addFunction = HQLBuilder.function("+", salesField, addConstant);
        System.out.println("\n示例3 - 加法函数: " + addFunction.getOp());
        // Prints 2, one for each node passed after the function name.
        System.out.println("参数数量: " + addFunction.getArgs().size());

        // 聚合函数
        HENode sumFunction = HQLBuilder.function("sum", salesField);
        System.out.println("\n示例3 - 聚合函数sum: " + sumFunction.getOp());

        // 窗口函数
        HENode locationField = HQLBuilder.field("location", 2);
        // The order list is null, but the partition is non-empty, so a window is still built.
        HENode avgWindowFunction = HQLBuilder.windowFunction("avg", salesField,
                Arrays.asList(locationField), null);
        System.out.println("\n示例3 - 窗口函数avg: " + avgWindowFunction.getOp());
        // getWindow() is non-null here only because the partition list has an element; prints 1.
        System.out.println("窗口分区: " + avgWindowFunction.getWindow().getPartition().size());
        // filter过滤

        HENode locationFilter = HQLBuilder.function("in", locationField,
                HQLBuilder.array(Arrays.asList("北京", "上海")));
        // The filter holds one "in" node whose second argument is an array node with two strings.
        HENode filteredSum = HQLBuilder.filteredFunction("sum", salesField,
                Arrays.asList(locationFilter));
        System.out.println("\n示例3 - 带filter的sum函数: " + filteredSum.getOp());
        // Prints 1, the single "in" condition.
        System.out.println("过滤条件数量: " + filteredSum.getFilter().size());

        // 示例4: 公式表达式
        HENode formulaExample = HQLBuilder.formula("concat({{1}}.{firstname}, {{1}}.{lastname})");
        // The formula text is stored and printed unchanged; nothing parses it here.
        System.out.println("\n示例4 - 公式表达式: " + formulaExample.getOp());

        // ChartDataOptions用法：图表定义
        // The uid is needed so the sort reference below can point at this axis.
        HENode groupFunction=HENode.builder()
                .kind(HEKind.FUNCTION)
                .op("group")
                .args(Arrays.asList(HQLBuilder.field("region_name", 7)))
                .uid("u_edbee8adba68e26a_2")
                .build();

        HENode sumRegionFunction = HENode.builder()
                .kind(HEKind.FUNCTION)
                .op("sum")
                .args(Arrays.asList(HQLBuilder.field("region_id", 7)))
                .uid("u_9f886f9cb7bdf1d2_2")
                .build();

        // This string must match the group node's uid exactly; the sum axis uid is not referenced
        // by this sort.
        HENode sortReference = HQLBuilder.reference("u_edbee8adba68e26a_2", Direction.ASC);

        // where is never set, so it stays null and Jackson leaves it out of the options JSON.
        ChartDataDefinition chart = ChartDataDefinitionBuilder.create()
                .axes(groupFunction, sumRegionFunction)  // 这就是ChartDataOptions<HENode>的一种用法
                .sort(sortReference)
                .limit(1000)
                .build();

        System.out.println("\n使用场景1 - 图表定义:");
        // Prints 2 axes; the next two lines print 1 sort entry and limit 1000.
        System.out.println("坐标轴数量: " + chart.getOptions().getAxes().size());
        System.out.println("排序字段: " + chart.getOptions().getSort().size());
        System.out.println("限制数量: " + chart.getOptions().getLimit());

        // URL中的过滤 where条件
        HENode urlFilter = HQLBuilder.formula("{location}='北京'");
        // This formula is only printed and never added to a chart definition here.
        System.out.println("\n使用场景2 - URL过滤:");
        System.out.println("过滤条件: " + urlFilter.getOp());

        // 窗口函数
        HENode rankFunction = HENode.builder()
                .kind(HEKind.FUNCTION)
                .op("rank")
                .args(Arrays.asList(HQLBuilder.field("location", 2)))
                .window(HEWindow.builder()
                        .order(HENode.builder().kind(HEKind.FUNCTION)
                                .op("sum")
                                .args(Arrays.asList(HQLBuilder.field("saleNum", 2))).direction(Direction.DESC).build())
                        .build())
                .build();

        // Only order is set, so partition stays null. DESC is set on the ordered sum node, not on
        // rank itself.
        System.out.println("\n复杂窗口函数示例:");
        System.out.println("函数名: " + rankFunction.getOp());
        // Reads back the direction of the first order node, DESC.
        System.out.println("排序方向: " + rankFunction.getWindow().getOrder().get(0).getDirection());
    }
}
