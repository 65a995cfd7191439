/*
 * Maps imp_switch rows: a tenant's on/off status and data-source connection type, plus fields
 * inherited from BaseEntity.
 */
package com.drarenor.imp.commons.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@AllArgsConstructor
@TableName("imp_switch")
public class Switch extends BaseEntity {

    @ApiModelProperty("主键id")
    private Long id;

    @ApiModelProperty("租户id")
    private Long tenantSid;

    /**
     * Primitive int, so an unset status is 0, which the label reads as closed.
     */
    @ApiModelProperty("开关状态：0-关闭 1-开启")
    private int switchStatus;

    @ApiModelProperty("连接类型:1-模型中心, 2-数据中台, 3-第三方数仓, 4-文件上传")
    private int dataSourceType;

    public Switch() {
    }
}
