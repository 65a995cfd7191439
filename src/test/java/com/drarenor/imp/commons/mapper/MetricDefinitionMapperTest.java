/*
 * Checks the definition mapper's look-ups, joins and counters, and uses the relation mapper to
 * store related metric ids. The metric helper returns an unsaved definition but writes its status
 * row at once with raw SQL, so each test can adjust the definition before inserting it. Dimension
 * field names and measure types are seeded with SQL, and every test runs in a rolled-back
 * transaction.
 */
package com.drarenor.imp.commons.mapper;

import com.drarenor.imp.commons.entity.MetricDefinition;
import com.drarenor.imp.commons.entity.dto.MetricSelectDto;
import com.drarenor.imp.commons.entity.vo.DefineField;
import com.drarenor.imp.commons.entity.vo.MetricDefinitionVo;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

/**
 * Metric definitions: look-ups by id, code or name, state (imp_metric_status) and tenant, the names of their
 * dimensions (field codes in a JSON array), their related metrics and their counters.
 */
@SpringBootTest
@Transactional
class MetricDefinitionMapperTest {

    @Autowired
    private IMetricDefinitionMapper mapper;

    @Autowired
    private IMetricIncidenceRelationMapper relationMapper;

    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void metricsAreFoundByIdCodeNameStateDerivabilityAndTenant() {
        // Measure ids 1 and 2 carry measure types 1 and 3. gmv points at 1 and yoy at 2, which the
        // measure-type filter and queryMetricByMetricId read.
        jdbc.update("INSERT INTO imp_metric_data_measure (id, measure_type) VALUES (1, 1), (2, 3)");
        // uv has state 1 and the rest state 0. The deleted 15 and tenant 2's 16 share the code gmv
        // with 11.
        MetricDefinition gmv = metric(1L, 11L, 1, "gmv", "成交额", 0), uv = metric(1L, 12L, 1, "uv", "访客数", 1);
        MetricDefinition yoy = metric(1L, 13L, 2, "gmv_yoy", "成交额同比", 0), fn = metric(1L, 14L, 1, "fn", "函数", 0);
        gmv.setMeasureId(1);
        gmv.setDimensions("[\"region\"]");
        yoy.setDeriveSource(11L);
        yoy.setMeasureId(2);
        fn.setComputedType(6);
        fn.setTimeDimension(null);
        MetricDefinition deleted = metric(1L, 15L, 1, "gmv", "旧成交额", 0);
        deleted.setIsDelete(1);
        Arrays.asList(gmv, uv, yoy, fn, deleted, metric(2L, 16L, 1, "gmv", "成交额", 0)).forEach(mapper::insert);

        assertThat(mapper.selectByMetricId(12L).getMetricCode()).isEqualTo("uv");
        // Matches by code or name within tenant 1. gmv finds 11 but not deleted 15 or tenant 2's
        // 16, and the name finds 12.
        assertThat(mapper.selectByNameOrCode("gmv", "访客数", 1L)).extracting(MetricDefinition::getMetricId)
                .containsExactly(11L, 12L);
        assertThat(mapper.selectByNameOrCode("pv", "页面数", 1L)).isEmpty();

        MetricSelectDto dto = new MetricSelectDto();
        // An empty filter lists tenant 1's state-0 metrics without 12 (state 1) and deleted 15.
        // The derived 13 reports its source's name.
        assertThat(mapper.selectByStatus(dto, 1L)).extracting(MetricDefinitionVo::getMetricId, MetricDefinitionVo::getMetricState,
                MetricDefinitionVo::getDeriveSourceName).containsExactly(tuple(11L, 0, null), tuple(13L, 0, "成交额"), tuple(14L, 0, null));
        // The dimensions JSON array comes back as a list of field codes.
        assertThat(mapper.selectByStatus(dto, 1L).get(0).getDimensions()).containsExactly("region");
        // Of the listed metrics, only 11 passes the filter (1, 6, null), and only 13, whose
        // measure has type 3, passes (null, null, 3).
        assertThat(mapper.selectByStatus(new MetricSelectDto(1, 6, null), 1L)).extracting(MetricDefinitionVo::getMetricId)
                .containsExactly(11L);
        assertThat(mapper.selectByStatus(new MetricSelectDto(null, null, 3), 1L)).extracting(MetricDefinitionVo::getMetricId)
                .containsExactly(13L);
        assertThat(mapper.selectByStatus(dto, 3L)).isEmpty();
        // Only 11 qualifies in tenant 1. 13 is type 2, and 14 has computed type 6 with a null time
        // dimension.
        assertThat(mapper.selectMetricsCanBeDerivedByStatus(1L)).extracting(MetricDefinitionVo::getMetricId).containsExactly(11L);
        assertThat(mapper.selectMetricsCanBeDerivedByStatus(2L)).extracting(MetricDefinitionVo::getMetricId).containsExactly(16L);

        // A definition comes back only for a metric with a derive source. 11 has none, so the
        // result is null.
        assertThat(mapper.queryDeriveMetricDefinition(13L).getDeriveSource()).isEqualTo(11L);
        assertThat(mapper.queryDeriveMetricDefinition(11L)).isNull();
        // The state comes from the status row, and measure type 3 is reached through measure id 2.
        assertThat(mapper.queryMetricByMetricId(13L)).extracting("metricStatus", "measureType").containsExactly(0, 3);
        assertThat(mapper.queryBasicMetricFieldById(11L)).isEqualTo("amount");
        // Rows come back keyed by column name. For derived 13 the basic query gives null, while
        // the derived query returns its derive_source.
        assertThat(mapper.queryBasicMetricRequiredByMetricId(11L)).containsEntry("computed_column", "amount");
        assertThat(mapper.queryBasicMetricRequiredByMetricId(13L)).isNull();
        assertThat(mapper.queryDeriveMetricRequiredByMetricId(13L)).containsEntry("derive_source", 11L);
    }

