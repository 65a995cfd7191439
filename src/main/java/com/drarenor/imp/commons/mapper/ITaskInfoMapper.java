/*
 * Reads TaskInfo rows for one metric or for scheduling, beside the BaseMapper CRUD for TaskInfo.
 */
package com.drarenor.imp.commons.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarenor.imp.commons.entity.taskinstance.TaskInfo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 指标任务表 Mapper 接口
 * </p>
 */
@Mapper
public interface ITaskInfoMapper extends BaseMapper<TaskInfo> {

    TaskInfo selectByMetricId(@Param("metricId") Long metricId);

    /**
     * Takes no arguments, so the rows it returns depend only on its SQL and on the table contents.
     */
    List<TaskInfo> selectForTaskSchedule();
}
