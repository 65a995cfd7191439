/*
 * Maps one row of the imp_metric_basic_definition table through MyBatis-Plus; Lombok generates
 * accessors, both constructors and an equals/hashCode that ignores inherited BaseEntity fields.
 */
package com.drarenor.imp.commons.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * 指标基本定义
 */
@Data
@TableName("imp_metric_basic_definition")
@EqualsAndHashCode(callSuper = false)
@AllArgsConstructor
@NoArgsConstructor
public class MetricBasicDefinition extends BaseEntity{

    @ApiModelProperty("主键")
    private Integer id;

    /**
     * The 20-character limit appears only in the API description; nothing in this class validates
     * it.
     */
    @ApiModelProperty("指标名字（限定20个字符）")
    private String metricName;

    @ApiModelProperty("指标自定义ID（限定20个字符）")
    private String metricCode;

    @ApiModelProperty("业务所有人")
    private String businessOwner;

    @ApiModelProperty("技术所有人")
    private String technicalOwner;

    @ApiModelProperty("指标描述（限200字）")
    private String metricDescription;

    @ApiModelProperty("1-基础指标，2-衍生指标，3-复合指标")
    private Integer metricType;

    @ApiModelProperty("租户id")
    private Long tenantSid;

    /**
     * This is a Long kept apart from the Integer id, and it has the same type as
     * MetricDispatch.metricId.
     */
    @ApiModelProperty("指标唯一值")
    private Long metricId;

    /**
     * This is a soft-delete flag, so rows marked 1 stay in the table.
     */
    @ApiModelProperty("逻辑删除：0未删除；1已删除")
    private Integer isDelete;

}
