/*
 * Links a metric to the external scheduling and computation it uses: a workflow definition id, a
 * schedule id, a calculation task id and a run counter, stored in imp_metric_task.
 */
package com.drarenor.imp.commons.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Unlike the publish and status entities, this class does not extend BaseEntity. The Lombok
 * methods therefore cover exactly these six fields. calculateTimes is an Integer, so it stays null
 * rather than 0 until it is set.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@TableName("imp_metric_task")
public class MetricTask {

    /**
     * 主键
     */
    @TableId(value = "id", type = IdType.AUTO)
    @ApiModelProperty("主键")
    private Integer id;
    /**
     * 指标id
     */
    @ApiModelProperty("指标id")
    private Long metricId;
    /**
     * 数据中台工作流id
     */
    @ApiModelProperty("数据中台工作流id")
    private Integer processDefinitionId;
    /**
     * 定时任务id
     */
    @ApiModelProperty("定时任务id")
    private Integer scheduleId;
    /**
     * 指标计算任务id
     */
    @ApiModelProperty("指标计算任务id")
    private Integer calculateTaskId;
    /**
     * 计算次数
     */
    @ApiModelProperty("计算次数")
    private Integer calculateTimes;

}
