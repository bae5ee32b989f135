/*
 * Compares two boxed Longs by value, treating two nulls as equal and a single null as unequal.
 */
package com.dalvebex.common.utils.prefs;

/**
 * Long 型的工具类
 * */

public final class LongUtils {

    private LongUtils() {
    }

    /**
     * 判断 2 个值是否相等
     * */
    public static boolean equalsNullSafe(Long first, Long second) {
        return first == null ? second == null : second != null && first.equals(second);
    }
}
