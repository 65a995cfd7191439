/*
 * Adds a lookup of the MetricTask for one metric id to the BaseMapper CRUD for MetricTask.
 */
package com.drarenor.imp.commons.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarenor.imp.commons.entity.MetricTask;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 指标任务 Mapper 接口
 * </p>
 */
@Mapper
public interface IMetricTaskMapper extends BaseMapper<MetricTask> {

    /**
     * Returns null when no task matches.
     */
    MetricTask selectByMetricId(@Param("metricId") Long metricId);
}
