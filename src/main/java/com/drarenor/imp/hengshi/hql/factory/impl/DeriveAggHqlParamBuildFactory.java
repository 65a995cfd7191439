/*
 * Chart-definition factory whose supports check matches metrics by comparing their type value with
 * MetricTypeEnum.derived.
 */
package com.drarenor.imp.hengshi.hql.factory.impl;

import com.drarenor.imp.commons.entity.vo.MetricInfoVo;
import com.drarenor.imp.commons.enums.metricCardEnum.MetricTypeEnum;
import com.drarenor.imp.hengshi.hql.HENode;
import com.drarenor.imp.hengshi.hql.factory.CharDataFacContext;
import com.drarenor.imp.hengshi.hql.factory.ChartDataDefinitionBuildFactory;

public class DeriveAggHqlParamBuildFactory extends ChartDataDefinitionBuildFactory {

    @Override
    public HENode createBaseAxes(CharDataFacContext context) {

        return null;
    }

    @Override
    public boolean supports(MetricInfoVo metricInfo) {
        return MetricTypeEnum.derived.getValue() == metricInfo.getMetricType();
    }
}
