/*
 * Holds one dimension record, which MyBatis-Plus maps to the imp_data_dimension table, and carries
 * Swagger descriptions on its fields for API documentation. An instance is either built empty and
 * filled through the setters, or built in one call with the all-arguments constructor. No value is
 * checked, so anything, null included, is stored as given. equals, hashCode and toString read
 * every field through the getters. equals and hashCode cover the same eighteen fields, so two
 * equal instances always get the same hash code, and canEqual keeps equality symmetric when
 * subclasses take part.
 */
package com.drarenor.imp.commons.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

/**
 * 维度表
 */
@TableName("imp_data_dimension")
public class Dimension extends BaseEntity {

    /**
     * 维度id
     */
    @TableId(type = IdType.AUTO)
    @ApiModelProperty(value = "维度id")
    private Integer id;

    /**
     * 维度名称
     */
    @ApiModelProperty(value = "维度名称")
    private String dimensionName;

    /**
     * 数据类型0-文本,1-时间,2-整数数值,3-浮点数值,4-布尔,7-日期
     */
    @ApiModelProperty(value = "数据类型0-文本,1-时间,2-整数数值,3-浮点数值,4-布尔,7-日期")
    private String dataType;

    /**
     * 数据源信息
     */
    @ApiModelProperty(value = "数据源信息")
    private String dataSourceInfo;

    /**
     * 租户id
     */
    @ApiModelProperty(value = "租户id")
    private Long tenantSid;

    /**
     * 数据源连接表id
     */
    @ApiModelProperty(value = "数据源连接表id")
    private Integer dataSourceLinkId;

    /**
     * 维度编码
     */
    @ApiModelProperty(value = "维度编码")
    private String dimensionCode;

    /**
     * 维度目录id
     */
    @ApiModelProperty(value = "维度目录id")
    private Long dirId;

    /**
     * 中文名称
     */
    @ApiModelProperty(value = "中文名称")
    private String nameZh;

    /**
     * 英文名称
     */
    @ApiModelProperty(value = "英文名称")
    private String nameEn;

    /**
     * 业务类型:1-标准维度, 2-杂项维度
     */
    @ApiModelProperty(value = "业务类型:1-标准维度, 2-杂项维度")
    private Integer busType;

    /**
     * 负责人
     */
    @ApiModelProperty(value = "负责人")
    private String manager;

    /**
     * 数据基本类型: 1-字符型 2-数值型 3-日期型 4-布尔型 99-未知
     */
    @ApiModelProperty(value = "数据基本类型: 1-字符型 2-数值型 3-日期型 4-布尔型 99-未知")
    private Integer basicDataType;

    /**
     * 是否删除：0-未删除 1-删除
     */
    @ApiModelProperty(value = "是否删除：0-未删除 1-删除")
    private Integer delFlag;

    /**
     * '备注信息'
     */
    @ApiModelProperty(value = "'备注信息'")
    private String description;

    /**
     * Unlike the fields above, the last three fields have no Javadoc. This one holds the updater's
     * display name as a plain string, next to the other record data.
     */
    @ApiModelProperty(value = "更新人名字")
    private String updaterName;

    /**
     * Holds the creator's display name as text. It takes part in equals, hashCode and toString
     * just like the persisted fields.
     */
    @ApiModelProperty(value = "创建人名字")
    private String creatorName;

    /**
     * Holds a name shown for the person in the manager field, which is itself stored as a separate
     * string. Nothing here keeps the two in step, so the caller must set both.
     */
    @ApiModelProperty(value = "负责人名字")
    private String managerName;

    /**
     * Assigns all eighteen fields by position, in declaration order. Many neighbouring parameters
     * share a type (String, Integer, Long), so swapping two of them still compiles but silently
     * stores values in the wrong fields. Check the order carefully whenever a field is added or
     * moved.
     */
    public Dimension(Integer id, String dimensionName, String dataType, String dataSourceInfo, Long tenantSid,
                     Integer dataSourceLinkId, String dimensionCode, Long dirId, String nameZh, String nameEn, Integer busType,
                     String manager, Integer basicDataType, Integer delFlag, String description, String updaterName, String creatorName, String managerName) {
        this.id = id;
        this.dimensionName = dimensionName;
        this.dataType = dataType;
        this.dataSourceInfo = dataSourceInfo;
        this.tenantSid = tenantSid;
        this.dataSourceLinkId = dataSourceLinkId;
        this.dimensionCode = dimensionCode;
        this.dirId = dirId;
        this.nameZh = nameZh;
        this.nameEn = nameEn;
        this.busType = busType;
        this.manager = manager;
        this.basicDataType = basicDataType;
        this.delFlag = delFlag;
        this.description = description;
        this.updaterName = updaterName;
        this.creatorName = creatorName;
        this.managerName = managerName;
    }

