/*
 * Writes and removes relation rows that link a metric id to other metric ids, beside the
 * BaseMapper CRUD for MetricIncidenceRelation.
 */
package com.drarenor.imp.commons.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarenor.imp.commons.entity.MetricIncidenceRelation;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 指标关联关系表 Mapper 接口
 * </p>
 */
@Mapper
public interface IMetricIncidenceRelationMapper extends BaseMapper<MetricIncidenceRelation> {

    /**
     * Pairs one metricId with a whole list of parentIds in a single call.
     */
    void saveMetricRelation(@Param("metricId") Long metricId, @Param("parentIds") List<Long> parentIds);

    void deleteByMetricId(@Param("metricId") Long metricId);
}
