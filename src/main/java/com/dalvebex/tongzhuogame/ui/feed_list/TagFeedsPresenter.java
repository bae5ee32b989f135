/*
 * Loads one tag's feeds in pages of 20 ids. getTagFeeds fetches the tag info plus the full list of
 * feed ids and resets paging; refreshRecommend then fetches the feeds for the current slice of
 * ids, shows them and moves to the next page. The two share feedIds, pageCount and currentPage, so
 * refreshRecommend depends on getTagFeeds having run first.
 */
package com.dalvebex.tongzhuogame.ui.feed_list;

import android.content.Context;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.count_limit.CountLimitApi;
import com.dalvebex.model.feed.FeedApi;
import com.dalvebex.model.feed.SomeoneFeeds;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.feed_list.contract.SuperFeedsListView;

import app.chat.call.ImConversationApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

@PerActivity
public class TagFeedsPresenter extends FollowingFeedAdapter {

  private static final int PAGE_SIZE = 20;

  /**
   * Stays 0 until getTagFeeds runs, so an earlier refreshRecommend finds currentPage 1 > 0 and
   * reports the end without a request.
   */
  private int pageCount;
  private int currentPage = 1;
  private final List<String> feedIds = new ArrayList<>();

  @Inject
  TagFeedsPresenter(EventBus eventBus,
                    UserRepo userRepo,
                    ImConversationApi messageManager,
                    CountLimitApi countLimitApi,
                    FollowRepo followRepo,
                    FeedApi feedApi,
                    Context context,
                    OkHttpClient okHttpClient) {
    super(eventBus, userRepo, messageManager, countLimitApi, followRepo, feedApi, context, okHttpClient);
  }

  @Override
  public void getTagFeeds(long tagId) {
    addSubscription(feedApi.getTagFeeds(tagId)
        .compose(RxUtils.rxSchedulerHelper())
        .filter(tagFeedResult -> isViewAttached())
        .subscribe(tagFeedResult -> {
          if (tagFeedResult.tag_info() != null) {
            getView().showTag(tagFeedResult.tag_info());
          }
          feedIds.clear();
          feedIds.addAll(tagFeedResult.feed_unique_ids());
          currentPage = 1;
          if (feedIds.size() > 0) {
            // Ceiling division: 45 ids give 45 / 20 = 2 remainder 5, so 3 pages; 40 ids give
            // exactly 2.
            pageCount = feedIds.size() % PAGE_SIZE == 0 ? feedIds.size() / PAGE_SIZE : feedIds.size() / PAGE_SIZE + 1;
            refreshRecommend();
          } else {
            // No ids: an empty list is shown with flags true, false and no feeds are requested.
            SuperFeedsListView view = getView();
            view.showFeedList(Collections.emptyList(), true, false);
          }
        }, e -> {
          int errorCode = RetrofitUtils.getErrorCode(e);
          // Error code 31101 shows the load-end state; any other error shows no-more and is
          // reported.
          if (errorCode == 31101) {
            getView().showLoadEnd();
          } else {
            getView().showNoMore();
            RxUtils.NetErrorProcessor.call(e);
          }
        }));
  }

  @Override
  public void refreshRecommend() {
    // Past the last page an empty list is shown with flags false, true and nothing is fetched.
    if (currentPage > pageCount) {
      getView().showFeedList(Collections.emptyList(), false, true);
      return;
    }

    List<String> ids;
    if (currentPage == pageCount) {
      // The last page runs to the end of the list: with 45 ids, page 3 is subList(40, 45), while
      // page 2 is subList(20, 40).
      ids = feedIds.subList((currentPage - 1) * PAGE_SIZE, feedIds.size());
    } else {
      ids = feedIds.subList((currentPage - 1) * PAGE_SIZE, currentPage * PAGE_SIZE);
    }
    // This local array shadows the feedIds field; it is sized to the slice so toArray fills it.
    String[] feedIds = new String[ids.size()];
    Observable<SomeoneFeeds> feedObservable;
    if (AppLike.isLogin()) {
      feedObservable = feedApi.multipleFeedInfo(ids.toArray(feedIds));
    } else {
      feedObservable = feedApi.multipleFeedInfoBasic(ids.toArray(feedIds));
    }
    addSubscription(feedObservable
        .map(buildFeedPage())
        .compose(RxUtils.rxSchedulerHelper())
        .filter(it -> isViewAttached())
        .subscribe(pair -> {
          // The first page's third flag is true only when there is a single page.
          if (currentPage == 1) {
            getView().showFeedList(pair.second, true, (currentPage == pageCount));
          } else if (currentPage <= pageCount) {
            getView().showFeedList(pair.second, false, false);
          }
          // Advanced only on success, so after an error the next call asks for the same page
          // again.
          currentPage++;
        }, e -> {
          getView().showNoMore();
          RxUtils.NetErrorProcessor.call(e);
        }));
  }
}
