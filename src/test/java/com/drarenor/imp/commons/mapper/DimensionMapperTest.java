/*
 * Exercises the three dimension mappers inside a transaction rolled back after each test.
 * IDimensionMapper handles dimensions. IDimensionSelectMapper handles the model fields a dimension
 * can map to. IDimensionSelectHsMapper handles the per-dataset attributes of a dimension. Rows are
 * built with the helpers at the end, and metric definitions and their citations are inserted with
 * plain SQL. Deletes are logical: a flag marks the row, the updater is recorded, and later reads
 * skip marked rows. Look-ups that take a tenant leave other tenants' rows out, and empty code or
 * id lists return nothing instead of failing.
 */
package com.drarenor.imp.commons.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.drarenor.imp.commons.entity.DataDimensionSelect;
import com.drarenor.imp.commons.entity.Dimension;
import com.drarenor.imp.commons.entity.DimensionSelect;
import com.drarenor.imp.commons.entity.DimensionSelectHs;
import com.drarenor.imp.commons.entity.dto.DataTypeDto;
import com.drarenor.imp.commons.entity.dto.DimensionDto;
import com.drarenor.imp.commons.entity.dto.ModelFieldNameDto;
import com.drarenor.imp.commons.entity.vo.DataDimensionSelectVo;
import com.drarenor.imp.commons.entity.vo.DataTableVo;
import com.drarenor.imp.commons.entity.vo.DimensionSelectInfoVo;
import com.drarenor.imp.commons.entity.vo.DimensionVo;
import com.drarenor.imp.commons.entity.vo.MetricDefinitionVo;
import com.drarenor.imp.commons.entity.vo.ModelFieldNameVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

/**
 * Dimensions, the model fields they are built on, their Hengshi attributes, and the metrics that
 * cite them (imp_metric_dimension).
 */
@SpringBootTest
@Transactional
class DimensionMapperTest {

    @Autowired
    private IDimensionMapper mapper;

    @Autowired
    private IDimensionSelectMapper selectMapper;

