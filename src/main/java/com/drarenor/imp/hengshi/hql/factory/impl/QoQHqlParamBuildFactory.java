/*
 * Builds a chart query definition that compares a derived metric's aggregate for the current time
 * period with the previous period. createChartData fills one options object in a fixed order: a
 * group axis for each context dimension, then one growth_rate axis, then a where clause parsed
 * from the metric's filtrate JSON, an ascending sort when dimensions exist, and a limit of 1000.
 * The growth_rate axis holds two aggregates of the derive-source metric's computed column, and
 * each carries its own equality filter on the time dimension. The class is marked deprecated, and
 * supports returns false for every metric.
 */
package com.drarenor.imp.hengshi.hql.factory.impl;

import com.alibaba.fastjson.JSONArray;
import com.drarenor.imp.commons.entity.MetricDefinition;
import com.drarenor.imp.commons.entity.dto.FiltrateValue;
import com.drarenor.imp.commons.entity.vo.MetricInfoVo;
import com.drarenor.imp.hengshi.hql.ChartDataDefinition;
import com.drarenor.imp.hengshi.hql.ChartDataOptions;
import com.drarenor.imp.hengshi.hql.Direction;
import com.drarenor.imp.hengshi.hql.HEKind;
import com.drarenor.imp.hengshi.hql.HENode;
import com.drarenor.imp.hengshi.hql.HsSchema;
import com.drarenor.imp.hengshi.hql.factory.CharDataFacContext;
import com.drarenor.imp.hengshi.hql.factory.ChartDataDefinitionBuildFactory;
import com.drarenor.imp.hengshi.hql.factory.ComputeTypeEnum;
import com.drarenor.imp.hengshi.hql.factory.TimeGranularityQoQEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.springframework.util.CollectionUtils;

@Deprecated
public class QoQHqlParamBuildFactory extends ChartDataDefinitionBuildFactory {
    /**
     * 构建hql参数
     *
     * @param context
     * @return
     */
    @Override
    public ChartDataDefinition createChartData(final CharDataFacContext context) {
        // Dimension axes are appended before the metric axis, so the growth_rate node is always
        // last in the axes list. getDimensions must return a non-null list because both the
        // dimension loop and the sort check read it.
        ChartDataDefinition definition = new ChartDataDefinition();
        ChartDataOptions options = new ChartDataOptions();
        definition.setOptions(options);
        List<HENode> axes = new ArrayList<>();
        //构建维度列
        createDimensionNode(context, axes);
        definition.getOptions().setAppId(context.getAppId());
        // The metric node takes the time dimension and granularity from the metric itself, and the
        // aggregated column and compute type from the metric it derives from.
        HENode metricNode = createQoQMetricNode(context.getMetricInfo(), context.getDeriveSourceMetricInfo());
        axes.add(metricNode);
        //构建hql的where子句
        List<HENode> where = createWhereNode(context);
        definition.getOptions().setWhere(where);
        definition.getOptions().setAppId(context.getAppId());
        // With no dimensions there is no group axis, so no sort is set at all.
        if (!context.getDimensions().isEmpty()){
            HENode sortNode = HENode.builder().kind(HEKind.REFERENCE).op("").direction(Direction.ASC).build();
            definition.getOptions().setSort(Arrays.asList(sortNode));
        }
        definition.getOptions().setAxes(axes);
        definition.getOptions().setLimit(1000);
        return definition;
    }


    @Override
    public HENode createBaseAxes(CharDataFacContext context){
        // Returns null because this builder assembles its metric axis inside createChartData
        // through createQoQMetricNode, not through this hook.
        return null;
    }




    /**
     * 根据上下文信息判断是否支持
     *
     * @param metricInfo 上下文
     * @return
     */
    @Override
    public boolean supports(MetricInfoVo metricInfo) {
        // Returns false unconditionally, whatever metric is passed.
        return false;
    }


