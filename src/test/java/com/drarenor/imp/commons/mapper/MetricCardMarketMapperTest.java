/*
 * Tests the read-side mappers for cards, the market, public data and calculated results against
 * one fixture that storeMetrics rebuilds before each test, inside a rolled-back transaction. The
 * metric helper writes a definition and a status row for each metric. The setup then adds
 * directories, tags, measures, versions, a dispatch row, access keys and result rows with raw SQL.
 * Each test builds a filter through card or market, which preset the tenant (and, for market, the
 * user), and checks ids, ordering, page totals and mapped fields. Two tests alter the fixture
 * first.
 */
package com.drarenor.imp.commons.mapper;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.drarenor.imp.commons.annotation.ExcelExport;
import com.drarenor.imp.commons.entity.MetricDefinition;
import com.drarenor.imp.commons.entity.MetricStatus;
import com.drarenor.imp.commons.entity.dto.MetricCardDto;
import com.drarenor.imp.commons.entity.dto.MetricMarketDto;
import com.drarenor.imp.commons.entity.dto.NodimensionDto;
import com.drarenor.imp.commons.entity.vo.MetricAllVo;
import com.drarenor.imp.commons.entity.vo.MetricCardVo;
import com.drarenor.imp.commons.entity.vo.MetricMarketVo;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.entry;
import static org.assertj.core.api.Assertions.tuple;

/**
 * Metric cards, the metric market, public queries and calculated results, read from stored metrics: 101 online
 * with a directory, a tag, a measure and values without dimensions; 102 online with values by region; 103 a draft
 * without results; 104 deleted; 201 of another tenant.
 */
@SpringBootTest
@Transactional
class MetricCardMarketMapperTest {

    @Autowired
    private IMetricCardMapper cardMapper;

    @Autowired
    private IMetricMarketMapper marketMapper;

    @Autowired
    private IMetricPublicMapper publicMapper;

    @Autowired
    private IMetricCalculateMapper calculateMapper;

    @Autowired
    private IMetricManageMapper manageMapper;

    @Autowired
    private IMetricDefinitionMapper definitionMapper;

    @Autowired
    private IMetricStatusMapper statusMapper;

    @Autowired
    private JdbcTemplate jdbc;