    @Autowired
    private IDimensionSelectHsMapper hsMapper;

    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void dimensionsAreStoredQueriedRenamedCitedAndLogicallyDeleted() {
        // Both dimensions are tenant 1 with busType 1 from the helper; city moves to busType 2 so
        // the filter below can tell them apart.
        Dimension region = dimension(1L, "region", "区域", "region"), city = dimension(1L, "city", "城市", "city");
        city.setBusType(2);
        // saveDimension returns the affected row count and writes the generated id back into the
        // object, which later steps read with getId.
        assertThat(mapper.saveDimension(region)).isEqualTo(1);
        mapper.saveDimension(city);
        DataDimensionSelect field = new DataDimensionSelect();
        field.setDimensionId(region.getId());
        field.setTenantSid(1L);
        field.setModelName("Sales");
        field.setFieldCode("c_region");
        // Data type "0" is what selectByFieldCodesAndDataType matches below; asking for "1" finds
        // nothing.
        field.setDataType("0");
        selectMapper.batchInsert(List.of(field));
        hsMapper.batchInsert(List.of(hs(region.getId(), 7), hs(region.getId(), 8), hs(region.getId(), 9)));
        // The test relies on the ids coming back in insert order, so hs.get(0), hs.get(1) and
        // hs.get(2) are the attributes on datasets 7, 8 and 9.
        List<Integer> hs = hsMapper.qryByDimensionId(1L, region.getId()).stream().map(DimensionSelectHs::getId).toList();

        Dimension filter = new Dimension();
        filter.setTenantSid(1L);
        filter.setBusType(2);
        // Only the fields set on the filter are matched; tenant 1 with busType 2 picks out city.
        assertThat(mapper.queryDimension(filter)).extracting(Dimension::getId).containsExactly(city.getId());
        // Matches by tenant and dimension name; the Chinese and English names are left null.
        assertThat(mapper.queryDimensionName(dimension(1L, "region", null, null)).getId()).isEqualTo(region.getId());
        // c_x matches no mapping and is ignored; region is reached through the c_region mapping
        // inserted above.
        assertThat(mapper.selectByFieldCodes(List.of("c_region", "c_x"), 1L)).extracting(Dimension::getId)
                .containsExactly(region.getId());
        // selectByIds takes the ids as strings.
        assertThat(mapper.selectByIds(Set.of(region.getId().toString(), city.getId().toString()), 1L)).hasSize(2);
        assertThat(mapper.selectByFieldCodesAndDataType("0", List.of("c_region"))).extracting(DataTypeDto::getModelName)
                .containsExactly("Sales");
        assertThat(mapper.selectByFieldCodesAndDataType("1", List.of("c_region"))).isEmpty();

        Dimension edit = new Dimension();
        edit.setId(region.getId());
        edit.setDimensionName("area");
        edit.setNameZh("地区");
        mapper.updateDimension(edit);
        Dimension select = new Dimension();
        select.setId(region.getId());
        select.setDataSourceInfo("[{\"fieldCode\":\"c_region\"}]");
        select.setUpdaterName("Bob");
        mapper.updateDimensionSelect(select);
        // nameEn was null in the edit and kept its old value region. isCite is 0 because no metric
        // cites the dimension yet.
        assertThat(mapper.qryDimensionById(edit)).extracting(Dimension::getDimensionName, Dimension::getNameZh,
                Dimension::getNameEn, Dimension::getDataSourceInfo, Dimension::getUpdaterName, DimensionVo::getIsCite)
                .containsExactly("area", "地区", "region", "[{\"fieldCode\":\"c_region\"}]", "Bob", 0);
        // Once renamed to area, the old name region finds no row.
        assertThat(mapper.queryDimensionName(dimension(1L, "region", null, null))).isNull();

        // Metric 101 is deleted: its citation of the third attribute does not count.
        metric(100L, 0, "Revenue");
        metric(101L, 1, "Old");
        metric(102L, 0, "Margin");
        // Metric 100 cites attributes 0 and 1; metric 102 cites attribute 0.
        cite(100L, region.getId(), hs.get(0));
        cite(100L, region.getId(), hs.get(1));
        cite(102L, region.getId(), hs.get(0));
        cite(101L, region.getId(), hs.get(2));
        // Without an attribute id, live metrics are counted once each. Metrics 100 and 102 give 2,
        // although there are three live citation rows.
        assertThat(mapper.countCiteDimension(region.getId(), null)).isEqualTo(2);
        // Attribute 0 is cited by metrics 100 and 102; attribute 2 only by the deleted metric 101,
        // so it counts 0.
        assertThat(mapper.countCiteDimension(region.getId(), hs.get(0))).isEqualTo(2);
        assertThat(mapper.countCiteDimension(region.getId(), hs.get(2))).isZero();
        assertThat(mapper.countCiteDimension(city.getId(), null)).isZero();
        // One entry per live citing metric: Revenue appears once although metric 100 cites the
        // dimension twice, and Old is absent.
        assertThat(mapper.qryMetricNameById(region.getId())).extracting(MetricDefinitionVo::getMetricId,
                MetricDefinitionVo::getMetricName).containsExactly(tuple(100L, "Revenue"), tuple(102L, "Margin"));
        DimensionDto byId = new DimensionDto();
        byId.setId(region.getId());
        // isCite becomes 1 once any live metric cites the dimension.
        assertThat(mapper.selectByIdAndIsCite(byId, 1L).getIsCite()).isEqualTo(1);
        // Only attributes cited by a live metric are listed; attribute 2 is left out.
        assertThat(hsMapper.qryCiteByDimensionSelectIds(region.getId())).extracting(DimensionSelectHs::getId)
                .containsExactly(hs.get(0), hs.get(1));
        // Of the ids passed, only those with a live citation come back.
        assertThat(hsMapper.qryDelCiteByDimensionSelectIds(region.getId(), List.of(hs.get(0), hs.get(2))))
                .containsExactly(hs.get(0));
        // Marks metric 100's citations deleted with the updater's id and name. Attribute 1 was
        // cited only by metric 100, so its count drops to 0.
        hsMapper.deleteDimensionRelByMetricId(100L, "u2", "Ann");
        assertThat(mapper.countCiteDimension(region.getId(), hs.get(1))).isZero();
        // Only metric 100's two citations are flagged; metric 101's citation keeps del_flag 0 even
        // though the metric itself is deleted.
        assertThat(jdbc.queryForList("SELECT updater_name FROM imp_metric_dimension WHERE del_flag = 1", String.class))
                .containsExactly("Ann", "Ann");

        // The second call finds the row already marked and changes nothing, returning 0.
        assertThat(mapper.deleteById(city.getId(), "u2", "Ann")).isEqualTo(1);
        assertThat(mapper.deleteById(city.getId(), "u2", "Ann")).isZero();
        filter.setBusType(null);
        // With busType cleared, delFlag chooses live (0) or deleted (1) dimensions, and the
        // deleted city carries the updater recorded above.
        filter.setDelFlag(0);
        assertThat(mapper.queryDimension(filter)).extracting(Dimension::getId).containsExactly(region.getId());
        filter.setDelFlag(1);
        assertThat(mapper.queryDimension(filter)).extracting(Dimension::getId, Dimension::getUpdaterId,
                Dimension::getUpdaterName).containsExactly(tuple(city.getId(), "u2", "Ann"));
        // qryDimensionById skips deleted dimensions and returns null for them.
        assertThat(mapper.qryDimensionById(city)).isNull();
    }

