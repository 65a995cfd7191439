/*
 * MyBatis mapper for metric definitions. Beyond BaseMapper CRUD, it looks metrics up by id, name
 * or code within a tenant, bumps execution and visit counters, updates by metric id, and lists
 * metrics by status. It also gathers what basic, derived and composite metrics need for
 * computation or display, including dimension and field names. Several lookups return a bare Map
 * of column label to value instead of an entity, so callers read those results by column name.
 */
package com.drarenor.imp.commons.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarenor.imp.commons.entity.MetricDefinition;
import com.drarenor.imp.commons.entity.dto.MetricSelectDto;
import com.drarenor.imp.commons.entity.vo.DefineField;
import com.drarenor.imp.commons.entity.vo.MetricDefineLogVo;
import com.drarenor.imp.commons.entity.vo.MetricDefinitionVo;
import com.drarenor.imp.commons.entity.vo.MetricInfoVo;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.ibatis.annotations.MapKey;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 指标定义
 */
@Mapper
public interface IMetricDefinitionMapper extends BaseMapper<MetricDefinition> {

    /**
     * Returns a list, so several rows matching the code or the name come back without error,
     * unlike the single-row selectByMetricId below.
     */
    List<MetricDefinition> selectByNameOrCode(@Param("metricCode") String metricCode, @Param("metricName") String metricName, @Param("tenantSid") Long tenantSid);

    MetricDefinition selectByMetricId(@Param("metricId") Long metricId);

    /**
     * Takes only metricId, so any change to the execution count is worked out inside the
     * statement. The visit count below, by contrast, is supplied by the caller.
     */
    void updateExcuteAmountByMetricId(@Param("metricId") Long metricId);

    void updateVisitAmountByMetricId(@Param("visitAmount") Integer visitAmount, @Param("metricId") Long metricId);

    void updateByMetricId(@Param("metricDefinition") MetricDefinition metricDefinition);


    List<MetricDefinitionVo> selectByStatus(@Param("metricSelectDto")MetricSelectDto metricSelectDto, @Param("tenantSid") Long tenantSid);

    List<MetricDefinitionVo> selectMetricsCanBeDerivedByStatus(@Param("tenantSid") Long tenantSid);

    /**
     * metricIdList is a Set, so duplicate metric ids are dropped before binding.
     */
    public List<MetricDefinitionVo> selectDimensionByMetricId(@Param("metricIdList")Set<Long> metricIdList);


    public Map<String, Object> queryBasicMetricRequired(String metricCode, String metricName, Integer calculateId);

    public Map<String, Object> queryBasicMetricRequiredExcuteComputed(String metricCode, Integer calculateId);

    public String queryFieldNameByCode(String field);

    public Map<String,Object> queryDeriveMetricRequired(@Param("deriveSource") Long deriveSource, @Param("measureId") Integer measureId, @Param("timeDimension") String timeDimension, @Param("dimensions") List<String> dimensions);

    public String queryCompositeMetricRequired(@Param("measureId") Integer measureId);

    public Map<String, Object> queryBasicMetricRequiredByMetricId(@Param("metricId") Long metricId);

    public Map<String, Object> queryDeriveMetricRequiredByMetricId(@Param("metricId") Long metricId);

    /**
     * Returns one String, so if several dimension names apply, the statement itself must combine
     * them into that single value; the same holds for the two String-returning lookups below.
     */
    String queryDimensionsNameList(@Param("metricId") Long metricId);

    String queryFieldNameByCodeList(@Param("dimensions") List<String> dimensions);

    String queryBasicMetricFieldById(@Param("deriveSourceId") Long deriveSourceId);

    /**
     * Takes a list of ids yet returns one String, so the statement must reduce them to a single
     * value.
     */
    String queryCompositeMetricRelationId(@Param("incidence") List<Long> incidence);

    /**
     * 查询维度列表
     * @param dimensions
     * @return
     */
    public List<DefineField> queryDimensionFields(@Param("dimensions")List<String> dimensions);

    /**
     * 查询派生指标定义
     * @param metricId
     * @return
     */
    MetricInfoVo queryDeriveMetricDefinition(@Param("metricId") Long metricId);

    /**
     * 动态查询表数据
     * @param tabName
     * @return
     */
    List<Map<String,Object>> queryExcelData(String tabName);

    MetricInfoVo selectMetricInfoByMetricId(@Param("metricId") Long metricId);

    /**
     * 查询指标快照信息
     * @param metricId
     * @return
     */
    Map<String,Object> queryMetricSnapInfo(@Param("metricId") Long metricId);

    /**
     * 查询维度名称列表
     * @param dimensionCodes
     * @return
     */
    List<Map<String,String>> querySnapDims(List<String> dimensionCodes);

    /**
     * The definition is bound as dto, so the statement reads its fields as dto.property.
     */
    void updateOwnerMetricId(@Param("dto")MetricDefinition metricDefinition);

    @MapKey("field")
    Map<String, Map<String, String>> queryFields(List<String> fields);


    /**
     * 根据指标id查询指标定义
     * @param metricId
     * @return
     */
    MetricDefineLogVo queryMetricByMetricId(@Param("metricId") Long metricId);

    /**
     * 根据模型的code查询模型的名字
     * @param modelCode
     * @return modelName
     */
    String  queryModelNameByCode(String modelCode);

    /**
     * 根据字段的名字查询字段的类型
     * @param fieldName
     * @return
     */
    int queryDimensionTypeByFieldName(String fieldName);

}
