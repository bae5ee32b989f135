/*
 * Wraps a discussion group for a sectioned list: one constructor makes a header row from a title,
 * and the other makes an item row holding a group.
 */
package com.dalvebex.model.discussion_group;

import com.chad.library.adapter.base.entity.SectionEntity;

public class DiscussionGroupSection extends SectionEntity<DiscussionGroupInfo> {

    public DiscussionGroupSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public DiscussionGroupSection(DiscussionGroupInfo discussionInfo) {
        super(discussionInfo);
    }
}
