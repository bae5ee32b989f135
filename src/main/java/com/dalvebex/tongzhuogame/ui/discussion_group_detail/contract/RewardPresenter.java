/*
 * Presenter contract for a group's reward member list, loaded as a first page and then further
 * pages.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface RewardPresenter extends MvpPresenter<RewardView> {
    void loadRewardMembers(long groupId);

    void loadMoreRewardMembers(long groupId);
}
