package com.dalvebex.model.discussion_group;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A discussion as a list row: type 0 for a normal post, 1 for a pinned one.
 */
public class DiscussionMulti implements MultiItemEntity {

    private final DiscussionInfo mDiscussionInfo;

    public DiscussionMulti(DiscussionInfo discussionInfo) {
        mDiscussionInfo = discussionInfo;
    }

    public DiscussionInfo getDiscussionInfo() {
        return mDiscussionInfo;
    }

    @Override
    public int getItemType() {
        return TextUtils.equals(mDiscussionInfo.type(), "normal") ? 0 : 1;
    }
}
