/*
 * Exercises IConnectionDataSourceMapper, IModelDatasouceMapper and IDimensionSelectMapper against
 * the test database. The upload test follows an uploaded CSV through its whole life. ReadFileUtils
 * reads the headers and rows, and each header gets a col_N name that the CREATE TABLE text uses.
 * Headers and rows are then stored, read back through several queries, and removed. The other
 * tests check how the selection mode and the tenant decide which rows are written, read or
 * deleted. The header helper at the end builds header rows with a fixed column type and type code.
 */
package com.drarenor.imp.commons.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.drarenor.imp.commons.entity.DataSourceLink;
import com.drarenor.imp.commons.entity.DimensionSelect;
import com.drarenor.imp.commons.entity.ExcelHeader;
import com.drarenor.imp.commons.entity.ExcelQuery;
import com.drarenor.imp.commons.entity.ModelDatasource;
import com.drarenor.imp.commons.entity.vo.ConnectionTestVO;
import com.drarenor.imp.commons.entity.vo.ExcelHeaderVo;
import com.drarenor.imp.commons.utils.ReadFileUtils;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

/**
 * Uploaded files become tables named at run time, with their headers kept per tenant; data-source
 * links and model data sources. The DDL commits the test's transaction, so the job test creates its
 * tables first and removes what it wrote before dropping them.
 */
@SpringBootTest
@Transactional
class ConnectionDataSourceMapperTest {

    @Autowired
    private IConnectionDataSourceMapper mapper;

    @Autowired
    private IModelDatasouceMapper modelMapper;

    @Autowired
    private IDimensionSelectMapper selectMapper;

    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void uploadBecomesATableReadBackFoundInTheCatalogueAndDropped(@TempDir Path dir) throws Exception {
        // Three rows under two headers; Paris appears twice, so the distinct-value query below
        // returns two values.
        Path csv = Files.write(dir.resolve("sales.csv"), "city,amount\nParis,3\nRome,5\nParis,7\n".getBytes(StandardCharsets.UTF_8));
        ExcelQuery upload = ReadFileUtils.readCsvInfo(csv.toString());
        List<ExcelHeader> headers = upload.getHeaders();
        StringBuilder ddl = new StringBuilder("CREATE TABLE up_sales (");
        for (int i = 0; i < headers.size(); i++) {
            // col_X has to be set before insertHeader, which stores it; queryExcelHeader reads it
            // back as col_0 and col_1.
            headers.get(i).setCol_X("col_" + i);
            // readCsvInfo already gives each header a full column definition, here VARCHAR(128)
            // NULL COMMENT with the header name, so it is appended as it is.
            ddl.append(i == 0 ? "" : ", ").append("col_" + i + " " + headers.get(i).getColumType());
        }
        mapper.createTable("up_sales", ddl.append(")").toString());
        mapper.createTable("up_x", "CREATE TABLE up_x (col_0 INT)");
        mapper.insertHeader("sales.csv", "up_sales", headers, "u1", 41L);
        mapper.insertData("up_sales", upload.getLists());
        mapper.insertHeader("x.csv", "up_x", List.of(header("n", "col_0")), "u1", 41L);
        // up_gone has a header but no table, so queryTables lists only up_sales and up_x. A name
        // appears there only when the table exists in the given schema and the tenant has a header
        // for it.
        mapper.insertHeader("gone.csv", "up_gone", List.of(header("n", "col_0")), "u1", 41L);

        // The two sales headers must come first; the x.csv and gone.csv headers make up the four
        // rows, in an order that is not checked.
        assertThat(mapper.queryExcelHeader(41L)).extracting(ExcelHeaderVo::getFileName, ExcelHeaderVo::getTableName,
                ExcelHeader::getColumName, ExcelHeader::getColumType, ExcelHeader::getTypeEnum, ExcelHeader::getCol_X)
                .startsWith(tuple("sales.csv", "up_sales", "city", "VARCHAR(128) NULL COMMENT 'city'", 0, "col_0"),
                        tuple("sales.csv", "up_sales", "amount", "VARCHAR(128) NULL COMMENT 'amount'", 0, "col_1"))
                .hasSize(4);
        // Each row is a map keyed by column name, so giving col_1 before col_0 in the column list
        // does not change what is read; rows come back in insert order.
        assertThat(mapper.queryExcelData("up_sales", "col_1, col_0")).extracting(r -> r.get("col_0"), r -> r.get("col_1"))
                .containsExactly(tuple("Paris", "3"), tuple("Rome", "5"), tuple("Paris", "7"));
        assertThat(mapper.getDataFiltrate("up_sales", "col_0")).containsExactlyInAnyOrder("Paris", "Rome");
        assertThat(mapper.queryFields("up_sales")).containsExactly("col_0", "col_1");
        String db = jdbc.queryForObject("SELECT DATABASE()", String.class);
        // queryTables filters by both schema and tenant, so tenant 42, or the mysql schema,
        // returns nothing.
        assertThat(mapper.queryTables(db, 41L)).containsExactly("up_sales", "up_x");
        // queryTab returns a single name rather than a list: up_x here, and null for the mysql
        // schema.
        assertThat(mapper.queryTab(db, 41L)).isEqualTo("up_x");
        assertThat(mapper.queryTables(db, 42L)).isEmpty();
        assertThat(mapper.queryTables("mysql", 41L)).isEmpty();
        assertThat(mapper.queryTab("mysql", 41L)).isNull();

        // Headers are removed by table and tenant before the two real tables are dropped; up_gone
        // has no table to drop.
        for (String table : List.of("up_sales", "up_x", "up_gone")) {
            mapper.deleteExcelHeader(table, 41L);
        }
        mapper.deleteTable("up_sales");
        mapper.deleteTable("up_x");
        assertThat(mapper.queryExcelHeader(41L)).isEmpty();
        // queryFields on a dropped table returns an empty list.
        assertThat(mapper.queryFields("up_sales")).isEmpty();
        assertThat(mapper.queryTables(db, 41L)).isEmpty();
    }