    @BeforeEach
    void storeMetrics() {
        // The update times fix the default card order checked later: 102 (04-03), then 103
        // (04-02), then 101 (04-01). 104 is newest but deleted, so it never shows.
        metric(1L, 101L, "订单量", 1, "bo1", "2024-04-01 10:00:00", 0, 0);
        metric(1L, 102L, "区域销售额", 2, "bo1", "2024-04-03 10:00:00", 0, 0);
        metric(1L, 103L, "草稿指标", 1, "bo2", "2024-04-02 10:00:00", 1, 0);
        metric(1L, 104L, "已删指标", 1, "bo1", "2024-04-04 10:00:00", 0, 1);
        metric(2L, 201L, "订单量", 1, "bo1", "2024-04-05 10:00:00", 0, 0);
        // Only the two online metrics get an online time. The market reports these values as
        // publish times, 102 before 101.
        jdbc.update("UPDATE imp_metric_status SET online_time = '2024-05-01 09:00:00' WHERE metric_id = 101");
        jdbc.update("UPDATE imp_metric_status SET online_time = '2024-05-02 09:00:00' WHERE metric_id = 102");
        // Directory 2's parent is directory 1, so the directory path for 2 reads the parent's name
        // first.
        jdbc.update("INSERT INTO imp_directory (id, directory_name, parent_id, tenant_sid) VALUES (1, '业务', 0, 1), (2, '销售', 1, 1)");
        jdbc.update("INSERT INTO imp_metric_directory (metric_id, directory_id) VALUES (101, 2), (103, 1)");
        jdbc.update("INSERT INTO imp_tag (id, tag_name, tenant_sid) VALUES (7, '核心', 1), (8, '区域', 1)");
        jdbc.update("INSERT INTO imp_metric_tag (metric_id, tag_id) VALUES (101, 7), (102, 8)");
        jdbc.update("INSERT INTO imp_metric_measure (metric_id, measure_type, currency_type, decimal_point) VALUES (101, 1, 'CNY', 2)");
        // The tenant-wide 3 decimals appear as the card's measure. The single tenant 1 row on the
        // next line is what selectMeasureByTenantSid returns.
        jdbc.update("INSERT INTO imp_data_measure (number_decimals, tenant_sid) VALUES (3, 1)");
        jdbc.update("INSERT INTO imp_metric_data_measure (measure_type, decimals, tenant_sid) VALUES (1, 2, 1), (2, 4, 2)");
        // Metric 101 has two versions, and the card reports the later one, V1.1.
        jdbc.update("INSERT INTO imp_metric_version (metric_id, version_code, publish_time) VALUES (101, 'V1.0', '2024-05-01 09:00:00'),"
                + " (101, 'V1.1', '2024-05-02 09:00:00')");
        jdbc.update("INSERT INTO imp_metric_dispatch (metric_id, cron_formula, tenant_sid) VALUES (101, '0 0 1 * * ?', 1)");
        // The first key has status 0 and lists ALL metrics and users. The second has status 1 and
        // names only metric 101 and user u1. Its code k1 is what the market shows for 101. User u2
        // later gets no general API rows, so the status-0 row grants nothing.
        jdbc.update("INSERT INTO imp_key_info (key_code, key_status, metric_ids, user_ids, tenant_sid) VALUES"
                + " ('closed', 0, 'ALL', 'ALL', 1), ('k1', 1, '101', 'u1', 1)");
        // Metric 101 has two results, and 12.5 at 05-02 is the latest. Metric 201 belongs to
        // tenant 2.
        jdbc.update("INSERT INTO imp_metric_data_nodimension (metric_id, metric_data, calculate_time) VALUES"
                + " (101, 12.5, '2024-05-02 00:00:00'), (101, 10, '2024-05-01 00:00:00'), (201, 99, '2024-05-03 00:00:00')");
        // North has two results and south has one. Latest-value queries keep north's 05-03 value
        // of 7, while the row count for 102 includes all three rows.
        jdbc.update("INSERT INTO imp_metric_data_dimensions (metric_id, metric_data, dimensions, calculate_time) VALUES"
                + " (102, 5, '{\"region\": \"north\"}', '2024-05-01 00:00:00'),"
                + " (102, 7, '{\"region\": \"north\"}', '2024-05-03 00:00:00'), (102, 8, '{\"region\": \"south\"}', '2024-05-03 00:00:00')");
    }

