/*
 * Maps one node of a tenant-scoped directory tree to its table. Because callSuper is false,
 * equality and hashing ignore the inherited audit fields.
 */
package com.drarenor.imp.commons.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 指标目录
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("imp_directory")
public class Directory extends BaseEntity {

    @ApiModelProperty("目录id")
    private Long id;

    @ApiModelProperty("目录名称")
    private String directoryName;

    /**
     * Points at the id of another directory row; this link is what builds the tree.
     */
    @ApiModelProperty("父节点id")
    private Long parentId;

    /**
     * Sort key within a parent; as a Double it can hold fractional values.
     */
    @ApiModelProperty("排序字段")
    private Double orderNum;

    @ApiModelProperty("租户id")
    private Long tenantSid;
}
