/*
 * Maps a period-over-period granularity code from 1 to 5 to two date functions. type truncates a
 * date to its period, and funtionType shifts a date by whole periods. getByCode scans values() in
 * order and returns the matching constant, or null for a null or unknown code.
 */
package com.drarenor.imp.hengshi.hql.factory;

/**
 * 环比时间粒度（1-年，2-季，3-月，4-周，5-日）
 * type为截断函数，funtionType为日期偏移函数，前期偏移-1
 */
public enum TimeGranularityQoQEnum {
    YEAR(1, "trunc_year", "add_years"),
    QUARTER(2, "trunc_quarter", "add_quarters"),
    MONTH(3, "trunc_month", "add_months"),
    WEEK(4, "trunc_week", "add_weeks"),
    DAY(5, "trunc_day", "add_days");

    private final int code;

    private final String type;

    private final String funtionType;

    TimeGranularityQoQEnum(int code, String type, String funtionType) {
        this.code = code;
        this.type = type;
        this.funtionType = funtionType;
    }

    /**
     * Returns null when the code is null or unknown.
     */
    public static TimeGranularityQoQEnum getByCode(Integer code) {
        for (TimeGranularityQoQEnum e : values()) {
            // The null check must come first, because e.code == code unboxes the Integer and would
            // throw NullPointerException for a null code.
            if (code != null && e.code == code) {
                return e;
            }
        }
        return null;
    }

    public String getType() {
        return type;
    }

    public String getFuntionType() {
        return funtionType;
    }
}
