/*
 * Groups failure settings: dirty-data row count, reconnect duration after task errors, and
 * migration failure count, as nullable Integers.
 */
package com.drarenor.imp.commons.entity.datacenter;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

@Data
public class FailStrategy {

    @ApiModelProperty("脏数据行数")
    private Integer dirtyData;

    @ApiModelProperty("任务异常持续连接时间")
    private Integer retryTime;

    @ApiModelProperty("迁移失败次数")
    private Integer maxRetryTimes;

    public FailStrategy() {
    }
}
