/*
 * Package-private Jackson binding for a field's config object, mapping its dialectName key.
 */
package com.drarenor.imp.hengshi.hql.extenral;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
class FieldConfig {
    @JsonProperty("dialectName")
    private String dialectName;
}
