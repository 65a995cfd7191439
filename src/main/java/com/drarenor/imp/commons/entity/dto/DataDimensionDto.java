/*
 * Holds a dimension's editable fields and its list of selectable values, which Bean Validation
 * checks through the annotations declared here. Lombok supplies the accessors, equals, hashCode,
 * toString and both constructors. The all-argument constructor takes the fields in their
 * declaration order.
 */
package com.drarenor.imp.commons.entity.dto;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class DataDimensionDto {


    /**
     * No constraint applies, so the id may be null.
     */
    @ApiModelProperty(value = "维度id")
    private Integer id;


    @ApiModelProperty(value = "中文名称")
    @NotBlank(message = "中文名称不能为空")
    private String nameZh;


    @ApiModelProperty(value = "英文名称")
    @NotBlank(message = "英文名称不能为空")
    private String nameEn;


    @ApiModelProperty(value = "业务类型:1-标准维度, 2-杂项维度")
    @NotNull(message = "维度类型不能为空")
    private Integer busType;


    @ApiModelProperty(value = "数据基本类型: 1-字符型 2-数值型 3-日期型 4-布尔型 99-未知")
    @NotNull(message = "数据基本类型不能为空")
    private Integer basicDataType;


    @ApiModelProperty(value = "维度目录id")
    @NotNull(message = "维度目录id不能为空")
    private Long dirId;


    @ApiModelProperty(value = "负责人")
    @NotNull(message = "负责人Id不能为空")
    private String manager;


    @ApiModelProperty(value = "'备注信息'")
    private String description;


    @ApiModelProperty(value = "租户id")
    private Long tenantSid;


    @ApiModelProperty(value = "更新人")
    protected String updaterId;


    @ApiModelProperty(value = "创建人")
    protected String creatorId;


    @ApiModelProperty(value = "维度编码")
    private String dimensionCode;

    @ApiModelProperty(value = "更新人名字")
    private String updaterName;


    @ApiModelProperty(value = "创建人名字")
    private String creatorName;

    @ApiModelProperty(value = "负责人名字")
    @NotBlank(message = "负责人名字不能为空")
    private String managerName;

    @ApiModelProperty(value = "维度值列表")
    @NotEmpty(message = "维度值列表不能为空")
    @Valid
    private List<DimensionSelectHsDto> dimensionSelectList;
}
