package com.drarenor.imp.commons.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarenor.imp.commons.entity.Directory;
import com.drarenor.imp.commons.entity.dto.DirectoryDto;
import com.drarenor.imp.commons.entity.vo.DirectoryVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Mapper;

/**
 * Directory nesting is read through left and right range counts and relation rows linking metrics
 * to directories.
 */
@Mapper
public interface IDirectoryMapper extends BaseMapper<Directory> {

    List<DirectoryVo> queryDirectoryList(@Param("dto") DirectoryDto directoryDto);

    List<DirectoryVo> queryDirectoryNameIsDuplicates(@Param("dto") DirectoryDto dto);

    /**
     * 添加目录
     * @param dto
     * @return
     */
    Integer insertDirectory(@Param("dto") DirectoryDto dto);

    /**
     * 修改目录
     * @param dto
     */
    void updateDirectory(@Param("dto") DirectoryDto dto);

    /**
     * 查询关系
     * @param dto
     * return
     */
    Integer queryRelation(@Param("dto") DirectoryDto dto);

    /**
     * 删除目录
     * @param dto
     * return
     */
    void deleteDirectory(@Param("dto") DirectoryDto dto);

    /**
     * 插入关系
     * @param dto
     * return
     */
    void addInDirectory(@Param("dto") DirectoryDto dto);

    /**
     * 查询所有子目录
     * @param id
     * return
     */
    List<DirectoryVo> queryDirectoryChildren(@Param("id") Long id);

    /**
     * 查询子目录id
     * @param dto
     * return
     */
    List<DirectoryVo> queryDirectoryIdList(@Param("dto") DirectoryDto dto);

    /**
     * 查询子目录
     * @param id
     * return
     */
    List<DirectoryVo> queryDirectoryChildrenById(@Param("id") Long id,@Param("tenantSid") Long tenantSid);

    /**
     * 查询父目录
     * @param dto
     * return
     */
    DirectoryVo queryDirectoryById(@Param("dto") DirectoryDto dto);

    /**
     * 删除目录关系
     * @param metricId
     * return
     */
    void deleteByMetricId(@Param("metricId") Long metricId);

    /**
     * 左区间
     * @param id
     * return
     */
    Integer queryLeftCount(Integer id);

    /**
     * 右区间
     * @param id
     * return
     */
    Integer queryRightCount(Long id);

    /**
     * 删除目录
     * @param id
     * return
     */
    void deleteByDirectoryId(Long id);

    /**
     * 查询目录名称
     * @param id
     * return
     */
    List<DirectoryVo> queryLeftDirectoryName(@Param("id")Long id);

    /**
     * 查询目录id
     * @param metricId
     * return
     */
    Long queryDirectoryIdByMetricId(@Param("metricId")Long metricId);

    /**
     * 修改指标及关系
     * @param dto
     * return
     */
    void updateDirectoryAndMetric(@Param("dto")DirectoryDto dto);

    /**
     * Lists the metric ids attached to one directory.
     */
    List<Long> queryMetricIdListByDirectoryId(@Param("directoryId")Long directoryId);


    /**
     * Returns the directories on the right-hand range of the given directory.
     */
    List<DirectoryVo> queryRightList(@Param("directoryId")Long directoryId);

    /**
     * 查询自己挂载的目录
     * @param metricId
     * @return
     */
    List<DirectoryVo> queryDirectoryNameByMetricId(@Param("metricId") Long metricId);
    /**
     * 查询指标状态为执行得目录id
     * @return
     */
    List<Long> qryDirectoryIdByMetricState();
}
