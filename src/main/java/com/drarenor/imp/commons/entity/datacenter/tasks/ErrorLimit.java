/*
 * Pairs an Integer record count with an Integer percentage, each defaulting to 0.
 */
package com.drarenor.imp.commons.entity.datacenter.tasks;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ErrorLimit {

    /**
     * Either argument may be null, which replaces the default 0.
     */
    public ErrorLimit(Integer record, Integer percentage) {
        this.record = record;
        this.percentage = percentage;
    }

    private Integer record = 0;
    private Integer percentage = 0;
}
