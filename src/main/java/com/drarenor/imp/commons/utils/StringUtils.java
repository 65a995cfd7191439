/*
 * Emptiness checks that accept null; isNotBlank also treats whitespace-only text as blank.
 */
package com.drarenor.imp.commons.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence cs) {
        return !isEmpty(cs);
    }

    /**
     * 非null、非空且不全是空白字符
     */
    public static boolean isNotBlank(CharSequence cs) {
        // trim drops only characters up to U+0020, so other Unicode spaces count as content.
        return cs != null && !cs.toString().trim().isEmpty();
    }
}
