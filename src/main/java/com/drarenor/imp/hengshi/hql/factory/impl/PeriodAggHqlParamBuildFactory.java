/*
 * Assembles a complete chart data definition for a periodic aggregate. It holds one sum, avg, max
 * or min node over the source metric's computed column and optional group nodes per dimension. Its
 * where list starts with a formula that limits the time field to the current calendar period up to
 * the start of tomorrow, followed by any min/max or value filters. Unlike the other factories it
 * overrides createChartData and feeds ChartDataDefinitionBuilder directly, taking the limit from
 * the context. Its supports method returns false, so that check never selects it.
 */
package com.drarenor.imp.hengshi.hql.factory.impl;

import com.alibaba.fastjson.JSONArray;
import com.drarenor.imp.commons.entity.MetricDefinition;
import com.drarenor.imp.commons.entity.dto.FiltrateValue;
import com.drarenor.imp.commons.entity.vo.MetricInfoVo;
import com.drarenor.imp.commons.exceptions.BusinessException;
import com.drarenor.imp.hengshi.hql.ChartDataDefinition;
import com.drarenor.imp.hengshi.hql.ChartDataDefinitionBuilder;
import com.drarenor.imp.hengshi.hql.HEKind;
import com.drarenor.imp.hengshi.hql.HENode;
import com.drarenor.imp.hengshi.hql.HsSchema;
import com.drarenor.imp.hengshi.hql.factory.CharDataFacContext;
import com.drarenor.imp.hengshi.hql.factory.ChartDataDefinitionBuildFactory;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 周期性汇总指标
 */
@Deprecated
public class PeriodAggHqlParamBuildFactory extends ChartDataDefinitionBuildFactory {

    @Override
    public ChartDataDefinition createChartData(CharDataFacContext context) {
        // The aggregate reads its column from the derive-source metric in the context, so that
        // metric must be set.
        HENode compute = generateComputeHENode(context.getMetricInfo(), context.getDeriveSourceMetricInfo());

        List<HENode> list = new ArrayList<>();
        list.add(compute);
        // The compute node goes first, and each dimension then adds one group(field) node in the
        // order of context.getDimensions().
        if (!CollectionUtils.isEmpty(context.getDimensions())) {
            for (HsSchema hsSchema : context.getDimensions()) {
                list.add(generateDimensionHENode(context.getMetricInfo(), hsSchema));
            }
        }
        HENode[] axes = list.toArray(new HENode[0]);

        ChartDataDefinitionBuilder chartDataDefinitionBuilder = ChartDataDefinitionBuilder.create();
        // Without dimensions only the compute node becomes the axis; with them the whole list is
        // passed as varargs.
        if (CollectionUtils.isEmpty(context.getDimensions())) {
            chartDataDefinitionBuilder.axes(compute);
        } else {
            chartDataDefinitionBuilder.axes(axes);
        }
        List<HENode> where = new ArrayList<>();
        // The time window is always the first condition; filter conditions are added only when the
        // filtrates text is non-empty.
        HENode timeWhere = generateTimeWhereHENode(context.getMetricInfo());
        where.add(timeWhere);
        if (!StringUtils.isEmpty(context.getMetricInfo().getFiltrates())) {
            where.addAll(generateWhereHENode(context.getMetricInfo()));
        }

        chartDataDefinitionBuilder.where(where.toArray(new HENode[0]))
                .limit(context.getLimit())
                .build();
        return chartDataDefinitionBuilder.build();
    }

    @Override
    public HENode createBaseAxes(CharDataFacContext context) {
        return null;
    }

    @Override
    public boolean supports(MetricInfoVo metricInfo) {
        return false;
    }

    private HENode generateTimeDimensionHENode(MetricInfoVo metric) {
        HENode args = HENode.builder()
                .op(metric.getTimeDimension())
                .dataset(metric.getSourceId())
                .kind(HEKind.FIELD)
                .build();

        return HENode.builder().uid(metric.getMetricId().toString())
                .kind(HEKind.FUNCTION)
                .op("group")
                .dataset(metric.getSourceId())
                .args(args)
                .build();
    }

