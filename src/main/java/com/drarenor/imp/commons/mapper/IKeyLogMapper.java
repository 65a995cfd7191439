package com.drarenor.imp.commons.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarenor.imp.commons.entity.KeyLog;
import com.drarenor.imp.commons.entity.dto.KeyLogDto;
import com.drarenor.imp.commons.entity.vo.KeyLogVo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 关键指标配置日志
 */
@Mapper
public interface IKeyLogMapper extends BaseMapper<KeyLog> {

    /**
     * 关键指标日志查询
     * @param dto
     * @return
     */
    List<KeyLogVo> queryKeyLogList(@Param("dto") KeyLogDto dto);

}
