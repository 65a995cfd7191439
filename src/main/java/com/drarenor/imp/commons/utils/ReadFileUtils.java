/*
 * Reads an uploaded .xls or .xlsx workbook, or a CSV file on disk, into an ExcelQuery of column
 * headers and data rows; each header carries a SQL column definition and a DimensionDataType
 * value. For Excel, readExcelInfo opens the workbook through getWorkBook and takes row 0 as the
 * headers. It then converts each later non-empty row cell by cell through getCellValue, which also
 * writes a type tag for every cell into a per-column array; once all rows are read, those tags
 * decide each column's SQL type. readCsvInfo reads UTF-8 and types every column as VARCHAR, while
 * readCsv reads GBK, infers types from the first data row through analyzeColumnTypes and converts
 * values to match. Header names reach the SQL COMMENT text through escapeCommentText.
 */
package com.drarenor.imp.commons.utils;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.csv.CsvData;
import cn.hutool.core.text.csv.CsvReadConfig;
import cn.hutool.core.text.csv.CsvReader;
import cn.hutool.core.text.csv.CsvRow;
import cn.hutool.core.util.CharsetUtil;

import com.drarenor.imp.commons.common.Constants;
import com.drarenor.imp.commons.entity.ExcelHeader;
import com.drarenor.imp.commons.entity.ExcelQuery;
import com.drarenor.imp.commons.enums.DataType;
import com.drarenor.imp.commons.enums.metric.DimensionDataType;
import com.drarenor.imp.commons.enums.response.Status;
import com.drarenor.imp.commons.exceptions.BusinessException;

import java.io.File;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.CellValue;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.NumberToTextConverter;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.multipart.MultipartFile;

/**
 * Excel 读取工具类
 */
public class ReadFileUtils {
    private static final Logger log= LoggerFactory.getLogger(ReadFileUtils.class);
    /**
     * 时间格式
     */
    private static final DateTimeFormatter DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DATE_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final String EXCEL_XLS = ".xls";
    private static final String EXCEL_XLSX = ".xlsx";
    private static final String CSV = ".csv";
    /**
     * These strings serve both as SQL type text and as the tags stored in colType;
     * CellType.STRING.toString() yields the enum name "STRING", equal to STRING, so the tag checks
     * in readExcelInfo see both spellings as one tag.
     */
    private static final String VARCHAR = "VARCHAR(128)";
    private static final String DATETIME = "DATETIME";
    private static final String DOUBLE = "DOUBLE";
    private static final String STRING = "STRING";
    private static final String INT = "INT";

