/*
 * Follows one metric through the management mappers: status changes, publishing, version rows with
 * JSON snapshots, change logs and the approval log. The metric helper inserts a tenant-1
 * definition with an owner, measure id 4 and one dimension. Tests then add status, publish and
 * version rows and read the combined views back through the manage mapper. Several checks pass a
 * second tenant id to show that reads and writes are scoped by tenant. Each test runs in a
 * rolled-back transaction.
 */
package com.drarenor.imp.commons.mapper;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.drarenor.imp.commons.entity.MetricApprovalLog;
import com.drarenor.imp.commons.entity.MetricDefinition;
import com.drarenor.imp.commons.entity.MetricPublish;
import com.drarenor.imp.commons.entity.MetricStatus;
import com.drarenor.imp.commons.entity.MetricVersion;
import com.drarenor.imp.commons.entity.dto.MetricBasicDefinitionDto;
import com.drarenor.imp.commons.entity.dto.MetricLogDto;
import com.drarenor.imp.commons.entity.vo.MetricBasicDefinitionVo;
import com.drarenor.imp.commons.entity.vo.MetricCalculationLogicVo;
import com.drarenor.imp.commons.entity.vo.MetricDetailVo;
import com.drarenor.imp.commons.entity.vo.MetricLogVo;
import com.drarenor.imp.commons.entity.vo.MetricVersionVo;
import com.drarenor.imp.commons.entity.vo.TagVo;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

/**
 * A metric's life on the management page: status, publishing, versions, change and approval logs.
 */
@SpringBootTest
@Transactional
class MetricLifecycleMapperTest {

    @Autowired
    private IMetricDefinitionMapper definitionMapper;

    @Autowired
    private IMetricStatusMapper statusMapper;

    @Autowired
    private IMetricPublishMapper publishMapper;

    @Autowired
    private IMetricManageMapper manageMapper;

    @Autowired
    private IMetricLogMapper logMapper;

