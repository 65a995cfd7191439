/*
 * Query object for the metric market. It adds tenant and user to the inherited view fields, and
 * equality includes those inherited fields.
 */
package com.drarenor.imp.commons.entity.dto;

import com.drarenor.imp.commons.entity.vo.MetricMarketVo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 指标市场查询条件：MetricMarketVo中非空的指标id、指标名称（模糊匹配）、指标类型、数据源id、数据源类型、计算列、计算方式、
 * 衍生自、更新频率与指标状态，其余字段不参与筛选；租户限定范围，用户用于查找其可用的密钥
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MetricMarketDto extends MetricMarketVo {

    @ApiModelProperty(value = "租户id")
    private Long tenantSid;

    /**
     * String id, unlike the numeric tenant id.
     */
    @ApiModelProperty(value = "用户id")
    private String userId;
}