    @Test
    void dimensionNamesAndRelatedMetricIdsComeBackJoined() {
        // Field names are stored per tenant, and tenant 2 reuses the region code.
        jdbc.update("INSERT INTO imp_data_dimension_select (tenant_sid, field_code, field_name) VALUES "
                + "(1, 'region', '地区'), (1, 'city', '城市'), (1, 'shop', '门店'), (2, 'region', '区域')");
        MetricDefinition gmv = metric(1L, 11L, 1, "gmv", "成交额", 0);
        gmv.setDimensions("[\"region\", \"city\"]");
        mapper.insert(gmv);
        relationMapper.saveMetricRelation(31L, Arrays.asList(11L, 12L));
        relationMapper.saveMetricRelation(32L, Arrays.asList(12L, 13L));
        relationMapper.saveMetricRelation(33L, Collections.singletonList(14L));

        // Names follow the order of 11's dimensions array and are joined with commas. An unknown
        // metric gives null.
        assertThat(mapper.queryDimensionsNameList(11L)).isEqualTo("地区,城市");
        assertThat(mapper.queryDimensionsNameList(99L)).isNull();
        // Names come back in stored-row order, city before shop, not in the order requested.
        assertThat(mapper.queryFieldNameByCodeList(Arrays.asList("shop", "city"))).isEqualTo("城市,门店");
        // The ids related to 31 and 32 are joined with duplicates removed, so 12 appears once.
        assertThat(mapper.queryCompositeMetricRelationId(Arrays.asList(31L, 32L))).isEqualTo("11,12,13");

        // Removing 32's relations leaves only 31's two ids.
        relationMapper.deleteByMetricId(32L);
        assertThat(mapper.queryCompositeMetricRelationId(Arrays.asList(31L, 32L))).isEqualTo("11,12");
    }

    @Test
    void fieldsAreKeyedByTheirFieldColumnTheLastDuplicateWinning() {
        // region has a tenant-1 name and a later-inserted tenant-2 name.
        jdbc.update("INSERT INTO imp_data_dimension_select (tenant_sid, field_code, field_name) VALUES "
                + "(1, 'region', '地区'), (1, 'city', '城市'), (2, 'region', '区域'), (1, 'shop', '门店')");

        // No tenant filter applies. The result is keyed by field code, so the later region row
        // wins and its name is tenant 2's.
        assertThat(mapper.queryFields(Arrays.asList("region", "city"))).containsOnlyKeys("region", "city")
                .hasEntrySatisfying("region", row -> assertThat(row).containsEntry("fieldName", "区域"))
                .hasEntrySatisfying("city", row -> assertThat(row).containsEntry("field", "city"));
        // Rows come back in stored-row order, with code and name mapped onto DefineField.
        assertThat(mapper.queryDimensionFields(Arrays.asList("city", "shop"))).extracting(DefineField::getField,
                DefineField::getFieldName).containsExactly(tuple("city", "城市"), tuple("shop", "门店"));
    }

