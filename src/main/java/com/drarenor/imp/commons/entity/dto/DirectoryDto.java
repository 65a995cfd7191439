/*
 * Carries one directory node: its id, name, parent id, sort value, tenant, metric and tag ids,
 * plus a target directory id. Lombok builds accessors, and equality and hashing also compare the
 * fields inherited from BaseDto.
 */
package com.drarenor.imp.commons.entity.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * @Description 目录dto对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DirectoryDto extends BaseDto{

    @ApiModelProperty("目录id")
    private Long id;

    @ApiModelProperty("目录名称")
    private String directoryName;

    @ApiModelProperty("父节点id")
    private Long parentId;

    @ApiModelProperty("排序字段")
    private Double orderNum;

    @ApiModelProperty("租户id")
    private Long tenantSid;

    @ApiModelProperty("指标id")
    private Long metricId;

    @ApiModelProperty("标签列表")
    private List<Long> tagList;

    @ApiModelProperty("目标目录id")
    private Integer targetId;

    /**
     * Paired with rightOrderNum, these hold the sort values of the neighbouring entries above and
     * below.
     */
    @ApiModelProperty("上层orderNum")
    private Double leftOrderNum;

    @ApiModelProperty("下层orderNum")
    private Double rightOrderNum;

}
