package com.dalvebex.common.utils.text;

import java.util.regex.Pattern;

public final class TextPatterns {

    /**
     * "name: content" (ASCII or full-width colon): group 1 is the name with its colon, group 2
     * the content.
     */
    public static final Pattern NAME_CONTENT = Pattern.compile("^(.+?[:：])(.+)$");

    private TextPatterns() {
    }
}
