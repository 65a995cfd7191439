package com.drarenor.imp.commons.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * 指标度量实体
 */
@TableName("imp_metric_measure")
@Data
@Accessors(chain = true)
@AllArgsConstructor
@NoArgsConstructor
public class MetricMeasure extends BaseEntity {
    /**
     * 主键di
     */
    @ApiModelProperty("主键di")
    private Long id;

    /**
     * 指标id
     */
    @ApiModelProperty("指标id")
    private Long metricId;

    /**
     * 指标度量类型，0数值;1货币;2百分比
     */
    @ApiModelProperty("指标度量类型，0数值;1货币;2百分比")
    private Integer measureType;

    /**
     * 货币类型；仅针对measure_type=1
     */
    @ApiModelProperty("货币类型；仅针对measure_type=1")
    private String currencyType;

    /**
     * 单位；数值、货币有此字段 0：无；1：千(1,000)；2：万(10,000)；3：百万(1,000,000)；4：亿(1,000,000,000)
     */
    @ApiModelProperty("单位；数值、货币有此字段 0：无；1：千(1,000)；2：万(10,000)；3：百万(1,000,000)；4：亿(1,000,000,000)")
    private Integer metricUnit;

    /**
     * 小数点展示位数；单选-1、2、3、4；默认2（用于浮点类型，整值类型无小数点）
     */
    @ApiModelProperty("小数点展示位数；单选-1、2、3、4；默认2（用于浮点类型，整值类型无小数点）")
    private Integer decimalPoint;

    /**
     * 是否展示千分位分隔符，默认0展示；1不展示
     */
    @ApiModelProperty("是否展示千分位分隔符，默认0展示；1不展示")
    private Integer delimiter;

}