    /**
     * Leaves every field null, including id. Callers fill the instance through the setters; with
     * the AUTO id type, the database is expected to supply id on insert.
     */
    public Dimension() {
    }

    /**
     * Null until the database has assigned the auto-increment key or a caller has set it. The
     * getter returns the stored Integer as is.
     */
    public Integer getId() {
        return this.id;
    }

    public String getDimensionName() {
        return this.dimensionName;
    }

    /**
     * Returns the type code as a String, while basicDataType is an Integer, so a caller comparing
     * codes must use the text form, for example "2", not the number 2.
     */
    public String getDataType() {
        return this.dataType;
    }

    public String getDataSourceInfo() {
        return this.dataSourceInfo;
    }

    public Long getTenantSid() {
        return this.tenantSid;
    }

    public Integer getDataSourceLinkId() {
        return this.dataSourceLinkId;
    }

    public String getDimensionCode() {
        return this.dimensionCode;
    }

    public Long getDirId() {
        return this.dirId;
    }

    public String getNameZh() {
        return this.nameZh;
    }

    public String getNameEn() {
        return this.nameEn;
    }

    public Integer getBusType() {
        return this.busType;
    }

    public String getManager() {
        return this.manager;
    }

    public Integer getBasicDataType() {
        return this.basicDataType;
    }

    public Integer getDelFlag() {
        return this.delFlag;
    }

    public String getDescription() {
        return this.description;
    }

    public String getUpdaterName() {
        return this.updaterName;
    }

    public String getCreatorName() {
        return this.creatorName;
    }

    public String getManagerName() {
        return this.managerName;
    }

    /**
     * Each setter only replaces its field. Changing any field also changes equals and hashCode, so
     * an instance held in a HashSet or used as a HashMap key must not be modified while it is
     * stored there.
     */
    public void setId(final Integer id) {
        this.id = id;
    }

    public void setDimensionName(final String dimensionName) {
        this.dimensionName = dimensionName;
    }

    public void setDataType(final String dataType) {
        this.dataType = dataType;
    }

    public void setDataSourceInfo(final String dataSourceInfo) {
        this.dataSourceInfo = dataSourceInfo;
    }

    public void setTenantSid(final Long tenantSid) {
        this.tenantSid = tenantSid;
    }

    public void setDataSourceLinkId(final Integer dataSourceLinkId) {
        this.dataSourceLinkId = dataSourceLinkId;
    }

    public void setDimensionCode(final String dimensionCode) {
        this.dimensionCode = dimensionCode;
    }

    public void setDirId(final Long dirId) {
        this.dirId = dirId;
    }

    public void setNameZh(final String nameZh) {
        this.nameZh = nameZh;
    }

    public void setNameEn(final String nameEn) {
        this.nameEn = nameEn;
    }

    public void setBusType(final Integer busType) {
        this.busType = busType;
    }

    public void setManager(final String manager) {
        this.manager = manager;
    }

    public void setBasicDataType(final Integer basicDataType) {
        this.basicDataType = basicDataType;
    }

