/*
 * MyBatis mapper for dimension attributes (DimensionSelect rows) and their links to dimensions
 * (DataDimensionSelect). It saves and clears a tenant's model data, pages through attributes,
 * lists data-source tables and fields, and batch inserts, updates, deletes and reads links by
 * dimension. Paged queries take a MyBatis-Plus Page as their first argument. When the pagination
 * interceptor is configured, that Page gets a limit and a total count added to the query, and the
 * method returns it as an IPage filled with the current page's records.
 */
package com.drarenor.imp.commons.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.drarenor.imp.commons.entity.DataDimensionSelect;
import com.drarenor.imp.commons.entity.DimensionSelect;
import com.drarenor.imp.commons.entity.vo.DataDimensionSelectVo;
import com.drarenor.imp.commons.entity.vo.DataTableVo;
import com.drarenor.imp.commons.entity.vo.DimensionSelectInfoVo;
import com.drarenor.imp.commons.entity.vo.DimensionSelectVo;
import com.drarenor.imp.commons.entity.vo.FieldVo;

import java.util.ArrayList;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface IDimensionSelectMapper extends BaseMapper<DimensionSelect> {


    /**
     * Declared with the concrete ArrayList rather than List, so callers holding any other List
     * implementation must copy it into an ArrayList first. The list is bound as dimensionSelects
     * for the statement to iterate.
     */
    public void saveDimension(@Param("dimensionSelects") ArrayList<DimensionSelect> dimensions);

    /**
     * Scoped only by tenantSid, with no other filter parameter in the signature.
     */
    void deleteModelData(@Param("tenantSid") Long tenantSid);


    IPage<DimensionSelectVo> queryDimension(Page<DimensionSelectVo> page,@Param("fieldName") String fieldName,
                                            @Param("tenantSid") Long tenantSid);
    /**
     * 查询直接数据源所有表
     * @return
     */
    public List<DataTableVo> queryDataSource( @Param("tenantSid")  Long tenantSid);

    /**
     * 查询直接数据源所有维度
     * @param tenantSid
     * @return
     */
    public List<FieldVo> queryDataDimension(@Param("tenantSid")  Long tenantSid,@Param("modelCode")  String modelCode);

    /**
     * 分页查询所有维度
     * @return
     */
    IPage<DimensionSelectInfoVo> queryDimensionInfo(Page<DimensionSelectInfoVo> page,@Param("fieldName")  String fieldName,
                                                    @Param("tenantSid") Long tenantSid);

    /**
     * 查询所有维度属性
     *  @return
     */
    public List<DimensionSelectInfoVo> selectAllTables(@Param("tenantSid") Long tenantSid,@Param("modelCode") String modelCode,
                                                       @Param("fieldName") String fieldName) ;

    /**
     * 查询字段信息
     * @param tabCode
     *  @return
     */
    List<DimensionSelectInfoVo> selectFields(@Param("tenantSid") Long tenantSid, @Param("tableCode") String tabCode,
                                             @Param("fieldName") String fieldName);

    /**
     * 根据字段编码查询维度属性
     * @param fieldCodes
     * @return
     */
    List<DimensionSelect> selectByFields(@Param("fieldCodes") List<String> fieldCodes,@Param("tenantSid") Long tenantSid);

    /**
     * 批量插入
     * @param list
     * @return
     */
    int batchInsert(@Param("list") List<DataDimensionSelect> list);


    /**
     * 批量更新
     * @param list
     * @return
     */
    int batchUpdateById(@Param("list") List<DataDimensionSelect> list);

    /**
     * 根据ID按物理删除维度属性映射
     * @param dimensionId
     * @param updaterId
     * @return
     */
    int deleteByDimensionId(@Param("dimensionId") Integer dimensionId, @Param("updaterId")String updaterId);

    /**
     * 根据ID按物理删除维度属性映射
     * @param ids
     * @param updaterId
     * @return
     */
    int batchDelete(@Param("ids") List<Integer> ids, @Param("updaterId")String updaterId);

    /**
     * 根据维度ID查询已映射的维度属性
     * @param dimensionId 维度主键
     * @param tenantSid
     * @return List<DataDimensionSelectVo> 已映射的维度属性
     */
    List<DataDimensionSelectVo> qryByDimensionId(@Param("tenantSid") Long tenantSid,
                                                 @Param("dimensionId") Integer dimensionId);

}
