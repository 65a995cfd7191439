/*
 * Lombok holder for a JSON string, a list of local parameters and an Integer customConfig.
 */
package com.drarenor.imp.commons.entity.datacenter.tasks;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.ArrayList;
import java.util.List;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class DATAXParams {
    /**
     * Defaults to 1 only through the no-args constructor, and the all-args constructor overwrites
     * it.
     */
    private Integer customConfig = 1;
    private String json;
    private List<Object> localParams = new ArrayList<>();
}