    @Test
    void emptyListsAreGuarded() {
        jdbc.update("INSERT INTO imp_data_dimension_select (tenant_sid, field_code, field_name) VALUES (1, 'region', '地区')");
        // Both derive from 5 over order_date, and only split has dimensions.
        MetricDefinition plain = metric(1L, 11L, 2, "d", "派生", 0), split = metric(1L, 12L, 2, "d2", "派生2", 0);
        plain.setDeriveSource(5L);
        split.setDeriveSource(5L);
        split.setDimensions("[\"region\"]");
        mapper.insert(plain);
        mapper.insert(split);
        // Saving an empty id list writes nothing, as the zero count below shows.
        relationMapper.saveMetricRelation(11L, Collections.emptyList());

        // Empty inputs give empty collections, or null for the comma-joining queries, instead of
        // failing.
        assertThat(mapper.queryFields(Collections.emptyList())).isEmpty();
        assertThat(mapper.queryDimensionFields(Collections.emptyList())).isEmpty();
        assertThat(mapper.querySnapDims(Collections.emptyList())).isEmpty();
        assertThat(mapper.selectDimensionByMetricId(Collections.emptySet())).isEmpty();
        assertThat(mapper.queryFieldNameByCodeList(Collections.emptyList())).isNull();
        assertThat(mapper.queryCompositeMetricRelationId(Collections.emptyList())).isNull();
        assertThat(relationMapper.selectCount(null)).isZero();
        // With no dimensions requested, the match is the metric without dimensions, 11. Asking for
        // region finds split, 12.
        assertThat(mapper.queryDeriveMetricRequired(5L, 1, "order_date", Collections.emptyList())).containsEntry("metric_id", 11L);
        assertThat(mapper.queryDeriveMetricRequired(5L, 1, "order_date", Collections.singletonList("region")))
                .containsEntry("metric_id", 12L);
    }

    @Test
    void executionCountAddsOneVisitCountIsSetAndUpdatesKeepUnsetColumns() {
        // gmv starts with an execution count of 5 and a visit count of 4, while uv leaves both
        // unset.
        MetricDefinition gmv = metric(1L, 11L, 1, "gmv", "成交额", 0), uv = metric(1L, 12L, 1, "uv", "访客数", 0);
        gmv.setExcuteAmount(5);
        gmv.setVisitAmount(4);
        mapper.insert(gmv);
        mapper.insert(uv);

        // Each call adds one, so 11 goes from 5 to 7. 12 starts unset and reaches 1, so an unset
        // count starts from zero.
        mapper.updateExcuteAmountByMetricId(11L);
        mapper.updateExcuteAmountByMetricId(11L);
        mapper.updateExcuteAmountByMetricId(12L);
        // The visit count is set, not added: 4 becomes 9.
        mapper.updateVisitAmountByMetricId(9, 11L);
        MetricDefinition changes = new MetricDefinition();
        changes.setMetricId(11L);
        changes.setMetricName("总成交额");
        // Only the fields set on changes are written, so the code stays gmv. The owner update
        // reuses the same object with an owner added.
        mapper.updateByMetricId(changes);
        changes.setBusinessOwner("u7");
        mapper.updateOwnerMetricId(changes);

        assertThat(mapper.selectByMetricId(11L)).extracting(MetricDefinition::getExcuteAmount, MetricDefinition::getVisitAmount,
                MetricDefinition::getMetricName, MetricDefinition::getMetricCode, MetricDefinition::getBusinessOwner)
                .containsExactly(7, 9, "总成交额", "gmv", "u7");
        // uv's visit count was never set and stays null.
        assertThat(mapper.selectByMetricId(12L)).extracting(MetricDefinition::getExcuteAmount, MetricDefinition::getVisitAmount,
                MetricDefinition::getMetricName).containsExactly(1, null, "访客数");
    }

    /** A metric measured on "amount" by order_date, in the given state. */
    private MetricDefinition metric(Long tenantSid, Long metricId, int type, String code, String name, int state) {
        MetricDefinition metric = new MetricDefinition();
        metric.setTenantSid(tenantSid);
        metric.setMetricId(metricId);
        metric.setMetricType(type);
        metric.setMetricCode(code);
        metric.setMetricName(name);
        metric.setComputedColumn("amount");
        metric.setComputedType(0);
        metric.setMeasureId(1);
        metric.setTimeDimension("order_date");
        metric.setIsDelete(0);
        // The status row is written right away with the id and state in order, and state-based
        // queries read it.
        jdbc.update("INSERT INTO imp_metric_status (metric_id, metric_state) VALUES (?, ?)", metricId, state);
        return metric;
    }
}
