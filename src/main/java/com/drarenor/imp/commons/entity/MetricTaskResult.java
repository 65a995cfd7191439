/*
 * Stores one computed metric value per row, with its dimensions as JSON text and the calculation
 * time as a string.
 */
package com.drarenor.imp.commons.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 指标任务结果：列同数据集成任务的目标表 metric_id/metric_data/dimensions/calculate_time
 */
@Data
@TableName("imp_metric_task_result")
public class MetricTaskResult {

    /**
     * The database generates this key on insert.
     */
    @TableId(value = "id", type = IdType.AUTO)
    @ApiModelProperty("主键id")
    private Integer id;

    @ApiModelProperty("指标id")
    private Long metricId;

    /**
     * Held as text, so readers parse numeric values themselves.
     */
    @ApiModelProperty("指标数据")
    private String metricData;

    /**
     * JSON kept in a plain string column; nothing in this class validates it.
     */
    @ApiModelProperty("维度json")
    private String dimensions;

    @ApiModelProperty("计算时间")
    private String calculateTime;
}
