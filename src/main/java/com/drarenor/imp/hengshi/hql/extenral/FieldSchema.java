/*
 * Jackson binding for one field entry in a response schema: each property maps the JSON key of the
 * same name, and Boolean wrappers stay null when a key is absent instead of defaulting to false.
 */
package com.drarenor.imp.hengshi.hql.extenral;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

@Data
public class FieldSchema {
    @JsonProperty("fieldName")
    private String fieldName;
    @JsonProperty("visible")
    private Boolean visible;
    @JsonProperty("type")
    private String type;
    @JsonProperty("label")
    private String label;
    @JsonProperty("config")
    private FieldConfig config;
    @JsonProperty("suggestedTypes")
    private List<String> suggestedTypes;
    @JsonProperty("hideValue")
    private Boolean hideValue;
    @JsonProperty("basicType")
    private String basicType;
    @JsonProperty("defaultAggrType")
    private String defaultAggrType;
}
