/*
 * Table row that ties one metric to the type and id of the database it reads from, scoped by
 * tenant, with no audit fields.
 */
package com.drarenor.imp.commons.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 指标数据源，每个指标至多一行
 */
@Data
@TableName("imp_metric_datasource")
public class MetricDatasource {

    @ApiModelProperty("主键id")
    private Long id;

    @ApiModelProperty("指标id")
    private Long metricId;

    @ApiModelProperty("数据库类型")
    private String datasourceType;

    /**
     * Read together with datasourceType to identify the source.
     */
    @ApiModelProperty("数据库id")
    private Long datasourceId;

    @ApiModelProperty("租户id")
    private Long tenantSid;
}
