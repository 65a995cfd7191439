/*
 * Supplies the read queries for the metric market: flat lists, a paged list, a single detail and a
 * general API list. Every query except the detail lookup is driven by a MetricMarketDto. The two
 * amount queries return maps keyed by metric id, so each metric's row can be found by its id.
 */
package com.drarenor.imp.commons.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.drarenor.imp.commons.entity.dto.MetricMarketDto;
import com.drarenor.imp.commons.entity.vo.MetricMarketDetailVo;
import com.drarenor.imp.commons.entity.vo.MetricMarketVo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.MapKey;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 *  指标市场 Mapper 接口
 * </p>
 */
@Mapper
public interface IMetricMarketMapper {

    List<MetricMarketVo> queryMetricMarketList(@Param("dto") MetricMarketDto dto);

    IPage<MetricMarketVo> queryMetricMarketPage(Page<MetricMarketVo> metricMarketPage, @Param("dto") MetricMarketDto dto);

    @MapKey("metricId")
    Map<Long, Map<String, Object>> queryDataNodimensionAmount(@Param("dto") MetricMarketDto dto);

    @MapKey("metricId")
    Map<Long, Map<String, Object>> queryDataDimensionsAmount(@Param("dto") MetricMarketDto dto);

    List<MetricMarketVo> queryAllMetricList(@Param("dto") MetricMarketDto dto);

    MetricMarketDetailVo queryMetricMarketDetail(@Param("tenantSid") Long tenantSid, @Param("metricId") Long metricId);

    List<MetricMarketVo> queryGeneralApiList(@Param("dto") MetricMarketDto dto);
}
