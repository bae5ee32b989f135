/*
 * Drives the viewer side of a live room: chat text checks, gift loading and sending, follow
 * actions, user lookups, gift rank, red envelopes, game live info and websocket chat messages, all
 * reported back to a RoomInteractionView. Nearly every method builds an Rx chain from one injected
 * API or repo, applies RxUtils.rxSchedulerHelper or explicit io/main-thread schedulers, drops
 * results once isViewAttached() is false, and registers the Subscription through addSubscription.
 * Gift sending runs sendGift or sendMultiGift, then trackGiftSent, an IM gift notice, and
 * showLuckyGiftResult, which schedules the chat gift messages two seconds later. The only mutable
 * state shared between calls is giftAnimations, which holds those pending timers per Gift.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ishumei.smantifraud.SmAntiFraud;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.BooleanResult;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.model.game_live.DanmuStyleInfo;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.gift.BackPackGiftRepo;
import com.dalvebex.model.gift.Gift;
import com.dalvebex.model.gift.GiftInfo;
import com.dalvebex.model.gift.LiveGiftInfoRepo;
import com.dalvebex.model.gift.LuckyGiftResult;
import com.dalvebex.model.gift.MultiSend;
import com.dalvebex.model.red_envelopes.RedEnvelopesApi;
import com.dalvebex.model.red_envelopes.RedEnvelopesDetailInfo;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.ExtraVariable;
import com.dalvebex.model.user_info.types.Friend;
import com.dalvebex.model.user_info.types.GiftRankData;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.events.ViewerTag;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.views.RoomGiftView;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.views.RoomInteractionView;
import com.dalvebex.tongzhuogame.ui.live.viewholder.LiveViewerOpponentHeadViewHolder;
import com.dalvebex.tongzhuogame.utils.ImageUtils;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;
import com.dalvebex.tongzhuogame.ws.type.RxChatMessageBus;

import app.chat.call.ImConversationApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import rx.schedulers.Schedulers;

@PerActivity
public class LiveViewerPresenter extends BasePresenter<RoomInteractionView> implements RoomGiftView {

    /**
     * Side effect run on every chat bus message before buffering. When the type is one of these
     * thirteen values it is stored as the last message on LiveViewerOpponentHeadViewHolder.
     * TextUtils.equals returns false for a null type, so such messages are never stored. Every
     * message still passes on to the view, whatever its type.
     */
    private Action1<WsMessage> messageFilter = message -> {
        if (TextUtils.equals(message.getType(), "online")
                || TextUtils.equals(message.getType(), "chat")
                || TextUtils.equals(message.getType(), "star")
                || TextUtils.equals(message.getType(), "new_follow")
                || TextUtils.equals(message.getType(), "new_giver")
                || TextUtils.equals(message.getType(), "first_giver")
                || TextUtils.equals(message.getType(), "voice_off")
                || TextUtils.equals(message.getType(), "directional_gift_text")
                || TextUtils.equals(message.getType(), "directional_all_seat_gift_text")
                || TextUtils.equals(message.getType(), "red_envelope_new")
                || TextUtils.equals(message.getType(), "red_envelope_snatch")
                || TextUtils.equals(message.getType(), "red_envelope_end")
                || TextUtils.equals(message.getType(), "voice_invite_accept")) {
            LiveViewerOpponentHeadViewHolder.setLastMessage(message);
        }
    };

    private final CommonApi commonApi;
    private final SelfInfoApi selfInfoApi;
    private final GameInfoRepo gameInfoRepo;
    private final ThirdPartyGameRepo thirdPartyGameRepo;
    private final FollowRepo followRepo;
    private final ImConversationApi liveGiftSender;
    private final UserRepo userRepo;
    private final LiveGiftInfoRepo liveGiftInfoRepo;
    private final ScreenLiveApi screenLiveApi;
    private final RedEnvelopesApi redEnvelopesApi;
    private final BackPackGiftRepo backPackGiftRepo;
    /**
     * Pending two-second message timers from showLuckyGiftResult, keyed by Gift equality. Each
     * send puts its timer here and replaces any earlier entry for an equal Gift. Only a later send
     * with count above 1 cancels and removes an entry.
     */
    private Map<Gift, Subscription> giftAnimations = new HashMap<>();

    private final EventBus eventBus;

    /**
     * Called by LiveViewerPresenterFactory with injected dependencies. It only stores them; no
     * request starts until the view calls a method.
     */
    @Inject
    LiveViewerPresenter(EventBus eventBus, CommonApi commonApi, SelfInfoApi selfInfoApi, GameInfoRepo gameInfoRepo
            , ThirdPartyGameRepo thirdPartyGameRepo
            , FollowRepo followRepo, ImConversationApi liveGiftSender, UserRepo userRepo
            , LiveGiftInfoRepo liveGiftInfoRepo, ScreenLiveApi screenLiveApi, RedEnvelopesApi redEnvelopesApi
            , BackPackGiftRepo backPackGiftRepo) {
        this.eventBus = eventBus;
        this.commonApi = commonApi;
        this.selfInfoApi = selfInfoApi;
        this.gameInfoRepo = gameInfoRepo;
        this.thirdPartyGameRepo = thirdPartyGameRepo;
        this.followRepo = followRepo;
        this.liveGiftSender = liveGiftSender;
        this.userRepo = userRepo;
        this.liveGiftInfoRepo = liveGiftInfoRepo;
        this.screenLiveApi = screenLiveApi;
        this.redEnvelopesApi = redEnvelopesApi;
        this.backPackGiftRepo = backPackGiftRepo;
    }

    /**
     * Reached from verifyChatText when the text passes but is flagged hidden. It refreshes the own
     * user's info, casts it to ExtraVariable and picks the first achievement whose using() is
     * true, or null when the list is null, empty or has none in use. A failed cast or request goes
     * to IgnoreErrorProcessor, so then nothing is sent.
     */
    private void showUsingAchievement(String text) {
        userRepo.refreshUserInfo(AppLike.selfUid())
                .map(userInfoModel -> {
                    List<AchievementInfo> achievementInfoList = ((ExtraVariable) userInfoModel).achievements();
                    AchievementInfo using = null;
                    if (achievementInfoList != null && !achievementInfoList.isEmpty()) {
                        for (AchievementInfo info : achievementInfoList) {
                            if (info.using()) {
                                using = info;
                                break;
                            }
                        }
                    }
                    return using;
                })
                .compose(RxUtils.<AchievementInfo>rxSchedulerHelper())
                .filter(o -> isViewAttached())
                .subscribe(achievement -> getView().sendAchievement(text, achievement), RxUtils.IgnoreErrorProcessor);
    }

    /**
     * Called only after a successful follow. The IM friendship start is sent when the target is a
     * Friend or is_follower() is true. Otherwise the chain completes without sending anything.
     */
    private void notifyIfFriend(long friendId) {
        addSubscription(userRepo.refreshUserInfo(friendId)
                .compose(RxUtils.<UserInfoModel>rxSchedulerHelper())
                .filter(userInfoModel -> userInfoModel instanceof Friend || userInfoModel.is_follower())
                .subscribe(userInfoModel -> liveGiftSender.sendFriendshipStart(String.valueOf(friendId)), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void loadGuideText() {
        addSubscription(commonApi.getGuideText()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(texts -> getView().showGuideText(texts), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void loadBackpackGifts() {
        // The filter skips counts of -1 or lower, so the view keeps its old badge. A count of 0 is
        // still shown.
        addSubscription(backPackGiftRepo.checkBackpackGifts(AppLike.selfUid(), "live")
                .compose(RxUtils.rxSchedulerHelper())
                .filter(number -> isViewAttached() && number > -1
                ).subscribe(number -> getView().showBackpackGiftCount(number),
                        RxUtils.IgnoreErrorProcessor
                ));
    }

    /**
     * Passes needA = true, so the batch result goes to onUserInfoListLoaded; loadUserInfoTiles
     * passes false for onUserInfoTilesLoaded.
     */
    @Override
    public void loadUserInfoList(List<Long> uids) {
        loadUserInfos(uids, true);
    }

    @Override
    public void getIsOftenOnLook(long liveId) {
        // The view is told only when the response is non-null and is_follower() is true. In every
        // other case, errors included, nothing reaches the view.
        addSubscription(screenLiveApi.getIsOftenOnLook(liveId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(detailRedEnvelopeLive -> isViewAttached() && detailRedEnvelopeLive != null && detailRedEnvelopeLive.is_follower())
                .subscribe(detailRedEnvelopeLive -> getView().showOftenOnLook(), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void verifyChatText(String text, String message) {
        // Has three outcomes. A failed check shows the sensitive hint. A pass flagged hidden sends
        // an achievement through showUsingAchievement instead of the comment, and the message
        // argument is not used. A plain pass sends the comment with both strings. Errors go to
        // handleVerifyError.
        addSubscription(commonApi.verifyText(SmAntiFraud.getDeviceId(), text, "live")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(verifyResult -> {
                    if (verifyResult.isPass()) {
                        if (verifyResult.isHidden()) {
                            showUsingAchievement(text);
                        } else {
                            getView().sendComment(text, message);
                        }
                    } else {
                        getView().showSensitiveHint(text);
                    }
                }, throwable -> handleVerifyError(throwable, text)));
    }

    @Override
    public void loadRoomGiftRank(long roomId) {
        // Asks for at most 3 rank entries and keeps their avatar URLs in rank order. A null
        // response or null rank list yields an empty list, which is still delivered. For example,
        // a rank of two givers gives two URLs.
        addSubscription(screenLiveApi.getRoomGiftRank(roomId, 3)
                .map(giftRankInfo -> {
                    List<String> topThreeAvatars = new ArrayList<>();

                    if (giftRankInfo != null && giftRankInfo.rank() != null) {
                        for (GiftRankData data : giftRankInfo.rank()) {
                            topThreeAvatars.add(data.avatar_url());
                        }
                    }
                    return topThreeAvatars;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(o -> isViewAttached())
                .subscribe(strings -> getView().showGiftRankAvatars(strings), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void loadUserInfoTiles(List<Long> uids) {
        loadUserInfos(uids, false);
    }

    @Override
    public void subscribeChatMessages() {
        // Relays every bus message to onChatMessage after messageFilter has run.
        // onBackpressureBuffer queues bursts instead of failing the stream. On error a fresh chain
        // is built by calling this method again, which registers another subscription.
        addSubscription(RxChatMessageBus.getDefault().toObservable()
                .doOnNext(messageFilter)
                .onBackpressureBuffer()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(o -> isViewAttached())
                .subscribe(message -> {
                    getView().onChatMessage(message);
                }, throwable -> {
                    RxUtils.IgnoreErrorProcessor.call(throwable);
                    // Resubscribe after an error unless logging is on
                    if (!AppConfigModule.SHOW_LOG) {
                        subscribeChatMessages();
                    }
                })
        );
    }

    @Override
    public void loadRedEnvelope(long envelopeId) {
        // Envelope details reach the view only when snatch_record() is non-null; otherwise the
        // call ends silently.
        addSubscription(redEnvelopesApi.getRedEnvelopesInfo(envelopeId)
            .compose(RxUtils.<RedEnvelopesDetailInfo>rxSchedulerHelper())
            .filter(o -> isViewAttached() && o.snatch_record() != null)
            .subscribe(redEnvelopesDetailInfo -> getView().showRedEnvelopeDetail(redEnvelopesDetailInfo), RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Started by loadLiveGifts with the same "live" scene and false flag. Nothing from this
     * request is passed to the view.
     */
    private void loadCharmGifts(Context context) {
        addSubscription(liveGiftInfoRepo.getCharmGifts(context, "live", false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(gifts -> {
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Error code 10015 is handled like a failed check and shows the sensitive hint for the text.
     * Any other error goes to NetErrorProcessor.
     */
    private void handleVerifyError(Throwable throwable, String text) {
        if (RetrofitUtils.getErrorCode(throwable) == 10015) {
            getView().showSensitiveHint(text);
        } else {
            RxUtils.NetErrorProcessor.call(throwable);
        }
    }

    @Override
    public void sendGift(long roomId, final Gift gift, final long receiverId, final int count, final Integer giftSourceType) {

        // A giftSourceType of 0 gives scene "live" and any other value gives "live_card". The
        // Integer is unboxed for this comparison, so it must not be null.
        String scence = giftSourceType == 0 ? "live" : "live_card";
        Observable<LuckyGiftResult> sendObservable;
        // The backpack check comes first, so a gift that is both backpack and ring takes the
        // backpack endpoint. That endpoint sends gift_id(); the ring and regular endpoints send
        // id().
        if (gift.isBackpackGift()) {
            sendObservable = selfInfoApi.giveBackpackGift(roomId, gift.gift_id(), receiverId, giftSourceType, scence);
        } else if (gift.isRing()) {
            sendObservable = selfInfoApi.giveRingGift(roomId, gift.id(), receiverId, giftSourceType, scence, null);
        } else {
            sendObservable = selfInfoApi.giveGift(roomId, gift.id(), receiverId, giftSourceType, scence);
        }

        addSubscription(sendObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Lucky gifts always count as 1 here, whatever was requested. For example, a
                    // lucky gift sent with count 5 produces a notice and messages for 1, while a
                    // regular gift keeps 5.
                    trackGiftSent(receiverId, gift, count, roomId);
                    liveGiftSender.sendGiftNotice(String.valueOf(roomId), GiftInfo.from(gift, gift.isLuckyGift() ? 1 : count));
                    showLuckyGiftResult(receiverId, roomId, gift, gift.isLuckyGift() ? 1 : count, result);
                }, throwable -> {
                    // Error codes map as follows: 20601 calls showBeanNotEnough, 27001 calls
                    // showGoldNotEnough, 28101 and 28102 show their own error strings, and 20602
                    // asks for the gift's vip_level. Any other error shows the default toast.
                    int errorCode = RetrofitUtils.getErrorCode(throwable);
                    if (errorCode == 20601) {
                        getView().showBeanNotEnough();
                    } else if (errorCode == 27001) {
                        getView().showGoldNotEnough();
                    } else if (errorCode == 28101) {
                        ToastUtils.showErrorToast(R.string.error_28101);
                    } else if (errorCode == 28102) {
                        ToastUtils.showErrorToast(R.string.error_28102);
                    } else if (errorCode == 20602) {
                        if (gift != null) {
                            getView().showVipGiftRequired(gift.vip_level());
                        }
                    } else {
                        ToastUtils.showToast(R.string.error_default);
                    }
                }));
    }

    @Override
    public void loadGameLive(String gameId, final boolean needSound) {
        // A null id returns before any request, so the view gets no callback.
        if (gameId == null) {
            return;
        }

        // The ids "Challenge" and "ChallengeSingle" must match exactly to use the third-party
        // challenge lookups; any other id is looked up in the "im_gameroom" game info. The repo
        // calls block inside map. If a lookup emits nothing, first() throws, the error is ignored
        // and nothing is shown.
        addSubscription(Observable.just(gameId)
                .map(s -> {
                    GameData gameData;
                    if (s.equals("Challenge")) {
                        gameData = GameData.createFromChallenge(thirdPartyGameRepo.getChallengeInfo(true).toBlocking().first());
                    } else if(s.equals("ChallengeSingle")){
                        gameData = GameData.createFromChallengeSingle(thirdPartyGameRepo.getChallengeInfoSingle(true).toBlocking().first());
                    } else {
                        gameData = GameData.createFrom(gameInfoRepo.getGameInfoById("im_gameroom", s).toBlocking().first());
                    }
                    return gameData.mapLiveInfo();
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(o -> isViewAttached())
                .subscribe(live -> getView().showGameLive(live, needSound), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void sendMultiGift(long roomId, final Gift gift, final long receiverId, final MultiSend multiSend, final Integer giftSourceType) {
        // The server receives multiSend.times() as the repeat count. Tracking, the notice and the
        // delayed messages all use count 1. The scene is always "live", whatever giftSourceType
        // is. The error codes map as in sendGift; the order differs, but the codes are distinct,
        // so each result is the same.
        addSubscription(selfInfoApi.giveMultiGift(roomId, gift.id(), multiSend.times(), receiverId, giftSourceType, "live")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    trackGiftSent(receiverId, gift, 1, roomId);
                    liveGiftSender.sendGiftNotice(String.valueOf(roomId), GiftInfo.from(gift, 1));
                    showLuckyGiftResult(receiverId, roomId, gift, 1, result);
                }, throwable -> {
                    int errorCode = RetrofitUtils.getErrorCode(throwable);
                    if (errorCode == 20601) {
                        getView().showBeanNotEnough();
                    } else if (errorCode == 27001) {
                        getView().showGoldNotEnough();
                    } else if (errorCode == 20602) {
                        if (gift != null) {
                            getView().showVipGiftRequired(gift.vip_level());
                        }
                    } else if (errorCode == 28101) {
                        ToastUtils.showErrorToast(R.string.error_28101);
                    } else if (errorCode == 28102) {
                        ToastUtils.showErrorToast(R.string.error_28102);
                    } else {
                        ToastUtils.showToast(R.string.error_default);
                    }
                }));
    }

    /**
     * Sends the room's gift chat messages 2000 ms after a successful send. When count is above 1,
     * an earlier pending timer for an equal Gift is cancelled first, so its messages are replaced
     * by this send's. A count of 1 cancels nothing. Its put overwrites the map entry while the
     * earlier timer still runs and fires. The message sends inside the timer are registered
     * through addSubscription.
     */
    private void showLuckyGiftResult(long receiver, long roomId, Gift gift, int count, LuckyGiftResult result) {

        // A repeated send of the same gift cancels its pending delayed messages
        if (count > 1) {
            Subscription lastIntervalSubscription = giftAnimations.get(gift);
            if (lastIntervalSubscription != null) {
                lastIntervalSubscription.unsubscribe();
                giftAnimations.remove(gift);
            }
        }

        Subscription subscription = Observable.timer(2000L, TimeUnit.MILLISECONDS)
                .subscribe(aLong -> {

                    // The first message always goes out. When multi_lucky_gift has more than one
                    // entry, the gift description is rewritten with that size. For example, 3
                    // entries give updateMultiDesc(gift, 3) with the original count; otherwise the
                    // plain gift is sent with count.
                    if (result.multi_lucky_gift() != null && result.multi_lucky_gift().size() > 1) {
                        addSubscription(liveGiftSender.sendGiftMessage(String.valueOf(roomId), GiftInfo.from(
                                Gift.updateMultiDesc(gift, result.multi_lucky_gift().size()), count),
                                AppLike.selfName(), false)
                                .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
                    } else {
                        addSubscription(liveGiftSender.sendGiftMessage(String.valueOf(roomId), GiftInfo.from(gift, count),
                                AppLike.selfName(), false)
                                .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
                    }

                    // Lucky gifts add result messages built with count 0. A non-null lucky_gift
                    // gives exactly one and takes precedence. Otherwise each multi_lucky_gift
                    // entry gives one message, with the gift name rewritten when there are
                    // several. For example, 3 entries give three messages built from
                    // updateMultiName(gift, 3).
                    if (gift.isLuckyGift()) {
                        if (result.lucky_gift() != null) {
                            addSubscription(liveGiftSender.sendGiftMessage(String.valueOf(roomId), GiftInfo.from(gift, 0, result.lucky_gift())
                                    , AppLike.selfName(), false)
                                    .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
                        } else if (result.multi_lucky_gift() != null && !result.multi_lucky_gift().isEmpty()) {
                            Gift multiDescGift = gift;

                            if (result.multi_lucky_gift() != null && result.multi_lucky_gift().size() > 1) {
                                multiDescGift = Gift.updateMultiName(gift, result.multi_lucky_gift().size());
                            }

                            for (int index = 0; index < result.multi_lucky_gift().size(); index++) {
                                addSubscription(liveGiftSender.sendGiftMessage(String.valueOf(roomId), GiftInfo.from(multiDescGift, 0, result.multi_lucky_gift().get(index))
                                        , AppLike.selfName(), false)
                                        .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
                            }
                        }
                    }

                    trackGiftSent(receiver, gift, count, roomId);
                }, RxUtils.IgnoreErrorProcessor);
        addSubscription(subscription);
        giftAnimations.put(gift, subscription);
    }

    /**
     * Records a "send_gift" event with the gift id, a fixed 1, the receiver, the room as screen
     * id, the count, and the gift's currency and coin amount.
     */
    private void trackGiftSent(long receiverId, Gift gift, int count, long screenId) {

        AppLike.getTrackManager().trackEvent(
                "send_gift", StatisticJsonBuilder.sceneOrderJson(gift.id(), 1, receiverId, screenId, count, gift.currency(), gift.coin_amount()));
    }

    @Override
    public void checkFollowing(long uid) {
        addSubscription(followRepo.checkFollowing(uid)
                .compose(RxUtils.<Boolean>rxSchedulerHelper())
                .filter(aBoolean -> isViewAttached())
                .subscribe(following -> getView().onFollowResult(following), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void loadLiveGifts(Context context) {
        // Empty gift lists are dropped, so the view keeps whatever gifts it already shows.
        addSubscription(liveGiftInfoRepo.getLiveGifts(context, "live", false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(gifts -> gifts.size() > 0 && isViewAttached())
                .subscribe(gifts -> getView().showLiveGifts(gifts), RxUtils.IgnoreErrorProcessor));

        loadCharmGifts(context);
    }

    @Override
    public void followUser(long actorId, String nickname, long live_id) {
        // The event is tracked before the request, so it is recorded even if the follow later
        // fails.
        AppLike.getTrackManager().trackEvent("follow", StatisticJsonBuilder.uidReferIdJson(actorId, "live_avatar", String.valueOf(live_id)));

        addSubscription(followRepo.addFollowing(actorId, "live")
                .compose(RxUtils.<BooleanResult>rxSchedulerHelper())
                .filter(o -> isViewAttached())
                .subscribe(result -> {
                    // A successful follow also sends the greeting and runs notifyIfFriend.
                    // onFollowResult and the TAG_FOLLOW event fire for both success and failure
                    // results. A network error goes only to NetErrorProcessor, with no view
                    // callback and no event.
                    if (result.isSuccess()) {
                        liveGiftSender.sendFollowGreeting(String.valueOf(actorId), nickname, "live");
                        notifyIfFriend(actorId);
                    }
                    getView().onFollowResult(result.isSuccess());
                    eventBus.post(new ViewerTag("TAG_FOLLOW"));
                }, RxUtils.NetErrorProcessor));
    }

    @Override
    public void loadUserInfo(Long uid, boolean needA) {
        // needA selects the callback: false calls onUserInfoLoaded and true calls
        // onUserInfoLoadedNeedA.
        addSubscription(userRepo.refreshUserInfo(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(o -> isViewAttached())
                .subscribe(userInfoModel -> {
                    if (!needA) {
                        getView().onUserInfoLoaded(userInfoModel);
                    } else {
                        getView().onUserInfoLoadedNeedA(userInfoModel);
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    private void loadUserInfos(List<Long> uids, boolean needA) {
        // Copies the boxed ids into a primitive array for the batch call. A null element throws
        // during unboxing before any request. An empty list sends an empty array.
        long[] uidArray = new long[uids.size()];

        for (int i = 0; i < uids.size(); i++) {
            uidArray[i] = uids.get(i);
        }

        addSubscription(userRepo.batchUserInfoWithoutCache(uidArray)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(o -> isViewAttached())
                .subscribe(userInfoModels -> {
                    if (needA) {
                        getView().onUserInfoListLoaded(userInfoModels);
                    } else {
                        getView().onUserInfoTilesLoaded(userInfoModels);
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }


    @Override
    public void showDanmuStyle(WsMessage message) {
        // Expects the message data to be a DanmuStyleInfo, which is cast directly. The danmu is
        // shown once its background image file is fetched and exists; if the file does not exist,
        // nothing is shown. On an error the danmu is still shown, without the background, if the
        // view is attached.
        DanmuStyleInfo danmuStyleInfo = (DanmuStyleInfo) message.getData();
        String danmuFileUrl = danmuStyleInfo.theme_background_url();

        Uri danmuUri = Uri.parse(danmuFileUrl);
        ImageUtils.getImageFile(AppLike.getContext(), danmuUri)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(file -> isViewAttached() && file.exists())
                .subscribe(file -> {
                    getView().showDanmu(message);
                }, throwable -> {
                    RxUtils.IgnoreErrorProcessor.call(throwable);
                    if (isViewAttached()) {
                        getView().showDanmu(message);
                    }
                });
    }
}
