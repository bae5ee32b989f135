/*
 * Per-activity presenter behind the feed-list screens: its methods call the feed, user, follow,
 * count-limit and IM conversation APIs, reshape the answers and hand them to an attached
 * SuperFeedsListView. Each subscription it makes is registered with addSubscription, and most pass
 * through RxUtils.rxSchedulerHelper and a filter on isViewAttached, so a result is dropped when no
 * view is attached. buildFeedPage is the shared mapping step that filters a page by feed type and
 * records its raw size and last id for paging. Several host methods have empty bodies here, and
 * TagFeedsPresenter overrides two of them.
 */
package com.dalvebex.tongzhuogame.ui.feed_list;

import android.content.Context;
import android.media.AudioManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Pair;

import com.github.piasy.rxandroidaudio.PlayConfig;
import com.github.piasy.rxandroidaudio.RxAudioPlayer;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.resource.FileDownloader;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.BooleanResult;
import com.dalvebex.model.count_limit.CountLimitApi;
import com.dalvebex.model.feed.FeedApi;
import com.dalvebex.model.feed.FeedInfo;
import com.dalvebex.model.feed.SomeoneFeeds;
import com.dalvebex.model.feed_notice.FeedNoticeInfo;
import com.dalvebex.model.game_live.types.RoomSummary;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.FeedBusinessUser;
import com.dalvebex.model.user_info.types.Friend;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.feed_list.contract.FeedAdapterHost;
import com.dalvebex.tongzhuogame.ui.feed_list.contract.SuperFeedsListView;
import com.dalvebex.tongzhuogame.ui.relationship.model.FollowChangeEvent;
import com.dalvebex.tongzhuogame.utils.ExecutorHolder;
import com.dalvebex.tongzhuogame.utils.ad.AdUtils;

import app.chat.call.ImConversationApi;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.functions.Func1;

import rx.schedulers.Schedulers;

@PerActivity
public class FollowingFeedAdapter extends BasePresenter<SuperFeedsListView> implements FeedAdapterHost {

  /**
   * These six fields are package-private, which lets TagFeedsPresenter in the same package call
   * feedApi directly.
   */
  final EventBus eventBus;
  final UserRepo userRepo;
  final ImConversationApi messageManager;
  final CountLimitApi countLimitApi;
  final FollowRepo followRepo;
  final FeedApi feedApi;
  private final Context context;
  private final OkHttpClient httpClient;
  /**
   * Taken from ExecutorHolder rather than injected; audio play and stop are both scheduled on it.
   */
  private final Executor executor;

  @Inject
  FollowingFeedAdapter(EventBus eventBus,
                       UserRepo userRepo,
                       ImConversationApi messageManager,
                       CountLimitApi countLimitApi,
                       FollowRepo followRepo,
                       FeedApi feedApi,
                       Context context,
                       OkHttpClient okHttpClient) {
    this.eventBus = eventBus;
    this.userRepo = userRepo;
    this.messageManager = messageManager;
    this.countLimitApi = countLimitApi;
    this.followRepo = followRepo;
    this.feedApi = feedApi;
    this.context = context;
    this.httpClient = okHttpClient;
    this.executor = ExecutorHolder.getExecutor();
  }

  @Override
  @NonNull
  protected EventBus getEventBus() {
    return eventBus;
  }

  @Override
  public void refreshFeeds() {
  }

  @Override
  public void getFeeds(long userId, String uniqId) {
    // uniqId is the paging cursor: subscribeFeeds shows a fresh page when it is empty and appends
    // otherwise.
    subscribeFeeds(feedApi.getFeeds(userId, uniqId), uniqId);
  }

  @Override
  public void getFollowingFeeds(long userId, String uniqId) {
    subscribeFeeds(feedApi.getFollowingFeeds(userId, uniqId), uniqId);
  }

  @Override
  public void getFollowingRecommendFeeds() {
    // Recommended following feeds go through buildFeedPage but its paging info is ignored; only
    // the kept list reaches the view.
    addSubscription(feedApi.getFollowingRecommendFeeds()
        .map(buildFeedPage())
        .compose(RxUtils.rxSchedulerHelper())
        .filter(it -> isViewAttached())
        .subscribe(pair -> {
          // The empty check keeps set(0) from throwing; only the first kept feed is passed through
          // FeedInfo.updateRecommend and replaced in place in the list.
          if (!pair.second.isEmpty()) {
            pair.second.set(0, FeedInfo.updateRecommend(pair.second.get(0)));
          }
          getView().showFeeds(pair.second);
        }, e -> {
          // On failure the view gets showRefreshing before the error is reported.
          getView().showRefreshing();
          RxUtils.NetErrorProcessor.call(e);
        }));
  }