    @Autowired
    private IMetricApprovalLogMapper approvalLogMapper;

    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void metricIsPublishedChangedTakenOfflineAndVersioned() {
        metric(100L, 1L);
        // The status row starts with state 1, and the following steps move it through the states
        // checked later.
        statusMapper.insert(new MetricStatus(null, 100L, 1, 0, 0, null, null, null));
        jdbc.update("INSERT INTO imp_tag (id, tag_name, tenant_sid) VALUES (7, 'sales', 1)");
        jdbc.update("INSERT INTO imp_metric_tag (metric_id, tag_id) VALUES (100, 7)");
        jdbc.update("INSERT INTO imp_directory (id, directory_name, tenant_sid) VALUES (5, 'finance', 1)");
        jdbc.update("INSERT INTO imp_metric_directory (metric_id, directory_id) VALUES (100, 5)");
        jdbc.update("INSERT INTO imp_metric_measure (metric_id, measure_type, decimal_point) VALUES (100, 1, 2)");

        // This tenant-1 publish row is what the detail and basic views later report, with an
        // upgrade value of 1 and an update value of 0.
        publishMapper.insert(new MetricPublish(null, 100L, 1, 0, 1L));
        statusMapper.updateByMetricId(100L, "alice");
        MetricVersion version = version(100L, "V1.0", "2026-01-02 10:00:00");
        // The first snapshot is set as a parsed JSON object and the second as a raw string. Both
        // read back by metricName.
        version.setSnapshot(JSONObject.parseObject("{\"metricName\":\"GMV\"}"));
        publishMapper.insertMetricVersion(version);
        MetricLogDto log = new MetricLogDto();
        log.setOperationType(2);
        log.setCreatorId("alice");
        log.setTenantSid(1L);
        log.setNewData("{\"metricName\":\"GMV\"}");
        // One log row is written per id, which is why the count below is 2, though only 100's log
        // appears in its change list.
        logMapper.insertList(log, Arrays.asList(100L, 101L));

        MetricDetailVo detail = manageMapper.queryMetricDetail(100L, 1L);
        // The metric id comes back as a string and isDelete as "0". The version is V1.0, the only
        // one so far.
        assertThat(detail).extracting(MetricDetailVo::getMetricId, MetricDetailVo::getTenantSid, MetricDetailVo::getMetricName, MetricDetailVo::getReleaseState,
                MetricDetailVo::getMetricState, MetricDetailVo::getMetricVersion, MetricDetailVo::getDirectoryId,
                MetricDetailVo::getIsDelete).containsExactly("100", 1L, "GMV", 1, 1, "V1.0", 5, "0");
        assertThat(detail.getMetricPublish().getVersionUpgrade()).isEqualTo(1);
        assertThat(detail.getTags()).extracting(TagVo::getTagName).containsExactly("sales");
        assertThat(detail.getMetricDirectory()).extracting(m -> m.get("directoryName")).containsExactly("finance");
        assertThat(detail.getMetricMeasure().getInteger("decimalPoint")).isEqualTo(2);
        // The stored dimensions JSON array comes back as a list of codes.
        assertThat(detail.getDimensions()).containsExactly("orders+region");
        MetricBasicDefinitionVo basic = manageMapper.queryMetricBasicDef(100L, 1L);
        // The basic view gives directory names rather than ids.
        assertThat(basic).extracting(MetricBasicDefinitionVo::getMetricId, MetricBasicDefinitionVo::getMetricVersion,
                MetricBasicDefinitionVo::getMetricDirectory).containsExactly("100", "V1.0", Collections.singletonList("finance"));
        assertThat(basic.getTags()).extracting(TagVo::getId).containsExactly(7L);
        assertThat(basic.getMetricPublish().getVersionUpdate()).isZero();

        MetricBasicDefinitionDto dto = dto(100L, 1L);
        dto.setMetricStatus(3);
        // Status 3, set through the manage mapper, reads back as 3.
        manageMapper.updateMetricStatus(dto);
        assertThat(manageMapper.queryMetricStatus(dto)).isEqualTo(3);
        // This call leaves state 0, release 1 and updater bob, and fills in an online time that
        // was null at insert.
        statusMapper.updateStatusByMetricId(100L, "bob");
        assertThat(statusMapper.selectByMetricId(100L)).extracting(MetricStatus::getMetricState,
                MetricStatus::getReleaseState, MetricStatus::getUpdaterId).containsExactly(0, 1, "bob");
        assertThat(statusMapper.selectByMetricId(100L).getOnlineTime()).isNotNull();
        // Taking the metric offline leaves state 2. The unknown id 999 simply yields no row.
        statusMapper.offlineByMetricId(100L, "carol");
        assertThat(statusMapper.selectByMetricIds(Arrays.asList(100L, 999L))).extracting(MetricStatus::getMetricState,
                MetricStatus::getUpdaterId).containsExactly(tuple(2, "carol"));

        // A second publish update makes the update value 1 for tenant 1.
        publishMapper.updateByMetricId(new MetricPublish(null, 100L, 1, 1, 1L));
        MetricVersion second = version(100L, "V1.1", "2026-01-03 10:00:00");
        second.setSnapshot("{\"metricName\": \"GMV2\"}");
        publishMapper.insertMetricVersion(second);
        assertThat(publishMapper.selectByMetricId(100L, 1L).getVersionUpdate()).isEqualTo(1);

        // Versions are listed newest first: V1.1, then V1.0.
        Page<MetricVersionVo> versions = (Page<MetricVersionVo>) manageMapper.queryReleasesVersion(new Page<>(1, 10), dto);
        assertThat(versions.getTotal()).isEqualTo(2);
        assertThat(versions.getRecords()).extracting(MetricVersionVo::getId, MetricVersionVo::getVersionCode)
                .containsExactly(tuple(second.getId(), "V1.1"), tuple(version.getId(), "V1.0"));
        // The code list returns raw column maps with the id as a string.
        assertThat(manageMapper.queryReleasesVersionCode(100L, 1L)).extracting(m -> m.get("id"), m -> m.get("version_code"))
                .containsExactly(tuple(String.valueOf(second.getId()), "V1.1"), tuple(String.valueOf(version.getId()), "V1.0"));
        assertThat(JSONObject.parseObject(manageMapper.queryVersionSnapshot(version.getId(), 1L)).getString("metricName"))
                .isEqualTo("GMV");
        assertThat(JSONObject.parseObject(manageMapper.queryVersionSnapshot(second.getId(), 1L)).getString("metricName"))
                .isEqualTo("GMV2");
        // The detail now reports the newer version.
        assertThat(manageMapper.queryMetricDetail(100L, 1L).getMetricVersion()).isEqualTo("V1.1");

        // Only 100's entry appears, with no old data. Its new data parses as JSON, and a create
        // time is filled in.
        Page<MetricLogVo> logs = manageMapper.queryMetricChangeLogs(new Page<>(1, 10), dto);
        assertThat(logs.getRecords()).extracting(MetricLogVo::getMetricId, MetricLogVo::getOperationType,
                MetricLogVo::getOldData).containsExactly(tuple("100", 2, null));
        assertThat(logs.getRecords().get(0).getNewData().getString("metricName")).isEqualTo("GMV");
        assertThat(logs.getRecords().get(0).getCreateTime()).isNotNull();
        assertThat(logMapper.selectCount(null)).isEqualTo(2);
    }