    @Test
    void storedMetricsAreShownAsCardsInTheMarketAndThroughTheirResults() {
        // The total of 3 counts 101, 102 and 103 and leaves out deleted 104 and tenant 2's 201.
        // Records follow update-time order, so page 1 of size 2 holds 102 and 103, and 101 opens
        // page 2.
        IPage<MetricCardVo> page = cardMapper.queryMetricCardList(new Page<>(1, 2), card(dto -> { }));
        assertThat(page.getTotal()).isEqualTo(3);
        assertThat(page.getRecords()).extracting(MetricCardVo::getMetricId).containsExactly("102", "103");
        MetricCardVo orders = cardMapper.queryMetricCardList(new Page<>(2, 2), card(dto -> { })).getRecords().get(0);
        // Each expected value traces to the fixture: 12.5 and its time come from the latest result
        // row, V1.1 from the later version, directory 2 from the link row, and the update time is
        // as written.
        assertThat(orders).extracting(MetricCardVo::getMetricName, MetricCardVo::getMetricState, MetricCardVo::getMetricValue,
                MetricCardVo::getComputedTime, MetricCardVo::getMetricVersion, MetricCardVo::getDirectoryId,
                MetricCardVo::getDirectoryName, MetricCardVo::getDimensionType, MetricCardVo::getUpdateTime)
                .containsExactly("订单量", 0, "12.5", "2024-05-02 00:00:00", "V1.1", 2, "销售", 1, "2024-04-01 10:00:00");
        assertThat(orders.getTags()).containsExactly(7);
        assertThat(orders.getMetricMeasure()).containsEntry("currencyType", "CNY").containsEntry("decimalPoint", 2);
        assertThat(orders.getMeasure().getNumberDecimals()).isEqualTo(3);
        // This checks the card class, not data: no two fields may share an ExcelExport header
        // value.
        assertThat(Arrays.stream(MetricCardVo.class.getDeclaredFields()).map(f -> f.getAnnotation(ExcelExport.class))
                .filter(Objects::nonNull).map(ExcelExport::value)).as("export headers").doesNotHaveDuplicates();
        assertThat(cardMapper.queryMetricCnt(card(dto -> { }))).isEqualTo(3);
        // This query also returns type and state, in the same update-time order as the card list.
        assertThat(cardMapper.queryMetricCardData(new Page<>(1, 10), card(dto -> { })).getRecords())
                .extracting(MetricCardVo::getMetricId, MetricCardVo::getMetricType, MetricCardVo::getMetricState)
                .containsExactly(tuple("102", 2, 0), tuple("103", 1, 1), tuple("101", 1, 0));
        assertThat(cardMapper.queryTagList(101L)).containsExactly(7L);
        assertThat(cardMapper.queryTagNameList(7L)).isEqualTo("核心");
        assertThat(cardMapper.queryDirectory(2L)).containsExactly("业务", "销售");
        assertThat(cardMapper.selectMeasureByTenantSid(1L)).singleElement()
                .satisfies(m -> assertThat(m).containsEntry("measureType", 1).containsEntry("decimals", 2));
        // This list applies no tenant filter. It includes 201, leaves out deleted 104, and comes
        // back in id order here.
        assertThat(cardMapper.queryALLMetricCardList()).extracting(MetricAllVo::getMetricId)
                .containsExactly("101", "102", "103", "201");

        // For tenant 1 the market list holds only the two online metrics, latest online time
        // first. Metric 102 has no dispatch row and no key, so both fields read null.
        MetricMarketDto dto = market(1L);
        assertThat(marketMapper.queryMetricMarketList(dto)).extracting(MetricMarketVo::getMetricId,
                MetricMarketVo::getPublishTime, MetricMarketVo::getCronFormula, MetricMarketVo::getKeyCode)
                .containsExactly(tuple(102L, "2024-05-02 09:00:00", null, null), tuple(101L, "2024-05-01 09:00:00", "0 0 1 * * ?", "k1"));
        // Page 2 of size 1 holds the second online metric, 101, while the total stays 2.
        IPage<MetricMarketVo> marketPage = marketMapper.queryMetricMarketPage(new Page<>(2, 1), dto);
        assertThat(marketPage.getTotal()).isEqualTo(2);
        assertThat(marketPage.getRecords()).extracting(MetricMarketVo::getMetricId).containsExactly(101L);
        // queryAllMetricList also adds draft 103 after the online metrics. The general API list
        // keeps only 101, the one metric that u1's active key names.
        assertThat(marketMapper.queryAllMetricList(dto)).extracting(MetricMarketVo::getMetricId).containsExactly(102L, 101L, 103L);
        assertThat(marketMapper.queryGeneralApiList(dto)).extracting(MetricMarketVo::getMetricId).containsExactly(101L);
        // Counts are keyed by metric id. 101 has two result rows without dimensions. 102 and 103
        // still get entries although they have no such rows.
        assertThat(marketMapper.queryDataNodimensionAmount(dto)).containsOnlyKeys(101L, 102L, 103L)
                .hasEntrySatisfying(101L, row -> assertThat(row).containsEntry("dataNodimensionAmount", 2L));
        assertThat(marketMapper.queryDataDimensionsAmount(dto).get(102L)).containsEntry("dataDimensionsAmount", 3L);
        // A dataAmount of 2 is 101's result row count, and the publish time is the online time.
        assertThat(marketMapper.queryMetricMarketDetail(1L, 101L)).extracting("metricName", "dataAmount", "cronFormula", "publishTime")
                .containsExactly("订单量", 2, "0 0 1 * * ?", "2024-05-01 09:00:00");

        assertThat(publicMapper.queryNodimensionData(101L)).isEqualTo("12.5");
        // Without a filter, each region gives its latest value: north 7 (not the earlier 5) and
        // south 8. Both sides are parsed as JSON, so order and spacing do not matter.
        assertThat(JSON.parseArray(publicMapper.queryDimensionsData(102L, null))).containsExactlyInAnyOrderElementsOf(JSON.parseArray(
                "[{\"dimensions\": {\"region\": \"north\"}, \"metricData\": 7}, {\"dimensions\": {\"region\": \"south\"}, \"metricData\": 8}]"));
        // A dimensions JSON argument narrows the rows to the matching region.
        assertThat(publicMapper.queryDimensionsData(102L, "{\"region\": \"south\"}")).contains("south").doesNotContain("north");

        // Latest results are keyed by metric id as a string. 201 of tenant 2 is included because
        // the call takes only ids.
        Map<String, Map<String, Object>> latest = calculateMapper.queryNoDsRes(List.of(101L, 201L));
        assertThat(latest).containsOnlyKeys("101", "201");
        assertThat(latest.get("101")).containsEntry("metricValue", "12.5").containsEntry("computedTime", "2024-05-02 00:00:00");
        // Unlike queryNoDsRes, this returns every result row, oldest first, with values as
        // strings.
        assertThat(calculateMapper.queryNodimensionData(List.of(101L))).extracting(NodimensionDto::getMetricIdKey,
                NodimensionDto::getMetricValue, NodimensionDto::getComputedTime)
                .containsExactly(tuple("101", "10", "2024-05-01 00:00:00"), tuple("101", "12.5", "2024-05-02 00:00:00"));
        // Each dimension combination gives its latest value, and the code argument comes back as
        // metricCode.
        assertThat(calculateMapper.querySingleDsRes(102L, "sales")).extracting(m -> m.get("metricCode"), m -> m.get("dimensions"),
                m -> m.get("metricValue")).containsExactly(tuple("sales", "{\"region\": \"north\"}", "7"), tuple("sales", "{\"region\": \"south\"}", "8"));
    }

