/*
 * Lombok builder value object pairing a field's label, visibility and type strings with an HENode
 * expression.
 */
package com.drarenor.imp.hengshi.hql.dto;

import com.drarenor.imp.hengshi.hql.HENode;
import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class FieldFunVerifyOptions {
    private String label;
    private boolean visible;
    private String type;
    private String originType;
    private HENode expr;
}
