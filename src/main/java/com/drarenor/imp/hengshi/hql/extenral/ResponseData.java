/*
 * Jackson binding for a query response body: rows of untyped values, the field schema, paging and
 * import flags, valid filter ids, and the last query time kept as a raw string.
 */
package com.drarenor.imp.hengshi.hql.extenral;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

import java.util.List;

@Data
public class ResponseData {
    @JsonProperty("data")
    private List<List<Object>> data;
    @JsonProperty("pagable")
    private Boolean pagable;

    @JsonProperty("importSwitchable")
    private Boolean importSwitchable;
    @JsonProperty("schema")
    private List<FieldSchema> schema;
    @JsonProperty("validFilterUids")
    private List<String> validFilterUids;
    @JsonProperty("lastQueryTime")
    private String lastQueryTime;
}
