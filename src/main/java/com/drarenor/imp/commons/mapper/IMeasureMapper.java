/*
 * MyBatis mapper for metering configuration. One Measure is read and updated per tenant, and a
 * metering record is fetched by its id.
 */
package com.drarenor.imp.commons.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarenor.imp.commons.entity.Measure;
import com.drarenor.imp.commons.entity.MetricDataMeasure;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 计量配置
 */
@Mapper
public interface IMeasureMapper extends BaseMapper<Measure> {

    /**
     * Returns a single Measure, so more than one row for a tenant makes MyBatis throw
     * TooManyResultsException.
     */
    Measure selectMeasure(@Param("tenantSid") Long tenantSid);

    void updateMeasure(@Param("tenantSid") Long tenantSid,@Param("measure") Measure measure);

    MetricDataMeasure queryMeasureById(@Param("measureId") Integer measureId);

}
