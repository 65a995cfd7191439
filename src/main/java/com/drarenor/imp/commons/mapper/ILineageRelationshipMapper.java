/*
 * MyBatis mapper for lineage relationships. It saves one or many, queries by example, deletes by
 * id, and checks whether child lineage entries already exist.
 */
package com.drarenor.imp.commons.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarenor.imp.commons.entity.LineageRelationship;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ILineageRelationshipMapper extends BaseMapper<LineageRelationship> {

    /**
     * Only save binds its argument under a name (lineageRelationship). The other methods pass
     * theirs unnamed, so their statements read an object's properties directly, and batchSave's
     * lone List is exposed under MyBatis's default collection name.
     */
    public void save(@Param("lineageRelationship") LineageRelationship lineageRelationship);

    List<LineageRelationship> getLineageRelationship(LineageRelationship lineageRelationship);

    void delete(String id);

    /**
     * 批量插入
     *
     * @param list list
     */
    void batchSave(List<LineageRelationship> list);

    /**
     * 检查该血缘的子血缘是否存在：
     * 新增子血缘：子血缘的下级血缘是否存在
     * 更新子血缘：编辑的子血缘和下级血缘是否存在
     *
     * @param lineageRelationship l
     * @return List<LineageRelationship>
     */
    List<LineageRelationship> checkLineageSonRelationship(LineageRelationship lineageRelationship);
}