    /**
     * 读取Excel第一个sheet的表头和数据，并推断每一列的类型
     *
     * @param file 上传的Excel文件
     * @return 表头和数据
     * @throws Exception
     */
    public static ExcelQuery readExcelInfo(MultipartFile file) throws Exception {
        // If the file name ends with neither extension, getWorkBook returns null and this object
        // comes back without any headers or rows being set here.
        ExcelQuery excelQuery = new ExcelQuery();
        //获取Excel工作簿
        Workbook workbook = getWorkBook(file);
        if (workbook != null) {
            // 将整个 workbook 定义为一个 公式计算器，以便后续进行相关的公式取值
            FormulaEvaluator evaluator = workbook.getCreationHelper().createFormulaEvaluator();
            // 取第一个 sheet，这里暂时只处理一个 sheet
            Sheet sheet = workbook.getSheetAt(0);
            //获取头行
            Row row = sheet.getRow(0);
            /** 判断，第一行必须是表头 */
            if (sheet.getFirstRowNum() < 0 || Objects.isNull(row)) {
                // Row 0 must exist, since it is the only row read as headers.
                throw new BusinessException(Status.FILE_HEADER_MISSING);
            }
            //获取列长度
            short lastCellNum = row.getLastCellNum();
            // getLastCellNum is one past the last cell index, so the loop visits every header
            // column; one missing or blank header cell aborts the whole read.
            for (int i = 0; i < lastCellNum; i++) {
                Cell cell = row.getCell(i);
                String headerCellValue = getHeaderCellValue(cell, evaluator);
                // getHeaderCellValue returns null for missing or blank cells and for cell types it
                // does not handle, so those also count as missing headers.
                if (!Objects.nonNull(headerCellValue)) {
                    // Headers are emptied before throwing, so a caller holding excelQuery sees no
                    // partial header list.
                    excelQuery.setHeaders(new ArrayList<>());
                    //文件存在标题未填写，请重新输入。
                    throw new BusinessException(Status.FILE_HEADER_MISSING);
                }
                ExcelHeader excelHeader = new ExcelHeader();
                excelHeader.setColumName(headerCellValue);
                // Relies on getHeaders returning a list that can be added to.
                excelQuery.getHeaders().add(excelHeader);
            }
            // 存放每一列的类型，通过遍历行，获得这一列每一行的类型，放到数组中
            List<String[]> colType = new ArrayList<>();
            for (int i = 0; i < row.getLastCellNum(); i++) {
                // One tag array per header column, indexed by data row (rowNum - 1). For example,
                // a header plus three data rows gives lastRowNum 3, arrays of length 4 and slots 0
                // to 2 used; slots for empty rows or blank cells stay null.
                colType.add(new String[sheet.getLastRowNum() + 1]);
            }
            log.info("readExcelInfo_colType:{}", colType);
            // 循环行
            // 对于表数据的处理，我们只处理 0 表头之后的行
            for (int rowNum = sheet.getFirstRowNum() + 1; rowNum <= sheet.getLastRowNum(); rowNum++) {
                Row dataRow = sheet.getRow(rowNum);
                // Null rows and rows holding only BLANK cells are skipped, and their row number is
                // not used as an ID.
                if (!isRowEmpty(dataRow)) {
                    // 判断表数据的列数是否超出表头数量，超出则报错
                    if (dataRow.getLastCellNum() > lastCellNum) {
                        log.info("表头和数据行数不符。");
                        excelQuery.setHeaders(new ArrayList<>());
                        excelQuery.setLists(new ArrayList<>());
                        throw new BusinessException(Status.FILE_HEADER_MISSING);
                    }
                    List<Object> cellList = new ArrayList<>();
                    // 添加主键ID，为行号
                    cellList.add(rowNum - 1);
                    // 循环列，以表头的数量为基准，有的列可能会是空，不能跟之前的表头对应起来，如果以当前行作为计算，可能会出现覆盖掉正确的列
                    for (int cellNum = 0; cellNum < lastCellNum; cellNum++) {
                        String[] colTypeList = colType.get(cellNum);
                        Cell cell = dataRow.getCell(cellNum);
                        // getCellValue writes this cell's tag into colTypeList at the same index
                        // as the ID, so tags line up with data rows.
                        cellList.add(getCellValue(cell, workbook, evaluator, colTypeList, rowNum - 1));
                    }
                    excelQuery.getLists().add(cellList);
                }
            }
            List<ExcelHeader> headers = excelQuery.getHeaders();
            for (int i = 0; i < headers.size(); i++) {
                ExcelHeader excelHeader = headers.get(i);
                // Distinct tags of the column, which include null whenever any slot was left
                // empty.
                List<String> types = Arrays.stream(colType.get(i)).distinct().collect(Collectors.toList());
                // Any STRING tag, or a column whose slots are all null, gives VARCHAR. For
                // example, tags {INT, DOUBLE, null} give DOUBLE, {DATETIME, null} give DATETIME,
                // and {INT} or {INT, DATETIME} reach the last branch and give INT.
                if (types.contains(STRING) || types.stream().allMatch(Objects::isNull)) {
                    // Escaping keeps a quote in the header name inside the quoted SQL comment
                    // text.
                    excelHeader.setColumType(VARCHAR + " NULL COMMENT '" + escapeCommentText(excelHeader.getColumName()) + "'");
                    // typeEnum is paired with the SQL type: one for VARCHAR, four for DOUBLE, six
                    // for DATETIME and three for INT.
                    excelHeader.setTypeEnum(DimensionDataType.one.getValue());
                } else if (types.contains(DOUBLE) && !types.contains(DATETIME)) {
                    excelHeader.setColumType(DOUBLE + " NULL COMMENT '" + escapeCommentText(excelHeader.getColumName()) + "'");
                    excelHeader.setTypeEnum(DimensionDataType.four.getValue());
                } else if (types.contains(DATETIME) && !types.contains(INT) && !types.contains(DOUBLE)) {
                    excelHeader.setColumType(DATETIME + " NULL COMMENT '" + escapeCommentText(excelHeader.getColumName())+"'");
                    excelHeader.setTypeEnum(DimensionDataType.six.getValue());
                } else {
                    excelHeader.setColumType(INT + " NULL COMMENT '" + escapeCommentText(excelHeader.getColumName()) + "'");
                    excelHeader.setTypeEnum(DimensionDataType.three.getValue());
                }
            }
        }
        return excelQuery;
    }

