package com.drarenor.imp.commons.entity.dto;

import com.drarenor.imp.hengshi.hql.HsSchema;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * <p>
 * 行筛选：筛选的值
 * </p>
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class FiltrateValue {

    /**
     * 公共维度id
     */
    @ApiModelProperty(value = "id")
    private Integer publicDimensionId;

    /**
     * 公共维度id
     */
    @ApiModelProperty(value = "公共维度id")
    private Integer dataDimensionId;
    /**
     * 筛选列
     */
    @ApiModelProperty(value = "筛选列")
    private List<MetricFieldsDto> filtrateColumn;
    /**
     * 筛选列（衡石标准）
     */
    @ApiModelProperty(value = "筛选列-衡石标准")
    private List<HsSchema> filtrateColumnHs;
    /**
     * 筛选类型（0-值筛选，1-范围筛选）
     */
    @ApiModelProperty(value = "筛选类型:0-值筛选，1-范围筛选")
    private Integer filtrateType;
    /**
     * 值筛选
     */
    @ApiModelProperty(value = "值筛选")
    private List<String> filtrateValue;
    /**
     * 范围筛选：最大值
     */
    @ApiModelProperty(value = "范围筛选：最大值")
    private String maxValue;
    /**
     * 范围筛选：最小值
     */
    @ApiModelProperty(value = "范围筛选：最小值")
    private String minValue;

    /**
     * 字段的数据类型
     */
    @ApiModelProperty(value = "列的数据类型")
    private Integer dataType;

    /**
     * 维度名称
     */
    @ApiModelProperty(value = "维度名称")
    private String dimensionName;
}
