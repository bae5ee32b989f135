/*
 * Runs a live room from the host's side. It checks that the device can push, builds the media
 * layout and a transcoder for local capture, and pushes the stream to URLs built from the room id.
 * Joiners get numbered slots and a ParticipantPlayer plus PeerInfo, held in two maps guarded by
 * the instance lock; each membership change ends in notifyPeersUpdate, which recomputes echo
 * cancellation and target delay and reports the peer list. A RoomStateMachine tracks the room
 * state, and a one-second timer task drops dead participants and moves between pushing and warning
 * based on delay and bitrate. configure must run before createiRoom and startPush, which read the
 * fields it sets.
 */
package com.ixnefen.pi_iroom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.os.Looper;
import android.support.annotation.AnyThread;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixnefen.pi_iroom.api.IWindowProvider;
import com.ixnefen.pi_iroom.audio.AudioDeviceManager;
import com.ixnefen.pi_iroom.impl.ExecutorProvider;
import com.ixnefen.pi_iroom.window.FullscreenSwitcher;
import com.ixnefen.pi_iroom.window.MediaLayout;
import com.ixnefen.pi_iroom.window.UserWindow;
import com.ixnefen.pi_iroom.window.UserWindowController;
import com.ixnefen.transcoder.PSLog;
import com.ixnefen.transcoder.Transcoder;
import com.ixnefen.transcoder.TranscoderCallbacks;
import com.ixnefen.transcoder.TranscoderConfig;
import com.ixnefen.transcoder.TranscoderConfigV2;
import com.ixnefen.transcoder.consumer.PreviewConsumerFactory;
import com.ixnefen.transcoder.consumer.PrimaryConsumerFactory;
import com.ixnefen.transcoder.functions.Action0;
import com.ixnefen.transcoder.utils.CheckUtil;
import com.ixnefen.utils.DeviceUtil;
import com.ixnefen.transcoder.utils.ThreadedCallbacks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Future;

import www.powersmarttv.com.ijkvideoview.IjkVideoView;

/**
 * 直播房间管理类
 */
public class PSiRoomCreator implements View.OnClickListener, PSiRoomBasePlayer.PlayerCallback {
    private static final String TAG = "PSiRoomCreator";
    /**
     * Capture id passed to every transcoder call (getTranscoder, addStreaming,
     * onAudioCaptureStarted, encodeAudioFrame), so all of them address the same capture source.
     */
    private static final int CAPTURE_ID = 1;
    /**
     * No-op action handed to transcoder.destroy, which needs a completion action even though
     * nothing has to run afterwards.
     */
    public static final Action0 DEFUSED = new Action0() {
        @Override
        public void call() {
        }
    };
    private final String uid;
    private Activity activity;
    @NonNull
    private final PSiRoom.CreatorCallback callback;
    private AudioDeviceManager audioManager;
    private Transcoder transcoder;
    private TranscoderConfig transcoderConfig;
    /**
     * Keyed by participant uid and guarded by the instance lock; removeParticipant removes an
     * entry here and in peerInfos together.
     */
    private final Map<String, ParticipantPlayer> participants = new HashMap<>();
    /**
     * After createiRoom this also holds the creator's own entry under uid, so a size of 1 means
     * nobody else is in the room.
     */
    private final Map<String, PeerInfo> peerInfos = new HashMap<>();
    private boolean destroyed;
    /**
     * True means the slot is free. Index 0 starts taken and releaseSlot never frees it, so
     * acquireSlot only hands out 1 to 8, and at most eight participants hold slots at once.
     */
    private final boolean[] slots = new boolean[] {false, true, true, true, true, true, true, true, true};
    /**
     * A single timer shared by every state-check task; destroyRoom cancels it for good, which is
     * why startStateCheckTask refuses to schedule once destroyed is set.
     */
    private final Timer timer = new Timer();
    private TimerTask stateCheckTask;
    /**
     * Written by the audio device listener and read by updateAecMode, which can run on other
     * threads, hence volatile.
     */
    private volatile AudioDeviceManager.AudioDevice audioDevice = AudioDeviceManager.AudioDevice.SPEAKER_PHONE;

