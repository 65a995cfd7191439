/*
 * Lombok data holder for model, table and field code arrays, with accessors and both constructors
 * generated.
 */
package com.drarenor.imp.commons.entity.vo;

import com.alibaba.fastjson.JSONArray;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-args constructor takes the arrays in declared order: models, tables, fields.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ModelFieldNameVo {
    @ApiModelProperty(value = "模型code数组")
    private JSONArray modelCodes;

    @ApiModelProperty(value = "表code数组")
    private JSONArray tableCodes;

    @ApiModelProperty(value = "字段code数组")
    private JSONArray fieldCodes;
}
