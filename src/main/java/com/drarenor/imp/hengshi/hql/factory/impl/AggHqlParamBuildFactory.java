/*
 * Builds the query-node pieces of a chart definition for metrics whose type equals
 * MetricTypeEnum.derive. It produces one aggregate or formula node over the metric's computed
 * column, one group node per requested dimension, an ascending sort when dimensions exist, and at
 * most one combined filter node. Each piece reads the shared CharDataFacContext and parses the
 * metric's JSON-encoded column, time-dimension and filter settings with fastjson. A dimension
 * whose field name matches the configured time dimension is bucketed by the granularity function
 * before it is grouped.
 */
package com.drarenor.imp.hengshi.hql.factory.impl;

import com.alibaba.fastjson.JSONArray;
import com.drarenor.imp.commons.entity.dto.FiltrateValue;
import com.drarenor.imp.commons.entity.vo.MetricInfoVo;
import com.drarenor.imp.commons.enums.metricCardEnum.MetricTypeEnum;
import com.drarenor.imp.hengshi.hql.Direction;
import com.drarenor.imp.hengshi.hql.HEKind;
import com.drarenor.imp.hengshi.hql.HENode;
import com.drarenor.imp.hengshi.hql.HsSchema;
import com.drarenor.imp.hengshi.hql.factory.CharDataFacContext;
import com.drarenor.imp.hengshi.hql.factory.ChartDataDefinitionBuildFactory;
import com.drarenor.imp.hengshi.hql.factory.ComputeTypeEnum;
import com.drarenor.imp.hengshi.hql.factory.TimeDimensionGranularityEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Component
public class AggHqlParamBuildFactory extends ChartDataDefinitionBuildFactory {



    /**
     * Returns a one-element list with an ascending REFERENCE node and an empty op when the context
     * has dimensions, and an empty list otherwise; the one-element list comes from Arrays.asList
     * and is fixed-size.
     */
    public List<HENode> createSort(CharDataFacContext context) {
        List<HENode> result = new ArrayList<>();
        if(!CollectionUtils.isEmpty(context.getDimensions())){
            HENode sortNode = HENode.builder().kind(HEKind.REFERENCE).op("").direction(Direction.ASC).build();
            result =Arrays.asList(sortNode) ;
        }
        return result;
    }

    @Override
    public List<HENode> createDimensionAxes(CharDataFacContext context) {
        List<HENode> axes=new ArrayList<>();
        // 是否有日期格式分隔
        HsSchema timeDimension = JSONArray.parseObject(context.getMetricInfo().getTimeDimensionHs(), HsSchema.class);
        // Starts as an empty string rather than null, so the equals call in the loop can still run
        // when no time dimension, or one without a field name, is configured.
        String fieldName="";
        if(Objects.nonNull(timeDimension)&&!StringUtils.isEmpty(timeDimension.getFieldName())){
            fieldName=timeDimension.getFieldName();
        }
        if(!CollectionUtils.isEmpty(context.getDimensions())){
            for(HsSchema dimension:context.getDimensions()){
                HENode dimensionNode = HENode.builder().kind(HEKind.FIELD).op(dimension.getFieldName()).dataset(dimension.getDatasetId()).build();
                if(fieldName.equals(dimension.getFieldName())){
                    // Maps the metric's granularity code to a function name, so the axis becomes
                    // group(fn(field)) and the time field is grouped per period rather than per
                    // raw value.
                    String funtionType = TimeDimensionGranularityEnum.getByCode(context.getMetricInfo().getTimeDimensionGranularity());
                    HENode timeDimensionNode = HENode.builder().kind(HEKind.FUNCTION).op(funtionType).dataset(dimension.getDatasetId()).args(Arrays.asList(dimensionNode)).build();
                    HENode axesNode = HENode.builder().kind(HEKind.FUNCTION).op("group").args(Arrays.asList(timeDimensionNode)).uid(generateUid("")).dataset(dimension.getDatasetId()).build();
                    axes.add(axesNode);
                }
                else {
                    HENode axesNode = HENode.builder().kind(HEKind.FUNCTION).op("group").args(Arrays.asList(dimensionNode)).uid(generateUid("")).dataset(dimension.getDatasetId()).build();
                    axes.add(axesNode);
                }
            }
        }

        return axes;
    }

    @Override
    public HENode createBaseAxes(CharDataFacContext context) {
        MetricInfoVo metricInfo = context.getMetricInfo();

        // The compute type code picks the aggregate function name, or the marker CUSTOM for a
        // free-form formula.
        String funtionType = ComputeTypeEnum.getByCode(metricInfo.getComputedType());
        // Both branches below dereference this parsed column, so the metric's computed-column JSON
        // has to parse to an object.
        HsSchema computedColumnHs= JSONArray.parseObject(metricInfo.getComputedColumnHs(), HsSchema.class);

        //如过是自定义
        if("CUSTOM".equals(funtionType)){
            // Square-bracket references become braces, so [a]/[b] turns into {a}/{b}; the formula
            // node carries this text as its op and has no args.
            String op = metricInfo.getComputedFunction().replace("[", "{").replace("]", "}");

            return  HENode.builder().kind(HEKind.FORMULA).op(op).uid(generateUid("")).dataset(computedColumnHs.getDatasetId()).build();
        }

        HENode fieldNode = HENode.builder().kind(HEKind.FIELD).op(computedColumnHs.getFieldName()).dataset(computedColumnHs.getDatasetId()).build();
        // Non-custom metrics become fn(field), and the field node and the function node both use
        // the computed column's dataset.
        return HENode.builder().kind(HEKind.FUNCTION).op(funtionType).args(Arrays.asList(fieldNode)).uid(generateUid("")).dataset(computedColumnHs.getDatasetId()).build();
    }

