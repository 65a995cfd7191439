package com.drarenor.imp.commons.entity.dto;

import lombok.Data;

/**
 * 登录参数
 */
@Data
public class LoginDto {
    /**
     * 用户id
     */
    private String userId;

    /**
     * 密码
     */
    private String password;
}
