/*
 * One spreadsheet column's name, type, type code and col_X.
 */
package com.drarenor.imp.commons.entity;

import lombok.Data;

@Data
public class ExcelHeader {

    private String columName;

    private String columType;

    private Integer typeEnum;

    private String col_X;


}
