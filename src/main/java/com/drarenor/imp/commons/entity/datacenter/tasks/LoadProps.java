/*
 * Holds strict_mode, default true, and max_filter_ratio, default 1, as Lombok-generated
 * properties.
 */
package com.drarenor.imp.commons.entity.datacenter.tasks;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class LoadProps {
    private boolean strict_mode = true;
    private double max_filter_ratio = 1;
}