    private String pushUrl;
    private PSiRoom.Config config;
    private IWindowProvider windowProvider;
    private UserWindowController mWindowController;
    private MediaLayout mMediaLayout;
    private final RoomStateMachine stateMachine;
    /**
     * Consecutive bad status checks while pushing; reaching PSiRoom.pushWarningTimeout moves the
     * room to WARNING.
     */
    private int badDelayCount = 0;
    /**
     * Bad checks counted while in WARNING; exceeding PSiRoom.pushFailTimeout destroys the room.
     */
    private int timeoutCount = 0;
    // 主播默认是自己全屏幕
    private String fullscreenUid;
    private long roomId = 0;
    /**
     * Wall-clock milliseconds of the last onPause; 0 means the room was never paused, and onResume
     * skips its timeout check in that case.
     */
    private long pausedAt = 0;
    /**
     * Handle returned by addStreaming, used to read status, set target delay and remove the
     * stream; it stays null until startStreaming runs.
     */
    private Future<Integer> pushId;

    @UiThread
    public PSiRoomCreator(String uid, @NonNull PSiRoom.CreatorCallback cb) {
        this.uid = uid;
        fullscreenUid = this.uid; // 自己全屏
        this.callback = ThreadedCallbacks.create(PSiRoom.CreatorCallback.class, cb);
        // The state machine keeps this instance so it can drive start, pause and destroyRoom.
        stateMachine = new RoomStateMachine(this);
    }

    @Override
    public void onReceiveSuccess(PeerInfo peerInfo) {
        PSLog.s(TAG, "onReceiveSuccess " + peerInfo);
        callback.onReceivePeerSuccess(peerInfo.getUid());
    }

    @UiThread
    public void configure(PSiRoom.Config config, TranscoderConfig transcoderConfig, PSiRoom.LayoutConfig layoutConfig,
        TranscoderCallbacks.PreviewCallback initCb) {
        // The default factory builds a preview consumer on the layout's activity and supplies the
        // preprocessor used when the transcoder is created.
        configure(config, transcoderConfig, layoutConfig, new PreviewConsumerFactory(layoutConfig.activity()), initCb);
    }

    @UiThread
    public void configure(PSiRoom.Config config, TranscoderConfig transcoderConfig, PSiRoom.LayoutConfig layoutConfig,
        PrimaryConsumerFactory mConsumerFactory, TranscoderCallbacks.PreviewCallback initCb) {
        PSLog.s(TAG, "configure:\n" + config + ",\n" + transcoderConfig + ",\n" + layoutConfig);
        boolean supportAudioPushStream = Utils.supportAudioPushStream(layoutConfig.activity());
        boolean supportPushStream = Utils.supportPushStream(layoutConfig.activity());
        // A video room needs full push support, while an audio-only room needs only audio push
        // support. The throw comes before any field is assigned, so a failed configure leaves the
        // object unconfigured.
        boolean deviceSupportForCreator = config.pushVideo()
            ? supportPushStream
            : supportAudioPushStream;
        if (!deviceSupportForCreator) {
            PSLog.e(TAG, "Device not support as creator: " + DeviceUtil.getDeviceId());
            throw new IllegalStateException("device not supported");
        }

        this.config = config;
        PSiRoom.applyConfig(this.config);
        activity = layoutConfig.activity();
        audioManager = AudioDeviceManager.create(activity);
        // initAudioManager reads config, activity and audioManager, so it must follow the three
        // assignments above.
        initAudioManager();
        //重置UI相关
        windowProvider = new DefaultWindowProvider();
        // 初始化布局管理
        mWindowController = new UserWindowController(ExecutorProvider.get(),
            layoutConfig.userWindowUpdateListener(), windowProvider, null);
        mMediaLayout = new MediaLayout(activity, mWindowController, 15,
            ViewConfiguration.getLongPressTimeout(), false);
        // The controller is created before the layout because the layout needs it, so the layout
        // is attached back afterwards.
        mWindowController.setMediaLayout(mMediaLayout);
        mWindowController.setWindows(layoutConfig.initWindows());
        ViewGroup.LayoutParams ll = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
        mMediaLayout.setLayoutParams(ll);
        // Index 0 places the media layout under the root's existing children.
        layoutConfig.rootLayout().addView(mMediaLayout, 0);

        this.transcoderConfig = transcoderConfig;
        // The transcoder renders its preview into mMediaLayout and captures in the source format
        // from the config; this must come after the layout is attached above.
        this.transcoder = Transcoder.getTranscoder(
            mMediaLayout,
            CAPTURE_ID,
            this.transcoderConfig.toV2().sourceFormat(),
            mConsumerFactory.getPreprocessor());

        // Tags the preview parent with the creator's own window, the same tag type that onClick
        // looks for.
        transcoder.getPreviewParentView().setTag(mWindowController.obtainWindow(uid, false));
        transcoder.addPreviewCallback(initCb);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Views without a UserWindow tag are ignored.
        if (v.getTag() instanceof UserWindow) {
            UserWindow window = (UserWindow) v.getTag();
            callback.onUserWindowClicked(v, window.getUid());
        }
    }

