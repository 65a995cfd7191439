/*
 * Unit tests for ReadFileUtils, which reads an uploaded Excel file or a CSV path into an
 * ExcelQuery of headers with derived SQL column definitions and a list of data rows. In Excel rows
 * each row starts with its zero-based index, and column types follow the cell kinds. readCsvInfo
 * keeps every value as text and deletes the file, even when it fails. readCsv decodes GBK, parses
 * numbers and dates and leaves the file in place. Header faults raise BusinessException with the
 * header-missing code.
 */
package com.drarenor.imp.commons.utils;

import com.drarenor.imp.commons.entity.ExcelHeader;
import com.drarenor.imp.commons.entity.ExcelQuery;
import com.drarenor.imp.commons.enums.response.Status;
import com.drarenor.imp.commons.exceptions.BusinessException;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Date;
import java.util.stream.Collectors;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.mock.web.MockMultipartFile;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

class ReadFileUtilsTest {

    /**
     * Midnight timestamp used both for written date cells and for expected values, so dates read
     * back must equal it exactly.
     */
    private static final Date DAY = Timestamp.valueOf("2024-01-02 00:00:00");

    /**
     * JUnit creates this directory for each test and removes it afterwards; write puts the CSV
     * files here.
     */
    @TempDir
    Path dir;

