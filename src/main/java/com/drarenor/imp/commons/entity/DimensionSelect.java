/*
 * Holds one field chosen as a dimension source, recording the model, table and field it comes
 * from. MyBatis-Plus maps it to the imp_data_dimension_select table, and Swagger annotations
 * describe each field. An instance is built empty and filled through setters, or built with the
 * positional all-arguments constructor. No value is validated. equals and hashCode both cover all
 * eleven declared fields, and canEqual keeps equality symmetric with subclasses.
 */
package com.drarenor.imp.commons.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

/**
 * 维度选择表
 */
@TableName("imp_data_dimension_select")
public class DimensionSelect extends BaseEntity {

    /**
     * 维度选择表id
     */
    @TableId(type = IdType.AUTO)
    @ApiModelProperty(value = "维度选择表id")
    private Integer id;

    /**
     * 数据源来源类型1-模型中心，2-上传文件
     */
    @ApiModelProperty(value = "数据源来源类型1-模型中心，2-上传文件")
    private Integer sourceType;

    /**
     * 模型代号
     */
    @ApiModelProperty(value = "模型代号")
    private String modelCode;

    /**
     * 模型名字
     */
    @ApiModelProperty(value = "模型名字")
    private String modelName;

    /**
     * 表代号
     */
    @ApiModelProperty(value = "表代号")
    private String tableCode;

    /**
     * 表名字
     */
    @ApiModelProperty(value = "表名字")
    private String tableName;

    /**
     * 字段代号
     */
    @ApiModelProperty(value = "字段代号")
    private String fieldCode;

    /**
     * 字段名字
     */
    @ApiModelProperty(value = "字段名字")
    private String fieldName;

    /**
     * 数据类型0-文本,1-时间,2-整数数值,3-浮点数值,4-布尔,7-日期
     */
    @ApiModelProperty(value = "数据类型0-文本,1-时间,2-整数数值,3-浮点数值,4-布尔,7-日期")
    private String dataType;

    /**
     * 租户id
     */
    @ApiModelProperty(value = "租户id")
    private Long tenantSid;

    /**
     * 字段描述
     */
    @ApiModelProperty(value = "字段描述")
    private String fieldDescription;

    /**
     * Stores the eleven values in declaration order. Several neighbouring parameters are Strings
     * (model, table and field codes and names), so passing two of them in the wrong order compiles
     * but silently mixes them up.
     */
    public DimensionSelect(Integer id, Integer sourceType, String modelCode, String modelName, String tableCode,
                           String tableName, String fieldCode, String fieldName, String dataType, Long tenantSid, String fieldDescription) {
        this.id = id;
        this.sourceType = sourceType;
        this.modelCode = modelCode;
        this.modelName = modelName;
        this.tableCode = tableCode;
        this.tableName = tableName;
        this.fieldCode = fieldCode;
        this.fieldName = fieldName;
        this.dataType = dataType;
        this.tenantSid = tenantSid;
        this.fieldDescription = fieldDescription;
    }

    /**
     * Leaves every field null. With the AUTO id type, id is expected to come from the database on
     * insert.
     */
    public DimensionSelect() {
    }

    public Integer getId() {
        return this.id;
    }

    /**
     * Null until set. The existing comment gives the codes 1 and 2, but nothing here rejects other
     * values.
     */
    public Integer getSourceType() {
        return this.sourceType;
    }

    public String getModelCode() {
        return this.modelCode;
    }

    public String getModelName() {
        return this.modelName;
    }

    public String getTableCode() {
        return this.tableCode;
    }

    public String getTableName() {
        return this.tableName;
    }

    public String getFieldCode() {
        return this.fieldCode;
    }

    public String getFieldName() {
        return this.fieldName;
    }

    /**
     * Returns the code as a String, so comparisons must use text such as "7", not the number 7.
     */
    public String getDataType() {
        return this.dataType;
    }

    public Long getTenantSid() {
        return this.tenantSid;
    }

