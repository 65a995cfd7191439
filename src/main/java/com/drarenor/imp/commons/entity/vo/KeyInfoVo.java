/*
 * Lombok data holder for one key: its code, name, status and creation time, plus the metrics and
 * users it covers, kept both as comma-separated strings and as lists of strings.
 */
package com.drarenor.imp.commons.entity.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class KeyInfoVo {

    @ApiModelProperty(value = "id")
    private Integer id;

    @ApiModelProperty(value = "密钥code")
    private String keyCode;

    @ApiModelProperty(value = "密钥名称")
    private String keyName;

    @ApiModelProperty(value = "创建时间")
    private String createTime;

    @ApiModelProperty(value = "密钥状态：0-关闭，1-开启")
    private Integer keyStatus;

    @ApiModelProperty(value = "指标接口数组，用逗号分隔，所有接口则为ALL")
    private String metricIds;

    @ApiModelProperty(value = "授权用户数组，用逗号分隔，所有接口则为ALL")
    private String userIds;

    @ApiModelProperty(value = "指标接口数组，用逗号分隔，所有接口则为ALL")
    private List<String> metricIdList;

    @ApiModelProperty(value = "授权用户数组，用逗号分隔，所有接口则为ALL")
    private List<String> userIdList;

    /**
     * Being a primitive int, this starts at 0, which the flag reads as all metrics, until it is
     * set.
     */
    @ApiModelProperty(value = "指标接口是否全选 ：All为0 部分为 1")
    private int metricSelect;

    /**
     * Also a primitive int, so it starts at 0, meaning all users.
     */
    @ApiModelProperty(value = "用户是否全选 ：All为0 部分为 1 ")
    private int userSelect;


}
