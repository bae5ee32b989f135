/*
 * Runs as a bound Android service whose GameControlStub binder lets a game client drive voice
 * calls, IM messages, gifts and result reporting, and receive call and message events back. Most
 * binder methods hand their work to the injected ImProvider. Game results go out as sticky
 * EventBus events. Gifts go first to SelfInfoApi, then to the opponent over IM, with a delayed
 * combo message. IM streams for call state, call end and command messages are relayed to the
 * client through the GameCallback saved by registerCallback, so events arriving before
 * registration, or after unregistering, are dropped. Nothing reaches the client until
 * registerCallListener has started these subscriptions.
 */
package com.dalvebex.tongzhuogame.ui.play_game;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.dalvebex.common.base.BaseService;
import com.dalvebex.common.utils.toast.ToastHelper;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.gift.Gift;
import com.dalvebex.model.gift.GiftInfo;
import com.dalvebex.model.gift.LuckyGiftResult;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.tongzhuogame.GameCallback;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.GameControl.GameControlStub;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.play_game.di.PlayGameComponentImpl;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent;
import game.tongzhuo.im.provider.ImProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class GameService extends BaseService {

    @Inject
    EventBus eventBus;
    @Inject
    ImProvider imManager;

    @Inject
    Gson gson;

    @Inject
    SelfInfoApi selfInfoApi;

    /**
     * The single client callback. A null argument to registerCallback is ignored, so only
     * unregisterCallback or onDestroy clear it, and every relay path checks it for null first.
     */
    private GameCallback gameCallback;
    /**
     * Holds the most recent command-message subscription, so restartMessageListener can cancel it
     * before subscribing again.
     */
    private Subscription messageSubscription;
    /**
     * Set true on CONNECTING or ACCEPTED and false on DISCONNECTED; onDestroy ends the call only
     * while it is true.
     */
    private boolean callConnected;

    /**
     * Every bind returns this one stub; its methods are the client's whole view of the service.
     */
    private GameControlStub binder = new GameControlStub() {
        @Override
        public void registerCallback(GameCallback gameCallback) throws RemoteException {
            // A null argument keeps whatever callback was registered before.
            if (gameCallback != null) {
                GameService.this.gameCallback = gameCallback;
            }
        }

        @Override
        public void unregisterCallback() throws RemoteException {
            GameService.this.gameCallback = null;
        }

        @Override
        public void makeVoiceCall(String imId) throws RemoteException {
            timber.log.Timber.e("aidl makeVoiceCall userId = " + imId);
            // Extra payload attached to the outgoing call, marking it as started by the game; if
            // the put fails, the empty object "{}" is sent.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("game_auto_call", true);
            } catch (JSONException e) {
                // ignore
            }

            imManager.makeVoiceCall(imId, jsonObject.toString());
        }

        @Override
        public void controlMic(boolean to) throws RemoteException {
            timber.log.Timber.e("aidl controlMic mute = " + to);
            imManager.controlMic(to);
        }

        @Override
        public void controlSound(String oppoId, boolean enable) throws RemoteException {
            timber.log.Timber.e("aidl controlSound = " + enable);
            imManager.controlSound(oppoId, enable);
        }

        @Override
        public boolean isCallStateIdle() throws RemoteException {
            // Reads the call state straight from the Hyphenate call manager instead of going
            // through imManager.
            boolean isIdle = EMClient.getInstance().callManager().getCallState() == EMCallStateChangeListener.CallState.IDLE;
            timber.log.Timber.e("aidl isCallStateIdle  isIdle = " + isIdle);
            return isIdle;
        }

        @Override
        public void endCall() throws RemoteException {
            timber.log.Timber.e("aidl endCall");
            imManager.endCall();
        }

        @Override
        public void registerCallListener(long userId) throws RemoteException {
            timber.log.Timber.e("aidl registerCallListener");

            // Each call adds three new subscriptions through addSubscribe, and none that already
            // exist are cancelled here.
            subscribeCallState();
            subscribeMessages(userId);
            subscribeCallEnd(userId);
        }

        @Override
        public void answerCall() throws RemoteException {
            timber.log.Timber.e("aidl answerCall");
            imManager.answerCall();
        }

        @Override
        public void onGameResult(String gameId, String gameType, String gameIcons, String playType, long activeDuration, String winnerTag, long winnerId, boolean playerOneWinStatus, String matchUserId) throws RemoteException {
            // The "single" play type posts a minimal event with no duration or winner data; any
            // other type posts the full event, with an empty string as the eighth argument. Both
            // are sticky, so a subscriber that registers later still receives the last result.
            if (TextUtils.equals(playType, "single")) {
                eventBus.postSticky(GameResultEvent.createMinimal(gameId, gameType, playType, gameIcons, matchUserId));
            } else {
                eventBus.postSticky(GameResultEvent.create(gameId, gameType, playType, gameIcons, activeDuration, winnerTag, winnerId, "", playerOneWinStatus, matchUserId));
            }
        }

        @Override
        public void notifyGameId(String gameId) throws RemoteException {
            imManager.notifyGameId(gameId);
        }

        @Override
        public void sendMessage(String msgId, String time, String data) {
            imManager.sendMessage(msgId, time, data);
        }

        @Override
        public void giveGift(final long userId, String giftBean, int giftCount, String from) {
            // giftBean is a Gift in JSON form; backpack gifts are sent by gift_id(), other gifts
            // by id(), both under the "game_card" scene.
            final Gift gift = gson.fromJson(giftBean, Gift.class);

            Observable<LuckyGiftResult> giftObb = gift.isBackpackGift() ?
                    selfInfoApi.giveBackpackGift(userId, gift.gift_id(), null, null, "game_card") :
                    selfInfoApi.giveGift(userId, gift.id(), null, null, "game_card");

            // The request runs on the io scheduler and its result is handled on the main thread,
            // with success going to onGiftSent and failure to handleGiftError.
            addSubscribe(giftObb
                    .subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(result -> onGiftSent(userId, gift, giftCount, from, result), this::handleGiftError));
        }

        // Runs only after the server accepts the gift: the opponent gets the gift info at once,
        // and the combo message follows after the delay.
        private void onGiftSent(long userId, Gift gift, int giftCount, String from, LuckyGiftResult result) {
            // Send gift info to opponent
            imManager.sendGiftInfo(String.valueOf(userId), GiftInfo.from(gift, giftCount));
            scheduleGiftCombo(userId, gift, giftCount, from);
        }

        private void handleGiftError(Throwable throwable) {
            // Four specific server codes each get their own tip string, and any other code gets
            // the default error; in every case the throwable is also passed to NetErrorProcessor.
            int code = RetrofitUtils.getErrorCode(throwable);
            if (code == 20601) {
                ToastHelper.showTip(R.string.im_tips_bean_not_enough);
            } else if (code == 27001) {
                ToastHelper.showTip(R.string.im_tips_gold_not_enough);
            } else if (code == 28101) {
                ToastHelper.showTip(R.string.error_28101);
            } else if (code == 28102) {
                ToastHelper.showTip(R.string.error_28102);
            } else {
                ToastHelper.showError(R.string.error_default);
            }
            RxUtils.NetErrorProcessor.call(throwable);
        }

        @Override
        public void restartMessageListener(long userId) {
            // Only the command-message subscription is replaced, now for the given userId; the
            // call-state and call-end subscriptions made by registerCallListener are left running.
            if (messageSubscription != null) {
                messageSubscription.unsubscribe();
            }

            subscribeCallEnd(userId);
        }
    };

    /**
     * Pending combo timer for each Gift, looked up through Gift's equals and hashCode.
     */
    private Map<Gift, Subscription> giftTimers = new HashMap<>();

    /**
     * Debounces gift sends into a single IM message. Example: the same gift sent at 0 s with count
     * 1, at 1 s with count 2 and at 1.5 s with count 3; the second send cancels the first timer,
     * the third cancels the second, and one sendGift with count 3 runs at 3.5 s.
     */
    private void scheduleGiftCombo(long userId, Gift gift, int giftCount, String from) {
        // For giftCount of 1 an earlier entry is not passed to unsubscribe. The put below simply replaces
        // it in the map.
        if (giftCount > 1) {
            // cancel previous timer
            Subscription oldTimer = giftTimers.get(gift);
            if (oldTimer != null) {
                oldTimer.unsubscribe();
                giftTimers.remove(gift);
            }
        }

        // Observable.timer emits on RxJava's computation scheduler, so sendGift runs off the main
        // thread.
        Subscription timer = Observable.timer(2000L, TimeUnit.MILLISECONDS).subscribe(
                interval -> sendGift(userId, gift, giftCount, from, interval));
        addSubscribe(timer);
        giftTimers.put(gift, timer);
    }

    private void sendGift(final long userId, Gift gift, int giftCount, String from, Long interval) {
        // Sends the gift message with false as the last flag and ignores any error. It then tracks
        // a "send_gift" event, passing 2 to sceneOrderJson as it stands.
        addSubscribe(imManager.sendGiftMessage(String.valueOf(userId), GiftInfo.from(gift, giftCount), AppLike.selfName(), false).subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
        AppLike.getTrackManager().trackEvent("send_gift",
                StatisticJsonBuilder.sceneOrderJson(gift.id(), 2, from, userId, giftCount, gift.currency(), gift.coin_amount()));
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate so that eventBus and the other injected fields are
        // set when the base class starts.
        PlayGameComponentImpl.builder()
                .setApplicationComponent(AppLike.getInstance().appComponent())
                .build()
                .inject(this);
        super.onCreate();
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        // The injected bus is what BaseService receives through this override.
        return eventBus;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {

        // The call is ended only if this service saw it connect and the SDK still reports a
        // non-idle state; audio mode is then reset to normal.
        if (callConnected && EMClient.getInstance().callManager().getCallState() != EMCallStateChangeListener.CallState.IDLE) {
            timber.log.Timber.e("on destroy, end call");
            imManager.endCall();

            AudioManager audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }

        super.onDestroy();
        // Cleared after super.onDestroy so that no callback or binder is held past the service's
        // life.
        this.gameCallback = null;
        this.binder = null;
    }

    /**
     * Despite the name, this listens to callEndEvents and keeps only pairs whose first element
     * equals userId as a string; each match asks the client for record permission.
     */
    private void subscribeMessages(final long userId) {
        addSubscribe(imManager.callEndEvents()
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .filter(messagePair -> TextUtils.equals((CharSequence) messagePair.first, String.valueOf(userId)))
                .subscribe(this::notifyCallEnded, RxUtils.IgnoreErrorProcessor));
    }

    private void notifyCallEnded(Pair messagePair) {
        if (gameCallback != null) {
            try {
                gameCallback.requestRecordPermission();
            } catch (RemoteException e) {
                // A failed remote call is only printed; the subscription keeps running.
                e.printStackTrace();
            }
        }
    }

    private void subscribeCallState() {
        // Unlike the message streams, call-state events are not filtered by user, so every state
        // change reaches onCallStateChanged.
        addSubscribe(imManager.callStateEvents()
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onCallStateChanged, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * The pair holds a CallState first and the error value second.
     */
    private void onCallStateChanged(Pair statePair) {

        timber.log.Timber.w("state:" + statePair.first + "\nerror:" + statePair.second);

        switch ((EMCallStateChangeListener.CallState) statePair.first) {
            case CONNECTING:
                callConnected = true;
                break;
            // Only ACCEPTED notifies the client; CONNECTING just sets the flag.
            case ACCEPTED:
                callConnected = true;
                if (gameCallback != null) {
                    try {
                        gameCallback.onCallConnected();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case DISCONNECTED:
                //通话中断
                callConnected = false;
                break;
            case VOICE_PAUSE:
                timber.log.Timber.w("VOICE_PAUSE");
                break;
            case VOICE_RESUME:
                timber.log.Timber.w("VOICE_RESUME");
                break;
            default:
                break;
        }
    }

    private void subscribeCallEnd(final long userId) {
        // Kept in messageSubscription as well as in addSubscribe, so restartMessageListener can
        // cancel this one stream alone.
        messageSubscription = imManager.cmdMessages(String.valueOf(userId))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onCmdMessage, RxUtils.IgnoreErrorProcessor);
        addSubscribe(messageSubscription);
    }

    private void onCmdMessage(EMMessage message) {
        // Assumes every message from cmdMessages has a command body.
        EMCmdMessageBody body = (EMCmdMessageBody) message.getBody();
        String action = body.action();
        switch (action) {
            case "call_game_voice_enable":
                // A missing tz_data attribute, unparsable JSON or a missing key all leave voice
                // enabled, since every fallback is true.
                String data = message.getStringAttribute("tz_data", "{}");
                boolean isEnable = true;
                try {
                    JSONObject json = new JSONObject(data);
                    isEnable = json.optBoolean("game_voice_enable", true);
                } catch (JSONException e) {
                    // ignore
                }
                if (gameCallback != null) {
                    try {
                        gameCallback.setPartnerVoice(isEnable);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case "gift_combo":
                // The raw tz_data string goes to the client unparsed.
                String tzData = message.getStringAttribute("tz_data", "{}");
                if (gameCallback != null) {
                    try {
                        // Any exception is swallowed here, where the voice branch prints
                        // RemoteException.
                        gameCallback.showGift(tzData);
                    } catch (Exception e) {
                        // ignore
                    }
                }
                break;
            default:
                break;
        }
    }
}