    /**
     * Turns a header cell into text; a null return is what readExcelInfo treats as a missing
     * header.
     */
    private static String getHeaderCellValue(Cell cell, FormulaEvaluator evaluator) {
        // 如表头有空值的情况不做处理
        if (cell == null || cell.toString().trim().equals("")) {
            return null;
        }
        // 表头处理字符串，数字（含时间），bool 和公式
        CellType cellType = cell.getCellType();
        if (cellType == CellType.STRING) {
            String cellValue = cell.getStringCellValue().trim();
            if (org.springframework.util.StringUtils.isEmpty(cellValue)) {
                cellValue = "";
            }
            return cellValue;
        } else if (cellType == CellType.NUMERIC) {
            log.info("getHeaderCellValue_cell:{}", cell);
            String cellValue;
            // 如果cell单元格中存储的数据为Date类型，那么将他进行格式化之后存放，否则按数值格式化
            if (DateUtil.isCellDateFormatted(cell)) {
                long time = cell.getDateCellValue().getTime();
                LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(time / 1000, (int)(time % 1000), ZoneOffset.ofHours(8));
                cellValue = localDateTime.format(DATE_TIME_FORMATTER);
            } else {
                // Plain numbers keep up to six decimals and no grouping: 3.0 gives "3" and
                // 1.23456789 gives "1.234568".
                cellValue = new DecimalFormat("#.######").format(cell.getNumericCellValue());
            }
            return cellValue;
        } else if (cellType == CellType.BOOLEAN) {
            return String.valueOf(cell.getBooleanCellValue());
        } else if (cellType == CellType.FORMULA) {
            // 表头可能会存在有公式的情况，需要进行判断
            CellValue evaluate = evaluator.evaluate(cell);
            // A numeric formula result is given as its shortest text, so 2.0 becomes "2"; other
            // result types use the evaluated string value.
            return evaluate.getCellType() == CellType.NUMERIC ? NumberToTextConverter.toText(evaluate.getNumberValue()) : evaluate.getStringValue();
        }
        return null;
    }

