/*
 * Data holder pairing a metric's id and name with a flag saying whether it is selected.
 */
package com.drarenor.imp.commons.entity.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class KeyInfoSelectVo {

    /**
     * Jackson writes this Long as a JSON string rather than as a number.
     */
    @ApiModelProperty(value = "指标id")
    @JsonFormat(shape= JsonFormat.Shape.STRING)
    private Long metricId;

    @ApiModelProperty(value = "指标名称")
    private String metricName;

    @ApiModelProperty(value = "是否已经选择 0 未选择 1 已选择")
    private int isSelect;

}
