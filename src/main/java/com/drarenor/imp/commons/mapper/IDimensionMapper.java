/*
 * MyBatis mapper for dimensions. BaseMapper supplies generic CRUD on Dimension. Custom statements
 * query, save and update dimensions, fetch them in batches by field codes or ids within a tenant,
 * and count name clashes and metric citations. Several methods take one Dimension bound as
 * dimension, so their statements read its fields as dimension.property.
 */
package com.drarenor.imp.commons.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarenor.imp.commons.entity.Dimension;
import com.drarenor.imp.commons.entity.dto.DataTypeDto;
import com.drarenor.imp.commons.entity.dto.DimensionDto;
import com.drarenor.imp.commons.entity.dto.ModelFieldNameDto;
import com.drarenor.imp.commons.entity.vo.DimensionVo;
import com.drarenor.imp.commons.entity.vo.MetricDefinitionVo;
import com.drarenor.imp.commons.entity.vo.ModelFieldNameVo;

import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface IDimensionMapper extends BaseMapper<Dimension> {

    /**
     * Returns a list, so several matching rows come back without error, unlike the single-row
     * lookups below.
     */
    List<DimensionVo> queryDimension(@Param("dimension") Dimension dimension);

    /**
     * Returns a single Dimension, so a statement that matches more than one row makes MyBatis
     * throw TooManyResultsException rather than pick one.
     */
    Dimension queryDimensionName(@Param("dimension") Dimension dimension);

    /**
     * This sits beside BaseMapper's own insert, with the entity bound as dimension. The int result
     * is the affected-row count that MyBatis reports for an insert.
     */
    int saveDimension(@Param("dimension") Dimension dimension);

    void updateDimension(@Param("dimension") Dimension dimension);

    List<Dimension> selectByFieldCodes(@Param("fieldCodes") List<String> fieldCodes, @Param("tenantSid") Long tenantSid);

    /**
     * Batch lookup scoped to one tenant. dimensionIds is a Set, so duplicate ids collapse before
     * they are bound.
     */
    List<Dimension> selectByIds(@Param("dimensionIds") Set<String> dimensionIds, @Param("tenantSid") Long tenantSid);

    ModelFieldNameVo queryModelFieldName(@Param("modelFieldName")  ModelFieldNameDto modelFieldNameDto, @Param("tenantSid")  Long tenantSid);

    /**
     * Unlike the two batch lookups above, this one takes no tenantSid parameter.
     */
    List<DataTypeDto> selectByFieldCodesAndDataType(@Param("dataType")  String dataType, @Param("fieldCodes") List<String> fieldCodeList);

    DimensionVo selectByIdAndIsCite(@Param("dimensionDto")  DimensionDto dimensionDto, @Param("tenantSid")  Long tenantSid);

    void updateDimensionSelect(@Param("dimension") Dimension dimension);

    DimensionVo qryDimensionById(@Param("dimension") Dimension dimension);

    /**
     * Returns a count rather than the matching rows, so a caller can test it against zero without
     * loading any entities.
     */
    int countDimensionByName(@Param("id") Integer id, @Param("nameZh") String nameZh, @Param("nameEn") String nameEn, @Param("tenantSid") Long tenantSid);

    /**
     * 根据ID按逻辑删除维度
     * @param id
     * @return
     */
    int deleteById(@Param("id") Integer id, @Param("updaterId")String updaterId, @Param("updaterName")String updaterName);

    /**
     * 查询维度被指标引用的次数
     * @param dimensionId
     * @param dimensionSelectId 维度属性ID
     * @return
     */
    int countCiteDimension(@Param("dimensionId") Integer dimensionId, @Param("dimensionSelectId") Integer dimensionSelectId);

    /**
     * 查询维度引用的指标自
     * @param dimensionId
     * @return
     */
    List<MetricDefinitionVo> qryMetricNameById(@Param("dimensionId") Integer dimensionId);
}
