/*
 * Names a write target by JDBC URL and selected database, with its table names, and leaves every
 * field unset by default.
 */
package com.drarenor.imp.commons.entity.datacenter.tasks;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class WriterConnection {

    private List<String> table;

    private String jdbcUrl;

    private String selectedDatabase;

}
