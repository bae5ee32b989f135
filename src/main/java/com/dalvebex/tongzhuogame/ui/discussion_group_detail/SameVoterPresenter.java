/*
 * Pages through same-voter lists from DiscussionGroupApi.getSameVoters for a BlacklistView, keyed
 * by both a discussion group id and a discussion info id. removeMember resets page to 1 and
 * delivers the first page with the total count through showBlacklist. addMember continues from the
 * page the previous response named and hands it to showMoreBlacklist. Both filter out results once
 * the view detaches and pass the whole chain to addSubscription.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.discussion_group.DiscussionGroupApi;
import com.dalvebex.model.discussion_group.PageMembers;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract.BlacklistPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract.BlacklistView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class SameVoterPresenter extends BasePresenter<BlacklistView> implements BlacklistPresenter {

    private static final int PAGE_SIZE = 20;
    private final EventBus eventBus;
    private final DiscussionGroupApi discussionGroupApi;
    /**
     * Shared by both methods and replaced by each successful response's next().
     */
    private int page = 1;

    @Inject
    SameVoterPresenter(EventBus eventBus, DiscussionGroupApi discussionGroupApi) {
        this.eventBus = eventBus;
        this.discussionGroupApi = discussionGroupApi;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void removeMember(long discussionGroupId, long discussionInfoId) {
        // Resetting before the request means the first page is fetched even after earlier calls
        // advanced page.
        page = 1;
        addSubscription(
                discussionGroupApi.getSameVoters(discussionGroupId, discussionInfoId, page, PAGE_SIZE)
                        .compose(RxUtils.<PageMembers>rxSchedulerHelper())
                        .filter(sameVotersPage -> isViewAttached())
                        .subscribe(
                                sameVotersPage -> {
                                    // The flag compares the requested page with total_page. For a
                                    // single-page list, 1 >= 1 gives true.
                                    getView()
                                            .showBlacklist(sameVotersPage.data(), page >= sameVotersPage.total_page(), sameVotersPage.total_number());
                                    page = sameVotersPage.next();
                                },
                                throwable -> {
                                    getView().showEmptyBlacklist();
                                    RxUtils.NetErrorProcessor.call(throwable);
                                }
                        )
        );
    }

    @Override
    public void addMember(long discussionGroupId, long discussionInfoId) {
        // page is not reset and is shared across all ids, so this continues from the last
        // successful response, whichever ids that response was for.
        addSubscription(
                discussionGroupApi.getSameVoters(discussionGroupId, discussionInfoId, page, PAGE_SIZE)
                        .compose(RxUtils.<PageMembers>rxSchedulerHelper())
                        .filter(sameVotersPage -> isViewAttached())
                        .subscribe(
                                sameVotersPage -> {
                                    getView().showMoreBlacklist(sameVotersPage.data(), page >= sameVotersPage.total_page());
                                    page = sameVotersPage.next();
                                },
                                throwable -> {
                                    // Errors show the empty list state and go to the network error
                                    // processor.
                                    getView().showEmptyBlacklist();
                                    RxUtils.NetErrorProcessor.call(throwable);
                                }
                        )
        );
    }
}
