/*
 * Turns metric measure settings into display text. getMeasure copies the measure type, a currency
 * symbol and a scale label onto a TryCalculationVo. formatValue first divides a raw value by the
 * measure's scale unit, then passes it to one of the two ThousandSeparator overloads, chosen by
 * scene, measure type and the thousand flag; percentages are multiplied by 100 on the way. The
 * remaining static methods map numeric codes for computation types, derivation periods, metric
 * type and status, and SQL column type names to labels or small codes. No state is kept between
 * calls.
 */
package com.drarenor.imp.commons.utils;

import cn.hutool.core.util.ObjectUtil;

import com.drarenor.imp.commons.entity.MetricDataMeasure;
import com.drarenor.imp.commons.entity.vo.TryCalculationVo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Objects;

public class MeasureFormatUtil {

    /**
     * @Description    设置单位的格式
     */
    public static void getMeasure(TryCalculationVo vo, MetricDataMeasure measure) {
        // A null measure leaves the vo untouched.
        if (ObjectUtil.isNull(measure)) {
            return;
        }
        vo.setMeasureType(measure.getMeasureType());
        // measureType is unboxed in the comparisons below, so a measure with a null type throws
        // NullPointerException.
        Integer measureType = measure.getMeasureType();
        /**1 金额，2.数量  3.百分比*/
        if (measureType == 2 || measureType == 1) {
            // Identification 0, 1 and 2 pick ¥, $ and €; any other value or null leaves the vo's
            // currency symbol as it was.
            Integer identification = measure.getIdentification();
            if (ObjectUtil.isNotNull(identification)) {
                if (identification == 0) {
                    vo.setCurrencySymbol("¥");
                } else if (identification == 1) {
                    vo.setCurrencySymbol("$");
                } else if (identification == 2) {
                    vo.setCurrencySymbol("€");
                }
            }
            // Units 1 to 4 map to the scale labels for thousand, ten thousand, million and hundred
            // million, matching the divisors used in formatValue; other values set no unit.
            Integer unit = measure.getUnit();
            if (ObjectUtil.isNotNull(unit)) {
                if (unit == 1) {
                    vo.setUnit("千");
                } else if (unit == 2) {
                    vo.setUnit("万");
                } else if (unit == 3) {
                    vo.setUnit("百万");
                } else if (unit == 4) {
                    vo.setUnit("亿");
                }
            }
        } else if (measureType == 3) {

        }
    }



    /**
     *
     * @param value  指标值
     * @param measure  measure定义
     * @param scene  1 是基础分析 2 是试算计算
     * @return
     */
    public static String formatValue(Object value,MetricDataMeasure measure,Integer scene){

        // With no measure the value is returned as plain text, giving "null" for a null value.
        if(ObjectUtil.isNull(measure)){
            return String.valueOf(value);
        }
        if(null != measure.getUnit()){
            // value must print as a number BigDecimal can parse, or NumberFormatException is
            // thrown.
            BigDecimal scaled = new BigDecimal(String.valueOf(value));
            // Each divide keeps six decimal places with HALF_UP, e.g. 1234567 with unit 2 becomes
            // 123.456700; an unknown unit keeps the number but still turns value into its
            // BigDecimal string.
            switch (measure.getUnit()) {
                case 1:
                    scaled=scaled.divide(new BigDecimal("1000"), 6,RoundingMode.HALF_UP);
                    break;
                case 2:
                    scaled=scaled.divide(new BigDecimal("10000"), 6,RoundingMode.HALF_UP);
                    break;
                case 3:
                    scaled=scaled.divide(new BigDecimal("1000000"), 6,RoundingMode.HALF_UP);
                    break;
                case 4:
                    scaled=scaled.divide(new BigDecimal("100000000"), 6,RoundingMode.HALF_UP);
                    break;
                default:
                    break;
            }
            // From here on value is text, which the ThousandSeparator overloads parse again as a
            // double.
            value=scaled.toString();
        }

        // The scene argument picks the branch: 1 honours the measure's thousand-separator flag,
        // and any other value always formats without grouping.
        Integer measureType = measure.getMeasureType();
        /**基础分析*/
        if(scene == 1){
            // scene, measureType and thousand are unboxed, so each must be non-null on the path
            // that reads it. Amounts and counts format alike: thousand equal to 1 adds grouping,
            // any other value uses the ungrouped "#." pattern.
            if(measureType == 1){
                if(measure.getThousand() == 1){
                    return ThousandSeparator(value,measure.getDecimals());
                }else {
                    return ThousandSeparator(value,measure.getDecimals(),"#.");
                }
            } else if(measureType == 2){
                if(measure.getThousand() == 1){
                    return ThousandSeparator(value,measure.getDecimals());
                }else {
                    return ThousandSeparator(value,measure.getDecimals(),"#.");
                }
            }else {
                // Any type other than 1 or 2 is treated as a percentage: the value is scaled by
                // 100 and "%" appended, e.g. 0.5 with two decimals gives "50.00%".
                if(measure.getThousand() == 1){
                    return ThousandSeparator(Double.valueOf(Double.parseDouble(value.toString())*100),measure.getDecimals())+ "%";
                }else {
                    return ThousandSeparator(Double.valueOf(Double.parseDouble(value.toString())*100),measure.getDecimals(),"#.")+ "%";
                }
            }
        }else {
           /**试算计算*/
            if(measureType == 3){
                // Percentages here are scaled by 100 but get no "%" sign and no grouping, e.g. 0.5
                // with one decimal gives "50.0".
                return ThousandSeparator(Double.valueOf(Double.parseDouble(value.toString()) * 100),measure.getDecimals(),"#.");
            }else {
                return ThousandSeparator(value,measure.getDecimals(),"#.");
            }
        }
    }


