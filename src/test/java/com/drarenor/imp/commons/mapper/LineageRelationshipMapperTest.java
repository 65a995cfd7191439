/*
 * Integration test for the lineage mapper covering single and batch saves, lookup by example, the
 * one-step downstream check and delete by id, all inside a rolled-back transaction.
 */
package com.drarenor.imp.commons.mapper;

import com.alibaba.fastjson.JSONObject;
import com.drarenor.imp.commons.entity.LineageRelationship;

import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Lineage: links from a source to a target, with JSON metadata.
 */
@SpringBootTest
@Transactional
class LineageRelationshipMapperTest {

    @Autowired
    private ILineageRelationshipMapper mapper;

    @Test
    void lineagesAreSavedFilteredFollowedDownAndDeleted() {
        // The links are a from 1 to 2, b from 2 to 3 and c from 5 to 6, and only a carries
        // metadata.
        LineageRelationship first = lineage("a", "1", "2");
        first.setMetadata(JSONObject.parseObject("{\"expr\":\"[1]+1\"}"));
        mapper.save(first);
        mapper.batchSave(Arrays.asList(lineage("b", "2", "3"), lineage("c", "5", "6")));

        LineageRelationship filter = new LineageRelationship();
        filter.setSourceId("1");
        // Null filter fields are ignored, so source 1 alone finds a, equal to what was saved
        // including metadata, which is read back as a JSONObject.
        LineageRelationship found = mapper.getLineageRelationship(filter).get(0);
        assertThat(found).isEqualTo(first);
        assertThat(found.getMetadata()).isInstanceOf(JSONObject.class);
        // All links have target type 1, so adding target type 2 matches none.
        filter.setTargetType(2);
        assertThat(mapper.getLineageRelationship(filter)).isEmpty();

        // Downstream links are those whose source is the given link's target: a ends at 2, where b
        // starts, while b ends at 3, where nothing starts.
        assertThat(mapper.checkLineageSonRelationship(first)).extracting(LineageRelationship::getId).containsExactly("b");
        assertThat(mapper.checkLineageSonRelationship(lineage("b", "2", "3"))).isEmpty();

        // With every filter field null, the lookup lists all remaining links.
        mapper.delete("b");
        assertThat(mapper.getLineageRelationship(new LineageRelationship())).extracting(LineageRelationship::getId)
                .containsExactlyInAnyOrder("a", "c");
    }

    private static LineageRelationship lineage(String id, String sourceId, String targetId) {
        LineageRelationship lineage = new LineageRelationship();
        lineage.setId(id);
        lineage.setSourceType(1);
        lineage.setSourceId(sourceId);
        lineage.setTargetType(1);
        lineage.setTargetId(targetId);
        lineage.setRelationshipType(0);
        lineage.setSourceName("指标" + sourceId);
        return lineage;
    }
}
