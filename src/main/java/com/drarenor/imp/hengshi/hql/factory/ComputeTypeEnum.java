package com.drarenor.imp.hengshi.hql.factory;

/**
 * 计算方式与衡石聚合函数的对应，编码同指标定义的computedType
 */
public enum ComputeTypeEnum {
    SUM(0, "sum"),
    AVG(1, "avg"),
    MAX(2, "max"),
    MIN(3, "min"),
    COUNT(4, "count"),
    DIST_COUNT(5, "dist_count"),
    CUSTOM(6, "CUSTOM");

    private final int code;

    private final String function;

    ComputeTypeEnum(int code, String function) {
        this.code = code;
        this.function = function;
    }

    /**
     * Returns the function name for the code, "CUSTOM" for the custom formula, or null when the
     * code is null or unknown.
     */
    public static String getByCode(Integer code) {
        for (ComputeTypeEnum e : values()) {
            // The null check must come first: comparing e.code == code unboxes code, so a null
            // code would throw instead of returning null.
            if (code != null && e.code == code) {
                return e.function;
            }
        }
        return null;
    }
}
