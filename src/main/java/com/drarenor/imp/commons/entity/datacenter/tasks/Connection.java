/*
 * Lombok data holder that pairs a list of JDBC URLs with a list of SQL query strings.
 */
package com.drarenor.imp.commons.entity.datacenter.tasks;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class Connection {
    private List<String> jdbcUrl;
    private List<String> querySql;
}
