/*
 * Groups one Reader and one Writer, with Lombok-generated accessors, equality and both
 * constructors.
 */
package com.drarenor.imp.commons.entity.datacenter.tasks;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class Content {
    private Reader reader;
    private Writer writer;
}
