/*
 * Presenter for a live or party voice room screen: it turns view requests into calls on the
 * injected room, user, follow, gift and chat APIs, and sends results back to LiveGameUserView,
 * mostly only while that view is attached. Gift sends all follow one path: a server request, then
 * tracking, then an immediate notice to each receiver other than the user, then a chat message
 * after a two-second delay held in pendingSends so a later combo can replace it. Seat actions all
 * go through updateSeatInfo with different PatchSeatParams actions. Web game and tracking URLs
 * pass through the shared messageAction and throwableAction handlers. Audio download, play and
 * stop share one single-thread executor and the recording flag.
 */
package com.dalvebex.tongzhuogame.ui.live;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Pair;

import com.github.piasy.rxandroidaudio.PlayConfig;
import com.google.gson.Gson;
import com.ishumei.smantifraud.SmAntiFraud;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.AppVersionUtils;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.utils.resource.FileDownloader;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.game_live.DanmuStyleInfo;
import com.dalvebex.model.game_live.FestivalData;
import com.dalvebex.model.game_live.PatchRoomParams;
import com.dalvebex.model.game_live.PatchSeatParams;
import com.dalvebex.model.game_live.RoomRewardInfo;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.game_live.SeatInfo;
import com.dalvebex.model.gift.BackPackGiftRepo;
import com.dalvebex.model.gift.Gift;
import com.dalvebex.model.gift.GiftInfo;
import com.dalvebex.model.gift.LiveGiftInfoRepo;
import com.dalvebex.model.gift.LuckyBagResultInfo;
import com.dalvebex.model.gift.LuckyGift;
import com.dalvebex.model.gift.LuckyGiftResult;
import com.dalvebex.model.gift.MultiSend;
import com.dalvebex.model.multimedia.MultiMediaApi;
import com.dalvebex.model.multimedia.MultiMediaUtil;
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
import com.dalvebex.tongzhuogame.ui.live.live_viewer.views.LiveGameView;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.views.LiveGameUserView;
import com.dalvebex.tongzhuogame.ui.live.viewholder.PartyWeatViewHolder;
import com.dalvebex.tongzhuogame.ui.live.viewholder.VoiceWeatViewHolder;
import com.dalvebex.tongzhuogame.utils.ImageUtils;
import com.dalvebex.tongzhuogame.utils.UrlBuilder;
import com.dalvebex.tongzhuogame.utils.AppEnvUtils;
import com.dalvebex.tongzhuogame.ws.messages.SenderInfo;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;
import com.dalvebex.tongzhuogame.ws.type.RxChatMessageBus;

import app.chat.call.ImConversationApi;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.functions.Action1;

import rx.schedulers.Schedulers;

@PerActivity
public class LiveRoomPresenter extends BasePresenter<LiveGameUserView> implements LiveGameView {
    /**
     * Message of the Throwable that uploadRoomBackground raises when an image fails verification;
     * its error handler compares getMessage() against this text to tell that case apart from
     * network failures.
     */
    private static final String VERIFY_ERROR = "VERIFY_ERROR";

    /**
     * Set to true when downloadAudio starts, and back to false when playRecordedAudio finishes or
     * stopRecordPlayback runs.
     */
    private boolean recording;
    /**
     * Holds the latest batch user-info request from loadUserInfos, so the next call can remove the
     * previous request before it delivers a stale list.
     */
    private Subscription subscription;
    /**
     * Voice ids that sendStarVoice has already answered with an IM message. Ids are only ever
     * added, so each voice id gets at most one message for the life of this presenter.
     */
    private HashSet<String> starVoiceSent = new HashSet<>();

    private final EventBus eventBus;
    private final ScreenLiveApi liveApi;
    private final CommonApi commonApi;
    private final ImConversationApi chatManager;
    private final SelfInfoApi selfInfoApi;
    private final FollowRepo followRepo;
    private final UserRepo userRepo;
    private final MultiMediaApi multiMediaApi;
    private final Context context;
    private final RedEnvelopesApi redEnvelopesApi;
    private final LiveGiftInfoRepo liveGiftInfoRepo;
    private final PropInfoRepo propInfoRepo;
    private final BackPackGiftRepo backPackGiftRepo;
    private final OkHttpClient downloadClient;
    private final Executor executor;
    private final Gson gson;
    /**
     * Maps a key built from gift id and receiver uid to the delayed chat-message timer created in
     * scheduleGiftNotice, so a later combo of the same gift to the same person can cancel the
     * earlier pending message.
     */
    private Map<String, Subscription> pendingSends = new HashMap<>();
    /**
     * Shared by sendRoomTrack and sendRoomEnterTrack. The finished URL string is passed to the
     * view to open as a web page.
     */
    private Action1<String> messageAction = s -> getView().showWebPage(s);
    /**
     * If building or delivering a track URL fails, the view is told the page failed. The error
     * then goes to the ignoring processor, so the user sees no toast.
     */
    private Action1<Throwable> throwableAction = throwable -> {
        getView().onWebPageError();
        RxUtils.IgnoreErrorProcessor.call(throwable);
    };

    @Inject
    LiveRoomPresenter(EventBus eventBus,
                      ScreenLiveApi liveApi,
                      CommonApi commonApi,
                      ImConversationApi chatManager,
                      SelfInfoApi selfInfoApi,
                      FollowRepo followRepo,
                      UserRepo userRepo,
                      MultiMediaApi multiMediaApi,
                      Context context,
                      RedEnvelopesApi redEnvelopesApi,
                      LiveGiftInfoRepo liveGiftInfoRepo,
                      PropInfoRepo propInfoRepo,
                      BackPackGiftRepo backPackGiftRepo,
                      OkHttpClient downloadClient,
                      Gson gson) {
        this.eventBus = eventBus;
        this.liveApi = liveApi;
        this.commonApi = commonApi;
        this.chatManager = chatManager;
        this.selfInfoApi = selfInfoApi;
        this.followRepo = followRepo;
        this.userRepo = userRepo;
        this.multiMediaApi = multiMediaApi;
        this.context = context;
        this.redEnvelopesApi = redEnvelopesApi;
        this.liveGiftInfoRepo = liveGiftInfoRepo;
        this.propInfoRepo = propInfoRepo;
        this.backPackGiftRepo = backPackGiftRepo;
        this.downloadClient = downloadClient;
        // Created here rather than injected, so each presenter has its own thread for audio. Both
        // play and stop are scheduled on it, which makes a stop queued after a play wait for it
        // instead of running in parallel.
        executor = Executors.newSingleThreadExecutor();
        this.gson = gson;
    }

