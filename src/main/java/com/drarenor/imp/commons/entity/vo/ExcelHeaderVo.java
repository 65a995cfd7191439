/*
 * A saved header with the file and table it belongs to; equality includes the header's fields.
 */
package com.drarenor.imp.commons.entity.vo;

import com.drarenor.imp.commons.entity.ExcelHeader;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 已保存的表头：ExcelHeader加所属文件与表
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ExcelHeaderVo extends ExcelHeader {

    private String fileName;

    private String tableName;
}