    @Test
    void cardsHonourEveryFilterAndSortOrder() {
        assertThat(cardIds(dto -> dto.setMetricState(1))).containsExactly("103");
        // Tab 0 keeps the two online metrics and tab 1 all three, both in update-time order.
        assertThat(cardIds(dto -> dto.setTab(0))).containsExactly("102", "101");
        assertThat(cardIds(dto -> dto.setTab(1))).containsExactly("102", "103", "101");
        assertThat(cardIds(dto -> dto.setMetricType(2))).containsExactly("102");
        assertThat(cardIds(dto -> dto.setBusinessOwner("bo2"))).containsExactly("103");
        // metric() sets the technical owner to "to-" plus the metric id.
        assertThat(cardIds(dto -> dto.setTechnicalOwner("to-103"))).containsExactly("103");
        assertThat(cardIds(dto -> dto.setDirectoryId(2L))).containsExactly("101");
        // The list mixes a Long and a String id, and both select their metric.
        assertThat(cardIds(dto -> dto.setCheckOut(List.of(101L, "103")))).containsExactly("103", "101");
        // This keyword is part of 102's name and is also tag 8's name, which is attached to 102.
        assertThat(cardIds(dto -> dto.setKeywords("区域"))).containsExactly("102");
        // This keyword appears only as tag 7's name, attached to 101, so the default search also
        // looks at tag names.
        assertThat(cardIds(dto -> dto.setKeywords("核心"))).containsExactly("101");
        // With search type 1, the tag-only keyword finds nothing, while a keyword from 101's name
        // finds it. 201 shares that name but belongs to tenant 2.
        assertThat(cardIds(dto -> { dto.setKeywords("核心"); dto.setSearchType(1); })).isEmpty();
        assertThat(cardIds(dto -> { dto.setKeywords("订单"); dto.setSearchType(1); })).containsExactly("101");
        // With search type 2, the name keyword finds nothing, while tag 8's name finds 102.
        assertThat(cardIds(dto -> { dto.setKeywords("订单"); dto.setSearchType(2); })).isEmpty();
        assertThat(cardIds(dto -> { dto.setKeywords("区域"); dto.setSearchType(2); })).containsExactly("102");
        assertThat(cardMapper.queryMetricCnt(card(dto -> dto.setKeywords("核心")))).isEqualTo(1);

        // Sort order 1 gives 102, 101, then 103. This matches the online times from latest to
        // earliest, with the draft, which has none, last.
        assertThat(cardIds(dto -> dto.setSortOrder(1))).containsExactly("102", "101", "103");
        // The "A" prefix moves 101 to the front under sort order 2. Assigning update_time to
        // itself keeps 101's fixture update time.
        jdbc.update("UPDATE imp_metric_definition SET metric_name = CONCAT('A', metric_name), update_time = update_time"
                + " WHERE metric_id = 101");
        assertThat(cardIds(dto -> dto.setSortOrder(2))).containsExactly("101", "102", "103");
    }

