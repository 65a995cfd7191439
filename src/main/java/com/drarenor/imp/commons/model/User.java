package com.drarenor.imp.commons.model;

import lombok.Data;

/**
 * IAM用户
 */
@Data
public class User {
    /**
     * 用户id
     */
    private String id;

    /**
     * 用户名称
     */
    private String name;
}
