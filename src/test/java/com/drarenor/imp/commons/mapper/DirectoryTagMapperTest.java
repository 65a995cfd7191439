/*
 * Integration tests that run the directory, dimension-directory, tag and metric-status mappers
 * against a Spring Boot context. Each test runs in a transaction that rolls back, so rows and
 * generated ids from one test never reach another. The helpers at the bottom insert rows through
 * the mappers and return the ids written back into the DTOs. The tests then check listings,
 * sibling counts, descendants, duplicate-name lookups and metric relation rows before and after
 * moves, renames and deletes. Tenant 2 rows are inserted alongside to show that the tenant-scoped
 * queries leave them out.
 */
package com.drarenor.imp.commons.mapper;

import com.drarenor.imp.commons.entity.DimensionDirectory;
import com.drarenor.imp.commons.entity.MetricStatus;
import com.drarenor.imp.commons.entity.dto.DirectoryDto;
import com.drarenor.imp.commons.entity.dto.TagDto;
import com.drarenor.imp.commons.entity.vo.DirectoryVo;
import com.drarenor.imp.commons.entity.vo.TagVo;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

/**
 * Metric directories (a tree on parent_id, siblings ordered by order_num), dimension directories and
 * tags, with the relation rows that put metrics in directories and under tags.
 */
@SpringBootTest
@Transactional
class DirectoryTagMapperTest {

    @Autowired
    private IDirectoryMapper directoryMapper;

    @Autowired
    private DimensionDirectoryMapper dimensionDirectoryMapper;

    @Autowired
    private ITagMapper tagMapper;

    @Autowired
    private IMetricStatusMapper statusMapper;

