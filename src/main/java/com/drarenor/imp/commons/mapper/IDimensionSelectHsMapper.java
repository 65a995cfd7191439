package com.drarenor.imp.commons.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarenor.imp.commons.entity.DimensionSelectHs;
import com.drarenor.imp.commons.entity.vo.DimensionSelectHsVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * Holds the dimension-to-attribute mapping rows; deletes here are logical and record the updater.
 */
@Mapper
public interface IDimensionSelectHsMapper extends BaseMapper<DimensionSelectHs> {

    /**
     * 批量插入
     * @param list
     * @return
     */
    int batchInsert(@Param("list") List<DimensionSelectHs> list);

    /**
     * 批量更新
     * @param list
     * @return
     */
    int batchUpdateById(@Param("list") List<DimensionSelectHs> list);

    /**
     * 根据维度主键删除维度属性映射
     * @param dimensionId 维度ID
     * @param updaterId 更新人ID
     * @param updaterName 更新人名称
     * @return 已删除的条数
     */
    int deleteByDimensionId(@Param("dimensionId") Integer dimensionId, @Param("updaterId") String updaterId, @Param("updaterName") String updaterName);

    /**
     * 根据ids删除维度属性映射
     * @param ids 主键ID
     * @param updaterId 更新人ID
     * @param updaterName 更新人名称
     * @return 已删除的条数
     */
    int batchDelete(@Param("ids") List<Integer> ids, @Param("updaterId") String updaterId, @Param("updaterName") String updaterName);

    /**
     * 根据维度ID查询已映射的维度属性
     * @param tenantSid
     * @param dimensionId 维度主键
     * @return List<DimensionSelectHsVo> 已映射的维度属性
     */
    List<DimensionSelectHsVo> qryByDimensionId(@Param("tenantSid") Long tenantSid, @Param("dimensionId") Integer dimensionId);

    /**
     * 根据数据集ID查询映射ID
     * @param tenantSid
     * @param datasetIds
     * @return List<DimensionSelectHsVo> 已映射的维度属性
     */
    List<DimensionSelectHsVo> qryByDatasetIDs(@Param("tenantSid") Long tenantSid, @Param("datasetIds") List<Integer> datasetIds);

    /**
     * 根据维度属性ID查询已被引用的维度属性
     * @param dimensionId 维度主键
     * @return  已被引用的维度属性
     */
    List<DimensionSelectHsVo> qryCiteByDimensionSelectIds(@Param("dimensionId") Integer dimensionId);

    /**
     * 根据维度属性ID查询已被引用的维度属性并去重
     * @param dimensionId 维度主键
     * @param dimensionSelectIds 维度属性ids
     * @return  已被引用的维度属性ids
     */
    List<Integer> qryDelCiteByDimensionSelectIds(@Param("dimensionId") Integer dimensionId, @Param("dimensionSelectIds") List<Integer>  dimensionSelectIds);

    /**
     * 根据ID不存在逻辑删除的数
     * @param dimensionId 维度主键
     * @param ids 主键ID
     * @param updaterId 更新人ID
     * @param updaterName 更新人名称
     * @return 删除的条数
     */
    int deleteByNotExistsId(@Param("dimensionId") Integer dimensionId, @Param("ids") List<Integer>  ids, @Param("updaterId") String updaterId, @Param("updaterName") String updaterName);

    /**
     * The metricId is a Long, while the other methods take Integer dimension ids.
     */
    void deleteDimensionRelByMetricId(@Param("metricId") Long metricId, @Param("updaterId")String updaterId, @Param("updaterName")String updaterName);
}
