/*
 * Carries one lineage link from a source to a target, each with type, id and name, plus
 * relationship type, metadata and metric state; Lombok generates accessors and constructors.
 */
package com.drarenor.imp.commons.entity.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class LineageRelationshipDto {

    private Integer sourceType;

    private Integer sourceChildType;

    private String sourceId;

    private Integer targetType;

    private String targetId;

    private Integer relationshipType;

    private Object metadata;

    private String targetName;

    private String sourceName;

    private Integer lineageMetricState;
}
