/*
 * Holds the metric market list together with three aggregate counters, with accessors generated by
 * Lombok's @Data.
 */
package com.drarenor.imp.commons.entity.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 指标集市列表
 */
@Data
public class MetricMarketListVo {
    @ApiModelProperty("总数据量")
    private Integer dataAmountTotal = 0;

    @ApiModelProperty("总申请量")
    private Integer excuteAmountTotal = 0;

    @ApiModelProperty("总访问量")
    private Integer visitAmountTotal = 0;

    /**
     * Starts as an empty list, so callers can add or iterate without a null check.
     */
    @ApiModelProperty("指标集市列表")
    private List<MetricMarketVo> list = new ArrayList<>();
}
