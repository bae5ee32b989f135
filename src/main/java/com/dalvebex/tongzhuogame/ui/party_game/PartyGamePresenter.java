/*
 * Presenter behind the party room screen: it turns view requests into Rx calls to the room, gift,
 * follow, red-envelope, text-check and audio services, and hands results back to the attached view
 * on the main thread. Most chains drop their result once isViewAttached() is false, and many are
 * registered through addSubscription. Gift sends follow a fixed order: the server call, then an
 * immediate gift notice, then a chat gift message sent after a 2-second timer. Those timer
 * subscriptions live in pendingGiftSends, so a later batch of the same gift to the same user can
 * replace a pending one. Audio play and stop calls share one single-thread executor, and incoming
 * chat messages come from the global RxChatMessageBus through resetRoom.
 */
package com.dalvebex.tongzhuogame.ui.party_game;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Pair;

import com.github.piasy.rxandroidaudio.PlayConfig;
import com.github.piasy.rxandroidaudio.RxAudioPlayer;
import com.ishumei.smantifraud.SmAntiFraud;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.AppVersionUtils;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.resource.FileDownloader;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.game_live.AllSeatLuckyGiftResult;
import com.dalvebex.model.game_live.DanmuStyleInfo;
import com.dalvebex.model.game_live.FestivalData;
import com.dalvebex.model.game_live.PatchRoomParams;
import com.dalvebex.model.game_live.PatchSeatParams;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.game_live.SeatInfo;
import com.dalvebex.model.gift.Gift;
import com.dalvebex.model.gift.GiftInfo;
import com.dalvebex.model.gift.LiveGiftInfoRepo;
import com.dalvebex.model.gift.LuckyGift;
import com.dalvebex.model.gift.LuckyGiftResult;
import com.dalvebex.model.gift.MultiSend;
import com.dalvebex.model.prop.PropInfoRepo;
import com.dalvebex.model.red_envelopes.RedEnvelopesApi;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.ExtraVariable;
import com.dalvebex.model.user_info.types.Friend;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.events.ViewerTag;
import com.dalvebex.tongzhuogame.ui.party_game.viewholder.PartyGameWeatViewHolder;
import com.dalvebex.tongzhuogame.ui.party_game.mvp.PartyGameService;
import com.dalvebex.tongzhuogame.ui.party_game.mvp.PartyGameView;
import com.dalvebex.tongzhuogame.ui.play_game.launch.UrlBuilder;
import com.dalvebex.tongzhuogame.utils.ImageUtils;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;
import com.dalvebex.tongzhuogame.ws.type.RxChatMessageBus;

import app.chat.call.ImConversationApi;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

import rx.schedulers.Schedulers;

@PerActivity
public class PartyGamePresenter extends BasePresenter<PartyGameView> implements PartyGameService {

    private final EventBus eventBus;
    private final ScreenLiveApi screenLiveApi;
    private final ImConversationApi chatSender;
    private final SelfInfoApi giftApi;
    private final FollowRepo followRepo;
    private final UserRepo userRepo;
    private final CommonApi commonApi;

    /**
     * Holds the batch user-info request started by updateOnlineUsers, so that the next call can
     * remove it before starting a new one.
     */
    private Subscription userInfoSubscription;
    /**
     * Keyed by the giftTag built in scheduleGiftMessage; written on every scheduled message and
     * read only when a later send has an amount above 1.
     */
    private Map<String, Subscription> pendingGiftSends; // <giftId uid, subscription>
    /**
     * Receives the fully built room URL from joinRoomWithUid and passes it to the view's
     * loadGameUrl.
     */
    private rx.functions.Action1<String> textAction = (s) -> getView().loadGameUrl(s);
    private final Context context;
    private final OkHttpClient resourceDownloader;

    /**
     * Failure path for joinRoomWithUid: puts the view in its empty state, then hands the error to
     * the ignore processor.
     */
    private rx.functions.Action1<Throwable> errorAction = (e1) -> {
        getView().showEmpty();
        RxUtils.IgnoreErrorProcessor.call(e1);
    };
    private final RedEnvelopesApi redEnvelopesApi;
    private final PropInfoRepo propInfoRepo;
    private final LiveGiftInfoRepo liveGiftInfoRepo;

    /**
     * A single worker thread runs every play and stop request, so they run one at a time, in the
     * order they were subscribed.
     */
    private final Executor executor;

