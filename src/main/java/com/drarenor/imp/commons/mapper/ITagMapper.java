/*
 * Manages tags and their links to metrics. It lists tags, checks for duplicate names, and creates,
 * updates and deletes tags through a TagDto. It also attaches tags to a metric from a DirectoryDto
 * and looks up links in both directions between tags and metric ids.
 */
package com.drarenor.imp.commons.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarenor.imp.commons.entity.Tag;
import com.drarenor.imp.commons.entity.dto.DirectoryDto;
import com.drarenor.imp.commons.entity.dto.TagDto;
import com.drarenor.imp.commons.entity.vo.TagVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 标签表 Mapper 接口
 * </p>
 */
@Mapper
public interface ITagMapper extends BaseMapper<Tag> {

    List<TagVo> queryTagList(@Param("dto") TagDto dto);

    void createTag(@Param("dto") TagDto dto);

    /**
     * An empty list means that no matching tag was found.
     */
    List<TagVo> queryTagNameIsDuplicates(@Param("dto") TagDto dto);

    void updateTag(@Param("dto") TagDto dto);

    void deleteTag(@Param("dto") TagDto dto);

    Integer queryRelation(@Param("dto") TagDto dto);

    void addInMetric(@Param("dto") DirectoryDto dto);

    void deleteByMetricId(@Param("metricId") Long metricId);

    void deleteByTagId(Long tagId);

    List<TagVo> queryTagVos(@Param("tagIds") List<Long> tagIds);

    List<TagVo> queryAllByMetricId(@Param("metricId") Long metricId);

    List<Long> queryMetricIdListByTagId(@Param("tagId") Long tagId);
}