    /**
     * Returns the value of one data cell and records its type tag in colTypeList[rowNum], where
     * rowNum is the data row index. The generic return is only a cast; readExcelInfo stores the
     * result as an Object.
     */
    private static <T> T getCellValue(Cell cell, Workbook workbook, FormulaEvaluator evaluator, String[] colTypeList, int rowNum) throws Exception {
        if (cell == null || cell.toString().trim().equals("")) {
            // 空单元格不记录类型
            return null;
        }
        // 这里处理 poi 识别的字符串，数字，bool，公式四类
        CellType cellType = cell.getCellType();
        if (cellType == CellType.STRING) {
            String cellValue = cell.getStringCellValue().trim();
            if (org.springframework.util.StringUtils.isEmpty(cellValue)) {
                cellValue = "";
            }
            colTypeList[rowNum] = CellType.STRING.toString();
            return (T)cellValue;
        } else if (cellType == CellType.NUMERIC) {
            // poi 将int和double都定义成了数字类型
            short dataFormat = cell.getCellStyle().getDataFormat();
            // The format text comes from the style's format index and decides every branch of the
            // numeric handling below.
            String formatString = workbook.createDataFormat().getFormat(dataFormat);
            if (Objects.isNull(formatString)) {
                // 取不到数据格式时按字符串处理
                colTypeList[rowNum] = CellType.STRING.toString();
                return (T)String.valueOf(cell.getNumericCellValue());
            }
            // General format: 5.0 becomes Integer 5 tagged INT through wholeNumberValue, and 2.5
            // becomes Double 2.5 tagged DOUBLE.
            if ("General".equals(formatString)) {
                // 常规格式：整数按INT，小数按DOUBLE
                if (isInteger(cell.getNumericCellValue())) {
                    return (T)wholeNumberValue(cell.getNumericCellValue(), colTypeList, rowNum);
                } else {
                    colTypeList[rowNum] = DOUBLE;
                    return (T)new Double(cell.getNumericCellValue());
                }
            } else if (DateUtil.isCellDateFormatted(cell)) {
                // Every date path returns DateUtil.getJavaDate of the stored number, tagged
                // DATETIME, whichever format index the cell has.
                colTypeList[rowNum] = DATETIME;
                SimpleDateFormat sdf = null;
                if (dataFormat == 22) {
                    // excel的时间格式为 11/23/31 8:36
                    sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                } else if (dataFormat == 14 || dataFormat == 31) {
                    // excel的时间格式为 11/23/31
                    sdf = new SimpleDateFormat("yyyy/MM/dd");
                } else {// 日期
                    DataFormatter dataFormatter = new DataFormatter();
                    String dateText = "";
                    // In this branch, an IllegalArgumentException from DataFormatter becomes
                    // DATA_FORMAT_ERROR; other exceptions are ignored and the date is still
                    // returned.
                    try {
                        dateText = dataFormatter.formatCellValue(cell).replaceAll("\"", "");
                    } catch (Exception e) {
                        if (e instanceof IllegalArgumentException) {
                            throw new BusinessException(Status.DATA_FORMAT_ERROR);
                        }
                    }
                    return (T)DateUtil.getJavaDate(cell.getNumericCellValue());
                }
                // 返回 Java 日期对象
                return (T)DateUtil.getJavaDate(cell.getNumericCellValue());
            } else if (formatString.contains("[") && formatString.contains("]")) {
                // [$￥-08]#,##0.00
                colTypeList[rowNum] = CellType.STRING.toString();
                // Bracketed formats produce text tagged STRING. For example,
                // "[$$-409]#,##0.00;-[$$-409]#,##0.00" gives the prefix "[$$-409]" and the pattern
                // "#,##0.00", so 1234.5 becomes "[$$-409]1,234.50".
                String prefix = "";
                if (formatString.startsWith("\"")) {
                    // A format beginning with a quote takes its first two characters, with quotes
                    // removed, as the prefix.
                    prefix = formatString.substring(0, 2).replaceAll("\"", "");
                } else {
                    // 在里面的格式都是特殊格式，比如 [$￥-08]
                    prefix = "[" + getMiddleContent(formatString, "[", "]") + "]";
                }
                // Only the text from the first "#" up to the first ";" forms the pattern; without
                // a ";" it is just "#".
                String middleContent = "#" + getMiddleContent(formatString, "#", ";");
                String pattern = middleContent.replaceAll("_", "").replaceAll("\\)", "").replaceAll("\\\\", "");
                DecimalFormat decimalFormat = new DecimalFormat(pattern);
                String formatCellValue = decimalFormat.format(cell.getNumericCellValue());
                if (formatCellValue.contains("[")) {
                    // Anything from a "[" onward in the formatted output is cut off.
                    int i = formatCellValue.indexOf("[");
                    formatCellValue = formatCellValue.substring(0, i);
                }
                String stringValue = prefix + formatCellValue.replaceAll("\"", "").replace("#", "");
                return (T)stringValue;
            }
            // poi 识别不出 excel 内部写死的一些格式，如货币，小数，等，他都识别为double，所以需要手动区分,需要进一步判断是double还是int类型的数据，excel是只有数字类型的，所以我们需要定义int和double类型
            else if (isInteger(cell.getNumericCellValue())) {
                // Grouped formats become text tagged STRING; for example, "#,##0_ " gives the
                // pattern "#,##0", so 12345 becomes "12,345".
                if (formatString.contains("#,##")) {
                    String pattern = "";
                    if (formatString.contains("_ ")) {
                        pattern = formatString.replaceAll("_ ", "");
                    } else {
                        pattern = "#" + getMiddleContent(formatString, "#", ";");
                    }
                    String prefix = "";
                    if (formatString.startsWith("\"")) {
                        prefix = formatString.substring(0, 2).replaceAll("\"", "");
                    }
                    DecimalFormat decimalFormat = new DecimalFormat(pattern);
                    //格式转换 "9,999\";\"-9,999\";\"-\"
                    String stringValue = decimalFormat.format(cell.getNumericCellValue()).replaceAll("\\\"", "").replaceAll(" ", "").replaceAll("\\\\", "").replaceAll("_", "").replaceAll("\\)", "");
                    colTypeList[rowNum] = CellType.STRING.toString();
                    return (T)(prefix + stringValue);
                } else if ("0_ ".equals(formatString)) {
                    // In DecimalFormat, "_" and the space are literal suffix characters, so 12
                    // formats as "12_ " and is cleaned to "12".
                    DecimalFormat decimalFormat = new DecimalFormat(formatString);
                    String format = decimalFormat.format(cell.getNumericCellValue()).replaceAll("_", "").replaceAll(" ", "");
                    colTypeList[rowNum] = CellType.STRING.toString();
                    return (T)format;
                } else if (formatString.contains("0.0")) {
                    DecimalFormat decimalFormat = new DecimalFormat(formatString);
                    String format = decimalFormat.format(cell.getNumericCellValue()).replaceAll("_", "").replaceAll(" ", "");
                    colTypeList[rowNum] = DOUBLE;
                    return (T)new Double(formatString.contains("%") ? decimalFormat.parse(format).doubleValue() : Double.parseDouble(format));
                } else {
                    // Any other format is treated like General for a whole number.
                    return (T)wholeNumberValue(cell.getNumericCellValue(), colTypeList, rowNum);
                }
            } else {
                // Non-whole numbers with grouping become text: "#,##0.00" turns 1234.567 into
                // "1,234.57", tagged STRING.
                if (formatString.contains("#,##")) {
                    colTypeList[rowNum] = CellType.STRING.toString();
                    DecimalFormat decimalFormat = new DecimalFormat(formatString);
                    String format = decimalFormat.format(cell.getNumericCellValue());
                    String text = format.replaceAll("\"", "").replace("#", "").replaceAll("_", "").replaceAll("\\\\", "").replaceAll("\"", "").trim();
                    return (T)text;
                } else if (formatString.contains("0.0")) {
                    // The shown text is read back as the value: a percent through its own format,
                    // so 12.34% gives 0.1234, anything else with Double.parseDouble.
                    DecimalFormat decimalFormat = new DecimalFormat(formatString);
                    String format = decimalFormat.format(cell.getNumericCellValue()).replaceAll("_", "").replaceAll(" ", "");
                    colTypeList[rowNum] = DOUBLE;
                    return (T)new Double(formatString.contains("%") ? decimalFormat.parse(format).doubleValue() : Double.parseDouble(format));
                }
                // Every remaining format yields text tagged STRING.
                colTypeList[rowNum] = CellType.STRING.toString();
                String text = "";
                try {
                    if (StringUtils.isNotBlank(formatString)) {
                        if (formatString.contains(";")){
                            // Only the format's first section is kept, with quotes removed; the
                            // two time formats checked next are matched on that section.
                            formatString = formatString.split(";")[0].replaceAll("\"", "");
                            if ("h时mm分".equals(formatString)){
                                double value = cell.getNumericCellValue();
                                Date date = DateUtil.getJavaDate(value);
                                // Hours and minutes come from the Java date without zero padding,
                                // so a value of 0.5 day gives "12时0分".
                                String res =  date.getHours()+"时"+ date.getMinutes()+"分";
                                return (T) res;
                            }
                            if ("h时mm分ss秒".equals(formatString)){
                                double value = cell.getNumericCellValue();
                                Date date = DateUtil.getJavaDate(value);
                                String res =  date.getHours()+"时"+ date.getMinutes()+"分"+date.getSeconds()+"秒";
                                return (T) res;
                            }
                        }
                    }
                    // A format text with a ";" is the first section kept above; any other is used
                    // as it stands.
                    DecimalFormat decimalFormat = new DecimalFormat(formatString);
                    String formatted = decimalFormat.format(cell.getNumericCellValue());
                    // Blank formatted output falls back to the raw number's text.
                    if (StringUtils.isNotBlank(formatted)){
                        text = formatted.replaceAll("\"", "").replaceAll("_", "").replace("#", "").replaceAll("\\\\", "").replaceAll("\"", "").trim();
                    }else{
                        text = String.valueOf(cell.getNumericCellValue());
                    }
                } catch (Exception e) {
                    // If the format text is not a valid DecimalFormat pattern, the raw number is
                    // used, for example "12.5". For any other exception, text stays "".
                    if (e instanceof IllegalArgumentException) {
                        text = String.valueOf(cell.getNumericCellValue());
                    }
                }
                return (T)text;
            }
        } else if (cellType == CellType.BOOLEAN) {
            // Booleans become "true" or "false", tagged STRING.
            colTypeList[rowNum] = CellType.STRING.toString();
            return (T)String.valueOf(cell.getBooleanCellValue());
        } else if (cellType == CellType.FORMULA) {
            // Formula results are always recorded as STRING: a numeric result as its number's text.
            CellValue evaluate = evaluator.evaluate(cell);
            colTypeList[rowNum] = CellType.STRING.toString();
            return (T)(evaluate.getCellType() == CellType.NUMERIC ? NumberToTextConverter.toText(evaluate.getNumberValue()) : evaluate.getStringValue());
        }
        // Other cell types, such as errors, return null and write no tag, so their slot stays
        // null.
        return null;
    }

