/*
 * Tenant-scoped tag row. Because callSuper is false, equality ignores the inherited audit fields.
 */
package com.drarenor.imp.commons.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 标签
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("imp_tag")
public class Tag extends BaseEntity {

    @ApiModelProperty("标签id")
    private Long id;

    @ApiModelProperty("标签名称")
    private String tagName;

    /**
     * Limits which tenant can see the tag.
     */
    @ApiModelProperty("租户id")
    private Long tenantSid;
}
