/*
 * Spring Boot integration test, rolled back after each test, for the switch mapper. Statuses are
 * saved and updated through a DTO and queried either for one tenant and source type or for all
 * types of one tenant. A second tenant's row is inserted directly as an entity to check that the
 * update and the lookups stay within one tenant.
 */
package com.drarenor.imp.commons.mapper;

import com.drarenor.imp.commons.entity.Switch;
import com.drarenor.imp.commons.entity.dto.SwitchDto;
import com.drarenor.imp.commons.entity.vo.SwitchVO;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

/**
 * Switches: one status per tenant and data source type. Switch's id has no @TableId: the
 * configured id type (auto) lets the database assign it.
 */
@SpringBootTest
@Transactional
class SwitchMapperTest {

    @Autowired
    private ISwitchMapper mapper;

    @Test
    void statusIsSavedQueriedAndUpdatedPerTenantAndSourceType() {
        // saveSwitchStatus reports success as a boolean.
        assertThat(mapper.saveSwitchStatus(dto(1L, 1, 1))).isTrue();
        mapper.saveSwitchStatus(dto(1L, 2, 1));
        Switch other = new Switch().setTenantSid(2L).setSwitchStatus(1).setDataSourceType(1);
        mapper.insert(other);
        // Turns tenant 1, type 1 off; tenant 1, type 2 and tenant 2, type 1 must both stay at 1.
        mapper.updateSwitch(dto(1L, 1, 0));

        // The status in the query DTO does not filter: the lookup for tenant 2 also passes 0 and
        // still finds the row whose status is 1.
        SwitchVO vo = mapper.querySwitchStatus(dto(1L, 1, 0));
        assertThat(vo.getId()).isNotNull();
        assertThat(vo).extracting(SwitchVO::getTenantSid, SwitchVO::getSwitchStatus).containsExactly(1L, 0);
        assertThat(mapper.querySwitchStatus(dto(2L, 1, 0))).extracting(SwitchVO::getId, SwitchVO::getSwitchStatus)
                .containsExactly(other.getId(), 1);
        // Tenant 1 has no switch of type 3, so the lookup gives null.
        assertThat(mapper.querySwitchStatus(dto(1L, 3, 0))).isNull();
        // Both types of tenant 1 come back, type 1 before type 2, each with its own status.
        assertThat(mapper.queryAllSwitchStatus(1L)).extracting(SwitchVO::getDataSourceType, SwitchVO::getSwitchStatus)
                .containsExactly(tuple(1, 0), tuple(2, 1));
        assertThat(mapper.queryAllSwitchStatus(3L)).isEmpty();
    }

    private static SwitchDto dto(Long tenantSid, int dataSourceType, int switchStatus) {
        SwitchDto dto = new SwitchDto();
        dto.setTenantSid(tenantSid);
        dto.setDataSourceType(dataSourceType);
        dto.setSwitchStatus(switchStatus);
        return dto;
    }
}
