/*
 * Lombok data holder for a trial calculation result, with its currency formatting codes and
 * per-datasource results.
 */
package com.drarenor.imp.commons.entity.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

@Data
public class TryCalculationVo {
    private Object noDsData;
    private String computedDate;
    private Integer measureType;

    @ApiModelProperty(value = "货币标识符 0-¥ 1-$ 2-€")
    private String currencySymbol;

    @ApiModelProperty(value = "货币单位 0-无 1-千 2-万 3-百万 4-亿, %")
    private String unit;
    /**
     * Both lists start empty rather than null, so callers can add entries directly.
     */
    private List<SingleDsData> singleDsData = new ArrayList<>();

    @ApiModelProperty(value = "测试阶段返回sql")
    private List<String> sql =  new ArrayList<>();
}
