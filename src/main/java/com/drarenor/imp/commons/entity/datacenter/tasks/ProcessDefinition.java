/*
 * Top-level process definition holding a list of global parameters, an untyped list of tasks and
 * an Integer timeout, all as Lombok-generated properties.
 */
package com.drarenor.imp.commons.entity.datacenter.tasks;

import com.drarenor.imp.commons.entity.datacenter.BaseProcessParameters;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class ProcessDefinition {
    private List<BaseProcessParameters> globalParams;
    private List<Object> tasks;
    private Integer timeout;
}
