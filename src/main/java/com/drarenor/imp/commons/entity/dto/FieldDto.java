/*
 * Describes one data field by its source type, model code, field code, data type and source id,
 * with app and dataset ids. Lombok generates accessors, equals, hashCode and toString.
 */
package com.drarenor.imp.commons.entity.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 字段dto
 */
@Data
public class FieldDto {

    @ApiModelProperty("数据来源：1-模型中心，4-excel， 5-衡石数据集")
    private Integer sourceType;

    @ApiModelProperty("模型id")
    private String modelCode;

    @ApiModelProperty("字段代号")
    private String fieldCode;

    @ApiModelProperty("数据类型")
    private String dataType;

    @ApiModelProperty("模型id")
    private String sourceId;

    @ApiModelProperty("数据包ID")
    private Integer appId;

    @ApiModelProperty("数据集ID")
    private Integer datasetId;

    /**
     * Arguments follow the field order; the String and Integer ids share types, so swapped
     * arguments still compile.
     */
    public FieldDto(Integer sourceType, String modelCode, String fieldCode, String dataType, String sourceId, Integer appId, Integer datasetId) {
        this.sourceType = sourceType;
        this.modelCode = modelCode;
        this.fieldCode = fieldCode;
        this.dataType = dataType;
        this.sourceId = sourceId;
        this.appId = appId;
        this.datasetId = datasetId;
    }

    /**
     * Declaring the full constructor removes the implicit no-argument one, so it is written out
     * here; it leaves every field null.
     */
    public FieldDto() {
    }
}