    @SuppressLint("DefaultLocale")
    @AnyThread
    public long createiRoom(long roomId) {
        this.roomId = roomId;
        PSLog.s(TAG, "createiRoom " + this.roomId);
        // All three URLs share one format and differ only in base and parameters; a base "b", room
        // 42 and parameter "p" give "b/mlinkm/42?p". Storing the creator's PeerInfo is what lets
        // notifyPeersUpdate find the creator later.
        pushUrl = String.format(Locale.ENGLISH, "%s/mlinkm/%s?%s", config.pushBaseUrl(), this.roomId,
            config.pushMainUrlParam());
        String linkUrl = String.format(Locale.ENGLISH, "%s/mlinkm/%s?%s", config.linkBaseUrl(),
            this.roomId,
            config.linkMainUrlParam());
        String encUrl = String.format(Locale.ENGLISH, "%s/mlinkm/%s?%s", config.encBaseUrl(), this.roomId,
            config.encMainUrlParam());

        peerInfos.put(uid, new PeerInfo(uid, 0, pushUrl, linkUrl, encUrl));
        // Returns the id it was given, unchanged.
        return this.roomId;
    }

    @AnyThread
    public void startPush() {
        PSLog.s(TAG, "startPush");
        // The transition only succeeds from CREATED, but its result is just logged, and streaming
        // starts either way.
        switchState(RoomStateMachine.CREATED, RoomStateMachine.PUSHING);
        if (transcoder != null) {
            startStreaming(pushUrl);
            notifyPeersUpdate();
        } else {
            PSLog.e(TAG, "startPush transcoder null");
        }
    }

    public void recordLocally() {
        PSLog.s(TAG, "recordLocally");
        if (transcoder != null) {
            // Same stream setup as startPush, but with no state change and no peer notification;
            // pushId is replaced by the new handle.
            startStreaming(pushUrl);
        } else {
            PSLog.e(TAG, "recordLocally transcoder null");
        }
    }

    public void stopRecordingLocally() {
        PSLog.s(TAG, "stopRecordingLocally");
        if (transcoder != null) {
            transcoder.removeStreaming(pushId, 1);
        } else {
            PSLog.e(TAG, "stopRecordingLocally transcoder null");
        }
    }

    @UiThread
    public void onMessageInput(String msg) {
        PSLog.s(TAG, "onMessageInput state = " + stateMachine.getState() + ", msg = " + msg);
        // checkGroupChatSupported returns true when the device is not supported, after reporting
        // error 1001 itself.
        if (checkGroupChatSupported("onMessageInput")) {
            return;
        }
        // An unparseable or empty message gives null and is reported as error 2007.
        PSiRoomMessage message = JSON.parseObject(msg, PSiRoomMessage.class);
        if (message == null) {
            PSLog.e(TAG, "checkMessageValidity Message is empty!");
            callback.onError(2007, "");
            return;
        }
        // isValid returns 0 for a usable message and any other value is forwarded as the error
        // code.
        int code = message.isValid(roomId);
        if (code != 0) {
            PSLog.e(TAG, "checkMessageValidity Message error! code:" + code);
            callback.onError(code, "");
            return;
        }

        int type = message.getType();
        // Messages for any other room are dropped without an error.
        if (message.getRoomId() != roomId) {
            return;
        }
        switch (type) {
            // Leaving the room and becoming a viewer both remove the peer the same way; every
            // other type is ignored.
            case PSiRoomMessage.PEER_EXIT:
            case PSiRoomMessage.PEER_BECOME_VIEWER:
                String pk = message.getPeerInfo().getUid();
                kickoutParticipant(pk);
                break;
        }
    }

