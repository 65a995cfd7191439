/*
 * Records one publish row per metric in the imp_metric_publish table, with the version split into
 * a major number (versionUpgrade) and a minor number (versionUpdate) and tagged with a tenant id.
 * MyBatis-Plus maps the fields to columns, and Lombok generates the accessors and both
 * constructors.
 */
package com.drarenor.imp.commons.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The database assigns the id through auto-increment. The Lombok equals and hashCode compare only
 * the five fields declared here and ignore any inherited from BaseEntity. The all-args constructor
 * takes id, metricId, versionUpgrade, versionUpdate and tenantSid, in that order.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@TableName("imp_metric_publish")
public class MetricPublish extends BaseEntity {

    /**
     * 主键
     */
    @TableId(value = "id", type = IdType.AUTO)
    @ApiModelProperty("主键")
    private Integer id;

    /**
     * 指标id
     */
    @ApiModelProperty("指标id")
    private Long metricId;

    /**
     * 主版本号
     */
    @ApiModelProperty("升级版本号（大版本号）")
    private Integer versionUpgrade;

    /**
     * 小版本号
     */
    @ApiModelProperty("更新版本号（小版本号）")
    private Integer versionUpdate;

    /**
     * 租户id
     */
    @ApiModelProperty("租户id")
    private Long tenantSid;
}