    @Override
    public void loadGuideText() {
        // Registered through addSubscription so the request is tied to the presenter's
        // subscriptions. The returned lines are appended to the chat, and errors are dropped.
        addSubscription(commonApi.getGuideText()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(texts -> getView().onChatLinesAdded(texts), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void loadFestival() {
        // Only pre-downloads festival resources. It passes showTrack as false, so
        // downloadFestivalResources fetches the zip and audio files, but its filter never lets
        // playFestivalAnim run from this path.
        liveApi.getFestivalConfig().compose(RxUtils.rxSchedulerHelper())
                .filter(f -> isViewAttached())
                .subscribe(festivalData -> downloadFestivalResources(festivalData, false), RxUtils.IgnoreErrorProcessor);
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        // Supplies the injected bus to BasePresenter, whose contract marks it non-null.
        return eventBus;
    }

    @Override
    public void startPartyGame(long liveId) {
        // Subscribes on io with no observeOn. The config is cached in LiveConfigHolder before
        // sendRoomTrack runs, and sendRoomTrack moves to the main thread itself before touching
        // the view. Errors go to NetErrorProcessor.
        commonApi.getLiveConfig()
                .subscribeOn(Schedulers.io())
                .subscribe(liveConfig -> {
                    LiveConfigHolder.setLiveConfig(liveConfig);
                    sendRoomTrack(liveConfig.party_room_config().game_url(), liveId);
                }, RxUtils.NetErrorProcessor);
    }

    @Override
    public void breakGuessWord(long roomId) {
        liveApi.breakGuessWord(roomId).compose(RxUtils.rxSchedulerHelper())
                .subscribe(baseResponse -> {
                    // The start and break events for guess-word are tracked only after the server
                    // accepts the request.
                    AppLike.getTrackManager().trackEvent("guess_word_break", StatisticJsonBuilder.idJson(roomId));
                }, RxUtils.NetErrorProcessor);
    }

    @Override
    public void breakUndercover(long roomId) {
        // Unlike the guess-word break, the undercover end event is tracked before the request, so
        // it is recorded even if the call then fails.
        AppLike.getTrackManager().trackEvent("undercover_end", StatisticJsonBuilder.idJson(roomId));
        liveApi.breakUndercover(roomId).compose(RxUtils.rxSchedulerHelper()).subscribe(RxUtils.idleAction(), RxUtils.NetErrorProcessor);
    }

    @Override
    public void createGuessWord(long roomId) {
        liveApi.createGuessWord(roomId).compose(RxUtils.rxSchedulerHelper())
                .subscribe(baseResponse -> {
                    AppLike.getTrackManager().trackEvent("guess_word_start", StatisticJsonBuilder.idJson(roomId));
                }, throwable -> {
                    // Known conflict codes each map to their own toast; for example, 31602 shows
                    // party_guess_word_get_on. Any other code falls through to the generic network
                    // error handling.
                    int code = RetrofitUtils.getErrorCode(throwable);
                    if (code == 31603) {
                        ToastUtils.showError(R.string.party_guess_word_limit_two);
                    } else if (code == 31602) {
                        ToastUtils.showError(R.string.party_guess_word_get_on);
                    } else if (code == 31514) {
                        ToastUtils.showError(R.string.party_song_get_on);
                    } else if (code == 31512) {
                        ToastUtils.showError(R.string.party_undercover_get_on);
                    } else {
                        RxUtils.NetErrorProcessor.call(throwable);
                    }
                });
    }

    @Override
    public void createSing(long roomId) {
        liveApi.createSing(roomId).compose(RxUtils.rxSchedulerHelper())
                .subscribe(RxUtils.idleAction(), throwable -> {
                    // Only codes 31513 and 31602 produce a toast. With no fallback branch, every
                    // other failure, network errors included, ends silently.
                    int code = RetrofitUtils.getErrorCode(throwable);
                    if (code == 31513) {
                        ToastUtils.showError(R.string.party_undercover_get_on);
                    } else if (code == 31602) {
                        ToastUtils.showError(R.string.party_guess_word_get_on);
                    }
                });
    }

    @Override
    public void createUndercover(long roomId) {
        liveApi.createUndercover(roomId).compose(RxUtils.rxSchedulerHelper())
                .subscribe(baseResponse -> {
                    AppLike.getTrackManager().trackEvent("undercover_click", StatisticJsonBuilder.idJson(roomId));
                }, throwable -> {
                    // Same mapping pattern as createGuessWord, with 31511 added for the undercover
                    // player limit. Unknown codes go to NetErrorProcessor.
                    int code = RetrofitUtils.getErrorCode(throwable);
                    if (code == 31511) {
                        ToastUtils.showError(R.string.party_undercover_limit_three);
                    } else if (code == 31512) {
                        ToastUtils.showError(R.string.party_undercover_get_on);
                    } else if (code == 31514) {
                        ToastUtils.showError(R.string.party_song_get_on);
                    } else if (code == 31602) {
                        ToastUtils.showError(R.string.party_guess_word_get_on);
                    } else {
                        RxUtils.NetErrorProcessor.call(throwable);
                    }
                });
    }

    @Override
    public void closeSeatVoice(long roomId, String seat) {
        // Registered with addSubscription, unlike the other seat actions. The updated seat
        // returned by the server replaces the view's copy.
        addSubscription(liveApi.updateSeatInfo(roomId, seat, PatchSeatParams.patch("voice_off"))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(seatInfo -> isViewAttached())
                .subscribe(seatInfo -> getView().onSeatInfoUpdated(seatInfo), RxUtils.NetErrorProcessor));
    }

    @Override
    public void takeSeat(long liveId, String seat) {
        // Not added to the subscription list, so the request still completes after the presenter
        // detaches. The filter stops the success path from touching a detached view.
        liveApi.updateSeatInfo(liveId, seat, PatchSeatParams.patch("up"))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(seatInfo -> isViewAttached())
                .subscribe(seatInfo -> {
                    getView().onSeatInfoUpdated(seatInfo);
                    // The view first gets the refreshed seat, then the notice that this seat now
                    // belongs to the caller.
                    getView().onSeatAssigned(seatInfo);

                }, throwable -> {

                    // Error 31503 shows voice_seat_locked. Every other failure shows the generic
                    // take_seat_failed text.
                    if (RetrofitUtils.getErrorCode(throwable) == 31503) {
                        ToastUtils.showError(R.string.voice_seat_locked);
                    } else {
                        ToastUtils.showError(R.string.take_seat_failed);
                    }
                });
    }

    @Override
    public void getCanRecommendTimes(long uid) {
        liveApi.getCanRecommendTimes(uid).compose(RxUtils.rxSchedulerHelper())
                .filter(recommendTimes -> isViewAttached())
                .subscribe(recommendTimes -> getView().onRecommendTimes(recommendTimes), RxUtils.IgnoreErrorProcessor);
    }

    @Override
    public void getIsOftenOnLook(long uid) {
        // The follower reminder starts only when a non-null result reports is_follower() as true.
        // Any other result, or an error, does nothing.
        liveApi.getIsOftenOnLook(uid).compose(RxUtils.rxSchedulerHelper())
                .filter(result -> isViewAttached() && result != null && result.is_follower())
                .subscribe(result -> getView().startFollowerReminder(), RxUtils.IgnoreErrorProcessor);
    }

    @Override
    public void getWebPkInfo() {
        liveApi.getWebPkInfo().compose(RxUtils.rxSchedulerHelper())
                .filter(info -> isViewAttached())
                .subscribe(info -> getView().onWebPkInfo(info), RxUtils.IgnoreErrorProcessor);
    }

    @Override
    public void guessSuccess(long roomId, int order, String word) {
        // Guess-word progress calls like this one, nextPeople, nextWord and revealWord are
        // fire-and-forget. The server is informed, the response is discarded and errors are
        // ignored.
        liveApi.guessSuccess(roomId, order, word).compose(RxUtils.rxSchedulerHelper())
                .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor);
    }

    @Override
    public void initGuessWord(long roomId) {
        liveApi.initGuessWord(roomId).compose(RxUtils.rxSchedulerHelper())
                .filter(gameWordOrderList -> isViewAttached())
                .subscribe(gameWordOrderList -> getView().onGuessWordPlayers(gameWordOrderList), RxUtils.IgnoreErrorProcessor);
    }

    @Override
    public void openSeat(long roomId, String seat) {
        liveApi.updateSeatInfo(roomId, seat, PatchSeatParams.patch("open"))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(seatInfo -> isViewAttached())
                .subscribe(seatInfo -> getView().onSeatInfoUpdated(seatInfo), RxUtils.NetErrorProcessor);
    }

    @Override
    public void lockSeat(long roomId, String seat) {
        liveApi.updateSeatInfo(roomId, seat, PatchSeatParams.patch("lock"))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(seatInfo -> isViewAttached())
                .subscribe(seatInfo -> getView().onSeatInfoUpdated(seatInfo), RxUtils.NetErrorProcessor);
    }

    @Override
    public void nextPeople(long roomId, int order) {
        liveApi.nextPeople(roomId, order).compose(RxUtils.rxSchedulerHelper()).subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor);
    }

    @Override
    public void nextWord(long roomId, int order, String word) {
        liveApi.nextWord(roomId, order, word).compose(RxUtils.rxSchedulerHelper()).subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor);
    }

