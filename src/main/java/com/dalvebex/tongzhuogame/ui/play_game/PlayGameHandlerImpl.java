/*
 * Presenter for the in-game screen. It builds the web game's launch URL from the signed-in user's
 * profile and listens to IM command messages for gift combos and voice permission. It also
 * forwards game events to the backend APIs: play records, fight results, room split and merge,
 * multi-player results, orders, gifts, follows and shares. Most methods register an Rx chain with
 * addSubscription from BasePresenter and check isViewAttached before touching the view, because a
 * result can arrive after the view is gone. The two subscribe methods share messageSubscription,
 * so only one IM command listener is active at a time. giftSubscriptions holds the delayed gift
 * message of each gift, so repeated combo sends can replace the pending one.
 */
package com.dalvebex.tongzhuogame.ui.play_game;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.util.Pair;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.hyphenate.chat.EMCmdMessageBody;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.AppVersionUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.model.fights.FightResult;
import com.dalvebex.model.fights.FightsApi;
import com.dalvebex.model.game.GameApi;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.GameInvitationInfo;
import com.dalvebex.model.game.GameMultiResult;
import com.dalvebex.model.game.GameRoomInfo;
import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.model.gift.Gift;
import com.dalvebex.model.gift.GiftInfo;
import com.dalvebex.model.url.ShortUrlApi;
import com.dalvebex.model.url.WeiboUrlShortenResult;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.user_info.types.money.PatchPayOrder;
import com.dalvebex.model.user_info.types.money.PayOrder;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;
import com.dalvebex.tongzhuogame.ui.play_game.launch.UrlBuilder;
import com.dalvebex.tongzhuogame.ui.play_game.mvp.GameContract;
import com.dalvebex.tongzhuogame.ui.play_game.mvp.GameContractView;
import com.dalvebex.tongzhuogame.ui.tencent_x5.GameView;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;


import app.chat.call.ImConversationApi;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.apache.commons.io.IOUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import timber.log.Timber;

import rx.schedulers.Schedulers;

import static com.dalvebex.common.utils.net.RxUtils.IgnoreErrorProcessor;
import static com.dalvebex.common.utils.net.RxUtils.NetErrorProcessor;
import static com.dalvebex.common.utils.net.RxUtils.idleAction;

/**
 * Lives in the activity scope; the screen it drives is reached through getView() as a
 * GameContractView.
 */
@PerActivity
public class PlayGameHandlerImpl extends BasePresenter<GameContractView> implements GameContract {

    /**
     * Key written into the JSON object built in showStatus.
     */
    public static final String GAME_AUTO_CALL = "game_auto_call";

    private static final String ROOM_URL_FORMAT = AppConfigModule.IS_DEBUG ? "ws://%s/rooms/%s" : "wss://%s/rooms/%s";

    private final EventBus eventBus;
    private final SelfInfoApi selfInfoApi;
    private final ImConversationApi imClient;
    private final ShortUrlApi shortUrlApi;

    /**
     * Holds the current IM command listener. Each subscribe method unsubscribes it before
     * replacing it.
     */
    private Subscription messageSubscription;
    private Subscription subscription;
    private GameApi gameApi;
    private FollowRepo followRepo;
    /**
     * Maps each gift to its pending 2-second timer from scheduleGiftTrack. It is keyed by Gift, so
     * Gift's equals and hashCode decide which sends count as the same gift.
     */
    private Map<Gift, Subscription> giftSubscriptions = new HashMap<>();
    private Gson gson;
    private FightsApi fightsApi;
    private RegionRepository regionRepository;
    private UserRepo userRepo;

    /**
     * Shared by openGame, openAiGame and openGameWithSource: the finished URL is handed to the
     * view to load.
     */
    private Action1<String> onSuccess = url -> getView().loadGameUrl(url);
    /**
     * A URL build failure is reported to the view before it goes to IgnoreErrorProcessor.
     */
    private Action1<Throwable> onError = throwable -> {
        getView().onGameUrlError();
        IgnoreErrorProcessor.call(throwable);
    };


