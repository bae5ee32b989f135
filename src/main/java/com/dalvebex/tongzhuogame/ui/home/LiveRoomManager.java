/*
 * Keeps the state of the one live room the user is in: the Agora RtcEngine, the room info, the
 * client role, the local mute flag, and the chat token and session used to ping the chat server.
 * initRtcEngine stores the room and chat data, builds the engine and subscribes to chat-bus
 * messages. enterRoom or the joinAs methods then join the channel, and the switch methods change
 * role afterwards. Going to the background shows a floating avatar window and restarts a 30-second
 * keep-alive, and coming back removes both. stepDown gives up any held voice seat, and releaseRoom
 * then tears everything down. Methods that use rtcEngine or roomInfo without a check need
 * initRtcEngine to have run first.
 */
package com.dalvebex.tongzhuogame.ui.home;

import timber.log.Timber;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game_live.PatchSeatParams;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.game_live.SeatInfo;
import com.dalvebex.model.game_live.types.RoomSummary;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerActivity;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.live.LiveStateHolder;
import com.dalvebex.tongzhuogame.utils.LiveUiUtils;
import com.dalvebex.tongzhuogame.ws.events.StopWsServiceEvent;
import com.dalvebex.tongzhuogame.ws.messages.SeatData;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;
import com.dalvebex.tongzhuogame.ws.type.RxChatMessageBus;
import com.dalvebex.tongzhuogame.ws.utils.SocketUtils;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.IAudioFrameObserver;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public final class LiveRoomManager {
    /**
     * Created eagerly when the class loads. The private constructor makes getInstance the only way
     * to reach it.
     */
    private static final LiveRoomManager instance = new LiveRoomManager();

    private RoomInfo roomInfo;
    private RtcEngine rtcEngine;
    /**
     * Holds the chat-bus and restarted keep-alive subscriptions. It is null until addSubscription
     * first runs, and again after cancelMessageSubscription.
     */
    private CompositeSubscription messageSubscription = null;
    private boolean localMuted;
    /**
     * Starts ticking every 30 seconds as soon as the singleton is built, but pings the chat server
     * only while roomInfo is set. This first subscription is not added to messageSubscription.
     */
    private Subscription keepAliveSubscription = Observable.interval(30L, 30L, TimeUnit.SECONDS).subscribe(l -> {
        if (this.roomInfo != null) {
            SocketUtils.keepChatServer(AppLike.getContext(), this.roomInfo.chat_server(), this.roomInfo.id(), false, this.chatToken, this.chatSessionId);
        }
    }, RxUtils.NetErrorProcessor);
    /**
     * Holds a Constants.CLIENT_ROLE_* value. It stays 0 until a join or switch method sets it.
     */
    private int clientRole;
    private boolean pendingLeave = false;
    private EventBus eventBus;
    private ArrayList<RoomSummary> roomSummaries;
    private boolean audioReady;
    private long chatSessionId;
    private String chatToken;

    private LiveRoomManager() {
    }

    public RtcEngine getRtcEngine() {
        return rtcEngine;
    }

    public int getClientRole() {
        return clientRole;
    }

    public long getRoomId() {
        return roomInfo != null ? roomInfo.id() : -1;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public List<RoomSummary> getRoomSummaries() {
        return roomSummaries;
    }

    public boolean isAudioReady() {
        return audioReady;
    }

    public boolean isInChannel() {
        return rtcEngine != null && roomInfo != null;
    }

    public boolean isPendingLeave() {
        return pendingLeave;
    }

    public boolean isLocalMuted() {
        return localMuted;
    }

    /**
     * Only restarts the keep-alive when it is already unsubscribed. A live subscription is left as
     * is, so it is never added twice.
     */
    protected void startKeepAlive() {
        if (keepAliveSubscription.isUnsubscribed()) {
            keepAliveSubscription = Observable.interval(30L, 30L, TimeUnit.SECONDS).subscribe(l -> {
                if (this.roomInfo != null) {
                    SocketUtils.keepChatServer(AppLike.getContext(), this.roomInfo.chat_server(), this.roomInfo.id(), false, this.chatToken, this.chatSessionId);
                }
            }, RxUtils.NetErrorProcessor);
            // Adding it to messageSubscription means cancelMessageSubscription stops it too.
            addSubscription(keepAliveSubscription);
        }
    }

    /**
     * @param mEventHandler 语音监听回调
     */
    public RtcEngine initRtcEngine(IAudioFrameObserver audioFrameObserver, IRtcEngineEventHandler mEventHandler, RoomInfo info, EventBus eventBus
            , String chatToken, long chatSessionId) {
        // The chat token, session and room are stored before the engine is built, so keep-alive
        // ticks can use them even if engine creation fails.
        this.chatToken = chatToken;
        this.chatSessionId = chatSessionId;
        this.eventBus = eventBus;
        this.roomInfo = info;
        try {
            RtcEngineConfig config = new RtcEngineConfig();
            config.mContext = AppLike.getContext();
            // The Agora app id depends on the IS_DEBUG and IS_DEVAS build flags.
            config.mAppId = (AppConfigModule.IS_DEBUG || AppConfigModule.IS_DEVAS) ? "YOUR_AGORA_DEV_APP_ID" : "YOUR_AGORA_APP_ID";
            config.mEventHandler = mEventHandler;
            rtcEngine = RtcEngine.create(config);

            rtcEngine.setAudioProfile(Constants.AudioProfile.getValue(Constants.AudioProfile.MUSIC_HIGH_QUALITY_STEREO));
            rtcEngine.registerAudioFrameObserver(audioFrameObserver);
            // Recorded and played frames reach the observer as 48000 Hz mono with 1024 samples per
            // callback, which is about 21.3 ms of audio each time.
            rtcEngine.setRecordingAudioFrameParameters(48000, 1, 2, 1024);
            rtcEngine.setPlaybackAudioFrameParameters(48000, 1, 2, 1024);
            rtcEngine.setVoiceBeautifierPreset(16974592);
            if (AppConfigModule.SHOW_LOG) {
                rtcEngine.setParameters("{\"che.audio.frame_dump\"" +
                        ":" + "{\"location\":\"all\",\"action\":\"start\",\"max_size_bytes\":\"100000000\",\"uuid\":\"123456789\", \"duration\": \"150000\"}"
                        + "}");
            }
        } catch (Exception e) {
            // With SHOW_LOG on, the failure is rethrown as a RuntimeException. Otherwise it is
            // only logged, rtcEngine may be null or only partly set up, and the method still goes
            // on to subscribe to the chat bus.
            if (AppConfigModule.SHOW_LOG) {
                throw new RuntimeException("Check the error.");
            } else {
                Timber.e("create engine error", e);
            }
        }
        // Each call adds one more chat-bus subscription, and releaseRoom removes them all through
        // cancelMessageSubscription. onBackpressureBuffer keeps messages that arrive faster than
        // they are handled, and the filter drops every message while rtcEngine is null.
        addSubscription(RxChatMessageBus.getDefault().toObservable()
                .onBackpressureBuffer()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(wsMessage -> rtcEngine != null)
                .subscribe(wsMessage -> {
                    Timber.d("wsMessage:" + wsMessage.getType());
                    switch (wsMessage.getType()) {
                        case "room_voice_seat_update":
                            handleSeatUpdate(wsMessage);
                            break;
                        case "room_end":
                            // A room_end message ends the room here only while the floating window
                            // is showing.
                            if (EasyFloat.isShow()) {
                                stepDown();
                            }
                            break;
                        case "kick":
                            stepDown();
                            break;
                        case "voice_kick":
                            // Demotes a non-audience role to audience and clears the held seat. A
                            // user who is already audience is left alone.
                            if (rtcEngine != null && clientRole != Constants.CLIENT_ROLE_AUDIENCE) {
                                switchToAudience();
                                clientRole = Constants.CLIENT_ROLE_AUDIENCE;
                                VoiceChatFragment.setSeatInfo(null);
                            }
                            break;
                        default:
                            break;
                    }
                }, RxUtils.IgnoreErrorProcessor));

        return rtcEngine;
    }

    /**
     * Keeps VoiceChatFragment's seat in step with a seat update. If the update is for the seat the
     * user holds and its status is still STATUS_USER, the seat is refreshed. The mic is then muted
     * when either the user muted it or the seat's voice is closed. Any other status clears the
     * seat. If the update is for a different seat that now lists the user's uid, that seat becomes
     * the user's.
     */
    private void handleSeatUpdate(WsMessage<SeatData> wsMessage) {
        if (VoiceChatFragment.getSeatInfo() != null && VoiceChatFragment.getSeatInfo().seat_id().equals(wsMessage.getData().seat_id())) {
            if (wsMessage.getData().voice_seat().status() == SeatInfo.STATUS_USER) {
                VoiceChatFragment.setSeatInfo(wsMessage.getData().voice_seat());
                rtcEngine.muteLocalAudioStream(localMuted || wsMessage.getData().voice_seat().voice_status() == SeatInfo.VOICE_STATUS_CLOSE);
            } else {
                VoiceChatFragment.setSeatInfo(null);
            }
        } else if (AppLike.isMyself(wsMessage.getData().voice_seat().uid())) {
            VoiceChatFragment.setSeatInfo(wsMessage.getData().voice_seat());
        }
    }

    /**
     * Needs rtcEngine and roomInfo to be set. The channel name is the room id, and the uid is
     * AppLike.selfUid() passed through LiveUiUtils.toNineDigitInt.
     */
    public void joinAsAudience(String chanelKey) {
        clientRole = Constants.CLIENT_ROLE_AUDIENCE;
        localMuted = false;
        ChannelMediaOptions options = new ChannelMediaOptions();
        options.clientRoleType = Constants.CLIENT_ROLE_AUDIENCE;
        options.channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;
        // Rooms in modes 2 and 3 skip video. For any other mode the engine enables video and
        // subscribes to remote audio and video, while publishing only the microphone.
        if (roomInfo.mode() != 2 && roomInfo.mode() != 3) {
            rtcEngine.enableVideo();
            options.autoSubscribeVideo = true;
            options.autoSubscribeAudio = true;
            options.publishCameraTrack = false;
            options.publishMicrophoneTrack = true;
            options.publishScreenCaptureVideo = false;
            options.publishScreenCaptureAudio = false;
        }
        rtcEngine.joinChannel(chanelKey, String.valueOf(roomInfo.id()), LiveUiUtils.toNineDigitInt(AppLike.selfUid()), options);
        // Reports speaker volumes every 1200 ms, with a smoothing factor of 3 and no local voice
        // detection.
        rtcEngine.enableAudioVolumeIndication(1200, 3, false);
        rtcEngine.setVoiceBeautifierPreset(16974592);
    }

    /**
     * Joins with the same channel name and uid as joinAsAudience, but sets no video options, no
     * volume indication and no voice preset.
     */
    public void joinAsBroadcaster(String chanelKey) {
        clientRole = Constants.CLIENT_ROLE_BROADCASTER;
        localMuted = false;
        ChannelMediaOptions options = new ChannelMediaOptions();
        options.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER;
        options.channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;
        rtcEngine.joinChannel(chanelKey, String.valueOf(roomInfo.id()), LiveUiUtils.toNineDigitInt(AppLike.selfUid()), options);
    }

    /**
     * An unsubscribed CompositeSubscription unsubscribes anything added to it straight away, so a
     * fresh one is created after a cancel.
     */
    private void addSubscription(Subscription subscription) {
        if (messageSubscription == null || messageSubscription.isUnsubscribed()) {
            messageSubscription = new CompositeSubscription();
        }
        messageSubscription.add(subscription);
    }

    private void cancelMessageSubscription() {
        if (messageSubscription != null && !messageSubscription.isUnsubscribed()) {
            messageSubscription.unsubscribe();
        }
        messageSubscription = null;
    }

    /**
     * Leaves the channel and clears the room. Unlike releaseRoom, it does not destroy the engine,
     * stop the keep-alive or cancel the chat-bus subscriptions.
     */
    public void leaveRtcChannel() {
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
        }
        rtcEngine = null;
        roomInfo = null;
    }

    /**
     * Shows the floating window, then starts the keep-alive. showFloatingWindow does nothing when
     * there is no room or no HomeActivity instance.
     */
    public void onEnterBackground() {
        showFloatingWindow();
        startKeepAlive();
    }

    public void onEnterForeground() {
        EasyFloat.dismiss();
        // Stops the keep-alive while in the foreground. startKeepAlive restarts it only when it is
        // already unsubscribed.
        if (!keepAliveSubscription.isUnsubscribed()) {
            keepAliveSubscription.unsubscribe();
        }
    }

    /**
     * Dismisses the floating window even when no engine exists. If a seat is held, the seat is
     * first patched to "down", and releaseRoom runs whether that request succeeds or fails.
     */
    public void stepDown() {
        EasyFloat.dismiss();
        if (rtcEngine == null) {
            return;
        }
        if (VoiceChatFragment.getSeatInfo() != null) {
            AppLike.getScreenLiveApi()
                    .updateSeatInfo(roomInfo.id(), VoiceChatFragment.getSeatInfo().seat_id(), PatchSeatParams.patch("down"))
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(data -> releaseRoom(), throwable -> releaseRoom());
        } else {
            releaseRoom();
        }
    }

    /**
     * Clears the seat and the chat-bus subscriptions first, even when the engine is already gone,
     * and in that case returns right after. Otherwise it asks the event bus to stop the websocket
     * service, leaves the channel, destroys the engine, and resets the room fields and
     * LiveStateHolder's state.
     */
    private void releaseRoom() {
        VoiceChatFragment.setSeatInfo(null);
        cancelMessageSubscription();
        if (rtcEngine == null) {
            return;
        }
        if (eventBus != null) eventBus.post(new StopWsServiceEvent(10));
        rtcEngine.leaveChannel();
        RtcEngine.destroy();
        if (keepAliveSubscription != null && !keepAliveSubscription.isUnsubscribed()) {
            keepAliveSubscription.unsubscribe();
        }
        rtcEngine = null;
        roomInfo = null;
        roomSummaries = null;
        localMuted = false;
        eventBus = null;
        LiveStateHolder.setState(0);
    }

    public static LiveRoomManager getInstance() {
        return instance;
    }

    public void setLocalMuted(boolean localMuted) {
        this.localMuted = localMuted;
    }

    /**
     * clientRole and localMuted change even when no room is set. In that case the engine is left
     * untouched and false is returned.
     */
    public boolean switchToAudience() {
        clientRole = Constants.CLIENT_ROLE_AUDIENCE;
        localMuted = false;
        if (roomInfo != null) {
            rtcEngine.setClientRole(clientRole);
            rtcEngine.enableAudioVolumeIndication(1200, 3, false);
            return true;
        }
        return false;
    }

    public void setPendingLeave(boolean pendingLeave) {
        this.pendingLeave = pendingLeave;
    }

    /**
     * Unlike switchToAudience, this keeps localMuted as it is and needs rtcEngine to be set.
     */
    public void switchToBroadcaster() {
        clientRole = Constants.CLIENT_ROLE_BROADCASTER;
        rtcEngine.setClientRole(clientRole);
    }

    /**
     * A null list is ignored and the previous summaries are kept. Otherwise the list is copied, so
     * later changes to the caller's list do not show here.
     */
    public void setRoomSummaries(List<RoomSummary> roomSummaries) {
        if (roomSummaries != null) {
            this.roomSummaries = new ArrayList<>(roomSummaries);
        }
    }

    /**
     * Shows a draggable avatar window anchored at the bottom-right, offset by -15 dp and -70 dp,
     * attached to HomeActivity's instance.
     */
    private void showFloatingWindow() {
        if (HomeActivity.getInstance() == null || roomInfo == null) {
            return;
        }
        EasyFloat.with(HomeActivity.getInstance()).setLayout(R.layout.live_floating_layout, view -> {
        }).setShowPattern(ShowPattern.FOREGROUND).setSidePattern(SidePattern.DEFAULT).setGravity(Gravity.RIGHT | Gravity.BOTTOM, DisplayUtils.dpToPx(-15), DisplayUtils.dpToPx(-70))
                .setDragEnable(true).registerCallbacks(new OnFloatCallbacks() {
            // Each showFloatingWindow call creates a new callbacks object, so this flag makes
            // set-up run once per window even if show fires again.
            boolean shown;

            @Override
            public void createdResult(boolean isShow, @Nullable String result, @Nullable View view) {
                Timber.d("result:" + isShow + " ---- " + result);
            }

            @Override
            public void hide(View view) {
                Timber.d("hide");
            }

            @Override
            public void dragEnd(View view) {

            }

            @Override
            public void touchEvent(View view, MotionEvent event) {
            }

            @Override
            public void drag(View view, MotionEvent event) {
            }

            @Override
            public void show(View view) {
                Timber.d("show");
                if (shown)
                    return;//防止多次初始化
                shown = true;
                SimpleDraweeView mAvatar = (SimpleDraweeView) view.findViewById(R.id.mAvatar);
                if (roomInfo != null) {
                    mAvatar.setImageURI(roomInfo.user().avatar_url());
                }
                RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                LinearInterpolator lin = new LinearInterpolator();// 设置动画匀速运动
                rotateAnimation.setInterpolator(lin);
                rotateAnimation.setDuration(6000);//设置动画持续周期
                rotateAnimation.setRepeatCount(Animation.INFINITE);//设置重复次数INFINITE 表示无限循环
                mAvatar.setAnimation(rotateAnimation);
                rotateAnimation.start();
                // Tapping the avatar closes the window, fetches fresh room info for the current
                // room id, and opens LiveViewerActivity with it from HomeActivity.
                mAvatar.setOnClickListener(view1 -> {
                    EasyFloat.dismiss();
                    ScreenLiveApi screenLiveApi = AppLike.getScreenLiveApi();
                    if (screenLiveApi != null && roomInfo != null) {
                        screenLiveApi.getRoomInfo(String.valueOf(roomInfo.id()))
                                .compose(RxUtils.rxSchedulerHelper())
                                .subscribe(info -> {
                                    Intent intent = LiveViewerActivity.getInstanse(AppLike.getContext(), info, "default", null);
                                    HomeActivity.getInstance().startActivity(intent);
                                }, RxUtils.NetErrorProcessor);
                    }
                });

                // The close button leaves the room through stepDown, the same path a kick message
                // takes.
                view.findViewById(R.id.mBtClose).setOnClickListener(v -> LiveRoomManager.this.stepDown());
            }

            @Override
            public void dismiss() {
                Timber.d("dismiss");
            }
        }).show();
    }

    /**
     * Needs eventBus from an earlier initRtcEngine call. Stops the current websocket service,
     * stores the new room and chat data, starts the chat server for that room, and then joins as
     * audience. roomInfo must be set before the last two steps, because both read it.
     */
    public void enterRoom(RoomInfo room, String chatToken, long chatSessionId, String channelKey) {
        eventBus.post(new StopWsServiceEvent(10));
        localMuted = false;
        EasyFloat.dismiss();
        this.roomInfo = room;
        this.chatToken = chatToken;
        this.chatSessionId = chatSessionId;
        SocketUtils.startChatServer(AppLike.getContext(), roomInfo.chat_server(), roomInfo.id(), false, chatToken, chatSessionId);
        joinAsAudience(channelKey);
    }

    public void setAudioReady(boolean audioReady) {
        this.audioReady = audioReady;
    }
}
