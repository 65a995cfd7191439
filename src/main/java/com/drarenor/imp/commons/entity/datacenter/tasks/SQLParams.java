/*
 * Holds the settings of one SQL task as a mutable Lombok bean with generated accessors, equals,
 * hashCode, toString and two constructors.
 */
package com.drarenor.imp.commons.entity.datacenter.tasks;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.ArrayList;
import java.util.List;

/**
 * The field defaults below apply only under the no-args constructor; the all-args constructor sets
 * every field from its arguments, so none of these defaults survive there.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class SQLParams{

    private String type = "STARROCKS";

    private Integer datasource;

    private String sql;

    private String udfs = "";

    private String sqlType = "1";

    private boolean sendEmail = false;

    private Integer displayRows = 10;

    private String title =  "";

    private String receivers = "";

    private String receiversCc = "";

    private String showType = "TABLE";

    private List<String> localParams = new ArrayList<>();

    private List<String> resultParam = new ArrayList<>();

    private String connParams = "";

    private List<String> preStatements = new ArrayList<>();

    private List<String> postStatements = new ArrayList<>();


}
