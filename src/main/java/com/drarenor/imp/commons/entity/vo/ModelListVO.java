/*
 * Lombok data holder for one model list row: id, name and numeric type, each boxed and so
 * nullable.
 */
package com.drarenor.imp.commons.entity.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @class ModelListVO
 * @description 模型列表的vo
 */
@Data
public class ModelListVO {
    @ApiModelProperty(value = "模型id")
    private Long modelId;

    @ApiModelProperty(value = "模型名称")
    private String modelName;

    @ApiModelProperty(value = "模型类型")
    private Integer modelType;
}