    @Test
    void marketHonoursItsFiltersAndMetricsWithoutResultsOrOfOtherTenantsStayOut() {
        // Metric 102 gets source type 1, computed column amount, computed type 6 and derive source
        // 101. Each of those filters then matches it alone, since the others keep source type 4
        // and computed type 0.
        jdbc.update("UPDATE imp_metric_definition SET source_type = 1, computed_column = 'amount', computed_type = 6,"
                + " derive_source = 101 WHERE metric_id = 102");
        assertThat(marketIds(dto -> dto.setMetricId(102L))).containsExactly(102L);
        assertThat(marketIds(dto -> dto.setMetricName("订单"))).containsExactly(101L);
        assertThat(marketIds(dto -> dto.setMetricType(2))).containsExactly(102L);
        // metric() sets source ids to "src-" plus the metric id.
        assertThat(marketIds(dto -> dto.setSourceId("src-103"))).containsExactly(103L);
        assertThat(marketIds(dto -> dto.setSourceType(1))).containsExactly(102L);
        assertThat(marketIds(dto -> dto.setComputedColumn("amount"))).containsExactly(102L);
        assertThat(marketIds(dto -> dto.setComputedType(6))).containsExactly(102L);
        assertThat(marketIds(dto -> dto.setDeriveSource(101L))).containsExactly(102L);
        assertThat(marketIds(dto -> dto.setCronFormula("0 0 1 * * ?"))).containsExactly(101L);
        assertThat(marketIds(dto -> dto.setMetricState(1))).containsExactly(103L);
        // The same state-1 filter that finds 103 in queryAllMetricList finds nothing in
        // queryMetricMarketList, which holds online metrics only.
        MetricMarketDto dto = market(1L);
        dto.setMetricState(1);
        assertThat(marketMapper.queryMetricMarketList(dto)).isEmpty();
        dto = market(1L);
        // User u2 is not named by the active key, so the general API list is empty.
        dto.setUserId("u2");
        assertThat(marketMapper.queryGeneralApiList(dto)).isEmpty();

        // Draft 103 has no results, tags, measure or version, so every one of these card fields
        // reads null.
        assertThat(cardMapper.queryMetricCardList(new Page<>(1, 10), card(dto2 -> dto2.setMetricState(1))).getRecords())
                .singleElement().extracting(MetricCardVo::getMetricValue, MetricCardVo::getComputedTime, MetricCardVo::getTags,
                        MetricCardVo::getMetricMeasure, MetricCardVo::getMetricVersion).containsOnlyNulls();
        // For a metric without results, the detail reports 0 rows rather than null, and no publish
        // time.
        assertThat(marketMapper.queryMetricMarketDetail(1L, 103L)).extracting("dataAmount", "publishTime").containsExactly(0, null);
        assertThat(marketMapper.queryDataNodimensionAmount(market(1L)).get(103L)).containsEntry("dataNodimensionAmount", 0L);
        assertThat(publicMapper.queryNodimensionData(103L)).isNull();
        assertThat(publicMapper.queryDimensionsData(103L, null)).isNull();
        assertThat(calculateMapper.queryNoDsRes(List.of(103L))).isEmpty();
        // An empty id list yields an empty list rather than an error.
        assertThat(calculateMapper.queryNodimensionData(List.of())).isEmpty();
        assertThat(calculateMapper.querySingleDsRes(103L, "draft")).isEmpty();

        // Tenant 2 has only 201, and the unknown tenant 3 counts zero.
        assertThat(cardMapper.queryMetricCnt(card(dto2 -> dto2.setTenantSid(2L)))).isEqualTo(1);
        assertThat(cardMapper.queryMetricCnt(card(dto2 -> dto2.setTenantSid(3L)))).isZero();
        assertThat(marketMapper.queryMetricMarketList(market(2L))).extracting(MetricMarketVo::getMetricId).containsExactly(201L);
        // Each count row carries the metric id as well as the amount.
        assertThat(marketMapper.queryDataNodimensionAmount(market(2L))).containsOnly(entry(201L, Map.of("metricId", 201L,
                "dataNodimensionAmount", 1L)));
        // Metric 101 requested under tenant 2 is not found.
        assertThat(marketMapper.queryMetricMarketDetail(2L, 101L)).isNull();
    }

