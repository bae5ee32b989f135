/*
 * Wraps a tag's text, fixed at construction, and stores null as given.
 */
package com.dalvebex.tongzhuogame.ui.feed.tag;

/**
 * 保存标签内部的文本。
 *
 */

public class TagTextHolder {

    private String text;

    public TagTextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }
}
