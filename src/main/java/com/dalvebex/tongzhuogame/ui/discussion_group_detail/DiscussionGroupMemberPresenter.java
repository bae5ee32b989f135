/*
 * Loads a discussion group's member list page by page for a MemberView. loadMembers resets page to
 * 1 and shows the first page along with the total member count. loadMoreMembers requests the page
 * named by the previous response's next() and hands it to showMoreMembers. Both register their
 * Subscription with the base presenter and skip results once the view has detached.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.discussion_group.DiscussionGroupApi;
import com.dalvebex.model.discussion_group.PageMembers;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract.MemberPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract.MemberView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

@PerActivity
public class DiscussionGroupMemberPresenter extends BasePresenter<MemberView>
        implements MemberPresenter {

    private static final int PAGE_SIZE = 20;

    private final EventBus eventBus;
    private final DiscussionGroupApi discussionGroupApi;

    /**
     * Next page to request. It starts at 1, so a load-more before any load still asks for the
     * first page.
     */
    private int page = 1;

    @Inject
    DiscussionGroupMemberPresenter(EventBus eventBus, DiscussionGroupApi discussionGroupApi) {
        this.eventBus = eventBus;
        this.discussionGroupApi = discussionGroupApi;
    }


    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void loadMembers(long discussionGroupId) {
        page = 1;
        Subscription s = discussionGroupApi.getDiscussionGroupMembers(discussionGroupId, page, PAGE_SIZE)
                .compose(RxUtils.<PageMembers>rxSchedulerHelper())
                .filter(pageMembers -> isViewAttached())
                .subscribe(
                        pageMembers -> {
                            // The flag is true once the requested page reaches total_page, for
                            // example page 2 of 2. page then takes the server's next() value for
                            // the following load-more.
                            getView().showMemberPage(pageMembers.data(), page >= pageMembers.total_page(), pageMembers.total_number());
                            page = pageMembers.next();
                        },
                        throwable -> {
                            getView().showEmptyMembers();
                            RxUtils.NetErrorProcessor.call(throwable);
                        }
                );

        addSubscription(s);
    }

    @Override
    public void loadMoreMembers(long discussionGroupId) {
        // page is not reset here and does not change on failure, so a retry asks for the same
        // page.
        Subscription s = discussionGroupApi.getDiscussionGroupMembers(discussionGroupId, page, PAGE_SIZE)
                .compose(RxUtils.<PageMembers>rxSchedulerHelper())
                .filter(pageMembers -> isViewAttached())
                .subscribe(
                        pageMembers -> {
                            getView().showMoreMembers(pageMembers.data(), page >= pageMembers.total_page());
                            page = pageMembers.next();
                        },
                        throwable -> {
                            getView().showEmptyMembers();
                            RxUtils.NetErrorProcessor.call(throwable);
                        }
                );

        addSubscription(s);
    }
}
