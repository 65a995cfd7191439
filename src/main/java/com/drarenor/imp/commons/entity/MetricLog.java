/*
 * Records one change to a metric as a row of the imp_metric_log table through MyBatis-Plus. Each
 * row stores the data from before and after the change as strings, along with who made it, when,
 * and for which tenant. Lombok supplies the accessors, an all-field constructor and a no-argument
 * constructor.
 */
package com.drarenor.imp.commons.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@TableName("imp_metric_log")
@AllArgsConstructor
@NoArgsConstructor
public class MetricLog {
    /**
     * IdType.AUTO lets the database auto-increment assign the key on insert.
     */
    @TableId(value = "id", type = IdType.AUTO)
    @ApiModelProperty(value = "主键")
    private Integer id;

    @JsonFormat(pattern = "yyyy.MM.dd HH:mm:ss", timezone = "GMT+8")
    @ApiModelProperty(value = "变更时间")
    private String createTime;

    @ApiModelProperty(value = "变更人id")
    private String creatorId;

    @ApiModelProperty(value = "变更人姓名")
    private String creatorName;

    /**
     * The model description gives 1 for add and 2 for edit, but this class does not check the
     * value.
     */
    @ApiModelProperty(value = "变更操作：1-新增，2-编辑")
    private Integer operationType;

    @ApiModelProperty(value = "指标id")
    private Long metricId;

    @ApiModelProperty(value = "变更前数据")
    private String oldData;

    @ApiModelProperty(value = "变更后数据")
    private String newData;

    @ApiModelProperty(value = "租户id")
    private Long tenantSid;
}
