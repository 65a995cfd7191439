/*
 * Holds a field's source location (source type, model, table and field codes and names) with its
 * description and data type. It mirrors that subset of DataDimensionSelectDto without the ids,
 * tenant or creator/updater fields. Lombok's all-argument constructor takes the nine fields in
 * declaration order.
 */
package com.drarenor.imp.commons.entity.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class DataTypeDto {
    @ApiModelProperty(value = "维度来源：1-模型中心，2-数据中台，3-第三方数仓，4-上传文件")
    private Integer sourceType;

    @ApiModelProperty(value = "模型编号")
    private String modelCode;

    @ApiModelProperty(value = "模型名字")
    private String modelName;

    @ApiModelProperty(value = "表编号")
    private String tableCode;

    @ApiModelProperty(value = "表名字")
    private String tableName;

    @ApiModelProperty(value = "字段代号")
    private String fieldCode;

    @ApiModelProperty(value = "字段名字")
    private String fieldName;

    @ApiModelProperty(value = "字段描述")
    private String fieldDescription;

    @ApiModelProperty(value = "数据类型")
    private String dataType;
}