  @Override
  public void loadFeedById(long uid) {
    // An existing conversation with uid means setFollowing(false) right away; no conversation, or
    // a failed lookup, leaves the decision to the greet quota in loadGreetLeftCount.
    addSubscription(messageManager.getConversation(String.valueOf(uid))
        .compose(RxUtils.rxSchedulerHelper())
        .filter(it -> isViewAttached())
        .subscribe(conversation -> {
          if (conversation != null) {
            getView().setFollowing(false);
          } else {
            loadGreetLeftCount();
          }
        }, e -> loadGreetLeftCount()));
  }

  @Override
  public void loadRecommendUsers() {
    // Boxed Floats: with no latest location both stay null and are passed to getFeedRecommends as
    // null.
    Float lat = null;
    Float lon = null;
    if (AppLike.selfInfo().latest_location() != null) {
      lat = AppLike.selfInfo().latest_location().lat();
      lon = AppLike.selfInfo().latest_location().lon();
    }
    addSubscription(feedApi.getFeedRecommends(lat, lon)
        .map(feedBusinessUserList -> {
          List<FeedBusinessUser> recommendUserList = new ArrayList<>();
          // A null or empty answer yields an empty list, so the view still gets
          // showRecommendUsers.
          if (feedBusinessUserList != null && !feedBusinessUserList.isEmpty()) {
            for (FeedBusinessUser recommendUser : feedBusinessUserList) {
              // Blocks the thread running this map once per user until the display name arrives;
              // if usernameOrRemark completes empty, first() throws and the whole list goes to the
              // ignoring error handler.
              String name = userRepo.usernameOrRemark(recommendUser.uid()).toBlocking().first();
              recommendUserList.add(FeedBusinessUser.updateName(recommendUser, name));
            }
          }
          return recommendUserList;
        })
        .compose(RxUtils.rxSchedulerHelper())
        .filter(it -> isViewAttached())
        .subscribe(recommendUserList -> {
          getView().showRecommendUsers(recommendUserList);
        }, RxUtils.IgnoreErrorProcessor));
  }

  @Override
  public void getSuperFeeds(int offset) {
  }

  @Override
  public void getTagFeeds(long offset) {

  }

  @Override
  public void loadFollowingUser(long uid) {
    // Errors are ignored, so a failed refresh leaves the shown user as it was.
    addSubscription(userRepo.refreshUserInfo(uid)
        .compose(RxUtils.rxSchedulerHelper())
        .filter(it -> isViewAttached())
        .subscribe(userInfoModel -> {
          getView().showUser(userInfoModel);
        }, RxUtils.IgnoreErrorProcessor));
  }

  @Override
  public void followUser(FeedInfo feedInfo, boolean isStar, long feedUid, String at) {
    // Tracks feed_like or feed_unlike, then calls starFeed or unStarFeed on the feed's uniq_id.
    AppLike.getTrackManager().trackEvent(isStar ? "feed_like" : "feed_unlike",
        StatisticJsonBuilder.idOptionalReferJson(feedInfo.uniq_id(), at));
    Observable<BooleanResult> observable;
    if (isStar) {
      observable = feedApi.starFeed(feedInfo.uniq_id());
    } else {
      observable = feedApi.unStarFeed(feedInfo.uniq_id());
    }

    // No isViewAttached filter here because the subscriber never touches the view.
    addSubscription(observable
        .compose(RxUtils.rxSchedulerHelper())
        .subscribe(booleanResult -> {
          // A notice goes to the feed owner only for a star, and never when the owner is the
          // current user.
          if (!AppLike.isMyself(feedUid) && isStar) {
            String imgUrl;
            // Voice feeds and feeds with no pictures send an empty image URL; otherwise the first
            // picture is used.
            if ("voice".equals(feedInfo.type()) || feedInfo.pic_urls().size() <= 0) {
              imgUrl = "";
            } else {
              imgUrl = feedInfo.pic_urls().get(0);
            }

            FeedNoticeInfo feedNoticeInfo = FeedNoticeInfo.create(
                feedInfo.uniq_id(), AppLike.selfUid(), AppLike.selfName(), AppLike.selfAvatar(),
                imgUrl, "star", "", 0L, feedInfo.type(),
                feedInfo.song_card() != null ? feedInfo.song_card().content() : null, "",
                feedInfo.super_voice_url(), feedInfo.super_voice_second());

            messageManager.sendFeedNotice(String.valueOf(feedUid), feedNoticeInfo);
          }
        }, RxUtils.IgnoreErrorProcessor));
  }

