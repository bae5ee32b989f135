/*
 * Null-tolerant string checks and conversions; none of these helpers throws on null input.
 */
package com.ishumei.sdk.captcha;

import android.text.TextUtils;

public class StrUtils {

    public static boolean blank(String me) {
        // Trimming first makes whitespace-only input such as "  " count as blank, unlike empty.
        return null == me || empty(me.trim());
    }

    public static boolean empty(String me) {
        return null == me || me.isEmpty();
    }

    public static boolean equals(String a, String b) {
        // Two null references compare equal here.
        return TextUtils.equals(a, b);
    }

    public static boolean notBlank(String m) {
        return !blank(m);
    }

    public static boolean notEmpty(String m) {
        return !empty(m);
    }

    public static String trim(String m) {
        return null == m ? null : m.trim();
    }

    public static String safe(String me) {
        // Null becomes "" so callers can concatenate without a null check.
        return me != null ? me : "";
    }
}