    /**
     * 是否同意观众加入该房间
     *
     * @return 返回空字符串表示不能接受该观众
     */
    @UiThread
    public String acceptNewParticipant(String participant) {
        PSLog.s(TAG, "acceptNewParticipant " + participant);
        if (checkGroupChatSupported("acceptNewParticipant")) {
            return "";
        }

        // The check and the slot claim happen under one lock, so two calls for the same uid cannot
        // both be accepted; the second one gets error 2002.
        boolean shouldAccept = false;
        PSiRoomMessage response = null;
        synchronized (this) {
            if (!participants.containsKey(participant)) {
                shouldAccept = true;
            }
            if (shouldAccept) {
                // acquireSlot returns -1 when all slots are taken, and the check also rejects 0.
                int slot = acquireSlot();
                // 回复房间被占满
                if (slot <= 0) {
                    callback.onError(2001, participant);
                    return "";
                }
                // 通知发送同意加入
                response = PSiRoomMessage
                    .acceptJoinRequest(roomId, participant, slot, config, peerInfos.values());
                // 把新来的参与者添加进去
                ParticipantPlayer player = new ParticipantPlayer(uid, response.getPeerInfo(),
                    true, activity, mMediaLayout, this, mWindowController);
                // Both maps are filled together so that removeParticipant can later release the
                // slot recorded in this PeerInfo.
                participants.put(participant, player);
                peerInfos.put(participant, response.getPeerInfo());
            }
        }
        if (shouldAccept) {
            return JSON.toJSONString(response);
        } else {
            callback.onError(2002, participant);
            return "";
        }
    }


    /**
     * 发送连麦以后发送确认信息
     */
    @UiThread
    public void onParticipantConfirmResult(String msg, boolean success) {
        PSLog.s(TAG, "onParticipantConfirmResult " + msg + ", " + success);
        if (checkGroupChatSupported("onParticipantConfirmResult")) {
            return;
        }

        ParticipantPlayer player;
        synchronized (this) {
            // msg is used directly as the participant uid key.
            player = participants.get(msg);
        }
        if (player == null) {
            PSLog.e(TAG, "Peer " + msg + " not exist");
        } else {
            if (success) {
                // The join is broadcast and peers are re-notified only when confirmJoin returns
                // true; the target "" is used for every room-wide message in this class.
                if (player.confirmJoin()) {
                    PSiRoomMessage message = PSiRoomMessage.onPeerJoined(roomId, player.peerInfo);
                    String str = JSON.toJSONString(message);
                    PSLog.s(TAG, "onMessageOutput: all, msg = " + str);
                    callback.onMessageOutput("", str);
                    notifyPeersUpdate();
                }
            } else {
                // A failed confirmation frees the slot and player without broadcasting a peer-left
                // message, unlike kickoutParticipant.
                removeParticipant(msg);
            }
        }
    }

    @UiThread
    public void onResume() {
        PSLog.s(TAG, "onResume");
        // Moves to PUSHING from whatever the current state is.
        switchState(stateMachine.getState(), RoomStateMachine.PUSHING);
        // Example: a pause of 30 s with a warning timeout of 10 and a fail timeout of 15 gives 30
        // >= 25, so the room is destroyed as not creator-initiated. pausedAt == 0 skips the check
        // when there was no pause.
        long pausedTime = (System.currentTimeMillis() - pausedAt) / 1000;
        if (pausedAt != 0 && pausedTime >= config.pushWarningTimeout() + config.pushFailTimeout()) {
            stateMachine.destroy(false);
            PSLog.s(TAG, "onPause timeout " + pausedTime + " s");
        }
    }

    @UiThread
    public void onPause() {
        PSLog.s(TAG, "onPause : stopPlayOnPause " + config.stopPlayOnPause());
        switchState(stateMachine.getState(), RoomStateMachine.PAUSED);
        // The time is recorded after the switch to PAUSED.
        pausedAt = System.currentTimeMillis();
    }

    @AnyThread
    public int destroyiRoom(long roomId) {
        PSLog.s(TAG, "destroyiRoom " + roomId);
        // Passes true here, while the timeout paths pass false. The roomId argument is only
        // logged, and the method always returns -1.
        stateMachine.destroy(true);
        return -1;
    }

    @AnyThread
    public Transcoder getTranscoder() {
        return transcoder;
    }

    @AnyThread
    public void setAecMode(int mode) {
        // Mode 1 turns echo cancellation off and mode 2 turns it on; any other value leaves it
        // unchanged.
        if (mode == 1) {
            setAec(false);
        } else if (mode == 2) {
            setAec(true);
        }
    }

    public boolean getToggleAecStatus() {
        // Reports false while there is no transcoder, either before configure or after
        // destroyRoom.
        return transcoder != null && transcoder.getToggleAecStatus();
    }

