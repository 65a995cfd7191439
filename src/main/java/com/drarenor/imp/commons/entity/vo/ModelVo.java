/*
 * A model's id and name, with its data source type, all as strings.
 */
package com.drarenor.imp.commons.entity.vo;

import lombok.Data;

/**
 * 模型：id、名称与数据源类型
 */
@Data
public class ModelVo {
    private String id;
    private String name;
    private String dataSourceType;
}
