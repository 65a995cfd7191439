/*
 * Holds a metric's basic definition for API exchange, with Swagger labels on each field; Lombok
 * generates accessors, an equals and hashCode over these fields only (BaseDto's are left out by
 * Lombok's default), and an all-args constructor whose argument order follows the field order
 * below.
 */
package com.drarenor.imp.commons.entity.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class MetricBasicDefinitionDto extends BaseDto {

    @ApiModelProperty(value = "指标id")
    private Long metricId;

    @ApiModelProperty(value = "指标名字（限定20个字符）")
    private String metricName;

    @ApiModelProperty(value = "指标自定义ID（限定20个字符）")
    private String metricCode;

    @ApiModelProperty(value = "指标版本信息")
    private String metricVersion;

    @ApiModelProperty(value = "指标目录")
    private String metricDirectory;

    @ApiModelProperty(value = "指标标签")
    private String metricTag;

    @ApiModelProperty(value = "业务所有人")
    private String businessOwner;

    @ApiModelProperty(value = "业务所有人名称")
    private String businessOwnerName;

    @ApiModelProperty(value = "技术所有人")
    private String technicalOwner;

    @ApiModelProperty(value = "技术所有人名称")
    private String technicalOwnerName;

    @ApiModelProperty(value = "指标描述")
    private String metricDescription;

    @ApiModelProperty(value = "指标类型：1-基础指标,2-衍生指标,3-复合指标")
    private Integer metricType;

    @ApiModelProperty(value = "指标状态：1-草稿，2-上线，3-下线")
    private Integer metricStatus;

    @ApiModelProperty(value = "租户id")
    private Long tenantSid;

    /**
     * Numeric directory reference, kept next to the text metricDirectory field under the same
     * Swagger label.
     */
    @ApiModelProperty(value = "指标目录")
    private Long directoryId;

    /**
     * Version snapshot key, separate from metricId.
     */
    @ApiModelProperty(value = "版本快照id")
    private Long id;

    /**
     * Tag ids as numbers, while metricTag holds tags as one string.
     */
    @ApiModelProperty(value = "指标标签")
    private List<Long> tags;

}
