/*
 * Read-only metric calculation queries. The interface has no @Mapper annotation and does not
 * extend BaseMapper.
 */
package com.drarenor.imp.commons.mapper;

import com.drarenor.imp.commons.entity.dto.NodimensionDto;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.MapKey;

/**
 * 指标计算
 */
public interface IMetricCalculateMapper {

    @MapKey("metricIdKey")
    Map<String,Map<String,Object>> queryNoDsRes(List<Long> metricIds);

    List<NodimensionDto> queryNodimensionData(List<Long> metricIds);

    List<Map<String,Object>> querySingleDsRes(Long metricId,String metricCode);
}
