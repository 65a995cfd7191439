package com.drarenor.imp.commons.entity.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

/**
 * 衡石数据包维度对象
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class DimensionSelectHsDto {

    /**
     * id
     */
    @ApiModelProperty(value = "衡石维度选择表主键id")
    private Integer id;

    /**
     * 衡石维度id
     */
    @ApiModelProperty(value = "维度id")
    private Integer dimensionId;


    /**
     * 衡石数据包id
     */
    @ApiModelProperty(value = "衡石数据包id")
    @NotNull(message="衡石数据包id不能为空")
    private Integer appId;

    /**
     * 衡石主数据集id
     */
    @ApiModelProperty(value = "衡石主数据集id")
    @NotNull(message="衡石主数据集id不能为空")
    private Integer datasetId;

    /**
     * 衡石数据集id :当不存在从数据集时,为主数据集id
     */
    @ApiModelProperty(value = "衡石数据集id：当不存在从数据集时,为主数据集id")
    @NotNull(message="衡石从数据集id不能为空")
    private Integer extendDatasetId;

    /**
     * 编码 字段代号
     */
    @ApiModelProperty(value = "字段代号")
    @NotBlank(message="字段编码不能为空")
    private String fieldCode;

    /**
     * 名称 字段名
     */
    @ApiModelProperty(value = "字段名")
    private String fieldName;

    /**
     * 描述,字段描述
     */
    @ApiModelProperty(value = "字段描述")
    private String fieldDescription;

    /**
     * 基础类型,衡石字段基本类型 number:数值,string:文本,date:时间,bool:布尔，json:json，unknown：未知
     */
    @ApiModelProperty(value = "衡石字段基本类型 number:数值,string:文本,date:时间,bool:布尔，json:json，unknown：未知")
    @NotBlank(message="衡石字段基本类型不能为空")
    private String basicType;

    /**
     * 是否主维度
     */
    @ApiModelProperty(value = "是否主维度 1-是 0-否")
    private Integer mainDim;

    /**
     * 租户id
     */
    @ApiModelProperty(value = "租户id")
    private Long tenantSid;

    /**
     * 创建人姓名
     */
    @ApiModelProperty(value = "创建人姓名")
    private String creatorName;

    /**
     * 更新人姓名
     */
    @ApiModelProperty(value = "更新人姓名")
    private String updaterName;

    /**
     * 是否删除：0-未删除 1-删除
     */
    @ApiModelProperty(value = "是否删除：0-未删除 1-删除")
    private Integer delFlag;

    /**
     * 创建人
     */
    @ApiModelProperty(value = "创建人")
    protected String creatorId;

    /**
     * 更新人
     */
    @ApiModelProperty(value = "更新人")
    protected String updaterId;

}
