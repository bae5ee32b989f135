/*
 * Runs one-to-one voice calls by pairing IM command messages with an RTC channel. observeMessages
 * reacts to incoming commands, and startCall, answerCall, rejectCall and endCall handle local
 * actions; all of them move one shared callState and remoteUid through calling, connected and
 * ended. Every state change goes through updateCallState to the registered CallStateListeners, and
 * observeCallState also exposes those changes as an Observable. Each path that reports STATE_ENDED
 * then resets the state to STATE_IDLE, so a new invite can be accepted.
 */
package com.dalvebex.tongzhuogame.ui.call_incoming;

import android.text.TextUtils;
import android.util.Pair;

import app.chat.call.ImConversationApi;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.home.LiveRoomManager;
import com.dalvebex.tongzhuogame.utils.LiveUiUtils;

import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

import rx.Emitter;
import rx.Observable;
import rx.subscriptions.CompositeSubscription;
import timber.log.Timber;

@Singleton
public class CallIncomingManager {

    /**
     * STATE_ENDED is only reported to listeners; every path that sets it replaces it with
     * STATE_IDLE right after.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_CALLING = 1;
    public static final int STATE_CONNECTED = 2;
    public static final int STATE_ENDED = 3;

    /**
     * Read and written from the IM subscription, the token callbacks and the RTC event handler.
     */
    private int callState;
    ImConversationApi imProvider;
    EventBus eventBus;
    ScreenLiveApi screenLiveApi;

    /**
     * IM id of the peer. It is set when a token arrives or an invite is accepted, cleared on every
     * end, and compared with the sender of an end command.
     */
    private String remoteUid;

    CompositeSubscription subscription;

    /**
     * addListener and removeListener also lock this list, so the contains check and the change
     * happen as one step.
     */
    List<CallStateListener> listeners = Collections.synchronizedList(new ArrayList<>());

    @Inject
    public CallIncomingManager(ImConversationApi imProvider, EventBus eventBus, ScreenLiveApi screenLiveApi) {
        this.imProvider = imProvider;
        this.eventBus = eventBus;
        this.screenLiveApi = screenLiveApi;
    }

    /**
     * Sent with each state change. toString returns the label, so ERROR_BUSY prints as busy, not
     * error_busy.
     */
    public enum CallError {

        ERROR_NONE("error_none"),
        ERROR_TRANSPORT("error_transport"),
        ERROR_UNAVAILABLE("error_unavailable"),
        REJECTED("rejected"),
        ERROR_NORESPONSE("error_noresponse"),
        ERROR_BUSY("busy"),
        ERROR_NO_DATA("error_no_data"),
        ERROR_LOCAL_SDK_VERSION_OUTDATED("error_local_sdk_version_outdated"),
        ERROR_REMOTE_SDK_VERSION_OUTDATED("error_remote_sdk_version_outdated"), // 对端版本过低
        ERROR_SERVICE_NOT_ENABLE("error_service_not_enable"),
        ERROR_SERVICE_ARREARAGES("error_service_arrearages"),
        ERROR_SERVICE_FORBIDDEN("error_service_forbidden");

        private final String label;

        CallError(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            return label;
        }
    }

    public interface CallStateListener {
        void onCallStateChanged(int state, CallError error);
    }

    /**
     * Each subscriber registers its own listener on the manager returned by AppLike and removes it
     * on unsubscribe. BUFFER queues changes for a slow downstream instead of dropping them.
     */
    public static Observable<Pair<Integer, CallError>> observeCallState() {
        return Observable.create(emitter -> {
            CallStateListener listener = (state, error) -> emitter.onNext(Pair.create(state, error));
            AppLike.getImCallManager().addListener(listener);
            emitter.setCancellation(() -> {
                AppLike.getImCallManager().removeListener(listener);
            });
        }, Emitter.BackpressureMode.BUFFER);
    }

    /**
     * Shared by startCall and answerCall. Only onUserJoined changes state; the other callbacks
     * just log.
     */
    private final IRtcEngineEventHandler engineEventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onUserJoined(int uid, int elapsed) {
            Timber.d("onUserJoined:" + uid);
            // This is the only place where a call reaches STATE_CONNECTED.
            if (!LiveUiUtils.isNumberPrefix(AppLike.selfUid(), uid)) {
                // remote user joined
                updateCallState(STATE_CONNECTED, CallError.ERROR_NONE);
            }
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            Timber.d("onJoinChannelSuccess:" + channel);
        }

        @Override
        public void onError(int err) {
            super.onError(err);
            Timber.d("onError:" + err);
        }

