/*
 * Presenter that pages through a server-chosen list of feed ids, reusing the feed handling of
 * FollowingFeedAdapter. getSuperFeeds stores the id list, resets paging and loads the first page
 * through refreshRecommend. Each later refreshRecommend call fetches the next twenty feeds and
 * builds them with buildFeedPage. Both requests end in showNoMore plus network error handling on
 * failure, and results are dropped if the view has detached.
 */
package com.dalvebex.tongzhuogame.ui.feed_list;

import android.content.Context;

import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.count_limit.CountLimitApi;
import com.dalvebex.model.feed.FeedApi;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.UserRepo;

import app.chat.call.ImConversationApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

public class SuperFeedsListPresenter extends FollowingFeedAdapter {

    private static final int PAGE_SIZE = 20;

    private int currentPage = 1;
    private int pageCount;
    /**
     * Ids from the latest getSuperFeeds call; pages are subList views over it.
     */
    private final List<String> superFeedIds = new ArrayList<>();

    @Inject
    SuperFeedsListPresenter(EventBus eventBus, UserRepo userRepo, ImConversationApi messageHelper,
                            CountLimitApi countLimitApi, FollowRepo followRepo, FeedApi feedApi,
                            Context context, OkHttpClient okHttpClient) {
        super(eventBus, userRepo, messageHelper, countLimitApi, followRepo, feedApi, context, okHttpClient);
    }

    @Override
    public void getSuperFeeds(int limit) {
        addSubscription(feedApi.getSuperFeeds(limit)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(feedIds -> isViewAttached())
                .subscribe(feedIds -> {
                    superFeedIds.clear();
                    superFeedIds.addAll(feedIds);
                    currentPage = 1;
                    // An empty result shows an empty list with the second flag set, the same flag
                    // used for the first page.
                    if (superFeedIds.size() > 0) {
                        // Ceiling division: 41 ids gives 41 % 20 = 1, so 2 + 1 = 3 pages.
                        pageCount = (superFeedIds.size() % PAGE_SIZE == 0) ?
                                (superFeedIds.size() / PAGE_SIZE) :
                                (superFeedIds.size() / PAGE_SIZE + 1);
                        refreshRecommend();
                    } else {
                        getView().showFeedList(Collections.emptyList(), true, false);
                    }

                }, throwable -> {
                    getView().showNoMore();
                    RxUtils.NetErrorProcessor.call(throwable);
                }));
    }

    @Override
    public void refreshRecommend() {
        // After the last page, currentPage is pageCount + 1, so the view gets an empty list with
        // the third flag true and no request is made.
        if (currentPage > pageCount) {
            getView().showFeedList(Collections.emptyList(), false, true);
            return;
        }
        // The last page takes the remainder: with 41 ids, page 3 is subList(40, 41).
        List<String> tempFeedIds = (currentPage == pageCount) ?
                superFeedIds.subList((currentPage - 1) * PAGE_SIZE, (superFeedIds.size()))
                : superFeedIds.subList((currentPage - 1) * PAGE_SIZE, (currentPage * PAGE_SIZE));

        addSubscription(feedApi.multipleFeedInfo(tempFeedIds.toArray(new String[tempFeedIds.size()]))
                .map(buildFeedPage())
                .compose(RxUtils.rxSchedulerHelper())
                .filter(commonData -> isViewAttached())
                .subscribe(commonData -> {
                    // Page one passes true as the second flag, and true as the third only when it
                    // is also the last page; later pages pass false for both.
                    if (currentPage == 1) {
                        getView().showFeedList((List) commonData.second, true, (currentPage == pageCount));
                    } else if (currentPage <= pageCount) {
                        getView().showFeedList((List) commonData.second, false, false);
                    }
                    // Advanced only after a page reaches the attached view, so the next call
                    // fetches the following slice.
                    currentPage++;
                }, throwable -> {
                    getView().showNoMore();
                    RxUtils.NetErrorProcessor.call(throwable);
                }));
    }
}
