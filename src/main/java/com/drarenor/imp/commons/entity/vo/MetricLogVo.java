/*
 * Records one metric change entry: who made it, when, which operation, and the metric data before
 * and after as JSON objects. Lombok's all-args constructor takes the fields in declaration order.
 */
package com.drarenor.imp.commons.entity.vo;

import com.alibaba.fastjson.JSONObject;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.Date;

/**
 * @description 指标变更日志对象
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class MetricLogVo {

    /**
     * Jackson writes this as dot-separated date and time in GMT+8, whatever the server's default
     * time zone is.
     */
    @JsonFormat(pattern = "yyyy.MM.dd HH:mm:ss", timezone = "GMT+8")
    @ApiModelProperty("变更时间")
    private Date createTime;

    @ApiModelProperty("变更人id")
    private String creatorId;

    @ApiModelProperty("变更人姓名")
    private String creatorName;

    @ApiModelProperty("变更操作：1-新增，2-编辑")
    private Integer operationType;

    /**
     * Declared as a String here, while the struct view types metricId as Long, so values passed
     * between them need conversion.
     */
    @ApiModelProperty("指标id")
    private String metricId;

    @ApiModelProperty("变更前数据")
    private JSONObject oldData;

    @ApiModelProperty("变更后数据")
    private JSONObject newData;

}