    @Test
    void metricWithSeveralDispatchRowsIsListedOnceWithItsTenantsLatest() {
        // Adds a second tenant-1 dispatch row for 101 and one row under tenant 2. The expected
        // cron for 101 is the newly added tenant-1 formula, not the original one or tenant 2's.
        jdbc.update("INSERT INTO imp_metric_dispatch (metric_id, cron_formula, tenant_sid) VALUES (101, '0 0 2 * * ?', 1),"
                + " (101, '0 0 3 * * ?', 2)");
        MetricMarketDto dto = market(1L);

        // 101 still appears once, and the page total stays 2, so extra dispatch rows do not
        // duplicate it.
        assertThat(marketMapper.queryMetricMarketList(dto)).extracting(MetricMarketVo::getMetricId, MetricMarketVo::getCronFormula)
                .containsExactly(tuple(102L, null), tuple(101L, "0 0 2 * * ?"));
        assertThat(marketMapper.queryMetricMarketPage(new Page<>(1, 10), dto).getTotal()).isEqualTo(2);
        assertThat(marketMapper.queryGeneralApiList(dto)).extracting(MetricMarketVo::getMetricId).containsExactly(101L);
        assertThat(marketMapper.queryMetricMarketDetail(1L, 101L)).extracting("cronFormula").isEqualTo("0 0 2 * * ?");
        // The management detail picks the same dispatch row as the market.
        assertThat(manageMapper.queryMetricDetail(101L, 1L)).extracting("cronFormula").isEqualTo("0 0 2 * * ?");
    }

    /**
     * Reads page 1 of size 10, which holds every tenant-1 match at once.
     */
    private List<String> cardIds(Consumer<MetricCardDto> filter) {
        return cardMapper.queryMetricCardList(new Page<>(1, 10), card(filter)).getRecords().stream()
                .map(MetricCardVo::getMetricId).toList();
    }

    /**
     * Uses queryAllMetricList, which also includes the draft, so each filter is checked against
     * all three live tenant-1 metrics.
     */
    private List<Long> marketIds(Consumer<MetricMarketDto> filter) {
        MetricMarketDto dto = market(1L);
        filter.accept(dto);
        return marketMapper.queryAllMetricList(dto).stream().map(MetricMarketVo::getMetricId).toList();
    }

    /**
     * Tenant 1 is set before the filter runs, so a filter may override it.
     */
    private static MetricCardDto card(Consumer<MetricCardDto> filter) {
        MetricCardDto dto = new MetricCardDto();
        dto.setTenantSid(1L);
        filter.accept(dto);
        return dto;
    }

    /**
     * User u1 is the one named by the active key in the fixture.
     */
    private static MetricMarketDto market(Long tenantSid) {
        MetricMarketDto dto = new MetricMarketDto();
        dto.setTenantSid(tenantSid);
        dto.setUserId("u1");
        return dto;
    }

    /**
     * Writes a definition and its status row. The status takes the given state, and its fifth
     * constructor argument is 1 exactly when the state is 0.
     */
    private void metric(Long tenantSid, Long metricId, String name, int type, String owner, String updateTime, int state, int isDelete) {
        MetricDefinition definition = new MetricDefinition();
        definition.setTenantSid(tenantSid);
        definition.setMetricId(metricId);
        definition.setMetricName(name);
        definition.setMetricCode("code-" + metricId);
        definition.setMetricType(type);
        definition.setBusinessOwner(owner);
        definition.setTechnicalOwner("to-" + metricId);
        definition.setSourceId("src-" + metricId);
        definition.setSourceType(4);
        definition.setComputedType(0);
        definition.setIsDelete(isDelete);
        // The update time is stored as the given string, which sets the default card order.
        definition.setUpdateTime(updateTime);
        definitionMapper.insert(definition);
        statusMapper.insert(new MetricStatus(null, metricId, state, 0, state == 0 ? 1 : 0, null, null, null));
    }
}
