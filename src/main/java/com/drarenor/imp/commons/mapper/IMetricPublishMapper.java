/*
 * Reads and updates the publish row of a metric and inserts version rows, beside the BaseMapper
 * CRUD for MetricPublish.
 */
package com.drarenor.imp.commons.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarenor.imp.commons.entity.MetricPublish;
import com.drarenor.imp.commons.entity.MetricVersion;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 指标发布 Mapper 接口
 * </p>
 */
@Mapper
public interface IMetricPublishMapper extends BaseMapper<MetricPublish> {
    /**
     * Returns a single row: null when nothing matches, and MyBatis throws if several rows come
     * back.
     */
    MetricPublish selectByMetricId(@Param("metricId") Long metricId, @Param("tenantSid") Long tenantSid);

    void updateByMetricId(@Param("metricPublish") MetricPublish metricPublish);

    void insertMetricVersion(@Param("dto") MetricVersion metricVersion);
}
