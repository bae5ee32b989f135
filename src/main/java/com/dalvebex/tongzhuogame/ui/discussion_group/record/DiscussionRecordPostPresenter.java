/*
 * Presenter that pages through the current user's posts and comments from DiscussionGroupApi and
 * pushes each page to the attached view. Posts and comments each keep their own page cursor. A
 * refresh resets the cursor to 1 and replaces the list, while a load-more requests the current
 * cursor and appends to it. Every request is registered with addSubscription, and a result is
 * dropped if the view has detached by the time it arrives.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group.record;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.discussion_group.DiscussionGroupApi;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group.mvp.DiscussionGroupListPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group.mvp.DiscussionGroupListView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class DiscussionRecordPostPresenter extends BasePresenter<DiscussionGroupListView> implements DiscussionGroupListPresenter {

    private final EventBus eventBus;
    private final Context context;
    private final DiscussionGroupApi api;

    /**
     * Sent as the page size with every request to the API, for both posts and comments.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Holds the next page to request. It advances only inside the success callback, so a call made
     * before the previous response arrives asks for the same page again.
     */
    private int postPage = 1;
    private int commentPage = 1;

    @Inject
    DiscussionRecordPostPresenter(EventBus eventBus, Context context, DiscussionGroupApi api) {
        this.eventBus = eventBus;
        this.context = context;
        this.api = api;
    }

    @Override
    public void loadMorePosts() {
        // Does not reset postPage, so it continues from whatever page the last successful post
        // response reported.
        addSubscription(api.getMyPost(postPage, PAGE_SIZE)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(posts -> isViewAttached())
                .subscribe(posts -> {
                            // The end-of-list flag compares the page just requested with
                            // total_page before the cursor moves. For example, requesting page 3
                            // of 3 gives 3 >= 3, which is true, so the view is told there is
                            // nothing more.
                            getView().appendDiscussions(posts.data(), postPage >= posts.total_page());
                            postPage = posts.next();
                        }
                        , e -> {
                            getView().showLoadError();
                            RxUtils.NetErrorProcessor.call(e);
                        }));
    }

    @Override
    public void refreshComments() {
        // Starts comments over from page 1 before the request, so the first page is fetched even
        // after earlier load-mores.
        commentPage = 1;
        addSubscription(api.getMyComment(commentPage, PAGE_SIZE)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(posts -> isViewAttached())
                .subscribe(posts -> {
                            // Replaces the shown list instead of appending, then stores the page
                            // the response reports as next.
                            getView().showDiscussions(posts.data(), commentPage >= posts.total_page());
                            commentPage = posts.next();
                        }
                        , e -> {
                            getView().showLoadError();
                            RxUtils.NetErrorProcessor.call(e);
                        }));
    }

    @Override
    public void loadMoreComments() {
        addSubscription(api.getMyComment(commentPage, PAGE_SIZE)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(posts -> isViewAttached())
                .subscribe(posts -> {
                            // Appends comment results using the same cursor logic as posts, but on
                            // commentPage.
                            getView().appendDiscussions(posts.data(), commentPage >= posts.total_page());
                            commentPage = posts.next();
                        }
                        , e -> {
                            getView().showLoadError();
                            RxUtils.NetErrorProcessor.call(e);
                        }));
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void refreshPosts() {
        // Resets the post cursor to 1, so a refresh after load-mores starts again from the first
        // page.
        postPage = 1;
        addSubscription(api.getMyPost(postPage, PAGE_SIZE)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(posts -> isViewAttached())
                .subscribe(posts -> {
                            getView().showDiscussions(posts.data(), postPage >= posts.total_page());
                            postPage = posts.next();
                        }
                        , e -> {
                            getView().showLoadError();
                            RxUtils.NetErrorProcessor.call(e);
                        }));
    }
}