  @Override
  public void searchFeeds(final String resUrl) {
    // Plays the voice clip at resUrl from its local AAC path: concat subscribes to the download
    // only when the cached source completes empty, and first() takes a single File; if neither
    // source emits, first() errors into NetErrorProcessor.
    final String path = StoragePaths.voiceAacPath(context, resUrl);
    // use the cached file if it exists, otherwise download it first
    addSubscription(Observable.concat(
        Observable.fromCallable((Callable<File>) () -> new File(path)).filter(File::exists),
        Observable.just(resUrl).flatMap(FileDownloader.downloadFunc(httpClient, path))
    ).first()
        .subscribeOn(Schedulers.io())
        .subscribe(this::playVoice, RxUtils.NetErrorProcessor));
  }

  @Override
  public void likeFeed(FeedInfo feedInfo) {
    // Tracks feed_delete and deletes the feed by uniq_id; only a successful result calls
    // onFeedLiked with the same FeedInfo.
    AppLike.getTrackManager().trackEvent("feed_delete", StatisticJsonBuilder.idJson(feedInfo.uniq_id()));
    addSubscription(feedApi.deleteFeed(feedInfo.uniq_id())
        .compose(RxUtils.rxSchedulerHelper())
        .filter(it -> isViewAttached())
        .subscribe(result -> {
          if (result.isSuccess()) {
            getView().onFeedLiked(feedInfo);
          }
        }, e -> {
          // Every error is handed to IgnoreErrorProcessor first; the view hides loading only for
          // error code 22710.
          RxUtils.IgnoreErrorProcessor.call(e);
          if (RetrofitUtils.getErrorCode(e) == 22710) {
            getView().hideLoading();
          }
        }));
  }

  @Override
  public void createRoomFeed(String channelName, ArrayList<RoomSummary> roomSummaryList) {

  }

  @Override
  public void getRecommendRooms() {

  }

  @Override
  public void release() {
    // defer delays stopPlay until subscription so it runs on the executor; with just() alone it
    // would run at once on the calling thread. The view gets onError once the stop result returns
    // on the main thread.
    addSubscription(Observable.defer((Func0<Observable<Boolean>>) () ->
        Observable.just(RxAudioPlayer.getInstance().stopPlay())).subscribeOn(Schedulers.from(executor))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(aBoolean -> {
          if (isViewAttached()) {
            getView().onError();
          }
        }, RxUtils.IgnoreErrorProcessor));
  }

  @Override
  public void loadUserFeeds(long uid, String uniqId) {
  }

  @Override
  public void refreshRecommend() {
  }

  /**
   * Returns a mapper from SomeoneFeeds to a pair of (raw count, last raw uniq_id) and the kept
   * feeds.
   */
  Func1<SomeoneFeeds, Pair<Pair<Integer, String>, List<FeedInfo>>> buildFeedPage() {
    return someoneFeeds -> {
      List<FeedInfo> feeds = someoneFeeds.feeds();
      List<FeedInfo> fixFeeds = new ArrayList<>();
      if (feeds != null && !feeds.isEmpty()) {
        for (FeedInfo feed : feeds) {
          // normal, voice and post feeds are kept, renamed via usernameOrRemark when logged in;
          // official feeds are kept as is; ad feeds are kept only if AdUtils.isAdShown is false;
          // any other type is dropped.
          if (TextUtils.equals(feed.type(), "normal")
              || TextUtils.equals(feed.type(), "voice")
              || TextUtils.equals(feed.type(), "post")) {
            if (AppLike.isLogin()) {
              String name = userRepo.usernameOrRemark(feed.uid()).toBlocking().first();
              fixFeeds.add(FeedInfo.updateName(feed, name));
            } else {
              fixFeeds.add(feed);
            }
          } else if (TextUtils.equals(feed.type(), "official")) {
            fixFeeds.add(feed);
          } else if (TextUtils.equals(feed.type(), "ad") && !AdUtils.isAdShown(feed.uniq_id())) {
            fixFeeds.add(feed);
          }
        }
      }
      // Count and cursor come from the unfiltered list, so paging moves past dropped items: 20
      // feeds, of which 17 are normal and 3 have an unknown type, give first = (20, id of the
      // 20th) and second with 17 feeds. An empty page gives a null cursor.
      return Pair.create(Pair.create(feeds.size(), feeds.isEmpty() ? null : feeds.get(feeds.size() - 1).uniq_id()),
          fixFeeds);
    };
  }