    /**
     * Appends to the caller's axes list in place and returns that same list. Each dimension
     * becomes group(field), tagged with the dimension's dataset and a fresh uid, and an empty
     * dimension list adds nothing.
     */
    private List<HENode> createDimensionNode(CharDataFacContext context, List<HENode> axes) {
        List<HsSchema> dimensions = context.getDimensions();
        for (HsSchema dimension : dimensions) {
            HENode dimensionNode = HENode.builder().kind(HEKind.FIELD).op(dimension.getFieldName()).dataset(dimension.getDatasetId()).build();
            HENode axesNode = HENode.builder().kind(HEKind.FUNCTION).op("group").args(Arrays.asList(dimensionNode)).uid(generateUid("")).dataset(dimension.getDatasetId()).build();
            axes.add(axesNode);
        }
        return axes;
    }

    /**
     * 环增长率
     *
     * @param metricInfo               指标
     * @param deriveSourceMetricInfo 指标
     * @return
     */


    private HENode createQoQMetricNode(MetricInfoVo metricInfo, MetricDefinition deriveSourceMetricInfo) {
        // The compute type code maps to a string that becomes the op of both aggregate nodes, so
        // the current and previous periods are aggregated the same way.
        String funtionType = ComputeTypeEnum.getByCode(deriveSourceMetricInfo.getComputedType());
        // The computed column is stored as JSON, and its dataset also tags the final growth_rate
        // node.
        HsSchema computedColumnHs = JSONArray.parseObject(deriveSourceMetricInfo.getComputedColumnHs(), HsSchema.class);
        List<HENode> argsList = new ArrayList<>();
        HsSchema timeDimension = JSONArray.parseObject(metricInfo.getTimeDimensionHs(), HsSchema.class);
        // The granularity enum supplies getType, which wraps both the time field and today() in
        // each filter, and getFuntionType, which applies the shift in the previous-period filter.
        TimeGranularityQoQEnum timeGranularityQoQEnum = TimeGranularityQoQEnum.getByCode(metricInfo.getTimeGranularity());
        //构建当期过滤条件
        argsList.addAll(createCurrentFilterNode(timeDimension, timeGranularityQoQEnum, funtionType, computedColumnHs));
        //构建前期过滤条件
        argsList.addAll(createPreviousFilterNode(timeDimension, timeGranularityQoQEnum, funtionType, computedColumnHs));
        // growth_rate gets exactly two arguments in a fixed order: the current-period aggregate
        // first and the previous-period aggregate second. Swapping the two addAll calls above
        // would swap them.
        return HENode.builder().kind(HEKind.FUNCTION).op("growth_rate").args(argsList).uid(generateUid("")).dataset(computedColumnHs.getDatasetId()).build();
    }


    /**
     * 当期过滤条件构建
     */

    private List<HENode> createCurrentFilterNode(HsSchema timeDimension, TimeGranularityQoQEnum timeGranularityQoQEnum, String funtionType, HsSchema computedColumnHs) {
        // Builds one aggregate over the computed column, filtered by T(timeField) = T(today()),
        // where T is the granularity's getType op.
        List<HENode> filterArgsList = new ArrayList<>();
        HENode timeDimensionNode = HENode.builder().kind(HEKind.FIELD).op(timeDimension.getFieldName()).dataset(timeDimension.getDatasetId()).build();
        HENode filterAxesNode = HENode.builder().kind(HEKind.FUNCTION).op(timeGranularityQoQEnum.getType()).args(Arrays.asList(timeDimensionNode)).build();
        filterArgsList.add(filterAxesNode);
        HENode timeDimensionFilterNode = HENode.builder().kind(HEKind.FUNCTION).op("today").build();
        HENode timeDimensionFilterAres = HENode.builder().kind(HEKind.FUNCTION).op(timeGranularityQoQEnum.getType()).args(Arrays.asList(timeDimensionFilterNode)).build();
        filterArgsList.add(timeDimensionFilterAres);
        HENode filterNode = HENode.builder().kind(HEKind.FUNCTION).op("=").args(filterArgsList).build();
        List<HENode> computedColumnList = new ArrayList<>();
        HENode computedColumnNode = HENode.builder().kind(HEKind.FIELD).op(computedColumnHs.getFieldName()).dataset(computedColumnHs.getDatasetId()).build();
        // The filter sits on the aggregate node rather than on the query, so each growth_rate
        // argument is filtered on its own. The one-element list lets the caller use addAll.
        HENode axesNode = HENode.builder().kind(HEKind.FUNCTION).op(funtionType).args(Arrays.asList(computedColumnNode)).filter(Arrays.asList(filterNode)).build();
        computedColumnList.add(axesNode);
        return computedColumnList;
    }


