/*
 * Pages through a discussion group's reward member list for a RewardView. Both loads share the
 * page field. loadRewardMembers resets it to 1 and shows the first page with the total count, and
 * each success stores the server's next() so loadMoreRewardMembers continues from there. The
 * filter drops results that arrive after the view detaches, and failures show the empty-rewards
 * state.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.discussion_group.DiscussionGroupApi;
import com.dalvebex.model.discussion_group.PageRewardMembers;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract.RewardPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract.RewardView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

@PerActivity
public class DiscussionRewardMemberPresenter extends BasePresenter<RewardView>
        implements RewardPresenter {

    private static final int PAGE_SIZE = 20;

    private final EventBus eventBus;
    private final DiscussionGroupApi discussionGroupApi;
    /**
     * Starts at 1, so a load-more issued before the first load fetches page 1.
     */
    private int page = 1;

    @Inject
    DiscussionRewardMemberPresenter(EventBus eventBus, DiscussionGroupApi discussionGroupApi) {
        this.eventBus = eventBus;
        this.discussionGroupApi = discussionGroupApi;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void loadMoreRewardMembers(long groupId) {

        // page is not reset, so this asks for the page left by the last successful response. A
        // failure leaves page as it was, so a retry asks for the same page.
        Subscription s = discussionGroupApi.getDiscussionRewardMembers(groupId, page, PAGE_SIZE)
                .compose(RxUtils.<PageRewardMembers>rxSchedulerHelper())
                .filter(pageRewardMembers -> isViewAttached())
                .subscribe(pageRewardMembers -> {
                            // The last-page flag uses the page just requested, before page
                            // advances. For example, page 4 with total_page 4 gives true.
                            getView().showMoreRewards(pageRewardMembers.data(), page >= pageRewardMembers.total_page());
                            page = pageRewardMembers.next();
                        },
                        throwable -> {
                            getView().showEmptyRewards();
                            RxUtils.NetErrorProcessor.call(throwable);
                        }
                );

        addSubscription(s);
    }

    @Override
    public void loadRewardMembers(long groupId) {

        // Resetting first means this always fetches page 1, whatever earlier load-more calls
        // advanced page to.
        page = 1;
        Subscription s = discussionGroupApi.getDiscussionRewardMembers(groupId, page, PAGE_SIZE)
                .compose(RxUtils.<PageRewardMembers>rxSchedulerHelper())
                .filter(pageRewardMembers -> isViewAttached())
                .subscribe(pageRewardMembers -> {
                            // Only the first page passes total_number on to the view; load-more
                            // pages omit it.
                            getView().showRewardPage(pageRewardMembers.data(), page >= pageRewardMembers.total_page(), pageRewardMembers.total_number());
                            page = pageRewardMembers.next();
                        },
                        throwable -> {
                            getView().showEmptyRewards();
                            RxUtils.NetErrorProcessor.call(throwable);
                        }
                );

        addSubscription(s);
    }
}