    @Test
    void metricsAreOrganisedInADirectoryTreeAndUnderTags() {
        // Tenant 1's roots get order numbers 1.0, 2.0 and 3.0, and A1 and A1x form a three-level
        // chain under A.
        Long a = directory(1L, null, "A", 1.0), b = directory(1L, null, "B", 2.0), c = directory(1L, null, "C", 3.0);
        Long a1 = directory(1L, a, "A1", 1.0), a1x = directory(1L, a1, "A1x", 1.0);
        // Tenant 2's root has the lowest order number, 0.5, so it would head the listing below if
        // the tenant filter let it through.
        directory(2L, null, "other", 0.5);
        // Besides the tenant, only orderNum is set, so C moves to 1.5, between A at 1.0 and B at
        // 2.0.
        DirectoryDto move = dto(1L, null, null, 1.5);
        move.setId(c);
        directoryMapper.updateDirectory(move);
        // The rename leaves orderNum null, and B2 still sorts last in the listing below, so the
        // update must not overwrite stored values with null fields.
        DirectoryDto rename = dto(null, null, "B2", null);
        rename.setId(b);
        directoryMapper.updateDirectory(rename);

        // The listing is depth-first, with each root followed by its subtree and siblings in
        // orderNum order: A, A1, A1x, then C at 1.5 and B2 at 2.0.
        assertThat(directoryMapper.queryDirectoryList(dto(1L, null, null, null)))
                .extracting(DirectoryVo::getDirectoryName, DirectoryVo::getParentId)
                .containsExactly(tuple("A", null), tuple("A1", a), tuple("A1x", a1), tuple("C", null), tuple("B2", null));
        // Among tenant 1's roots, C at 1.5 has one sibling before it (A) and one after it (B2),
        // while B2 at 2.0 has none after it.
        assertThat(directoryMapper.queryLeftCount(c.intValue())).isEqualTo(1);
        assertThat(directoryMapper.queryRightCount(c)).isEqualTo(1);
        assertThat(directoryMapper.queryRightCount(b)).isZero();
        // Sibling lists run in orderNum order: before B2 come A then C, and after A come C then
        // B2.
        assertThat(directoryMapper.queryLeftDirectoryName(b)).extracting(DirectoryVo::getId).containsExactly(a, c);
        assertThat(directoryMapper.queryRightList(a)).extracting(DirectoryVo::getId).containsExactly(c, b);
        // Children here means all descendants, because A1x, a grandchild of A, is included.
        assertThat(directoryMapper.queryDirectoryChildren(a)).extracting(DirectoryVo::getId).containsExactly(a1, a1x);
        // The lookup is expected to return the directory whose id is the DTO's parentId, so A1
        // comes back and the name "new" plays no part.
        assertThat(directoryMapper.queryDirectoryById(dto(1L, a1, "new", null)).getDirectoryName()).isEqualTo("A1");

        // Metrics 11 and 12 go into A1, and metric 13 goes into B.
        inDirectory(11L, a1);
        inDirectory(12L, a1);
        inDirectory(13L, b);
        // With id B and metricId 12, the update moves metric 12's relation row from A1 to B, which
        // the counts below confirm.
        DirectoryDto moveMetric = dto(null, null, null, null);
        moveMetric.setId(b);
        moveMetric.setMetricId(12L);
        directoryMapper.updateDirectoryAndMetric(moveMetric);
        // Metric 13 in B gets state 0, metric 11 in A1 gets state 1, and metric 12 has no status
        // row.
        status(13L, 0);
        status(11L, 1);
        Long t1 = tag(1L, "t1"), t2 = tag(1L, "t2");
        tag(2L, "other");
        // Metric 11 gets both tags, t2 first, and metric 12 gets t1.
        withTags(11L, t2, t1);
        withTags(12L, t1);
        // The rename leaves the tenant null, yet t2b still appears in tenant 1's tag list, so only
        // the name changes.
        TagDto renamed = tagDto(null, "t2b");
        renamed.setId(t2);
        tagMapper.updateTag(renamed);

        assertThat(directoryMapper.queryDirectoryIdByMetricId(11L)).isEqualTo(a1);
        assertThat(directoryMapper.queryDirectoryNameByMetricId(12L)).extracting(DirectoryVo::getDirectoryName)
                .containsExactly("B2");
        // B now holds 12 and 13 in ascending order, and A1 keeps only 11.
        assertThat(directoryMapper.queryMetricIdListByDirectoryId(b)).containsExactly(12L, 13L);
        assertThat(directoryMapper.queryRelation(idDto(a1))).isEqualTo(1);
        // Only B is expected, because it holds metric 13 with state 0 while A1's only metric, 11,
        // has state 1.
        assertThat(directoryMapper.qryDirectoryIdByMetricState()).containsExactly(b);
        // Tenant 2's tag is absent, since tag lists are tenant-scoped.
        assertThat(tagMapper.queryTagList(tagDto(1L, null))).extracting(TagVo::getTagName).containsExactly("t1", "t2b");
        assertThat(tagMapper.queryAllByMetricId(11L)).extracting(TagVo::getId).containsExactlyInAnyOrder(t1, t2);
        assertThat(tagMapper.queryMetricIdListByTagId(t1)).containsExactly(11L, 12L);
        assertThat(tagMapper.queryRelation(tagId(t1))).isEqualTo(2);
        // The result order does not follow the id list, which asks for t2 first.
        assertThat(tagMapper.queryTagVos(Arrays.asList(t2, t1))).extracting(TagVo::getTagName).containsExactly("t1", "t2b");

        // Relation rows are removed before the directory row; afterwards metric 11 has no
        // directory and nothing under A is reached, A1x included.
        directoryMapper.deleteByDirectoryId(a1);
        directoryMapper.deleteDirectory(idDto(a1));
        // The same two-step delete for tag t1 leaves metric 11 with t2 only and t1 with no
        // relations.
        tagMapper.deleteByTagId(t1);
        tagMapper.deleteTag(tagId(t1));
        assertThat(directoryMapper.queryDirectoryIdByMetricId(11L)).isNull();
        assertThat(directoryMapper.queryDirectoryChildren(a)).isEmpty();
        // A1's delete does not touch B, which still holds 12 and 13.
        assertThat(directoryMapper.queryRelation(idDto(b))).isEqualTo(2);
        assertThat(tagMapper.queryAllByMetricId(11L)).extracting(TagVo::getId).containsExactly(t2);
        assertThat(tagMapper.queryRelation(tagId(t1))).isZero();
        assertThat(tagMapper.queryTagList(tagDto(1L, null))).extracting(TagVo::getId).containsExactly(t2);

        // Each delete by metric id clears only that metric's rows: 12 leaves B, and metric 11, the
        // last holder of t2, loses all its tags.
        directoryMapper.deleteByMetricId(12L);
        tagMapper.deleteByMetricId(11L);
        assertThat(directoryMapper.queryMetricIdListByDirectoryId(b)).containsExactly(13L);
        assertThat(tagMapper.queryMetricIdListByTagId(t2)).isEmpty();
    }

