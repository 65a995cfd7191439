/*
 * MyBatis mapper for data source links and for tables built from uploaded spreadsheets. BaseMapper
 * gives CRUD on DataSourceLink, and custom statements create a table from supplied SQL, record its
 * Excel headers per tenant and user, insert row data, write dimension selections, and read
 * headers, rows, filter values and table names back. A table has to exist before insertData writes
 * rows into it, so callers run createTable before the inserts for that tableName. The delete
 * methods clear the table and its header or selection records.
 */
package com.drarenor.imp.commons.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarenor.imp.commons.annotation.CountTime;
import com.drarenor.imp.commons.entity.DataSourceLink;
import com.drarenor.imp.commons.entity.ExcelHeader;
import com.drarenor.imp.commons.entity.vo.ConnectionTestVO;
import com.drarenor.imp.commons.entity.vo.ExcelHeaderVo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface IConnectionDataSourceMapper extends BaseMapper<DataSourceLink> {

    void insertDataSourceLink(ConnectionTestVO connectionTestVO);


    void deleteTable(@Param("tabName") String tabName);

    void deleteExcelHeader(@Param("tableName") String tableName,@Param("tenantSid") Long tenantSid);

    /**
     * The table name and the sql text arrive as plain strings. A table name cannot be bound as a
     * JDBC placeholder, so the statement has to splice these values into its SQL text.
     */
    void createTable(@Param("tableName") String tableName, @Param("sql") String sql);

    void insertHeader(@Param("fileName")String fileName,@Param("tableName") String tableName,
                      @Param("headers") List<ExcelHeader> headers,
                      @Param("userId") String userId, @Param("tenantSid") Long tenantSid);

    /**
     * Rows arrive as a list of value lists bound as lists, each inner list being one row's values.
     */
    @CountTime
    void insertData(@Param("tableName") String tableName,@Param("lists") List<List<Object>> lists);

    String queryTab(@Param("dbName") String dbName,@Param("tenantSid") Long tenantSid);

    List<ExcelHeaderVo> queryExcelHeader(@Param("tenantSid") Long tenantSid);

    /**
     * The fields argument is a single String rather than a list, so the column list arrives
     * already joined. MyBatis returns each row as a map from column label to value.
     */
    List<Map<String, Object>> queryExcelData(@Param("tableName") String tableName,@Param("fields") String fields);

    void deleteDimensionSelect(@Param("mode") int mode,@Param("tenantSid") Long tenantSid);

    void insertDimensionSelect(@Param("mode")int mode,@Param("tableName") String tableName,
                               @Param("headers")List<ExcelHeader> headers,@Param("fileName") String fileName,
                               @Param("tenantSid")Long tenantSid,@Param("userId") String userId);

    List<String> queryFields(String tableName);

    List<String> getDataFiltrate(@Param("table") String table,@Param("field") String field);

    List<String> queryTables (@Param("dbName") String dbName, @Param("tenantSid") Long tenantSid);

}
