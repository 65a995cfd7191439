/*
 * Plain holder for chart query options; Lombok generates its accessors, and Jackson leaves out
 * every null field, so unset parts are missing from the JSON.
 */
package com.drarenor.imp.hengshi.hql;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

import lombok.Data;

/**
 * 图表数据选项实体类
 * 用于构建图表数据定义的options参数
 */
@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ChartDataOptions {
    private List<HENode> axes;
    private List<HENode> sort;
    private List<HENode> where;
    private Integer limit;
    private Long appId;

}
