/*
 * Bulk-inserts ModelDatasource rows and deletes rows by tenantSid, beside the BaseMapper CRUD.
 */
package com.drarenor.imp.commons.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarenor.imp.commons.entity.ModelDatasource;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 *  模型数据源 Mapper 接口
 * </p>
 */
@Mapper
public interface IModelDatasouceMapper extends BaseMapper<ModelDatasource> {

    /**
     * Binds the whole list as list for one statement call.
     */
    void insertList(@Param("list") List<ModelDatasource> dataSourceList);

    void deleteModelDatasource(@Param("tenantSid") Long tenantSid);
}