    /**
     * Returns an empty list when there are no filters or none of them yields a node; otherwise it
     * returns a list with exactly one and-node that wraps every condition produced.
     */
    public List<HENode> createWhere(CharDataFacContext context) {

        List<HENode>where=new ArrayList<>();
        String filtrates = context.getMetricInfo().getFiltrates();
        List<FiltrateValue> filterList = JSONArray.parseArray(filtrates, FiltrateValue.class);
        if (CollectionUtils.isEmpty(filterList)){
            return where;
        }
        List<HENode> whereNodeList = new ArrayList<>();
        for (FiltrateValue filtrateValue : filterList) {
            // Filters without columns are skipped, which also keeps createWhereAndNode from
            // reading the first element of an empty list.
            List<HsSchema> filtrateColumnHs = filtrateValue.getFiltrateColumnHs();
            if(CollectionUtils.isEmpty(filtrateColumnHs)){
                continue;
            }
            // Type 0 is a value match and type 1 is a min/max range; any other type code adds
            // nothing.
            if (0==filtrateValue.getFiltrateType()){
                createWhereInNode(filtrateColumnHs,whereNodeList,filtrateValue);
            }
            else if(1 == filtrateValue.getFiltrateType()){
                createWhereAndNode(filtrateColumnHs,whereNodeList,filtrateValue);
            }
        }
        if (CollectionUtils.isEmpty(whereNodeList)){
            return where;
        }
        // The dataset is taken from the first filter that yielded a node.
        HENode whereNode = HENode.builder().kind(HEKind.FUNCTION).op("and").args(whereNodeList).uid(generateUid("")).dataset(whereNodeList.get(0).getDataset()).build();
        where.add(whereNode);
        return where;
    }


    /**
     * Appends one "in" node per column to where: the column's field followed by the filter value,
     * the same for every column.
     */
    private List<HENode> createWhereInNode(List<HsSchema> filtrateColumn,List<HENode>where,FiltrateValue filtrateValue){
        for(HsSchema column:filtrateColumn){
            List<HENode> filtrAxes=new ArrayList<>();
            HENode argsNode = HENode.builder().kind(HEKind.FIELD).op(column.getFieldName()).dataset(column.getDatasetId()).build();
            filtrAxes.add(argsNode);
            HENode argsInNode = HENode.builder().kind(HEKind.CONSTANT).op(filtrateValue.getFiltrateValue()).build();
            filtrAxes.add(argsInNode);
            HENode whereNode = HENode.builder().kind(HEKind.FUNCTION).op("in").args(filtrAxes).uid(generateUid("")).dataset(column.getDatasetId()).build();
            where.add(whereNode);
        }
        return where;
    }

    /**
     * Adds one and-node for the whole filter, holding a >= min and a <= max condition for each
     * column, all flattened side by side; each column's pair shares one field node. Two columns a
     * and b give and(a>=min, a<=max, b>=min, b<=max), with the same bounds on both. The dataset
     * comes from the first column, which createWhere guarantees exists.
     */
    private  List<HENode> createWhereAndNode(List<HsSchema> filtrateColumn,List<HENode>where,FiltrateValue filtrateValue){
        List<HENode> filtrAxes=new ArrayList<>();
        for(HsSchema column:filtrateColumn){
            HENode argsNode = HENode.builder().kind(HEKind.FIELD).op(column.getFieldName()).dataset(column.getDatasetId()).build();
            List<HENode> argsMin=new ArrayList<>();
            argsMin.add(argsNode);
            HENode argsMinNode = HENode.builder().kind(HEKind.CONSTANT).op(filtrateValue.getMinValue()).build();
            argsMin.add(argsMinNode);
            // The inner comparison nodes get no uid or dataset; only the enclosing and-node
            // carries them.
            HENode filtrMinNode = HENode.builder().args(argsMin).op(">=").kind(HEKind.FUNCTION).build();
            filtrAxes.add(filtrMinNode);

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

    @Override
    public boolean supports(MetricInfoVo metricInfo) {
        // Selects this factory when the metric's type value equals the derive constant.
        return MetricTypeEnum.derive.getValue() == metricInfo.getMetricType();    }

    /**
     * Builds u_, then the first 16 hex digits of a random UUID with its dashes removed, then _,
     * then the hash code of metricId. Every call here passes the same argument, so the random part
     * is what tells the nodes apart.
     */
    private String generateUid(String metricId){
        return  "u_" + UUID.randomUUID().toString().replace("-", "").substring(0, 16)
                + "_" + metricId.hashCode();
    }


    private String getFieldUid(String fieldName){
        return  "u_" +fieldName.hashCode();
    }

}
