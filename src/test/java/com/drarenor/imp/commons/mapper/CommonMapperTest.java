/*
 * Checks ICommonMapper inside a transaction that is rolled back after each test. Function
 * catalogue rows are inserted with JdbcTemplate and then read back two ways.
 * queryFunctionListByDbType filters by the dto's dbType, and queryFunctionList ignores it. Table
 * fields are read by table name through both field queries.
 */
package com.drarenor.imp.commons.mapper;

import com.drarenor.imp.commons.entity.dto.FunctionExpDto;
import com.drarenor.imp.commons.entity.vo.FunctionExpVo;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

/**
 * The function catalogue (all of it, or one database type's) and a table's fields from the MySQL catalogue.
 */
@SpringBootTest
@Transactional
class CommonMapperTest {

    @Autowired
    private ICommonMapper mapper;

    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void functionsAreListedWholeOrPerDatabaseType() {
        // abs exists for two database types, so the mysql list holds it once and the full list
        // holds it twice.
        jdbc.update("INSERT INTO imp_function (code, args, db_type) VALUES ('abs', 'single', 'mysql'), "
                + "('round', 'multi', 'mysql'), ('abs', 'single', 'starrocks')");
        FunctionExpDto dto = new FunctionExpDto();
        dto.setDbType("mysql");

        assertThat(mapper.queryFunctionListByDbType(dto)).extracting(FunctionExpVo::getCode, FunctionExpVo::getArgs)
                .containsExactly(tuple("abs", "single"), tuple("round", "multi"));
        // dbType is still mysql here, yet all three rows come back in insert order.
        assertThat(mapper.queryFunctionList(dto)).extracting(FunctionExpVo::getCode).containsExactly("abs", "round", "abs");
        dto.setDbType("oracle");
        assertThat(mapper.queryFunctionListByDbType(dto)).isEmpty();
    }

    @Test
    void tableFieldsComeInTableOrderFromEitherCatalogue() {
        FunctionExpDto dto = new FunctionExpDto();
        // modelId carries a table name for the field queries.
        dto.setModelId("imp_metric_datasource");

        assertThat(mapper.queryFields(dto)).containsExactly("id", "metric_id", "datasource_type", "datasource_id", "tenant_sid");
        assertThat(mapper.queryStaRocksFields(dto)).isEqualTo(mapper.queryFields(dto));
        dto.setModelId("no_such_table");
        // An unknown table gives an empty list, not null.
        assertThat(mapper.queryFields(dto)).isEmpty();
    }
}
