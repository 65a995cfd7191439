/*
 * Adds deletion by metric id to the BaseMapper CRUD for TablesInfo rows.
 */
package com.drarenor.imp.commons.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarenor.imp.commons.entity.TablesInfo;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 *  Mapper 接口
 * </p>
 */
@Mapper
public interface ITablesInfoMapper extends BaseMapper<TablesInfo> {

    /**
     * Returns nothing, so callers cannot tell how many rows were removed.
     */
    void deleteByMetricId(@Param("metricId") Long metricId);
}
