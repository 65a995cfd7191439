package com.drarenor.imp.commons.entity.taskinstance;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.drarenor.imp.commons.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * Row of imp_task_info with equality that ignores BaseEntity fields. Field initializers give new
 * rows source 0, dispatch 2, type 2 and status 1, but the all-args constructor bypasses them and
 * sets whatever is passed. The id is assigned by the database on insert. Times are stored as
 * strings, so the JsonFormat pattern does not reformat them.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@TableName(value = "imp_task_info")
@EqualsAndHashCode(callSuper = false)
public class TaskInfo extends BaseEntity {
    //id
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    //指标Id
    private Long metricId;

    //任务id
    private Integer taskId;

    //任务来源  0: 指标平台 1:第三方平台
    private Integer taskSource =0;

    //任务调度类型  0:时间 1:数据触发 2:手动
    private Integer dispatchType =2;

    //任务计算类型   0:全量 1:增量 2:轻增量
    private Integer taskType =2;

    //任务状态 0:删除任务 1:运行中 2:暂停中 3:同步中 4:准备中  5:失败 6:暂停中发布变更
    private Integer taskStatus =1;

    //任务发起人
    private String taskInitiator = "指标平台";

    //任务发起时间
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private String taskCreateTime;

    //最新调度时间
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private String latestComputedTime;

    //任务特征值
    private String taskDescribe;

    //租户sid
    private Long tenantSid;
}