    @Test
    void metricOfAnotherTenantIsLeftOut() {
        // Everything is stored for tenant 1. The other dto targets tenant 2 with a new status and
        // owner.
        metric(100L, 1L);
        statusMapper.insert(new MetricStatus(null, 100L, 1, 0, 0, null, null, null));
        publishMapper.insert(new MetricPublish(null, 100L, 1, 0, 1L));
        MetricVersion version = version(100L, "V1.0", "2026-01-02 10:00:00");
        publishMapper.insertMetricVersion(version);
        MetricBasicDefinitionDto other = dto(100L, 2L);
        other.setMetricStatus(2);
        other.setBusinessOwner("mallory");

        // All three writes name tenant 2 and change nothing. The tenant-1 reads below still show
        // status 1, owner "owner" and isDelete "0".
        manageMapper.updateMetricStatus(other);
        manageMapper.updateMetricOwner(other);
        manageMapper.deleteMetric(100L, 2L);

        assertThat(manageMapper.queryMetricBasicDef(100L, 2L)).isNull();
        assertThat(manageMapper.queryMetricDetail(100L, 2L)).isNull();
        assertThat(manageMapper.queryMetricStatus(other)).isNull();
        assertThat(publishMapper.selectByMetricId(100L, 2L)).isNull();
        assertThat(manageMapper.queryReleasesVersion(new Page<>(1, 10), other).getRecords()).isEmpty();
        assertThat(manageMapper.queryReleasesVersionCode(100L, 2L)).isEmpty();
        assertThat(manageMapper.queryVersionSnapshot(version.getId(), 2L)).isNull();
        assertThat(manageMapper.queryMetricStatus(dto(100L, 1L))).isEqualTo(1);
        assertThat(manageMapper.queryMetricDetail(100L, 1L)).extracting(MetricDetailVo::getBusinessOwner,
                MetricDetailVo::getIsDelete).containsExactly("owner", "0");

        // The same writes under tenant 1 take effect. Deleting sets isDelete to "1", yet the
        // detail stays readable.
        MetricBasicDefinitionDto own = dto(100L, 1L);
        own.setBusinessOwner("dave");
        own.setTechnicalOwner("erin");
        manageMapper.updateMetricOwner(own);
        manageMapper.deleteMetric(100L, 1L);
        assertThat(manageMapper.queryMetricDetail(100L, 1L)).extracting(MetricDetailVo::getBusinessOwner,
                MetricDetailVo::getTechnicalOwner, MetricDetailVo::getIsDelete).containsExactly("dave", "erin", "1");
    }

    @Test
    void pagePastTheEndIsEmptyButCounted() {
        // Only versions and logs are added here, with no status or publish row.
        metric(100L, 1L);
        publishMapper.insertMetricVersion(version(100L, "V1.0", "2026-01-02 10:00:00"));
        publishMapper.insertMetricVersion(version(100L, "V2.0", "2026-01-03 10:00:00"));
        MetricLogDto log = new MetricLogDto();
        log.setTenantSid(1L);
        log.setCreateTime("2026-01-02 10:00:00");
        // Two logs are stored for the same id with a given create time.
        logMapper.insertList(log, Arrays.asList(100L, 100L));
        MetricBasicDefinitionDto dto = dto(100L, 1L);

        // Page 2 of size 1 holds the older V1.0, and page 3 lies past the end and is empty.
        Page<MetricVersionVo> versions = (Page<MetricVersionVo>) manageMapper.queryReleasesVersion(new Page<>(2, 1), dto);
        assertThat(versions.getRecords()).extracting(MetricVersionVo::getVersionCode).containsExactly("V1.0");
        assertThat(manageMapper.queryReleasesVersion(new Page<>(3, 1), dto).getRecords()).isEmpty();
        // Page 2 of size 2 lies past both logs, yet the total still counts 2.
        Page<MetricLogVo> logs = manageMapper.queryMetricChangeLogs(new Page<>(2, 2), dto);
        assertThat(logs.getRecords()).isEmpty();
        assertThat(logs.getTotal()).isEqualTo(2);
    }

    @Test
    void metricWithoutPublishingRowOrStatus() {
        metric(100L, 1L);

        // With no status, publish, version or tag rows, the basic view still returns the
        // definition, with null nested objects and an empty tag list.
        MetricBasicDefinitionVo basic = manageMapper.queryMetricBasicDef(100L, 1L);
        assertThat(basic.getMetricName()).isEqualTo("GMV");
        assertThat(basic.getMetricPublish()).isNull();
        assertThat(basic.getMetricVersion()).isNull();
        assertThat(basic.getTags()).isEmpty();
        MetricDetailVo detail = manageMapper.queryMetricDetail(100L, 1L);
        assertThat(detail.getMetricPublish()).isNull();
        assertThat(detail.getMetricMeasure()).isNull();
        assertThat(detail.getReleaseState()).isNull();
        assertThat(publishMapper.selectByMetricId(100L, 1L)).isNull();
        assertThat(manageMapper.queryMetricStatus(dto(100L, 1L))).isNull();
        assertThat(statusMapper.selectByMetricId(100L)).isNull();
        // An empty id list yields an empty list.
        assertThat(statusMapper.selectByMetricIds(Collections.emptyList())).isEmpty();
    }