    /**
     * Duplicate-name lookups match tenant, parent and name together, and a DTO carrying an id
     * excludes that row, so a directory or tag can keep its own name on update.
     */
    @Test
    void duplicateNamesCountInTheSameParentAndTenantOnly() {
        Long a = directory(1L, null, "A", 1.0);
        Long a1 = directory(1L, a, "x", 1.0);
        DirectoryDto same = dto(1L, a, "x", null);
        assertThat(directoryMapper.queryDirectoryNameIsDuplicates(same)).extracting(DirectoryVo::getId).containsExactly(a1);
        // Root A is found with a null parent, while x with no parent or x in tenant 2 finds
        // nothing.
        assertThat(directoryMapper.queryDirectoryNameIsDuplicates(dto(1L, null, "A", null))).hasSize(1);
        assertThat(directoryMapper.queryDirectoryNameIsDuplicates(dto(1L, null, "x", null))).isEmpty();
        assertThat(directoryMapper.queryDirectoryNameIsDuplicates(dto(2L, a, "x", null))).isEmpty();
        same.setId(a1);
        assertThat(directoryMapper.queryDirectoryNameIsDuplicates(same)).isEmpty();

        // Dimension directories are stored apart from metric directories; the insert reports one
        // row and writes the generated id into the DTO.
        DirectoryDto dim = dto(1L, 5L, "d", 1.0);
        assertThat(dimensionDirectoryMapper.insertDimensionDirectory(dim)).isEqualTo(1);
        DirectoryDto other = dto(1L, 5L, "e", null);
        dimensionDirectoryMapper.insertDimensionDirectory(other);
        // After e's DTO is renamed to d, its lookup finds the first dimension directory, even
        // though the DTO's own id points to e.
        other.setDirectoryName("d");
        assertThat(dimensionDirectoryMapper.queryDimensionDirectoryNameIsDuplicates(other))
                .extracting(DimensionDirectory::getId).containsExactly(dim.getId());
        // The mapper does not reject the duplicate name: the update stores d under parent 5.
        dimensionDirectoryMapper.updateDimensionDirectory(other);
        assertThat(dimensionDirectoryMapper.selectById(other.getId()))
                .extracting(DimensionDirectory::getDirectoryName, DimensionDirectory::getParentId).containsExactly("d", 5L);
        // Metric-directory lookups do not see a dimension directory with the same tenant, parent
        // and name.
        assertThat(directoryMapper.queryDirectoryNameIsDuplicates(dto(1L, 5L, "d", null))).isEmpty();

        Long t = tag(1L, "t");
        // Tag names clash only within a tenant, and a DTO carrying the tag's own id finds no
        // clash.
        assertThat(tagMapper.queryTagNameIsDuplicates(tagDto(1L, "t"))).extracting(TagVo::getId).containsExactly(t);
        assertThat(tagMapper.queryTagNameIsDuplicates(tagDto(2L, "t"))).isEmpty();
        TagDto self = tagDto(1L, "t");
        self.setId(t);
        assertThat(tagMapper.queryTagNameIsDuplicates(self)).isEmpty();
    }

