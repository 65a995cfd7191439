/*
 * A table of a direct data source together with its model, each with a code and a display name.
 */
package com.drarenor.imp.commons.entity.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 直接数据源的表
 */
@Data
public class DataTableVo {

    @ApiModelProperty(value = "模型代号")
    private String modelCode;

    @ApiModelProperty(value = "模型名称")
    private String modelName;

    /**
     * The code identifies the table; tableName is its display name.
     */
    @ApiModelProperty(value = "表代号")
    private String tableCode;

    @ApiModelProperty(value = "表名")
    private String tableName;
}