    /**
     * A whole number is an INT cell. One outside the int range is kept as text with no decimals:
     * 3000000000 becomes "3000000000", which stops the int cast from clamping it.
     */
    private static Object wholeNumberValue(double value, String[] colTypeList, int rowNum) {
        // 2147483647 stays an INT, while 2147483648 goes to the text branch.
        if (value > Integer.MAX_VALUE || value < Integer.MIN_VALUE) {
            //超出int范围按照字符串类型处理
            colTypeList[rowNum] = CellType.STRING.toString();
            return new DecimalFormat("#").format(value);
        }
        colTypeList[rowNum] = INT;
        return (int) value;
    }

    /**
     * True for whole values such as 4.0 and -3.0, and false for 4.5; NaN and infinities give NaN
     * for % 1, so they return false.
     */
    public static boolean isInteger(double number) {
        return number % 1 == 0;
    }

    /**
     * Returns the text between the first start marker and the next end marker after it, for
     * example "$X-1" from "[$X-1]#" with "[" and "]", or "" if either marker is missing.
     */
    public static String getMiddleContent(String str, String start, String end) {
        int startIndex = str.indexOf(start);
        int endIndex = str.indexOf(end, startIndex + start.length());
        if (startIndex != -1 && endIndex != -1) {
            return str.substring(startIndex + start.length(), endIndex);
        }
        return "";
    }

