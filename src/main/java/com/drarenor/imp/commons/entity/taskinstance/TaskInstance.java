package com.drarenor.imp.commons.entity.taskinstance;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

/**
 * 指标任务实例：任务的一次运行
 */
@Data
@TableName(value = "imp_task_instance")
public class TaskInstance {
    //id
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    //任务id
    private Integer taskId;

    //指标Id
    private Long metricId;

    //实例状态
    private Integer instanceStatus;

    //开始时间
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private String startTime;

    //结束时间
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private String endTime;

    //租户sid
    private Long tenantSid;
}
