/*
 * Describes one metric dimension returned to callers: its identifiers, name, data type, nested
 * field details, and the HsSchema filter columns with the model, data package and dataset they
 * come from. Lombok generates accessors, a no-argument constructor and a constructor taking all
 * nine fields in declaration order, so reordering fields changes that constructor's signature.
 */
package com.drarenor.imp.commons.entity.dto;

import com.drarenor.imp.hengshi.hql.HsSchema;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@AllArgsConstructor
@NoArgsConstructor
// 指标维度-返回的数据结构
public class MetricDimensionDto {

    @ApiModelProperty (value = "id")
    private Integer publicDimensionId;

    @ApiModelProperty (value = "维度id")
    private Integer dataDimensionId;

    @ApiModelProperty (value = "维度名称")
    private String dimensionName;

    @ApiModelProperty (value = "数据类型")
    private String dataType;

    /**
     * MetricFieldsDto needs no import because it lives in this same package.
     */
    @ApiModelProperty (value = "字段详情")
    private List<MetricFieldsDto> fields;

    @ApiModelProperty (value = "筛选列-衡石标准")
    private List<HsSchema> filtrateColumnHs;

    @ApiModelProperty (value = "模型code")
    private String modelCode;

    @ApiModelProperty (value = "衡石数据包id")
    private Integer appId;

    @ApiModelProperty (value = "衡石数据集id")
    private Integer datasetId;

}
