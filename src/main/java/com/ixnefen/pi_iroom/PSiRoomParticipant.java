/*
 * Runs one non-creator member of a room, either as a participant (role 2) that captures and pushes
 * its own stream while playing the others, or as a viewer (role 3) that only plays. The
 * constructor checks the role and creator info, and configure must come next: it builds the window
 * layout and, for a participant, the transcoder and audio routing. Joining starts the creator's
 * player first, then the other peers, aligned to the creator's demux timestamp, while a one-second
 * timer task watches push delay and moves the PSiRoomState machine between PUSHING, WARNING and
 * shutdown. Incoming JSON messages add or remove peers or end the room, and leave tears everything
 * down on the UI thread; the players map is guarded by this object's monitor.
 */
package com.ixnefen.pi_iroom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.os.Build;
import android.os.Looper;
import android.support.annotation.AnyThread;
import android.support.annotation.UiThread;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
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
import com.ixnefen.transcoder.utils.CheckUtil;
import com.ixnefen.utils.DeviceUtil;
import com.ixnefen.transcoder.utils.ThreadedCallbacks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Future;

import www.powersmarttv.com.ijkvideoview.IjkVideoView;

public class PSiRoomParticipant
        implements View.OnClickListener, PSiRoomBasePlayer.PlayerCallback, TranscoderCallbacks.PreviewCallback {
    private static final String TAG = "PSiRoomParticipant";
    /**
     * Fixed capture id passed to every transcoder call that names the input, so that capture
     * start, audio encoding and the push stream all refer to the same source.
     */
    private static final int CAPTURE_ID = 1;
    private final String uid;
    private final String creatorId;
    private final PeerInfo creatorInfo;
    private final PSiRoom.ParticipantCallback callback;
    /**
     * 2 means participant and 3 means viewer; volatile because it changes on the UI thread and may
     * be read from other threads.
     */
    private volatile int role;
    /**
     * True only when constructed as a participant, and cleared on switching to viewer. The timeout
     * paths use it to choose between a state-machine transition and a quiet drop to viewer.
     */
    private volatile boolean publishing;
    private Activity activity;
    private MediaLayout windowContainer;
    private UserWindowController windowController;
    /**
     * Uid whose window is fullscreen; it starts as the creator's and is updated only when a switch
     * succeeds or windows are reset.
     */
    private String fullscreenUid;
    private IWindowProvider windowProvider;
    /**
     * Players keyed by peer uid; every read and write is done under synchronized(this), because
     * timer, UI and callback threads all reach it.
     */
    private final Map<String, PSiRoomBasePlayer> players = new HashMap<>();
    private PSiRoom.Config roomConfig;
    private TranscoderConfig transcoderConfig;
    private PrimaryConsumerFactory primaryConsumerFactory;
    private TranscoderCallbacks.PreviewCallback previewCallback;
    /**
     * One timer thread runs the state check; leave cancels it for good, so nothing can be
     * scheduled on it afterwards.
     */
    private final Timer timer = new Timer();
    private AudioDeviceManager audioHelper;
    private volatile AudioDeviceManager.AudioDevice audioDevice = AudioDeviceManager.AudioDevice.SPEAKER_PHONE;
    private volatile boolean destroyed;
    /**
     * State machine that exists only while in the participant role; it is null for a viewer, and
     * code that reads it copies it to a local first.
     */
    private volatile PSiRoomState state;
    private Transcoder transcoder;
    /**
     * Consecutive bad ticks while PUSHING; reset by a good sample.
     */
    private int badDelayCount = 0;
    /**
     * Consecutive bad ticks while in WARNING.
     */
    private int timeoutCount = 0;
    /**
     * 0 means the room is not joined yet; setRoomId assigns it only once.
     */
    private long roomId = 0;
    /**
     * Handle returned by addStreaming; checkState uses it to query push delay and bitrate.
     */
    private Future<Integer> pushId;
    /**
     * Set by startPush and consumed by onPreviewSizeChanged, which adds the push stream only after
     * the preview size is known.
     */
    private boolean pushPending;
    /**
     * Wall-clock time of the last participant pause; 0 means no pause has been recorded.
     */
    private long lastPauseTime;
    /**
     * Own peer info from the join message; its push URL becomes the URL of the push stream's sink.
     */
    private PeerInfo pushPeer;
    private TimerTask stateCheckTask;
    /**
     * Latest non-zero demux timestamp read from the creator's player; new peer players start from
     * it.
     */
    private volatile long creatorTs;
    /**
     * Peers that joined before the room id was known, grouped by message room id, and merged into
     * the peer list on join.
     */
    private HashMap<Long, List<PeerInfo>> pendingPeers = new HashMap<>();

    // role 2: participant, role 3: viewer
    @UiThread
    public PSiRoomParticipant(String uid, String creatorId,
                                        int role, String creatorInfo,
                                        PSiRoom.ParticipantCallback callback, Context context) {
        this.uid = uid;
        this.creatorId = creatorId;
        // A null parse result is rejected at once, because the viewer path later plays this
        // creator info directly.
        this.creatorInfo = JSON.parseObject(creatorInfo, PeerInfo.class);
        if (this.creatorInfo == null) {
            throw new IllegalArgumentException("invalid creator info: " + creatorInfo);
        }
        // Every callback goes through the ThreadedCallbacks wrapper rather than the raw listener.
        this.callback = ThreadedCallbacks.create(PSiRoom.ParticipantCallback.class, callback);
        fullscreenUid = this.creatorId;
        // The role is validated after the creator info has already been parsed, so a bad role
        // still throws.
        if (role != 2 && role != 3) {
            throw new IllegalArgumentException("invalid role: " + role);
        }
        this.role = role;
        publishing = this.role == 2;
        if (this.role == 2) {
            // Only a participant gets a state machine; a viewer leaves state null.
            state = new PSiRoomState(this);
        }
    }

    @UiThread
    public void configure(PSiRoom.Config roomConfig, TranscoderConfig transcoderConfig,
                   PSiRoom.LayoutConfig layoutConfig, TranscoderCallbacks.PreviewCallback previewCallback) {
        // Uses a preview consumer factory bound to the layout's activity by default.
        configure(roomConfig, transcoderConfig, layoutConfig,
                new PreviewConsumerFactory(layoutConfig.activity()), previewCallback);
    }

    @UiThread
    public void configure(PSiRoom.Config roomConfig, TranscoderConfig transcoderConfig,
                   PSiRoom.LayoutConfig layoutConfig, PrimaryConsumerFactory primaryConsumerFactory,
                   TranscoderCallbacks.PreviewCallback previewCallback) {
        PSLog.s(TAG, "configure:\n" + roomConfig + ",\n" + transcoderConfig + ",\n" + layoutConfig);
        this.roomConfig = roomConfig;
        activity = layoutConfig.activity();
        // A participant on a device that cannot do group chat is downgraded to viewer here;
        // checkSupport has already reported error 1001.
        if (role == 2 && !checkSupport("configure")) {
            role = 3;
            state = null;
        }
        PSiRoom.applyConfig(roomConfig);
        audioHelper = AudioDeviceManager.create(activity);
        windowProvider = new DefaultWindowProvider();
        // The controller needs the media layout and the layout needs the controller, so the layout
        // is attached afterwards with setMediaLayout.
        windowController = new UserWindowController(ExecutorProvider.get(), layoutConfig.userWindowUpdateListener(),
                windowProvider, null);
        windowContainer = new MediaLayout(activity, windowController, 15,
                ViewConfiguration.getLongPressTimeout(), false);
        windowController.setMediaLayout(windowContainer);
        windowController.setWindows(layoutConfig.initWindows());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        windowContainer.setLayoutParams(params);
        // Index 0 adds the media layout as the first child of the root layout, beneath the views
        // already there.
        layoutConfig.rootLayout().addView(windowContainer, 0);
        this.transcoderConfig = transcoderConfig;
        this.primaryConsumerFactory = primaryConsumerFactory;
        this.previewCallback = previewCallback;
        // This comes after the fields above are set, because createTranscoder reads
        // windowContainer, transcoderConfig, primaryConsumerFactory and previewCallback.
        if (role == 2) {
            createTranscoder();
            initAudioManager();
        }
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Only views tagged with a UserWindow are reported; others are ignored.
        if (view.getTag() instanceof UserWindow) {
            callback.onUserWindowClicked(view, ((UserWindow) view.getTag()).getUid());
        }
    }

    @UiThread
    public int joiniRoom(long roomId) {
        PSLog.s(TAG, "joiniRoom(viewer): " + this.roomId + ", " + roomId);
        // Returns -1 if a room is already set, -2 if not a viewer, and -3 if the creator stream
        // cannot start; otherwise it returns setRoomId's result, which is 0 here.
        if (this.roomId != 0) {
            return -1;
        }
        if (role != 3) {
            return -2;
        }
        // The room id is stored even when the creator player then fails to start.
        int ret = setRoomId(roomId);
        if (startPlayer(creatorInfo, 0) == null) {
            PSLog.e(TAG, "joiniRoom: play creator stream fail");
            ret = -3;
        } else {
            PSLog.e(TAG, "joiniRoom: creatorPlayer started");
            startStateCheck();
        }
        return ret;
    }

    @UiThread
    public int joiniRoom(String jsonMessage) {
        PSLog.s(TAG, "joiniRoom(participant): " + jsonMessage);
        // Returns -4 for a viewer or an unsupported device; the error codes below are also sent to
        // callback.onError before being returned.
        if (role != 2 || !checkSupport("joiniRoom")) {
            return -4;
        }
        PSLog.s(TAG, "joiniRoom: " + jsonMessage + " @ " + state.describe());
        PSiRoomMessage message = JSON.parseObject(jsonMessage, PSiRoomMessage.class);
        if (message == null) {
            PSLog.e(TAG, "checkMessageValidity Message is empty!");
            callback.onError(2007, "");
            return 2007;
        }
        if (message.getType() != PSiRoomMessage.PEER_JOIN_ACCEPTED) {
            PSLog.e(TAG, "joiniRoom(participant) message type error!");
            callback.onError(2006, "");
            return 2006;
        }
        if (!TextUtils.equals(message.getPeerInfo().getUid(), uid)) {
            PSLog.e(TAG, "joiniRoom(participant) message uid error!");
            callback.onError(2006, "");
            return 2006;
        }
        // Validated against the current room id, which is normally still 0 at this point.
        int code = message.isValid(roomId);
        if (code != 0) {
            PSLog.e(TAG, "joiniRoom(participant) message error! code:" + code);
            callback.onError(2006, "");
            return 2006;
        }

        // Only a participant waiting to join may proceed; a second join, or one while paused,
        // returns -5 without side effects.
        if (!switchState(PSiRoomState.WAITING, PSiRoomState.PUSHING)) {
            return -5;
        }
        setRoomId(message.getRoomId());
        List<PeerInfo> peerInfos = message.getPeers();
        // Adds buffered joins not already listed, using PeerInfo equality. Example: the message
        // lists the creator and A, and B joined earlier, so the list becomes creator, A, B.
        if (pendingPeers.containsKey(message.getRoomId())) {
            for (PeerInfo peerInfo : pendingPeers.get(message.getRoomId())) {
                if (!peerInfos.contains(peerInfo)) {
                    peerInfos.add(peerInfo);
                }
            }
        }
        joinPeers(message.getPeerInfo(), peerInfos);
        // Clears buffers for every room id, not only the joined one.
        pendingPeers.clear();
        // AEC is set from the currently selected audio device now that the push transcoder exists.
        updateAudioRoute();
        return 0;
    }

    @UiThread
    public void startPlayers(String jsonPeers) {
        PSLog.e(TAG, "startPlayers(str): " + jsonPeers);
        // The anonymous TypeReference subclass keeps the List<PeerInfo> element type for fastjson.
        List<PeerInfo> peers = JSON.parseObject(jsonPeers, new TypeReference<List<PeerInfo>>() {
            // use anonymous class to capture peers type
        });
        if (peers == null || peers.isEmpty()) {
            PSLog.e(TAG, "startPlayers invalid input: " + jsonPeers);
            return;
        }
        startPeerPlayers(peers);
    }

    @UiThread
    public void changeRole(int newRole, String message) {
        applyRole(newRole, message, true);
    }

    @UiThread
    private void applyRole(int newRole, String message, boolean createBecomeViewerMsg) {
        PSLog.s(TAG, "changeRole " + newRole);
        // Unsupported devices cannot change role; checkSupport reports error 1001.
        if (!checkSupport("changeRole")) {
            return;
        }
        // The same role is a no-op and returns before the range check.
        if (newRole == role) {
            PSLog.s(TAG, "changeRole for the same role: " + newRole);
            return;
        }
        if (newRole != 2 && newRole != 3) {
            throw new IllegalArgumentException("invalid role: " + newRole);
        }
        // The role is updated first so that createTranscoder, startPlayer and updateAudioRoute see
        // the new value.
        role = newRole;
        if (role == 2) {
            state = new PSiRoomState(this);
            createTranscoder();
            initAudioManager();
            // Joins with the given accept message through the WAITING state of the new machine;
            // the result code is ignored here.
            joiniRoom(message);
            // change players
            synchronized (this) {
                for (PSiRoomBasePlayer player : players.values()) {
                    player.changeRole(true);
                }
            }
        } else {
            // AEC is switched off while the transcoder still exists, because setAec does nothing
            // once it is null.
            setAec(false);
            restoreAudio();
            publishing = false;
            // False when the switch is forced by a push timeout or a self PEER_LEFT, so no
            // become-viewer message goes to the creator then.
            if (createBecomeViewerMsg) {
                PSiRoomMessage peerBecomeViewer = PSiRoomMessage.newPeerBecomeViewer(roomId, uid);
                String peerBecomeViewerMessage = JSON.toJSONString(peerBecomeViewer);
                PSLog.s(TAG, "onMessageOutput: " + creatorId + ", msg = " +
                        peerBecomeViewerMessage);
                callback.onMessageOutput(creatorId, peerBecomeViewerMessage);
            }
            // The state is dropped before the transcoder stops; checkState and switchState both
            // tolerate a null machine.
            state = null;
            if (transcoder != null) {
                transcoder.stop(1);
                transcoder.destroy(PSiRoomCreator.DEFUSED);
                transcoder = null;
            }
            // If the own preview was fullscreen, fullscreen passes to the creator.
            if (TextUtils.equals(fullscreenUid, uid)) {
                toggleFullscreen(creatorId);
            }
            setPlayersMode(false);
        }
    }

    @UiThread
    public void onMessageInput(String message) {
        if (state != null) {
            PSLog.s(TAG, "onMessageInput state = " + state.getState() + ", msg = " + message);
        } else {
            PSLog.s(TAG, "onMessageInput VIEWER, msg = " + message);
        }
        final PSiRoomMessage msg = JSON.parseObject(message, PSiRoomMessage.class);
        if (msg == null) {
            PSLog.e(TAG, "checkMessageValidity Message is empty!");
            callback.onError(2007, "");
            return;
        }
        // Before joining, roomId is 0 when the message is checked.
        int code = msg.isValid(roomId);
        if (code != 0) {
            PSLog.e(TAG, "checkMessageValidity Message error! code:" + code);
            callback.onError(code, "");
            return;
        }
        int type = msg.getType();
        // IROOM_DESTROYED skips the support check so that the end of the room is still handled on
        // unsupported devices.
        if (type != PSiRoomMessage.IROOM_DESTROYED && !checkSupport("onMessageInput")) {
            return;
        }
        switch (type) {
            case PSiRoomMessage.PEER_JOINED: // peer joined
                // Before the room id is known, joins are buffered for joiniRoom to merge.
                if (roomId == 0) {
                    long roomId = msg.getRoomId();
                    if (!pendingPeers.containsKey(roomId)) {
                        pendingPeers.put(roomId, new ArrayList<PeerInfo>());
                    }
                    pendingPeers.get(roomId).add(msg.getPeerInfo());
                }
                // A PEER_JOINED about ourselves starts no player.
                if (!TextUtils.equals(msg.getPeerInfo().getUid(), uid)) {
                    final PSiRoomBasePlayer[] holder = new PSiRoomBasePlayer[1];
                    synchronized (this) {
                        holder[0] = players.get(creatorId);
                    }
                    // A new peer cannot be aligned without the creator's player, so the message is
                    // dropped if it is missing.
                    if (holder[0] == null) {
                        PSLog.e(TAG, "PEER_JOINED Creator not started: " + msg.getPeerInfo());
                        return;
                    }
                    // The first attempt runs synchronously; while the creator reports a 0 demux
                    // timestamp it posts itself again every 10 ms on the layout, then starts the
                    // peer from that timestamp.
                    new Runnable() {
                        @Override
                        public void run() {
                            creatorTs = holder[0].getPsdemux();
                            if (creatorTs == 0) {
                                windowContainer.postDelayed(this, 10);
                                return;
                            }
                            startPlayer(msg.getPeerInfo(), creatorTs);
                            PSLog.s(TAG, "startPlayers: subPlayers started");
                        }
                    }.run();
                }
                break;
            case PSiRoomMessage.PEER_LEFT: { // peer left
                long msgRoomId = msg.getRoomId();
                // Undoes a buffered join for a room not yet entered.
                if (roomId == 0 && pendingPeers.containsKey(msgRoomId)) {
                    pendingPeers.get(msgRoomId).remove(msg.getPeerInfo());
                }
                // Our own removal: a publishing participant goes through state transition 2, a
                // non-publishing one drops to viewer with error 2003, and a viewer does nothing
                // beyond the callback.
                if (TextUtils.equals(uid, msg.getPeerInfo().getUid())) {
                    if (role == 2) {
                        if (publishing) {
                            state.requestTransition(2);
                        } else {
                            applyRole(3, "", false);
                            callback.onError(2003, "");
                        }
                    }
                } else {
                    removePeerPlayer(msg.getPeerInfo().getUid());
                }
                // Reported for every PEER_LEFT, including one about ourselves.
                callback.onPeerLeft(msg.getPeerInfo().getUid());
                break;
            }
            case PSiRoomMessage.IROOM_DESTROYED:
                // A participant ends through the state machine with reason 3, and a viewer leaves
                // directly with 3.
                if (role == 2) {
                    state.requestTransition(3);
                } else {
                    leave(3);
                }
                break;
            default:
                break;
        }
    }

    @UiThread
    public void onResume() {
        PSLog.s(TAG, "onResume");
        if (role == 2) {
            // Returns to PUSHING only if the machine was PAUSED; other states are left alone.
            switchState(PSiRoomState.PAUSED, PSiRoomState.PUSHING);
            // The gap is in whole seconds, by integer division, and is compared to the sum of both
            // timeouts. Example: with 5 and 10, a 20 s pause gives 20 >= 15, so the push is
            // treated as failed.
            long interval = (System.currentTimeMillis() - lastPauseTime) / 1000;
            if (lastPauseTime != 0 && interval >= roomConfig.pushWarningTimeout() + roomConfig.pushFailTimeout()) {
                if (publishing) {
                    state.requestTransition(4);
                } else {
                    changeRole(3, "");
                    callback.onError(2003, "");
                }
                PSLog.s(TAG, "onPause timeout " + interval + " s");
            }
        } else {
            // A viewer only resumes playback; it never records lastPauseTime, so the timeout check
            // applies only to participants.
            resumePlayers();
        }
    }

    @UiThread
    public void onPause() {
        PSLog.s(TAG, "onPause : stopPlayOnPause " + roomConfig.stopPlayOnPause());
        if (role == 2) {
            // Moves from whatever the current state is to PAUSED; a participant always has a
            // non-null state here.
            switchState(state.getState(), PSiRoomState.PAUSED);
            lastPauseTime = System.currentTimeMillis();
        } else {
            pausePlayers();
        }
    }

    @UiThread
    public void leaveiRoom() {
        if (role == 2) {
            PSLog.s(TAG, "leaveiRoom @ " + state.describe());
            // A participant tells the creator it is leaving before the state machine runs
            // transition 1; a viewer goes straight to leave(1).
            PSiRoomMessage peerExit = PSiRoomMessage.newPeerExit(roomId, uid);
            String peerExitMessage = JSON.toJSONString(peerExit);
            PSLog.s(TAG, "onMessageOutput: " + creatorId + ", msg = " +
                    peerExitMessage);
            callback.onMessageOutput(creatorId, peerExitMessage);
            state.requestTransition(1);
        } else {
            PSLog.s(TAG, "leaveiRoom @ VIEWER");
            leave(1);
        }
    }

    @AnyThread
    public Transcoder getTranscoder() {
        return transcoder;
    }

    @AnyThread
    public void setAecMode(int aecMode) {
        // 1 turns AEC off, 2 turns it on, and any other value is ignored.
        if (aecMode == 1) {
            setAec(false);
            return;
        }
        if (aecMode == 2) {
            setAec(true);
        }
    }

    public boolean getToggleAecStatus() {
        return transcoder != null && transcoder.getToggleAecStatus();
    }

    public void onAudioCaptureStarted(AudioRecord audioRecord) {
        if (CheckUtil.requireNonNull(transcoder)) {
            transcoder.onAudioCaptureStarted(CAPTURE_ID, audioRecord.getAudioSource(),
                    audioRecord.getSampleRate(), audioRecord.getChannelCount());
        }
    }

    public void encodeAudioData(byte[] audio, int dataLength, long extraTs) {
        if (transcoder != null) {
            // extraTs is passed for both timestamp arguments of the frame.
            transcoder.encodeAudioFrame(CAPTURE_ID, audio, dataLength, extraTs, extraTs, false);
        }
    }

    public long getExtraTs(String peerUid) {
        synchronized (this) {
            PSiRoomBasePlayer player = players.get(peerUid);
            long timestamp;
            if (player != null) {
                timestamp = player.getExtraTs();
            } else {
                // -1 marks a uid with no player.
                timestamp = -1;
            }
            return timestamp;
        }
    }

    private void updateAudioRoute() {
        // A viewer never has AEC on; for a participant, wired headset and Bluetooth turn it off,
        // and any other device, including the default SPEAKER_PHONE, turns it on.
        if (role == 3) {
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

    private void setAec(boolean open) {
        // Without a transcoder, nothing is toggled and no status callback fires.
        if (transcoder != null) {
            transcoder.toggleAec(open);
            callback.onAecStatusChanged(open);
        }
    }

    @AnyThread
    public void registerPlayerListener(String peerUid, IjkVideoView.IjkVideoViewListener listener) {
        PSiRoomBasePlayer player;
        synchronized (this) {
            player = players.get(peerUid);
        }
        // A listener for a player not yet started is dropped, not kept for later.
        if (player != null) {
            player.addListener(listener);
        }
    }

    public IjkVideoView getPlayer(String peerUid) {
        PSiRoomBasePlayer player;
        synchronized (this) {
            player = players.get(peerUid);
        }
        return player == null ? null : player.getVideoView();
    }

    @UiThread
    public List<UserWindow> getUsedUserWindows() {
        return windowController.getUsedWindows();
    }

    @UiThread
    public void resetUserWindows(List<UserWindow> newWindows, String fullscreenUid) {
        windowController.setWindows(newWindows);
        // Records the fullscreen uid without running a fullscreen switch.
        this.fullscreenUid = fullscreenUid;
    }

    @UiThread
    public void toggleFullscreen(String peerUid) {
        PSLog.s(TAG, "toggleFullscreen " + peerUid);
        // Asking for the current fullscreen uid does nothing.
        if (TextUtils.equals(fullscreenUid, peerUid)) {
            return;
        }
        synchronized (this) {
            // Done under the lock so the players cannot change during the switch; fullscreenUid
            // changes only when the switch reports success.
            if (FullscreenSwitcher.switchFullscreen(windowProvider, windowController, windowContainer, uid, transcoder, peerUid)) {
                this.fullscreenUid = peerUid;
            }
        }
    }

    @UiThread
    public void switchCamera(int direction) {
        if (transcoder != null) {
            transcoder.switchCamera(direction);
        }
    }

    @AnyThread
    public void toggleMute(boolean mute) {
        PSLog.s(TAG, "toggleMute " + mute);
        if (transcoder != null) {
            transcoder.toggleMute(mute);
        } else {
            PSLog.e(TAG, "toggleMute when mTranscoder is null");
        }
    }

    @UiThread
    public Bitmap screenshot(String uid) {
        PSLog.s(TAG, "screenshot " + uid);
        // Our own uid captures the transcoder's frame; any other uid uses its player's view, and a
        // missing transcoder, player or view gives null.
        if (TextUtils.equals(this.uid, uid)) {
            return transcoder == null ? null : transcoder.saveFrame();
        }
        PSiRoomBasePlayer player;
        synchronized (this) {
            player = players.get(uid);
        }
        return player == null || player.getVideoView() == null ?
                null : player.getVideoView().getScreenShot();
    }

    void startPush() {
        PSLog.s(TAG, "startPush");
        // Set before posting so that a preview size report arriving after start() adds the push
        // stream.
        pushPending = true;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If the transcoder has gone by the time the UI thread runs this, the pending push
                // is cancelled.
                if (transcoder == null) {
                    pushPending = false;
                    PSLog.e(TAG, "call startPush when mTranscoder is null");
                    return;
                }
                // check starting push after preview size retrieved
                transcoder.getPreviewParentView().setVisibility(View.VISIBLE);
                transcoder.start();
            }
        });
    }

    @Override
    public void onPreviewSizeChanged(int previewWidth, int previewHeight) {
        // The layout refresh waits 50 ms on KitKat and 200 ms on older releases, and runs at once
        // on newer ones.
        int delayBeforeSwitchFullscreen = Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT ? 50 :
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ? 200 : 0);

        if (delayBeforeSwitchFullscreen == 0) {
            FullscreenSwitcher.refreshLayout(windowContainer, false);
        } else {
            windowContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    FullscreenSwitcher.refreshLayout(windowContainer, false);
                }
            }, delayBeforeSwitchFullscreen);
        }
        // Uses the first sink format from the config with its URL replaced by pushPeer's push URL,
        // and clearing the flag keeps later size changes from adding a second stream.
        if (pushPending) {
            TranscoderConfigV2 v2 = transcoderConfig.toV2();
            pushId = transcoder.addStreaming(CAPTURE_ID, v2.sourceFormat(),
                    v2.sinkFormats().get(0).toBuilder().url(pushPeer.getPushUrl()).build());
            transcoder.setTargetDelay(pushId, roomConfig.multiPushDelay());
            pushPending = false;
        }
    }

    void resumePlayers() {
        // After leave, resuming is refused so that no timer task or playback restarts.
        if (destroyed) {
            PSLog.e(TAG, "resume after destroyed");
            return;
        }
        if (role == 2 && transcoder != null) {
            transcoder.start();
        }
        startStateCheck();
        synchronized (this) {
            for (PSiRoomBasePlayer player : players.values()) {
                // Completed players are restarted from the beginning; the others have their view
                // restarted in place.
                if (player.isCompleted()) {
                    player.restartPlay();
                } else {
                    IjkVideoView videoView = player.getVideoView();
                    if (videoView != null) {
                        videoView.setBackground(0);
                        videoView.start();
                    }
                }
            }
        }
    }

    void pausePlayers() {
        // The timer task stops before the transcoder, so no status polling runs against a stopped
        // push.
        stopStateCheck();
        if (transcoder != null) {
            transcoder.stop(0);
        }
        synchronized (this) {
            // Without stopPlayOnPause, viewers keep playing while paused; only the transcoder
            // stops.
            if (roomConfig.stopPlayOnPause()) {
                for (PSiRoomBasePlayer player : players.values()) {
                    IjkVideoView videoView = player.getVideoView();
                    if (videoView != null) {
                        videoView.setBackground(1);
                        videoView.pause();
                    }
                }
            }
        }
    }

    void leave(final int leaveimmediately) {
        // Set first, so resumePlayers and startStateCheck refuse work from here on.
        destroyed = true;
        setAec(false);
        restoreAudio();
        stopStateCheck();
        // Cancelling the Timer ends its thread permanently; this object cannot run state checks
        // again.
        timer.cancel();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (transcoder != null) {
                    transcoder.stop(1);
                    transcoder.destroy(PSiRoomCreator.DEFUSED);
                    transcoder = null;
                }
                synchronized (PSiRoomParticipant.this) {
                    // The creator's player is taken out first and stopped only after every other
                    // player.
                    PSiRoomBasePlayer creatorPlayer = players.remove(creatorId);
                    for (PSiRoomBasePlayer player : players.values()) {
                        player.stopPlay();
                    }
                    players.clear();
                    if (creatorPlayer != null) {
                        creatorPlayer.stopPlay();
                    }
                }
                // The leave reason, 1 for a user leave or 3 for a destroyed room, is passed
                // through to the callback.
                PSiRoomParticipant.this.callback.onLeftiRoom(leaveimmediately);
            }
        });
    }

    private void createTranscoder() {
        transcoder = Transcoder.getTranscoder(
                windowContainer, CAPTURE_ID, transcoderConfig.toV2().sourceFormat(),
                primaryConsumerFactory.getPreprocessor());
        // The preview container is tagged with the window obtained for our own uid, as player
        // views are with theirs.
        transcoder.getPreviewParentView().setTag(windowController.obtainWindow(uid, true));
        transcoder.addPreviewCallback(this);
        transcoder.addPreviewCallback(previewCallback);
        // hidden until pushing starts
        transcoder.getPreviewParentView().setVisibility(View.INVISIBLE);
    }

    private int setRoomId(final long roomId) {
        // The room id is only set once; later calls return -1 and keep the first id.
        if (this.roomId == 0) {
            this.roomId = roomId;
            return 0;
        }
        return -1;
    }

    private void joinPeers(final PeerInfo pushInfo, final List<PeerInfo> subInfos) {
        // pushPeer must be set here before startPush, because onPreviewSizeChanged reads its push
        // URL.
        pushPeer = pushInfo;
        startPeerPlayers(subInfos);
        startStateCheck();
    }

    private void setPlayersMode(final boolean publishing) {
        synchronized (this) {
            PSiRoomBasePlayer creatorPlayer = players.get(creatorId);
            // Without a creator player, no player is switched at all.
            if (creatorPlayer == null) {
                PSLog.e(TAG, "setPlayersMode: creator null");
                return;
            }
            creatorPlayer.changeRole(publishing);
            // then update the other room peers
            for (String peerUid : players.keySet()) {
                if (!TextUtils.equals(creatorId, peerUid)) {
                    PSiRoomBasePlayer player = players.get(peerUid);
                    player.changeRole(publishing);
                }
            }
        }
    }

    /**
     * Idempotent: a second call while a task exists, or any call after leave, does nothing. The
     * first check runs after 1 s and repeats every 1 s.
     */
    private synchronized void startStateCheck() {
        PSLog.s(TAG, "startStateCheckTask");
        if (destroyed) {
            return;
        }
        if (stateCheckTask != null) {
            PSLog.s(TAG, "startStateCheckTask: task already started");
            return;
        }
        stateCheckTask = new TimerTask() {
            @Override
            public void run() {
                checkState();
            }
        };
        timer.schedule(stateCheckTask, 1000, 1000);
    }

    private synchronized void stopStateCheck() {
        PSLog.s(TAG, "stopStateCheckTask");
        if (stateCheckTask != null) {
            stateCheckTask.cancel();
            stateCheckTask = null;
        }
    }

    /**
     * Runs on the Timer thread, once per second, and does nothing unless the transcoder is
     * streaming.
     */
    private void checkState() {
        PSLog.d(TAG, "stateCheck");
        if (transcoder == null || !transcoder.streaming()) {
            return;
        }
        int state;
        // Copies the volatile field once; a role change can null it at any time, so the read of
        // the copy is guarded.
        final PSiRoomState machine = this.state;
        try {
            state = machine.getState();
        } catch (NullPointerException npe) {
            // the state machine is gone once the role changed to viewer
            return;
        }
        PSLog.d(TAG, "stateCheck: " + PSiRoomState.stateName(state));
        switch (state) {
            case PSiRoomState.PUSHING:
                Transcoder.Status status = transcoder.getStatus(pushId);
                if (status == null) {
                    break;
                }
                // A tick is good when delay is below the threshold and bitrate is positive.
                // Example: with a warning timeout of 3, three bad ticks in a row, about 3 s, move
                // PUSHING to WARNING.
                if (status.delayMs < PSiRoom.pushDelayThreshold && status.netBr > 0) {
                    badDelayCount = 0;
                } else {
                    ++badDelayCount;
                }
                if (badDelayCount >= PSiRoom.pushWarningTimeout) {
                    switchState(PSiRoomState.PUSHING, PSiRoomState.WARNING);
                }
                break;
            case PSiRoomState.WARNING:
                Transcoder.Status status1 = transcoder.getStatus(pushId);
                if (status1 == null) {
                    break;
                }
                // One good tick in WARNING returns to PUSHING and resets both counters.
                if (status1.delayMs < PSiRoom.pushDelayThreshold && status1.netBr > 0) {
                    switchState(PSiRoomState.WARNING, PSiRoomState.PUSHING);
                    badDelayCount = 0;
                    timeoutCount = 0;
                } else {
                    ++timeoutCount;
                }
                // Strictly greater: with a fail timeout of 5, the sixth consecutive bad tick in
                // WARNING triggers shutdown.
                if (timeoutCount > PSiRoom.pushFailTimeout) {
                    if (publishing) {
                        PSLog.s(TAG,"push timeout, shutdown :(");
                        // the state machine is gone if the role changed to viewer meanwhile
                        final PSiRoomState current = this.state;
                        if (current != null) {
                            current.requestTransition(4);
                        }
                    } else {
                        // applyRole touches views and the transcoder, so the drop to viewer is
                        // posted to the UI thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                applyRole(3, "", false);
                                callback.onError(2003, "");
                            }
                        });
                    }
                    // Both counters are reset so a later push starts counting from zero.
                    timeoutCount = 0;
                    badDelayCount = 0;
                }
                break;
            default:
                break;
        }
    }

    private void startPeerPlayers(final List<PeerInfo> peers) {
        final PSiRoomBasePlayer[] holder = new PSiRoomBasePlayer[1];
        PSLog.s(TAG, "startPlayers(peers): " + peers);
        // Unsupported devices start no players.
        if (!checkSupport("startPlayers")) {
            return;
        }
        // start creator
        synchronized (this) {
            holder[0] = players.get(creatorId);
        }
        if (holder[0] == null) {
            PSLog.s(TAG, "startPlayers: creator player null, start it");
            PeerInfo creatorInfo = null;
            // With no creator player yet, the creator must be in the list, or nothing starts.
            for (PeerInfo peer : peers) {
                if (TextUtils.equals(creatorId, peer.getUid())) {
                    creatorInfo = peer;
                    break;
                }
            }
            if (creatorInfo == null) {
                PSLog.e(TAG, "startPlayers: creator info not included in JOIN_REQUEST_RESULT");
                return;
            }
            // Removes the creator from the caller's list so the loop below does not start it
            // again.
            peers.remove(creatorInfo);
            // The creator starts with timestamp 0; the other peers wait for its demux timestamp.
            holder[0] = startPlayer(creatorInfo, 0);
            if (holder[0] == null) {
                PSLog.e(TAG, "startPlayers: play creator stream fail");
                return;
            }
            PSLog.s(TAG, "startPlayers: creatorPlayer started");
        }
        // As with PEER_JOINED, it polls every 10 ms via the layout until the creator reports a
        // non-zero timestamp, then starts every remaining peer from it.
        new Runnable() {
            @Override
            public void run() {
                creatorTs = holder[0].getPsdemux();
                if (creatorTs == 0) {
                    windowContainer.postDelayed(this, 10);
                    return;
                }
                // start play of other room peers
                for (PeerInfo peer : peers) {
                    startPlayer(peer, creatorTs);
                }
                PSLog.s(TAG, "startPlayers: subPlayers started");
            }
        }.run();
    }

    @UiThread
    private PSiRoomBasePlayer startPlayer(PeerInfo peer, long creatorTs) {
        synchronized (this) {
            PSiRoomBasePlayer player;
            // A new uid gets a player that starts before it is stored; an existing uid only has
            // its player switched to the current role, so duplicates are harmless.
            if (!players.containsKey(peer.getUid())) {
                player = new PSiRoomBasePlayer(creatorId, creatorTs, peer,
                        role == 2, activity, windowContainer, this, windowController);
                player.startPlay();
                players.put(peer.getUid(), player);
            } else {
                player = players.get(peer.getUid());
                player.changeRole(role == 2);
            }
            return player;
        }
    }

    private void removePeerPlayer(String peerUid) {
        PSLog.s(TAG, "removePeerPlayer " + peerUid);
        // Empty or null uids are ignored.
        if (TextUtils.isEmpty(peerUid)) {
            return;
        }
        PSiRoomBasePlayer player;
        synchronized (this) {
            player = players.remove(peerUid);
        }
        if (player != null) {
            player.stopPlay();
        } else {
            return;
        }
        // If the removed peer was fullscreen, our own preview takes over when a transcoder exists,
        // otherwise the creator's window does.
        if (TextUtils.equals(fullscreenUid, peerUid)) {
            PSLog.s(TAG, "removePeerPlayer make self fullscreen");
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (transcoder != null) {
                        FullscreenSwitcher.switchFullscreen(windowProvider,
                                windowController, windowContainer, uid, transcoder, uid);
                        fullscreenUid = uid;
                    } else {
                        FullscreenSwitcher.switchFullscreen(windowProvider,
                                windowController, windowContainer, uid, transcoder, creatorId);
                        fullscreenUid = creatorId;
                    }
                }
            });
        }
    }

    @Override
    public void onReceiveSuccess(PeerInfo peer) {
        PSLog.s(TAG, "onReceiveSuccess " + peer);
        // Only the peer's uid is forwarded.
        callback.onReceivePeerSuccess(peer.getUid());
    }

    private void initAudioManager() {
        // With the audio manager disabled, routing and AEC are left as they are.
        if (roomConfig.disableAudioManager()) {
            return;
        }
        // On supported devices, each device change updates audioDevice and recomputes AEC;
        // otherwise the speakerphone is simply forced on.
        if (DeviceUtil.supportModifyAudioSetting(activity)) {
            audioHelper.start(new AudioDeviceManager.AudioDeviceListener() {
                @Override
                public void onAudioDeviceChanged(AudioDeviceManager.AudioDevice selectedDevice,
                                             Set<AudioDeviceManager.AudioDevice> availableDevices) {
                    PSLog.s(TAG, "onAudioManagerDevicesChanged: " + availableDevices + ", "
                            + "selected: " + selectedDevice);
                    audioDevice = selectedDevice;
                    updateAudioRoute();
                }
            });
        } else {
            AudioManager audioManager = (AudioManager) activity.getApplicationContext()
                    .getSystemService(Context.AUDIO_SERVICE);
            audioManager.setSpeakerphoneOn(true);
        }
    }

    private void restoreAudio() {
        if (roomConfig.disableAudioManager() || !DeviceUtil.supportModifyAudioSetting(activity)) {
            return;
        }
        // The helper is stopped on the main thread, posting to it through the layout when called
        // from elsewhere.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            audioHelper.stop();
        } else {
            windowContainer.post(new Runnable() {
                @Override
                public void run() {
                    audioHelper.stop();
                }
            });
        }
    }

    private boolean checkSupport(final String method) {
        final boolean supportAudioGroupChat = Utils.supportAudioGroupChat(activity);
        final boolean supportGroupChat = Utils.supportGroupChat(activity);
        // Video pushing needs group chat support and audio-only pushing needs audio group chat
        // support; each failure reports error 1001.
        boolean failed = roomConfig.pushVideo() && !supportGroupChat ||
                !roomConfig.pushVideo() && !supportAudioGroupChat;
        if (failed) {
            PSLog.s(TAG, method + ": device not supportGroupChat " + DeviceUtil.getDeviceId() + ", early return");
            callback.onError(1001, "");
            return false;
        }
        return true;
    }

    /**
     * Synchronized, so transitions from the timer and UI threads do not interleave. It returns
     * false for a viewer or a rejected transition.
     */
    private synchronized boolean switchState(final int stateFrom, final int stateTo) {
        final PSiRoomState machine = state;
        if (machine == null) {
            return false;
        }
        if (machine.tryTransition(stateFrom, stateTo)) {
            PSLog.s(TAG, "switchTo success from " + PSiRoomState.stateName(stateFrom) +
                    " to " + PSiRoomState.stateName(stateTo));
            return true;
        }
        PSLog.s(TAG, "switchTo fail mState " + machine.describe() + " from " + PSiRoomState.stateName(stateFrom)
                + " to " + PSiRoomState.stateName(stateTo));
        return false;
    }

    @VisibleForTesting
    Map<String, PSiRoomBasePlayer> getPlayers() {
        return players;
    }

    @VisibleForTesting
    int getStateValue() {
        // Only meaningful for a participant; state is null in the viewer role.
        return state.getState();
    }
}