    /**
     * Writes each row into a new sheet: dates get built-in format 14 so they read back as dates
     * rather than numbers, numbers are stored as doubles, strings starting with = become formulas
     * without the sign, and any other value must be a String because it is cast. The file name
     * decides whether it is read at all, as the .txt case shows.
     */
    private static MockMultipartFile excel(Workbook wb, String name, Object[]... rows) throws Exception {
        CellStyle date = wb.createCellStyle();
        date.setDataFormat((short) 14);
        Sheet sheet = wb.createSheet();
        for (int r = 0; r < rows.length; r++) {
            Row row = sheet.createRow(r);
            for (int c = 0; c < rows[r].length; c++) {
                Cell cell = row.createCell(c);
                Object v = rows[r][c];
                if (v instanceof Date) {
                    cell.setCellValue((Date) v);
                    cell.setCellStyle(date);
                } else if (v instanceof Number) {
                    cell.setCellValue(((Number) v).doubleValue());
                } else if (((String) v).startsWith("=")) {
                    cell.setCellFormula(((String) v).substring(1));
                } else {
                    cell.setCellValue((String) v);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        wb.write(out);
        return new MockMultipartFile("file", name, null, out.toByteArray());
    }

    /**
     * Joins each header's column definition and type code as definition/code, comma-separated.
     */
    private static String types(ExcelQuery q) {
        return q.getHeaders().stream().map(h -> h.getColumType() + "/" + h.getTypeEnum()).collect(Collectors.joining(","));
    }

    private Path write(String text, Charset cs) throws Exception {
        return Files.write(Files.createTempFile(dir, "d", ".csv"), text.getBytes(cs));
    }

    @Test
    void readsXlsAndXlsxWithColumnTypes() throws Exception {
        // The header Bob's checks that a single quote is doubled in the comment; whole numbers
        // give INT, fractions DOUBLE and dates DATETIME.
        Object[][] rows = {{"Bob's", "qty", "price", "day"}, {"a", 3, 1.5, DAY}, {"b", 4, 2.25, DAY}};
        // The same rows must read identically from an .xls and an .xlsx workbook.
        for (Workbook wb : new Workbook[]{new HSSFWorkbook(), new XSSFWorkbook()}) {
            String name = wb instanceof HSSFWorkbook ? "t.xls" : "t.xlsx";
            ExcelQuery q = ReadFileUtils.readExcelInfo(excel(wb, name, rows));
            assertThat(types(q)).as(name).isEqualTo("VARCHAR(128) NULL COMMENT 'Bob''s'/0,INT NULL COMMENT 'qty'/2,"
                    + "DOUBLE NULL COMMENT 'price'/3,DATETIME NULL COMMENT 'day'/7");
            assertThat(q.getHeaders()).extracting(ExcelHeader::getColumName).containsExactly("Bob's", "qty", "price", "day");
            // Each data row is prefixed with its index, 0 for the first row under the header.
            assertThat(q.getLists()).containsExactly(Arrays.asList(0, "a", 3, 1.5, DAY), Arrays.asList(1, "b", 4, 2.25, DAY));
        }
    }

    @Test
    void numericHeaderPercentAndLargeWholeNumberCellsAreRead() throws Exception {
        Workbook wb = new XSSFWorkbook();
        // Header cells may be numbers or formulas; both are read as whole-number text, here 2024
        // and 2025.
        Row header = wb.createSheet().createRow(0);
        header.createCell(0).setCellValue("rate");
        header.createCell(1).setCellValue("big");
        header.createCell(2).setCellValue(2024);
        header.createCell(3).setCellFormula("2000+25");
        Row row = wb.getSheetAt(0).createRow(1);
        String[] formats = {"0.00%", "0"};
        // The percent-formatted cell keeps its raw fraction, while 3000000000, beyond int range,
        // comes back as text.
        double[] values = {0.1234, 3000000000d};
        for (int c = 0; c < 2; c++) {
            CellStyle style = wb.createCellStyle();
            style.setDataFormat(wb.createDataFormat().getFormat(formats[c]));
            row.createCell(c).setCellValue(values[c]);
            row.getCell(c).setCellStyle(style);
        }
        row.createCell(2).setCellValue(1);
        row.createCell(3).setCellValue("x");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        wb.write(out);
        ExcelQuery q = ReadFileUtils.readExcelInfo(new MockMultipartFile("file", "t.xlsx", null, out.toByteArray()));
        assertThat(q.getHeaders()).extracting(ExcelHeader::getColumName).containsExactly("rate", "big", "2024", "2025");
        assertThat(q.getLists()).containsExactly(Arrays.asList(0, 0.1234, "3000000000", 1, "x"));
    }

    @Test
    void formulaCellsGiveTheirNumberOrText() throws Exception {
        // Both formulas refer to the data row and are evaluated: 3 times 1.5 comes back as the
        // text 4.5, and the joined string as ax.
        Object[][] rows = {{"name", "qty", "price", "total", "label"}, {"a", 3, 1.5, "=B2*C2", "=A2&\"x\""}};
        ExcelQuery q = ReadFileUtils.readExcelInfo(excel(new XSSFWorkbook(), "t.xlsx", rows));
        assertThat(q.getLists()).containsExactly(Arrays.asList(0, "a", 3, 1.5, "4.5", "ax"));
    }

    @Test
    void excelErrorPaths() throws Exception {
        // A .txt name gives empty headers and rows rather than an error.
        ExcelQuery wrongType = ReadFileUtils.readExcelInfo(excel(new XSSFWorkbook(), "t.txt", new Object[]{"a"}));
        assertThat(wrongType.getHeaders()).isEmpty();
        assertThat(wrongType.getLists()).isEmpty();
        // A blank header cell and a data row wider than the header both count as a missing header.
        MockMultipartFile blankHeader = excel(new XSSFWorkbook(), "t.xlsx", new Object[]{"a", " "}, new Object[]{"x", "y"});
        MockMultipartFile wideRow = excel(new HSSFWorkbook(), "t.xls", new Object[]{"a"}, new Object[]{"x", "y"});
        for (MockMultipartFile f : new MockMultipartFile[]{blankHeader, wideRow}) {
            assertThatThrownBy(() -> ReadFileUtils.readExcelInfo(f)).isInstanceOf(BusinessException.class)
                    .extracting("code").isEqualTo(Status.FILE_HEADER_MISSING.getCode());
        }
    }

    @Test
    void readCsvInfoKeepsTextAndDeletesFile() throws Exception {
        // Numbers stay text here: qty is VARCHAR and 3 is the string 3.
        Path csv = write("名称,qty\n苹果,3\n梨,4\n", StandardCharsets.UTF_8);
        ExcelQuery q = ReadFileUtils.readCsvInfo(csv.toString());
        assertThat(types(q)).isEqualTo("VARCHAR(128) NULL COMMENT '名称'/0,VARCHAR(128) NULL COMMENT 'qty'/0");
        assertThat(q.getLists()).containsExactly(Arrays.asList("苹果", "3"), Arrays.asList("梨", "4"));
        assertThat(csv).doesNotExist();
        // An empty header cell and a row shorter than the header are both rejected, and the file
        // is deleted either way.
        for (String bad : new String[]{"a,,c\n1,2,3\n", "a,b\n1,2\n3\n"}) {
            Path p = write(bad, StandardCharsets.UTF_8);
            assertThatThrownBy(() -> ReadFileUtils.readCsvInfo(p.toString())).isInstanceOf(BusinessException.class)
                    .extracting("code").isEqualTo(Status.FILE_HEADER_MISSING.getCode());
            assertThat(p).doesNotExist();
        }
    }

    @Test
    void readCsvDecodesGbkAndTypesColumnsFromFirstRow() throws Exception {
        Charset gbk = Charset.forName("GBK");
        // The last line has two cells, fewer than the header, and is left out of the rows without
        // failing; true and false stay text.
        Path csv = write("名称,qty,price,at,flag\n苹果,3,1.5,2024-01-02 00:00:00,true\n梨,4,2.25,2024-01-02 00:00:00,false\nshort,row\n", gbk);
        ExcelQuery q = ReadFileUtils.readCsv(csv.toString());
        assertThat(types(q)).isEqualTo("VARCHAR(128) NULL COMMENT '名称'/0,BIGINT NULL COMMENT 'qty'/0,"
                + "DOUBLE NULL COMMENT 'price'/0,DATETIME NULL COMMENT 'at'/0,VARCHAR(128) NULL COMMENT 'flag'/0");
        assertThat(q.getLists()).containsExactly(Arrays.asList("苹果", 3L, 1.5, DAY, "true"), Arrays.asList("梨", 4L, 2.25, DAY, "false"));
        assertThat(csv).exists();
        // Blank cells read as null; 3000000000 still fits a long, and 2 in a column typed from 0.5
        // reads as 2.0.
        Path gaps = write("n,x,at\n1,0.5,2024-01-02 00:00:00\n,,\n3000000000,2,\n", gbk);
        assertThat(ReadFileUtils.readCsv(gaps.toString()).getLists())
                .containsExactly(Arrays.asList(1L, 0.5, DAY), Arrays.asList(null, null, null), Arrays.asList(3000000000L, 2.0, null));
        // A non-number under a numeric column fails with the CSV parse error message.
        Path bad = write("a,n\nx,1\ny,z\n", gbk);
        assertThatThrownBy(() -> ReadFileUtils.readCsv(bad.toString())).isInstanceOf(BusinessException.class)
                .hasMessageStartingWith("解析CSV错误");
    }
}
