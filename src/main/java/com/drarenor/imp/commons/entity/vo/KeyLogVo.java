/*
 * Data holder for one logged key call: the metric and key names, the caller's ip and name, the
 * call time as a String, and whether the call succeeded.
 */
package com.drarenor.imp.commons.entity.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class KeyLogVo {

    @ApiModelProperty(value = "id")
    private Integer id;

    @ApiModelProperty(value = "指标名称")
    private String metricName;

    @ApiModelProperty(value = "密钥名称")
    private String keyName;

    @ApiModelProperty(value = "申请调用人ip")
    private String excuteIp;

    @ApiModelProperty(value = "申请调用人名称")
    private String excuteName;

    @ApiModelProperty(value = "申请调用时间")
    private String excuteTime;

    @ApiModelProperty(value = "调用返回状态：0-失败，1-成功")
    private Integer excuteStatus;
}
