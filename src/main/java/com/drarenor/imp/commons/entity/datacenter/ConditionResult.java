/*
 * Pairs two string lists of nodes: those on the success branch and those on the failure branch.
 */
package com.drarenor.imp.commons.entity.datacenter;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ConditionResult {

    private List<String> successNode;

    private List<String> failedNode;

    public ConditionResult() {
    }
}
