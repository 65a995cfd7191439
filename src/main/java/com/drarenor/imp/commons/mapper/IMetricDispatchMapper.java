/*
 * Declares MyBatis statements for a metric's dispatch rows, on top of the generic CRUD that the
 * MyBatis-Plus BaseMapper supplies for MetricDispatch.
 */
package com.drarenor.imp.commons.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarenor.imp.commons.entity.MetricDispatch;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 指标分发 Mapper 接口
 * </p>
 */
@Mapper
public interface IMetricDispatchMapper extends BaseMapper<MetricDispatch> {
    List<MetricDispatch> selectByMetricId(@Param("metricId") Long metricId, @Param("tenantSid") Long tenantSid);

    /**
     * Binds the whole entity as metricDispatch, so the XML reads its fields with that prefix.
     */
    void updateByMetricId(@Param("metricDispatch") MetricDispatch metricDispatch);
}
