/*
 * Join-table row recording that a metric depends on one parent metric. A metric with several
 * parents has several rows, with no audit or tenant columns.
 */
package com.drarenor.imp.commons.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 指标关联关系：一行一个被关联的父指标
 */
@Data
@TableName("imp_metric_incidence_relation")
public class MetricIncidenceRelation {

    /**
     * The database generates this key, so it stays null until insert.
     */
    @TableId(value = "id", type = IdType.AUTO)
    @ApiModelProperty("主键id")
    private Integer id;

    @ApiModelProperty("指标id")
    private Long metricId;

    /**
     * Holds another metric's id, not a directory id.
     */
    @ApiModelProperty("关联的父指标id")
    private Long parentId;
}
