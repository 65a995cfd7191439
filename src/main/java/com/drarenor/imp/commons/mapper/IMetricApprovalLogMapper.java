/*
 * Mapper for metric approval log rows. It declares no methods of its own and relies entirely on
 * BaseMapper's generic CRUD.
 */
package com.drarenor.imp.commons.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarenor.imp.commons.entity.MetricApprovalLog;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface IMetricApprovalLogMapper extends BaseMapper<MetricApprovalLog> {

}
