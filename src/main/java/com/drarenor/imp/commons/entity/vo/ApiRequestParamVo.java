/*
 * Describes one request parameter of an API, reusing name, type and description from the response
 * parameter class.
 */
package com.drarenor.imp.commons.entity.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 接口请求参数说明：返回参数的字段加是否必填
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ApiRequestParamVo extends ApiResponsesParamVo {

    /**
     * Boxed, so it stays null when unset.
     */
    @ApiModelProperty("是否必填")
    private Boolean required;
}
