/*
 * Maps a year-over-year comparison code from 1 to 5 to three things: the truncation that sets the
 * bucket, the shift function, and the offset that moves a date to the comparison period. offset is
 * read together with funtionType. For QUARTER_BY_MONTH, add_months with -3 lands on the same month
 * one quarter back. For WEEK_BY_DAY, add_days with -7 lands on the same weekday a week earlier.
 * getByCode returns null for a null or unknown code, with the null check placed before the
 * unboxing comparison.
 */
package com.drarenor.imp.hengshi.hql.factory;

/**
 * 同比时间粒度（1-年同比按季，2-年同比按月，3-季同比按月，4-月同比按日，5-周同比按日）
 * type为截断函数，funtionType为日期偏移函数，offset为前期的偏移量
 */
public enum TimeGranularityYoYEnum {
    YEAR_BY_QUARTER(1, "trunc_quarter", "add_years", -1),
    YEAR_BY_MONTH(2, "trunc_month", "add_years", -1),
    QUARTER_BY_MONTH(3, "trunc_month", "add_months", -3),
    MONTH_BY_DAY(4, "trunc_day", "add_months", -1),
    WEEK_BY_DAY(5, "trunc_day", "add_days", -7);

    private final int code;

    private final String type;

    private final String funtionType;

    private final Integer offset;

    TimeGranularityYoYEnum(int code, String type, String funtionType, Integer offset) {
        this.code = code;
        this.type = type;
        this.funtionType = funtionType;
        this.offset = offset;
    }

    /**
     * Returns null when the code is null or unknown.
     */
    public static TimeGranularityYoYEnum getByCode(Integer code) {
        for (TimeGranularityYoYEnum e : values()) {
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

    public Integer getOffset() {
        return offset;
    }
}
