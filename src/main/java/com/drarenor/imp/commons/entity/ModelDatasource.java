/*
 * Maps rows of imp_model_datasource through MyBatis-Plus, linking a model id to one datasource id
 * and its type string, scoped by tenantSid.
 */
package com.drarenor.imp.commons.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@AllArgsConstructor
@TableName("imp_model_datasource")
public class ModelDatasource implements Serializable {

    @ApiModelProperty("主键id")
    private Long id;

    @ApiModelProperty("指标id")
    private Long modelId;

    @ApiModelProperty("数据库类型")
    private String datasourceType;

    @ApiModelProperty("数据库id")
    private Long datasourceId;

    private Long tenantSid;

    public ModelDatasource() {
    }
}