    /**
     * Doubles backslashes and single quotes, so a\b'c becomes a\\b''c, for use inside
     * single-quoted SQL comment text; null stays null.
     */
    private static String escapeCommentText(String text) {
        if (text == null) {
            return null;
        }
        return text.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * The workbook type is chosen by the original file name's suffix, which is case-sensitive, so
     * ".XLSX" gives null. A missing original name throws NullPointerException from requireNonNull.
     */
    private static Workbook getWorkBook(MultipartFile file) throws Exception {
        //获得Workbook工作薄对象
        Workbook workbook = null;
        //构造 Workbook 工作薄对象
        if (Objects.requireNonNull(file.getOriginalFilename()).endsWith(EXCEL_XLS)) {  //2003
            workbook = new HSSFWorkbook(file.getInputStream());
        } else if (Objects.requireNonNull(file.getOriginalFilename()).endsWith(EXCEL_XLSX)) {    //2007
            workbook = new XSSFWorkbook(file.getInputStream());
        }
        return workbook;
    }

    /**
     * Reads a UTF-8 CSV with no type inference: every column becomes VARCHAR with typeEnum one,
     * and values stay raw strings. A file with no rows returns an ExcelQuery with nothing set
     * here.
     */
    public static ExcelQuery readCsvInfo(String path) {
        ExcelQuery excelQuery = new ExcelQuery();
        CsvReadConfig csvReadConfig = new CsvReadConfig();

        File file = new File(path);
        try {
            CsvReader csvReader = new CsvReader(csvReadConfig);
            CsvData csvData = csvReader.read(file, CharsetUtil.CHARSET_UTF_8);
            if (Objects.isNull(csvData)) {
                throw new BusinessException("文件读取出错！");
            }
            List<CsvRow> rows = csvData.getRows();
            if (CollectionUtil.isNotEmpty(rows)) {
                CsvRow csvRow = rows.stream().findFirst().orElse(null);
                if (Objects.isNull(csvRow)) {
                    throw new BusinessException(Status.DATA_COL_EMPTY);
                }
                int firstCount = csvRow.getFieldCount();

                List<String> rawList = csvRow.getRawList();

                // A single empty header field rejects the whole file.
                if (rawList.contains("")) {
                    throw new BusinessException(Status.FILE_HEADER_MISSING);
                }

                List<ExcelHeader> headers = new ArrayList<>();
                for (String name : rawList) {
                    ExcelHeader excelHeader = new ExcelHeader();
                    excelHeader.setColumName(name);
                    excelHeader.setColumType(VARCHAR + " NULL COMMENT '" + escapeCommentText(name) + "'");
                    excelHeader.setTypeEnum(DimensionDataType.one.getValue());
                    headers.add(excelHeader);
                }

                List<List<Object>> datas = new ArrayList<>();
                rows.stream().skip(1).forEach(row -> {
                    // A row whose field count differs from the header aborts the whole read. The
                    // exception passes out of forEach, and the finally block still deletes the
                    // file.
                    if (row.getFieldCount() != firstCount) {
                        throw new BusinessException(Status.FILE_HEADER_MISSING);
                    }
                    List<Object> lineList = new ArrayList<>(row.getRawList());
                    datas.add(lineList);
                });

                excelQuery.setHeaders(headers);
                excelQuery.setLists(datas);
            }
        } finally {
            // The file at path is deleted whether reading succeeds or throws.
            file.delete();
        }
        return excelQuery;

    }

    /**
     * 判断当前索引对应的行是否为空行
     * @param row 要判断的行
     * @return 如果该行为空返回true,否则返回false
     */
    private static boolean isRowEmpty(Row row) {
        // A null row, meaning one never created in the sheet, counts as empty.
        if (row == null) {
            return true;
        }

        // 遍历该行的所有单元格
        for (int c = row.getFirstCellNum(); c < row.getLastCellNum(); c++) {
            Cell cell = row.getCell(c);
            // 如果单元格不为 null 且类型不是 BLANK（空），则认为行不为空
            if (cell != null && cell.getCellType() != CellType.BLANK) {
                return false;
            }
        }

        return true;
    }

    /**
     * Reads a GBK CSV and infers column types from the first data row, converting each value to
     * match. Rows whose field count differs from the header are dropped rather than rejected.
     */
    public static ExcelQuery readCsv(String path) {
        ExcelQuery excelQuery = new ExcelQuery();
        CsvReadConfig csvReadConfig = new CsvReadConfig();
        File file = new File(path);
        CsvReader csvReader = new CsvReader(csvReadConfig);

        try {
            CsvData csvData = csvReader.read(file, CharsetUtil.CHARSET_GBK);

            if (Objects.isNull(csvData)) {
                throw new BusinessException("文件读取出错！");
            }

            List<CsvRow> rows = csvData.getRows();
            if (CollectionUtil.isNotEmpty(rows)) {
                // 获取标题行
                CsvRow headerRow = rows.stream()
                        .findFirst()
                        .orElseThrow(() -> new BusinessException(Status.DATA_COL_EMPTY));
                // firstCount is the header's field count, which data rows must match to be kept;
                // this also keeps each row the same length as rawList during conversion.
                int firstCount = headerRow.getFieldCount();
                List<String> rawList = headerRow.getRawList();

                List<ExcelHeader> headers = new ArrayList<>();

                // 根据第一条数据行分析每一列的数据类型
                Map<Integer, DataType> columnTypes = analyzeColumnTypes(rows.subList(1, Math.min(rows.size(), 2)));

                Map<String,DataType> columnTypeMap = new HashMap<>();

                for (int i = 0; i < rawList.size(); i++) {
                    ExcelHeader excelHeader = new ExcelHeader();
                    String columName = rawList.get(i);
                    excelHeader.setColumName(columName);

                    // 根据数据类型设置VARCHAR或其他类型，无法推断的列按VARCHAR处理
                    String sqlColumnType = getSqlColumnType(columnTypes.getOrDefault(i, DataType.VARCHAR));
                    String columnDefinition = String.format("%s NULL COMMENT '%s'", sqlColumnType, escapeCommentText(columName));
                    excelHeader.setColumType(columnDefinition);
                    // Every column gets typeEnum one, whatever SQL type was inferred.
                    excelHeader.setTypeEnum(DimensionDataType.one.getValue()); // 根据需要设置
                    headers.add(excelHeader);

                    // The map is keyed by column name, so when two headers share a name, the type
                    // inferred for the later column is used for both during conversion.
                    columnTypeMap.put(columName,columnTypes.getOrDefault(i, DataType.VARCHAR));
                }

                // 仅保留数据行，不包括标题行
                List<List<Object>> data = rows.stream()
                        .skip(1) // 跳过第一行
                        .filter(row -> row.getFieldCount() == firstCount)
                        .map(CsvRow::getRawList)
                        .map(list -> convertToListWithCorrectTypes(list, rawList,columnTypeMap))
                        .collect(Collectors.toList());

                // 设置到 ExcelQuery 对象
                excelQuery.setHeaders(headers);
                excelQuery.setLists(data);
            }
        } catch (Exception e) {
            // Any exception here is rethrown as a BusinessException carrying only its message.
            // This includes the BusinessExceptions above, a NumberFormatException from a later row
            // that does not fit its column type, and date parse failures.
            throw new BusinessException("解析CSV错误: " + e.getMessage());
        }

        return excelQuery;
    }


    // 分析每一列的数据类型
    private static Map<Integer,DataType> analyzeColumnTypes(List<CsvRow> rows) {
        // The first value seen for each column index decides its type, tried in this order. For
        // example, "42" gives INTEGER, "-42" gives VARCHAR because the regex has no sign, "3.14"
        // gives DOUBLE, "TRUE" gives BOOLEAN, text in the yyyy-MM-dd HH:mm:ss form gives DATE, and
        // an empty value gives VARCHAR.
        Map<Integer, DataType> columnTypes = new HashMap<>();

        for (CsvRow row : rows) {
            for (int i = 0; i < row.getFieldCount(); i++) {
                String value = row.getRawList().get(i);

                if (!columnTypes.containsKey(i)) {
                    // 无法识别的类型按VARCHAR处理
                    if (value.matches("\\d+")) {
                        // INTEGER is inferred from the digit pattern only, so the column is a
                        // BIGINT and later rows are read as Long; a blank one gives null.
                        columnTypes.put(i, DataType.INTEGER);
                    } else if (value.matches("\\d+\\.\\d+")) {
                        columnTypes.put(i, DataType.DOUBLE);
                    } else if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")) {
                        columnTypes.put(i, DataType.BOOLEAN);
                    } else if (isDateTime(value)) {
                        columnTypes.put(i, DataType.DATE);
                    } else {
                        columnTypes.put(i, DataType.VARCHAR);
                    }
                }
            }
        }

        return columnTypes;
    }

