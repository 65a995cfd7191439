/*
 * Holds a dataset's ids and name plus a list of per-field schema entries; Lombok's @Data generates
 * accessors, equals, hashCode and toString for both classes.
 */
package com.drarenor.imp.commons.entity.vo;

import java.util.List;

import lombok.Data;

@Data
public class DatasetOutput {
    private Integer datasetId;
    private Integer mainDatasetId;
    private String datasetName;
    private List<Schema> schema;

    @Data
    public static class Schema {
        /**
         * Each schema entry carries its own dataset ids, separate from the outer object's.
         */
        private Integer datasetId;
        private Integer mainDatasetId;
        private String fieldName;
        private Integer appId;
        private String type;
        private String originType;
        private String nativeType;
        private String label;
        private Boolean hideValue;
        private String basicType;
    }
}
