/*
 * Maps one imp_key_info row through MyBatis-Plus: a key's code, name, status, metric and user id
 * strings, and its tenant.
 */
package com.drarenor.imp.commons.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@TableName("imp_key_info")
public class KeyInfo extends BaseEntity {

    /**
     * The database's auto-increment assigns this, so leave it null when inserting.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;
    private String keyCode;
    private String keyName;
    private Integer keyStatus;
    private String metricIds;
    private String userIds;
    private Long tenantSid;

}
