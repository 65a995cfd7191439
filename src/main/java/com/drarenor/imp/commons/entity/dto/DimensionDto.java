/*
 * Carries one dimension's data between layers: its id, directory id, names, data type, tenant,
 * manager and a list of data type entries, on top of the fields inherited from BaseDto.
 */
package com.drarenor.imp.commons.entity.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.List;

/**
 * Generated equals and hashCode include BaseDto's fields (callSuper = true), so two objects that
 * differ only in inherited fields are unequal; the generated toString prints only this class's own
 * fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class DimensionDto extends BaseDto{

    /**
     * 维度id
     */
    @ApiModelProperty("维度id")
    private Integer id;

    /**
     * 维度目录id
     */
    @ApiModelProperty("维度目录id")
    private Integer dirId;

    /**
     * 维度名称
     */
    @ApiModelProperty("维度名称")
    private String dimensionName;

    /**
     * 中文名称
     */
    @ApiModelProperty("中文名称")
    private String nameZh;

    /**
     * 数据类型
     */
    @ApiModelProperty("数据类型")
    private String dataType;

    /**
     * 租户id
     */
    @ApiModelProperty("租户id")
    private Long tenantSid;
    /**
     * 负责人
     */
    @ApiModelProperty("负责人")
    private String manager;

    /**
     * 数据类型
     */
    @ApiModelProperty("数据类型")
    private List<DataTypeDto> dataSourceInfo;

}