    @Test
    void modelFieldsAreListedPagedAndMappedToDimensions() {
        // Four tenant-1 fields: two in table t1 and one in t2 of model m1, and one in t3 of model
        // m2.
        selectMapper.saveDimension(new ArrayList<>(List.of(field("m1", "t1", "c_region", "Region"),
                field("m1", "t1", "c_city", "City"), field("m1", "t2", "c_day", "Day"), field("m2", "t3", "c_sum", "Sum"))));

        // Page 2 with size 3 over four rows holds only the fourth row, c_sum, while the total
        // still counts all four.
        IPage<? extends DataDimensionSelectVo> page = selectMapper.queryDimension(new Page<>(2, 3), null, 1L);
        assertThat(page.getTotal()).isEqualTo(4);
        assertThat(page.getRecords()).extracting(DataDimensionSelectVo::getFieldCode).containsExactly("c_sum");
        // Among the four field names, the keyword it matches only City.
        page = selectMapper.queryDimensionInfo(new Page<>(1, 3), "it", 1L);
        assertThat(page.getRecords()).extracting(DataDimensionSelectVo::getFieldName).containsExactly("City");
        // One entry per table, with its model code.
        assertThat(selectMapper.queryDataSource(1L)).extracting(DataTableVo::getModelCode, DataTableVo::getTableName)
                .containsExactly(tuple("m1", "Table t1"), tuple("m1", "Table t2"), tuple("m2", "Table t3"));
        assertThat(selectMapper.queryDataDimension(1L, "m1")).hasSize(3);
        // Only t2's field (code c_day, name Day) meets the keyword da, so only t2 is listed.
        assertThat(selectMapper.selectAllTables(1L, "m1", "da")).extracting(DimensionSelectInfoVo::getTableCode)
                .containsExactly("t2");
        // A null keyword lists every field of t1.
        assertThat(selectMapper.selectFields(1L, "t1", null)).extracting(DimensionSelectInfoVo::getFieldName)
                .containsExactly("Region", "City");
        assertThat(selectMapper.selectByFields(List.of("c_day", "c_x"), 1L)).extracting(DimensionSelect::getFieldName)
                .containsExactly("Day");
        ModelFieldNameDto codes = new ModelFieldNameDto();
        codes.setModelCodes(List.of("m2", "m1"));
        codes.setFieldCodes(List.of("c_city", "c_x", "c_region"));
        // Codes map to names in the order they are given, and unknown codes such as c_x drop out.
        // No table codes were asked for, so that list is empty.
        ModelFieldNameVo names = mapper.queryModelFieldName(codes, 1L);
        assertThat(names.getModelCodes()).containsExactly("Model m2", "Model m1");
        assertThat(names.getTableCodes()).isEmpty();
        assertThat(names.getFieldCodes()).containsExactly("City", "Region");

        // Both mappings belong to dimension 5, tenant 1, with mainDim 0.
        DataDimensionSelect a = mapped("c_region"), b = mapped("c_city");
        assertThat(selectMapper.batchInsert(List.of(a, b))).isEqualTo(2);
        List<DataDimensionSelectVo> rows = selectMapper.qryByDimensionId(1L, 5);
        // The rows come back in insert order, so rows 0 and 1 are a and b.
        a.setId(rows.get(0).getId());
        a.setLabel("region");
        b.setId(rows.get(1).getId());
        // A null fieldCode leaves the stored c_city as it is, while the label and mainDim that are
        // set overwrite the stored values.
        b.setFieldCode(null);
        b.setMainDim(1);
        assertThat(selectMapper.batchUpdateById(List.of(a, b))).isEqualTo(2);
        assertThat(selectMapper.qryByDimensionId(1L, 5)).extracting(DataDimensionSelectVo::getFieldCode,
                DataDimensionSelectVo::getLabel, DataDimensionSelectVo::getMainDim)
                .containsExactly(tuple("c_region", "region", 0), tuple("c_city", null, 1));
        // Marks a deleted; deleteByDimensionId then marks the one remaining live row, b. Each call
        // returns the number of rows it changed.
        assertThat(selectMapper.batchDelete(List.of(a.getId()), "u1")).isEqualTo(1);
        assertThat(selectMapper.deleteByDimensionId(5, "u1")).isEqualTo(1);
        assertThat(selectMapper.qryByDimensionId(1L, 5)).isEmpty();
        // Removing tenant 1's model fields leaves queryDataSource with nothing to list.
        selectMapper.deleteModelData(1L);
        assertThat(selectMapper.queryDataSource(1L)).isEmpty();
    }