    public void onAudioCaptureStarted(AudioRecord audioRecord) {
        if (CheckUtil.requireNonNull(transcoder)) {
            transcoder.onAudioCaptureStarted(CAPTURE_ID, audioRecord.getAudioSource(),
                audioRecord.getSampleRate(), audioRecord.getChannelCount());
        }
    }

    public void encodeAudioData(final byte[] data, final int length, long extraTime) {
        if (transcoder != null) {
            // extraTime is passed for both timestamp arguments of the frame.
            transcoder.encodeAudioFrame(CAPTURE_ID, data, length, extraTime, extraTime, false);
        }
    }

    public long getExtraTs(String peer) {
        synchronized (this) {
            PSiRoomBasePlayer player = participants.get(peer);
            // -1 marks an unknown peer.
            return player == null ? -1 : player.getExtraTs();
        }
    }

    private void updateAecMode() {
        // Echo cancellation is on only when other participants are present and the selected output
        // is neither a wired headset nor Bluetooth; with no participants it is always off.
        if (participants.isEmpty()) {
            setAec(false);
        } else {
            switch (audioDevice) {
                case WIRED_HEADSET:
                case BLUETOOTH:
                    setAec(false);
                    break;
                default:
                    setAec(true);
                    break;
            }
        }
    }

    private void setAec(boolean enabled) {
        if (transcoder != null) {
            // The status callback fires only when the toggle was actually applied to a transcoder.
            transcoder.toggleAec(enabled);
            callback.onAecStatusChanged(enabled);
        }
    }

    @AnyThread
    public void registerPlayerListener(String pk, IjkVideoView.IjkVideoViewListener listener) {
        PSiRoomBasePlayer player;
        synchronized (this) {
            // Only the lookup is locked; the listener is added outside the lock.
            player = participants.get(pk);
        }
        if (player != null) {
            player.addListener(listener);
        } else {
            PSLog.e(TAG, "registerPlayerListener when PSiRoomBasePlayer is null");
        }
    }

    public IjkVideoView getPlayer(String pk) {
        PSiRoomBasePlayer player;
        synchronized (this) {
            player = participants.get(pk);
        }
        // pk must be a current participant, since the player is used without a null check.
        return player.getVideoView();
    }

    @UiThread
    public void kickoutParticipant(String peer) {
        PSLog.s(TAG, "kickoutParticipant " + peer);
        // Broadcasts and peer updates happen only when something was actually removed, so kicking
        // the same peer twice does nothing the second time.
        if (removeParticipant(peer)) {
            PSiRoomMessage message = PSiRoomMessage.onPeerLeft(roomId, peer);
            String str = JSON.toJSONString(message);
            PSLog.s(TAG, "onMessageOutput: all, msg = " + str);
            callback.onMessageOutput("", str);
            callback.onPeerLeft(peer);
            notifyPeersUpdate();
        }
    }

    @UiThread
    public List<UserWindow> getUsedUserWindows() {
        return mWindowController.getUsedWindows();
    }

    @UiThread
    public void resetUserWindows(List<UserWindow> usedWindows, String fullscreenWindowUid) {
        // Replaces the windows and the recorded fullscreen uid without switching the preview, so
        // the caller must pass a layout that already matches.
        mWindowController.setWindows(usedWindows);
        fullscreenUid = fullscreenWindowUid;
    }

    @UiThread
    public void toggleFullscreen(String newFullscreenUid) {
        PSLog.s(TAG, "toggleFullscreen " + newFullscreenUid);
        // No-op when there is no preview or the target is already fullscreen; fullscreenUid
        // changes only if the switch reports success.
        if (transcoder == null || transcoder.getPreviewParentView() == null
            || TextUtils.equals(fullscreenUid, newFullscreenUid)) {
            return;
        }
        synchronized (this) {
            boolean success = FullscreenSwitcher.switchFullscreen(windowProvider,
                mWindowController, mMediaLayout, uid, transcoder, newFullscreenUid);
            if (success) {
                fullscreenUid = newFullscreenUid;
            }
        }
    }

    @UiThread
    public void switchCamera(int isFront) {
        if (transcoder != null) {
            transcoder.switchCamera(isFront);
        }
    }

    @AnyThread
    public void toggleMute(boolean muted) {
        PSLog.s(TAG, "toggleMute " + muted);
        if (transcoder != null) {
            transcoder.toggleMute(muted);
        } else {
            PSLog.e(TAG, "toggleMute when mTranscoder is null");
        }
    }