    private HENode generateComputeHENode(MetricInfoVo metric, MetricDefinition sourceMetric) {
        String op = "";
        // Derive compute codes 4 to 7 map to sum, avg, max and min; any other code leaves op
        // empty.
        switch (metric.getDeriveComputedType()) {
            case 4:
                op = "sum";
                break;
            case 5:
                op = "avg";
                break;
            case 6:
                op = "max";
                break;
            case 7:
                op = "min";
                break;
        }
        HsSchema computedColumnHs = JSONArray.parseObject(sourceMetric.getComputedColumnHs(), HsSchema.class);

        // The field node's dataset comes from the source metric's column, while the aggregate node
        // uses this metric's source id.
        HENode args = HENode.builder()
                .op(getHSColumn(computedColumnHs))
                .dataset(computedColumnHs.getDatasetId())
                .kind(HEKind.FIELD)
                .build();

        return HENode.builder().uid(metric.getMetricId().toString())
                .kind(HEKind.FUNCTION)
                .op(op)
                .dataset(metric.getSourceId())
                .args(args)
                .build();
    }

    private HENode generateTimeWhereHENode(MetricInfoVo metric) {
        String expressionTemplate = "{timeField} >= '{startTime}' and {timeField} < '{endTime}'";
        // The window ends at 00:00 tomorrow and excludes that instant, so it covers every time up
        // to the end of today.
        LocalDateTime endTime = LocalDate.now().plusDays(1L).atStartOfDay();
        LocalDateTime startTime;
        // Codes 1 to 5 are year, quarter, month, week and day, and each start is 00:00 on the
        // first day of that period; any other code throws BusinessException. For code 3 the window
        // runs from 00:00 on the first of this month to 00:00 tomorrow.
        switch (metric.getTimeGranularity()) {
            case 1:
                //年
                startTime = getYearStart(LocalDate.now()).atStartOfDay();
                break;
            case 2:
                //季度
                startTime = getQuarterStart(LocalDate.now()).atStartOfDay();
                break;
            case 3:
                //月
                startTime = getMonthStart(LocalDate.now()).atStartOfDay();
                break;
            case 4:
                //周
                startTime = getWeekStart(LocalDate.now()).atStartOfDay();
                break;
            case 5:
                //日
                startTime = LocalDate.now().atStartOfDay();
                break;
            default:
                throw new BusinessException("timeGranularity is not support");
        }
        // String.replace substitutes every occurrence, so both {timeField} slots receive the same
        // column text.
        String expression = expressionTemplate.replace("{timeField}", getFormulaColumnName(metric.getTimeDimension()))
                .replace("{startTime}", convertTime(startTime))
                .replace("{endTime}", convertTime(endTime));

        return HENode.builder().kind(HEKind.FORMULA).uid(metric.getMetricId().toString())
                .dataset(metric.getSourceId())
                .op(expression)
                .build();
    }

    private List<HENode> generateWhereHENode(MetricInfoVo metric) {
        List<HENode> whereNodeList = new ArrayList<>();
        String filtrates = metric.getFiltrates();
        List<FiltrateValue> filterList = JSONArray.parseArray(filtrates, FiltrateValue.class);

        // Each filter of type 0 yields one in node and each filter of type 1 one min/max and-node;
        // other types add nothing.
        for (FiltrateValue filtrateValue : filterList) {
            if (0 == filtrateValue.getFiltrateType()) {
                whereNodeList.add(
                        generateWhereInNode(metric, filtrateValue)
                );
            } else if (1 == filtrateValue.getFiltrateType()) {
                whereNodeList.add(
                        generateWhereAndNode(metric, filtrateValue)
                );
            }
        }
        return whereNodeList;
    }

