package com.drarenor.imp.commons.entity.dto;

import com.drarenor.imp.commons.entity.vo.MetricMarketVo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 指标市场查询条件：MetricMarketVo中非空的字段，加租户与用户
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MetricMarketDto extends MetricMarketVo {

    @ApiModelProperty(value = "租户id")
    private Long tenantSid;

    @ApiModelProperty(value = "用户id")
    private String userId;
}