    @UiThread
    public Bitmap screenshot(String participant) {
        PSLog.s(TAG, "screenshot " + participant);
        Bitmap result = null;
        // 要截自己的图吗
        if (TextUtils.equals(uid, participant)) {
            if (transcoder != null) {
                result = transcoder.saveFrame();
            }
        } else {
            // 要截别人的图
            ParticipantPlayer player;
            synchronized (this) {
                player = participants.get(participant);
            }
            if (player != null && player.getVideoView() != null) {
                result = player.getVideoView().getScreenShot();
            }
        }
        return result;
    }

    void start() {
        // Counters are cleared so bad checks from before a pause cannot push the room straight
        // into WARNING after resuming.
        badDelayCount = 0;
        timeoutCount = 0;
        if (transcoder != null) {
            transcoder.start();
        }
        startStateCheckTask();
        synchronized (this) {
            for (ParticipantPlayer value : participants.values()) {
                // Players that finished are restarted from scratch, and the others resume their
                // existing video view.
                if (value.isCompleted()) {
                    value.restartPlay();
                } else {
                    IjkVideoView ijkVideoView = value.getVideoView();
                    if (ijkVideoView != null) {
                        ijkVideoView.setBackground(0);
                        ijkVideoView.start();
                    }
                }
            }
        }
    }

    void pause() {
        stopStateCheckTask();
        if (transcoder != null) {
            transcoder.stop(0);
        }
        synchronized (this) {
            // Participant playback is paused only when the config asks for it; otherwise remote
            // video keeps playing while the creator's capture is stopped.
            if (config.stopPlayOnPause()) {
                for (ParticipantPlayer value : participants.values()) {
                    IjkVideoView ijkVideoView = value.getVideoView();
                    if (ijkVideoView != null) {
                        ijkVideoView.setBackground(1);
                        ijkVideoView.pause();
                    }
                }
            }
        }
    }

