/*
 * MyBatis mapper for metric cards. It pages card lists and card data through MyBatis-Plus Page
 * objects, and looks up tags, directories, tag names and a tenant's metering for a metric.
 * queryMetricCnt takes the same dto as the paged list but no Page, so it returns a count without
 * fetching rows. queryALLMetricCardList takes no arguments at all and so applies no tenant or dto
 * filter from the caller.
 */
package com.drarenor.imp.commons.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.drarenor.imp.commons.entity.Metric;
import com.drarenor.imp.commons.entity.dto.MetricCardDto;
import com.drarenor.imp.commons.entity.vo.MetricAllVo;
import com.drarenor.imp.commons.entity.vo.MetricCardVo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface IMetricCardMapper  extends BaseMapper<Metric> {

    /**
     *查询指标卡片列表
     * @param metricCardDto
     * @param page
     * @return
     */
    IPage<MetricCardVo> queryMetricCardList(Page<MetricCardVo> page, @Param("dto")MetricCardDto metricCardDto);

    /**
     * 查询指标卡片总数
     * @param metricCardDto
     * @return
     */
    Integer queryMetricCnt(@Param("dto")MetricCardDto metricCardDto);


    /**
     * 根据指标号查询标签Id
     * @param metricId
     * @return
     */
    List<Long> queryTagList(@Param("metricId") Long metricId);

    /**
     *查询计量列表
     * @return
     */
    List<Map<String,Integer>> selectMeasureByTenantSid( @Param("tenantSid")  Long tenantSid);

    /**
     * 根据Id查询目录
     * @param id
     * @return
     */
    List<String> queryDirectory(@Param("id") Long id);

    /**
     * 根据标签Id查标签名称
     * @param id
     * @return
     */
    String queryTagNameList(@Param("id") Long id);

    /**
     * 查询指标所属公式类型和指标状态
     * @param metricCardDto
     * @return
     */
    IPage<MetricCardVo> queryMetricCardData(Page<MetricCardVo> page, @Param("dto")MetricCardDto metricCardDto);

    /**
     * 查询所有指标卡片
     * @return
     */
    List<MetricAllVo> queryALLMetricCardList();
}
