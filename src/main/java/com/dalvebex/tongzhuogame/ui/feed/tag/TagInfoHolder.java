/*
 * Wraps one TagInfo reference, set once in the constructor and returned as is, with no setter.
 */
package com.dalvebex.tongzhuogame.ui.feed.tag;

import com.dalvebex.model.feed.TagInfo;

/**
 * 保存标签的信息。
 *
 */

public class TagInfoHolder {

    private TagInfo tagInfo;

    public TagInfoHolder(TagInfo tagInfo) {
        this.tagInfo = tagInfo;
    }

    public TagInfo getTagInfo() {
        return this.tagInfo;
    }
}