    @Test
    void hengshiAttributesAreUpdatedAndLogicallyDeletedWithTheUpdater() {
        // Dimension 5 gets datasets 7, 8 and 9; dimension 6 also uses dataset 7.
        hsMapper.batchInsert(List.of(hs(5, 7), hs(5, 8), hs(5, 9), hs(6, 7)));
        List<Integer> ids = hsMapper.qryByDimensionId(1L, 5).stream().map(DimensionSelectHs::getId).toList();
        DimensionSelectHs edit = new DimensionSelectHs();
        edit.setId(ids.get(0));
        edit.setFieldName("Area");
        // Only fieldName is set on the edit; the row keeps its other values.
        assertThat(hsMapper.batchUpdateById(List.of(edit))).isEqualTo(1);
        // Rows are matched by dataset id across dimensions, so dataset 7 returns one row each for
        // dimensions 5 and 6.
        assertThat(hsMapper.qryByDatasetIDs(1L, List.of(7, 9))).extracting(DimensionSelectHs::getDimensionId,
                DimensionSelectHs::getDatasetId, DimensionSelectHs::getFieldName)
                .containsExactly(tuple(5, 7, "Area"), tuple(5, 9, "f9"), tuple(6, 7, "f7"));

        // Marks every dimension-5 row whose id is not in the kept list; two of the three go, and
        // that count is returned.
        assertThat(hsMapper.deleteByNotExistsId(5, List.of(ids.get(0)), "u1", "Ann")).isEqualTo(2);
        assertThat(hsMapper.qryByDimensionId(1L, 5)).extracting(DimensionSelectHs::getId).containsExactly(ids.get(0));
        // The marked row keeps u3 and Cy as its updater, as read back below.
        assertThat(hsMapper.batchDelete(List.of(ids.get(0)), "u3", "Cy")).isEqualTo(1);
        assertThat(hsMapper.selectById(ids.get(0))).extracting(DimensionSelectHs::getDelFlag,
                DimensionSelectHs::getUpdaterId, DimensionSelectHs::getUpdaterName).containsExactly(1, "u3", "Cy");
        // After this every row on datasets 7, 8 and 9 is marked, so the query finds none.
        assertThat(hsMapper.deleteByDimensionId(6, "u1", "Ann")).isEqualTo(1);
        assertThat(hsMapper.qryByDatasetIDs(1L, List.of(7, 8, 9))).isEmpty();
    }

