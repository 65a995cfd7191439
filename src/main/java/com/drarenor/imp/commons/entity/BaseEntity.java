/*
 * Base for entities that adds two time columns, held as text. Creator and updater come from the
 * DTO parent, and equality includes those parent fields.
 */
package com.drarenor.imp.commons.entity;

import com.drarenor.imp.commons.entity.dto.BaseDto;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 实体基类：在BaseDto的创建人、更新人之上加创建时间与更新时间
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BaseEntity extends BaseDto {

    /**
     * Kept as a String, so the JSON pattern only states the expected text form and nothing here
     * parses the value.
     */
    @ApiModelProperty(value = "创建时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    protected String createTime;

    @ApiModelProperty(value = "更新时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    protected String updateTime;
}
