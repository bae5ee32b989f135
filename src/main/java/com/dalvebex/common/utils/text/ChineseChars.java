/*
 * Tests characters for Chinese through the Pinyin library and derives an index letter for a
 * string. getFirstLetter maps the first character to the first letter of its pinyin when it is
 * Chinese, to its upper-case form when it is an ASCII letter, and to '#' otherwise. firstLetter is
 * an alias, and containsChinese scans each character with the same isChinese test.
 */
package com.dalvebex.common.utils.text;

import android.text.TextUtils;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 中文字符的工具类库
 */
public final class ChineseChars {

    private ChineseChars() {
        // Empty
    }

    /**
     * Examples: "apple" gives 'A' and "9lives" gives '#'. Null or empty input gives '#', as does a
     * Chinese character whose pinyin comes back empty.
     */
    public static char getFirstLetter(String str) {
        if (TextUtils.isEmpty(str)) {
            return '#';
        }
        char firstSymbol = str.charAt(0);
        if (isChinese(firstSymbol)) {
            String pinyin = Pinyin.toPinyin(firstSymbol);
            if (TextUtils.isEmpty(pinyin)) {
                return '#';
            } else {
                return pinyin.charAt(0);
            }
        }
        // Only ASCII letters pass this range check; accented and other non-Chinese letters fall
        // through to '#'.
        if ('a' <= firstSymbol && 'z' >= firstSymbol
                || 'A' <= firstSymbol && 'Z' >= firstSymbol) {
            return str.toUpperCase().charAt(0);
        }
        return '#';
    }

    public static char firstLetter(String str) {
        return getFirstLetter(str);
    }

    /**
     * Returns true at the first Chinese character. A null string throws NullPointerException from
     * toCharArray.
     */
    public static boolean containsChinese(String string) {
        char[] chars = string.toCharArray();
        for (char c : chars) {
            if (isChinese(c)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isChinese(char c) {
        return Pinyin.isChinese(c);
    }

    /**
     * Returns the start index of the n-th match of the regex in source, counting from 1. It
     * returns -1 when there are fewer than n matches or n is 0 or less. Example: source "a1b2c3"
     * with pattern \d and n 2 matches at 1 and 3, so 3 is returned. The pattern is compiled on
     * every call, so invalid syntax throws PatternSyntaxException.
     */
    public static int indexOfNthMatch(String source, String matchPattern, int n) {
        Pattern pattern = Pattern.compile(matchPattern);
        Matcher matcher = pattern.matcher(source);
        boolean found = false;
        int count = 0;
        while (matcher.find()) {
            count++;
            if (count == n) {
                found = true;
                break;
            }
        }
        return count == 0 || !found ? -1 : matcher.start();
    }
}
