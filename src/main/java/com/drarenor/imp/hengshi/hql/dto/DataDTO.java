/*
 * Mutable holder for a tabular result: row values in data, SchemaItem field descriptions each with
 * a nested Config naming a dialect, and an import flag; Lombok generates every getter and setter.
 */
package com.drarenor.imp.hengshi.hql.dto;

import lombok.Getter;
import lombok.Setter;

import java.util.List;

@Getter
@Setter
public class DataDTO {


    @Getter
    @Setter
    public static class SchemaItem {
        private String fieldName;
        private String type;
        private Config config;
        private String defaultAggrType;
        private List<String> suggestedTypes;
        private String originType;
        private Boolean visible;
        private String basicType;
        private String detectedType;
        private String nativeType;
    }

    @Getter
    @Setter
    public static class Config {
        private String dialectName;
    }

    /**
     * Each inner list holds one row's values as plain Object, so callers must cast them.
     */
    private List<List<Object>> data;
    private List<SchemaItem> schema;
    private Boolean importSwitchable;
}
