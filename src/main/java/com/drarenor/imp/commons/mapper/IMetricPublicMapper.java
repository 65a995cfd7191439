/*
 * Reads a metric's data as a raw String, either for a given dimensions String or with no
 * dimensions.
 */
package com.drarenor.imp.commons.mapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 公共查询接口 Mapper 接口
 * </p>
 */
@Mapper
public interface IMetricPublicMapper{

    String queryDimensionsData(@Param("metricId") Long metricId, @Param("dimensions") String dimensions);

    String queryNodimensionData(@Param("metricId") Long metricId);
}
