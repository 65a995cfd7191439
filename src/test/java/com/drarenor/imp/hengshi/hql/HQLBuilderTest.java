/*
 * Builds one chart query from HQLBuilder nodes with ChartDataDefinitionBuilder, then checks that
 * the builder keeps the nodes as given and how each helper shapes its node. The final check pins
 * the exact JSON Jackson writes for a sort reference: lowercase kind and direction, the referenced
 * uid as op, and no fields for the null members.
 */
package com.drarenor.imp.hengshi.hql;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class HQLBuilderTest {

    @Test
    void buildsChartDefinition() throws Exception {
        HENode group = HENode.builder().kind(HEKind.FUNCTION).op("group")
                .args(HQLBuilder.field("region_name", 7)).uid("u_group").build();
        HENode sum = HQLBuilder.function("sum", HQLBuilder.field("sales", 7));
        // A sort points at an axis through its uid, here the fixed u_group set on the group node.
        HENode sort = HQLBuilder.reference(group.getUid(), Direction.DESC);
        HENode where = HQLBuilder.formula("{region_name}='北京'");

        ChartDataOptions options = ChartDataDefinitionBuilder.create()
                .axes(group, sum).sort(sort).where(where).limit(100).build().getOptions();

        assertEquals(Arrays.asList(group, sum), options.getAxes());
        assertEquals(Collections.singletonList(sort), options.getSort());
        assertEquals(Collections.singletonList(where), options.getWhere());
        assertEquals(100, options.getLimit());
        // appId is never set in this chain, so it stays null.
        assertNull(options.getAppId());

        assertEquals(HEKind.FUNCTION, group.getKind());
        assertEquals("group", group.getOp());
        HENode field = group.getArgs().get(0);
        assertEquals(HEKind.FIELD, field.getKind());
        assertEquals("region_name", field.getOp());
        assertEquals(7, field.getDataset());
        assertEquals("sum", sum.getOp());
        assertEquals("sales", sum.getArgs().get(0).getOp());
        assertEquals(HEKind.FORMULA, where.getKind());
        // A formula node carries its expression in op and has no args list at all, not an empty
        // one.
        assertNull(where.getArgs());
        assertEquals("{\"kind\":\"reference\",\"op\":\"u_group\",\"direction\":\"desc\"}",
                new ObjectMapper().writeValueAsString(sort));
    }
}
