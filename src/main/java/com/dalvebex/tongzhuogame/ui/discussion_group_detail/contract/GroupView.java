/*
 * View callbacks for a discussion group screen, covering its detail or a detail error, the first
 * and later pages of DiscussionMulti items with a has-more flag, and join, leave and unavailable
 * outcomes.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.discussion_group.DiscussionGroupInfo;
import com.dalvebex.model.discussion_group.DiscussionMulti;

import java.util.List;

public interface GroupView extends MvpView {

    void showDetailError();

    void showGroupDetail(DiscussionGroupInfo groupInfo);

    void onJoined();

    void showDiscussions(List<DiscussionMulti> discussions, boolean hasMore);

    void showMoreDiscussions(List<DiscussionMulti> discussions, boolean hasMore);

    void onGroupUnavailable();

    void onLeft();
}