        @Override
        public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
            super.onLeaveChannel(stats);
            Timber.d("onLeaveChannel");
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            super.onConnectionStateChanged(state, reason);
            Timber.d("onConnectionStateChanged:" + state + "---- reason:" + reason);
        }
    };

    /**
     * Duplicates are ignored, so a listener is called once per change.
     */
    public void addListener(CallStateListener listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void removeListener(CallStateListener listener) {
        synchronized (listeners) {
            if (listeners.contains(listener)) {
                listeners.remove(listener);
            }
        }
    }


    public void rejectCall(String uid) {
        Timber.i("rejectCall");
        imProvider.sendCmdMessage(uid, "im_audio_reject");
        updateCallState(STATE_ENDED, CallError.REJECTED);
        remoteUid = null;
        callState = STATE_IDLE;
    }

    /**
     * Each call stores a new CompositeSubscription in subscription, so stopListening only ends the
     * latest one. Handler errors go to IgnoreErrorProcessor.
     */
    public void observeMessages() {
        subscription = new CompositeSubscription();
        subscription.add(
                imProvider.observeCmdMessages(false)
                        .subscribe((EMMessage message) -> {
                            EMCmdMessageBody body = (EMCmdMessageBody) message.getBody();
                            Timber.d("cmd:" + body.action() + "---- status:" + callState + " --- uid:" + remoteUid);
                            if ("im_audio_reject".equals(body.action())) {
                                LiveRoomManager.getInstance().stepDown();
                                updateCallState(STATE_ENDED, CallError.REJECTED);
                                callState = STATE_IDLE;
                                remoteUid = null;
                            }
                            if ("im_audio_end_call".equals(body.action())) {
                                // Only an end from the current peer, while calling or connected,
                                // releases the engine. Any end command still reports ENDED and
                                // clears the state.
                                if (message.getFrom().equals(remoteUid)) {
                                    Timber.d("exit");
                                    if (callState == STATE_CONNECTED || callState == STATE_CALLING) {
                                        LiveRoomManager.getInstance().stepDown();
                                    }
                                }
                                updateCallState(STATE_ENDED, CallError.ERROR_NONE);
                                callState = STATE_IDLE;
                                remoteUid = null;
                            }
                            if ("im_audio_call".equals(body.action())) {
                                // accept only when idle and no RTC engine is active, otherwise answer busy
                                if (callState == STATE_IDLE && LiveRoomManager.getInstance().getRtcEngine() == null) {
                                    // Callee side: remember the caller and show the incoming
                                    // screen. The state stays STATE_CALLING until onUserJoined
                                    // reports the other user.
                                    callState = STATE_CALLING;
                                    remoteUid = message.getFrom();
                                    AppLike.showImIncoming(new Pair<>(remoteUid, ""));
                                }
                                else {
                                    imProvider.sendCmdMessage(message.getFrom(), "im_audio_busy");
                                }
                            }
                            // Like a reject, a busy reply releases the RTC engine and ends the
                            // call, here with ERROR_BUSY.
                            if ("im_audio_busy".equals(body.action())) {
                                LiveRoomManager.getInstance().stepDown();
                                updateCallState(STATE_ENDED, CallError.ERROR_BUSY);
                                callState = STATE_IDLE;
                                remoteUid = null;
                            }
                        }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * The call command is sent only after the token arrives, and remoteUid is set at the same
     * time; if the token request fails, the RTC engine is released and the call ends.
     */
    public void startCall(String uid) {
        // The state becomes STATE_CALLING before the token request, so an invite that arrives
        // meanwhile is answered busy.
        callState = STATE_CALLING;
        // The caller's uid goes first. answerCall also passes the caller's uid first, so both
        // sides build RoomInfo from the same first value.
        RoomInfo roomInfo = RoomInfo.fake(AppLike.selfUid(), AppLike.selfUid());
        LiveRoomManager.getInstance().initRtcEngine(null, engineEventHandler, roomInfo, eventBus, "", 0L);
        screenLiveApi.getAgoraTokenInfo(roomInfo.id())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(agoraTokenInfo -> {
                    remoteUid = uid;
                    imProvider.sendCmdMessage(uid, "im_audio_call");
                    LiveRoomManager.getInstance().joinAsBroadcaster(agoraTokenInfo.access_token());
                }, throwable -> {
                    Timber.e(throwable, "startCall token");
                    LiveRoomManager.getInstance().stepDown();
                    updateCallState(STATE_ENDED, CallError.ERROR_TRANSPORT);
                    callState = STATE_IDLE;
                    remoteUid = null;
                });
    }

    public int getCallState() {
        return callState;
    }

    /**
     * Listeners are called on the caller's thread over a snapshot of the list, with no lock held;
     * adding or removing a listener during a callback takes effect on the next change.
     */
    private void updateCallState(int state, CallError error) {
        callState = state;
        if (listeners != null && listeners.size() > 0) {
            for (CallStateListener listener : new ArrayList<>(listeners)) {
                listener.onCallStateChanged(state, error);
            }
        }
    }

    /**
     * Notifies the peer only when remoteUid is set, so hanging up before the caller's token
     * arrives sends nothing. The engine is released either way.
     */
    public void endCall() {
        Timber.i("endCall");
        if (!TextUtils.isEmpty(remoteUid)) {
            imProvider.sendCmdMessage(remoteUid, "im_audio_end_call");
        }
        LiveRoomManager.getInstance().stepDown();
        updateCallState(STATE_ENDED, CallError.ERROR_NONE);
        callState = STATE_IDLE;
        remoteUid = null;
    }

    /**
     * uid must be a decimal string, or Long.parseLong throws NumberFormatException before an
     * engine is created. callState is not changed here, and token errors go to
     * IgnoreErrorProcessor.
     */
    public void answerCall(String uid) {
        RoomInfo roomInfo = RoomInfo.fake(Long.parseLong(uid), AppLike.selfUid());
        Timber.d("answerCall provider: ---- ");
        LiveRoomManager.getInstance().initRtcEngine(null, engineEventHandler, roomInfo, eventBus, "", 0L);
        screenLiveApi.getAgoraTokenInfo(roomInfo.id())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(agoraTokenInfo -> {
                    remoteUid = uid;
                    LiveRoomManager.getInstance().joinAsBroadcaster(agoraTokenInfo.access_token());
                }, RxUtils.IgnoreErrorProcessor);
    }

    /**
     * Affects only the local microphone stream, and does nothing while getRtcEngine returns null.
     */
    public void setMuted(boolean muted) {
        Timber.d("mute: ---- ");
        RtcEngine rtcEngine = LiveRoomManager.getInstance().getRtcEngine();
        if (rtcEngine != null) {
            rtcEngine.muteLocalAudioStream(muted);
        }
    }

    /**
     * Calling it twice, or before observeMessages, does nothing. Afterwards incoming call commands
     * are not handled until observeMessages runs again.
     */
    public void stopListening() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            subscription = null;
        }
    }
}
