/*
 * Maps one row of the imp_metric table for MyBatis-Plus. Lombok generates getters, setters, both
 * constructors, and setters that return the instance so calls can be chained. Because callSuper is
 * false, equals and hashCode compare only the fields declared here and ignore anything inherited
 * from BaseEntity.
 */
package com.drarenor.imp.commons.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

@TableName("imp_metric")
@Data
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class Metric extends BaseEntity{

    @ApiModelProperty("指标id")
    private Long id;

    @ApiModelProperty("自定义指标id")
    private String metricId;

    @ApiModelProperty("指标名称")
    private String metricName;

    @ApiModelProperty("指标业务描述")
    private String description;

    @ApiModelProperty("租户id")
    private Long tenantSid;

    /**
     * State codes are 0 published, 1 draft and 2 offline; any other value is not described here.
     */
    @ApiModelProperty("指标状态；0已发布；1草稿；2下线")
    private Integer metricState;

    /**
     * Deletion flag is a String ("0" or "1"), unlike the Integer state and type codes.
     */
    @ApiModelProperty("删除字段；0未删除；1已删除")
    private String isDelete;

    /**
     * Type codes are 0 atomic, 1 derived, 2 derivative and 3 composite.
     */
    @ApiModelProperty("指标类型；0原子；1派生；2衍生；3复合")
    private Integer metricType;

    @ApiModelProperty("指标值")
    private Double metricValue;

    @ApiModelProperty("指标计算时间")
    private String computedTime;

    @ApiModelProperty(("业务所有人"))
    private String businessOwner;

    @ApiModelProperty(("指标技术所有人"))
    private String technicalOwner;

    @ApiModelProperty(("指标版本信息"))
    private String metricVersion;
}
