/*
 * Holds one selected dimension field per tenant, mapped by MyBatis-Plus to table
 * imp_data_dimension_select. It links a source model, table and field to an external dataset,
 * dimension id and field label. Lombok generates the accessors, equals/hashCode and both
 * constructors.
 */
package com.drarenor.imp.commons.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@TableName("imp_data_dimension_select")
public class DataDimensionSelect extends BaseEntity {

    @ApiModelProperty("主键id")
    private Integer id;

    /**
     * Only codes 1 and 4 are documented, so other values have no stated meaning.
     */
    @ApiModelProperty("1-模型中心，4-上传文件")
    private Integer sourceType;

    @ApiModelProperty("模型代号")
    private String modelCode;

    @ApiModelProperty("模型名称")
    private String modelName;

    @ApiModelProperty("表代号")
    private String tableCode;

    @ApiModelProperty("表名")
    private String tableName;

    @ApiModelProperty("字段代号")
    private String fieldCode;

    @ApiModelProperty("字段名")
    private String fieldName;

    @ApiModelProperty("租户id")
    private Long tenantSid;

    @ApiModelProperty("数据类型")
    private String dataType;

    @ApiModelProperty("字段描述")
    private String fieldDescription;

    @ApiModelProperty("衡石数据包id")
    private Integer appId;

    @ApiModelProperty("维度id")
    private Integer dimensionId;

    @ApiModelProperty("衡石数据集id")
    private Integer datasetId;

    @ApiModelProperty("衡石字段别名")
    private String label;

    @ApiModelProperty("衡石字段基本类型 number:数值,string:文本,date:时间,bool:布尔，json:json，unknown：未知")
    private String basicType;

    @ApiModelProperty("是否主维度 1-是 0-否")
    private Integer mainDim;

    @ApiModelProperty("是否删除：0-未删除 1-删除")
    private Integer delFlag;

    /**
     * Holds the main dataset id when there is no secondary dataset.
     */
    @ApiModelProperty("衡石数据集id：当不存在从数据集时,为主数据集id")
    private Integer extendDatasetId;
}