    @Test
    void nameClashIsFoundButTheEditedRowIsNotCounted() {
        Dimension region = dimension(1L, "region", "区域", "region");
        mapper.saveDimension(region);
        mapper.saveDimension(dimension(1L, "city", "城市", "city"));

        // Counts the tenant's dimensions whose Chinese or English name matches. 区域 hits region's
        // Chinese name, and city hits city's English name although 地区 matches nothing.
        assertThat(mapper.countDimensionByName(null, "区域", "zone", 1L)).isEqualTo(1);
        assertThat(mapper.countDimensionByName(null, "地区", "city", 1L)).isEqualTo(1);
        // Passing region's own id leaves region out, so its unchanged names find no clash; 城市
        // still clashes with city.
        assertThat(mapper.countDimensionByName(region.getId(), "区域", "region", 1L)).isZero();
        assertThat(mapper.countDimensionByName(region.getId(), "城市", "region", 1L)).isEqualTo(1);
    }

    @Test
    void emptyCodeAndIdListsMatchNothing() {
        Dimension region = dimension(1L, "region", "区域", "region");
        mapper.saveDimension(region);
        selectMapper.saveDimension(new ArrayList<>(List.of(field("m1", "t1", "c_region", "Region"))));
        hsMapper.batchInsert(List.of(hs(region.getId(), 7)));

        // Each empty list matches no rows instead of failing.
        assertThat(mapper.selectByFieldCodes(List.of(), 1L)).isEmpty();
        assertThat(mapper.selectByIds(Set.of(), 1L)).isEmpty();
        assertThat(mapper.selectByFieldCodesAndDataType("0", List.of())).isEmpty();
        assertThat(selectMapper.selectByFields(List.of(), 1L)).isEmpty();
        assertThat(hsMapper.qryByDatasetIDs(1L, List.of())).isEmpty();
        assertThat(hsMapper.qryDelCiteByDimensionSelectIds(region.getId(), List.of())).isEmpty();
        // With nothing requested, the name lists are empty rather than null, since isEmpty would
        // fail on a null list.
        assertThat(mapper.queryModelFieldName(new ModelFieldNameDto(), 1L)).extracting(ModelFieldNameVo::getModelCodes,
                ModelFieldNameVo::getFieldCodes).allSatisfy(names -> assertThat((List<?>) names).isEmpty());
        assertThat(selectMapper.batchDelete(List.of(), "u1")).isZero();
        assertThat(hsMapper.batchDelete(List.of(), "u1", "Ann")).isZero();
        // The empty deletes changed nothing, and region's attribute is still there.
        assertThat(hsMapper.qryByDimensionId(1L, region.getId())).hasSize(1);
    }