    /**
     * Only stores the collaborators. No listener or request starts until a method is called.
     */
    @Inject
    PlayGameHandlerImpl(EventBus eventBus, SelfInfoApi selfInfoApi, ImConversationApi imClient,
                        GameApi gameApi, Gson gson, FollowRepo followRepo, ShortUrlApi shortUrlApi,
                        FightsApi fightsApi, RegionRepository regionRepository, UserRepo userRepo) {
        this.eventBus = eventBus;
        this.selfInfoApi = selfInfoApi;
        this.imClient = imClient;
        this.gameApi = gameApi;
        this.gson = gson;
        this.followRepo = followRepo;
        this.shortUrlApi = shortUrlApi;
        this.fightsApi = fightsApi;
        this.regionRepository = regionRepository;
        this.userRepo = userRepo;
    }

    /**
     * Returns an unfinished builder that carries the params every launch needs, taken from the
     * signed-in user in AppLike; callers add their own params and then build. openMusic is the
     * SETTING_VOICE preference, or 1 when it was never set.
     */
    private UrlBuilder.Builder buildGameParams(String gameUrl) {
        return new UrlBuilder.Builder(gameUrl).addParam("userId", AppLike.selfUid())
                .addParam("nickname", AppLike.selfName())
                .addParam("iconUrl", AppLike.selfInfo().avatar_url())
                .addParam("gender", AppLike.selfInfo().gender())
                .addParam("age", DateUtils.daysSince(AppLike.selfInfo().birthday()))
                .addParam("token", AppLike.token())
                .addParam("gameMode", "app")
                .addParam("appVersion", AppVersionUtils.getAppVersion(AppLike.getContext()))
                .addParam("openMusic", PreferenceUtils.getInt("SETTING_VOICE", 1));
    }

    /**
     * Maps client mode names to server ones. double_invite and double_match become real,
     * double_street and double_im become im, and single or any unknown mode passes through
     * unchanged. A null mode throws NullPointerException in the string switch.
     */
    private String toServerMode(String mode) {
        switch (mode) {
            case "double_invite":
            case "double_match": {
                return "real";
            }
            case "double_street":
            case "double_im": {
                return "im";
            }
            case "single": {
                return "single";
            }
            default: {
                return mode;
            }
        }
    }

    @Override
    public void subscribeConversationCmds(long uid) {
        // Drops whichever listener was set before, whether by this method or by
        // subscribeGiftCombo, so commands are never handled twice.
        if (messageSubscription != null) {
            messageSubscription.unsubscribe();
        }
        // Commands from the conversation with uid are received on io and handled on the
        // computation scheduler.
        messageSubscription = imClient.observeConversationCmdMessages(String.valueOf(uid))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(emMessage -> {
                    // The cast expects a command body; any other body type throws, and the
                    // exception goes to the error handler.
                    EMCmdMessageBody emCmdMessageBody = (EMCmdMessageBody) emMessage.getBody();
                    String action = emCmdMessageBody.action();
                    switch (action) {
                        case "gift_combo": {
                            // The payload is JSON in the tz_data attribute; a missing attribute
                            // falls back to {}.
                            String giftData = emMessage.getStringAttribute("tz_data", "{}");
                            GiftInfo giftInfo = gson.fromJson(giftData, GiftInfo.class);
                            // This runs on the computation thread, so the view method is called
                            // off the main thread.
                            if (isViewAttached()) {
                                getView().showGift(giftInfo);
                            }
                            break;
                        }
                        case "call_game_voice_enable": {
                            String data = emMessage.getStringAttribute("tz_data", "{}");
                            // Defaults to true: malformed JSON and a missing game_voice_enable key
                            // both leave the mic allowed.
                            boolean voiceEnabled = true;
                            try {
                                JSONObject object = new JSONObject(data);
                                voiceEnabled = object.optBoolean("game_voice_enable", true);
                            } catch (JSONException ignore) {
                            }
                            if (isViewAttached()) {
                                getView().setMicAllowed(voiceEnabled);
                            }
                            break;
                        }
                    }
                }, IgnoreErrorProcessor);
        addSubscription(messageSubscription);
    }

