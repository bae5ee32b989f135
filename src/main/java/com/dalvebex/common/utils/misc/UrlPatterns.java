package com.dalvebex.common.utils.misc;

import java.util.regex.Pattern;

public final class UrlPatterns {

    /**
     * A scheme link "scheme://rest": group 1 is the scheme, group 2 what follows "://".
     */
    public static final Pattern SCHEME_URL_PATTERN = Pattern.compile("^([a-zA-Z][a-zA-Z0-9+.-]*)://(.+)$");

    private UrlPatterns() {
    }
}
