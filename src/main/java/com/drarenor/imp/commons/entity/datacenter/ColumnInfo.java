/*
 * Describes one target-table column: its name and type, partition and primary-key flags, an
 * encryption rule by id and name, and the source column, source type and order that feed it.
 */
package com.drarenor.imp.commons.entity.datacenter;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ColumnInfo {

    @ApiModelProperty("目标表字段名称")
    private String columnName;

    @ApiModelProperty("目标表字段类型")
    private String columnType;

    /**
     * Boxed Boolean although the label speaks of 0 and 1, so it can also be null.
     */
    @ApiModelProperty("是否分区键  0-否 1-是")
    private Boolean isPartition;

    @ApiModelProperty("是否主键  0-否 1-是")
    private Boolean isPk;

    @ApiModelProperty("加密算法id")
    private Integer securityRuleId;

    @ApiModelProperty("加密算法名称")
    private String securityRuleName;

    @ApiModelProperty("来源表字段名称")
    private String sourceColumnName;

    @ApiModelProperty("来源类型，0-来源表  1-自定义参数")
    private Integer sourceType;

    @ApiModelProperty("来源顺序")
    private Integer sourceIndex;

    public ColumnInfo() {
    }
}
