/*
 * Maps one row of table imp_data_dimension_select_hs through MyBatis-Plus, recording a field
 * chosen for a dimension. The row places the field by data package, main dataset and extend
 * dataset, and holds its code, name, description and basic type. Lombok generates the accessors, a
 * no-argument constructor and a constructor taking every field declared here.
 */
package com.drarenor.imp.commons.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@TableName("imp_data_dimension_select_hs")
public class DimensionSelectHs extends BaseEntity {

    /**
     * The database's auto-increment supplies this key, so leave it null before an insert.
     */
    @TableId(type = IdType.AUTO)
    @ApiModelProperty(value = "衡石维度选择表主键id")
    private Integer id;
    @ApiModelProperty(value = "维度id")
    private Integer dimensionId;
    @ApiModelProperty(value = "衡石数据包id")
    private Integer appId;
    @ApiModelProperty(value = "衡石主数据集id")
    private Integer datasetId;
    @ApiModelProperty(value = "衡石数据集id：当不存在从数据集时,为主数据集id")
    private Integer extendDatasetId;
    @ApiModelProperty(value = "字段代号")
    private String fieldCode;
    @ApiModelProperty(value = "字段名")
    private String fieldName;
    @ApiModelProperty(value = "字段描述")
    private String fieldDescription;
    /**
     * basicType is plain text, so this class accepts values outside the listed types.
     */
    @ApiModelProperty(value = "衡石字段基本类型 number:数值,string:文本,date:时间,bool:布尔，json:json，unknown：未知")
    private String basicType;
    @ApiModelProperty(value = "是否主维度 1-是 0-否")
    private Integer mainDim;
    @ApiModelProperty(value = "租户id")
    private Long tenantSid;
    @ApiModelProperty(value = "创建人姓名")
    private String creatorName;
    @ApiModelProperty(value = "更新人姓名")
    private String updaterName;
    @ApiModelProperty(value = "是否删除：0-未删除 1-删除")
    private Integer delFlag;

}
