/*
 * View callbacks for a paged blacklist.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.discussion_group.DiscussionGroupMemberInfo;

import java.util.List;

public interface BlacklistView extends MvpView {

    /**
     * Receives the first page together with a flag for whether more pages exist and a total count;
     * showMoreBlacklist takes later pages without a count, and showEmptyBlacklist covers the case
     * of no entries.
     */
    void showBlacklist(List<DiscussionGroupMemberInfo> userInfos, boolean hasMore, int count);

    void showEmptyBlacklist();

    void showMoreBlacklist(List<DiscussionGroupMemberInfo> userInfos, boolean hasMore);
}