    @Test
    void basicMetricComputationNamesItsStoredFieldCodes() {
        // Metric 200 is the source, renamed Base. updateById writes the change back to the row
        // just inserted.
        MetricDefinition source = metric(200L, 1L);
        source.setMetricName("Base");
        definitionMapper.updateById(source);
        MetricDefinition derived = metric(100L, 1L);
        // The computed column, dimensions and filters are stored as codes and JSON. The query
        // resolves the codes to names through the field table.
        derived.setComputedColumn("orders+amount");
        derived.setDimensions("[\"orders+region\",\"orders+channel\"]");
        // The first filter has values, a column and a dataset column, while the second has only
        // type 1 and a minimum value.
        derived.setFiltrates("[{\"filtrateType\":0,\"filtrateValue\":[\"east\",\"west\"],\"filtrateColumn\":[{\"field\":\"region\"}],"
                + "\"filtrateColumnHs\":[{\"fieldName\":\"region\",\"datasetId\":3}]},{\"filtrateType\":1,\"minValue\":\"5\"}]");
        derived.setDeriveSource(200L);
        definitionMapper.updateById(derived);
        jdbc.update("INSERT INTO imp_data_dimension_select (tenant_sid, field_code, field_name) VALUES (1, 'orders+channel', 'Channel'),"
                + " (1, 'orders+region', 'Region'), (1, 'orders+amount', 'Amount')");

        MetricCalculationLogicVo computed = manageMapper.queryBasicMetricComputed(100L);
        assertThat(computed.getComputedColumn()).extracting(c -> c.getField(), c -> c.getFieldName()).containsExactly("orders+amount", "Amount");
        assertThat(computed.getDeriveSourceName()).isEqualTo("Base");
        // Measure 4 comes from the measure id set in metric().
        assertThat(computed.getMeasure()).isEqualTo(4);
        // Dimensions keep the JSON array's order, region before channel, not the field table's
        // insert order.
        assertThat(computed.getDimension()).extracting(d -> d.getField(), d -> d.getFieldName())
                .containsExactly(tuple("orders+region", "Region"), tuple("orders+channel", "Channel"));
        assertThat(computed.getFilter()).hasSize(2);
        assertThat(computed.getFilter().get(0).getFiltrateValue()).containsExactly("east", "west");
        assertThat(computed.getFilter().get(0).getFiltrateColumn().get(0).getField()).isEqualTo("region");
        assertThat(computed.getFilter().get(0).getFiltrateColumnHs().get(0).getDatasetId()).isEqualTo(3);
        // A filter without values yields an empty list of size 0, not null.
        assertThat(computed.getFilter().get(1)).extracting(f -> f.getFiltrateType(), f -> f.getMinValue(),
                f -> f.getFiltrateValue().size()).containsExactly(1, "5", 0);
        // An unknown metric gives null.
        assertThat(manageMapper.queryBasicMetricComputed(300L)).isNull();
    }

    @Test
    void approvalLogIsStoredThroughBaseMapper() {
        // The create time is passed explicitly and read back unchanged.
        MetricApprovalLog log = new MetricApprovalLog(null, 100L, "REV1", 1, "ONLINE", 0, "ok", "alice", "Alice",
                "2026-01-02 10:00:00", 1L);
        approvalLogMapper.insert(log);

        assertThat(approvalLogMapper.selectById(log.getId())).extracting(MetricApprovalLog::getApprovalId,
                MetricApprovalLog::getCreateTime).containsExactly("REV1", "2026-01-02 10:00:00");
    }

    /**
     * Inserts the definition at once and returns it, so callers can change it and call updateById.
     */
    private MetricDefinition metric(Long metricId, Long tenantSid) {
        MetricDefinition metric = new MetricDefinition();
        metric.setMetricId(metricId);
        metric.setTenantSid(tenantSid);
        metric.setMetricName("GMV");
        metric.setBusinessOwner("owner");
        metric.setMeasureId(4);
        metric.setIsDelete(0);
        metric.setDimensions("[\"orders+region\"]");
        definitionMapper.insert(metric);
        return metric;
    }

    private static MetricVersion version(Long metricId, String code, String publishTime) {
        // Each version gets an empty JSON snapshot and tenant 1 unless the caller replaces the
        // snapshot.
        return new MetricVersion(null, metricId, code, "alice", "Alice", publishTime, "{}", 1L);
    }

    private static MetricBasicDefinitionDto dto(Long metricId, Long tenantSid) {
        MetricBasicDefinitionDto dto = new MetricBasicDefinitionDto();
        dto.setMetricId(metricId);
        dto.setTenantSid(tenantSid);
        return dto;
    }
}