    /**
     * 前期过滤条件构建
     */

    private List<HENode> createPreviousFilterNode(HsSchema timeDimension, TimeGranularityQoQEnum timeGranularityQoQEnum, String funtionType, HsSchema computedColumnHs) {
        // argsList collects the two operands of the equality, while filterArgsList collects the
        // operands of the shift call. With T for getType and F for getFuntionType, the result is
        // agg(column) filtered by T(timeField) = T(F(T(today()), -1)).
        List<HENode> argsList = new ArrayList<>();
        List<HENode> filterArgsList = new ArrayList<>();
        HENode timeDimensionNode = HENode.builder().kind(HEKind.FIELD).op(timeDimension.getFieldName()).dataset(timeDimension.getDatasetId()).build();
        HENode filterAxesNode = HENode.builder().kind(HEKind.FUNCTION).op(timeGranularityQoQEnum.getType()).args(Arrays.asList(timeDimensionNode)).build();
        argsList.add(filterAxesNode);
        HENode timeDimensionFilterNode = HENode.builder().kind(HEKind.FUNCTION).op("today").build();
        HENode timeDimensionFilterAres = HENode.builder().kind(HEKind.FUNCTION).op(timeGranularityQoQEnum.getType()).args(Arrays.asList(timeDimensionFilterNode)).build();
        filterArgsList.add(timeDimensionFilterAres);
        //前期偏移值为-1
        HENode timeDimensionCalNode = HENode.builder().kind(HEKind.CONSTANT).op(-1).build();
        filterArgsList.add(timeDimensionCalNode);
        // The shift call receives [T(today()), -1], so the shift applies to the already wrapped
        // date before the outer T node wraps it again.
        HENode filterCalNode = HENode.builder().kind(HEKind.FUNCTION).op(timeGranularityQoQEnum.getFuntionType()).args(filterArgsList).build();
        HENode filterArgsNode = HENode.builder().kind(HEKind.FUNCTION).op(timeGranularityQoQEnum.getType()).args(Arrays.asList(filterCalNode)).build();
        argsList.add(filterArgsNode);
        HENode filterNode = HENode.builder().kind(HEKind.FUNCTION).op("=").args(argsList).build();
        List<HENode> computedColumnList = new ArrayList<>();
        // A new field node is built here instead of reusing the current-period one, so the two
        // aggregates share no node instances.
        HENode computedColumnNode = HENode.builder().kind(HEKind.FIELD).op(computedColumnHs.getFieldName()).dataset(computedColumnHs.getDatasetId()).build();
        HENode axesNode = HENode.builder().kind(HEKind.FUNCTION).op(funtionType).args(Arrays.asList(computedColumnNode)).filter(Arrays.asList(filterNode)).build();
        computedColumnList.add(axesNode);
        return computedColumnList;
    }


    /**
     * 复合过滤条件构建
     */

    private List<HENode> createWhereNode(CharDataFacContext context) {
        // Returns an empty list when the filtrate JSON parses to null or an empty list, when every
        // filtrate lacks columns, or when no filtrate has type 0 or 1. Otherwise it returns one
        // and node that wraps every generated condition.
        List<HENode> where = new ArrayList<>();
        String filtrates = context.getMetricInfo().getFiltrates();
        List<FiltrateValue> filterList = JSONArray.parseArray(filtrates, FiltrateValue.class);
        if (CollectionUtils.isEmpty(filterList)) {
            return where;
        }
        List<HENode> whereNodeList = new ArrayList<>();
        for (FiltrateValue filtrateValue : filterList) {
            List<HsSchema> filtrateColumnHs = filtrateValue.getFiltrateColumnHs();
            if (CollectionUtils.isEmpty(filtrateColumnHs)) {
                continue;
            }
            // Type 0 adds in nodes, type 1 adds one range node, and any other type value adds
            // nothing.
            if (0 == filtrateValue.getFiltrateType()) {
                createWhereInNode(filtrateColumnHs, whereNodeList, filtrateValue);
                continue;
            }
            if (1 == filtrateValue.getFiltrateType()) {
                createWhereAndNode(filtrateColumnHs, whereNodeList, filtrateValue);
            }
        }
        if (CollectionUtils.isEmpty(whereNodeList)) {
            return where;
        }
        // The outer and takes its dataset from the first filter that yielded a node.
        HENode whereNode = HENode.builder().kind(HEKind.FUNCTION).op("and").args(whereNodeList).uid(generateUid("")).dataset(whereNodeList.get(0).getDataset()).build();
        where.add(whereNode);
        return where;
    }







