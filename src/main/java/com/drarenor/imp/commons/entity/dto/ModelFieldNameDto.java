/*
 * Groups lists of model, table and field codes in one Lombok data object; no field is validated,
 * so any list may be null.
 */
package com.drarenor.imp.commons.entity.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class ModelFieldNameDto {

    @ApiModelProperty(value = "模型code数组")
    private List<String> modelCodes;

    @ApiModelProperty(value = "表code数组")
    private List<String> tableCodes;

    @ApiModelProperty(value = "字段code数组")
    private List<String> fieldCodes;

}
