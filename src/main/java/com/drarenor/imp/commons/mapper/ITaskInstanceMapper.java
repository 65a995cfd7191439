package com.drarenor.imp.commons.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarenor.imp.commons.entity.taskinstance.TaskInstance;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 指标任务实例表 Mapper 接口
 * </p>
 */
@Mapper
public interface ITaskInstanceMapper extends BaseMapper<TaskInstance> {

}
