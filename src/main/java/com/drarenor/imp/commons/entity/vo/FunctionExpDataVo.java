/*
 * Holds a parsed function expression as postfix tokens, with the tables and fields it uses.
 */
package com.drarenor.imp.commons.entity.vo;

import java.util.List;

import lombok.Data;

/**
 * 函数表达式解析结果：后缀表达式、涉及的表与字段
 */
@Data
public class FunctionExpDataVo {
    private String[] ret;
    private List<String> tables;
    private List<String> fields;
}