    public void setDelFlag(final Integer delFlag) {
        this.delFlag = delFlag;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setUpdaterName(final String updaterName) {
        this.updaterName = updaterName;
    }

    public void setCreatorName(final String creatorName) {
        this.creatorName = creatorName;
    }

    public void setManagerName(final String managerName) {
        this.managerName = managerName;
    }

    /**
     * Two dimensions are equal only when each of the eighteen fields is equal. Both null counts as
     * equal, and non-null values are compared with their own equals method. The checks stop at the
     * first field that differs.
     */
    @Override
    public boolean equals(final Object o) {
        // This shortcut for the same reference skips all the field comparisons.
        if (o == this) return true;
        if (!(o instanceof Dimension)) return false;
        final Dimension other = (Dimension) o;
        // Asks the other object whether it accepts this one as a peer. A subclass that overrides
        // canEqual to require its own type will then reject a plain Dimension, so a.equals(b) and
        // b.equals(a) give the same answer.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Null-safe check: if this id is null, the other must also be null; otherwise
        // Integer.equals decides. For example, ids 5 and 5 pass, while null and 5 return false.
        // The same pattern repeats for every field below.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$dimensionName = this.getDimensionName();
        final Object other$dimensionName = other.getDimensionName();
        if (this$dimensionName == null ? other$dimensionName != null : !this$dimensionName.equals(other$dimensionName))
            return false;
        final Object this$dataType = this.getDataType();
        final Object other$dataType = other.getDataType();
        if (this$dataType == null ? other$dataType != null : !this$dataType.equals(other$dataType)) return false;
        final Object this$dataSourceInfo = this.getDataSourceInfo();
        final Object other$dataSourceInfo = other.getDataSourceInfo();
        if (this$dataSourceInfo == null ? other$dataSourceInfo != null : !this$dataSourceInfo.equals(other$dataSourceInfo))
            return false;
        final Object this$tenantSid = this.getTenantSid();
        final Object other$tenantSid = other.getTenantSid();
        if (this$tenantSid == null ? other$tenantSid != null : !this$tenantSid.equals(other$tenantSid)) return false;
        final Object this$dataSourceLinkId = this.getDataSourceLinkId();
        final Object other$dataSourceLinkId = other.getDataSourceLinkId();
        if (this$dataSourceLinkId == null ? other$dataSourceLinkId != null : !this$dataSourceLinkId.equals(other$dataSourceLinkId))
            return false;
        final Object this$dimensionCode = this.getDimensionCode();
        final Object other$dimensionCode = other.getDimensionCode();
        if (this$dimensionCode == null ? other$dimensionCode != null : !this$dimensionCode.equals(other$dimensionCode))
            return false;
        final Object this$dirId = this.getDirId();
        final Object other$dirId = other.getDirId();
        if (this$dirId == null ? other$dirId != null : !this$dirId.equals(other$dirId)) return false;
        final Object this$nameZh = this.getNameZh();
        final Object other$nameZh = other.getNameZh();
        if (this$nameZh == null ? other$nameZh != null : !this$nameZh.equals(other$nameZh)) return false;
        final Object this$nameEn = this.getNameEn();
        final Object other$nameEn = other.getNameEn();
        if (this$nameEn == null ? other$nameEn != null : !this$nameEn.equals(other$nameEn)) return false;
        final Object this$busType = this.getBusType();
        final Object other$busType = other.getBusType();
        if (this$busType == null ? other$busType != null : !this$busType.equals(other$busType)) return false;
        final Object this$manager = this.getManager();
        final Object other$manager = other.getManager();
        if (this$manager == null ? other$manager != null : !this$manager.equals(other$manager)) return false;
        final Object this$basicDataType = this.getBasicDataType();
        final Object other$basicDataType = other.getBasicDataType();
        if (this$basicDataType == null ? other$basicDataType != null : !this$basicDataType.equals(other$basicDataType))
            return false;
        final Object this$delFlag = this.getDelFlag();
        final Object other$delFlag = other.getDelFlag();
        if (this$delFlag == null ? other$delFlag != null : !this$delFlag.equals(other$delFlag)) return false;
        final Object this$description = this.getDescription();
        final Object other$description = other.getDescription();
        if (this$description == null ? other$description != null : !this$description.equals(other$description))
            return false;
        final Object this$updaterName = this.getUpdaterName();
        final Object other$updaterName = other.getUpdaterName();
        if (this$updaterName == null ? other$updaterName != null : !this$updaterName.equals(other$updaterName))
            return false;
        final Object this$creatorName = this.getCreatorName();
        final Object other$creatorName = other.getCreatorName();
        if (this$creatorName == null ? other$creatorName != null : !this$creatorName.equals(other$creatorName))
            return false;
        final Object this$managerName = this.getManagerName();
        final Object other$managerName = other.getManagerName();
        if (this$managerName == null ? other$managerName != null : !this$managerName.equals(other$managerName))
            return false;
        // Reached only when all eighteen fields have matched.
        return true;
    }

    /**
     * This class and any subclass that does not override canEqual pass the test, and any unrelated
     * type fails it.
     */
    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof Dimension;
    }

