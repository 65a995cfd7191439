package com.drarenor.imp.commons.entity.dto;

import com.drarenor.imp.commons.entity.vo.DimensionSelectHsVo;
import com.drarenor.imp.commons.entity.vo.DimensionVo;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.List;

/**
 * <p>
 * 衡石维度 基本信息
 * </p>
 */
@Data
@EqualsAndHashCode(callSuper = false)
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class DimensionInfoDto {

    /**
     * 维度基本信息
     */
    @ApiModelProperty(value="维度基本信息")
    private DimensionVo dimension;

    /**
     * 维度值列表
     */
    @ApiModelProperty("维度值列表")
    private List<DimensionSelectHsVo> dimensionSelectList;

}
