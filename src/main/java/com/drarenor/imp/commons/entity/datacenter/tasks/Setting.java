/*
 * Groups Speed and ErrorLimit; the no-args constructor creates both, so neither starts null.
 */
package com.drarenor.imp.commons.entity.datacenter.tasks;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class Setting {

    private Speed speed = new Speed();

    private ErrorLimit errorLimit = new ErrorLimit();

}
