/*
 * Lombok data holder for one tenant's switch record and its data source type.
 */
package com.drarenor.imp.commons.entity.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class SwitchVO {
    @ApiModelProperty(value = "主键id")
    private Long id;

    @ApiModelProperty(value = "租户id")
    private Long tenantSid;

    /**
     * Both int fields default to 0 when unset, which matches none of the listed data source types.
     */
    @ApiModelProperty(value = "开关状态")
    private int switchStatus;

    @ApiModelProperty(value = "数据源类型:1-模型中心, 2-数据中台, 3-第三方数仓, 4-文件上传")
    private int dataSourceType;
}
