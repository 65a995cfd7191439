/*
 * Holds the queries and updates behind metric management: reading a metric's basic definition and
 * detail, changing its status and owner, listing released versions and change logs, loading a
 * version snapshot and deleting a metric. It extends no BaseMapper, so it offers only the
 * statements declared below. Most calls take either a metricId and tenantSid pair or a
 * MetricBasicDefinitionDto bound as dto.
 */
package com.drarenor.imp.commons.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.drarenor.imp.commons.entity.dto.MetricBasicDefinitionDto;
import com.drarenor.imp.commons.entity.vo.MetricBasicDefinitionVo;
import com.drarenor.imp.commons.entity.vo.MetricCalculationLogicVo;
import com.drarenor.imp.commons.entity.vo.MetricDetailVo;
import com.drarenor.imp.commons.entity.vo.MetricLogVo;
import com.drarenor.imp.commons.entity.vo.MetricVersionVo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 指标管理页 Mapper 接口
 * </p>
 */
@Mapper
public interface IMetricManageMapper{
    MetricBasicDefinitionVo queryMetricBasicDef(@Param("metricId") Long metricId, @Param("tenantSid") Long tenantSid);

    MetricDetailVo queryMetricDetail(@Param("metricId") Long metricId, @Param("tenantSid") Long tenantSid);

    void updateMetricStatus(@Param("dto") MetricBasicDefinitionDto dto);

    void updateMetricOwner(@Param("dto") MetricBasicDefinitionDto dto);

    /**
     * Each row comes back as a map from column name to String value, so no entity mapping is
     * involved.
     */
    List<Map<String, String>> queryReleasesVersionCode(@Param("metricId") Long metricId, @Param("tenantSid") Long tenantSid);

    /**
     * MyBatis-Plus recognises the Page argument for pagination, and the SQL reaches the query
     * fields under the dto prefix.
     */
    IPage<MetricVersionVo> queryReleasesVersion(Page<MetricVersionVo> page, @Param("dto") MetricBasicDefinitionDto dto);

    Page<MetricLogVo> queryMetricChangeLogs(Page<MetricLogVo> page, @Param("dto") MetricBasicDefinitionDto dto);

    void deleteMetric(@Param("metricId") Long metricId, @Param("tenantSid") Long tenantSid);

    /**
     * Looks up the snapshot by the version row's id rather than by metricId, and returns it as one
     * String.
     */
    String queryVersionSnapshot(@Param("id") Long id, @Param("tenantSid") Long tenantSid);

    Integer queryMetricStatus(@Param("dto") MetricBasicDefinitionDto dto);

    /**
     * Takes no tenantSid, unlike the other metric reads here.
     */
    MetricCalculationLogicVo queryBasicMetricComputed(@Param("metricId") Long metricId);
}