    /**
     * A null id selects tenant 1's roots in orderNum order, so B at 1.0 comes before A at 2.0; a
     * given id yields its direct children only when the tenant matches.
     */
    @Test
    void childrenAreReadByIdAndTenantWithTheRootsForNoId() {
        Long a = directory(1L, null, "A", 2.0), b = directory(1L, null, "B", 1.0);
        Long a1 = directory(1L, a, "A1", 1.0);
        directory(2L, null, "other", 1.0);

        assertThat(directoryMapper.queryDirectoryChildrenById(a, 1L)).extracting(DirectoryVo::getId).containsExactly(a1);
        assertThat(directoryMapper.queryDirectoryChildrenById(a, 2L)).isEmpty();
        assertThat(directoryMapper.queryDirectoryChildrenById(null, 1L)).extracting(DirectoryVo::getId).containsExactly(b, a);
        DirectoryDto roots = dto(1L, null, null, null);
        // queryDirectoryIdList reads the same fields: no id gives the roots, and id A gives A's
        // children.
        assertThat(directoryMapper.queryDirectoryIdList(roots)).extracting(DirectoryVo::getId).containsExactly(b, a);
        roots.setId(a);
        assertThat(directoryMapper.queryDirectoryIdList(roots)).extracting(DirectoryVo::getId).containsExactly(a1);
    }

    /**
     * An empty or null id list returns an empty list, and a metric given no tag ids gets no
     * relation rows.
     */
    @Test
    void noTagIdsGiveNoTagsAndNoRelations() {
        tag(1L, "t");
        assertThat(tagMapper.queryTagVos(Collections.emptyList())).isEmpty();
        assertThat(tagMapper.queryTagVos(null)).isEmpty();
        withTags(11L);
        assertThat(tagMapper.queryAllByMetricId(11L)).isEmpty();
    }

    /**
     * Asserts that exactly one row was inserted and returns the id the insert writes back into the
     * DTO.
     */
    private Long directory(Long tenantSid, Long parentId, String name, Double orderNum) {
        DirectoryDto dto = dto(tenantSid, parentId, name, orderNum);
        assertThat(directoryMapper.insertDirectory(dto)).isEqualTo(1);
        return dto.getId();
    }

    /**
     * Adds a relation row that places the metric in the directory.
     */
    private void inDirectory(Long metricId, Long directoryId) {
        DirectoryDto dto = idDto(directoryId);
        dto.setMetricId(metricId);
        directoryMapper.addInDirectory(dto);
    }

    private void status(Long metricId, int metricState) {
        MetricStatus status = new MetricStatus();
        status.setMetricId(metricId);
        status.setMetricState(metricState);
        statusMapper.insert(status);
    }

    /**
     * createTag writes the generated id back into the DTO, which is returned here.
     */
    private Long tag(Long tenantSid, String name) {
        TagDto dto = tagDto(tenantSid, name);
        tagMapper.createTag(dto);
        return dto.getId();
    }

    /**
     * Tag ids travel in a DirectoryDto's tag list; calling with no ids passes an empty list.
     */
    private void withTags(Long metricId, Long... tagIds) {
        DirectoryDto dto = new DirectoryDto();
        dto.setMetricId(metricId);
        dto.setTagList(Arrays.asList(tagIds));
        tagMapper.addInMetric(dto);
    }

    /**
     * Any argument may be null; the tests rely on a null parent for roots and on null fields being
     * left alone in updates.
     */
    private static DirectoryDto dto(Long tenantSid, Long parentId, String name, Double orderNum) {
        DirectoryDto dto = new DirectoryDto();
        dto.setTenantSid(tenantSid);
        dto.setParentId(parentId);
        dto.setDirectoryName(name);
        dto.setOrderNum(orderNum);
        return dto;
    }

    private static DirectoryDto idDto(Long id) {
        DirectoryDto dto = new DirectoryDto();
        dto.setId(id);
        return dto;
    }

    private static TagDto tagDto(Long tenantSid, String name) {
        TagDto dto = new TagDto();
        dto.setTenantSid(tenantSid);
        dto.setTagName(name);
        return dto;
    }

    private static TagDto tagId(Long id) {
        TagDto dto = new TagDto();
        dto.setId(id);
        return dto;
    }
}
