/*
 * Presenter for the recommended feed list. It also loads feed tags, recommended rooms, a single
 * room's info and featured feeds, each as an Rx subscription registered through addSubscription
 * whose results reach the view. Recommended feeds are paged on the client. loadUserFeeds fetches
 * the whole id list once, stores it in feedIds and resets currentPage and totalPages, then calls
 * refreshRecommend. refreshRecommend slices out the ids of currentPage, fetches those feeds, hands
 * them to the view and moves to the next page. Later calls to refreshRecommend read further pages
 * from the same stored list, so they rely on loadUserFeeds having run first.
 */
package com.dalvebex.tongzhuogame.ui.feed_list;

import android.content.Context;
import android.text.TextUtils;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.count_limit.CountLimitApi;
import com.dalvebex.model.feed.FeedApi;
import com.dalvebex.model.feed.FeedInfo;
import com.dalvebex.model.feed.RecommendRoomInfo;
import com.dalvebex.model.feed.RecommendRoomItem;
import com.dalvebex.model.feed.SomeoneFeeds;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.game_live.types.RoomItem;
import com.dalvebex.model.game_live.types.RoomSummary;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.DbLocation;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;

import app.chat.call.ImConversationApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

import rx.schedulers.Schedulers;

/**
 * 推荐动态分页加载的 presenter
 */

@PerActivity
public class FeedListPresenter2 extends FollowingFeedAdapter {
    // 每页条数
    private static final int PAGE_SIZE = 20;

    /**
     * 1-based index of the next page refreshRecommend requests; it moves forward only after a page
     * has loaded.
     */
    private int currentPage = 1;//默认从第一页开始
    /**
     * Stays 0 until loadUserFeeds gets a non-empty id list, so calling refreshRecommend earlier
     * takes its end-of-list branch at once.
     */
    private int totalPages;//总的页数
    //存储所有接口返回的 feed id  每一页直接从该集合取对应的数据
    private final List<String> feedIds;

    /**
     * Resolves game info by id for recommended rooms whose game is neither challenge kind.
     */
    final GameInfoRepo gameInfoRepo;

    /**
     * Supplies challenge info for the "Challenge" and "ChallengeSingle" game ids.
     */
    final ThirdPartyGameRepo thirdPartyGameRepo;

    /**
     * Loads a single room's info for createRoomFeed.
     */
    final ScreenLiveApi screenLiveApi;

    @Inject
    FeedListPresenter2(EventBus eventBus, UserRepo userRepo,
                       ImConversationApi preferences, CountLimitApi countLimitApi,
                       FollowRepo followRepo,
                       FeedApi feedApi, Context context, OkHttpClient sessionStore,
                       GameInfoRepo gameInfoRepo,
                       ThirdPartyGameRepo thirdPartyGameRepo, ScreenLiveApi screenLiveApi) {
        //将构造函数中的对象依次返回给 super ,
        super(eventBus, userRepo, preferences, countLimitApi, followRepo, feedApi, context, sessionStore);
        this.gameInfoRepo = gameInfoRepo;
        this.thirdPartyGameRepo = thirdPartyGameRepo;
        this.screenLiveApi = screenLiveApi;
        // Replaced as a whole by each loadUserFeeds response; refreshRecommend only reads slices
        // of it.
        feedIds = new ArrayList<>();
    }

