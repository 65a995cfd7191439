/*
 * Carries one published metric version (id, version code, publisher, publish time) as a Lombok
 * @Data bean for JSON output.
 */
package com.drarenor.imp.commons.entity.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

@Data
public class MetricVersionVo {
    /**
     * Written as a JSON string, so a 19-digit id keeps every digit in JavaScript clients, whose
     * numbers are exact only up to 2^53.
     */
    @ApiModelProperty(value = "指标id")
    @JsonSerialize(using= ToStringSerializer.class)
    private Long id;

    @ApiModelProperty(value = "版本号")
    private String versionCode;

    @ApiModelProperty(value = "发布人名")
    private String publisherName;

    @JsonFormat(locale="zh", timezone="Asia/Shanghai", pattern="yyyy.MM.dd HH:mm:ss")
    @ApiModelProperty(value = "发布时间")
    private Date publishTime;
}
