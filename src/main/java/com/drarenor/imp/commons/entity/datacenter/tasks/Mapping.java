/*
 * Describes how one target-table column is filled. It gives the column's name and type, and says
 * whether its value comes from a source-table field or a custom parameter, and at which position.
 */
package com.drarenor.imp.commons.entity.datacenter.tasks;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The sourceType default of 0 applies only with the no-args constructor, because the all-args
 * constructor sets every field in declaration order.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class Mapping {
    /**
     * 目标表列-metric_id/metric_data/dimensions/calculate_time
     */
    @ApiModelProperty("目标表列-metric_id/metric_data/dimensions/calculate_time")
    private String columnName;
    /**
     * 目标表数据类型，大写BIGINT,DOUBLE,JSON.VARCHAR,DATETIME
     */
    @ApiModelProperty("目标表数据类型，大写BIGINT,DOUBLE,JSON.VARCHAR,DATETIME")
    private String columnType;
    /**
     * 来源类型，0-来源表 1-自定义参数
     */
    @ApiModelProperty("来源类型，0-来源表 1-自定义参数")
    private Integer sourceType = 0;
    /**
     * 来源表字段 名称 metric_id，result，json，calculate_time
     */
    @ApiModelProperty("来源表字段名称 metric_id，result，json，calculate_time")
    private String sourceColumnName;
    /**
     * 来源顺序，0开始
     */
    @ApiModelProperty("来源顺序，0开始")
    private Integer sourceIndex;

}
