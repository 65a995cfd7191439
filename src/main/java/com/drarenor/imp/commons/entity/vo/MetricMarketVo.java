/*
 * Holds one metric's listing data for the metric market view, with Swagger descriptions giving the
 * meaning of each coded integer. Lombok @Data generates the getters, setters, equals, hashCode and
 * toString, and Jackson serializes the object through those accessors.
 */
package com.drarenor.imp.commons.entity.vo;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 指标市场展示对象
 * @Classname MetricMarketVo
 */
@Data
public class MetricMarketVo {
    /**
     * Serialized as a JSON string, so clients that parse JSON numbers as doubles keep every digit
     * of large ids.
     */
    @ApiModelProperty("指标id")
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    private Long metricId;

    @ApiModelProperty("指标名称")
    private String metricName;

    @ApiModelProperty("1-基础指标，2-衍生指标，3-复合指标")
    private Integer metricType;

    @ApiModelProperty("数据源id")
    private String sourceId;

    @ApiModelProperty("数据源类型：1-模型中心，4-excel文件")
    private Integer sourceType;

    @ApiModelProperty("计算列")
    private String computedColumn;

    @ApiModelProperty("计算方式：0-求和，1-平均值，2-最大值，3-最小值，4-计数，5-去重计数，6-自定义函数")
    private Integer computedType;

    /**
     * Unlike metricId, this Long has no string shape, so it is written as a JSON number.
     */
    @ApiModelProperty("衍生自")
    private Long deriveSource;

    /**
     * Times are plain strings, so their format is whatever the producer set; nothing here parses
     * them.
     */
    @ApiModelProperty("更新时间")
    private String updateTime;

    @ApiModelProperty("上架时间")
    private String publishTime;

    @ApiModelProperty("更新频率")
    private String cronFormula;

    @ApiModelProperty("无维度数据量")
    private Integer dataNodimensionAmount;

    @ApiModelProperty("有维度数据量")
    private Integer dataDimensionsAmount;

    @ApiModelProperty("数据量")
    private Integer dataAmount;

    @ApiModelProperty("申请量")
    private Integer excuteAmount;

    @ApiModelProperty("访问量")
    private Integer visitAmount;

    @ApiModelProperty("数据源名称")
    private String source;

    @ApiModelProperty("密钥code")
    private String keyCode;

    @ApiModelProperty("指标状态；0已发布；1草稿；2下线")
    private Integer metricState;

}
