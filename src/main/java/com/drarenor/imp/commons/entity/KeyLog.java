/*
 * Maps one row of the imp_key_log table through MyBatis-Plus, with Lombok generating accessors and
 * both constructors.
 */
package com.drarenor.imp.commons.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Generated equals and hashCode compare only the fields declared here, not those inherited from
 * BaseEntity.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@TableName("imp_key_log")
public class KeyLog extends BaseEntity {

    /**
     * The database assigns this key on insert, so it stays null until the row is saved.
     */
    @TableId(value ="id",type = IdType.AUTO)
    private Integer id;

    private Long metricId;

    private String metricName;

    private Integer keyId;

    private String keyName;

    private String excuteIp;

    private String excuteId;

    private String excuteName;

    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss")
    private String excuteTime;

    private Integer excuteStatus;

    private Long tenantSid;
}