    @Test
    void otherTenantsRowsAreLeftOut() {
        // Two tenants each hold a dimension with the same names.
        Dimension mine = dimension(1L, "region", "区域", "region"), theirs = dimension(2L, "region", "区域", "region");
        mapper.saveDimension(mine);
        mapper.saveDimension(theirs);
        DimensionSelect field = field("m1", "t1", "c_region", "Region");
        field.setTenantSid(2L);
        // Tenant 1 and tenant 2 each get a c_region field row; only tenant 2's dimension is mapped
        // to it.
        selectMapper.saveDimension(new ArrayList<>(List.of(field("m1", "t1", "c_region", "Region"), field)));
        DataDimensionSelect mapped = mapped("c_region");
        mapped.setDimensionId(theirs.getId());
        mapped.setTenantSid(2L);
        selectMapper.batchInsert(List.of(mapped));

        assertThat(mapper.queryDimensionName(dimension(2L, "region", null, null)).getId()).isEqualTo(theirs.getId());
        // Tenant 2's mapping is not visible to tenant 1, even though the field code matches.
        assertThat(mapper.selectByFieldCodes(List.of("c_region"), 1L)).isEmpty();
        assertThat(mapper.selectByIds(Set.of(theirs.getId().toString()), 1L)).isEmpty();
        assertThat(mapper.countDimensionByName(null, "区域", "region", 2L)).isEqualTo(1);
        DimensionDto byId = new DimensionDto();
        byId.setId(theirs.getId());
        // Another tenant's dimension id gives null.
        assertThat(mapper.selectByIdAndIsCite(byId, 1L)).isNull();
        assertThat(selectMapper.qryByDimensionId(1L, theirs.getId())).isEmpty();
        assertThat(selectMapper.queryDimension(new Page<>(1, 10), null, 2L).getTotal()).isEqualTo(2);
        selectMapper.deleteModelData(1L);
        assertThat(selectMapper.selectByFields(List.of("c_region"), 2L)).hasSize(2);
    }

    /**
     * Inserts a tenant-1 metric; isDelete 1 marks it deleted, and citation counts then ignore its
     * citations.
     */
    private void metric(long metricId, int isDelete, String name) {
        jdbc.update("INSERT INTO imp_metric_definition (metric_id, metric_name, tenant_sid, is_delete) VALUES (?, ?, 1, ?)",
                metricId, name, isDelete);
    }

    /**
     * Inserts a live citation by a metric of one attribute (dimensionSelectId) of a dimension.
     */
    private void cite(long metricId, int dimensionId, int dimensionSelectId) {
        jdbc.update("INSERT INTO imp_metric_dimension (metric_id, dimension_id, dimension_select_id, del_flag) VALUES (?, ?, ?, 0)",
                metricId, dimensionId, dimensionSelectId);
    }

    /**
     * Every dimension built here has busType 1; tests change it when they need another value.
     */
    private static Dimension dimension(Long tenantSid, String name, String nameZh, String nameEn) {
        Dimension dimension = new Dimension();
        dimension.setTenantSid(tenantSid);
        dimension.setDimensionName(name);
        dimension.setNameZh(nameZh);
        dimension.setNameEn(nameEn);
        dimension.setBusType(1);
        return dimension;
    }

    private static DimensionSelect field(String model, String table, String code, String name) {
        // Model and table names are the codes prefixed with "Model " and "Table ", which is what
        // the name look-ups above return.
        return new DimensionSelect(null, 1, model, "Model " + model, table, "Table " + table, code, name, "0", 1L, null);
    }

    private static DataDimensionSelect mapped(String fieldCode) {
        DataDimensionSelect mapped = new DataDimensionSelect();
        mapped.setDimensionId(5);
        mapped.setTenantSid(1L);
        mapped.setFieldCode(fieldCode);
        mapped.setMainDim(0);
        return mapped;
    }

    /**
     * Field code and name are both f followed by the dataset id, so untouched rows read back as f7
     * or f9; extendDatasetId equals datasetId.
     */
    private static DimensionSelectHs hs(Integer dimensionId, int datasetId) {
        DimensionSelectHs hs = new DimensionSelectHs();
        hs.setDimensionId(dimensionId);
        hs.setDatasetId(datasetId);
        hs.setExtendDatasetId(datasetId);
        hs.setFieldCode("f" + datasetId);
        hs.setFieldName("f" + datasetId);
        hs.setBasicType("string");
        hs.setTenantSid(1L);
        return hs;
    }
}