    /**
     * Null gives an empty string; otherwise at most six fraction digits are kept, trailing zeros
     * dropped and no grouping added, so 1.5 gives "1.5" and 2.0 gives "2".
     */
    public static String double2Str(Double d) {
        if (d == null) {
            return "";
        }
        DecimalFormat df = new DecimalFormat("#.######");
        return df.format(d);
    }

    /**
     * @Description    转千分位
     */
    public static String ThousandSeparator(Object source,Integer decimals) {
        // Builds a pattern with exactly the given number of fraction digits, e.g. decimals 2 gives
        // "#,###.00", and 1234.5 becomes "1,234.50"; decimals 0 gives "#,###" with no point.
        StringBuffer sb = new StringBuffer();
        // Both source and decimals must be present to format; source is parsed from its toString
        // as a double, so non-numeric text throws NumberFormatException, and DecimalFormat rounds
        // with its default HALF_EVEN mode.
        if (ObjectUtil.isNotNull(source) && ObjectUtil.isNotNull(decimals)) {
            for(int i = 0;i<decimals;i++){
                sb.append("0");
            }
            DecimalFormat decimalFormat = new DecimalFormat(decimals == 0 ? "#,###" : "#,###."+sb);
            String format = decimalFormat.format(Double.parseDouble(source.toString()));
            // Because the pattern's integer part is only "#", values between -1 and 1 lose their
            // leading zero, e.g. 0.5 with two decimals formats as ".50"; these branches turn that
            // into "0.50", or "-.50" into "-0.50".
            if(Objects.requireNonNull(format).startsWith(".")) {
                return "0" + format;
            }else if(Objects.requireNonNull(format).startsWith("-.")){
                return format.replace("-.","-0.");
            }else {
                return format;
            }
        }else if(ObjectUtil.isNull(decimals) && Objects.nonNull(source)){//百分比类型Decimal可以等于null
            return String.valueOf(source);
        }
        // Returns null if the source is null.
        return null;
    }

    /**
     * @Description    转千分位
     */
    public static String ThousandSeparator(Object source,Integer decimals,String mode) {

        // Works like the grouped overload, but the pattern is mode followed by decimals zeros, so
        // mode "#." with decimals 2 gives "#.00" and 1234.5 prints as "1234.50" with no
        // separators.
        StringBuffer sb = new StringBuffer();
        if (ObjectUtil.isNotNull(source) && ObjectUtil.isNotNull(decimals)) {
            for(int i = 0;i<decimals;i++){
                sb.append("0");
            }
            if(decimals == 0){
                // With zero decimals the dot is removed so the pattern has no decimal point, e.g.
                // "#." becomes "#" and 12.7 rounds to "13".
                mode = mode.replace(".","");
            }
            DecimalFormat decimalFormat = new DecimalFormat(mode+sb);
            String format = decimalFormat.format(Double.parseDouble(source.toString()));
            // The same leading-zero repair as the grouped overload.
            if(Objects.requireNonNull(format).startsWith(".")){
                return "0"+format;
            }else if(Objects.requireNonNull(format).startsWith("-.")){
                return format.replace("-.","-0.");
            }else {
                return format;
            }
        }else if(ObjectUtil.isNull(decimals) && Objects.nonNull(source)){//百分比类型Decimal可以等于null
            return String.valueOf(source);
        }
        return null;
    }

    /**
     * Codes 0 to 6 map to labels for sum, average, maximum, minimum, count, distinct count and
     * function expression; other codes give an empty string, and a null code throws
     * NullPointerException on the unboxing switch.
     */
    public static String getBasicComputedTypeName(Integer computedType) {
        String name = "";
        switch (computedType){
            case 0:
                name="求和";
                break;
            case 1:
                name="平均值";
                break;
            case 2:
                name="最大值";
                break;
            case 3:
                name="最小值";
                break;
            case 4:
                name="计数";
                break;
            case 5:
                name="去重计数";
                break;
            case 6:
                name="函数表达式";
                break;
            default:
                break;
        }
        return name;
    }

    /**
     * Codes 1 and 2 give the year-over-year and period-over-period labels, and codes 3 to 7 all
     * collapse to the single period-aggregation label; getDeriveComputedTypeNameDetail keeps 4 to
     * 7 apart.
     */
    public static String getDeriveComputedTypeName(Integer computedType) {
        String name = "";
        switch (computedType){
            case 1:
                name="同比";
                break;
            case 2:
                name="环比";
                break;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                name="周期聚合";
                break;
            default:
                break;
        }
        return name;
    }

