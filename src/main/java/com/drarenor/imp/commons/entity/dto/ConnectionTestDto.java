/*
 * Holds the inputs for a connection test: the chosen data source type and connection mode, plus
 * the caller's user id, tenant, token and creation time. Lombok @Data supplies the accessors,
 * equals, hashCode and toString.
 */
package com.drarenor.imp.commons.entity.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class ConnectionTestDto {



    /**
     * The codes follow the annotation text. No validation constraint is declared, so any Integer
     * or null is accepted.
     */
    @ApiModelProperty(value = "连接类型:1-模型中心, 2-数据中台, 3-第三方数仓")
    private Integer dataSourceType;


    @ApiModelProperty(value = "连接方式:1-MySQL, 2-Apache Impala, 3-MariaDB, 4-SQL Server, 5-Oracle")
    private Integer connectionMode;

    @ApiModelProperty(value = "用户id")
    private String createdId;

    @ApiModelProperty(value = "租户id")
    private Long tenantSid;

    @ApiModelProperty(value = "token")
    private String token;

    @ApiModelProperty(value = "创建时间")
    private String createdTime;

}
