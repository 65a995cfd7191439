/*
 * Holds one tenant's display settings for numbers, currency and percentages, such as decimal
 * places, unit scale, thousands separators and currency symbol. Lombok generates the accessors,
 * equals, hashCode and toString, and the Swagger annotations describe each field.
 */
package com.drarenor.imp.commons.entity.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.ToString;

@ToString
@Data
public class MeasureVo {


    /**
     * Every setting is a boxed Integer or Long, so any field can hold null, which a primitive
     * could not.
     */
    @ApiModelProperty("数值小数位")
    private Integer numberDecimals;

    @ApiModelProperty("数值单位 0-无 1-千 2-万 3-百万 4-亿")
    private Integer numberUnit;

    @ApiModelProperty("是否展示数值千分位0-否，1-是")
    private Integer numberThousand;

    @ApiModelProperty("货币标识符 0-¥ 1-$ 2-€")
    private Integer currencySymbol;

    @ApiModelProperty("货币小数位")
    private Integer currencyDecimals;

    @ApiModelProperty("货币单位 0-无 1-千 2-万 3-百万 4-亿")
    private Integer currencyUnit;

    @ApiModelProperty("是否展示货币千分位0-否，1-是")
    private Integer currencyThousand;

    @ApiModelProperty("百分比小数位")
    private Integer percentageDecimals;

    @ApiModelProperty("是否展示百分比千分位0-否，1-是")
    private Integer percentageThousand;

    @ApiModelProperty("租户id")
    private Long tenantSid;
}