    /**
     * Same codes as getDeriveComputedTypeName, but 4 to 7 append the aggregate function (sum,
     * average, maximum, minimum) to the period-aggregation label.
     */
    public static String getDeriveComputedTypeNameDetail(Integer computedType) {
        String name = "";
        switch (computedType){
            case 1:
                name="同比";
                break;
            case 2:
                name="环比";
                break;
            case 3:
                name="周期聚合";
                break;
            case 4:
                name="周期聚合-求和";
                break;
            case 5:
                name="周期聚合-平均值";
                break;
            case 6:
                name="周期聚合-最大值";
                break;
            case 7:
                name="周期聚合-最小值";
                break;
            default:
                break;
        }
        return name;
    }

    /**
     * timeGranularity 1 to 5 picks the period row and deriveComputedType the label in it: 1 gives
     * a same-period comparison label with its step, 2 a period-over-period label, 3 or more just
     * the period name, e.g. granularity 2 with type 5 gives "季". Types below 1 or an unknown
     * granularity leave "", and both arguments are unboxed, so null throws.
     */
    public static String getDerivativeConfiguration(Integer deriveComputedType, Integer timeGranularity) {
        String calculateMethod = "";
        switch (timeGranularity){
            case 1:
                if(deriveComputedType == 1){
                    calculateMethod = "年同比-按季";
                } else if(deriveComputedType == 2){
                    calculateMethod = "年环比";
                } else if(deriveComputedType >= 3){
                    calculateMethod = "年";
                }
                break;
            case 2:
                if(deriveComputedType == 1){
                    calculateMethod = "年同比-按月";
                } else if(deriveComputedType == 2){
                    calculateMethod = "季环比";
                } else if(deriveComputedType >= 3){
                    calculateMethod = "季";
                }
                break;
            case 3:
                if(deriveComputedType == 1){
                    calculateMethod = "季同比-按月";
                } else if(deriveComputedType == 2){
                    calculateMethod = "月环比";
                } else if(deriveComputedType >= 3){
                    calculateMethod = "月";
                }
                break;
            case 4:
                if(deriveComputedType == 1){
                    calculateMethod = "月同比-按日";
                } else if(deriveComputedType == 2){
                    calculateMethod = "周环比";
                } else if(deriveComputedType >= 3){
                    calculateMethod = "周";
                }
                break;
            case 5:
                if(deriveComputedType == 1){
                    calculateMethod = "周同比-按日";
                } else if(deriveComputedType == 2){
                    calculateMethod = "日环比";
                } else if(deriveComputedType >= 3){
                    calculateMethod = "日";
                }
                break;
            default:
                break;
        }
        return calculateMethod;
    }

    /**
     * 获取指标-指标类型
     * @param metricType
     * @return
     */
    public static String getMetricType(Integer metricType) {
        // Codes 1 to 3 map to the basic, derived and composite metric labels; anything else, but
        // not null, gives "".
        String typeName;
        switch (metricType) {
            case 1:
                typeName = "基础指标";
                break;
            case 2:
                typeName = "衍生指标";
                break;
            case 3:
                typeName = "复合指标";
                break;
            default:
                typeName ="";
                break;
        }
        return typeName;
    }

    /**
     * 获取指标-指标状态
     * @param metricStatus
     * @return
     */
    public static String getMetricStatus(Integer metricStatus) {
        // 0 is online, 1 draft and 2 offline; any other non-null code gives "".
        String status;
        switch (metricStatus) {
            case 0:
                status = "上线";
                break;
            case 1:
                status = "草稿";
                break;
            case 2:
                status = "下线";
                break;
            default:
                status = "";
                break;
        }
        return status;
    }

    /**
     * 维度列数据类型数字
     * @param dataType
     * @return
     */
    public static int getDataType(String dataType) {
        // Codes are 0 text, 1 date and time, 2 integer and binary, 3 floating and decimal, 4
        // boolean. Matching is exact and case-sensitive, and unknown names or null fall through to
        // 0, the same as text, so "int" in lower case returns 0 rather than 2.
        if("CHAR".equals(dataType)||"STRING".equals(dataType)||"VARCHAR".equals(dataType)){
            return 0;
        } else if("DATE".equals(dataType)||"DATETIME".equals(dataType)||"TIMESTAMP".equals(dataType)){
            return 1;
        } else if("TINYINT".equals(dataType)||"INT".equals(dataType)||"BIGINT".equals(dataType)||"LARGEINT".equals(dataType)||"BINARY".equals(dataType)){
            return 2;
        } else if("FLOAT".equals(dataType)||"DECIMAL".equals(dataType)||"DOUBLE".equals(dataType)){
            return 3;
        } else if("BOOLEAN".equals(dataType)){
            return 4;
        }else {
            return 0;
        }
    }
}
