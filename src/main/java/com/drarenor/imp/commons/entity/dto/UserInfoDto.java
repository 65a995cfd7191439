package com.drarenor.imp.commons.entity.dto;

import lombok.Data;

/**
 * 当前线程的用户上下文信息
 */
@Data
public class UserInfoDto {
    /**
     * 客户端ip
     */
    private String ip;
}
