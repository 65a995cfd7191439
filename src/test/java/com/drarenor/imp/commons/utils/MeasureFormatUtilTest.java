/*
 * Unit tests for MeasureFormatUtil, which copies a measure's display settings onto a result,
 * formats numbers by measure type and maps codes to Chinese labels. The measure helper fills type,
 * unit, decimal places and the thousands flag, the settings formatValue reads.
 */
package com.drarenor.imp.commons.utils;

import com.drarenor.imp.commons.entity.MetricDataMeasure;
import com.drarenor.imp.commons.entity.vo.TryCalculationVo;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

class MeasureFormatUtilTest {

    private static MetricDataMeasure measure(Integer type, Integer unit, Integer decimals, Integer thousand) {
        MetricDataMeasure m = new MetricDataMeasure();
        m.setMeasureType(type);
        m.setUnit(unit);
        m.setDecimals(decimals);
        m.setThousand(thousand);
        return m;
    }

    @Test
    void setsCurrencySymbolAndUnitLabel() {
        // Type 1 with identification 1 gives the dollar symbol, and unit 2 the ten-thousand label.
        MetricDataMeasure m = measure(1, 2, 2, 1);
        m.setIdentification(1);
        TryCalculationVo vo = new TryCalculationVo();
        MeasureFormatUtil.getMeasure(vo, m);
        assertThat(vo.getMeasureType()).isEqualTo(1);
        assertThat(vo.getCurrencySymbol()).isEqualTo("$");
        assertThat(vo.getUnit()).isEqualTo("万");
    }

    @Test
    void formatsValuesByMeasure() {
        // Type 1 with unit 0 keeps the value whole and groups it by thousands.
        assertThat(MeasureFormatUtil.formatValue(1234567, measure(1, 0, 0, 1), 1)).isEqualTo("1,234,567");
        // Unit 1 divides by a thousand before rounding to two places: 1234567 becomes 1234.567,
        // shown as 1,234.57.
        assertThat(MeasureFormatUtil.formatValue(1234567, measure(2, 1, 2, 1), 1)).isEqualTo("1,234.57");
        assertThat(MeasureFormatUtil.formatValue(1234567, measure(2, 0, 0, 0), 1)).isEqualTo("1234567");
        // Type 3 multiplies by 100, so 0.1234 becomes 12.3 at one place; the percent sign is added
        // when the last argument is 1 and left off when it is 2.
        assertThat(MeasureFormatUtil.formatValue(0.1234, measure(3, null, 1, 0), 1)).isEqualTo("12.3%");
        assertThat(MeasureFormatUtil.formatValue(0.1234, measure(3, null, 2, 1), 2)).isEqualTo("12.34");
        // With no decimals set one place is used, so 0.5 shows as 50.0%.
        assertThat(MeasureFormatUtil.formatValue(0.5, measure(3, null, null, 1), 1)).isEqualTo("50.0%");
        // Without a measure the value is printed as it is.
        assertThat(MeasureFormatUtil.formatValue(-0.5, null, 1)).isEqualTo("-0.5");
        // The places argument pads the result, so -0.5 at 2 places becomes -0.50.
        assertThat(MeasureFormatUtil.ThousandSeparator(-0.5, 2)).isEqualTo("-0.50");
        assertThat(MeasureFormatUtil.ThousandSeparator(0.5, 1, "#.")).isEqualTo("0.5");
        // A string value and null places are both accepted.
        assertThat(MeasureFormatUtil.ThousandSeparator("7", null, "#.")).isEqualTo("7");
        assertThat(MeasureFormatUtil.double2Str(1.50)).isEqualTo("1.5");
    }

    @Test
    void looksUpNames() {
        assertThat(MeasureFormatUtil.getBasicComputedTypeName(5)).isEqualTo("去重计数");
        assertThat(MeasureFormatUtil.getDeriveComputedTypeName(6)).isEqualTo("周期聚合");
        assertThat(MeasureFormatUtil.getDeriveComputedTypeNameDetail(6)).isEqualTo("周期聚合-最大值");
        assertThat(MeasureFormatUtil.getDerivativeConfiguration(2, 4)).isEqualTo("周环比");
        assertThat(MeasureFormatUtil.getMetricType(3)).isEqualTo("复合指标");
        assertThat(MeasureFormatUtil.getMetricStatus(2)).isEqualTo("下线");
        assertThat(MeasureFormatUtil.getDataType("DATETIME")).isEqualTo(1);
        // An unknown code gives an empty string, not null.
        assertThat(MeasureFormatUtil.getMetricType(9)).isEmpty();
    }
}
