/*
 * Stores a published snapshot of a metric in imp_metric_version, with its version code, the
 * publisher's id and name, the publish time and the tenant.
 */
package com.drarenor.imp.commons.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

import java.io.Serializable;

@Data
@NoArgsConstructor
@AllArgsConstructor
@TableName("imp_metric_version")
@Accessors(chain = true)
public class MetricVersion implements Serializable {
    /**
     * 主键id
     */
    @ApiModelProperty("主键id")
    private Long id;
    /**
     * 指标id
     */
    @ApiModelProperty("指标id")
    private Long metricId;
    /**
     * 版本号
     */
    @ApiModelProperty("版本号")
    private String versionCode;
    /**
     * 发布人
     */
    @ApiModelProperty("发布人")
    private String publisher;
    /**
     * 发布人名称
     */
    @ApiModelProperty("发布人名")
    private String publisherName;
    /**
     * 发布时间
     */
    @ApiModelProperty("发布时间")
    private String publishTime;
    /**
     * 版本快照
     */
    @ApiModelProperty("版本快照")
    private Object snapshot;
    /**
     * 租户编码
     */
    private Long tenantSid;
}
