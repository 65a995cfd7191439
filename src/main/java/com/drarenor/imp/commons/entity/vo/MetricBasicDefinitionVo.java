/*
 * Carries a metric's basic definition as a plain data object. Lombok's @Data generates its
 * accessors, equals, hashCode and toString, and the Swagger annotations document each field in the
 * API. Its JSON form depends on both Jackson, which formats the dates, and fastjson, which
 * supplies the dimension array.
 */
package com.drarenor.imp.commons.entity.vo;

import com.alibaba.fastjson.JSONArray;
import com.drarenor.imp.commons.entity.MetricPublish;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * 指标基本定义传输对象
 */
@Data
public class MetricBasicDefinitionVo {

    @ApiModelProperty("指标id")
    private String metricId;

    @ApiModelProperty("指标名字（限定20个字符）")
    private String metricName;

    @ApiModelProperty("指标自定义ID（限定20个字符）")
    private String metricCode;

    @ApiModelProperty("指标版本信息")
    private String metricVersion;

    @ApiModelProperty("指标目录")
    private List<String> metricDirectory;

    @ApiModelProperty("指标标签")
    private List<TagVo> tags;

    /**
     * Dimensions are kept as an untyped fastjson array, so readers must inspect each element's
     * shape themselves.
     */
    @ApiModelProperty("维度列表")
    private JSONArray dimensions;

    @ApiModelProperty("版本信息")
    private MetricPublish metricPublish;

    @ApiModelProperty("业务所有人")
    private String businessOwner;

    @ApiModelProperty("业务所有人名称")
    private String businessOwnerName;

    @ApiModelProperty("技术所有人")
    private String technicalOwner;

    @ApiModelProperty("技术所有人名称")
    private String technicalOwnerName;

    /**
     * Nothing in this class checks that the value stays between 1 and 3.
     */
    @ApiModelProperty("1-基础指标，2-衍生指标，3-复合指标")
    private Integer metricType;

    @ApiModelProperty("指标描述（限200字）")
    private String metricDescription;

    @ApiModelProperty("最新变更人")
    private String updaterId;

    @ApiModelProperty("创建人")
    private String creatorId;

    /**
     * Jackson writes and parses this date as text in the given pattern at a fixed GMT+8 offset,
     * whatever the server's own time zone is.
     */
    @ApiModelProperty("最新变更时间")
    @JsonFormat(pattern = "yyyy.MM.dd HH:mm:ss", timezone = "GMT+8")
    private Date updateTime;

    @ApiModelProperty("创建时间")
    @JsonFormat(pattern = "yyyy.MM.dd HH:mm:ss", timezone = "GMT+8")
    private Date createTime;
}