  @Override
  public void publishFeed(long userId, String at, String groupId, int position) {
    AppLike.getTrackManager().trackEvent("follow", StatisticJsonBuilder.optionalUidReferJson(userId, at));
    addSubscription(followRepo.addFollowing(userId, at)
        .compose(RxUtils.rxSchedulerHelper())
        .filter(booleanResult -> isViewAttached())
        .subscribe(result -> {
          // Only a successful follow sends the greeting and checks for mutual friendship;
          // showTagCount and the FollowChangeEvent post happen whatever the result.
          if (result.isSuccess()) {
            messageManager.sendFollowGreeting(String.valueOf(userId), groupId, at);
            refreshFollowState(userId);
          }
          getView().showTagCount(position);
          eventBus.post(new FollowChangeEvent(userId));
        }, e -> {
          getView().onRefreshComplete();
          RxUtils.NetErrorProcessor.call(e);
        }));
  }

  /**
   * Shared by getFeeds and getFollowingFeeds; on error the view gets showNoMore before the error
   * is reported.
   */
  private void subscribeFeeds(Observable<SomeoneFeeds> feedsObservable, String uniqId) {
    addSubscription(feedsObservable.map(buildFeedPage())
        .compose(RxUtils.rxSchedulerHelper())
        .filter(it -> isViewAttached())
        .subscribe(pair -> {
          // An empty or null uniqId (the first page) calls showFeedPage. Any other uniqId calls appendFeedPage.
          if (TextUtils.isEmpty(uniqId)) {
            getView().showFeedPage(pair.first, pair.second);
          } else {
            getView().appendFeedPage(pair.first, pair.second);
          }
        }, e -> {
          getView().showNoMore();
          RxUtils.NetErrorProcessor.call(e);
        }));
  }

  /**
   * we get greet left count from server to determine whether
   * current user can send private greet message.
   */
  private void loadGreetLeftCount() {
    addSubscription(countLimitApi.getGreetLeftCount()
        .compose(RxUtils.rxSchedulerHelper())
        .filter(it -> isViewAttached())
        .subscribe(limitResult -> {
          // Any positive remaining count means setFollowing(true); zero or below means
          // showLoading. Errors are ignored and the view is left unchanged.
          if (limitResult.left_count() > 0) {
            getView().setFollowing(true);
          } else {
            getView().showLoading();
          }
        }, RxUtils.IgnoreErrorProcessor));
  }

  private void refreshFollowState(long userId) {
    // Sends a friendship-start message only when the refreshed user is a Friend or follows back;
    // other users pass nothing downstream.
    addSubscription(userRepo.refreshUserInfo(userId)
        .compose(RxUtils.rxSchedulerHelper())
        .filter(userInfoModel -> userInfoModel instanceof Friend || userInfoModel.is_follower())
        .subscribe(userInfoModel -> {
          messageManager.sendFriendshipStart(String.valueOf(userId));
        }, RxUtils.IgnoreErrorProcessor));
  }

  private void playVoice(final File file) {
    // Plays on the music stream on the executor; both a finished play and an error end in onError
    // on an attached view, and errors are then ignored.
    addSubscription(RxAudioPlayer.getInstance().play(PlayConfig.file(file).streamType(AudioManager.STREAM_MUSIC).build())
        .subscribeOn(Schedulers.from(executor))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(aBoolean -> {
          if (isViewAttached()) {
            getView().onError();
          }
        }, throwable -> {
          if (isViewAttached()) {
            getView().onError();
          }
          RxUtils.IgnoreErrorProcessor.call(throwable);
        }));
  }
}
