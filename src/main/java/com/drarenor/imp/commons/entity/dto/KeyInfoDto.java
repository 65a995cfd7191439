/*
 * Plain holder for a key's id, code, name, status and tenant number; metricIds and userIds are
 * each one String, not a list. Lombok @Data generates accessors, equality and toString.
 */
package com.drarenor.imp.commons.entity.dto;

import lombok.Data;

@Data
public class KeyInfoDto {

    /**
     * pk
     */
    private Integer id;

    /**
     * 密钥code
     */
    private String keyCode;

    /**
     * 密钥名称
     */
    private String keyName;

    /**
     * 状态
     */
    private Integer keyStatus;

    /**
     * key可用的指标
     */
    private String metricIds;


    /**
     * key可用的用户
     */
    private String userIds;

    /**
     * 租户编号
     */
    private Long tenantSid;


}
