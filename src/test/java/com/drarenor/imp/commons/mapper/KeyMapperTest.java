/*
 * Integration tests for the key and key-log mappers, each run in a rolled-back transaction. Metric
 * definitions are inserted so the key queries have metric names and deletion flags to read. Keys
 * are checked for listing and name filtering, for which keys cover a given metric and user, and
 * for how the tenant's metrics are marked against a key's list. Logs are checked for tenant, key
 * and status filters and for newest-first order.
 */
package com.drarenor.imp.commons.mapper;

import com.drarenor.imp.commons.entity.KeyInfo;
import com.drarenor.imp.commons.entity.KeyLog;
import com.drarenor.imp.commons.entity.MetricDefinition;
import com.drarenor.imp.commons.entity.dto.KeyInfoDto;
import com.drarenor.imp.commons.entity.dto.KeyLogDto;
import com.drarenor.imp.commons.entity.vo.KeyInfoSelectVo;
import com.drarenor.imp.commons.entity.vo.KeyInfoVo;
import com.drarenor.imp.commons.entity.vo.KeyLogVo;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

/**
 * Keys for calling metrics (metric and user lists, comma-separated or ALL) and their call logs.
 */
@SpringBootTest
@Transactional
class KeyMapperTest {

    @Autowired
    private IKeyInfoMapper keyInfoMapper;

    @Autowired
    private IKeyLogMapper keyLogMapper;

    @Autowired
    private IMetricDefinitionMapper definitionMapper;

    @Test
    void keysAreListedMatchedByMetricAndUserAndMarkTheirMetrics() {
        // Tenant 1 gets one key with explicit lists and one ALL key, plus a tenant 2 key that must
        // never show up.
        KeyInfo orders = key(1L, "订单密钥", "11,12", "u1"), all = key(1L, "全部", "ALL", "ALL");
        keyInfoMapper.insert(orders);
        keyInfoMapper.insert(all);
        keyInfoMapper.insert(key(2L, "其他租户", "13", "u1"));
        // Tenant 1 has live metrics 11 and 13 and deleted metric 12, while metric 14 belongs to
        // tenant 2.
        definitionMapper.insert(metric(1L, 11L, 0));
        definitionMapper.insert(metric(1L, 13L, 0));
        definitionMapper.insert(metric(1L, 12L, 1));
        definitionMapper.insert(metric(2L, 14L, 0));

        KeyInfoDto dto = new KeyInfoDto();
        dto.setTenantSid(1L);
        // The key inserted later is listed first, and metricSelect and userSelect are 0 for ALL
        // and 1 for an explicit list.
        assertThat(keyInfoMapper.queryKeyInfoList(dto)).extracting(KeyInfoVo::getKeyName, KeyInfoVo::getMetricSelect,
                KeyInfoVo::getUserSelect).containsExactly(tuple("全部", 0, 0), tuple("订单密钥", 1, 1));
        // The name filter matches part of the name.
        dto.setKeyName("订单");
        KeyInfoVo found = keyInfoMapper.queryKeyInfoList(dto).get(0);
        assertThat(found).extracting(KeyInfoVo::getId, KeyInfoVo::getMetricIds, KeyInfoVo::getUserIds)
                .containsExactly(orders.getId(), "11,12", "u1");
        // createTime is set even though the helper never supplies one.
        assertThat(found.getCreateTime()).isNotNull();
        dto.setTenantSid(3L);
        assertThat(keyInfoMapper.queryKeyInfoList(dto)).isEmpty();

        // A key covers a call when its metric list holds the id or is ALL and its user list holds
        // the user or is ALL. So 12 with u1 matches both keys, 13 falls outside 11,12, u2 falls
        // outside u1, and tenant 3 has no keys; metric 12 matches even though its definition is
        // deleted.
        assertThat(keyInfoMapper.getKeyCodeByMetricId(12L, "u1", 1L)).extracting(KeyInfoVo::getId)
                .containsExactly(orders.getId(), all.getId());
        assertThat(keyInfoMapper.getKeyCodeByMetricId(13L, "u1", 1L)).extracting(KeyInfoVo::getId).containsExactly(all.getId());
        assertThat(keyInfoMapper.getKeyCodeByMetricId(11L, "u2", 1L)).extracting(KeyInfoVo::getId).containsExactly(all.getId());
        assertThat(keyInfoMapper.getKeyCodeByMetricId(11L, "u1", 3L)).isEmpty();

        // With argument 1, tenant 1's live metrics come back, with 11 marked as in the explicit
        // key's list and 13 not; deleted 12 and tenant 2's 14 are left out.
        assertThat(keyInfoMapper.getAllMetricForKeyInfo(1L)).extracting(KeyInfoSelectVo::getMetricId,
                KeyInfoSelectVo::getMetricName, KeyInfoSelectVo::getIsSelect)
                .containsExactly(tuple(11L, "指标11", 1), tuple(13L, "指标13", 0));
        assertThat(keyInfoMapper.getAllMetricForKeyInfo(3L)).isEmpty();
    }

    @Test
    void keyLogsAreFilteredPerTenantAndKeyNewestFirst() {
        // Tenant 1 gets a successful call with key 1 and a later failed one with key 2; tenant 2's
        // log must not appear.
        keyLogMapper.insert(log(1L, 1, "2024-05-01 10:00:00", 1));
        keyLogMapper.insert(log(1L, 2, "2024-05-02 10:00:00", 0));
        keyLogMapper.insert(log(2L, 1, "2024-05-03 10:00:00", 1));

        KeyLogDto dto = new KeyLogDto();
        dto.setTenantSid(1L);
        // Newest first, so key 2 comes before key 1.
        assertThat(keyLogMapper.queryKeyLogList(dto)).extracting(KeyLogVo::getKeyName).containsExactly("key2", "key1");
        dto.setKeyId(1);
        assertThat(keyLogMapper.queryKeyLogList(dto)).extracting(KeyLogVo::getMetricName, KeyLogVo::getExcuteIp,
                KeyLogVo::getExcuteName, KeyLogVo::getExcuteTime, KeyLogVo::getExcuteStatus)
                .containsExactly(tuple("订单量", "10.0.0.1", "张三", "2024-05-01 10:00:00", 1));
        // Filters combine: key 1's only call succeeded, so status 0 finds nothing.
        dto.setExcuteStatus(0);
        assertThat(keyLogMapper.queryKeyLogList(dto)).isEmpty();
    }

    /**
     * The key code is derived from the name.
     */
    private static KeyInfo key(Long tenantSid, String name, String metricIds, String userIds) {
        return new KeyInfo(null, "code-" + name, name, 1, metricIds, userIds, tenantSid);
    }

    private static MetricDefinition metric(Long tenantSid, Long metricId, int isDelete) {
        MetricDefinition definition = new MetricDefinition();
        definition.setTenantSid(tenantSid);
        definition.setMetricId(metricId);
        definition.setMetricName("指标" + metricId);
        definition.setIsDelete(isDelete);
        return definition;
    }

    /**
     * Every log is for metric 11 from the same IP and user; only tenant, key, time and status
     * vary, and the key name is "key" followed by the key id.
     */
    private static KeyLog log(Long tenantSid, int keyId, String time, int status) {
        return new KeyLog(null, 11L, "订单量", keyId, "key" + keyId, "10.0.0.1", "u1", "张三", time, status, tenantSid);
    }
}
