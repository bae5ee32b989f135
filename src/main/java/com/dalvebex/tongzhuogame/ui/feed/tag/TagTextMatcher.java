/*
 * Reports whether a string equals the stored one via TextUtils.equals, so two nulls match but null
 * never matches non-null.
 */
package com.dalvebex.tongzhuogame.ui.feed.tag;

import android.text.TextUtils;

/**
 * 匹配标签的简单辅助類
 *
 */

public class TagTextMatcher {

    private String text;

    public TagTextMatcher(String text) {
        this.text = text;
    }

    public boolean matchesText(String text) {
        return TextUtils.equals(this.text, text);
    }
}
