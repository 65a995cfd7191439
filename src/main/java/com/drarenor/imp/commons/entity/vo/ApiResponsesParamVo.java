/*
 * Describes one API response parameter by name, type and description, all held as plain text.
 */
package com.drarenor.imp.commons.entity.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 接口返回参数说明
 */
@Data
public class ApiResponsesParamVo {

    @ApiModelProperty("参数名")
    private String name;

    @ApiModelProperty("参数类型")
    private String type;

    @ApiModelProperty("参数说明")
    private String description;
}
