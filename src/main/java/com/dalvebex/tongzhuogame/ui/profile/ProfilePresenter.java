/*
 * Drives a profile screen through independent RxJava requests. Each public method starts one call
 * to an injected API, repository or audio player and registers it with addSubscription. Most
 * results reach a single ProfileView method, and they are dropped once the view is detached. Some
 * flows chain into private helpers: loadProfileJoin falls back to checkGreetCount,
 * loadProfileGifts starts loadGiftRank, sendDanmu starts refreshUserInfo, and showProfileMessage
 * passes its file to playRecordedAudio. Stopping and starting audio both run on one single-thread
 * executor, so those calls execute one at a time in submission order.
 */
package com.dalvebex.tongzhuogame.ui.profile;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Pair;

import com.github.piasy.rxandroidaudio.PlayConfig;
import com.github.piasy.rxandroidaudio.RxAudioPlayer;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.resource.FileDownloader;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.BooleanResult;
import com.dalvebex.model.achievement.AchievementApi;
import com.dalvebex.model.count_limit.CountLimitApi;
import com.dalvebex.model.count_limit.types.CountLimitResult;
import com.dalvebex.model.feed.FeedApi;
import com.dalvebex.model.feed.FeedInfo;
import com.dalvebex.model.feed.FeedsCount;
import com.dalvebex.model.feed.SomeoneFeeds;
import com.dalvebex.model.feed_notice.FeedNoticeInfo;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.privilege.PrivilegeApi;
import com.dalvebex.model.user_info.CpUserInfo;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.FriendRepo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserRelationStatus;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.DressScoreData;
import com.dalvebex.model.user_info.types.FollowCountResult;
import com.dalvebex.model.user_info.types.Friend;
import com.dalvebex.model.user_info.types.GiftRankInfo;
import com.dalvebex.model.user_info.types.ResultLocation;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.user_info.types.UserTags;
import com.dalvebex.model.visitor.VisitorApi;
import com.dalvebex.model.visitor.VisitorInfo;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;
import com.dalvebex.tongzhuogame.ui.profile.mvp.ProfileView;
import com.dalvebex.tongzhuogame.ui.relationship.model.FollowChangeEvent;
import com.dalvebex.tongzhuogame.utils.ad.AdUtils;

import app.chat.call.ImConversationApi;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.functions.Func1;

import rx.schedulers.Schedulers;

/**
 * Annotated PerActivity for the DI graph. All view calls happen in subscribers that run after the
 * scheduler helper or observeOn(mainThread), and most of them sit behind an isViewAttached filter.
 */
@PerActivity
public class ProfilePresenter extends BasePresenter<ProfileView> implements com.dalvebex.tongzhuogame.ui.profile.mvp.ProfilePresenter {

    private final EventBus eventBus;
    private final UserRepo userRepo;
    private final RegionRepository editProfileRepo;
    private final SelfInfoApi selfInfoApi;
    private final GameInfoRepo gameInfoRepo;
    private final ImConversationApi imManager;
    private final UserInfoApi userInfoApi;
    private final OkHttpClient okHttpClient;
    /**
     * Not injected: created in the constructor, one per presenter. hideProfileLoading and
     * playRecordedAudio both subscribe on it, so a stop request queued after a play request waits
     * for the play call to be issued first.
     */
    private final Executor executor;
    private final Context context;
    private final CountLimitApi countLimitApi;
    private final PrivilegeApi privilegeApi;
    private final FollowRepo followRepo;
    private final FriendRepo friendRepo;
    private final FeedApi feedApi;
    private final VisitorApi visitorApi;
    private final AchievementApi achievementApi;
    private final ScreenLiveApi screenLiveApi;

