/*
 * MyBatis mapper for metering records. It lists a tenant's records and updates a single record.
 */
package com.drarenor.imp.commons.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarenor.imp.commons.entity.MetricDataMeasure;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 计量记录
 */
@Mapper
public interface IMetricDataMeasureMapper extends BaseMapper<MetricDataMeasure> {

    List<MetricDataMeasure> queryMeasures(@Param("tenantSid") Long tenantSid);

    /**
     * The record is bound as e, so the statement reads its fields as e.property.
     */
    void updateMeasure(@Param("e") MetricDataMeasure e);
}
