/*
 * View callbacks for a paged member list.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.discussion_group.DiscussionGroupMemberInfo;

import java.util.List;

public interface MemberView extends MvpView {

    /**
     * The first page carries the total member count; showMoreMembers pages carry only a has-more
     * flag, and showEmptyMembers covers a group with no members.
     */
    void showMemberPage(List<DiscussionGroupMemberInfo> userInfos, boolean hasMore, int totalCount);

    void showEmptyMembers();

    void showMoreMembers(List<DiscussionGroupMemberInfo> userInfos, boolean hasMore);
}
