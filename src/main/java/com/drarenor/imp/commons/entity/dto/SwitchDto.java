/*
 * Records a tenant's switch status and data source type, and inherits the BaseDto fields.
 */
package com.drarenor.imp.commons.entity.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SwitchDto extends BaseDto {

    @ApiModelProperty(value = "租户id")
    private Long tenantSid;

    @ApiModelProperty(value = "开关状态")
    private int switchStatus;

    /**
     * This is a primitive int, so an unset value reads as 0, which is outside the documented range
     * of 1 to 4.
     */
    @ApiModelProperty(value = "数据源类型:1-模型中心, 2-数据中台, 3-第三方数仓, 4-文件上传")
    private int dataSourceType;

}
