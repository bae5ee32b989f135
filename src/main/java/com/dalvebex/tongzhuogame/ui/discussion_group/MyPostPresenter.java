/*
 * Loads the current user's posts page by page from the discussion-group API and hands them to a
 * list view. refreshPosts resets the page cursor to 1 and replaces the shown list, while
 * loadMorePosts appends the page that the cursor points at. Both methods share currentPage, so a
 * load-more is only correct after an earlier response has moved the cursor forward. Responses that
 * arrive while no view is attached are dropped by the filter. Errors show a load error and are
 * passed to the shared net error processor.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.discussion_group.DiscussionGroupApi;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group.mvp.DiscussionGroupListView;
import com.dalvebex.tongzhuogame.ui.discussion_group.mvp.RecordPresenter;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MyPostPresenter extends BasePresenter<DiscussionGroupListView> implements RecordPresenter {

    /**
     * One-based page number for the next request. After each successful response it takes the
     * value of next() from that response.
     */
    private int currentPage = 1;
    private final static int PAGE_SIZE = 20;

    private final EventBus eventBus;
    private final Context context;
    private final DiscussionGroupApi api;


    @Inject
    MyPostPresenter(EventBus eventBus, Context context, DiscussionGroupApi api) {
        this.eventBus = eventBus;
        this.context = context;
        this.api = api;
    }


    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }


    @Override
    public void loadMorePosts() {
        addSubscription(api.getMyPost(currentPage, PAGE_SIZE)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(subscribeOnNext -> isViewAttached())
                .subscribe(myPostPage -> {
                    // The end-of-list flag compares the page just requested with total_page before
                    // the cursor advances. For example, requesting page 3 of 3 gives true.
                    getView().appendDiscussions(myPostPage.data(), currentPage >= myPostPage.total_page());
                    currentPage = myPostPage.next();
                }, throwable -> {
                    getView().showLoadError();
                    RxUtils.NetErrorProcessor.call(throwable);
                }));
    }

    @Override
    public void refreshPosts() {
        // The reset happens before the request is built, so a refresh always asks for page 1
        // whatever earlier loads left behind.
        currentPage = 1;
        addSubscription(api.getMyPost(currentPage, PAGE_SIZE)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(subscribeOnNext -> isViewAttached())
                .subscribe(myPostPage -> {
                    getView().showDiscussions(myPostPage.data(), currentPage >= myPostPage.total_page());
                    currentPage = myPostPage.next();
                }, throwable -> {
                    getView().showLoadError();
                    RxUtils.NetErrorProcessor.call(throwable);
                }));
    }
}