    /**
     * Returns and(field >= min, field <= max) with one field node shared by both comparisons; only
     * the and-node carries the metric's dataset, and no node here gets a uid.
     */
    private HENode generateWhereAndNode(MetricInfoVo metric, FiltrateValue filtrateValue) {
        // Only the first filter column is used. Its field is resolved by getHSColumn.
        HENode field = HENode.builder()
                .op(getHSColumn(
                        filtrateValue
                                .getFiltrateColumn().get(0)
                                .getField())
                )
                .kind(HEKind.FIELD)
                .dataset(metric.getSourceId())
                .build();
        HENode begin = HENode.builder()
                .kind(HEKind.FUNCTION)
                .op(">=")
                .args(field,
                        HENode.builder()
                                .kind(HEKind.CONSTANT)
                                .op(filtrateValue.getMinValue())
                                .build()
                )
                .build();
        HENode end = HENode.builder()
                .kind(HEKind.FUNCTION)
                .op("<=")
                .args(field,
                        HENode.builder()
                                .kind(HEKind.CONSTANT)
                                .op(filtrateValue.getMaxValue())
                                .build()
                )
                .build();

        return HENode.builder()
                .kind(HEKind.FUNCTION)
                .op("and")
                .args(begin, end)
                .dataset(metric.getSourceId())
                .build();
    }

    /**
     * Builds in(field, value) from the first filter column and the filter value; the field name is
     * the text after the first '+' in that column's field string.
     */
    private HENode generateWhereInNode(MetricInfoVo metric, FiltrateValue filtrateValue) {
        HENode field = HENode.builder()
                .op(getHSColumn(
                        filtrateValue.
                                getFiltrateColumn().get(0)
                                .getField())
                )
                .kind(HEKind.FIELD)
                .dataset(metric.getSourceId())
                .build();
        HENode constant = HENode.builder()
                .kind(HEKind.CONSTANT)
                .op(filtrateValue.getFiltrateValue())
                .build();
        return HENode.builder()
                .kind(HEKind.FUNCTION)
                .op("in")
                .args(field, constant)
                .dataset(metric.getSourceId())
                .build();
    }

    /**
     * Groups by one dimension field, and both nodes use the dimension's own dataset rather than
     * the metric's source id.
     */
    private HENode generateDimensionHENode(MetricInfoVo metric, HsSchema hsSchema) {
        HENode args = HENode.builder()
                .op(hsSchema.getFieldName())
                .dataset(hsSchema.getDatasetId())
                .kind(HEKind.FIELD)
                .build();

        return HENode.builder().uid(metric.getMetricId().toString())
                .kind(HEKind.FUNCTION)
                .op("group")
                .dataset(hsSchema.getDatasetId())
                .args(args)
                .build();
    }


    private LocalDate getYearStart(LocalDate date) {
        return date.withDayOfYear(1);
    }

    private LocalDate getMonthStart(LocalDate date) {
        return date.withDayOfMonth(1);
    }

    /**
     * Integer division maps a month to the first month of its quarter: August, month 8, gives
     * (8-1)/3*3+1 = 7, so the result is the first of July.
     */
    public static LocalDate getQuarterStart(LocalDate date) {
        // 季度首月：1、4、7、10 月
        return date.withMonth((date.getMonthValue() - 1) / 3 * 3 + 1)
                .with(TemporalAdjusters.firstDayOfMonth());
    }

    /**
     * Weeks start on Monday, and a Monday date maps to itself.
     */
    private LocalDate getWeekStart(LocalDate date) {
        return date.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
    }

    private String getFormulaColumnName(String columnName) {
        return "";
    }

    private String getHSColumn(HsSchema column) {
        return column.getFieldName();
    }

    /**
     * Returns the second part after splitting on '+': "x+y" gives "y" and "a+b+c" gives "b". Text
     * without '+' splits into one element, so index 1 throws ArrayIndexOutOfBoundsException.
     */
    private String getHSColumn(String columnName) {
        return columnName.split("\\+")[1];
    }

    /**
     * Every time passed here is at the start of a day, so the time part prints as 00:00:00.
     */
    private String convertTime(LocalDateTime time) {
        return time.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
