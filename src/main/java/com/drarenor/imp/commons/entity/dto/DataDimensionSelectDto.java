/*
 * Carries one selectable dimension field: where it comes from (source type, model, table, field),
 * its tenant and data type, and the external data package, dataset and dimension ids. The Swagger
 * annotations document it for the API. Lombok generates accessors, equals/hashCode/toString, and
 * both a no-argument and an all-argument constructor. The all-argument constructor takes its
 * parameters in field declaration order, so reordering or inserting fields changes its signature
 * for every caller.
 */
package com.drarenor.imp.commons.entity.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class DataDimensionSelectDto {

    @ApiModelProperty(value = "主键id")
    private Integer id;

    @ApiModelProperty(value = "连接类型:1-模型中心, 2-数据中台, 3-第三方数仓, 4-文件上传，5-衡石数据集")
    private Integer sourceType;

    @ApiModelProperty(value = "模型代号")
    private String modelCode;

    @ApiModelProperty(value = "模型名称")
    private String modelName;

    @ApiModelProperty(value = "表代号")
    private String tableCode;

    @ApiModelProperty(value = "表名")
    private String tableName;

    @ApiModelProperty(value = "字段代号")
    private String fieldCode;

    @ApiModelProperty(value = "字段名")
    private String fieldName;

    @ApiModelProperty(value = "租户id")
    private Long tenantSid;

    @ApiModelProperty(value = "数据类型")
    private String dataType;

    @ApiModelProperty(value = "字段描述")
    private String fieldDescription;

    @ApiModelProperty(value = "衡石数据包id")
    private Integer appId;

    @ApiModelProperty(value = "维度id")
    private Integer dimensionId;

    @ApiModelProperty(value = "衡石数据集id")
    private Integer datasetId;

    @ApiModelProperty(value = "衡石字段别名")
    private String label;

    @ApiModelProperty(value = "衡石字段基本类型 number:数值,string:文本,date:时间,bool:布尔，json:json，unknown：未知")
    private String basicType;

    @ApiModelProperty(value = "是否主维度 1-是 0-否")
    private Integer mainDim;

    @ApiModelProperty(value = "衡石数据集id：当不存在从数据集时,为主数据集id")
    private Integer extendDatasetId;

    /**
     * Unlike the other fields these two are protected, so subclasses and the package can reach
     * them directly. Lombok still generates their accessors, and they are the last two
     * all-argument constructor parameters.
     */
    @ApiModelProperty(value = "创建人")
    protected String creatorId;

    @ApiModelProperty(value = "更新人")
    protected String updaterId;

}