    /**
     * in 过滤条件
     */

    private List<HENode> createWhereInNode(List<HsSchema> filtrateColumn, List<HENode> where, FiltrateValue filtrateValue) {
        // Each column gets an in node of its own, [col, v], and every column gets the same
        // filtrate value.
        for (HsSchema column : filtrateColumn) {
            List<HENode> filtrAxes=new ArrayList<>();
            //构造字段
            HENode argsNode = HENode.builder().kind(HEKind.FIELD).op(column.getFieldName()).dataset(column.getDatasetId()).build();
            filtrAxes.add(argsNode);
            //构造过滤值
            HENode argsInNode = HENode.builder().kind(HEKind.CONSTANT).op(filtrateValue.getFiltrateValue()).build();
            filtrAxes.add(argsInNode);          
            // Each in node gets its own uid and the dataset of its column.
            HENode whereNode = HENode.builder().kind(HEKind.FUNCTION).op("in").args(filtrAxes).uid(generateUid("")).dataset(column.getDatasetId()).build();
            where.add(whereNode);
        }
        // Returns the list it was given after appending to it; the caller ignores the return value
        // and reads the list directly.
        return where;
    }

    /**
     * and 过滤条件
     */

    private List<HENode> createWhereAndNode(List<HsSchema> filtrateColumn, List<HENode> where, FiltrateValue filtrateValue) {
        // Builds a single and node per filtrate that holds a >= min check and a <= max check for
        // every column, so columns [a, b] give and(a >= min, a <= max, b >= min, b <= max). The
        // same field node instance is the first argument of both checks for a column.
        List<HENode> filtrAxes=new ArrayList<>();
        for (HsSchema column : filtrateColumn) {
            //构造字段
            HENode argsNode = HENode.builder().kind(HEKind.FIELD).op(column.getFieldName()).dataset(column.getDatasetId()).build();
            //构造取值范围
            //>=范围
            List<HENode> argsMin=new ArrayList<>();
            argsMin.add(argsNode);
            HENode argsMinNode = HENode.builder().kind(HEKind.CONSTANT).op(filtrateValue.getMinValue()).build();
            argsMin.add(argsMinNode); 
            HENode filtrMinNode = HENode.builder().args(argsMin).op(">=").kind(HEKind.FUNCTION).build();
            filtrAxes.add(filtrMinNode);
            //<=范围
            List<HENode> argsMax=new ArrayList<>();
            argsMax.add(argsNode);
            HENode argsMaxNode = HENode.builder().kind(HEKind.CONSTANT).op(filtrateValue.getMaxValue()).build();
            argsMax.add(argsMaxNode); 
            HENode filtrMaxNode = HENode.builder().args(argsMax).op("<=").kind(HEKind.FUNCTION).build();
            filtrAxes.add(filtrMaxNode);          
            
        }
        // The dataset comes from the first column. createWhereNode skips empty column lists, so
        // get(0) always finds an element when called from there.
        HENode whereNode = HENode.builder().kind(HEKind.FUNCTION).op("and").args(filtrAxes).uid(generateUid("")).dataset(filtrateColumn.get(0).getDatasetId()).build();
        where.add(whereNode);
        return where;
    }





    /**
     * 生成请求uid
     *
     * @param metricId
     * @return
     */
    private String generateUid(String metricId) {
        // Strips the dashes from a random UUID, keeps the first 16 of the 32 hex characters, and
        // appends an underscore and the argument's hash code. Every call in this class passes the
        // same argument, so only the random part tells uids apart.
        return "u_" + UUID.randomUUID().toString().replace("-", "").substring(0, 16) + "_" + metricId.hashCode();
    }


}