    public String getFieldDescription() {
        return this.fieldDescription;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public void setSourceType(final Integer sourceType) {
        this.sourceType = sourceType;
    }

    public void setModelCode(final String modelCode) {
        this.modelCode = modelCode;
    }

    public void setModelName(final String modelName) {
        this.modelName = modelName;
    }

    public void setTableCode(final String tableCode) {
        this.tableCode = tableCode;
    }

    public void setTableName(final String tableName) {
        this.tableName = tableName;
    }

    public void setFieldCode(final String fieldCode) {
        this.fieldCode = fieldCode;
    }

    public void setFieldName(final String fieldName) {
        this.fieldName = fieldName;
    }

    public void setDataType(final String dataType) {
        this.dataType = dataType;
    }

    public void setTenantSid(final Long tenantSid) {
        this.tenantSid = tenantSid;
    }

    public void setFieldDescription(final String fieldDescription) {
        this.fieldDescription = fieldDescription;
    }

    /**
     * Equal only when all eleven fields match. Two nulls count as equal, and non-null values are
     * compared with their own equals. For example, two instances that differ only in
     * fieldDescription are not equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DimensionSelect)) return false;
        final DimensionSelect other = (DimensionSelect) o;
        // Asks the other side whether it accepts this instance. A subclass that overrides canEqual
        // to demand its own type then rejects a plain DimensionSelect, which keeps the result the
        // same in both directions.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$sourceType = this.getSourceType();
        final Object other$sourceType = other.getSourceType();
        if (this$sourceType == null ? other$sourceType != null : !this$sourceType.equals(other$sourceType))
            return false;
        final Object this$modelCode = this.getModelCode();
        final Object other$modelCode = other.getModelCode();
        if (this$modelCode == null ? other$modelCode != null : !this$modelCode.equals(other$modelCode)) return false;
        final Object this$modelName = this.getModelName();
        final Object other$modelName = other.getModelName();
        if (this$modelName == null ? other$modelName != null : !this$modelName.equals(other$modelName)) return false;
        final Object this$tableCode = this.getTableCode();
        final Object other$tableCode = other.getTableCode();
        if (this$tableCode == null ? other$tableCode != null : !this$tableCode.equals(other$tableCode)) return false;
        final Object this$tableName = this.getTableName();
        final Object other$tableName = other.getTableName();
        if (this$tableName == null ? other$tableName != null : !this$tableName.equals(other$tableName)) return false;
        final Object this$fieldCode = this.getFieldCode();
        final Object other$fieldCode = other.getFieldCode();
        if (this$fieldCode == null ? other$fieldCode != null : !this$fieldCode.equals(other$fieldCode)) return false;
        final Object this$fieldName = this.getFieldName();
        final Object other$fieldName = other.getFieldName();
        if (this$fieldName == null ? other$fieldName != null : !this$fieldName.equals(other$fieldName)) return false;
        final Object this$dataType = this.getDataType();
        final Object other$dataType = other.getDataType();
        if (this$dataType == null ? other$dataType != null : !this$dataType.equals(other$dataType)) return false;
        final Object this$tenantSid = this.getTenantSid();
        final Object other$tenantSid = other.getTenantSid();
        if (this$tenantSid == null ? other$tenantSid != null : !this$tenantSid.equals(other$tenantSid)) return false;
        final Object this$fieldDescription = this.getFieldDescription();
        final Object other$fieldDescription = other.getFieldDescription();
        if (this$fieldDescription == null ? other$fieldDescription != null : !this$fieldDescription.equals(other$fieldDescription))
            return false;
        // Reached only when every field check has passed.
        return true;
    }

    /**
     * Accepts this class and any subclass that does not override this check.
     */
    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof DimensionSelect;
    }

    /**
     * Uses the same eleven fields as equals, in the same order, so equal instances hash alike.
     * Changing a field changes the hash, so instances must not be modified while they are stored
     * in hash-based collections.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        // Starting from 1, each field computes result * 59 plus its hash, or plus 43 when the
        // field is null. For example, a null id gives 102, and a null sourceType after it gives
        // 6061. Overflow wraps silently.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $sourceType = this.getSourceType();
        result = result * PRIME + ($sourceType == null ? 43 : $sourceType.hashCode());
        final Object $modelCode = this.getModelCode();
        result = result * PRIME + ($modelCode == null ? 43 : $modelCode.hashCode());
        final Object $modelName = this.getModelName();
        result = result * PRIME + ($modelName == null ? 43 : $modelName.hashCode());
        final Object $tableCode = this.getTableCode();
        result = result * PRIME + ($tableCode == null ? 43 : $tableCode.hashCode());
        final Object $tableName = this.getTableName();
        result = result * PRIME + ($tableName == null ? 43 : $tableName.hashCode());
        final Object $fieldCode = this.getFieldCode();
        result = result * PRIME + ($fieldCode == null ? 43 : $fieldCode.hashCode());
        final Object $fieldName = this.getFieldName();
        result = result * PRIME + ($fieldName == null ? 43 : $fieldName.hashCode());
        final Object $dataType = this.getDataType();
        result = result * PRIME + ($dataType == null ? 43 : $dataType.hashCode());
        final Object $tenantSid = this.getTenantSid();
        result = result * PRIME + ($tenantSid == null ? 43 : $tenantSid.hashCode());
        final Object $fieldDescription = this.getFieldDescription();
        result = result * PRIME + ($fieldDescription == null ? 43 : $fieldDescription.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints every field by name. Null values appear as "null".
        return "DimensionSelect(id=" + this.getId() + ", sourceType=" + this.getSourceType() + ", modelCode=" + this.getModelCode() + ", modelName=" + this.getModelName() + ", tableCode=" + this.getTableCode() + ", tableName=" + this.getTableName() + ", fieldCode=" + this.getFieldCode() + ", fieldName=" + this.getFieldName() + ", dataType=" + this.getDataType() + ", tenantSid=" + this.getTenantSid() + ", fieldDescription=" + this.getFieldDescription() + ")";
    }
}
