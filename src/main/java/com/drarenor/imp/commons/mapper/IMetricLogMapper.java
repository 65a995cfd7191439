package com.drarenor.imp.commons.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarenor.imp.commons.entity.MetricLog;
import com.drarenor.imp.commons.entity.dto.MetricLogDto;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 *  指标变更日志表 Mapper 接口
 * </p>
 */
@Mapper
public interface IMetricLogMapper extends BaseMapper<MetricLog> {

    /**
     * One log row per id in idList, all sharing the fields of dto.
     */
    void insertList(@Param("dto") MetricLogDto dto, @Param("idList") List<Long> idList);
}