    /**
     * Combines the same eighteen fields that equals compares, in the same order, so equal
     * instances produce equal hash codes, as hash-based collections require.
     */
    @Override
    public int hashCode() {
        // The multiplier 59 makes the result depend on field order. Each null field adds the fixed
        // value 43 in place of a hash.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        // Worked example with id null: 1 * 59 + 43 = 102. If dimensionName is also null, the next
        // step gives 102 * 59 + 43 = 6061. int arithmetic wraps on overflow without an error, so
        // large intermediate values are normal.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $dimensionName = this.getDimensionName();
        result = result * PRIME + ($dimensionName == null ? 43 : $dimensionName.hashCode());
        final Object $dataType = this.getDataType();
        result = result * PRIME + ($dataType == null ? 43 : $dataType.hashCode());
        final Object $dataSourceInfo = this.getDataSourceInfo();
        result = result * PRIME + ($dataSourceInfo == null ? 43 : $dataSourceInfo.hashCode());
        final Object $tenantSid = this.getTenantSid();
        result = result * PRIME + ($tenantSid == null ? 43 : $tenantSid.hashCode());
        final Object $dataSourceLinkId = this.getDataSourceLinkId();
        result = result * PRIME + ($dataSourceLinkId == null ? 43 : $dataSourceLinkId.hashCode());
        final Object $dimensionCode = this.getDimensionCode();
        result = result * PRIME + ($dimensionCode == null ? 43 : $dimensionCode.hashCode());
        final Object $dirId = this.getDirId();
        result = result * PRIME + ($dirId == null ? 43 : $dirId.hashCode());
        final Object $nameZh = this.getNameZh();
        result = result * PRIME + ($nameZh == null ? 43 : $nameZh.hashCode());
        final Object $nameEn = this.getNameEn();
        result = result * PRIME + ($nameEn == null ? 43 : $nameEn.hashCode());
        final Object $busType = this.getBusType();
        result = result * PRIME + ($busType == null ? 43 : $busType.hashCode());
        final Object $manager = this.getManager();
        result = result * PRIME + ($manager == null ? 43 : $manager.hashCode());
        final Object $basicDataType = this.getBasicDataType();
        result = result * PRIME + ($basicDataType == null ? 43 : $basicDataType.hashCode());
        final Object $delFlag = this.getDelFlag();
        result = result * PRIME + ($delFlag == null ? 43 : $delFlag.hashCode());
        final Object $description = this.getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        final Object $updaterName = this.getUpdaterName();
        result = result * PRIME + ($updaterName == null ? 43 : $updaterName.hashCode());
        final Object $creatorName = this.getCreatorName();
        result = result * PRIME + ($creatorName == null ? 43 : $creatorName.hashCode());
        final Object $managerName = this.getManagerName();
        result = result * PRIME + ($managerName == null ? 43 : $managerName.hashCode());
        // The result can be negative once wrapping has occurred, which hash-based collections
        // accept.
        return result;
    }

    /**
     * Lists all eighteen fields by name. A null field appears as the text "null", so the output
     * never throws on missing values.
     */
    @Override
    public String toString() {
        return "Dimension(id=" + this.getId() + ", dimensionName=" + this.getDimensionName() + ", dataType=" + this.getDataType() + ", dataSourceInfo=" + this.getDataSourceInfo() + ", tenantSid=" + this.getTenantSid() + ", dataSourceLinkId=" + this.getDataSourceLinkId() + ", dimensionCode=" + this.getDimensionCode() + ", dirId=" + this.getDirId() + ", nameZh=" + this.getNameZh() + ", nameEn=" + this.getNameEn() + ", busType=" + this.getBusType() + ", manager=" + this.getManager() + ", basicDataType=" + this.getBasicDataType() + ", delFlag=" + this.getDelFlag() + ", description=" + this.getDescription() + ", updaterName=" + this.getUpdaterName() + ", creatorName=" + this.getCreatorName() + ", managerName=" + this.getManagerName() + ")";
    }
}
