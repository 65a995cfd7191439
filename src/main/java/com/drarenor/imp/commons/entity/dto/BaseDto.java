/*
 * Root of the DTO hierarchy, holding the string ids of who created and who last updated a record.
 */
package com.drarenor.imp.commons.entity.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * dto基类：创建人与更新人
 */
@Data
public class BaseDto {

    @ApiModelProperty(value = "创建人")
    protected String creatorId;

    @ApiModelProperty(value = "更新人")
    protected String updaterId;
}
