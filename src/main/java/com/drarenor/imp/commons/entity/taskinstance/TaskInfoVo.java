package com.drarenor.imp.commons.entity.taskinstance;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * View of a task whose codes are strings rather than integers. Its status list stops at 4, while
 * TaskInfo also defines 5 and 6. Both times are plain strings.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class TaskInfoVo {
    //任务id
    private Integer taskId;

    //任务来源  0: 指标平台 1:第三方平台
    private String taskSource;

    //任务计算类型 0:全量 1:增量 2:轻增量
    private String taskType;

    //任务状态  0:删除任务 1:运行中 2:暂停中 3:同步中 4:准备中
    private String taskStatus;

    //任务发起人
    private String taskInitiator;

    //任务上线时间
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private String onlineTime;

    //任务上次调度时间
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private String etlTime;

    //任务特征值
    private String taskDescribe;
}
