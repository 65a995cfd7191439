package com.drarenor.imp.commons.entity.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import javax.validation.constraints.NotNull;

/**
 * 维度值查询dto对象
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class DimensionSelectQryDto {

    /**
     * 维度值id
     */
    @ApiModelProperty("维度值id")
    @NotNull(message = "维度值id不能为空")
    private Integer dimensionSelectId;

    /**
     * 维度id
     */
    @ApiModelProperty("'维度id")
    @NotNull(message = "维度id不能为空")
    private Integer dimensionId;
}
