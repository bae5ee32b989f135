/*
 * Cuts text longer than maxLength down to that many characters plus "...", so "abcdef" with 3
 * gives "abc...".
 */
package com.dalvebex.tongzhuogame.utils;

public final class EllipsisUtils {

    private EllipsisUtils() {
    }

    public static String ellipsize(String content, int maxLength) {
        if (content.length() > maxLength) {
            content = content.substring(0, maxLength) + "...";
        }
        return content;
    }
}
