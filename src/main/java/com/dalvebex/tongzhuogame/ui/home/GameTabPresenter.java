/*
 * Presenter for the game tab. Each public method starts one Rx request through CommonApi, the
 * repos or the user APIs, registers it with addSubscription, and passes the result to the
 * HomeGameView only while a view is attached. Bubble users load in two steps: loadBubbleUsers
 * fetches the full uid list, stores it in bubbleUids and works out pageCount, then each onGameWait
 * call fetches user details for one page of up to 20 uids and advances pageIndex. Repeated
 * onGameWait calls walk through the pages and wrap back to the first page after the last one. Each
 * user's location is turned into a region name through RegionRepository before it reaches the
 * view.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.resource.CacheCleaner;
import com.dalvebex.model.achievement.AchievementRepo;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.types.BubbleBasicUser;
import com.dalvebex.model.user_info.types.PatchSetting;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;
import com.dalvebex.tongzhuogame.ui.home.util.ConnectionTypes;
import com.dalvebex.tongzhuogame.ui.home.views.HomeGamePresenter;
import com.dalvebex.tongzhuogame.ui.home.views.HomeGameView;
import com.dalvebex.tongzhuogame.utils.EllipsisUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

@PerActivity
public class GameTabPresenter extends BasePresenter<HomeGameView> implements HomeGamePresenter {

    /**
     * Number of uids requested per onGameWait call; it also sets the page bounds in bubbleUids.
     */
    private static final int PAGE_SIZE = 20;
    private final EventBus eventBus;
    private final CommonApi commonApi;
    private final NetUtils netUtils;
    private final SelfInfoApi selfInfoApi;
    private final AchievementRepo achievementRepo;
    private final GameInfoRepo gameInfoRepo;
    private final ThirdPartyGameRepo thirdPartyGameRepo;
    private final StatisticRepo statisticRepo;
    private final Context context;
    /**
     * Full bubble uid list from the last successful loadBubbleUsers. It is replaced there and read
     * page by page in onGameWait, so the two methods share it.
     */
    private final List<Long> bubbleUids;
    private final RegionRepository regionRepository;
    /**
     * Pages in bubbleUids; 0 until a non-empty list has arrived, and onGameWait does nothing while
     * it is 0.
     */
    private int pageCount;
    /**
     * One-based index of the next page onGameWait will request.
     */
    private int pageIndex = 1;

    @Inject
    GameTabPresenter(EventBus eventBus, CommonApi commonApi, NetUtils netUtils, SelfInfoApi selfInfoApi,
                     AchievementRepo achievementRepo, GameInfoRepo gameInfoRepo, ThirdPartyGameRepo thirdPartyGameRepo,
                     StatisticRepo statisticRepo, Context context, RegionRepository regionRepository) {
        this.eventBus = eventBus;
        this.commonApi = commonApi;
        this.netUtils = netUtils;
        this.selfInfoApi = selfInfoApi;
        this.achievementRepo = achievementRepo;
        this.gameInfoRepo = gameInfoRepo;
        this.thirdPartyGameRepo = thirdPartyGameRepo;
        this.statisticRepo = statisticRepo;
        this.context = context;
        bubbleUids = new ArrayList<>();
        this.regionRepository = regionRepository;
    }

    /**
     * Unboxes each Long in order into a primitive array for getBubbleUsers; a null element would
     * throw a NullPointerException during unboxing.
     */
    private long[] toLongArray(List<Long> list) {
        long[] ret = new long[list.size()];
        for (int i = 0; i < list.size(); i++) {
            ret[i] = list.get(i);
        }
        return ret;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void loadBubbleUsers() {
        // Boxed so that null can be sent when location is off or unknown.
        Float lat = null;
        Float lon = null;

        // Coordinates are sent only when the location setting is on (default off) and the user has
        // a latest location.
        if (PreferenceUtils.getBoolean("SETTING_LOCATION", false) &&
                AppLike.selfInfo().latest_location() != null) {
            lat = AppLike.selfInfo().latest_location().lat();
            lon = AppLike.selfInfo().latest_location().lon();
        }

        addSubscription(commonApi.getBubbleUids(lat, lon)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(bubbleUids -> isViewAttached())
                .subscribe(bubbleUids -> {
                    // The list is replaced rather than appended to, and pageIndex is reset, so
                    // paging always restarts at the first page of the new list.
                    this.bubbleUids.clear();
                    this.bubbleUids.addAll(bubbleUids);
                    pageIndex = 1;
                    if (this.bubbleUids.size() > 0) {
                        // Number of pages, rounded up
                        pageCount = bubbleUids.size() % PAGE_SIZE == 0 ? bubbleUids.size() / PAGE_SIZE : 1 + bubbleUids.size() / PAGE_SIZE;
                        // Requests the first page right away.
                        onGameWait();
                    } else {
                        getView().showBubbleUsers(Collections.emptyList(), true, false);
                    }
                }, throwable -> {
                    getView().showGameEmpty();
                    RxUtils.NetErrorProcessor.call(throwable);
                }));
    }

    @Override
    public void updateVoiceSetting() {
        addSubscription(selfInfoApi.updateMyselfSetting(AppLike.selfUid(), PatchSetting.create(
                PreferenceUtils.getInt("SETTING_VOICE", 1), 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(myselfSetting -> isViewAttached())
                .subscribe(myselfSetting -> getView().hideGameLoading(), RxUtils.IgnoreErrorProcessor)
        );
    }

    @Override
    public void onGameRefresh() {
        // The fixed argument 2 and the city and network names are passed unchanged to
        // getOperationalActivities.
        addSubscription(commonApi.getOperationalActivities(2, ConnectionTypes.getLocationCity(context), ConnectionTypes.getNetworkName(netUtils.isWifi()))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(opActivities -> isViewAttached())
                .subscribe(opActivities -> getView().showGameActivities(opActivities), RxUtils.NetErrorProcessor)
        );
    }

    @Override
    public void onGameLoad() {
        // The games are sorted by the repo's own sort function before the result is switched to
        // the view's thread.
        addSubscription(gameInfoRepo.getAllGames(AppLike.selfUid())
                .map(gameInfoRepo.sortAllGames())
                .compose(RxUtils.rxSchedulerHelper())
                .filter(allGames -> isViewAttached())
                .subscribe(allGames -> getView().showGameList(allGames), RxUtils.NetErrorProcessor)
        );
    }

    @Override
    public void getBubbleLeftCount() {
        addSubscription(commonApi.getBubbleLeftCount()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(o -> isViewAttached())
                .subscribe(o -> getView().hideGameEmpty(), throwable -> {
                    // Two server error codes get their own toast; any other failure goes to the
                    // generic network error handler.
                    int code = RetrofitUtils.getErrorCode(throwable);
                    if (code == 30101) {
                        ToastUtils.show(R.string.bubble_no_left_count_notice);
                    } else if (code == 30102) {
                        ToastUtils.show(R.string.bubble_frequently_notice);
                    } else {
                        RxUtils.NetErrorProcessor.call(throwable);
                    }
                }));
    }

    @Override
    public void onGameHint(String uid) {
        thirdPartyGameRepo.statisticThirdGame(uid);
    }

    @Override
    public void onGameDestroy() {
        // Asks for any achievement updates for the current user and shows them.
        addSubscription(achievementRepo.checkAchievement(AppLike.selfUid())
                .compose(RxUtils.rxSchedulerHelper())
                .filter(astUpdates -> isViewAttached())
                .subscribe(astUpdates -> getView().showGameAchievements(astUpdates), RxUtils.NetErrorProcessor)
        );
    }

    @Override
    public void onGameShow() {
        addSubscription(commonApi.getGameBanner()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(gamePageConfig -> (isViewAttached() && !gamePageConfig.homepage_banner().isEmpty()))
                .subscribe(gamePageConfig -> getView().showGameBanners(gamePageConfig.homepage_banner()), RxUtils.IgnoreErrorProcessor)
        );
    }

    @Override
    public void onGameWait() {
        // Also keeps the subList bounds below valid when no list has loaded.
        if (pageCount == 0) {
            return;
        }
        boolean isHasMore = true;
        // Past the last page, paging wraps to the first page and tells the view there is nothing
        // more. With 3 pages, the fourth call requests page 1 again with isHasMore false.
        if (pageIndex > pageCount) {
            pageIndex = 1;
            isHasMore = false;
        }
        List<Long> pageUids;
        // The last page ends at the list size, so a short final page works: with 45 uids, page 3
        // is subList(40, 45), while page 2 is subList(20, 40).
        if (pageIndex == pageCount) {
            // pageCount is never 0 here, since the method returns early when no pages exist.
            pageUids = bubbleUids.subList((pageIndex - 1) * PAGE_SIZE, bubbleUids.size());
        } else {
            pageUids = bubbleUids.subList((pageIndex - 1) * PAGE_SIZE, pageIndex * PAGE_SIZE);
        }
        // Copied into a final local because the lambda below cannot capture the reassigned
        // isHasMore.
        boolean finalIsHasMore = isHasMore;
        addSubscription(commonApi.getBubbleUsers(toLongArray(pageUids))
                .map(list -> {
                    List<BubbleBasicUser> result = new ArrayList<>();
                    for (BubbleBasicUser item : list) {
                        // The region lookup is blocked on for each user inside map, so it runs on
                        // the stream's thread, one user after another.
                        String location =  regionRepository.getRegionName(item.country(), item.province(),
                                            item.city()).toBlocking().first();
                        // Shorten long location names
                        if (location != null && location.length() > 7) {
                            location = EllipsisUtils.ellipsize(location, 6);
                        }
                        // Builds a new user value carrying the resolved location rather than
                        // changing the item.
                        result.add(BubbleBasicUser.updateLocation(item, location));
                    }
                    return result;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(gamePageConfig -> isViewAttached())
                .subscribe(gamePageConfig -> {
                    // pageIndex is read when the result arrives, not when the request was made.
                    // Only the first page carries the has-more flag; later pages are shown with
                    // false.
                    if (pageIndex == 1) {
                        getView().showBubbleUsers(gamePageConfig, finalIsHasMore, false);
                    } else if (pageIndex <= pageCount) {
                        getView().showBubbleUsers(gamePageConfig, false, false);
                    }
                    // Moves to the next page only after a successful result, so a failed page is
                    // requested again by the next call.
                    pageIndex += 1;
                }, throwable -> {
                    getView().showGameEmpty();
                    RxUtils.NetErrorProcessor.call(throwable);
                })
        );
    }

    @Override
    public void onGameHide() {
        addSubscription(selfInfoApi.getGameLevel()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(gameLevel -> isViewAttached())
                .subscribe(gameLevel -> {
                    getView().showGameLevel(gameLevel);
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void onGameSelected(GameData item) {
        // Fetches the game's current update timestamp so stale local data can be detected before
        // the game opens.
        addSubscription(gameInfoRepo.getGameUpdateTimeStamp(item.id())
                .doOnNext(gameUpdateTimestamp -> {
                    // When the server timestamp differs from the one on the selected item, cached
                    // game data is cleared before the result is delivered.
                    if (gameUpdateTimestamp.update_timestamp() != item.update_timestamp()) {
                        CacheCleaner.clearGameData(context);
                    }
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(game -> isViewAttached())
                .subscribe(game -> {
                    getView().showGameData(item);
                }, throwable -> {
                    // A failed timestamp check still opens the game, just without clearing the
                    // cache.
                    getView().showGameData(item);
                }));
    }

    @Override
    public void joinGame(String status, String opType, Long roomId, String roomOwner, long roomType, Context context) {
        // Records the event using only status and context, with fixed "game_match" and "game"
        // labels and the current user's uid.
        statisticRepo.gameRecords(status, "game_match", null, "game", AppLike.selfUid(), context);
    }
}
