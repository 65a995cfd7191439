/*
 * Collects the writer's credentials, SQL run before and after, columns, connection targets, load
 * URLs and load properties as one Lombok bean.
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
public class WriterParameter {

    private String username;

    private String password;

    /**
     * Under the no-args constructor, preSql, postSql and loadProps start non-null, while column,
     * connection and loadUrl start null.
     */
    private List<String> preSql = new ArrayList<>();

    private List<String> postSql = new ArrayList<>();

    private List<String> column;

    private List<WriterConnection> connection;

    private List<String> loadUrl;

    private LoadProps loadProps = new LoadProps();

}
