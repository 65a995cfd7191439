/*
 * MyBatis mapper linking metrics to data sources, with its lookup and update keyed by metricId
 * rather than by BaseMapper's primary key.
 */
package com.drarenor.imp.commons.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarenor.imp.commons.entity.MetricDatasource;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface IMetricDatasourceMapper extends BaseMapper<MetricDatasource> {

    /**
     * Returns one row, so several data-source rows for one metric make MyBatis throw rather than
     * pick one.
     */
    MetricDatasource selectByMetricId(@Param("metricId") Long metricId);

    void updateByMetricId(@Param("metricDatasource") MetricDatasource metricDatasource);
}
