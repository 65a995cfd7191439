package com.drarenor.imp.commons.entity.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 指标字段
 */
@Data
public class MetricFieldsDto {

    /**
     * 以'+'连接，'+'之后为字段名
     */
    @ApiModelProperty(value = "字段")
    private String field;
}