    /**
     * Invoked by ProfilePresenter_Factory.get with one value from each provider. The argument
     * order here must match the order used there.
     */
    @Inject
    ProfilePresenter(EventBus eventBus, UserRepo userRepo,
                            RegionRepository editProfileRepo, SelfInfoApi selfInfoApi,
                            GameInfoRepo gameInfoRepo, ImConversationApi imManager,
                            UserInfoApi userInfoApi, Context context,
                            OkHttpClient okHttpClient, CountLimitApi countLimitApi,
                            PrivilegeApi privilegeApi, FollowRepo followRepo,
                            FriendRepo friendRepo, FeedApi feedApi, VisitorApi visitorApi,
                            AchievementApi achievementApi, ScreenLiveApi screenLiveApi) {
        this.eventBus = eventBus;
        this.userRepo = userRepo;
        this.editProfileRepo = editProfileRepo;
        this.selfInfoApi = selfInfoApi;
        this.gameInfoRepo = gameInfoRepo;
        this.imManager = imManager;
        this.userInfoApi = userInfoApi;
        this.context = context;
        this.feedApi = feedApi;
        this.achievementApi = achievementApi;
        this.executor = Executors.newSingleThreadExecutor();
        this.okHttpClient = okHttpClient;
        this.countLimitApi = countLimitApi;
        this.privilegeApi = privilegeApi;
        this.followRepo = followRepo;
        this.friendRepo = friendRepo;
        this.visitorApi = visitorApi;
        this.screenLiveApi = screenLiveApi;
    }