    @Override
    public void onVoice(long roomId) {
        liveApi.onVoice(roomId).compose(RxUtils.rxSchedulerHelper())
                .filter(seatInfo -> isViewAttached())
                .subscribe(seatInfo -> getView().onSeatRequest(seatInfo), throwable -> {
                    // Only error 25004 is shown to the user, as a fixed Chinese text. Other
                    // failures are silent.
                    int errorCode = RetrofitUtils.getErrorCode(throwable);
                    if (errorCode == 25004) {
                        ToastUtils.showError("麦位已满");
                    }
                });
    }

    @Override
    public void passSpeaking(long roomId) {
        liveApi.passSpeaking(roomId).compose(RxUtils.rxSchedulerHelper())
                .filter(baseResponse -> isViewAttached())
                .subscribe(baseResponse -> getView().onSpeakingPassed(), RxUtils.NetErrorProcessor);
    }

    @Override
    public void pickLuckyBag(long roomId, long bagId) {
        // A successful pick is discarded here; the view hears only about failures. Error 40002 is
        // passed on as a null LuckyBagResultInfo, and 40003 shows a fixed Chinese text.
        addSubscription(liveApi.pickLuckyBag(roomId, bagId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(luckyBagResult -> isViewAttached())
                .subscribe(luckyBagResult -> {
                }, throwable -> {
                    RxUtils.IgnoreErrorProcessor.call(throwable);
                    int errorCode = RetrofitUtils.getErrorCode(throwable);
                    if (errorCode == 40002) {
                        getView().onLuckyBagResult((LuckyBagResultInfo) null);
                    } else if (errorCode == 40003) {
                        ToastUtils.showError("超过今日领取天降宝箱上限");
                    }
                }));
    }

    @Override
    public void recommendMyRoom(long roomId) {
        liveApi.recommendMyRoom(roomId).compose(RxUtils.rxSchedulerHelper())
                .filter(recommendTimes -> isViewAttached())
                .subscribe(recommendTimes -> {
                    // Huawei builds use live_no_recommend_left_times and other builds
                    // live_recommend_left_times. Both strings are formatted with remaining_times()
                    // from the response.
                    if (AppEnvUtils.isHuawei()) {
                        ToastUtils.showInfo(context.getString(R.string.live_no_recommend_left_times, recommendTimes.remaining_times()));
                    } else {
                        ToastUtils.showInfo(context.getString(R.string.live_recommend_left_times, recommendTimes.remaining_times()));
                    }
                }, throwable -> {
                    // Error 29102 shows live_recommend_had_recommended. Other errors get the
                    // generic network handling.
                    if (RetrofitUtils.getErrorCode(throwable) == 29102) {
                        ToastUtils.showError(R.string.live_recommend_had_recommended);
                    } else {
                        RxUtils.NetErrorProcessor.call(throwable);
                    }
                });
    }

    @Override
    public void revealWord(long roomId, int order, String word) {
        liveApi.revealWord(roomId, order, word).compose(RxUtils.rxSchedulerHelper()).subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor);
    }

    @Override
    public void roomRecovery(long roomId) {
        // Recovery and reduction give the view no callback; only failures are surfaced, through
        // NetErrorProcessor.
        liveApi.roomRecovery(roomId).compose(RxUtils.rxSchedulerHelper()).subscribe(RxUtils.idleAction(), RxUtils.NetErrorProcessor);
    }

    @Override
    public void roomReduction(long roomId) {
        liveApi.roomReduction(roomId).compose(RxUtils.rxSchedulerHelper()).subscribe(RxUtils.idleAction(), RxUtils.NetErrorProcessor);
    }

    @Override
    public void sendProp(long roomId, String id) {
        liveApi.sendProp(roomId, id).compose(RxUtils.rxSchedulerHelper()).subscribe(RxUtils.idleAction(), RxUtils.NetErrorProcessor);
    }

    @Override
    public void sendRedEnvelopeRain(long chatId) {
        liveApi.sendRedEnvelopeRain(chatId).compose(RxUtils.rxSchedulerHelper())
                .subscribe(baseResponse -> {
                    // Only the click event is tracked on success. Errors 31520, 31502 and 27001
                    // map to string resources, and 22809 shows a fixed Chinese text. Any other
                    // code is silent.
                    AppLike.getTrackManager().trackEvent("red_envelope_rain_click");
                }, throwable -> {
                    int errorCode = RetrofitUtils.getErrorCode(throwable);
                    if (errorCode == 31520) {
                        ToastUtils.showError(R.string.party_red_envelope_rain_going);
                    } else if (errorCode == 31502) {
                        ToastUtils.showError(R.string.im_tips_bean_not_enough);
                    } else if (errorCode == 27001) {
                        ToastUtils.showError(R.string.im_tips_gold_not_enough);
                    } else if (errorCode == 22809) {
                        ToastUtils.show("请先关闭私密房间");
                    }
                });
    }

    @Override
    public void setManager(long liveId, long uid) {
        liveApi.setManager(liveId, uid)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(baseResponse -> isViewAttached())
                .subscribe(baseResponse -> {
                    // The view's voice uid changes only when the response body reports success. A
                    // delivered response carrying a failure flag does nothing.
                    if (baseResponse.isSuccess()) {
                        getView().onVoiceUidChanged(uid);
                    }
                }, RxUtils.IgnoreErrorProcessor);
    }

    @Override
    public void updateRedEnvelopeCount(long chatId, long envelopesId, int clickCount) {
        liveApi.updateRedEnvelopeCount(chatId, envelopesId, clickCount).compose(RxUtils.rxSchedulerHelper())
                .filter(baseResponse -> isViewAttached())
                .subscribe(baseResponse -> getView().showRedEnvelopeRainResult(), throwable -> {
                    // A failed count update gets both the generic network handling and the extra
                    // party_red_envelope_rain_slow toast.
                    RxUtils.NetErrorProcessor.call(throwable);
                    ToastUtils.showError(context.getString(R.string.party_red_envelope_rain_slow));
                });
    }

