/*
 * One function choice: its code and whether it takes one argument or several.
 */
package com.drarenor.imp.commons.entity.vo;

import lombok.Data;

/**
 * 函数：函数代号与参数个数（single/multi）
 */
@Data
public class FunctionExpVo {
    private String code;
    private String args;
}
