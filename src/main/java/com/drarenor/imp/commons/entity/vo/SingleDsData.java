/*
 * One dimension's result from a trial calculation.
 */
package com.drarenor.imp.commons.entity.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 试算结果：单个维度的数据
 */
@Data
public class SingleDsData {

    @ApiModelProperty(value = "维度名称")
    private String dimensionName;

    /**
     * Typed as Object, so it holds whatever shape the data has.
     */
    @ApiModelProperty(value = "维度数据")
    private Object data;
}
