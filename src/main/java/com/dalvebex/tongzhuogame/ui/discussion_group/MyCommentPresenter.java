/*
 * Loads the current user's comments from the discussion API one page at a time and hands them to
 * the attached list view. refreshComments resets the shared currentPage cursor to 1 and replaces
 * the list. loadMoreComments requests whatever page the cursor holds and appends to the list. Both
 * run through RxUtils.rxSchedulerHelper, drop responses that arrive with no view attached, and
 * move the cursor to the response's next() value. Because currentPage starts at 1, a load-more
 * before any refresh also requests page 1.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.discussion_group.DiscussionGroupApi;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group.mvp.DiscussionGroupListView;
import com.dalvebex.tongzhuogame.ui.discussion_group.mvp.PostPresenter;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MyCommentPresenter extends BasePresenter<DiscussionGroupListView> implements PostPresenter{

    private final EventBus    eventBus;
    private final Context     context;
    private final DiscussionGroupApi discussionApi;

    /**
     * Page size sent with every request, on both the refresh and the load-more path.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Cursor shared by both loads; only a successful response moves it, and it takes whatever
     * next() the server returns.
     */
    private int               currentPage = 1;

    @Inject
    MyCommentPresenter(EventBus eventBus, Context context, DiscussionGroupApi discussionApi) {
        this.eventBus = eventBus;
        this.context = context;
        this.discussionApi = discussionApi;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void refreshComments() {
        // Resetting before the request means a refresh always starts from the first page, whatever
        // earlier load-mores advanced the cursor to.
        currentPage = 1;
        addSubscription(discussionApi.getMyComment(currentPage,PAGE_SIZE)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(pagePosts -> isViewAttached())
                .subscribe(pagePosts -> {
                    // The "no more pages" flag uses the cursor before it advances, so it compares
                    // the page just requested with total_page: with total_page 3, a response to
                    // page 3 passes true.
                    getView().showDiscussions(pagePosts.data(), currentPage >= pagePosts.total_page());
                    currentPage = pagePosts.next();
                }, throwable -> {
                    getView().showLoadError();
                    RxUtils.NetErrorProcessor.call(throwable);
                }));
    }

    @Override
    public void loadMoreComments() {
        addSubscription(discussionApi.getMyComment(currentPage,PAGE_SIZE)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(pagePosts -> isViewAttached())
                .subscribe(pagePosts -> {
                    // Same end-of-list test as refresh, but rows are appended rather than
                    // replacing the list.
                    getView().appendDiscussions(pagePosts.data(), currentPage >= pagePosts.total_page());
                    currentPage = pagePosts.next();
                }, throwable -> {
                    getView().showLoadError();
                    RxUtils.NetErrorProcessor.call(throwable);
                }));
    }
}
