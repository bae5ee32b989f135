package com.dalvebex.common.utils.pinyin;

import com.dalvebex.common.utils.text.ChineseChars;

public final class PinyinHelper {

    private PinyinHelper() {
    }

    /**
     * The index letter of a name: its pinyin initial, an upper-case ASCII letter, or '#'.
     */
    public static char getFirstLetter(String str) {
        return ChineseChars.getFirstLetter(str);
    }
}
