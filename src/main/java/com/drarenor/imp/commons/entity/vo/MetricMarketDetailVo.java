/*
 * Carries one metric's market detail, its source, calculation, publish and refresh data, counters
 * and the API request and response documentation, as a plain bean whose accessors, equals,
 * hashCode and toString Lombok's @Data generates. Fields hold values only; nothing here computes
 * or checks them.
 */
package com.drarenor.imp.commons.entity.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class MetricMarketDetailVo {
    @ApiModelProperty("指标id")
    private String metricId;

    @ApiModelProperty("指标名称")
    private String metricName;

    @ApiModelProperty("指标类型；0原子；1派生；2衍生；3复合")
    private Integer metricType;

    @ApiModelProperty("数据源类型：1-模型中心，4-excel文件")
    private Integer sourceType;

    @ApiModelProperty("数据源id")
    private String sourceId;

    @ApiModelProperty("计算列")
    private String computedColumn;

    @ApiModelProperty("衍生自")
    private Long deriveSource;

    @ApiModelProperty("计算方式：0-求和，1-平均值，2-最大值，3-最小值，4-计数，5-去重计数，6-自定义函数")
    private Integer computedType;

    @ApiModelProperty("更新时间")
    private String updateTime;

    @ApiModelProperty("上架时间")
    private String publishTime;

    @ApiModelProperty("更新频率")
    private String cronFormula;

    /**
     * The three counters start at 0, so an instance whose counts are never set still reports zero
     * rather than null.
     */
    @ApiModelProperty("数据量")
    private Integer dataAmount = 0;

    @ApiModelProperty("申请量")
    private Integer excuteAmount = 0;

    @ApiModelProperty("访问量")
    private Integer visitAmount = 0;

    @ApiModelProperty("数据源名称")
    private String source;

    @ApiModelProperty("指标描述/接口简介")
    private String metricDescription;

    @ApiModelProperty("接口描述")
    private String apiDescription;

    @ApiModelProperty("接口地址")
    private String apiUrl;

    @ApiModelProperty("支持格式")
    private String apiFormat;

    @ApiModelProperty("接口请求方式")
    private String apiMethod;

    @ApiModelProperty("请求示例")
    private String apiExample;

    /**
     * Header and body parameters share the ApiRequestParamVo element type; these lists have no
     * initializer, so they stay null until set.
     */
    @ApiModelProperty("请求头参数")
    private List<ApiRequestParamVo> apiRequestHeaderVoList;

    @ApiModelProperty("请求参数")
    private List<ApiRequestParamVo> apiRequestParamVoList;

    @ApiModelProperty("返回参数")
    private List<ApiResponsesParamVo> apiResponsesParamVoList;

    /**
     * As a primitive it defaults to false, and Lombok names its accessors isHasKey and setHasKey.
     */
    @ApiModelProperty("是否有可用api Key")
    private boolean hasKey;
}