    @Inject
    PartyGamePresenter(EventBus eventBus, ScreenLiveApi screenLiveApi, CommonApi commonApi, ImConversationApi chatSender,
                       SelfInfoApi giftApi, FollowRepo followRepo, UserRepo userRepo, Context context,
                       LiveGiftInfoRepo liveGiftInfoRepo, PropInfoRepo propInfoRepo,
                       OkHttpClient resourceDownloader, RedEnvelopesApi redEnvelopesApi) {
        // Created before any call can arrive, because scheduleGiftMessage reads and writes the map
        // without a null check.
        this.pendingGiftSends = new HashMap<>();

        this.eventBus = eventBus;
        this.screenLiveApi = screenLiveApi;
        this.commonApi = commonApi;
        this.chatSender = chatSender;
        this.giftApi = giftApi;
        this.followRepo = followRepo;
        this.userRepo = userRepo;
        this.context = context;
        this.liveGiftInfoRepo = liveGiftInfoRepo;
        this.propInfoRepo = propInfoRepo;
        this.resourceDownloader = resourceDownloader;
        this.redEnvelopesApi = redEnvelopesApi;
        // Each presenter instance makes its own executor in the constructor.
        this.executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Refreshes the current user and finds the first achievement whose using() flag is set. It
     * runs only from verifyText, when a passed text is marked hidden. If the list is null, empty
     * or has nothing in use, null goes through to showAchievement together with the room name.
     */
    private void loadSelfAchievement(String roomName) {
        userRepo.refreshUserInfo(AppLike.selfUid())
                .map((user) -> {
                    // The refreshed user is cast to ExtraVariable, so refreshUserInfo must emit an
                    // object of that type or the map throws and the error is ignored.
                    List<AchievementInfo> achievements = ((ExtraVariable) user).achievements();
                    if (achievements == null || achievements.isEmpty()) {
                        return null;
                    }
                    for (AchievementInfo achievement : achievements) {
                        if (achievement.using()) {
                            return achievement;
                        }
                    }
                    return null;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter((v) -> isViewAttached())
                .subscribe((achievement) -> getView().showAchievement(roomName, achievement), RxUtils.IgnoreErrorProcessor);
    }


    /**
     * After a successful follow, sends a friendship-start chat event, but only if the refreshed
     * target is a Friend instance or reports is_follower(). Both checks are made on the fresh
     * server data, not on cached state.
     */
    private void sendFollowedMessage(long targetUid) {
        userRepo.refreshUserInfo(targetUid)
                .compose(RxUtils.rxSchedulerHelper())
                .filter((u) -> u instanceof Friend || u.is_follower())
                .subscribe((u) -> chatSender.sendFriendshipStart(String.valueOf(targetUid)), RxUtils.IgnoreErrorProcessor);
    }

    /**
     * Fetches the festival configuration and passes it to showFestival with show=false, so the
     * festival resources get cached or downloaded but the animation is not played by this path.
     */
    @Override
    public void loadFestivalConfig() {
        addSubscription(screenLiveApi.getFestivalConfig()
                .compose(RxUtils.rxSchedulerHelper())
                .filter((festivalData) -> isViewAttached())
                .subscribe(data -> showFestival(data, false), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Fire-and-forget request; success needs no view update, and failures go to the network error
     * processor.
     */
    @Override
    public void breakUndercover(long groupId) {
        addSubscription(screenLiveApi.breakUndercover(groupId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(RxUtils.idleAction(), RxUtils.NetErrorProcessor)
        );
    }

    /**
     * Sends the "voice_on" seat patch and shows the updated seat info. disableVoice sends
     * "voice_off" the same way, and takeSeat, leaveSeat and kickFromSeat send their own action
     * strings through the same updateSeatInfo call.
     */
    @Override
    public void enableVoice(long groupId, String seatId) {
        screenLiveApi.updateSeatInfo(groupId, seatId, PatchSeatParams.patch("voice_on"))
                .compose(RxUtils.rxSchedulerHelper())
                .filter((v) -> isViewAttached())
                .subscribe((seatInfo -> getView().showSeatChange(seatInfo)), RxUtils.NetErrorProcessor);
    }


    @Override
    public void disableVoice(long groupId, String seatId) {
        addSubscription(screenLiveApi.updateSeatInfo(groupId, seatId, PatchSeatParams.patch("voice_off"))
                .compose(RxUtils.rxSchedulerHelper())
                .filter((v) -> isViewAttached())
                .subscribe((seatInfo -> getView().showSeatChange(seatInfo)), RxUtils.NetErrorProcessor));
    }

    /**
     * Sends the "up" seat patch. On success the view gets both the seat change and the taken seat,
     * in that order.
     */
    @Override
    public void takeSeat(long groupId, String seatId) {
        screenLiveApi.updateSeatInfo(groupId, seatId, PatchSeatParams.patch("up"))
                .compose(RxUtils.rxSchedulerHelper())
                .filter((v) -> isViewAttached())
                .subscribe(seatInfo -> {
                            getView().showSeatChange(seatInfo);
                            getView().showSeat(seatInfo);
                        },
                        e -> {
                            // Error code 31503 shows the voice_seat_locked message. Every other
                            // failure, including ones with no readable code, shows
                            // take_seat_failed. This handler does not check whether the view is
                            // attached, because it only shows toasts.
                            int code = RetrofitUtils.getErrorCode(e);
                            if (code == 31503) {
                                ToastUtils.showToast(R.string.voice_seat_locked);
                            } else {
                                ToastUtils.showToast(R.string.take_seat_failed);
                            }
                        });
    }

    /**
     * Schedules a follower message on the view only when the response is non-null and
     * is_follower() is true. Any other response is dropped without telling the view.
     */
    @Override
    public void getIsOftenOnLook(long targetUid) {
        screenLiveApi.getIsOftenOnLook(targetUid).compose(RxUtils.rxSchedulerHelper())
                .filter((res) -> isViewAttached() && res != null && res.is_follower())
                .subscribe((res) -> {
                    getView().scheduleFollowerMessage();
                }, RxUtils.IgnoreErrorProcessor);

    }


    /**
     * Subscribes to the global chat message bus and forwards every WebSocket message to the view.
     * The buffer lets bursts of messages wait instead of failing for lack of backpressure.
     */
    @Override
    public void resetRoom() {
        addSubscription(RxChatMessageBus
                .getDefault()
                .toObservable()
                .onBackpressureBuffer()
                .compose(RxUtils.rxSchedulerHelper())
                .filter((wsMessage) -> isViewAttached())
                .subscribe((wsMessage) -> getView().showMessage(wsMessage),
                        (e) -> {
                            // After logging the error, the subscription resubscribes itself by
                            // calling resetRoom again, but only when AppConfigModule.SHOW_LOG is
                            // false. Otherwise the stream stays stopped after the first error.
                            RxUtils.IgnoreErrorProcessor.call(e);
                            if (!AppConfigModule.SHOW_LOG) {
                                resetRoom();
                            }
                        }
                )
        );
    }

    /**
     * Reloads the chat info for the group and hands it to showChat. onUserLeave makes the same
     * request and also works out seat membership.
     */
    @Override
    public void onUserMute(long groupId) {

        screenLiveApi
                .initChatInfo(groupId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter((v) -> isViewAttached())
                .subscribe((v) -> getView().showChat(v), RxUtils.IgnoreErrorProcessor);
    }

    /**
     * A successful result goes to showSeatLeave.
     */
    @Override
    public void onVoice(long groupId) {
        screenLiveApi.onVoice(groupId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter((v) -> isViewAttached())
                .subscribe((v) -> getView().showSeatLeave(v),
                        e -> {
                            // Only error code 25004 gets a fixed toast text; all other failures
                            // are dropped without a message.
                            if (RetrofitUtils.getErrorCode(e) == 25004) {
                                ToastUtils.showToast("麦位已满");
                            }
                        });
    }

    /**
     * Hides the loading indicator once the server accepts the handoff. Failures go to the network
     * processor, so the loading state stays as it was.
     */
    @Override
    public void passSpeaking(long to_uid) {
        addSubscription(screenLiveApi.passSpeaking(to_uid)
                .compose(RxUtils.rxSchedulerHelper())
                .filter((v) -> isViewAttached())
                .subscribe((v) -> getView().hideLoading(), RxUtils.NetErrorProcessor)
        );
    }

    /**
     * Like roomReduction below, only fires the request; the result is discarded.
     */
    @Override
    public void roomRecovery(long groupId) {
        addSubscription(screenLiveApi.roomRecovery(groupId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(RxUtils.idleAction(), RxUtils.NetErrorProcessor)
        );
    }

    @Override
    public void roomReduction(long groupId) {
        addSubscription(screenLiveApi.roomReduction(groupId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(RxUtils.idleAction(), RxUtils.NetErrorProcessor)
        );
    }

    /**
     * Sends a prop to the room; the view is not updated on success.
     */
    @Override
    public void sendProp(long roomId, String propId) {
        addSubscription(screenLiveApi.sendProp(roomId, propId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(RxUtils.idleAction(), RxUtils.NetErrorProcessor)
        );
    }


    /**
     * Success only records the red_envelope_rain_click tracking event. It does not touch the view,
     * so it needs no attachment check.
     */
    @Override
    public void sendRedEnvelopeRain(long groupId) {
        addSubscription(screenLiveApi.sendRedEnvelopeRain(groupId)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe((v) -> AppLike.getTrackManager().trackEvent("red_envelope_rain_click"),
                        (e) -> {
                            // Error codes pick the toast: 31520 shows
                            // party_red_envelope_rain_going, 31502 shows im_tips_bean_not_enough,
                            // and 22809 shows a fixed error text. Any other code is dropped
                            // without a message.
                            final int code = RetrofitUtils.getErrorCode(e);
                            if (code == 31520) {
                                ToastUtils.showToast(R.string.party_red_envelope_rain_going);
                            } else if (code == 31502) {
                                ToastUtils.showToast(R.string.im_tips_bean_not_enough);
                            } else if (code == 22809) {
                                ToastUtils.showError("请先关闭私密房间");
                            }
                        })
        );
    }


    /**
     * Reports how many envelopes were collected for the given envelope id and opens the result
     * dialog on success.
     */
    @Override
    public void updateRedEnvelopeCount(long groupId, long envelopeId, int envelopeCount) {
        addSubscription(screenLiveApi.updateRedEnvelopeCount(groupId, envelopeId, envelopeCount)
                .compose(RxUtils.rxSchedulerHelper())
                .filter((record) -> isViewAttached())
                .subscribe((record) -> getView().showRainResultDialog(),
                        (e) -> {
                            // On failure the error is both processed and shown as the
                            // party_red_envelope_rain_slow toast, so the user sees a message even
                            // when the processor shows nothing.
                            RxUtils.NetErrorProcessor.call(e);
                            ToastUtils.showToast(context.getString(R.string.party_red_envelope_rain_slow));
                        })
        );
    }


    /**
     * Reloads the chat info and, off the main thread, checks whether the current user holds any
     * seat. The result is paired with the chat info so that the subscriber can act on both.
     */
    @Override
    public void onUserLeave(long groupId) {
        screenLiveApi
                .initChatInfo(groupId)
                .map((chatInfo) -> {
                    List<SeatInfo> seatList = chatInfo.seat_list();
                    boolean inSeat = false;

                    if (seatList != null && chatInfo.seat_list().size() > 0) {
                        for (SeatInfo info : chatInfo.seat_list()) {
                            // Each seat is checked without an early exit; a seat with a null uid
                            // is skipped before the comparison, because unboxing a null Long would
                            // throw.
                            if (info.uid() != null && info.uid() == AppLike.selfUid()) {
                                inSeat = true;
                            }
                        }
                    }
                    return new Pair<>(inSeat, chatInfo);
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter((v) -> isViewAttached())
                .subscribe((inSeatChatInfo) -> {
                    getView().showChat(inSeatChatInfo.second);
                    // Example: if the seat list has uids 5 and 9 and the current user is 7, inSeat
                    // stays false, so showCount(2) runs after showChat. If the user is 9, only
                    // showChat runs.
                    if (!inSeatChatInfo.first) {
                        getView().showCount(2);
                    }
                }, RxUtils.IgnoreErrorProcessor);
    }

    /**
     * Sends the "kick" seat patch. The success callback is empty, so the view learns about the
     * change only through other updates.
     */
    @Override
    public void kickFromSeat(long groupId, String seatId) {
        screenLiveApi.updateSeatInfo(groupId, seatId, PatchSeatParams.patch("kick"))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe((e -> {

                }), RxUtils.NetErrorProcessor);

    }

    /**
     * Sends the "down" seat patch; failures here are ignored, not shown as network errors.
     */
    @Override
    public void leaveSeat(long groupId, String seatId) {
        screenLiveApi.updateSeatInfo(groupId, seatId, PatchSeatParams.patch("down"))
                .compose(RxUtils.rxSchedulerHelper())
                .filter((v) -> isViewAttached())
                .subscribe((seatInfo -> getView().showSeatChange(seatInfo)), RxUtils.IgnoreErrorProcessor);
    }

    /**
     * Patches only the room's background URL, using the room id as a string; the result is
     * discarded.
     */
    @Override
    public void setRoomBackground(long roomId, String backgroundUrl) {
        screenLiveApi.patchRoom(String.valueOf(roomId), PatchRoomParams.patchBackgroundUrl(backgroundUrl))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor);
    }

    /**
     * Checks a text, sending the device id from SmAntiFraud and the "live" scene. The verdict then
     * decides the path: passed and hidden loads the user's achievement, passed and visible is sent
     * as chat text, and rejected goes to onTextRejected.
     */
    @Override
    public void verifyText(String roomName) {
        commonApi.verifyText(SmAntiFraud.getDeviceId(), roomName, "live")
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter((verifyResult) -> isViewAttached())
                .subscribe((verifyResult) -> {
                    // A hidden pass does not send the text to chat; loadSelfAchievement shows it
                    // instead, together with the achievement in use.
                    if (verifyResult.isPass()) {
                        if (verifyResult.isHidden()) {
                            loadSelfAchievement(roomName);
                        } else {
                            getView().sendChatText(roomName);
                        }
                    } else {
                        getView().onTextRejected(roomName);
                    }
                }, (e) -> {
                    handleRoomEnterError(e, roomName);
                });
    }

    /**
     * Error code 10015 is handled like a rejected text, and only when a view is attached. Every
     * other error goes to the network error processor.
     */
    private void handleRoomEnterError(Throwable throwable, String roomName) {
        int code = RetrofitUtils.getErrorCode(throwable);
        if (code == 10015) {
            if (isViewAttached()) {
                getView().onTextRejected(roomName);
            }
        } else {
            RxUtils.NetErrorProcessor.call(throwable);
        }
    }

    /**
     * Replaces any earlier batch request, so only the newest uid list can reach showUserList; a
     * slower earlier reply cannot overwrite a newer one.
     */
    @Override
    public void updateOnlineUsers(List<Long> uids) {
        // Dropped before the new request starts. On the first call the field is still null, and
        // there is nothing to remove.
        if (userInfoSubscription != null) {
            removeSubscription(userInfoSubscription);
        }
        // The boxed list is copied into a primitive array for batchUserInfoWithoutCache. A null
        // element in uids would throw while unboxing.
        long[] uidArray = new long[uids.size()];
        for (int i = 0; i < uids.size(); i++) {
            uidArray[i] = uids.get(i);
        }
        userInfoSubscription = userRepo.batchUserInfoWithoutCache(uidArray)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter((userInfos) -> isViewAttached())
                .subscribe((userInfos) -> getView().showUserList(userInfos),
                        RxUtils.IgnoreErrorProcessor);

        addSubscription(userInfoSubscription);
    }

    /**
     * stopPlay is deferred, so it runs on the audio executor when subscribed rather than on the
     * calling thread. That keeps it ordered after any play queued before it.
     */
    @Override
    public void stopAudio() {
        addSubscription(rx.Observable.defer(() -> rx.Observable.just(RxAudioPlayer.getInstance().stopPlay()))
                .subscribeOn(Schedulers.from(executor))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((played) -> RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Records a send_gift event. The scene type is 6 for a group live and 1 otherwise; the other
     * fields come from the gift's id, currency and coin amount.
     */
    private void trackGiftSent(long roomId, Gift gift, int amount, long toUid, boolean isGroupGift) {
        int sceneType = isGroupGift ? 6 : 1;
        AppLike.getTrackManager().trackEvent("send_gift",
                StatisticJsonBuilder.sceneOrderJson(gift.id(), sceneType, roomId, toUid, amount, gift.currency(),
                        gift.coin_amount()));
    }

    /**
     * Adds the current user's identity, token, app version and the room id to the URL as query
     * parameters. The age parameter is set from DateUtils.daysSince on the birthday.
     */
    private UrlBuilder.Builder buildGiftTrackParams(String url, long roomId) {

        return new UrlBuilder.Builder(url)
                .addParam("userId", AppLike.selfUid())
                .addParam("nickname", AppLike.selfName())
                .addParam("iconUrl", AppLike.selfInfo().avatar_url())
                .addParam("gender", AppLike.selfInfo().gender())
                .addParam("age", DateUtils.daysSince(AppLike.selfInfo().birthday()))
                .addParam("token", AppLike.token())
                .addParam("appVersion", AppVersionUtils.versionName(AppLike.getContext()))
                .addParam("roomId", roomId);
    }

    /**
     * Sends one gift either to a single user or, when toUid is the all-seats value, through
     * sendAllSeatGifts. Afterwards it records in preferences whether the last non-backpack send
     * went to all seats.
     */
    @Override
    public void sendGift(long toUid, Gift gift, long groupId, int amount,
                         Integer isPrivate, long page_uid, boolean isGroupLive) {
        // The scene string depends on the privacy flag and the live type: isPrivate 0 with a group
        // live gives "party", 0 without gives "live", and any other value gives "party_card" or
        // "live_card".
        String scene = isPrivate == 0 ? (isGroupLive ? "party" : "live") : (isGroupLive ? "party_card" : "live_card");
        // -2 stands for all seats
        if (toUid != -2L) {
            rx.Observable<LuckyGiftResult> observable;
            // Backpack gifts are sent with gift_id(), and shop gifts with id() through giveGift;
            // both return a LuckyGiftResult for the message step.
            if (gift.isBackpackGift()) {
                observable = giftApi.giveBackpackGift(toUid, gift.gift_id(), groupId, isPrivate, scene);
            } else {
                observable = giftApi.giveGift(toUid, gift.id(), groupId, isPrivate, scene);
            }

            observable.subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe((giftResult) -> {
                                trackGiftSent(groupId, gift, amount, toUid, isGroupLive);
                                // A lucky gift always counts as 1 in the notice and the scheduled
                                // message, whatever amount was passed. Sends to oneself skip both,
                                // but the tracking call above still runs.
                                runIfNotMyself(toUid, () -> {
                                    chatSender.sendGiftNotice(String.valueOf(toUid), GiftInfo.from(gift, gift.isLuckyGift() ? 1 : amount));
                                    scheduleGiftMessage(groupId, toUid, gift, gift.isLuckyGift() ? 1 : amount, false, giftResult, isGroupLive);
                                });
                            },
                            (e) -> {
                                // Error code 20601 hides the room, 27001 shows it as closed, 20602
                                // shows the VIP gift tip, and 28101 and 28102 show their own
                                // strings. Everything else falls back to error_default. The view
                                // is used without an attachment check.
                                int code = RetrofitUtils.getErrorCode(e);
                                if (code == 20601) {
                                    getView().hideRoom();
                                } else if (code == 27001) {
                                    getView().showRoomClosed();
                                } else if (code == 20602) {
                                    getView().showVipGiftTip();
                                } else if (code == 28101) {
                                    ToastUtils.showToast(R.string.error_28101);
                                } else if (code == 28102) {
                                    ToastUtils.showToast(R.string.error_28102);
                                } else {
                                    ToastUtils.showError(R.string.error_default);
                                }
                            }
                    );
        } else {
            sendAllSeatGifts(gift, groupId, amount, page_uid, isGroupLive);
        }

        // Runs right after the request is subscribed, not after it succeeds, so the flag is stored
        // even if the send fails.
        if (!gift.isBackpackGift()) {
            PreferenceUtils.putBoolean("CHAT_GIFT_ALL", toUid == -2L);
        }
    }

    /**
     * Warms the gift and prop repositories by loading live gifts, charm gifts and the "room" and
     * "party" props together. The zip result is discarded; only the side effect of loading
     * matters.
     */
    @Override
    public void preloadGifts(boolean isPartyGroup) {
        String gift_from = isPartyGroup ? "party" : "live";
        // zip emits only when all four sources have emitted, and an error from any one of them
        // ends the chain in the ignore processor.
        rx.Observable.zip(
                liveGiftInfoRepo.getLiveGifts(context, gift_from, false),
                liveGiftInfoRepo.getCharmGifts(context, gift_from, false),
                propInfoRepo.getProps(context, "room", false),
                propInfoRepo.getProps(context, "party", false),
                (gifts, charmGifts, props, liveProps) -> RxUtils.idleAction())
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor);
    }

    /**
     * Shows the red envelope details only when snatch_record() is non-null, so details without a
     * record are never passed to the view.
     */
    @Override
    public void loadRedEnvelope(long groupId) {
        redEnvelopesApi.getRedEnvelopesInfo(groupId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter((detailInfo) -> isViewAttached() && detailInfo.snatch_record() != null)
                .subscribe((detailInfo) -> getView().showRedEnvelope(detailInfo), RxUtils.IgnoreErrorProcessor);
    }

    /**
     * Builds a play configuration for the file and runs it on the audio executor, so it waits
     * behind any earlier play or stop request.
     */
    @Override
    public void playAudio(File file) {
        addSubscription(RxAudioPlayer.getInstance().play(PlayConfig.file(file).streamType(3).build())
                .subscribeOn(Schedulers.from(executor))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((played) -> RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Sends a gift multi.times() times in one request. The scene is "party" or "live" only, so
     * isPrivate does not change it here, unlike in sendGift. Tracking, the notice and the
     * scheduled message all use amount 1.
     */
    @Override
    public void sendMultiGift(long toUid, Gift gift, long groupId, MultiSend multi, Integer isPrivate,
                              long page_uid, boolean isGroupLive) {
        String scene = isGroupLive ? "party" : "live";
        addSubscription(giftApi.giveMultiGift(toUid, gift.id(), multi.times(), groupId, isPrivate, scene)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((giftResult) -> {
                            trackGiftSent(groupId, gift, 1, toUid, isGroupLive);
                            runIfNotMyself(toUid, () -> {
                                chatSender.sendGiftNotice(String.valueOf(toUid), GiftInfo.from(gift, 1));
                                scheduleGiftMessage(groupId, toUid, gift, 1, false, giftResult, isGroupLive);
                            });
                        },
                        (e) -> {
                            int code = RetrofitUtils.getErrorCode(e);
                            if (code == 20601) {
                                getView().hideRoom();
                            } else if (code == 27001) {
                                getView().showRoomClosed();
                            } else if (code == 20602) {
                                getView().showVipGiftTip();
                            } else if (code == 28101) {
                                ToastUtils.showToast(R.string.error_28101);
                            } else if (code == 28102) {
                                ToastUtils.showToast(R.string.error_28102);
                            } else {
                                ToastUtils.showError(R.string.error_default);
                            }
                        }
                ));
        // Set without waiting for the result: a multi send always clears the all-seats preference.
        PreferenceUtils.putBoolean("CHAT_GIFT_ALL", false);
    }

    /**
     * Sends a lucky gift to every occupied seat at once. The server's per-recipient results drive
     * one notice and one scheduled message per recipient.
     */
    @Override
    public void sendMultiGiftBatch(long toUid, Gift currentGift, long groupId, MultiSend multi, boolean isGroupLive) {
        List<Long> uids = new ArrayList<>();
        // Seats come from a static list on the view holder; empty entries, entries with null uid
        // and entries with uid 0 are skipped. Example: seat uids [12, null, 0, 40] give seatUids
        // [12, 40].
        for (SeatInfo item : PartyGameWeatViewHolder.getSeats()) {
            if ((item != null) && item.uid() != null && (item.uid() != 0)) {
                uids.add(item.uid());
            }
        }
        long[] seatUids = new long[uids.size()];
        for (int i = 0; i < uids.size(); i++) {
            seatUids[i] = uids.get(i);
        }

        String scene = isGroupLive ? "party" : "live";
        // The trailing -2 marks the request as an all-seats send, matching the toUid value checked
        // in sendGift.
        screenLiveApi.sendAllLuckyGift(groupId, currentGift.id(), seatUids, scene, -2)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((AllSeatLuckyGiftResult result) -> {
                            for (LuckyGift item : result.all_seat_lucky_gift()) {
                                runIfNotMyself(item.to_user().uid(), () -> {
                                    chatSender.sendGiftNotice(String.valueOf(item.to_user().uid()), GiftInfo.from(currentGift, 0));
                                    // Each recipient's LuckyGift is wrapped with
                                    // LuckyGiftResult.fake so scheduleGiftMessage can read it like
                                    // a single-send result. The amount is 0 and the all-seats flag
                                    // is true, so each message also records the flagged tracking
                                    // event.
                                    scheduleGiftMessage(groupId, item.to_user().uid(), currentGift, 0, true, LuckyGiftResult.fake(item), isGroupLive);
                                });
                            }
                        },
                        (e) -> {
                            int code = RetrofitUtils.getErrorCode(e);
                            if (code == 20601) {
                                getView().hideRoom();
                            } else if (code == 27001) {
                                getView().showRoomClosed();
                            } else if (code == 20602) {
                                getView().showVipGiftTip();
                            } else {
                                ToastUtils.showError(R.string.error_default);
                            }
                        }
                );

        // The all-seats preference is stored immediately, before the request completes.
        PreferenceUtils.putBoolean("CHAT_GIFT_ALL", true);
    }


    /**
     * Builds the occupied-seat uid list in the same way as sendMultiGiftBatch and sends the gift
     * to all of those seats in one request.
     */
    private void sendAllSeatGifts(Gift gift, long roomId, int amount, long page_uid, boolean isGroupLive) {
        List<Long> uids = new ArrayList<>();
        for (SeatInfo item : PartyGameWeatViewHolder.getSeats()) {
            if ((item != null) && (item.uid() != null) && (item.uid() != 0)) {
                uids.add(item.uid());
            }
        }
        long[] seatUids = new long[uids.size()];
        for (int i = 0; i < uids.size(); i++) {
            seatUids[i] = uids.get(i);
        }


        String scene = isGroupLive ? "party" :"live";
        // On success the code loops over the local uid list, not the server reply. Each non-self
        // uid gets a notice and a message with the requested amount and a null result.
        screenLiveApi.sendAllSeatGifts(roomId, seatUids, gift.id(), scene, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((allGiftsResult) -> {
                            // Because results is null on this path, scheduleGiftMessage takes its
                            // plain-message branch for each uid.
                            for (Long item : uids) {
                                runIfNotMyself(item, () -> {
                                    chatSender.sendGiftNotice(String.valueOf(item), GiftInfo.from(gift, amount));
                                    scheduleGiftMessage(roomId, item, gift, amount, true, null, isGroupLive);
                                });
                            }
                        },
                        (e) -> {
                            int code = RetrofitUtils.getErrorCode(e);
                            if (code == 20601) {
                                getView().hideRoom();
                            } else if (code == 27001) {
                                getView().showRoomClosed();
                            } else if (code == 20602) {
                                getView().showVipGiftTip();
                            } else {
                                ToastUtils.showError(R.string.error_default);
                            }
                        }
                );
    }

    /**
     * Delays the chat gift message by 2 seconds, then sends it with details taken from the server
     * result, plus extra messages for lucky gift outcomes. When isAllSeatGift is set, it also
     * records the flagged tracking event.
     */
    private void scheduleGiftMessage(final long groupId, final long toUid, final Gift gift, final int amount,
                                     boolean isAllSeatGift, LuckyGiftResult results, boolean isGroupLive) {

        // Gift messages go out after a short delay; a newer batch of the same gift replaces a pending one
        final String giftTag = gift.id() + toUid;
        // Replacement happens only when amount is above 1. With amount 1 or 0 the earlier pending
        // message still fires, and the put below only overwrites its map entry.
        if (amount > 1) {
            Subscription subscription = pendingGiftSends.get(gift.id() + toUid);
            if (subscription != null) {
                subscription.unsubscribe();
                pendingGiftSends.remove(giftTag);
            }
        }

        // The timer has no observeOn, so its callback runs on Rx's computation scheduler, not on
        // the main thread.
        Subscription subscription = rx.Observable.timer(2000, TimeUnit.MILLISECONDS)
                .subscribe((gift_msg) -> {
                    Gift realGift = gift;
                    // With more than one multi_lucky_gift entry, the first message uses a gift
                    // whose description shows the count. Example: 3 entries give
                    // updateMultiDesc(gift, 3). Otherwise the gift is sent unchanged with the
                    // given amount.
                    if (results != null && results.multi_lucky_gift() != null && results.multi_lucky_gift().size() > 1) {
                        addSubscription(chatSender.sendGiftMessage(String.valueOf(toUid),
                                GiftInfo.from(Gift.updateMultiDesc(gift, results.multi_lucky_gift().size()), amount),
                                AppLike.selfName(), false).subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
                    } else {
                        addSubscription(chatSender.sendGiftMessage(String.valueOf(toUid), GiftInfo.from(gift, amount), AppLike.selfName(),
                                false).subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
                    }

                    // Lucky gifts get extra messages with amount 0: one for a single lucky_gift
                    // result, or else one per multi_lucky_gift entry. This branch reads results
                    // directly, so it needs a non-null result.
                    if (gift.isLuckyGift()) {
                        if (results.lucky_gift() != null) {
                            addSubscription(chatSender.sendGiftMessage(String.valueOf(toUid), GiftInfo.from(gift, 0, results.lucky_gift()),
                                    AppLike.selfName(), false).subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
                        } else if (results.multi_lucky_gift() != null && !results.multi_lucky_gift().isEmpty()) {
                            // This check repeats the one on the line before: with 2 or more
                            // entries, every per-entry message carries updateMultiName(gift, n);
                            // with exactly 1, the original gift is used.
                            if (results.multi_lucky_gift() != null && results.multi_lucky_gift().size() > 1) {
                                realGift = Gift.updateMultiName(gift, results.multi_lucky_gift().size());
                            }
                            for (int i = 0; i < results.multi_lucky_gift().size(); i++) {
                                addSubscription(chatSender.sendGiftMessage(String.valueOf(toUid),
                                        GiftInfo.from(realGift, 0, results.multi_lucky_gift().get(i)), AppLike.selfName(), false)
                                        .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
                            }
                        }
                    }

                    // Only all-seat sends record the flagged event here; single sends are tracked
                    // right after the server call in their own methods.
                    if (isAllSeatGift) {
                        trackGiftSentFlagged(groupId, gift, amount, toUid, isGroupLive);
                    }

                }, RxUtils.IgnoreErrorProcessor);
        // The subscription is registered with the presenter and also stored under giftTag, so a
        // later same-tag send with amount above 1 can cancel it before it fires.
        addSubscription(subscription);

        pendingGiftSends.put(giftTag, subscription);
    }

    /**
     * Same as trackGiftSent, but built with sceneOrderModeJson and a true mode flag; it is used
     * only for the delayed all-seat messages.
     */
    private void trackGiftSentFlagged(long roomId, Gift gift, int amount, long toUid, boolean isGroupLive) {
        int sceneType = isGroupLive ? 6 : 1;
        AppLike.getTrackManager().trackEvent("send_gift",
                StatisticJsonBuilder.sceneOrderModeJson(gift.id(), sceneType, roomId, toUid, amount, gift.currency(),
                        gift.coin_amount(), true));
    }


    /**
     * Runs the action only when uid is not the current user's, so no gift notices or messages are
     * sent to oneself.
     */
    private void runIfNotMyself(long uid, rx.functions.Action0 action) {
        if (!AppLike.isMyself(uid)) {
            action.call();
        }
    }

    /**
     * Asks whether the target is followed and shows the boolean result.
     */
    @Override
    public void checkFollowing(long targetUid) {
        followRepo.checkFollowing(targetUid)
                .compose(RxUtils.rxSchedulerHelper())
                .filter((v) -> isViewAttached())
                .subscribe((followed) -> getView().showFollowState(followed), RxUtils.IgnoreErrorProcessor);
    }


    /**
     * Records a follow event with the live_avatar source before the request starts, so the event
     * is recorded even if following fails.
     */
    @Override
    public void followUser(long targetUid, String userName, long page_uid) {
        AppLike.getTrackManager().trackEvent("follow",
                StatisticJsonBuilder.uidReferIdJson(targetUid, "live_avatar", String.valueOf(page_uid)));

        followRepo.addFollowing(targetUid, "live")
                .compose(RxUtils.rxSchedulerHelper())
                .filter((v) -> isViewAttached())
                .subscribe((result) -> {
                    if (result.isSuccess()) {
                        chatSender.sendFollowGreeting(String.valueOf(targetUid), userName, "live");
                        // On success a greeting is sent first, then sendFollowedMessage does a
                        // separate user refresh to decide whether to start a friendship.
                        sendFollowedMessage(targetUid);
                    }

                    // The follow state is updated and a TAG_FOLLOW event is posted after every
                    // answer, successful or not; network errors skip both.
                    getView().showFollowState(result.isSuccess());
                    eventBus.post(new ViewerTag("TAG_FOLLOW"));
                }, RxUtils.NetErrorProcessor);
    }


    /**
     * Adds the current user's parameters and the room id to the URL, then loads it through
     * textAction. Any failure while building goes to errorAction, which shows the empty state.
     */
    @Override
    public void joinRoomWithUid(String url, long page_uid) {

        addSubscription(rx.Observable
                .just(url)
                .map((u) -> buildGiftTrackParams(u, page_uid).build().build())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter((s) -> isViewAttached())
                .subscribe(textAction, errorAction));
    }


    /**
     * Fetches the message's theme background image before showing the broadcast, so the view can
     * show it with the image in place. The message data must be a DanmuStyleInfo, or the cast
     * throws before any subscription is made.
     */
    @Override
    public void handleMessage(WsMessage message) {
        addSubscription(ImageUtils.getImageFile(context, Uri.parse(((DanmuStyleInfo) message.getData()).theme_background_url()))
                .compose(RxUtils.rxSchedulerHelper())
                .filter((file) -> isViewAttached() && file.exists())
                .subscribe((file) -> getView().showMessageBroadcast(message), (e) -> {
                    // On a fetch error the broadcast is still shown, without the image. On success
                    // it is shown only if the returned file exists.
                    RxUtils.IgnoreErrorProcessor.call(e);
                    if (isViewAttached()) {
                        getView().showMessageBroadcast(message);
                    }
                }));
    }

    /**
     * Gets the festival zip and optional audio, each from cache or by download, pairs them and
     * plays the animation only when show is true and a view is attached. With show false, as in
     * loadFestivalConfig, the call only fills the cache.
     */
    @Override
    public void showFestival(FestivalData data, boolean show) {
        addSubscription(rx.Observable.zip(
                rx.Observable.just(data.zip_url()).flatMap(url -> {
                    // A cached zip is read from its storage path; otherwise it is downloaded to
                    // that path. Both checks use the same URL, so a second call reuses the first
                    // download.
                    File file = StoragePaths.isLiveFestivalResCached(context, data.zip_url())
                            ? new File(StoragePaths.liveFestivalResPath(context, data.zip_url()))
                            : FileDownloader.download(resourceDownloader, data.zip_url(), StoragePaths.liveFestivalResPath(context, url));
                    return rx.Observable.just(file);
                }),
                rx.Observable.just(data.audio_url()).flatMap(url -> {
                    // An empty or null audio URL gives a null second file in the pair; otherwise
                    // audio is read from cache or downloaded exactly like the zip.
                    File file = TextUtils.isEmpty(url) ? null
                            : StoragePaths.isLiveFestivalResCached(context, data.audio_url())
                            ? new File(StoragePaths.liveFestivalResPath(context, data.audio_url()))
                            : FileDownloader.download(resourceDownloader, data.audio_url(), StoragePaths.liveFestivalResPath(context, url));
                    return rx.Observable.just(file);
                }), (file1, file2) -> new Pair<>(file1, file2))
                .compose(RxUtils.rxSchedulerHelper())
                .filter((v) -> isViewAttached() && show)
                .subscribe((files) -> getView().showFestivalAnim(files), RxUtils.IgnoreErrorProcessor));
    }
}
