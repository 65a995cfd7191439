/*
 * MyBatis mapper for dimension-directory rows. MyBatis-Plus BaseMapper supplies generic CRUD on
 * DimensionDirectory, and three custom statements each take a DirectoryDto bound under the name
 * dto: a duplicate-name query, an insert and an update.
 */
package com.drarenor.imp.commons.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarenor.imp.commons.entity.DimensionDirectory;
import com.drarenor.imp.commons.entity.dto.DirectoryDto;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Mapper;

/**
 * 维度目录mapper
 *
 * @Title DimensionDirectoryMapper
 */
@Mapper
public interface DimensionDirectoryMapper extends BaseMapper<DimensionDirectory> {

    List<DimensionDirectory> queryDimensionDirectoryNameIsDuplicates(@Param("dto") DirectoryDto dto);

    Integer insertDimensionDirectory(@Param("dto") DirectoryDto dto);

    void updateDimensionDirectory(@Param("dto") DirectoryDto dto);
}
