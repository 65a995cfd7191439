/*
 * Maps one metric definition to a row of the imp_metric_info table through MyBatis-Plus. Basic,
 * derived and composite metrics all share this one row shape. Lombok generates the getters, the
 * setters, an all-field constructor and a no-argument constructor.
 */
package com.drarenor.imp.commons.entity;

import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The generated equals and hashCode compare only the fields declared here. Fields inherited from
 * BaseEntity are left out because callSuper is not set.
 */
@Data
@TableName("imp_metric_info")
@AllArgsConstructor
@NoArgsConstructor
public class MetricDetail extends BaseEntity {

    @ApiModelProperty(value = "指标唯一值")
    private Long metricId;
    /**
     * The type code is a plain Integer, and nothing here ties it to which of the later field
     * groups are filled in.
     */
    @ApiModelProperty(value = "1-基础指标，2-衍生指标，3-复合指标")
    private Integer metricType;
    @ApiModelProperty(value = "指标名字")
    private String metricName;
    @ApiModelProperty(value = "指标自定义id")
    private String metricCode;
    @ApiModelProperty(value = "业务所有人")
    private String businessOwner;
    @ApiModelProperty(value = "技术所有人")
    private String technicalOwner;
    @ApiModelProperty(value = "指标描述")
    private String metricDescription;
    @ApiModelProperty(value = "数据源id")
    private String sourceId;
    @ApiModelProperty(value = "数据源类型：1-模型中心，4-excel文件")
    private Integer sourceType;
    @ApiModelProperty(value = "计算列")
    private String computedColumn;
    /**
     * The listed codes are documentation only; no enum or check stops another number from being
     * stored.
     */
    @ApiModelProperty(value = "计算方式：0-求和，1-平均值，2-最大值，3-最小值，4-计数，5-去重计数，6-自定义函数")
    private Integer computedType;
    @ApiModelProperty(value = "计算公式")
    private String computedFunction;
    @ApiModelProperty(value = "函数表达式原始值")
    private String originalComputedFunction;
    @ApiModelProperty(value = "自定义函数回显")
    private String fnMeta;
    @ApiModelProperty(value = "衍生自")
    private Long deriveSource;
    @ApiModelProperty(value = "衍生计算方式(1-同比，2-环比，3-周期聚合-【4-求和，5-平均值，6-最大值，7-最小值】)")
    private Integer deriveComputedType;
    @ApiModelProperty(value = "时间粒度（1-年同比-按季/年环比/年，2-年同比-按月/季环比/季，3-季同比-按月/月环比/月，4-月同比-按日/周环比/周，5-周同比-按日/日环比/日）")
    private Integer timeGranularity;
    @ApiModelProperty(value = "复合指标表达式")
    private String computedExpression;
    @ApiModelProperty(value = "复合指标表达式")
    private String originalComputedExpression;
    @ApiModelProperty(value = "复合指标表达式回显")
    private String editMeta;
    @ApiModelProperty(value = "关联指标")
    private String incidenceRelation;
    @ApiModelProperty(value = "度量id")
    private Integer measureId;
    /**
     * These hold fastjson JSONArray values rather than typed lists. Callers read their elements by
     * index and key.
     */
    @ApiModelProperty(value = "维度json")
    private JSONArray filtrateList;
    @ApiModelProperty(value = "筛选值json")
    private JSONArray filtrates;
    @ApiModelProperty(value = "共有维度维度json")
    private JSONArray publicDimensions;
    @ApiModelProperty(value = "时间维度")
    private String timeDimension;
    @ApiModelProperty(value = "租户id")
    private Long tenantSid;
    @ApiModelProperty(value = "技术所有人名称")
    private String technicalOwnerName;
    @ApiModelProperty(value = "业务所有人名称")
    private String businessOwnerName;
    @ApiModelProperty(value = "指标版本信息")
    private String metricVersion;
    @ApiModelProperty(value = "版本信息")
    private MetricPublish metricPublish;
    /**
     * The flag is a String, so it is matched as the text "0" or "1", not as a number.
     */
    @ApiModelProperty(value = "删除字段；0未删除；1已删除")
    private String isDelete;
    @ApiModelProperty(value = "关联的目录id")
    private Integer directoryId;
}