    @Test
    void modeChoosesTheDimensionSelectionSetThatIsWrittenAndCleared() {
        List<ExcelHeader> headers = List.of(header("city", "col_0"), header("amount", "col_1"));
        // Mode 4 writes up_a for tenant 41, mode 1 writes up_b, and mode 4 writes up_c for tenant
        // 42. deleteDimensionSelect(4, 41L) then removes only the up_a rows.
        mapper.insertDimensionSelect(4, "up_a", headers, "a.csv", 41L, "u1");
        mapper.insertDimensionSelect(1, "up_b", headers.subList(0, 1), "b.csv", 41L, "u1");
        mapper.insertDimensionSelect(4, "up_c", headers.subList(0, 1), "c.csv", 42L, "u2");
        mapper.deleteDimensionSelect(4, 41L);

        // Each header becomes a row whose source type is the mode, whose table code and name are
        // the table and file names, and whose data type is "2" for these headers with typeEnum 2.
        assertThat(selectMapper.selectList(new QueryWrapper<DimensionSelect>().in("tenant_sid", 41L, 42L)))
                .extracting(DimensionSelect::getSourceType, DimensionSelect::getTenantSid, DimensionSelect::getTableCode,
                        DimensionSelect::getTableName, DimensionSelect::getFieldCode, DimensionSelect::getFieldName,
                        DimensionSelect::getDataType, DimensionSelect::getCreatorId)
                .containsExactlyInAnyOrder(tuple(1, 41L, "up_b", "b.csv", "col_0", "city", "2", "u1"),
                        tuple(4, 42L, "up_c", "c.csv", "col_0", "city", "2", "u2"));
    }

    @Test
    void anotherTenantsHeadersAreLeftOut() {
        mapper.insertHeader("a.csv", "up_a", List.of(header("x", "col_0")), "u1", 41L);
        // Same table under two tenants: reading and deleting for tenant 41 leaves tenant 42's
        // header in place.
        mapper.insertHeader("a.csv", "up_a", List.of(header("y", "col_0")), "u2", 42L);

        assertThat(mapper.queryExcelHeader(41L)).extracting(ExcelHeader::getColumName).containsExactly("x");
        mapper.deleteExcelHeader("up_a", 41L);
        assertThat(mapper.queryExcelHeader(41L)).isEmpty();
        assertThat(mapper.queryExcelHeader(42L)).extracting(ExcelHeader::getColumName).containsExactly("y");
    }

    @Test
    void linksAreKeptAndModelDataSourcesClearedPerTenant() {
        ConnectionTestVO link = new ConnectionTestVO();
        link.setTenantSid(41L);
        link.setDataSourceType(3);
        link.setConnectionMode(5);
        link.setCreatedId("u1");
        // selectList(null) reads the whole table, so the table must start empty for
        // containsExactly to see this single row.
        mapper.insertDataSourceLink(link);
        assertThat(mapper.selectList(null)).extracting(DataSourceLink::getTenantSid, DataSourceLink::getDataSourceType,
                DataSourceLink::getConnectionMode, DataSourceLink::getCreatedId).containsExactly(tuple(41L, 3, 5, "u1"));

        // Constructor arguments are the id, left null for the database to fill, then model id,
        // data source type, data source id and tenant.
        modelMapper.insertList(List.of(new ModelDatasource(null, 7L, "mysql", 1L, 41L),
                new ModelDatasource(null, 8L, "oracle", 2L, 42L)));
        // Deleting by tenant 41 leaves only tenant 42's row.
        modelMapper.deleteModelDatasource(41L);
        assertThat(modelMapper.selectList(null)).extracting(ModelDatasource::getModelId, ModelDatasource::getDatasourceType,
                ModelDatasource::getDatasourceId, ModelDatasource::getTenantSid).containsExactly(tuple(8L, "oracle", 2L, 42L));
    }

    /**
     * Every header built here is INT NULL with typeEnum 2; only the name and column vary.
     */
    private static ExcelHeader header(String name, String col) {
        ExcelHeader header = new ExcelHeader();
        header.setColumName(name);
        header.setColumType("INT NULL");
        header.setTypeEnum(2);
        header.setCol_X(col);
        return header;
    }
}
