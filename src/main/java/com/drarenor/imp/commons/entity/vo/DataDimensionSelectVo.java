/*
 * Holds one selectable data-dimension field as a plain value object: where it comes from, the
 * model, table and field it belongs to, its external dataset and dimension links, status flags and
 * audit details. No field is validated or converted here.
 */
package com.drarenor.imp.commons.entity.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates accessors, equals, hashCode and toString over all fields, and the all-args
 * constructor takes fields in declaration order, so reordering or inserting fields changes its
 * parameters for every caller.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class DataDimensionSelectVo{
    @ApiModelProperty(value = "主键id")
    private Integer id;

    /**
     * Boxed Integer, so it can be null when unset, and codes outside one to five are not rejected
     * here.
     */
    @ApiModelProperty(value = "连接类型:1-模型中心, 2-数据中台, 3-第三方数仓, 4-文件上传，5-衡石")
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

    /**
     * Like mainDim, nothing here limits the value to zero or one.
     */
    @ApiModelProperty(value = "是否删除：0-未删除 1-删除")
    private Integer delFlag;

    @ApiModelProperty(value = "衡石数据集id：当不存在从数据集时,为主数据集id")
    private Integer extendDatasetId;

    /**
     * The audit fields are protected, so subclasses and same-package code can reach them directly
     * as well as through the generated accessors.
     */
    @ApiModelProperty(value = "创建人")
    protected String creatorId;

    @ApiModelProperty(value = "更新人")
    protected String updaterId;

    /**
     * Held as a String, so the text set is the text stored; the pattern only states the expected
     * layout.
     */
    @ApiModelProperty(value = "创建时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    protected String createTime;

    @ApiModelProperty(value = "更新时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    protected String updateTime;
}
