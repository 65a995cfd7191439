/*
 * Plain holder for an expression, its field names and context ids; Lombok @Data generates
 * accessors, equality and toString.
 */
package com.drarenor.imp.commons.entity.dto;

import lombok.Data;

import java.util.List;

@Data
public class FunctionExpDto {
    private String modelId;
    private String dbType;
    private String expression;
    private List<String> fields;
    private Long tenantSid;
    private String appId;
    private String dataSetId;
}
