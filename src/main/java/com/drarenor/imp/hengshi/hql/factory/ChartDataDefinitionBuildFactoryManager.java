package com.drarenor.imp.hengshi.hql.factory;

import com.drarenor.imp.commons.entity.vo.MetricInfoVo;
import com.drarenor.imp.commons.mapper.IMetricDefinitionMapper;
import com.drarenor.imp.hengshi.hql.HENode;

import org.springframework.beans.factory.ObjectProvider;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 图表数据定义构建工厂管理
 */
@Component
public class ChartDataDefinitionBuildFactoryManager {

    @Autowired
    private IMetricDefinitionMapper metricDefinitionMapper;

    /**
     * Some factories autowire this manager, so they are looked up on use rather than injected;
     * start-up then has no circular reference.
     */
    @Autowired
    private ObjectProvider<ChartDataDefinitionBuildFactory> factories;

    /**
     * Returns the base axis of the stored metric from the first factory that supports it, or null
     * when there is no such metric or no such factory.
     */
    public HENode getNode(Long metricId) {
        MetricInfoVo metricInfo = metricDefinitionMapper.selectMetricInfoByMetricId(metricId);
        // For an unknown metric id, returns null without consulting any factory.
        if (metricInfo == null) {
            return null;
        }
        CharDataFacContext context = new CharDataFacContext();
        context.setMetricInfo(metricInfo);
        // For a derived metric the source definition is loaded as well, so factories can read it
        // from the context.
        if (metricInfo.getDeriveSource() != null) {
            context.setDeriveSourceMetricInfo(metricDefinitionMapper.selectByMetricId(metricInfo.getDeriveSource()));
        }
        // orderedStream follows @Order and Ordered, so when several factories support a metric
        // their order decides which one builds the axis.
        return factories.orderedStream().filter(factory -> factory.supports(metricInfo))
                .findFirst().map(factory -> factory.createBaseAxes(context)).orElse(null);
    }
}
