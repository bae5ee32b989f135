package com.dalvebex.common.utils.resource;

import android.text.TextUtils;

import com.github.promeg.pinyinhelper.Pinyin;
import com.dalvebex.common.utils.text.ChineseChars;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.IOUtils;

/**
 * Utilities for Pinyin manipulations.
 */
public final class PinyinUtils {

    private PinyinUtils() {
    }

    /**
     * Reads from a stream and returns as a string.
     */
    public static String readText(InputStream stream, String charset) throws IOException {
        StringWriter writer = new StringWriter();
        IOUtils.copy(stream, writer, charset);
        String result = writer.toString();

        IOUtils.closeQuietly(stream);
        return result;
    }

    /**
     * Fixed readings for characters with more than one pronunciation, chosen as read in place
     * names.
     */
    public static final Map<String, String> CHAR_PINYIN_OVERRIDES = new HashMap<>();

    static {
        // The static block runs once per class load, so this guard always finds the map empty.
        if (CHAR_PINYIN_OVERRIDES.size() == 0) {
           CHAR_PINYIN_OVERRIDES.put("长", "chang");
           CHAR_PINYIN_OVERRIDES.put("藏", "zang");
           CHAR_PINYIN_OVERRIDES.put("重", "chong");
           CHAR_PINYIN_OVERRIDES.put("都", "du");
           CHAR_PINYIN_OVERRIDES.put("莞", "guan");
           CHAR_PINYIN_OVERRIDES.put("厦", "xia");
           CHAR_PINYIN_OVERRIDES.put("西", "xi");
        }
    }

    /**
     * Returns null for null or empty input.
     */
    public static String toPinyin(String chinese) {
        if (TextUtils.isEmpty(chinese)) {
            return null;
        }

        char[] chars = chinese.toCharArray();
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < chars.length; i++) {
            char aChar = chars[i];
            // A trailing '市' is dropped, so "厦门市" gives "xiamen" rather than ending with "shi".
            if (i == chars.length - 1 && '市' == aChar) {
                continue;
            }
            // Non-Chinese characters such as digits and Latin letters are copied unchanged.
            if (ChineseChars.isChinese(aChar)) {
                String pinyin = CHAR_PINYIN_OVERRIDES.get(String.valueOf(aChar));
                if (pinyin == null) {
                    builder.append(Pinyin.toPinyin(aChar));
                } else {
                    builder.append(pinyin);
                }
            } else {
                builder.append(aChar);
            }
        }
        return builder.toString();
    }

    /**
     * Returns <tt>true</tt> if the specified {@link CharSequence} is {@code null},
     * empty string or a whitespace-only string, <tt>false</tt> otherwise.
     *
     * @param cs The {@link CharSequence} to check.
     * @return <tt>true</tt> if {@code cs} is {@code null}, empty, or whitespace-only, <tt>false</tt> otherwise.
     * @see CharSequence#length()
     */
    public static boolean isWhitespaceOnly(final CharSequence cs) {
        if (cs == null || cs.length() == 0) {
            return true;
        }

        for (int i = 0; i < cs.length(); ++i) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns <tt>true</tt> if the specified two {@link CharSequence} is equal,
     * <tt>false</tt> otherwise.
     *
     * @param cs1 the first {@link CharSequence}
     * @param cs2 the second {@link CharSequence}
     * @return <tt>true</tt> the specified two {@link CharSequence} is equal, <tt>false</tt> otherwise.
     */
    public static boolean contentEquals(final CharSequence cs1, final CharSequence cs2) {
        if (cs1 == cs2) {
            return true;
        }

        // A length of -1 stands for a null cs1 and is never compared, because the null check comes
        // first.
        final int length = cs1 != null ? cs1.length() : -1;
        if (cs1 == null || cs2 == null || length != cs2.length()) {
            return false;
        }

        // Two Strings use equals; other CharSequence types are compared char by char.
        if (cs1 instanceof String && cs2 instanceof String) {
            return cs1.equals(cs2);
        }

        for (int i = 0; i < length; i++) {
            if (cs1.charAt(i) != cs2.charAt(i)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns <tt>true</tt> if the specified {@link String} is {@code null}, empty string or a blank string, <tt>false</tt> otherwise.
     *
     * @param string The {@link String} to check.
     * @return <tt>true</tt> if {@code str} is {@code null}, empty, or blank, <tt>false</tt> otherwise.
     * @see String#length()
     */
    public static boolean isNullOrBlank(final String string) {
        return TextUtils.isEmpty(string) || TextUtils.isEmpty(string.trim());
    }

    /**
     * Join longs elements from var-args.
     * @param array the var-args
     * @return The joined longs string
     */
    public static String joinLongs(long... array) {
        StringBuilder builder = new StringBuilder();
        for (long el : array) {
            builder.append(el).append(',');
        }
        // Removes the trailing comma: joinLongs(1, 2) gives "1,2"; no arguments give "".
        if (builder.length() > 1) {
            builder.delete(builder.length() - 1, builder.length());
        }
        return builder.toString();
    }

}
