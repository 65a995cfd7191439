/*
 * Bundles what a factory needs to build one chart query; the caller fills it and the factory
 * methods read it.
 */
package com.drarenor.imp.hengshi.hql.factory;

import com.drarenor.imp.commons.entity.MetricDefinition;
import com.drarenor.imp.commons.entity.vo.MetricInfoVo;
import com.drarenor.imp.hengshi.hql.HsSchema;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 图表数据构建上下文
 */
@Data
public class CharDataFacContext {
    private MetricInfoVo metricInfo;                  // 指标信息
    /**
     * Stays null unless the metric derives from another one.
     */
    private MetricDefinition deriveSourceMetricInfo;  // 衍生指标的来源指标
    /**
     * Starts empty, so factory loops need no null check; a setter can still put null here.
     */
    private List<HsSchema> dimensions = new ArrayList<>(); // 分组维度，不为null
    private Integer limit;                            // 返回行数上限
    private Long appId;                               // 衡石数据包id
}
