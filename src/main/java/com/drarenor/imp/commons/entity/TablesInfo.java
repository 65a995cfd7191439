/*
 * Maps imp_tables_info rows, storing table-association SQL text keyed to a metric id, with Lombok
 * accessors and constructors.
 */
package com.drarenor.imp.commons.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
@TableName("imp_tables_info")
public class TablesInfo {

    /**
     * Left null before insert; the database's auto-increment fills it in.
     */
    @TableId(value = "id", type = IdType.AUTO)
    @ApiModelProperty("主键id")
    private Integer id;

    @ApiModelProperty("指标id")
    private Long metricId;

    @ApiModelProperty("表关联信息")
    private String tablesSql;

    public TablesInfo() {
    }
}
