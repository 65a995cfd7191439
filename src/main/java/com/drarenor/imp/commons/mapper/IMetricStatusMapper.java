/*
 * Reads and changes MetricStatus rows by metric id, for one metric or for a list of them, and
 * passes an updaterId with each change.
 */
package com.drarenor.imp.commons.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarenor.imp.commons.entity.MetricStatus;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 指标状态 Mapper 接口
 * </p>
 */
@Mapper
public interface IMetricStatusMapper extends BaseMapper<MetricStatus> {
    void updateByMetricId(@Param("metricId") Long metricId, @Param("updaterId") String updaterId);

    void updateStatusByMetricId(@Param("metricId") Long metricId, @Param("updaterId") String updaterId);

    MetricStatus selectByMetricId(@Param("metricId") Long metricId);

    void offlineByMetricId(@Param("metricId") Long metricId, @Param("updaterId") String updaterId);

    /**
     * The ids are bound as list, which is the name the XML must iterate.
     */
    List<MetricStatus> selectByMetricIds(@Param("list") List<Long> metricIds);
}
