/*
 * Read-only queries that list function expressions and field names from a FunctionExpDto bound as
 * dto. The interface has no @Mapper and does not extend BaseMapper, so it has no generic CRUD and
 * must be bound through package scanning or explicit registration.
 */
package com.drarenor.imp.commons.mapper;

import com.drarenor.imp.commons.entity.dto.FunctionExpDto;
import com.drarenor.imp.commons.entity.vo.FunctionExpVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ICommonMapper {

    List<FunctionExpVo> queryFunctionList(@Param("dto") FunctionExpDto dto);

    List<FunctionExpVo> queryFunctionListByDbType(@Param("dto") FunctionExpDto dto);

    List<String> queryFields(@Param("dto") FunctionExpDto functionExpDto);

    List<String> queryStaRocksFields(@Param("dto") FunctionExpDto functionExpDto);
}