    /*
    * 检测用户的私信次数
    * */
    private void checkGreetCount() {
        // A positive left_count calls setProfileFollowed(true), and zero or below calls
        // hideFeedLoading. Example: left_count 2 marks the profile followed. Errors are swallowed,
        // so on failure the view keeps its current state.
        addSubscription(countLimitApi.getGreetLeftCount()
                .compose(RxUtils.rxSchedulerHelper()).filter(countLimitResult -> isViewAttached())
                .subscribe((CountLimitResult countLimitResult) -> {
                    if (countLimitResult.left_count() > 0) {
                        getView().setProfileFollowed(true);
                    } else {
                        getView().hideFeedLoading();
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Mapper applied by getFeeds before the scheduler helper. Feeds typed normal, voice, post or
     * official are kept, and ad feeds are kept subject to the AdUtils check. Any other type is
     * dropped. The result is ((raw page size, uniq_id of the raw page's last item), kept list).
     * Both numbers come from the unfiltered page, so a page of 5 with 2 unknown types gives (5, id
     * of item 5) and 3 feeds, even if item 5 itself was dropped.
     */
    Func1<SomeoneFeeds, Pair<Pair<Integer, String>, List<FeedInfo>>> createFeedsMapper() {
        return new Func1<SomeoneFeeds, Pair<Pair<Integer, String>, List<FeedInfo>>>() {
            @Override
            public Pair<Pair<Integer, String>, List<FeedInfo>> call(SomeoneFeeds someoneFeeds) {
                List<FeedInfo> feedInfos = someoneFeeds.feeds();
                List<FeedInfo> newFeedInfos = new ArrayList<>();
                // Remains 0 for a null or empty page. Otherwise it is set after the loop to the
                // unfiltered count.
                int feedSize = 0;
                if (feedInfos != null && !feedInfos.isEmpty()) {
                    for (FeedInfo feedInfo : feedInfos) {
                        if (TextUtils.equals(feedInfo.type(), "normal") ||
                                TextUtils.equals(feedInfo.type(), "voice") ||
                                TextUtils.equals(feedInfo.type(), "post")) {
                            if (AppLike.isLogin()) {
                                // Blocks the mapping thread until the name lookup emits. If the
                                // lookup completes empty, first() throws and the whole page ends
                                // in getFeeds' error handler instead of yielding a partial list.
                                String usernameOrRemark = userRepo.usernameOrRemark(feedInfo.uid()).toBlocking().first();
                                feedInfo = FeedInfo.updateName(feedInfo, usernameOrRemark);
                                newFeedInfos.add(feedInfo);
                            } else {
                                newFeedInfos.add(feedInfo);
                            }
                        } else if (TextUtils.equals(feedInfo.type(), "official")) {
                            newFeedInfos.add(feedInfo);
                        } else if (TextUtils.equals(feedInfo.type(), "ad")) {
                            // Ad feeds whose uniq_id AdUtils reports as marked are left
                            // out.
                            if (!AdUtils.isAdShown(feedInfo.uniq_id())) {
                                newFeedInfos.add(feedInfo);
                            }
                        }
                    }
                    feedSize = feedInfos.size();
                }
                // Null for a null or empty page, so the view receives (0, null) and an empty list.
                String feedId = feedInfos == null || feedInfos.isEmpty() ? null
                        : feedInfos.get(feedInfos.size() - 1).uniq_id();
                return Pair.create(Pair.create(feedSize, feedId), newFeedInfos);
            }
        };
    }

    @Override
    public void hideProfileLoading() {
        // defer postpones stopPlay until subscription, so the stop runs on the audio executor
        // rather than the caller's thread. The Boolean result is ignored, and the view is then
        // reset through refreshProfile on the main thread.
        addSubscription(Observable
                .defer((Func0<Observable<Boolean>>) () -> Observable.just(RxAudioPlayer.getInstance().stopPlay()))
                .subscribeOn(Schedulers.from(executor))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(empty -> {
                    if (isViewAttached()) {
                        refreshProfile();
                    }
                }, RxUtils.IgnoreErrorProcessor)
        );
    }

    @Override
    public void danmuResponse() {
        // Fire-and-forget request: the result is ignored, errors are swallowed and the view is
        // never touched.
        addSubscription(privilegeApi.danmuResponse()
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor)
        );
    }

    @Override
    public void loadProfileRelation(long id) {
        // Room info is requested with the id as a string. The attached filter only guards the
        // success path.
        addSubscription(screenLiveApi.getRoomInfo(String.valueOf(id))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(roomInfo -> isViewAttached())
                .subscribe(roomInfo -> {
                    getView().showProfileRoom(roomInfo);
                }, (e -> {
                    RxUtils.IgnoreErrorProcessor.call(e);
                    // Error code 22407 adds a toast, in addition to the ignore processor, saying
                    // only the room owner's friends may enter.
                    if (RetrofitUtils.getErrorCode(e) == 22407) {
                        ToastUtils.show("仅房主的好友可进入");
                    }
                }))
        );
    }

    /**
     * Shared end state after audio stops, finishes or fails: progress hidden and retry shown. It
     * calls getView() directly, so every caller checks isViewAttached first.
     */
    private void refreshProfile() {
        getView().hideProfileProgress();
        getView().showRetry();
    }

    /**
     * Runs after a successful follow in sendDanmu. The IM friendship-start message is sent only
     * when the reloaded user is a Friend instance or reports is_follower. No view call is made, so
     * there is no attached filter.
     */
    private void refreshUserInfo(long userId) {
        addSubscription(userRepo.refreshUserInfo(userId)
                .compose(RxUtils.<UserInfoModel>rxSchedulerHelper())
                .filter((UserInfoModel userInfoModel) -> userInfoModel instanceof Friend || userInfoModel.is_follower())
                .subscribe(userInfoModel ->
                        imManager.sendFriendshipStart(String.valueOf(userId)), RxUtils.IgnoreErrorProcessor));
    }

    private void loadGiftRank(long userId) {
        // Only started from loadProfileGifts once user info arrives while the view is attached, so
        // the rank request always follows the user-info request.
        addSubscription(userInfoApi.getGiftRank(userId, 3)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(giftRankInfo -> isViewAttached())
                .subscribe((GiftRankInfo giftRankInfo) -> {
                    getView().showGiftRank(giftRankInfo.rank());
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void loadProfileCoins(long userId) {
        // Loads the user's relationship list and passes it straight to showRelationItems. Network
        // errors are reported through NetErrorProcessor.
        addSubscription(userInfoApi.getUserRelationshipList(userId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(items -> isViewAttached())
                .subscribe(items ->
                        getView().showRelationItems(items), RxUtils.NetErrorProcessor));
    }

    @Override
    public void loadDanmuCount(long userId) {
        // Loads the user's family info and passes it to showFamilyInfo.
        addSubscription(userInfoApi.getUserFamily(userId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(userFamilyInfo -> isViewAttached())
                .subscribe(userFamilyInfo ->
                       getView().showFamilyInfo(userFamilyInfo), RxUtils.NetErrorProcessor));
    }

    @Override
    public void loadProfileGifts(long userId) {
        // The gift-rank request is issued before showUserInfo but completes later, so the view
        // receives user info first and the rank afterwards.
        addSubscription(userRepo.refreshUserInfo(userId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(userInfoModel -> isViewAttached())
                .subscribe(userInfoModel -> {
                    loadGiftRank(userId);
                    getView().showUserInfo(userInfoModel);
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void loadProfileGroup(long userId) {
        // Posts a visit record for userId. Success and failure are both ignored.
        addSubscription(visitorApi.visit(userId)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor)
        );
    }

    @Override
    public void getCpUser(long userId) {
        addSubscription(userInfoApi.getCpUser(userId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(cpUserInfo -> isViewAttached())
                .subscribe((CpUserInfo cpUserInfo) -> {
                    getView().showProfileCpUser(cpUserInfo);
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void getFeeds(long userId, String feedId) {
        // An empty or null feedId routes the result to showMoreFeeds, and a non-empty one routes
        // it to showFeedPage. Both receive the (raw size, last id) pair and the filtered list from
        // createFeedsMapper. Any failure, including one thrown inside the mapper, ends in
        // showNoNetwork.
        addSubscription(feedApi.getFeeds(userId, feedId).map(createFeedsMapper())
                .compose(RxUtils.rxSchedulerHelper())
                .filter(feedInfoAndCount -> isViewAttached())
                .subscribe(feedInfoAndCount -> {
                    if (TextUtils.isEmpty(feedId)) {
                        getView().showMoreFeeds(feedInfoAndCount.first, feedInfoAndCount.second);
                    } else {
                        getView().showFeedPage(feedInfoAndCount.first, feedInfoAndCount.second);
                    }
                }, throwable -> getView().showNoNetwork()));
    }

    @Override
    public void getFeedsCount(long userId) {
        // Errors are swallowed here rather than reported, so a failed count leaves the view
        // unchanged.
        addSubscription(feedApi.getFeedsCount(userId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(feedsCount -> isViewAttached())
                .subscribe((FeedsCount feedsCount) -> {
                    getView().showFeedsCount(feedsCount);
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void getFollowCount(long userId) {
        addSubscription(userInfoApi.getFollowCount(userId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(followCountResult -> isViewAttached())
                .subscribe((FollowCountResult followCountResult) -> {
                    getView().showFollowCount(followCountResult);
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void getOtherSideLocation(long peerUserId) {
        // Uses explicit io and main-thread schedulers instead of the helper. Attachment and a null
        // result are both checked inside the subscriber, and only then is the location shown.
        addSubscription(selfInfoApi.getOtherSideLocation(peerUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((ResultLocation resultLocation) -> {
                    if (isViewAttached() && resultLocation != null) {
                        getView().showLocation(resultLocation);
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void loadProfileHeader(long userId) {
        addSubscription(userInfoApi.getUserTags(userId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(tags -> isViewAttached())
                .subscribe((UserTags tags) -> {
                    getView().showUserTags(tags);
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void loadProfileImpressions(long userId) {
        // For each frequent-game id, in the order returned, the first GameInfo with an equal id
        // from the im_gameroom list is kept. Ids without a match are skipped. Example: ids
        // [Linkup, X] against a list containing Linkup give [Linkup].
        addSubscription(selfInfoApi.getAllFrequentPlayGames(userId)
                .map(new Func1<List<String>, List<GameInfo>>() {
                    @Override
                    public List<GameInfo> call(List<String> strings) {
                        List<GameInfo> games = new ArrayList<>();
                        // Blocks the mapping thread on the repository. An empty emission makes
                        // first() throw, and the request then ends in NetErrorProcessor.
                        List<GameInfo> gameList = gameInfoRepo.getAllGame("im_gameroom", true).toBlocking().first();
                        for (String id : strings) {
                            for (GameInfo gameInfo : gameList) {
                                if (TextUtils.equals(id, gameInfo.id())) {
                                    games.add(gameInfo);
                                    break;
                                }
                            }
                        }
                        if (games.size() == 0) {
                            // 常玩游戏为空时，按游戏列表顺序取 MagicBrick、Linkup、GoldMiner 中存在的游戏
                            for (GameInfo gameInfo : gameList) {
                                if (isFrequentGame(gameInfo)) {
                                    games.add(gameInfo);
                                }
                            }
                        }
                        return games;
                    }
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(gameList -> isViewAttached())
                .subscribe((List<GameInfo> gameList) -> {
                    getView().showGameList(gameList);
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void loadProfileJoin(long userId) {
        // An existing conversation calls setProfileFollowed(false). A null conversation or a
        // failed lookup falls back to checkGreetCount. Example: no conversation with 2 greetings
        // left ends in setProfileFollowed(true), and with 0 left it ends in hideFeedLoading.
        addSubscription(imManager.getConversation(String.valueOf(userId))
                        .compose(RxUtils.rxSchedulerHelper())
                        .filter(conversation -> isViewAttached())
                        .subscribe(conversation -> {
                            if (conversation != null) {
                                getView().setProfileFollowed(false);
                            } else {
                                checkGreetCount();
                            }
                        }, throwable -> {
                            checkGreetCount();
                        })
        );
    }

    @Override
    public void loadProfileTags(long userId) {
        addSubscription(userInfoApi.getDressingScore(userId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(score -> isViewAttached())
                .subscribe((DressScoreData score) -> {
                    getView().showDressScore(score);
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void loadProfileFriends(long userId) {
        addSubscription(userInfoApi.getUserImpression(userId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(impressionInfos -> isViewAttached())
                .subscribe(impressionInfos -> {
                    getView().showProfileImpressions(impressionInfos);
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void sendProfileMessage(String country, String province, String city) {
        // Turns the three region arguments into one name string and hands it to showProfileToast.
        // Attachment is checked in the subscriber and errors are swallowed.
        addSubscription(editProfileRepo.getRegionName(country, province, city)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe((String regionStr) -> {
                    if (isViewAttached()) {
                        getView().showProfileToast(regionStr);
                    }
                }, RxUtils.IgnoreErrorProcessor)
        );
    }

    @Override
    public void loadProfileStatus(long userId) {
        addSubscription(userInfoApi.getUserRelationship(userId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(status -> isViewAttached())
                .subscribe((UserRelationStatus status) -> {
                    getView().showProfileRelation(status);
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void loadProfileRank(long userId) {
        addSubscription(visitorApi.getVisitor(userId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(visitorInfo -> isViewAttached())
                .subscribe((VisitorInfo visitorInfo) -> {
                    getView().showVisitorInfo(visitorInfo);
                }, RxUtils.NetErrorProcessor));
    }

    /**
     * Fallback set for loadProfileImpressions when no frequent id matched. TextUtils.equals
     * compares ids exactly and treats a null id as no match.
     */
    private boolean isFrequentGame(GameInfo gameInfo) {
        return TextUtils.equals("MagicBrick", gameInfo.id()) ||
                TextUtils.equals("Linkup", gameInfo.id()) ||
                TextUtils.equals("GoldMiner", gameInfo.id());
    }

    /**
     * Playback is subscribed on the shared executor. Each emission and an error both call
     * refreshProfile when attached, so the view returns to its retry state whether playback
     * succeeds or fails. The error is then passed to the ignore processor.
     */
    private void playRecordedAudio(File file) {
        addSubscription(RxAudioPlayer.getInstance()
                .play(PlayConfig
                        .file(file)
                        .streamType(3)
                        .build())
                .subscribeOn(Schedulers.from(executor))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(e -> {
                    if (isViewAttached()) {
                        refreshProfile();
                    }
                }, ex -> {
                    if (isViewAttached()) {
                        refreshProfile();
                    }
                    RxUtils.IgnoreErrorProcessor.call(ex);
                }));
    }

    @Override
    public void showProfileMessage(String uuid) {
        // The same path is checked for an existing file and passed to the downloader.
        String path = StoragePaths.voiceAacPath(context, uuid);

        // 本地文件存在时直接播放，否则先下载
        addSubscription(Observable.concat(
                Observable.fromCallable((Callable<File>) () -> new File(path))
                        .filter(File::exists),
                Observable.just(uuid)
                        .flatMap(FileDownloader.download(okHttpClient, path))
        )
                .first()
                .subscribeOn(Schedulers.io())
                .subscribe(this::playRecordedAudio, RxUtils.NetErrorProcessor));
    }

    @Override
    public void sendDanmu(long userId, String etMsgContent, String conversationId, boolean isPostMessage) {
        // Tracks the follow event before the request starts, so it is recorded even if the request
        // fails.
        AppLike.getTrackManager()
                .trackEvent("follow", StatisticJsonBuilder.optionalUidReferJson(userId,etMsgContent));
        addSubscription(
                followRepo.addFollowing(userId, etMsgContent)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(operate -> isViewAttached())
                .subscribe(operate -> {
                    // Only a successful operation sends the follow greeting into conversationId
                    // and refreshes user info. showProfileEmpty and the FollowChangeEvent post run
                    // for unsuccessful results too. A thrown error skips them and calls
                    // hideGiftLoading instead.
                    if (operate.isSuccess()) {
                        imManager.sendFollowGreeting(String.valueOf(userId), conversationId, etMsgContent);
                        refreshUserInfo(userId);
                    }
                    getView().showProfileEmpty();
                    eventBus.post(new FollowChangeEvent(userId));
                }, (error) -> {
                    getView().hideGiftLoading();
                    RxUtils.NetErrorProcessor.call(error);
                })
        );
    }

    @Override
    public void loadProfileUser(long id) {
        // The view gets true if the users are friends. Otherwise it gets the following check, read
        // by blocking inside map. checkFollowing is never called when friendship is already true.
        // Errors are swallowed, so setProfileVisible is not called on failure.
        addSubscription(friendRepo.checkFriendship(id)
                        .map(aBoolean -> {
                            if (aBoolean) {
                                return true;
                            } else {
                                return followRepo.checkFollowing(id).toBlocking().first();
                            }
                        })
                        .compose(RxUtils.rxSchedulerHelper())
                        .filter(aBoolean -> isViewAttached())
                        .subscribe(aBoolean -> {
                            getView().setProfileVisible(aBoolean);
                        }, throwable -> {
                            RxUtils.IgnoreErrorProcessor.call(throwable);
                        })
        );
    }

    @Override
    public void showFeed(FeedInfo feedInfo) {
        // Tracks a feed_delete event, then deletes the feed by uniq_id. On success the same
        // FeedInfo instance goes to showFeedItem.
        AppLike.getTrackManager()
                .trackEvent("feed_delete", StatisticJsonBuilder.idJson(feedInfo.uniq_id()));
        addSubscription(feedApi.deleteFeed(feedInfo.uniq_id())
                .compose(RxUtils.rxSchedulerHelper())
                .filter(booleanResult -> isViewAttached())
                .subscribe((BooleanResult booleanResult) -> {
                    if (booleanResult.isSuccess()) {
                        getView().showFeedItem(feedInfo);
                    }
                }, (throwable) -> {
                    RxUtils.IgnoreErrorProcessor.call(throwable);
                    // Error code 22710 additionally calls showEmptyFeeds after the error is logged
                    // by the ignore processor.
                    if (RetrofitUtils.getErrorCode(throwable) == 22710) {
                        getView().showEmptyFeeds();
                    }
                }));
    }

    @Override
    public void showFeedDetail(FeedInfo feedInfo, boolean isStar, long userId , String from) {
        // isStar selects both the tracked event name and whether starFeed or unStarFeed is called.
        AppLike.getTrackManager()
                .trackEvent(isStar ? "feed_like" : "feed_unlike", StatisticJsonBuilder.idOptionalReferJson(feedInfo.uniq_id(), from));
        addSubscription((isStar ? feedApi.starFeed(feedInfo.uniq_id()) : feedApi.unStarFeed(feedInfo.uniq_id()))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(s -> {
                    // 喜欢动态时,给他人发动态提醒
                    if (!AppLike.isMyself(userId) && isStar) {
                        // Image for the notice: the first picture URL for non-voice feeds that
                        // have at least one picture, otherwise an empty string. Example: a post
                        // with pics [a, b] gives a, and a voice feed gives an empty string.
                        String url = !"voice".equals(feedInfo.type()) && feedInfo.pic_urls().size() > 0 ? feedInfo.pic_urls().get(0) : "";
                        // song_card content is passed only when a song card exists, otherwise
                        // null. No view call is made, so this runs even if the view has detached.
                        imManager.sendFeedNotice(String.valueOf(userId), FeedNoticeInfo.create(
                                feedInfo.uniq_id(), AppLike.selfUid(), AppLike.selfName(), AppLike.selfAvatar(),
                                url, "star", "", 0L, feedInfo.type(),
                                feedInfo.song_card() != null ? feedInfo.song_card().content() : null,
                                "", feedInfo.super_voice_url(), feedInfo.super_voice_second()));
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }
}
