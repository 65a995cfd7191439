/*
 * Exercises the two measure mappers inside a Spring Boot context, and each test runs in a
 * transaction that is rolled back afterwards. The first test stores tenant-wide display settings
 * and updates them by tenant id. The second stores per-metric display formats, updates one by its
 * generated id, and reads it back through both mappers.
 */
package com.drarenor.imp.commons.mapper;

import com.drarenor.imp.commons.entity.Measure;
import com.drarenor.imp.commons.entity.MetricDataMeasure;

import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

/**
 * Measures (one display configuration per tenant) and the metrics' display formats.
 */
@SpringBootTest
@Transactional
class MeasureMapperTest {

    @Autowired
    private IMeasureMapper measureMapper;

    @Autowired
    private IMetricDataMeasureMapper dataMeasureMapper;

    @Test
    void measureIsReadAndUpdatedPerTenant() {
        // Tenant 1 starts with 2 decimals and tenant 2 with 3. Only tenant 1 is updated, so tenant
        // 2 still reading 3 shows the update is scoped by the tenant id argument.
        measureMapper.insert(measure(1L, 2));
        measureMapper.insert(measure(2L, 3));
        // The update values carry a null tenant id. The row to change comes from the first
        // argument, and the tenant id still reads 1 afterwards.
        Measure values = measure(null, 4);
        values.setCurrencySymbol(1);
        measureMapper.updateMeasure(1L, values);

        assertThat(measureMapper.selectMeasure(1L)).extracting(Measure::getTenantSid, Measure::getNumberDecimals,
                Measure::getCurrencySymbol).containsExactly(1L, 4, 1);
        assertThat(measureMapper.selectMeasure(2L).getNumberDecimals()).isEqualTo(3);
        assertThat(measureMapper.selectMeasure(3L)).isNull();
    }

    @Test
    void displayFormatsAreListedPerTenantAndUpdatedById() {
        MetricDataMeasure a = format(1L, 1), b = format(1L, 2), other = format(2L, 3);
        // Each insert fills in the entity's generated id, which the checks below rely on. Formats
        // a and b belong to tenant 1, and other belongs to tenant 2.
        Stream.of(a, b, other).forEach(dataMeasureMapper::insert);
        a.setDecimals(5);
        a.setMeasureType(3);
        dataMeasureMapper.updateMeasure(a);

        // Tenant 1's list holds a with its new 5 decimals and b unchanged at 2, in that order.
        // Tenant 9 has no rows and yields an empty list rather than null.
        assertThat(dataMeasureMapper.queryMeasures(1L)).extracting(MetricDataMeasure::getId, MetricDataMeasure::getDecimals)
                .containsExactly(tuple(a.getId(), 5), tuple(b.getId(), 2));
        assertThat(dataMeasureMapper.queryMeasures(9L)).isEmpty();
        // The by-id lookup sits on the other mapper but reads the same display-format rows. Its
        // measure type reflects the update. An id of -1 matches nothing and gives null.
        assertThat(measureMapper.queryMeasureById(a.getId())).extracting(MetricDataMeasure::getMeasureType,
                MetricDataMeasure::getTenantSid).containsExactly(3, 1L);
        assertThat(measureMapper.queryMeasureById(-1)).isNull();
    }

    private static Measure measure(Long tenantSid, int numberDecimals) {
        Measure measure = new Measure();
        measure.setTenantSid(tenantSid);
        measure.setNumberDecimals(numberDecimals);
        return measure;
    }

    private static MetricDataMeasure format(Long tenantSid, int decimals) {
        MetricDataMeasure format = new MetricDataMeasure();
        format.setTenantSid(tenantSid);
        format.setMeasureType(1);
        format.setDecimals(decimals);
        return format;
    }
}
