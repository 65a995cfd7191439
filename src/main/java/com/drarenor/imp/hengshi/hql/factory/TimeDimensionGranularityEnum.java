package com.drarenor.imp.hengshi.hql.factory;

/**
 * 时间维度统计粒度与衡石日期截断函数的对应
 */
public enum TimeDimensionGranularityEnum {
    YEAR("year", "trunc_year"),
    QUARTER("quarter", "trunc_quarter"),
    MONTH("month", "trunc_month"),
    WEEK("week", "trunc_week"),
    DAY("day", "trunc_day");

    private final String code;

    private final String function;

    TimeDimensionGranularityEnum(String code, String function) {
        this.code = code;
        this.function = function;
    }

    /**
     * Returns the truncation function for the granularity, or null when it is null or unknown.
     */
    public static String getByCode(String code) {
        for (TimeDimensionGranularityEnum e : values()) {
            // equals is called on the constant's code rather than on the argument, so a null
            // granularity matches nothing and falls through to null.
            if (e.code.equals(code)) {
                return e.function;
            }
        }
        return null;
    }
}
