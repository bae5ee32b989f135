/*
 * Presenter contract for a discussion group screen: its detail, a refreshable and paged discussion
 * list, and joining or leaving the group, each keyed by group id.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface GroupPresenter extends MvpPresenter<GroupView> {

    void loadMoreDiscussions(long groupId);

    void getDiscussionGroupDetail(long groupId);

    void leaveDiscussionGroup(long uid, long groupId);

    void joinDiscussionGroup(long groupId);

    void refreshDiscussions(long groupId);
}
