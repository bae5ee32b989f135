// Stand-in for TinyPinyin's Pinyin (com.github.promeg:tinypinyin, not served): the pinyin of a
// Chinese character, upper case without tones (as TinyPinyin gives it), from the platform's ICU
// "Han-Latin" transliterator; other characters come back as themselves.
package com.github.promeg.pinyinhelper;

import android.icu.text.Transliterator;

import java.util.Locale;

public final class Pinyin {

    private static final char MIN_CJK = '\u4E00';
    private static final char MAX_CJK = '\u9FA5';
    private static Transliterator hanToAscii;

    private Pinyin() {
    }

    public static boolean isChinese(char c) {
        return (c >= MIN_CJK && c <= MAX_CJK) || c == '\u3007';
    }

    public static String toPinyin(char c) {
        if (!isChinese(c)) {
            return String.valueOf(c);
        }
        if (c == '\u3007') {
            return "LING";
        }
        return transliterator().transliterate(String.valueOf(c)).trim().toUpperCase(Locale.ROOT);
    }

    private static synchronized Transliterator transliterator() {
        if (hanToAscii == null) {
            hanToAscii = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return hanToAscii;
    }
}
