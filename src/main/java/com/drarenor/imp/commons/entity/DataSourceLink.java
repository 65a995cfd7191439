/*
 * Lombok data holder for one tenant's data connection, whose chained setters return this so
 * several fields can be set in one expression.
 */
package com.drarenor.imp.commons.entity;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * @className: DataSourceLink
 * @description: 数据连接信息实体
 **/
@Data
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
public class DataSourceLink {

    @ApiModelProperty("主键id")
    private Integer id;

    @ApiModelProperty("租户id")
    private Long tenantSid;

    @ApiModelProperty("连接类型:1-模型中心, 2-数据中台, 3-第三方数仓")
    private Integer dataSourceType;

    /**
     * Codes 1 to 5 name the database engine; dataSourceType records the connection's origin.
     */
    @ApiModelProperty("连接方式:1-MySQL, 2-Apache Impala, 3-MariaDB, 4-SQL Server, 5-Oracle")
    private Integer connectionMode;

    @ApiModelProperty("用户id")
    private String createdId;
}
