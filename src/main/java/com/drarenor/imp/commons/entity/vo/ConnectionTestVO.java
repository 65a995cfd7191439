package com.drarenor.imp.commons.entity.vo;

import com.drarenor.imp.commons.entity.dto.ConnectionTestDto;

/**
 * 数据连接信息，字段同ConnectionTestDto
 */
public class ConnectionTestVO extends ConnectionTestDto {
}
