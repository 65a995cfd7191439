/*
 * Table mapping for one lineage link. Equality and hashing include the DTO's fields as well as
 * this key.
 */
package com.drarenor.imp.commons.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.drarenor.imp.commons.entity.dto.LineageRelationshipDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 血缘关系：LineageRelationshipDto的字段加字符串主键
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("imp_lineage_relationship")
public class LineageRelationship extends LineageRelationshipDto {

    /**
     * Primary key held as text rather than as a number.
     */
    private String id;
}
