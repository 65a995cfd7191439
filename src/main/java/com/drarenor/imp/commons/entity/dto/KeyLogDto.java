package com.drarenor.imp.commons.entity.dto;

import com.drarenor.imp.commons.entity.KeyLog;

/**
 * 关键指标日志查询条件：KeyLog中非空的字段
 */
public class KeyLogDto extends KeyLog {
}
