/*
 * Holds how one metric's values are displayed: measure type, currency, unit scale, decimal places
 * and thousands separator, as a Lombok data class that Jackson serializes.
 */
package com.drarenor.imp.commons.entity.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class MetricMeasureVo {
    /**
     * Written as a JSON string, like MetricMarketVo's metricId, so large ids stay exact.
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    private Long metricId;//指标id

    @ApiModelProperty("指标度量类型，0数值;1货币;2百分比")
    private Integer measureType;

    @ApiModelProperty("货币类型；仅针对measure_type=1,此字段有意义")
    private String currencyType;

    @ApiModelProperty("单位；数值、货币有此字段 0：无；1：千(1,000)；2：万(10,000)；3：百万(1,000,000)；4：亿(1,000,000,000); 5:%")
    private Integer metricUnit;

    @ApiModelProperty("小数点展示位数；单选-1、2、3、4；默认2（用于浮点类型，整值类型无小数点）")
    private Integer decimalPoint;

    @ApiModelProperty("是否展示千分位分隔符，默认0展示；1不展示")
    private Integer delimiter;
}