    @Override
    public void loadSeatAndChat(long chatId) {
        // The map step pairs the chat info with whether the user holds a seat. For example, with
        // seat uids [12, null, 7] and self uid 7, have becomes true and only onChatInfo runs. If 7
        // were absent, onVoiceQuit(2) would follow.
        liveApi.initChatInfo(chatId)
                .map(info -> {
                    boolean have = false;
                    if (info.seat_list() != null && info.seat_list().size() > 0) {
                        for (SeatInfo seatInfo : info.seat_list()) {
                            // The null check skips empty seats before the Long uid is unboxed for
                            // comparison with the user's uid.
                            if (seatInfo.uid() != null && seatInfo.uid() == AppLike.selfUid()) {
                                have = true;
                            }
                        }
                    }
                    return new Pair<>(have, info);
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(pair -> isViewAttached())
                .subscribe(pair -> {
                    getView().onChatInfo(pair.second);
                    // onVoiceQuit is called only after the view has received the fresh chat info.
                    if (!pair.first) getView().onVoiceQuit(2);

                }, RxUtils.IgnoreErrorProcessor);
    }

    @Override
    public void kickSeatUser(long chatId, String seat) {
        // Kicking gives the view no update here; the returned seat is discarded and only failures
        // are reported.
        liveApi.updateSeatInfo(chatId, seat, PatchSeatParams.patch("kick"))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(seatInfo -> {
                }, RxUtils.NetErrorProcessor);
    }

    @Override
    public void openSeatVoice(long chatId, String seat) {
        liveApi.updateSeatInfo(chatId, seat, PatchSeatParams.patch("voice_on"))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(seatInfo -> isViewAttached())
                .subscribe(seatInfo -> getView().onSeatInfoUpdated(seatInfo), RxUtils.NetErrorProcessor);
    }

    @Override
    public void verifyTextThenSend(String msg, String modifyMsg) {
        // Checks the raw text with the device id from the anti-fraud SDK under scene "live". The
        // whole check runs on io and the result is delivered on the main thread.
        commonApi.verifyText(SmAntiFraud.getDeviceId(), msg, "live")
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(verifyResult -> isViewAttached())
                .subscribe(verifyResult -> {
                    if (verifyResult.isPass()) {
                        // A hidden pass sends only modifyMsg, through sendWithAchievement. A
                        // normal pass gives both texts to the view. A failed check shows the
                        // sensitive hint for the original msg.
                        if (verifyResult.isHidden()) {
                            sendWithAchievement(modifyMsg);
                        } else {
                            getView().sendComment(msg, modifyMsg);
                        }
                    } else {
                        getView().showSensitiveHint(msg);
                    }
                }, throwable -> {
                    // Server code 10015 is treated like a failed check; see handleVerifyError.
                    handleVerifyError(throwable, msg);
                });
    }

    @Override
    public void uploadRoomBackground(long roomId, String imagePath) {
        // Upload pipeline for a room background: compress the picked image, upload it, verify the
        // uploaded image, then patch the room. subscribeOn(io) below covers every step, including
        // the blocking call.
        rx.Observable.just(imagePath)
                .flatMap(MultiMediaUtil.compressCustomEmoticon(context))
                .map(s -> MultiMediaUtil.uploadFlashImage(s, multiMediaApi::uploadFlashImage).first)
                .map(s -> Pair.create(commonApi.verifyImage(SmAntiFraud.getDeviceId(), s, "live_bg").toBlocking().first().isPass(), s))
                .doOnNext(p -> {
                    if (p.first) {
                        // Only images that pass verification enter the recent-picture list. They
                        // are saved before patchRoom, so they stay saved even if the patch then
                        // fails.
                        saveRecentPicture(p.second);
                    }
                })
                .flatMap(p -> {
                    if (p.first) {
                        return liveApi.patchRoom(String.valueOf(roomId), PatchRoomParams.patchBackgroundUrl(p.second));
                    }
                    // A rejected image ends the chain with a Throwable whose message is
                    // VERIFY_ERROR, which the error handler below matches.
                    return rx.Observable.error(new Throwable(VERIFY_ERROR));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(roomReward -> isViewAttached())
                .subscribe(roomReward -> getView().stopProgress(true), throwable -> {
                    // Progress is always stopped with false first. VERIFY_ERROR and server code
                    // 10015 both show danmu_image_verify_error; any other error gets the generic
                    // network handling.
                    if (isViewAttached()) {
                        getView().stopProgress(false);
                        if (TextUtils.equals(VERIFY_ERROR, throwable.getMessage())) {
                            ToastUtils.showError(R.string.danmu_image_verify_error);
                        } else if (RetrofitUtils.getErrorCode(throwable) == 10015) {
                            ToastUtils.showError(R.string.danmu_image_verify_error);
                        } else {
                            RxUtils.NetErrorProcessor.call(throwable);
                        }
                    }

                });
    }

    @Override
    public void listenChatMessages() {
        // Every message on the chat bus is passed to the view's gift handler. onBackpressureBuffer
        // queues bursts rather than failing when the consumer falls behind.
        addSubscription(RxChatMessageBus.getDefault().toObservable().onBackpressureBuffer()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(message -> isViewAttached())
                .subscribe(message -> {
                    getView().handleGiftTypeMessage(message);
                }, throwable -> {
                    RxUtils.IgnoreErrorProcessor.call(throwable);
                    // An error ends this subscription. When SHOW_LOG is false, the method
                    // subscribes again by calling itself, so the listener survives errors. When
                    // SHOW_LOG is true, it stays stopped after the first error.
                    if (!AppConfigModule.SHOW_LOG) listenChatMessages();
                }));
    }

    @Override
    public void loadBagDanmuStyles() {
        // Decides whether to show the danmu guide by comparing the server's bag styles with a copy
        // stored under PARTY_BAG_DANMU. Nothing in this method writes that key.
        liveApi.getBagStyleInfo().compose(RxUtils.rxSchedulerHelper())
                .map(list -> {
                    boolean check = false;
                    String old = PreferenceHelper.getString("PARTY_BAG_DANMU", "");
                    ArrayList<DanmuStyleInfo> oldList = null;
                    // Copy taken before removeAll changes list, so the remaining-times check can
                    // still see every server entry.
                    ArrayList<DanmuStyleInfo> oldAllList = new ArrayList<>(list);
                    if (!TextUtils.isEmpty(old)) {
                        // DanmuStyleListToken supplies the generic list type Gson needs to read
                        // the stored JSON back as DanmuStyleInfo objects.
                        oldList = gson.fromJson(old, new DanmuStyleListToken(this).getType());
                        if (oldList != null) {
                            // Matching uses DanmuStyleInfo equality. Whatever is left in list has
                            // no equal in the stored copy, which sets check.
                            list.removeAll(oldList);
                        }
                    }
                    if (list.size() > 0) {
                        check = true;
                    }
                    // a stored style whose remaining times grew also counts
                    if (!check) {
                        if (oldList != null) {
                            for (DanmuStyleInfo oldAllInfo : oldAllList) {
                                // Example: a stored entry with remaining_times 2 and its server
                                // match with 5 gives 2 < 5, so check becomes true. A drop from 5
                                // to 2 does not trigger the guide.
                                int index = oldList.indexOf(oldAllInfo);
                                if (index != -1) {
                                    DanmuStyleInfo oldInfo = oldList.get(index);
                                    if (oldInfo.remaining_times() < oldAllInfo.remaining_times()) {
                                        check = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    return check;
                })
                .filter(check -> isViewAttached())
                .subscribe(check -> {
                    if (check) {
                        getView().showDanmuGuide();
                    }
                }, RxUtils.IgnoreErrorProcessor);
    }

    @Override
    public void leaveSeat(long liveId, String seatCode) {
        // Leaving a seat updates the view's copy on success. Errors are ignored, so a failed leave
        // shows nothing.
        liveApi.updateSeatInfo(liveId, seatCode, PatchSeatParams.patch("down"))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(seatInfo -> isViewAttached())
                .subscribe(seatInfo -> getView().onSeatInfoUpdated(seatInfo), RxUtils.IgnoreErrorProcessor);
    }

    @Override
    public void checkBackpackGifts(boolean isParty) {
        String type = isParty ? "party" : "live";
        backPackGiftRepo.checkBackpackGifts(AppLike.selfUid(), type)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(integer -> isViewAttached() && integer > -1)
                .subscribe(
                        num -> getView().showBackpackGuide(num),
                        RxUtils.IgnoreErrorProcessor);
    }

    @Override
    public void loadUnreadCount() {
        // Observable.just evaluates getNonAiUnreadCount right away on the calling thread; only the
        // delivery goes through the scheduler helper.
        addSubscription(rx.Observable.just(chatManager.getNonAiUnreadCount())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(unreadMsgCount -> getView().updateReceivedCount(unreadMsgCount), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void loadChatInfo(long roomId) {
        // Same request as loadSeatAndChat, but without the seat-membership check or the
        // onVoiceQuit call.
        liveApi.initChatInfo(roomId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(chatInfo -> isViewAttached())
                .subscribe(chatInfo -> getView().onChatInfo(chatInfo), RxUtils.IgnoreErrorProcessor);
    }

    private com.dalvebex.tongzhuogame.ui.play_game.launch.UrlBuilder.Builder buildTrackRequest(String trackUrl, long liveId) {
        // Adds the user's id, name, avatar, gender, age computed from birthday, token, app version
        // and room id to the game URL. sendRoomTrack calls build() twice on the result to get the
        // String that messageAction expects.
        return new com.dalvebex.tongzhuogame.ui.play_game.launch.UrlBuilder.Builder(trackUrl)
                .addParam("userId", AppLike.selfUid())
                .addParam("nickname", AppLike.selfName())
                .addParam("iconUrl", AppLike.selfInfo().avatar_url())
                .addParam("gender", AppLike.selfInfo().gender())
                .addParam("age", DateUtils.getAge(AppLike.selfInfo().birthday()))
                .addParam("token", AppLike.token())
                .addParam("appVersion", AppVersionUtils.getVersionName(AppLike.getContext()))
                .addParam("roomId", liveId);
    }

    @Override
    public void loadRoomGiftRank(long liveId) {
        liveApi.getRoomGiftRank(liveId, 3)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(giftRankInfos -> isViewAttached())
                .subscribe(giftRankInfos -> getView().onGiftRankUpdate(giftRankInfos), RxUtils.IgnoreErrorProcessor);
    }

    @Override
    public void updateRoomBackground(long liveId, String url) {
        // Patches the room with a URL that is already known, with none of the compression or
        // verification that uploadRoomBackground does. Errors are ignored.
        liveApi.patchRoom(String.valueOf(liveId), PatchRoomParams.patchBackgroundUrl(url))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor);
    }

    private void trackSendGift(long liveId, Gift gift, int combo, long targetSelfId, boolean isParty) {
        // Scene 6 marks party rooms and 1 live rooms. It goes into sceneOrderJson with the gift's
        // currency and coin amount.
        int partyScene = isParty ? 6 : 1;
        AppLike.getTrackManager()
                .trackEvent("send_gift", StatisticJsonBuilder.sceneOrderJson(
                        gift.id(),
                        partyScene,
                        liveId,
                        targetSelfId,
                        combo,
                        gift.currency(),
                        gift.coin_amount()));
    }

    @Override
    public void loadUserInfos(List<Long> list) {
        // Removes the previous in-flight batch so only the newest user list reaches the view.
        if (subscription != null) {
            removeSubscription(subscription);
        }
        // Copies the boxed ids into the primitive array the repo expects. A null element would
        // throw on unboxing.
        long[] uids = new long[list.size()];
        for (int i = 0; i < list.size(); i++) {
            uids[i] = list.get(i);
        }
        subscription = userRepo.batchUserInfoWithoutCache(uids)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(userInfoModels -> isViewAttached())
                .subscribe(userInfoModels -> getView().onUserListUpdate(userInfoModels), RxUtils.IgnoreErrorProcessor);
        addSubscription(subscription);
    }

    private void handleVerifyError(Throwable throwable, String msg) {
        // Code 10015 is shown as a sensitive-content hint for the original text, and only while
        // the view is attached. Every other error gets the generic network handling.
        if (RetrofitUtils.getErrorCode(throwable) == 10015) {
            if (isViewAttached()) {
                getView().showSensitiveHint(msg);
            }
        } else {
            RxUtils.NetErrorProcessor.call(throwable);
        }
    }

    @Override
    public void loadGiftAndPropLists(boolean isParty) {
        String type = isParty ? "party" : "live";
        // Requests gift lists for the room type and props for both "room" and "party" in parallel.
        // zip waits for all four, but its combined value is just an idle action and nothing is
        // passed to the view. Any single failure ends the whole request silently.
        rx.Observable.zip(liveGiftInfoRepo.getLiveGifts(context, type, false),
                liveGiftInfoRepo.getCharmGifts(context, type, false),
                propInfoRepo.getProps(context, "room", false),
                propInfoRepo.getProps(context, "party", false),
                (liveGifts, charmGifts, room, party) -> {
                    return RxUtils.idleAction();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor);
    }

    @Override
    public void sendGift(long targetSelfId, Gift gift, long liveId, int combo,
                         Integer type, long seatId, boolean isParty, long[] seatIds) {
        String subType;
        // type is an Integer that is unboxed here, so it must be non-null. Example: type 1 in a
        // party room gives "party_card", and type 0 gives "party".
        if (type == 0) {
            subType = isParty ? "party" : "live";
        } else {
            subType = isParty ? "party_card" : "live_card";
        }
        // A target of -2 means every occupied seat (flag 1) and 0 means the explicit seatIds (flag
        // 0). In both cases seatId goes into sendGiftToSeats' targetSelfId parameter. Any other
        // value is a single receiver.
        if ((targetSelfId == -2L) || (targetSelfId == 0)) {
            sendGiftToSeats(gift, liveId, combo, isParty, seatId, seatIds,
                    targetSelfId == -2L ? 1 : 0);
        } else {
            rx.Observable<? extends LuckyGiftResult> response;
            // Backpack gifts are sent by gift_id, ring and ordinary gifts by id. The ring call
            // passes null as its final argument.
            if (gift.isBackpackGift()) {
                response = selfInfoApi.giveBackpackGift(targetSelfId, gift.gift_id(), liveId, type, subType);
            } else if (gift.isRing()) {
                response = selfInfoApi.giveRingGift(targetSelfId, gift.id(), liveId, type, subType, null);
            } else {
                response = selfInfoApi.giveGift(targetSelfId, gift.id(), liveId, type, subType);
            }
            response.subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(luckyGiftResult -> {
                        trackSendGift(liveId, gift, combo, targetSelfId, isParty);
                        runIfNotMyself(targetSelfId, () -> {
                            chatManager.sendGiftNotice(String.valueOf(targetSelfId),
                                    GiftInfo.from(gift, gift.isLuckyGift() ? 1 : combo));
                            scheduleGiftNotice(liveId, targetSelfId, gift, gift.isLuckyGift() ?
                                    1 : combo, false, luckyGiftResult, isParty);
                        });
                    }, throwable -> {
                        // 20601 and 27001 open the view's not-enough dialogs, and 20602 asks for
                        // the gift's VIP level. 28101 and 28102 show their own strings, and
                        // anything else shows error_default. The view is used here without an
                        // attach check.
                        int code = RetrofitUtils.getErrorCode(throwable);
                        if (code == 20601) {
                            getView().showBeanNotEnough();
                        } else if (code == 27001) {
                            getView().showGoldNotEnough();
                        } else if (code == 20602) {
                            if (gift != null) {
                                getView().showVipGiftRequired(gift.vip_level());
                            }
                        } else if (code == 28101) {
                            ToastUtils.showError(R.string.error_28101);
                        } else if (code == 28102) {
                            ToastUtils.showError(R.string.error_28102);
                        } else {
                            ToastUtils.show(R.string.error_default);
                        }
                    });
        }
        // Written right away, before the result is known, and skipped for backpack gifts. It
        // records true only when the gift targeted all seats (-2).
        if (!gift.isBackpackGift()) {
            // remember whether the gift went to all seats
            PreferenceUtils.putBoolean("CHAT_GIFT_ALL", targetSelfId == -2L);
        }
    }

    @Override
    public void loadRoomOnlineRewards(long liveId) {
        // Registered with addSubscription. On success only the online_rewards part of the room
        // info reaches the view. Error 22407 shows a fixed Chinese text, and other errors are
        // ignored.
        addSubscription(liveApi.getRoomInfo(String.valueOf(liveId))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(roomInfo -> isViewAttached())
                .subscribe(roomInfo -> getView().onRoomReward(roomInfo.online_rewards()), throwable -> {
                    RxUtils.IgnoreErrorProcessor.call(throwable);
                    int errorCode = RetrofitUtils.getErrorCode(throwable);
                    if (errorCode == 22407) {
                        ToastUtils.showError("仅房主的好友可进入");
                    }
                }));
    }

    @Override
    public void stopRecordPlayback() {
        // Cleared at once, before the stop has actually run on the executor.
        recording = false;

        // defer delays the stopPlay call until subscription, so it runs on the audio executor
        // rather than the caller's thread.
        rx.Observable.defer((rx.functions.Func0<rx.Observable<Boolean>>) () -> rx.Observable.just(com.github.piasy.rxandroidaudio.RxAudioPlayer.getInstance().stopPlay()))
                .subscribeOn(Schedulers.from(executor))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(isPlaying -> {
                    if (isViewAttached()) getView().onAudioPlayFinished();
                }, RxUtils.IgnoreErrorProcessor);
    }

    @Override
    public void sendRoomEnterTrack(String url, long liveId) {
        // The URL is built eagerly as the argument to just, on the calling thread. An exception
        // while building therefore propagates out of this method instead of reaching
        // throwableAction. Only delivery is moved to the main thread.
        rx.Observable.just(new UrlBuilder.Builder(url)
                .addParam("uid", String.valueOf(AppLike.selfUid()))
                .addParam("token", String.valueOf(AppLike.token()))
                .addParam("username", AppLike.selfName(), true)
                .addParam("avatar_url", AppLike.selfInfo().avatar_url(), true)
                .addParam("gender", String.valueOf(AppLike.selfInfo().gender()))
                .addParam("is_vip", String.valueOf(AppLike.isVip() ? 1 : 0))
                .addParam("appVersion", String.valueOf(AppVersionUtils.getVersionName(AppLike.getContext())))
                .addParam("room_id", String.valueOf(liveId))
                .addParam("pkg", "dalvebex")
                .build()
                .toUrl())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(s -> isViewAttached())
                .subscribe(messageAction, throwableAction);
    }

    @Override
    public void sendMultiGift(long targetSelfId, Gift gift, long liveId, MultiSend multiSend,
                              Integer type, long seatId, boolean isParty, boolean openGift2All) {
        // Always "party" or "live", with no card variant, whatever type is.
        String subType = isParty ? "party" : "live";
        // One request carries multiSend.times(). Tracking, the notice and the scheduled message
        // all use a count of 1.
        rx.Observable<? extends LuckyGiftResult> response = selfInfoApi.giveMultiGift(targetSelfId, gift.id(), multiSend.times(), liveId, type, subType);
        response.subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(giftResult -> {
                    trackSendGift(liveId, gift, 1, targetSelfId, isParty);
                    runIfNotMyself(targetSelfId, () -> {
                        chatManager.sendGiftNotice(String.valueOf(targetSelfId), GiftInfo.from(gift, 1));
                        scheduleGiftNotice(liveId, targetSelfId, gift, 1, false, giftResult, isParty);
                    });
                }, throwable -> {
                    int code = RetrofitUtils.getErrorCode(throwable);
                    if (code == 20601) {
                        getView().showBeanNotEnough();
                    } else if (code == 27001) {
                        getView().showGoldNotEnough();
                    } else if (code == 28101) {
                        ToastUtils.showError(R.string.error_28101);
                    } else if (code == 28102) {
                        ToastUtils.showError(R.string.error_28102);
                    } else if (code == 20602) {
                        if (gift != null) {
                            getView().showVipGiftRequired(gift.vip_level());
                        }
                    } else {
                        ToastUtils.show(R.string.error_default);
                    }
                });
        // Set from openGift2All straight away, whether or not the send succeeds.
        PreferenceUtils.putBoolean("CHAT_GIFT_ALL", openGift2All);
    }

    @Override
    public void playRecordedAudio(File file) {
        // Plays the file on the audio executor. Success clears recording and tells the view
        // playback finished. An error also reports finished, so the view is not left waiting, but
        // it leaves recording unchanged.
        com.github.piasy.rxandroidaudio.RxAudioPlayer.getInstance()
                .play(PlayConfig.file(file).streamType(3).build())
                .subscribeOn(Schedulers.from(executor))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(isPlaying -> {
                    recording = false;
                    if (isViewAttached()) getView().onAudioPlayFinished();
                }, throwable -> {
                    if (isViewAttached()) getView().onAudioPlayFinished();
                    RxUtils.IgnoreErrorProcessor.call(throwable);
                });
    }

    @Override
    public void loadRedEnvelopeRecord(long chatRoomId) {
        // The red envelope view updates only when the response has a non-null snatch_record.
        redEnvelopesApi.getRedEnvelopesInfo(chatRoomId)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(redEnvelopesDetailInfo -> isViewAttached() && redEnvelopesDetailInfo.snatch_record() != null)
                .subscribe(redEnvelopesDetailInfo -> getView().setRedEnvelope(redEnvelopesDetailInfo), RxUtils.IgnoreErrorProcessor);
    }

    @Override
    public void sendLuckyGiftToAllSeats(long targetSelfId, Gift gift, long liveId,
                                        long seatId, MultiSend combo, boolean isParty, long[] seatIds) {
        long[] seats;
        if (seatIds == null) {
            // the given seat first, then every other occupied seat
            ArrayList<Long> seatIdList = new ArrayList<>();
            // The given seat comes first. Occupied seats are then appended, skipping null seats,
            // uid 0 and a repeat of the given id. Example: given 5 and seat uids [5, 0, 9] gives
            // [5, 9].
            seatIdList.add(seatId);
            Collection<SeatInfo> seatInfos;
            if (isParty) {
                seatInfos = PartyWeatViewHolder.getSeats();
            } else {
                seatInfos = VoiceWeatViewHolder.getSeats();
            }
            for (SeatInfo seatInfo : seatInfos) {
                if (seatInfo != null && seatInfo.uid() != null
                        && seatInfo.uid() != 0L
                        && seatInfo.uid() != seatId) {
                    seatIdList.add(seatInfo.uid());
                }
            }
            seats = new long[seatIdList.size()];
            for (int i = 0; i < seatIdList.size(); i++) {
                seats[i] = seatIdList.get(i);
            }
        } else {
            seats = seatIds;
        }

        String type = isParty ? "party" : "live";
        // Flag 1 when the target was -2, otherwise 0, matching the flag sendGift passes to
        // sendGiftToSeats.
        liveApi.sendAllLuckyGift(liveId, gift.id(), seats, type, targetSelfId == -2L ? 1 : 0)
                .subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(luckyGiftBatchResult -> {
                    // Each per-receiver result gets a notice and a scheduled message with count 0,
                    // skipping the user. LuckyGiftResult.fake wraps the single LuckyGift so
                    // scheduleGiftNotice's lucky branch can read it.
                    for (LuckyGift luckyGift : luckyGiftBatchResult.all_seat_lucky_gift()) {
                        runIfNotMyself(luckyGift.to_user().uid(), () -> {
                            chatManager.sendGiftNotice(String.valueOf(luckyGift.to_user().uid()),
                                    GiftInfo.from(gift, 0));
                            scheduleGiftNotice(liveId, luckyGift.to_user().uid(), gift,
                                    0, true, LuckyGiftResult.fake(luckyGift), isParty);
                        });
                    }
                }, throwable -> {
                    int code = RetrofitUtils.getErrorCode(throwable);
                    if (code == 20601) {
                        getView().showBeanNotEnough();
                    } else if (code == 27001) {
                        getView().showGoldNotEnough();
                    } else if (code == 20602) {
                        if (gift != null) {
                            getView().showVipGiftRequired(gift.vip_level());
                        }
                    } else {
                        ToastUtils.show(R.string.error_default);
                    }
                });
        // All-seat lucky sends always store true, immediately.
        PreferenceUtils.putBoolean("CHAT_GIFT_ALL", true);
    }

    @Override
    public void downloadAudio(String audioUrl) {
        // The local path is derived from the URL by StoragePaths, so the same URL always reuses
        // the same file.
        final String audioPath = StoragePaths.voiceAacPath(context, audioUrl);
        recording = true;
        // concat subscribes to the download only if the cached file emits nothing, and first()
        // takes whichever file arrives. If neither emits, first() fails with
        // NoSuchElementException, which goes to NetErrorProcessor.
        addSubscription(rx.Observable.concat(
                rx.Observable.fromCallable((Callable<File>) () -> new File(audioPath))
                        .filter(File::exists),
                rx.Observable.just(audioUrl)
                        .flatMap(FileDownloader.downloader(downloadClient, audioPath)))
                .first()
                .subscribeOn(Schedulers.io())
                .subscribe(this::playRecordedAudio, RxUtils.NetErrorProcessor));
    }

    private void sendGiftToSeats(Gift gift, long liveId, int combo, boolean isParty,
                                 long targetSelfId, long[] seatIds, int type) {
        long[] seats;
        // Seat list for flag 1 without explicit ids is built as in sendLuckyGiftToAllSeats. Flag 0
        // needs explicit seatIds; otherwise no request is sent.
        if (type == 1 && seatIds == null) {
            // the given seat first, then every other occupied seat
            ArrayList<Long> seatIdList = new ArrayList<>();
            seatIdList.add(targetSelfId);
            Collection<SeatInfo> seatInfos;
            if (isParty) {
                seatInfos = PartyWeatViewHolder.getSeats();
            } else {
                seatInfos = VoiceWeatViewHolder.getSeats();
            }
            for (SeatInfo seatInfo : seatInfos) {
                if (seatInfo != null && seatInfo.uid() != null
                        && seatInfo.uid() != 0L
                        && seatInfo.uid() != targetSelfId) {
                    seatIdList.add(seatInfo.uid());
                }
            }
            seats = new long[seatIdList.size()];
            for (int i = 0; i < seatIdList.size(); i++) {
                seats[i] = seatIdList.get(i);
            }
        } else if (type == 0 && seatIds == null) {
            if (AppConfigModule.IS_DEBUG) {
                // Debug builds show a fixed toast before the method returns without a request.
                ToastUtils.show("不该出现，有问题~~~~~");
            }
            return;
        } else {
            seats = seatIds;
        }
        rx.Observable<?> response;
        String liveType = isParty ? "party" : "live";
        // Backpack gifts go by gift_id, ring and ordinary gifts by id; only the ordinary call also
        // takes the room type.
        if (gift.isBackpackGift()) {
            response = liveApi.giveMultiBackpackGifts(liveId, seats, gift.gift_id(), type);
        } else if (gift.isRing()) {
            response = liveApi.giveRingGifts(liveId, seats, gift.id(), type);
        } else {
            response = liveApi.sendAllSeatGifts(liveId, seats, gift.id(), liveType, type);
        }
        // Final copy so the success lambda can loop over the exact ids that were sent.
        final long[] seatList = seats;
        response.subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(baseResponseQ -> {
                    // Every id in the sent list except the user's gets a notice and a scheduled
                    // message. No lucky result is available here, so null is passed.
                    for (final long uid : seatList) {
                        runIfNotMyself(uid, () -> {
                            chatManager.sendGiftNotice(String.valueOf(uid), GiftInfo.from(gift, combo));
                            scheduleGiftNotice(liveId, uid, gift, combo, true, null, isParty);
                        });
                    }
                }, throwable -> {
                    int code = RetrofitUtils.getErrorCode(throwable);
                    if (code == 20601) {
                        getView().showBeanNotEnough();
                    } else if (code == 27001) {
                        getView().showGoldNotEnough();
                    } else if (code == 20602) {
                        if (gift != null) {
                            getView().showVipGiftRequired(gift.vip_level());
                        }
                    } else {
                        ToastUtils.show(R.string.error_default);
                    }
                });
    }

    private void scheduleGiftNotice(long liveId, long uid, Gift gift, int combo, boolean allUser,
                                    LuckyGiftResult luckyGiftResult, boolean isParty) {
        // Key of gift id and receiver uid, shared by the lookup below and the put at the end.
        String key = gift.id() + uid;
        // Only combos above 1 cancel the pending message. Example: combo 1 at 0 s schedules for 2
        // s; combo 2 at 1 s cancels it and schedules for 3 s, so one message with combo 2 goes
        // out. With combo 1 an earlier timer under the same key is not cancelled, and both fire.
        if (combo > 1) {
            Subscription old = pendingSends.get(gift.id() + uid);
            if (old != null) {
                old.unsubscribe();
                pendingSends.remove(key);
            }
        }
        // Sends the chat messages after a two-second delay. timer uses Rx's default computation
        // scheduler, so the sends are subscribed from that thread.
        Subscription subscription = rx.Observable.timer(2000L, TimeUnit.MILLISECONDS)
                .subscribe(aLong -> {
                    Gift newGift = gift;
                    // With more than one multi lucky result, the gift description is rewritten
                    // with that count before the main message is sent.
                    if (luckyGiftResult != null && luckyGiftResult.multi_lucky_gift() != null
                            && luckyGiftResult.multi_lucky_gift().size() > 1) {
                        addSubscription(chatManager.sendGiftMessage(String.valueOf(uid),
                                GiftInfo.from(Gift.updateMultiDesc(gift, luckyGiftResult.multi_lucky_gift().size()), combo),
                                AppLike.selfName(), false).subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
                    } else {
                        addSubscription(chatManager.sendGiftMessage(String.valueOf(uid),
                                GiftInfo.from(gift, combo), AppLike.selfName(), false).subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
                    }
                    if (gift.isLuckyGift()) {
                        // Lucky gifts add extra messages with count 0: one for a single lucky_gift
                        // result, or one per multi result. The name is rewritten with the count
                        // when there is more than one.
                        if (luckyGiftResult.lucky_gift() != null) {
                            addSubscription(chatManager.sendGiftMessage(String.valueOf(uid),
                                    GiftInfo.from(gift, 0, luckyGiftResult.lucky_gift()),
                                    AppLike.selfName(), false).subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
                        } else if (luckyGiftResult.multi_lucky_gift() != null
                                && !luckyGiftResult.multi_lucky_gift().isEmpty()) {
                            if (luckyGiftResult.multi_lucky_gift() != null
                                    && luckyGiftResult.multi_lucky_gift().size() > 1) {
                                newGift = Gift.updateMultiName(gift, luckyGiftResult.multi_lucky_gift().size());
                            }
                            for (int i = 0; i < luckyGiftResult.multi_lucky_gift().size(); i++) {
                                addSubscription(chatManager.sendGiftMessage(String.valueOf(uid),
                                        GiftInfo.from(newGift, 0, luckyGiftResult.multi_lucky_gift().get(i)),
                                        AppLike.selfName(), false).subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
                            }
                        }
                    }
                    // Only seat-wide sends track each receiver here. Single-target sends were
                    // already tracked by trackSendGift.
                    if (allUser) {
                        trackLuckySend(liveId, gift, combo, uid, isParty);
                    }
                }, RxUtils.IgnoreErrorProcessor);
        // Registered with the presenter so it ends with it, and stored under the key so a later
        // combo can cancel it. Entries are replaced by later puts, not removed after firing.
        addSubscription(subscription);
        pendingSends.put(key, subscription);
    }

    private void trackLuckySend(long liveId, Gift gift, int combo, long targetSelfId, boolean isParty) {
        // Same scene numbers as trackSendGift, but built with sceneOrderModeJson and a true flag
        // for seat-wide lucky sends.
        int partyScene = isParty ? 6 : 1;
        AppLike.getTrackManager()
                .trackEvent("send_gift", StatisticJsonBuilder.sceneOrderModeJson(
                        gift.id(),
                        partyScene,
                        liveId,
                        targetSelfId,
                        combo,
                        gift.currency(),
                        gift.coin_amount(),
                        true));
    }

    private void runIfNotMyself(long targetSelfId, rx.functions.Action0 action) {
        // Skips the action when the id is the user's own, so no notice or message is sent to
        // oneself.
        if (!AppLike.isMyself(targetSelfId)) {
            action.call();
        }
    }

    @Override
    public void loadFollowingState(long uid) {
        followRepo.checkFollowing(uid)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(isFollowing -> isViewAttached())
                .subscribe(isFollowing -> getView().updateFollowGuide(isFollowing), RxUtils.IgnoreErrorProcessor);
    }

    @Override
    public void followUser(long uid, String chatId, long id) {
        // The follow event is tracked before the request, so it is logged even if the follow
        // fails.
        AppLike.getTrackManager().trackEvent("follow", StatisticJsonBuilder.uidReferIdJson(uid, "live_avatar", String.valueOf(id)));
        followRepo.addFollowing(uid, "live")
                .compose(RxUtils.rxSchedulerHelper())
                .filter(baseResponse -> isViewAttached())
                .subscribe(baseResponse -> {
                    // On success a greeting is sent and friend status is refreshed. The follow
                    // guide is updated with the success flag either way.
                    if (baseResponse.isSuccess()) {
                        chatManager.sendFollowGreeting(String.valueOf(uid), chatId, "live");
                        refreshFriendStatus(uid);
                    }
                    getView().updateFollowGuide(baseResponse.isSuccess());
                    // The TAG_FOLLOW event is posted whenever a response arrives, successful or
                    // not; network errors skip it.
                    eventBus.post(new ViewerTag("TAG_FOLLOW"));
                }, RxUtils.NetErrorProcessor);
    }

    private void refreshFriendStatus(long uid) {
        // Reloads the user without cache and starts a friendship conversation only when the model
        // is a Friend or reports is_follower().
        userRepo.refreshUserInfo(uid)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(userInfoModel -> userInfoModel instanceof Friend
                        || userInfoModel.is_follower())
                .subscribe(userInfoModel -> chatManager.sendFriendshipStart(String.valueOf(uid)), RxUtils.IgnoreErrorProcessor);
    }

    private void sendWithAchievement(String msg) {
        userRepo.refreshUserInfo(AppLike.selfUid())
                .map(userInfoModel -> ((ExtraVariable) userInfoModel).achievements())
                .map(achievementInfoList -> {
                    if (achievementInfoList != null && !achievementInfoList.isEmpty()) {
                        for (AchievementInfo info : achievementInfoList) {
                            // Returns the first achievement marked as in use. With none, or an
                            // empty list, null is passed on and the view receives a null
                            // achievement.
                            if (info.using()) {
                                return info;
                            }

                        }
                    }
                    return null;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(achievements -> isViewAttached())
                .subscribe(achievements -> {
                    getView().sendAchievement(msg, achievements);
                }, RxUtils.IgnoreErrorProcessor);
    }

    @Override
    public void sendRoomTrack(String url, long roomId) {
        // Builds the game URL off the main thread and delivers it through messageAction only while
        // the view is attached.
        rx.Observable.just(url)
                .map(s -> buildTrackRequest(s, roomId)
                        .build()
                        .build())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(s -> isViewAttached())
                .subscribe(messageAction, throwableAction);
    }

    @Override
    public void showThemeDanmu(WsMessage message) {
        // Casts the message data to DanmuStyleInfo and fetches its theme background image. The
        // danmu is shown once the file exists; on error it is still shown, just without the
        // background being ready.
        ImageUtils.getImageFile(context, Uri.parse(((DanmuStyleInfo) message.getData()).theme_background_url()))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(f -> isViewAttached() && f.exists())
                .subscribe(f -> getView().onDanmuMessage(message), throwable -> {
                    RxUtils.IgnoreErrorProcessor.call(throwable);
                    if (isViewAttached()) {
                        getView().onDanmuMessage(message);
                    }
                });
    }

    @Override
    public void downloadFestivalResources(FestivalData festivalData, boolean showTrack) {
        // Fetches the zip and audio files in parallel and pairs them. A file already recorded as
        // downloaded by StoragePaths is reused instead of being fetched again.
        addSubscription(rx.Observable.zip(
                rx.Observable.just(festivalData.zip_url())
                        .flatMap(zipUrl -> rx.Observable.just(StoragePaths.isDownloaded(context, festivalData.zip_url()) ? new File(StoragePaths.filePath(context, festivalData.zip_url())) :
                                FileDownloader.download(downloadClient, festivalData.zip_url(),
                                        StoragePaths.filePath(context, festivalData.zip_url())))),
                rx.Observable.just(festivalData.audio_url())
                        .flatMap(audioUrl -> rx.Observable.just(TextUtils.isEmpty(audioUrl) ? null :
                                StoragePaths.isDownloaded(context, festivalData.audio_url()) ? new File(StoragePaths.filePath(context, festivalData.audio_url())) :
                                        FileDownloader.download(downloadClient, festivalData.audio_url(),
                                                StoragePaths.filePath(context, festivalData.audio_url())))),
                Pair::new)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(fileFilePair -> isViewAttached() && showTrack)
                .subscribe(fileFilePair -> getView().playFestivalAnim(fileFilePair), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void loadOnlineCount() {
        // Recomputes the unread count on every incoming message. retry resubscribes up to
        // Integer.MAX_VALUE times after errors.
        addSubscription(chatManager.observeAllMessages()
                .map(wsMessage -> chatManager.getNonAiUnreadCount())
                .retry(2147483647L)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(unreadMsgCount -> getView().updateReceivedCount(unreadMsgCount), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void pickUpRoomReward(long roomId, RoomRewardInfo onlineReward) {
        // On success the view gets the refreshed online rewards. Error 40001 shows a fixed Chinese
        // text, and other errors are ignored.
        addSubscription(liveApi.pickUpRoomReward(roomId, onlineReward.bag_id())
                .compose(RxUtils.rxSchedulerHelper())
                .filter(roomInfo -> isViewAttached())
                .subscribe(roomInfo -> getView().onRoomReward(roomInfo.online_rewards()), throwable -> {
                    RxUtils.IgnoreErrorProcessor.call(throwable);
                    int errorCode = RetrofitUtils.getErrorCode(throwable);
                    if (errorCode == 40001) {
                        ToastUtils.showError("每个设备只可一个账号领取在线奖励");
                    }
                }));
    }

    @Override
    public void sendStarVoice(SenderInfo orgSender, long roomId, String voiceId) {
        addSubscription(liveApi.starVoice(roomId, orgSender.uid())
                .flatMap(integerBaseResponse -> {
                    // The IM message goes out only when the star call succeeded, the voice belongs
                    // to someone else and this voice id has not been answered before. The id is
                    // recorded before sending.
                    if (integerBaseResponse.isSuccess()
                            && !AppLike.isMyself(orgSender.uid())
                            && !starVoiceSent.contains(voiceId)) {
                        starVoiceSent.add(voiceId);
                        return chatManager.sendFlashImageMessage(String.valueOf(orgSender.uid()),
                                context.getString(R.string.star_voice_im), AppLike.selfName(), false
                        );
                    } else {
                        return null;
                    }
                })
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(integer -> {
                }, RxUtils.IgnoreErrorProcessor));
    }

    private void saveRecentPicture(String newpath) {
        // Keeps a most-recent-first list of at most three pictures. Example: [a, b, c] plus d
        // becomes [d, a, b, c] and is trimmed to [d, a, b]; [b, c, a] plus a becomes [a, b, c].
        PreferenceHelper.putString("live_select_picture", newpath);
        ArrayList<String> list = PreferenceHelper.getList("live_select_picture_last");
        list.remove(newpath);
        list.add(0, newpath);
        if (list.size() > 3) {
            PreferenceHelper.putList("live_select_picture_last", new ArrayList<String>(list.subList(0, 3)));
        } else {
            PreferenceHelper.putList("live_select_picture_last", list);
        }
    }
}