    synchronized void destroyRoom(final boolean isCreator) {
        // Set first so that startStateCheckTask, which checks it under the same lock, never
        // schedules on the timer cancelled below.
        destroyed = true;
        stopStateCheckTask();
        setAec(false);
        releaseAudioManager();
        timer.cancel();
        timeoutCount = 0;
        // Transcoder and player teardown runs on the UI thread. Nulling the transcoder there makes
        // the null checks elsewhere skip it, and the destroyed messages are sent only after
        // teardown.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (transcoder != null) {
                    transcoder.stop(1);
                    transcoder.destroy(DEFUSED);
                    transcoder = null;
                }
                synchronized (PSiRoomCreator.this) {
                    for (ParticipantPlayer value : participants.values()) {
                        value.stopPlay();
                    }
                    participants.clear();
                }
                PSiRoomMessage message = PSiRoomMessage.onRoomDestroyed(roomId);
                String str = JSON.toJSONString(message);
                PSLog.s(TAG, "onMessageOutput: all, msg = " + str);
                callback.onMessageOutput("", str);
                callback.oniRoomDestroyed(isCreator);
            }
        });
    }

    // ----------------------private ------------------------------

    private void startStreaming(String url) {
        TranscoderConfigV2 v2 = transcoderConfig.toV2();
        // Uses the first configured sink format with its URL replaced; this requires configure to
        // have set transcoder and transcoderConfig.
        pushId = transcoder.addStreaming(CAPTURE_ID, v2.sourceFormat(),
            v2.sinkFormats().get(0).toBuilder().url(url).build());
    }

    private synchronized void startStateCheckTask() {
        Log.d(TAG, "startStateCheckTask");
        if (destroyed) {
            return;
        }

        if (stateCheckTask == null) {
            stateCheckTask = new TimerTask() {
                @Override
                public void run() {
                    checkState();
                }
            };
        }
        // Runs after 1 s and then every 1 s, so the counters in checkState count roughly seconds.
        // A TimerTask can be scheduled only once, which is why stopStateCheckTask nulls it so a
        // fresh one is built.
        timer.schedule(stateCheckTask, 1000, 1000);
    }

    private synchronized void stopStateCheckTask() {
        Log.d(TAG, "stopStateCheckTask");
        if (stateCheckTask != null) {
            stateCheckTask.cancel();
            stateCheckTask = null;
        }
    }

    /**
     * Runs on the timer thread.
     */
    private void checkState() {
        int state = stateMachine.getState();
        PSLog.d(TAG, "stateCheck " + RoomStateMachine.stateName(state));
        synchronized (this) {
            // Dead uids are collected first because kickoutParticipant removes from the map, and
            // removing while iterating over entrySet would throw. The reentrant lock lets
            // removeParticipant lock again.
            List<String> removes = new ArrayList<>();
            for (Map.Entry<String, ParticipantPlayer> entry : participants.entrySet()) {
                if (!entry.getValue().isAlive()) {
                    removes.add(entry.getKey());
                }
            }
            for (String remove : removes) {
                kickoutParticipant(remove);
            }
        }
        if (transcoder == null || !transcoder.streaming()) {
            return;
        }
        Transcoder.Status status;
        switch (state) {
            case RoomStateMachine.PUSHING:
                status = transcoder.getStatus(pushId);
                if (status == null) {
                    break;
                }
                // Example: with pushWarningTimeout at 3, three checks in a row that have high
                // delay or zero bitrate switch to WARNING, and any good check in between resets
                // the count.
                if (status.delayMs >= PSiRoom.pushDelayThreshold || status.netBr <= 0) {
                    badDelayCount++;
                } else {
                    badDelayCount = 0;
                }
                if (badDelayCount >= PSiRoom.pushWarningTimeout) {
                    switchState(RoomStateMachine.PUSHING, RoomStateMachine.WARNING);
                }
                break;
            case RoomStateMachine.WARNING:
                status = transcoder.getStatus(pushId);
                // A null status skips the check without touching either counter.
                if (status == null) {
                    break;
                }
                if (status.delayMs < PSiRoom.pushDelayThreshold && status.netBr > 0) {
                    switchState(RoomStateMachine.WARNING, RoomStateMachine.PUSHING);
                    badDelayCount = 0;
                    timeoutCount = 0;
                } else {
                    timeoutCount++;
                }
                // Example: with pushFailTimeout at 5, the sixth bad check in WARNING destroys the
                // room, while a good check resets both counters and returns to PUSHING first.
                if (timeoutCount > PSiRoom.pushFailTimeout) {
                    PSLog.s(TAG, "push timeout, shutdown :(");
                    stateMachine.destroy(false);
                    badDelayCount = 0;
                    timeoutCount = 0;
                }
                break;
        }
    }

    private boolean removeParticipant(String participant) {
        // An empty uid is rejected before any map is touched.
        if (TextUtils.isEmpty(participant)) {
            return false;
        }
        ParticipantPlayer participantPlayer;
        PeerInfo peerInfo;
        synchronized (this) {
            participantPlayer = participants.remove(participant);
            peerInfo = peerInfos.remove(participant);
        }
        // true is returned only when a player existed; the slot, playback and fullscreen cleanup
        // below all depend on that.
        if (participantPlayer == null) {
            return false;
        }

        releaseSlot(peerInfo);

        //释放资源
        participantPlayer.stopPlay();
        // If the departing participant was fullscreen, the creator's own preview takes fullscreen
        // again on the UI thread.
        if (TextUtils.equals(fullscreenUid, participant)) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FullscreenSwitcher.switchFullscreen(windowProvider,
                        mWindowController, mMediaLayout, uid, transcoder, uid);
                    fullscreenUid = uid; // 自己全屏
                }
            });
        }
        return true;
    }

    private void notifyPeersUpdate() {
        Map<String, PeerInfo> peerInfos;
        boolean single;
        // This locks the instance, the same lock held by the methods that change peerInfos. The
        // copy is then read outside any lock.
        synchronized (this) {
            // Example: the creator plus two participants gives a size of 3, which selects
            // multiPushDelay, and the peers list below holds two entries.
            single = this.peerInfos.size() == 1;
            peerInfos = new HashMap<>(this.peerInfos);
        }

        updateAecMode();
        if (transcoder != null) {
            transcoder.setTargetDelay(pushId, single ? config.singlePushDelay() : config.multiPushDelay());
        }
        PeerInfo creatorInfo = peerInfos.get(uid);
        if (creatorInfo == null) {
            PSLog.e(TAG, "notifyPeersUpdate null creator, " + peerInfos);
            return;
        }
        List<PeerInfo> peers = new ArrayList<>(peerInfos.values());
        // The creator is reported separately and is left out of the peers list.
        peers.remove(creatorInfo);
        String linkUrl = creatorInfo.getLinkUrl();
        String encUrl = creatorInfo.getEncUrl();
        String creatorStr = JSON.toJSONString(creatorInfo);
        String peersStr = JSON.toJSONString(peers);
        // Nothing is reported if any URL or JSON string is empty.
        if (Utils.isAnyEmpty(linkUrl, encUrl, creatorStr, peersStr)) {
            PSLog.e(TAG, "notifyPeersUpdate empty str found, " + linkUrl + ", " + encUrl + ", " + creatorStr + ", " +
                peersStr);
            return;
        }
        callback.onPeersUpdate(linkUrl, encUrl, creatorStr, peersStr);
    }

    private void initAudioManager() {
        // When disabled, audio routing is left as it is and releaseAudioManager skips stop to
        // match.
        if (config.disableAudioManager()) {
            return;
        }
        if (DeviceUtil.supportModifyAudioSetting(activity)) {
            // On devices that allow changing audio settings, device changes are tracked and echo
            // cancellation is recomputed for each new output.
            audioManager.start(new AudioDeviceManager.AudioDeviceListener() {
                @Override
                public void onAudioDeviceChanged(AudioDeviceManager.AudioDevice selectedAudioDevice,
                    Set<AudioDeviceManager.AudioDevice> availableAudioDevices) {
                    PSLog.s(TAG, "onAudioManagerDevicesChanged: " + availableAudioDevices
                        + ", selected: " + selectedAudioDevice);
                    audioDevice = selectedAudioDevice;
                    updateAecMode();
                }
            });
        } else {
            ((AudioManager) activity.getApplicationContext().getSystemService(Context.AUDIO_SERVICE)).
                setSpeakerphoneOn(true);
        }
    }

    private void releaseAudioManager() {
        // Mirrors the conditions in initAudioManager, so stop is called only when start was.
        if (config.disableAudioManager() || DeviceUtil.supportModifyAudioSetting(activity) == false) {
            return;
        }
        // stop runs on the main thread, so calls from other threads are posted through the media
        // layout.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            audioManager.stop();
        } else {
            mMediaLayout.post(new Runnable() {
                @Override
                public void run() {
                    audioManager.stop();
                }
            });
        }
    }

    /**
     * Returns true when the device is not supported, after reporting error 1001, so callers return
     * early on true.
     */
    private boolean checkGroupChatSupported(String function) {
        boolean supportAudioGroupChat = Utils.supportAudioGroupChat(activity);
        boolean supportGroupChat = Utils.supportGroupChat(activity);
        boolean deviceSupportGroupChat = config.pushVideo()
            ? supportGroupChat
            : supportAudioGroupChat;
        if (!deviceSupportGroupChat) {
            PSLog.s(TAG, function + ": device not supportGroupChat " + DeviceUtil.getDeviceId() + ", early return");
            callback.onError(1001, "");
            return true;
        }
        return false;
    }

    private synchronized void switchState(int from, int to) {
        // A refused transition is only logged and never throws, so callers continue either way.
        if (stateMachine.switchTo(from, to)) {
            PSLog.s(TAG, "switchTo success from " + RoomStateMachine.stateName(from) + " to "
                + RoomStateMachine.stateName(to));
        } else {
            PSLog.s(TAG, "switchTo fail mState " + stateMachine.dumpState() + " from "
                + RoomStateMachine.stateName(from) +
                " to " + RoomStateMachine.stateName(to));
        }
    }

    private synchronized void releaseSlot(PeerInfo peerInfo) {
        if (peerInfo == null) {
            return;
        }
        Integer slot = peerInfo.getSlot();
        // Accepts only 1 to slots.length - 1, so slot 0, a null slot or an out-of-range slot is
        // never freed.
        if (slot != null && slot >= 1 && slot < slots.length) {
            slots[slot] = true;
        }
    }

    private synchronized int acquireSlot() {
        int index = -1;
        // Takes the first free slot and marks it used; for example, with slots 1 and 2 taken it
        // returns 3, and -1 when all are taken.
        for (int i = 0, len = slots.length; i < len; i++) {
            if (slots[i]) {
                slots[i] = false;
                index = i;
                break;
            }
        }
        return index;
    }

    // for test
    @VisibleForTesting
    Map<String, com.ixnefen.pi_iroom.PeerInfo> getPeerInfos() {
        // Returns the live map rather than a copy.
        return peerInfos;
    }

    @VisibleForTesting
    Map<String, ParticipantPlayer> getParticipants() {
        return participants;
    }
}
