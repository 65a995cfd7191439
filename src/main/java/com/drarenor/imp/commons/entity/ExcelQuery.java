/*
 * Pairs a list of ExcelHeader columns with a list of value lists; both start empty, not null, when
 * built with no arguments.
 */
package com.drarenor.imp.commons.entity;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class ExcelQuery {
    private List<ExcelHeader> headers = new ArrayList<>() ;
    private List<List<Object>> lists = new ArrayList<>();
}