    @Override
    public void subscribeGiftCombo() {
        if (messageSubscription != null) {
            messageSubscription.unsubscribe();
        }
        // Listens to the stream from observeCmdMessages(false) instead of a single conversation,
        // and acts only on gift_combo.
        messageSubscription = imClient.observeCmdMessages(false)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(emMessage -> {
                    EMCmdMessageBody body = (EMCmdMessageBody) emMessage.getBody();
                    String action = body.action();
                    switch (action) {
                        case "gift_combo":
                            String giftData = emMessage.getStringAttribute("tz_data", "{}");
                            GiftInfo giftInfo = gson.fromJson(giftData, GiftInfo.class);
                            // The conversation id is parsed as the sender's numeric uid for the
                            // profile lookup; a non-numeric id throws NumberFormatException into
                            // the error handler.
                            showGiftReceived(Long.parseLong(emMessage.conversationId()), giftInfo);
                            break;
                    }
                }, IgnoreErrorProcessor);
        addSubscription(messageSubscription);
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void addPlayRecord(long uid, String gameId, String mode) {
        // The mode is translated first, so double_match is sent as real. The response and any
        // error are discarded.
        addSubscription(selfInfoApi.playRecord(uid, gameId, toServerMode(mode))
                .compose(RxUtils.<Object>rxSchedulerHelper())
                .filter(result -> isViewAttached())
                .subscribe(idleAction(), IgnoreErrorProcessor));
    }

    @Override
    public boolean isFollowing(String uid) {
        // Blocks the calling thread until the follow check emits its first value. uid must parse
        // as a long.
        return followRepo.checkFollowing(Long.parseLong(uid)).toBlocking().first();
    }

    @Override
    public void showPlayerEntered(long uid) {

    }

    @Override
    public void showGameEnd() {

    }

    @Override
    public void fightResult(long fightId, String result) {
        // Unlike the room calls, failures here go to NetErrorProcessor instead of being ignored.
        addSubscription(fightsApi.fightResult(fightId, result)
                .compose(RxUtils.<FightResult>rxSchedulerHelper())
                .subscribe(idleAction(), NetErrorProcessor));
    }

    @Override
    public void splitGameRoom(String gameRoomId, String gameId) {
        // Fire-and-forget: the response is discarded and errors are ignored.
        addSubscription(gameApi.splitGameRoomInfo(gameRoomId, gameId)
                .compose(RxUtils.<Object>rxSchedulerHelper())
                .subscribe(idleAction(), IgnoreErrorProcessor));
    }

    @Override
    public void mergeGameRoom(String gameRoomId, String gameId) {
        // Same as the split, but it also sends the current room id from AppLike.
        addSubscription(gameApi.mergeGameRoomInfo(gameRoomId, gameId, AppLike.getRoomId())
                .compose(RxUtils.<Object>rxSchedulerHelper())
                .subscribe(idleAction(), IgnoreErrorProcessor));
    }

    @Override
    public void loadGameRoomInfo(String gameRoomId, String gameId) {
        // Same request as loadGameRoomTip; only the view method that receives the result differs.
        addSubscription(gameApi.getGameRoomInfo(gameRoomId, gameId)
                .compose(RxUtils.<GameRoomInfo>rxSchedulerHelper())
                .subscribe(gameRoomInfo -> {
                    if (isViewAttached()) {
                        getView().showRoomInfo(gameRoomInfo);
                    }
                }, IgnoreErrorProcessor));
    }

    @Override
    public void mute(boolean mute) {
        Timber.e("mute " + mute);
        // Mutes the running IM call directly, with no network request.
        AppLike.getImCallManager().setMuted(mute);
    }

    @Override
    public void loadGameRoomTip(String gameRoomId, String gameId) {
        addSubscription(gameApi.getGameRoomInfo(gameRoomId, gameId)
                .compose(RxUtils.<GameRoomInfo>rxSchedulerHelper())
                .subscribe(gameRoomInfo -> {
                    if (isViewAttached()) {
                        getView().showRoomTip(gameRoomInfo, gameId);
                    }
                }, IgnoreErrorProcessor));
    }

    @Override
    public void confirmGameOrder(long orderId) {
        // Patches the signed-in user's order with PatchPayOrder.create(1). It uses explicit io and
        // main-thread schedulers instead of the helper.
        addSubscription(selfInfoApi.patchGameOrder(AppLike.selfUid(), orderId, PatchPayOrder.create(1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(payOrderResult -> isViewAttached())
                .subscribe(payOrderResult -> {
                    // 0 tells the view the charge succeeded.
                    getView().showChargeResult(0);
                }, throwable -> {
                    // filter only drops successes, so the error path has to check isViewAttached
                    // itself.
                    IgnoreErrorProcessor.call(throwable);
                    int errCode = RetrofitUtils.getErrorCode(throwable);
                    // Error code 21001 shows the order_not_paid toast and any other error the
                    // top_up_fail toast. The view gets the code only when it is positive, so
                    // errors without a server code only show a toast.
                    if (21001 == RetrofitUtils.getErrorCode(throwable)) {
                        ToastUtils.show(R.string.order_not_paid);
                    } else {
                        ToastUtils.show(R.string.top_up_fail);
                    }

                    if (errCode > 0 && isViewAttached()) {
                        getView().showChargeResult(errCode);
                    }
                })
        );
    }

    @Override
    public void followUser(String uid) {
        // Tracking fires before the request, so it is logged even when the follow fails.
        AppLike.getTrackManager().trackEvent("follow",
                StatisticJsonBuilder.optionalUidReferJson(Long.parseLong(uid), "game"));
        addSubscription(
                followRepo.addFollowing(Long.parseLong(uid), "game")
                        .compose(RxUtils.rxSchedulerHelper())
                        .filter(followResult1 -> isViewAttached())
                        .subscribe(followResult1 -> {
                            // The greeting is sent only when the server reports success.
                            if (followResult1.isSuccess()) {
                                imClient.sendFollowGreeting(String.valueOf(uid), "", "game");
                            }
                        }, NetErrorProcessor));
    }

    @Override
    public void showStatus(String gameId) {
        JSONObject autoCallParam = new JSONObject();
        try {
            autoCallParam.put(GAME_AUTO_CALL, true);
        } catch (JSONException ignore) { }
    }

    @Override
    public void openAiGameInRoom(GameInfo gameInfo, String gameId, String launchUrl, String userId) {
        // The room URL is built from the backend's host plus the game id, then passed on as the AI
        // game's serverUrl.
        String serverUrl = String.format(ROOM_URL_FORMAT, Uri.parse(WebUrls.site("")).getEncodedAuthority(), gameId);
        openAiGame(gameInfo, gameId, serverUrl, launchUrl, userId);
    }


    @Override
    public String loadRegionName(String country, String province, String city) {
        // Blocking call; returns the region's display name.
        return regionRepository.getRegionName(country, province, city)
                .toBlocking().first();
    }

    @Override
    public void openGame(GameInfo gameInfo, String url) {
        // With force_remote_server set, the game's own html_url replaces the passed url.
        boolean forceRemote = PreferenceUtils.getBoolean("force_remote_server", false);
        String launchUrl = forceRemote ? gameInfo.html_url() : url;

        // There is no subscribeOn, so the URL is built on the calling thread and delivered on the
        // main thread. Only this launch path adds version 2.
        addSubscription(Observable.just(gameInfo)
                .map(gameInfo1 ->
                        buildGameParams(launchUrl)
                                .addParam("version", "2")
                                .addParam("extra", gameInfo.extra())
                                .build()
                                .build())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(gameUrl -> isViewAttached())
                .subscribe(onSuccess, onError));
    }

    @Override
    public void openAiGame(GameInfo gameInfo, String gameId, String serverUrl, String url, String aiId) {
        // Same preference rule as openGame. This variant adds ai_id and serverUrl instead of
        // version.
        boolean forceRemote = PreferenceUtils.getBoolean("force_remote_server", false);
        String launchUrl = forceRemote ? gameInfo.html_url() : url;

        addSubscription(Observable.just(gameInfo)
                .map(gameInfo1 ->
                        buildGameParams(launchUrl)
                                .addParam("ai_id", aiId)
                                .addParam("serverUrl", serverUrl)
                                .addParam("extra", gameInfo.extra())
                                .build()
                                .build())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(gameUrl -> isViewAttached())
                .subscribe(onSuccess, onError));
    }

    @Override
    public void sendShareToUser(ShareInnerInfo info, String toUserId) {
        // The game invitation is sent from doOnNext, so it follows a share message only after that
        // message has emitted.
        addSubscription(imClient.sendShareMessage(String.valueOf(toUserId), info, false)
                .doOnNext(integer -> imClient.sendGameInvitation(String.valueOf(toUserId), GameInvitationInfo.create(info.name(), info.item_id(), info.url())))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(integer -> {
                }, NetErrorProcessor));
    }

    /**
     * Shortens the long share URL; the view shows the short one as the share QR code.
     */
    @Override
    public void shortenShareUrl(String longUrl) {
        // Only the ae_url field of the response reaches the view.
        addSubscription(shortUrlApi.shortenUrl(ShortUrlApi.DWZAPI, longUrl)
                .map(WeiboUrlShortenResult::ae_url)
                .compose(RxUtils.<String>rxSchedulerHelper())
                .filter(shortUrl -> isViewAttached())
                .subscribe(shortUrl -> getView().showShareUrl(shortUrl), IgnoreErrorProcessor));
    }

    /**
     * Same launch flow as openGame, but without version 2 and with serverUrl and from added.
     */
    @Override
    public void openGameWithSource(GameInfo gameInfo, String from, String serverUrl, String url) {
        boolean forceRemote = PreferenceUtils.getBoolean("force_remote_server", false);
        String launchUrl = forceRemote ? gameInfo.html_url() : url;

        addSubscription(Observable.just(gameInfo)
                .map(gameInfo1 ->
                        buildGameParams(launchUrl).addParam("serverUrl", serverUrl)
                                .addParam("from", from)
                                .addParam("extra", gameInfo.extra())
                                .build()
                                .build())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(gameUrl -> isViewAttached())
                .subscribe(onSuccess, onError));
    }

    @Override
    public void sendVoiceEnable(boolean enabled, long uid) {
        // Sent straight through the IM client, with no result or error handling here.
        imClient.sendGameVoiceEnable(String.valueOf(uid), enabled);
    }

    /**
     * Called from subscribeGiftCombo. It loads the sender's profile so the view can show who sent
     * the gift.
     */
    private void showGiftReceived(long userId, GiftInfo giftInfo) {
        addSubscription(userRepo.otherUserInfo(userId, false)
                .compose(RxUtils.<UserInfoModel>rxSchedulerHelper())
                .subscribe(user -> {
                    if (isViewAttached()) {
                        getView().showGiftSender(giftInfo, user);
                    }
                }, NetErrorProcessor));
    }

    @Override
    public void giveGift(long uid, Gift gift, Long feedId, int giftCount, String fromPage) {
        // Backpack gifts are sent by gift_id through giveBackpackGift, other gifts by id through
        // giveGift. Both use the game_card scene.
        addSubscription(
                (gift.isBackpackGift() ?
                        selfInfoApi.giveBackpackGift(uid, gift.gift_id(), feedId, null, "game_card")
                        : selfInfoApi.giveGift(uid, gift.id(), feedId, null, "game_card"))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(giftResult -> {
                            // These run only after the server accepts the gift. The IM notice goes
                            // out at once; the chat message and tracking wait 2 seconds in
                            // scheduleGiftTrack.
                            imClient.sendGiftNotice(String.valueOf(uid), GiftInfo.from(gift, giftCount, AppLike.isVip()));
                            scheduleGiftTrack(uid, gift, giftCount, fromPage);
                        }, throwable -> {
                            // Four known error codes each get their own error toast, and any other
                            // code, 0 included, gets the default toast. NetErrorProcessor also
                            // receives every error.
                            int errCode = RetrofitUtils.getErrorCode(throwable);
                            if (errCode == 20601) {
                                ToastUtils.showError(R.string.im_tips_bean_not_enough);
                            } else if (errCode == 27001) {
                                ToastUtils.showError(R.string.im_tips_gold_not_enough);
                            } else if (errCode == 28101) {
                                ToastUtils.showError(R.string.error_28101);
                            } else if (errCode == 28102) {
                                ToastUtils.showError(R.string.error_28102);
                            } else {
                                ToastUtils.show(R.string.error_default);
                            }
                            NetErrorProcessor.call(throwable);
                        }));
    }

    @Override
    public void submitMultiResult(GameMultiResult multiResult) {
        // Only the result part is turned into a JSON string; the ids are sent as separate
        // arguments.
        String rawResult = gson.toJson(multiResult.result());
        addSubscription(
                gameApi.multiResult(multiResult.game_id(),
                        multiResult.game_room_id(),
                        multiResult.round_id(),
                        rawResult
                )
                        .compose(RxUtils.<Object>rxSchedulerHelper())
                        .subscribe(idleAction(), IgnoreErrorProcessor));
    }

    /**
     * Delays the chat gift message and the send_gift event by 2 seconds. With giftCount above 1,
     * the pending timer for the same gift is cancelled first, so sends with counts 2, 3 and 4
     * within 2 seconds yield one message and one event, both carrying 4. With giftCount 1 nothing
     * is cancelled, and the new timer simply replaces the map entry.
     */
    private void scheduleGiftTrack(long uid, final Gift gift, final int giftCount, final String fromPage) {
        if (giftCount > 1) {
            Subscription old = giftSubscriptions.get(gift);
            if (old != null) {
                old.unsubscribe();
                giftSubscriptions.remove(gift);
            }
        }

        // Observable.timer runs on RxJava's computation scheduler by default, so the send and the
        // tracking happen off the main thread.
        Subscription subscription = Observable.timer(2, TimeUnit.SECONDS)
                .subscribe(aLong -> {
                    addSubscription(
                            imClient.sendGiftMessage(String.valueOf(uid),
                                    GiftInfo.from(gift, giftCount), AppLike.selfName(),false)
                                    .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
                    AppLike.getTrackManager().trackEvent("send_gift",
                            StatisticJsonBuilder.sceneOrderJson(gift.id(), 2, fromPage, uid, giftCount, gift.currency(), gift.coin_amount()));
                });
        addSubscription(subscription);
        // Stored after subscribing; the timer emits 2 seconds later, so the entry is already
        // present when a combo send looks for it.
        giftSubscriptions.put(gift, subscription);
    }

    @Override
    public void showBanner(LinearLayout linearLayout, String base64Bitmap) {
        // Decodes the base64 image, caches it, draws the layout over it and caches the result too.
        // The view receives the overlay path first and the plain image path second.
        addSubscription(Observable.fromCallable((Callable<Bitmap>) () -> ImageUtils.decodeBase64Bitmap(base64Bitmap))
                .map(captureBitmap -> {
                    Bitmap bitmapCapture = captureBitmap;
                    // Each inner observable is blocked on in turn, so a failure at any step ends
                    // the chain in the error handler and the view offers a retry.
                    File qrCodeFile = ImageUtils.saveBitmapToCache(AppLike.getContext(), bitmapCapture).toBlocking().first();
                    Bitmap gameQrImg = ImageUtils.captureOverlayOnBitmap(bitmapCapture, linearLayout).toBlocking().first();
                    File file = ImageUtils.saveBitmapToCache(AppLike.getContext(), gameQrImg).toBlocking().first();
                    return new Pair<>(qrCodeFile.getAbsolutePath(), file.getAbsolutePath());
                })
                .compose(RxUtils.<Pair<String, String>>rxSchedulerHelper())
                .filter(pair -> isViewAttached())
                .subscribe(pair -> getView().showPair(pair.second, pair.first),
                        throwable -> {
                            IgnoreErrorProcessor.call(throwable);
                            if (isViewAttached()) {
                                getView().showRetry();
                            }
                        }));
    }

    @Override
    public void shareImage(Context context, Bitmap bitmap) {
        addSubscription(Observable.just(bitmap)
                .doOnNext(source -> {
                    // Saving and gallery registration happen in doOnNext, before the scheduler
                    // helper is applied.
                    File file = ImageUtils.saveBitmapToImageDir(bitmap);
                    // register the saved image so it shows up in the gallery
                    if (file != null && file.exists() && file.length() != 0L) {
                        // mime_type and _data are MediaStore column names; the file is inserted by
                        // its path into the external Files collection.
                        ContentValues values = new ContentValues();
                        values.put("mime_type", "image/png");
                        values.put("_data", file.getAbsolutePath());
                        context.getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
                    }
                })
                .compose(RxUtils.<Bitmap>rxSchedulerHelper())
                .filter(b -> isViewAttached())
                .subscribe(b -> ToastUtils.showSuccess(context.getResources().getString(R.string.pic_save_success)),
                        NetErrorProcessor)
        );
    }

    @Override
    public void captureGameView(LinearLayout linearLayout, GameView gameView) {
        // Captures the game view, overlays the layout and caches the image. Unlike showBanner, the
        // view gets a single path plus an empty second one.
        addSubscription(ImageUtils.captureViewAsync(gameView)
                .flatMap(captureBitmap -> ImageUtils.captureOverlayOnBitmap(captureBitmap, linearLayout))
                .flatMap(gameQrImg -> ImageUtils.saveBitmapToCache(AppLike.getContext(), gameQrImg))
                .compose(RxUtils.<File>rxSchedulerHelper())
                .filter(file -> isViewAttached())
                .subscribe(file -> getView().showPair(file.getAbsolutePath(), ""),
                        throwable -> {
                            IgnoreErrorProcessor.call(throwable);
                            if (isViewAttached()) {
                                getView().showRetry();
                            }
                        }));
    }

    @Override
    public void shareGame(final Context context, final String url, final boolean isThreeInterface, final String data) {
        // The QR code of the URL is made at 105x105 and then copied to the QR-code path for this URL.
        addSubscription(ImageUtils.createQrCode(context, url, 105, 105)
                .map(file -> {
                    // The target path is computed from the url by StoragePaths.
                    File file1 = new File(StoragePaths.qrCodePath(context, url));
                    FileOutputStream out = null;
                    FileInputStream in = null;
                    try {
                        out = new FileOutputStream(file1);
                        in = new FileInputStream(file);
                        IOUtils.copy(in, out);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        // copying failed, keep using the downloaded file
                        return file;
                    } catch (IOException e) {
                        e.printStackTrace();
                        return file;
                    } finally {
                        IOUtils.closeQuietly(in);
                        IOUtils.closeQuietly(out);
                    }
                    // The generated QR file is deleted only after a successful copy, and then the
                    // copy is returned.
                    if (file.exists()) {
                        file.delete();
                    }
                    return file1;
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(file1 -> isViewAttached())
                .subscribe(file1 -> getView().uploadFile(isThreeInterface, file1, data),
                        IgnoreErrorProcessor));
    }

    @Override
    public void createGameOrder(String item, int number) {
        // Creates the order for the signed-in user with item, number and the fixed value playco.
        addSubscription(selfInfoApi.createGameOrder(AppLike.selfUid(), item, number, "playco")
                .compose(RxUtils.<PayOrder>rxSchedulerHelper())
                .subscribe(payOrder -> {
                    if (isViewAttached()) {
                        getView().showPayOrder(payOrder);
                    }
                }, throwable -> {
                    IgnoreErrorProcessor.call(throwable);
                    // The failure toast shows for every error. The view also gets the code when it
                    // is non-zero, whereas confirmGameOrder requires a positive code.
                    ToastUtils.show(R.string.group_invite_create_pay_order_fail);
                    int errCode = RetrofitUtils.getErrorCode(throwable);
                    if (errCode != 0 && isViewAttached()) {
                        getView().showChargeResult(errCode);
                    }
                })
        );
    }

    @Override
    public void hideGameLoading() {

    }
}
