/*
 * View callbacks for paged reward member lists.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.discussion_group.DiscussionRewardMemberInfo;

import java.util.List;

public interface RewardView extends MvpView {

    /**
     * Only the first page carries totalCount; later pages go to showMoreRewards with a has-more
     * flag, and an empty list goes to showEmptyRewards.
     */
    void showRewardPage(List<DiscussionRewardMemberInfo> userInfos, boolean hasMore, int totalCount);

    void showEmptyRewards();

    void showMoreRewards(List<DiscussionRewardMemberInfo> userInfos, boolean hasMore);
}