    // 判断一个值是否为日期类型
    private static boolean isDate(String value) {
        // True when the whole value parses as an ISO yyyy-MM-dd date; any exception gives false.
        try {
            LocalDate.parse(value, DateTimeFormatter.ISO_LOCAL_DATE);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // 判断一个值是否为日期时间类型
    private static boolean isDateTime(String value) {
        try {
            // The parse must match DATE_TIME_FORMATTER exactly; only a parse failure is caught.
            LocalDateTime.parse(value, DATE_TIME_FORMATTER);
            return true;
        } catch (DateTimeParseException e) {
            return false;
        }
    }

    // 根据数据类型返回相应的SQL类型
    private static String getSqlColumnType(DataType dataType) {
        // INTEGER maps to BIGINT so values above the int range fit, BOOLEAN is stored as
        // VARCHAR(128), and DATE maps to DATETIME.
        switch (dataType) {
            case INTEGER:
                return "BIGINT";
            case DOUBLE:
                return DOUBLE;
            case BOOLEAN:
                return VARCHAR;
            case DATE:
                return DATETIME;
            default:
                return VARCHAR;
        }
    }

    //将数据类型转换为期望的类型
    private static List<Object> convertToListWithCorrectTypes(List<String> list,List<String> rawList,Map<String, DataType> columnTypeMap) {
        // Converts one row by position, looking up each column's type through its header name.
        // INTEGER "42" gives Long 42 and DOUBLE "2.5" gives Double 2.5; for these and DATE, an
        // empty value gives null. BOOLEAN and VARCHAR values stay as strings.
        List<Object> result = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            String value = list.get(i);
            String columnName = rawList.get(i); // 获取对应的列名
            DataType columnType = columnTypeMap.get(columnName); // 使用字符串作为键获取数据类型

            switch (columnType) {
                case INTEGER:
                    result.add(StringUtils.isEmpty(value) ? null : Long.valueOf(value));
                    break;
                case DOUBLE:
                    result.add(StringUtils.isEmpty(value) ? null : Double.valueOf(value));
                    break;
                case DATE:
                    try {
                        // Parsed with Constants.YYYY_MM_DD_HH_MM_SS; a failure becomes a
                        // RuntimeException, which readCsv rewraps.
                        SimpleDateFormat dateFormat = new SimpleDateFormat(Constants.YYYY_MM_DD_HH_MM_SS);
                        result.add(StringUtils.isEmpty(value) ? null : dateFormat.parse(value));
                    } catch (ParseException e) {
                        throw new RuntimeException("无法解析日期: " + value, e);
                    }
                    break;
                case VARCHAR:
                default:
                    result.add(value);
                    break;
            }
        }

        return result;
    }



}