    @Override
    public void refreshFeeds() {
        // Fetches the recommended tags on an io thread and shows them on the main thread; errors
        // go to IgnoreErrorProcessor, and the view then gets nothing.
        addSubscription(feedApi
                .getRecommendFeedTags()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(ignore -> isViewAttached())
                .subscribe(feedInfos -> {
                    getView().showTags(feedInfos);
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Loads the room's info and shows it together with roomSummaries, which are passed through
     * unchanged.
     */
    @Override
    public void createRoomFeed(String room_id, ArrayList<RoomSummary> roomSummaries) {
        //读取房间信息->(直播信息)
        addSubscription(screenLiveApi.getRoomInfo(room_id)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(ignore -> isViewAttached())
                .subscribe(roomInfo -> {
                    getView().showRoomFeeds(roomInfo, roomSummaries);
                }, throwable -> {
                    // Every error goes to IgnoreErrorProcessor; error code 22407 also shows a
                    // toast saying only the owner's friends may enter.
                    RxUtils.IgnoreErrorProcessor.call(throwable);
                    if (RetrofitUtils.getErrorCode(throwable) == 22407) {
                        ToastUtils.showToast("仅房主的好友可进入");
                    }
                }));

    }

    /**
     * Builds one room feed per recommendation group and asks the view to put it at that group's
     * position. A null or empty response, or one in which every group's data is empty, ends with
     * updateFeed(0, null) instead.
     */
    @Override
    public void getRecommendRooms() {
        addSubscription(feedApi
                .getRecommendRooms()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(ignore -> isViewAttached())
                .subscribe(recommendRoomInfos -> {
                    if (recommendRoomInfos != null && recommendRoomInfos.size() > 0) {
                        boolean recomendFeedEmpty = true;//标记是否推荐列表为空
                        for (int index = 0; index < recommendRoomInfos.size(); index++) {
                            RecommendRoomInfo recommendRoomInfo = recommendRoomInfos.get(index);
                            // A group with data counts as non-empty even if none of its rooms pass
                            // the status check below; it then yields a feed with an empty room
                            // list.
                            if (!recommendRoomInfo.data().isEmpty()) {
                                //不是0就证明有推荐房间
                                recomendFeedEmpty = false;
                                List<RoomInfo> roomInfos = recommendRoomInfo.data();
                                List<RoomItem> recomRoomItems = new ArrayList<>();
                                //推荐feed
                                for (int j = 0; j < roomInfos.size(); j++) {
                                    // Only rooms with status 1 become items; any other status is
                                    // skipped.
                                    if (roomInfos.get(j).status() == 1) {
                                        RoomInfo roomInfo = roomInfos.get(j);
                                        GameInfo gameInfo = null;
                                        // A game name on the room wins. The game id is used only
                                        // when the name is null, and with both null the item gets
                                        // null game info.
                                        if (roomInfo.latest_game_name() != null) {
                                            gameInfo = GameInfo.createGameInfo(roomInfo.latest_game_name(),
                                                    roomInfo.latest_game_icon_url(), roomInfo.latest_game_to_url_android());
                                        } else if (roomInfo.latest_game_id() != null) {
                                            //挑战类游戏特殊处理
                                            if (roomInfo.latest_game_id().equals("Challenge")) {
                                                // The two challenge ids read their info with
                                                // blocking calls inside the subscriber, as do the
                                                // repo lookup and remark lookup below.
                                                gameInfo = GameData.createFromChallenge(
                                                        thirdPartyGameRepo.getChallengeInfo(true).toBlocking().first())
                                                        .mapInfo();
                                            } else if (roomInfo.latest_game_id().equals("ChallengeSingle")) {
                                                gameInfo = GameData.createFromChallengeSingle(
                                                        thirdPartyGameRepo.getChallengeInfoSingle(true).toBlocking().first())
                                                        .mapInfo();
                                            } else {
                                                // Any other id is looked up in the repo under
                                                // im_gameroom. A failed lookup falls back to
                                                // GameInfo.fake(), so one bad game does not drop the
                                                // whole response.
                                                gameInfo = gameInfoRepo
                                                        .getGameInfoById("im_gameroom", roomInfo.latest_game_id())
                                                        .onErrorReturn(throwable -> GameInfo.fake())
                                                        .toBlocking().first();
                                            }
                                        }
                                        //当房间的标题为空时,标题处显示房主的备注
                                        String ownerRemark = TextUtils.isEmpty(roomInfo.title()) ?
                                                userRepo
                                                        .userRemark(roomInfo.uid())
                                                        .toBlocking()
                                                        .first() :
                                                null;
                                        // ownerRemark is null whenever the room has a title; the
                                        // blocking remark lookup runs only for rooms without one.
                                        RoomItem roomItem = RoomItem.create(gameInfo, false, false, ownerRemark, roomInfo);
                                        recomRoomItems.add(roomItem);
                                    }
                                }
                                FeedInfo feedInfo = FeedInfo.createFromRoomItem(RecommendRoomItem.create(recommendRoomInfo.source(), recomRoomItems));
                                // The group's own position tells the view where to put the feed.
                                getView().updateFeed(recommendRoomInfo.position(), feedInfo);
                            }
                        }
                        if (recomendFeedEmpty) {
                            //当推荐房间列表为空时,通知 view 做特殊处理
                            getView().updateFeed(0, null);
                        }
                    } else {
                        //当推荐房间列表为空时,通知 view 做特殊处理
                        getView().updateFeed(0, null);
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Fetches the ids of featured feeds for time_line, then their details in one multipleFeedInfo
     * call. An empty id list is turned into an error, so it ends in the error branch: the footer
     * is hidden and the error is passed to NetErrorProcessor.
     */
    @Override
    public void getSuperFeeds(int time_line) {
        addSubscription(feedApi
                .getSuperFeeds(time_line)
                .flatMap(feedIdsInside -> {
                    if (!feedIdsInside.isEmpty()) {
                        //List 转为 String 数组
                        return feedApi.multipleFeedInfo(feedIdsInside.toArray(new String[feedIdsInside.size()]));
                    } else {
                        return Observable.error(new Throwable("No super feed"));
                    }
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(ignore -> isViewAttached())
                .subscribe(feedListSuperModel -> {
                    // Feeds are appended only when the first one has a frame border; an empty
                    // list, or a first feed without one, only hides the footer.
                    if (feedListSuperModel.feeds().isEmpty()) {
                        getView().hideFooter();
                    } else if (feedListSuperModel.feeds().get(0).feed_frame_border() != null) {
                        getView().appendFeeds(feedListSuperModel.feeds());
                    } else {
                        getView().hideFooter();
                    }
                }, throwable -> {
                    getView().hideFooter();
                    RxUtils.NetErrorProcessor.call(throwable);
                }));
    }

    /**
     * Fetches the full recommended id list for the user's last location, from the logged-in or the
     * basic endpoint depending on login state, and restarts paging from page 1.
     */
    @Override
    public void loadUserFeeds(long latestFeedId, String topFeedId) {
        DbLocation dbLocation = AppLike.selfInfo().latest_location();
        // Both stay null when no location is stored, and are passed to the api as null.
        Float lat = null, lon = null;
        if (dbLocation != null) {
            lat = AppLike.selfInfo().latest_location().lat();
            lon = AppLike.selfInfo().latest_location().lon();
        }
        Observable<List<String>> feedIdObservable;
        if (AppLike.isLogin()) {
            feedIdObservable = feedApi.getRecommendFeeds(lat, lon);
        } else {
            feedIdObservable = feedApi.getRecommendFeedsBasic(lat, lon);
        }
        addSubscription(feedIdObservable
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(feedIds -> {
                    Timber.d("nearby recommend feeds size:" + feedIds.size(), new Object[0]);
                    // The stored list is replaced, not extended, so pages always index into the
                    // latest response.
                    this.feedIds.clear();
                    this.feedIds.addAll(feedIds);
                    currentPage = 1;
                    if (this.feedIds.size() > 0) {
                        // Ceiling division: 45 ids give 45 % 20 = 5, so 45 / 20 + 1 = 3 pages; 40
                        // ids give exactly 2.
                        totalPages = this.feedIds.size() % PAGE_SIZE == 0 ? this.feedIds.size() / PAGE_SIZE : this.feedIds.size() / PAGE_SIZE + 1;
                        refreshRecommend();
                        // Tracks 0 when the new first id equals topFeedId and 1 otherwise.
                        AppLike.getTrackManager().trackEvent("square_feed_refresh", StatisticJsonBuilder.referJson(this.feedIds.get(0).equals(topFeedId) ? 0 : 1));
                    } else {
                        // An empty id list shows an empty list as a first page and loads nothing
                        // further.
                        getView().showFeedList(Collections.emptyList(), true, false);
                    }
                }, throwable -> {
                    getView().showNoMore();
                    RxUtils.NetErrorProcessor.call(throwable);
                }));
    }

    @Override
    public void refreshRecommend() {
        // Past the last page, or before any ids were loaded while totalPages is 0, the view gets
        // an empty list with the third argument true.
        if (currentPage > totalPages) {
            getView().showFeedList(Collections.emptyList(), false, true);
        } else {
            List<String> strings;
            // The last page runs to the end of the list: page 3 of 45 ids takes subList(40, 45),
            // while page 1 takes subList(0, 20).
            if (currentPage == totalPages) {
                strings = feedIds.subList((currentPage - 1) * PAGE_SIZE, feedIds.size());
            } else {
                strings = feedIds.subList((currentPage - 1) * PAGE_SIZE, currentPage * PAGE_SIZE);
            }
            //将集合转成数组
            Observable<SomeoneFeeds> fetchFeedObservable;
            // Logged-in users use the full feed endpoint, others the basic one.
            if (AppLike.isLogin()) {
                fetchFeedObservable = feedApi.multipleFeedInfo(strings.toArray(new String[strings.size()]));
            } else {
                fetchFeedObservable = feedApi.multipleFeedInfoBasic(strings.toArray(new String[strings.size()]));
            }
            // buildFeedPage turns the response into a pair whose second element is the list handed
            // to the view.
            addSubscription(fetchFeedObservable
                    .map(buildFeedPage())
                    .compose(RxUtils.rxSchedulerHelper())
                    .filter(ignore -> isViewAttached())
                    .subscribe(feedInfoListPair -> {
                        Timber.d("nearby current page:" + currentPage + ";nearby totol pages:" + totalPages, new Object[0]);
                        // Page 1 is shown as a fresh list, with the third argument true when it is
                        // also the last page; later pages are passed with both flags false.
                        if (currentPage == 1) {
                            getView().showFeedList(feedInfoListPair.second, true, currentPage == totalPages);
                        } else if (currentPage <= totalPages) {
                            getView().showFeedList(feedInfoListPair.second, false, false);
                        }
                        // Moved forward only on success, so after an error the next call asks for
                        // the same page again.
                        currentPage++;
                    }, throwable -> {
                        // Errors show the no-more state and go to NetErrorProcessor.
                        getView().showNoMore();
                        RxUtils.NetErrorProcessor.call(throwable);
                    }));
        }
    }
}
