/*
 * Carries a metric card's data together with listing and export options such as search type,
 * keywords, tenant, directory, tab, selected items and export quantity. Lombok @Data generates the
 * accessors, and the class adds these fields to those inherited from BaseDto.
 */
package com.drarenor.imp.commons.entity.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 指标数据封装
 */
@Data
public class MetricCardDto extends BaseDto {

    /**
     * Starts at 0 instead of null, so a card whose order is never set still sorts.
     */
    private Integer sortOrder = 0;

    @ApiModelProperty (value = "指标状态0：已发布； 1：草稿； 2：下线")
    private Integer metricState;

    @ApiModelProperty (value = "业务所有人")
    private String businessOwner;

    @ApiModelProperty (value = "技术所有人")
    private String technicalOwner;

    private Integer searchType;

    @ApiModelProperty (value = "指标类型,0.原子指标1.基础指标2.衍生指标3.复合指标" )
    private Integer metricType;

    private String keywords;

    private Long tenantSid;

    private Long directoryId;

    private Integer tab;

    private List<Object> checkOut; // 选中List

    private Integer exportQuantity;

}
