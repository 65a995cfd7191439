/*
 * Builds a growth_rate axis for derived metrics whose derive compute type equals
 * DeriveComputedTypeEnum.one, which is what supports checks. createBaseAxes fetches the source
 * metric's axis node twice from the injected manager. It gives one node a filter for the current
 * period and the other a filter for the period shifted by the granularity's offset, then wraps
 * both in a growth_rate node. The private helpers build dimension group axes and a where clause
 * from filtrate JSON in the same node shapes as QoQHqlParamBuildFactory, except that an in
 * filtrate here yields one in node for all its columns.
 */
package com.drarenor.imp.hengshi.hql.factory.impl;

import com.alibaba.fastjson.JSONArray;
import com.drarenor.imp.commons.entity.MetricDefinition;
import com.drarenor.imp.commons.entity.dto.FiltrateValue;
import com.drarenor.imp.commons.entity.vo.MetricInfoVo;
import com.drarenor.imp.commons.enums.metric.DeriveComputedTypeEnum;
import com.drarenor.imp.commons.enums.metricCardEnum.MetricTypeEnum;
import com.drarenor.imp.hengshi.hql.HEKind;
import com.drarenor.imp.hengshi.hql.HENode;
import com.drarenor.imp.hengshi.hql.HsSchema;
import com.drarenor.imp.hengshi.hql.factory.CharDataFacContext;
import com.drarenor.imp.hengshi.hql.factory.ChartDataDefinitionBuildFactory;
import com.drarenor.imp.hengshi.hql.factory.ChartDataDefinitionBuildFactoryManager;
import com.drarenor.imp.hengshi.hql.factory.TimeGranularityYoYEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class YoYHqlParamBuildFactory extends ChartDataDefinitionBuildFactory {


    /**
     * Spring injects the manager, and createBaseAxes asks it for the base metric's node by the
     * source metric id.
     */
    @Autowired
    private ChartDataDefinitionBuildFactoryManager manager;

    /**
     * 根据上下文信息判断是否支持
     *
     * @param metricInfo 上下文
     * @return
     */

    @Override
    public boolean supports(MetricInfoVo metricInfo) {
        // Both conditions must hold: the metric type must equal the derived value, and the derive
        // compute type must equal DeriveComputedTypeEnum.one.
        return MetricTypeEnum.derived.getValue() == metricInfo.getMetricType() && metricInfo.getDeriveComputedType() == DeriveComputedTypeEnum.one.getValue();
    }


    /**
     * 构建维度分组列
     */

    private List<HENode> createDimensionNode(CharDataFacContext context, List<HENode> axes) {
        // Appends one group(field) node per dimension to the caller's list in place, each with the
        // dimension's dataset and a fresh uid, and returns that same list. An empty dimension list
        // adds nothing.
        List<HsSchema> dimensions = context.getDimensions();
        for (HsSchema dimension : dimensions) {
            HENode dimensionNode = HENode.builder().kind(HEKind.FIELD).op(dimension.getFieldName()).dataset(dimension.getDatasetId()).build();
            HENode axesNode = HENode.builder().kind(HEKind.FUNCTION).op("group").args(Arrays.asList(dimensionNode)).uid(generateUid("")).dataset(dimension.getDatasetId()).build();
            axes.add(axesNode);
        }
        return axes;
    }

    @Override
    public HENode createBaseAxes(CharDataFacContext context) {
        // 构建同比指标
        MetricInfoVo metricInfo = context.getMetricInfo();
        MetricDefinition deriveSourceMetricInfo = context.getDeriveSourceMetricInfo();
        // The computed column JSON is parsed here only for its dataset id, which tags the
        // growth_rate node; the aggregate itself comes from the manager's node.
        HsSchema computedColumnHs = JSONArray.parseObject(deriveSourceMetricInfo.getComputedColumnHs(), HsSchema.class);
        List<HENode> argsList = new ArrayList<>();
        HsSchema timeDimension = JSONArray.parseObject(metricInfo.getTimeDimensionHs(), HsSchema.class);
        //获取基指标,构建基指标Axes
        HENode node = manager.getNode(context.getDeriveSourceMetricInfo().getMetricId());
        // The granularity enum supplies getType, which wraps the time field and today(),
        // getFuntionType, which applies the shift, and getOffset, which gives the amount of the
        // shift.
        TimeGranularityYoYEnum timeGranularityYoYEnum = TimeGranularityYoYEnum.getByCode(metricInfo.getTimeGranularity());
        //构建当期过滤条件
        argsList.addAll(createCurrentFilterNode(timeDimension, timeGranularityYoYEnum, node));
        //构建滞后期过滤条件
        argsList.addAll(createPreviousFilterNode(timeDimension, timeGranularityYoYEnum, manager.getNode(deriveSourceMetricInfo.getMetricId())));
        // The arguments stay in the order current first and previous second, matching the two
        // addAll calls above.
        return HENode.builder().kind(HEKind.FUNCTION).op("growth_rate").args(argsList).uid(generateUid("")).dataset(computedColumnHs.getDatasetId()).build();
    }


    /**
     * 当期过滤条件构建
     */

    private List<HENode> createCurrentFilterNode(HsSchema timeDimension, TimeGranularityYoYEnum timeGranularityYoYEnum, HENode axesNode) {

        // With T for getType, the current-period filter is T(timeField) = T(today()).
        List<HENode> filterArgsList = new ArrayList<>();
        HENode timeDimensionNode = HENode.builder().kind(HEKind.FIELD).op(timeDimension.getFieldName()).dataset(timeDimension.getDatasetId()).build();
        HENode filterAxesNode = HENode.builder().kind(HEKind.FUNCTION).op(timeGranularityYoYEnum.getType()).args(Arrays.asList(timeDimensionNode)).build();
        filterArgsList.add(filterAxesNode);
        HENode timeDimensionFilterNode = HENode.builder().kind(HEKind.FUNCTION).op("today").build();
        HENode timeDimensionFilterAres = HENode.builder().kind(HEKind.FUNCTION).op(timeGranularityYoYEnum.getType()).args(Arrays.asList(timeDimensionFilterNode)).build();
        filterArgsList.add(timeDimensionFilterAres);
        HENode filterNode = HENode.builder().kind(HEKind.FUNCTION).op("=").args(filterArgsList).build();
        List<HENode> computedColumnList = new ArrayList<>();
        // This sets the filter on the given node in place, so createPreviousFilterNode is given a
        // node of its own from the manager and the two growth_rate arguments keep their filters.
        axesNode.setFilter(Arrays.asList(filterNode));
        computedColumnList.add(axesNode);
        return computedColumnList;
    }


    /**
     * 前期过滤条件构建
     */

    private List<HENode> createPreviousFilterNode(HsSchema timeDimension, TimeGranularityYoYEnum timeGranularityYoYEnum, HENode axesNode) {

        // The filter is T(timeField) = T(F(T(today()), offset)), with F for getFuntionType and the
        // offset taken from the enum, so the size of the shift depends on the granularity and is
        // not fixed.
        List<HENode> argsList = new ArrayList<>();
        List<HENode> filterArgsList = new ArrayList<>();
        HENode timeDimensionNode = HENode.builder().kind(HEKind.FIELD).op(timeDimension.getFieldName()).dataset(timeDimension.getDatasetId()).build();
        HENode filterAxesNode = HENode.builder().kind(HEKind.FUNCTION).op(timeGranularityYoYEnum.getType()).args(Arrays.asList(timeDimensionNode)).build();
        argsList.add(filterAxesNode);
        HENode timeDimensionFilterNode = HENode.builder().kind(HEKind.FUNCTION).op("today").build();
        HENode timeDimensionFilterAres = HENode.builder().kind(HEKind.FUNCTION).op(timeGranularityYoYEnum.getType()).args(Arrays.asList(timeDimensionFilterNode)).build();
        filterArgsList.add(timeDimensionFilterAres);
        HENode timeDimensionCalNode = HENode.builder().kind(HEKind.CONSTANT).op(timeGranularityYoYEnum.getOffset()).build();
        filterArgsList.add(timeDimensionCalNode);
        HENode filterCalNode = HENode.builder().kind(HEKind.FUNCTION).op(timeGranularityYoYEnum.getFuntionType()).args(filterArgsList).build();
        HENode filterArgsNode = HENode.builder().kind(HEKind.FUNCTION).op(timeGranularityYoYEnum.getType()).args(Arrays.asList(filterCalNode)).build();
        argsList.add(filterArgsNode);
        HENode filterNode = HENode.builder().kind(HEKind.FUNCTION).op("=").args(argsList).build();
        List<HENode> computedColumnList = new ArrayList<>();
        // setFilter replaces whatever filter list the node already had, so any filter that came
        // with the manager's node is dropped.
        axesNode.setFilter(Arrays.asList(filterNode));
        computedColumnList.add(axesNode);
        return computedColumnList;
    }







    /**
     * 复合过滤条件构建
     */

    private List<HENode> createWhereNode(CharDataFacContext context) {
        // Null or empty filtrate JSON, filtrates without columns, and types other than 0 or 1 all
        // add nothing. If nothing was added, an empty list is returned; otherwise one and node
        // wraps all conditions.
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
        // The outer and's dataset is read from the first column of the first parsed filtrate,
        // whether or not that filtrate produced a node.
        HENode whereNode = HENode.builder().kind(HEKind.FUNCTION).op("and").args(whereNodeList).uid(generateUid("")).dataset(filterList.get(0).getFiltrateColumnHs().get(0).getDatasetId()).build();
        where.add(whereNode);
        return where;
    }




 

    /**
     * in 过滤条件
     */

    private List<HENode> createWhereInNode(List<HsSchema> filtrateColumn, List<HENode> where, FiltrateValue filtrateValue) {
        // All columns of the filtrate go into one in node, with a flat argument list that
        // alternates field and value, so columns [a, b] with value v give in(a, v, b, v).
        List<HENode> filtrAxes=new ArrayList<>();
        for (HsSchema column : filtrateColumn) {
            //构造字段
            HENode argsNode = HENode.builder().kind(HEKind.FIELD).op(column.getFieldName()).dataset(column.getDatasetId()).build();
            filtrAxes.add(argsNode);
            //构造过滤值
            HENode argsInNode = HENode.builder().kind(HEKind.CONSTANT).op(filtrateValue.getFiltrateValue()).build();
            filtrAxes.add(argsInNode);          
        }
        // The in node takes the first column's dataset. The caller skips empty column lists, so
        // get(0) has an element.
        HENode whereNode = HENode.builder().kind(HEKind.FUNCTION).op("in").args(filtrAxes).uid(generateUid("")).dataset(filtrateColumn.get(0).getDatasetId()).build();
        where.add(whereNode);
        return where;
    }

    /**
     * and 过滤条件
     */

    private List<HENode> createWhereAndNode(List<HsSchema> filtrateColumn, List<HENode> where, FiltrateValue filtrateValue) {
        // Builds one and node per filtrate with a >= min and <= max pair for each column, where
        // both checks share the field node instance. Columns [a, b] give and(a >= min, a <= max, b
        // >= min, b <= max).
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
        // Keeps the first 16 of the 32 hex characters of a dash-free random UUID and appends the
        // argument's hash code. The argument is the same at every call here, so only the random
        // part distinguishes uids.
        return "u_" + UUID.randomUUID().toString().replace("-", "").substring(0, 16) + "_" + metricId.hashCode();
    }


}
