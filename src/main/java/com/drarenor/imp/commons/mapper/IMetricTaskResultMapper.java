package com.drarenor.imp.commons.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarenor.imp.commons.entity.MetricTaskResult;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 指标任务结果 Mapper 接口
 * </p>
 */
@Mapper
public interface IMetricTaskResultMapper extends BaseMapper<MetricTaskResult> {

}
