/*
 * Runs the host side of a live room. It takes the user from the create form through microphone
 * permission and room creation, or goes straight into a room passed in the intent, then joins an
 * Agora RTC channel and swaps in a room fragment chosen by liveMode. Child fragments drive it
 * through the ScreenLiveActivityCallback methods, while websocket messages from RxChatMessageBus
 * and EventBus events feed room-end and red-envelope state back to whichever fragment
 * currentFragment points at. initRtcEngine must build the engine before joinRtcChannel runs, and
 * joinRtcChannel must store roomInfo before showRoomFragment reads it. Leaving is asynchronous:
 * leaveRtcChannel only asks the engine, and onLeaveChannel then chooses between exitToLogin,
 * rebuilding the engine for a star room, or finishing with the room as the result.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ishumei.smantifraud.SmAntiFraud;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.di.HasComponent;
import com.dalvebex.common.utils.ActivityMonitor;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.system.ProcessUtils;
import com.dalvebex.common.utils.statusbar.StatusBarUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.utils.resource.FileDownloader;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.net.TokenErrorEvent;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game_live.CreateRoomParams;
import com.dalvebex.model.game_live.FestivalData;
import com.dalvebex.model.game_live.PatchRoomParams;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.multimedia.MultiMediaApi;
import com.dalvebex.model.multimedia.MultiMediaUtil;
import com.dalvebex.model.red_envelopes.RedEnvelopesDetailInfo;
import com.dalvebex.model.user_info.types.BasicUser;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.base.BaseTZFragment;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.game.live.LiveGameFragment;
import com.dalvebex.tongzhuogame.ui.home.LiveRoomManager;
import com.dalvebex.tongzhuogame.ui.live.LiveStateHolder;
import com.dalvebex.tongzhuogame.ui.live.ScreenLiveEvent;
import com.dalvebex.tongzhuogame.ui.live.UsersSpeakEvent;
import com.dalvebex.tongzhuogame.ui.live.VoiceRecognitionManager;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerComponent;
import com.dalvebex.tongzhuogame.ui.live.di.DaggerScreenLiveComponent;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerView;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.NormalVoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.PartyFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.RedEnvelopeSnatchEvent;
import com.dalvebex.tongzhuogame.ui.live.screen_live.live_end.LiveEndActivity;
import com.dalvebex.tongzhuogame.ui.live.viewholder.LivePublisherHeadViewHolder;
import com.dalvebex.tongzhuogame.utils.EventTracker;
import com.dalvebex.tongzhuogame.utils.LiveUiUtils;
import com.dalvebex.tongzhuogame.utils.PermissionDialogs;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.ws.events.SendMessageEvent;
import com.dalvebex.tongzhuogame.ws.events.StopWsServiceEvent;
import com.dalvebex.tongzhuogame.ws.messages.LeaveData;
import com.dalvebex.tongzhuogame.ws.messages.RedEnvelopesData;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;
import com.dalvebex.tongzhuogame.ws.type.RxChatMessageBus;
import com.dalvebex.tongzhuogame.ws.utils.SocketUtils;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.Constants;
import io.agora.rtc2.IAudioFrameObserver;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.RtcEngineConfig;
import io.agora.rtc2.ScreenCaptureParameters;
import io.agora.rtc2.audio.AudioParams;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

import timber.log.Timber;

import rx.schedulers.Schedulers;

/**
 * The LiveViewerView methods grouped near the end of the class return fixed values or have empty
 * bodies. The behaviour that matters comes from ScreenLiveActivityCallback, the foreground
 * listener and the component supplied to child fragments.
 */
public class ScreenLiveActivity extends BaseTZActivity implements
        ScreenLiveActivityCallback,
        HasComponent<LiveViewerComponent>,
        ActivityMonitor.ForegroundListener,
        LiveViewerView {

    /**
     * Only onActivityResult checks this code. On RESULT_OK it either rebuilds the engine and
     * rejoins (when rejoining) or clears the head caches and creates a new room.
     */
    private static final int REQUEST_CODE_RECORD_AUDIO = 1001;
    /**
     * Passed to both the recording and the playback frame parameters, and reused in stopRecord as
     * the WAV sample rate, so the uploaded file matches the captured frames.
     */
    private static final Integer AUDIO_SAMPLE_RATE = 48000;
    private static final Integer AUDIO_CHANNELS = 1;
    /**
     * With 48000 Hz and 1024 samples per callback, each recorded frame covers about 21 ms (1024 /
     * 48000 ≈ 0.0213 s).
     */
    private static final Integer AUDIO_SAMPLES_PER_CALL = 1024;

    /**
     * The "star" extra becomes starLive in onCreate. That flag picks createStar over create in
     * createRoom and selects the create-form variant.
     */
    public static Intent getInstance(boolean isStar) {
        Intent intent = new Intent(AppLike.getContext(), ScreenLiveActivity.class);
        intent.putExtra("star", isStar);
        return intent;
    }

    /**
     * The "game" extra becomes gameTab in onCreate, which makes the create form come from
     * ScreenLiveCreateFragment.newGameInstance.
     */
    public static Intent getGameTabInstance() {
        Intent intent = new Intent(AppLike.getContext(), ScreenLiveActivity.class);
        intent.putExtra("game", true);
        return intent;
    }

    /**
     * Every fragment transaction in this class targets R.id.content_view, so this container holds
     * the create form, the room fragments and the game picker.
     */
    @BindView(R.id.content_view)
    ViewGroup mContentView;

    /**
     * Handed to FileDownloader when festival assets are not yet cached.
     */
    @Inject
    OkHttpClient downloader;
    @Inject
    EventBus eventBus;
    @Inject
    NetUtils netUtils;
    @Inject
    CommonApi commonApi;
    @Inject
    MultiMediaApi multiMediaApi;
    @Inject
    ScreenLiveApi screenLiveApi;
    @Inject
    Gson gson;

    /**
     * Held so that later callbacks (onGameSelected, startGame, switchMode) can reach the instance.
     * It stays null until mode 1 or a restored mode-1 room creates one.
     */
    private ScreenLiveStartFragment startFragment;
    /**
     * Used by onActivityResult to upload a picked image. switchMode may reuse it before API 26.
     */
    private ScreenLiveVoiceFragment voiceFragment;

    /**
     * Set only by startPartyLive; startLive writes tag instead. Both are sent in CreateRoomParams.
     */
    private String partyTag;
    private String tag;
    private String extraTag;
    private String roomTag;

    /**
     * Computed in onCreate before super.onCreate. setupStatusBar reads it to paint the status bar
     * black.
     */
    boolean fullScreen;
    private boolean gameTab;
    /**
     * Set by a type-4 ScreenLiveEvent, so the next onLeaveChannel calls exitToLogin instead of
     * finishing with a result.
     */
    private boolean leaving;
    private boolean starLive;
    /**
     * While false, onJoinChannelSuccess sends the patchStart request. It is set to true after the
     * first join, so later joins do not mark the room started again.
     */
    private boolean fromRoomInfo;
    /**
     * Besides the gate in the record callback, it decides whether promotion back to broadcaster in
     * onSendMsg restarts the recognition dialog.
     */
    private boolean asrActive;//开启语音识别
    /**
     * Makes onBecameBackground and onBecameForeground act once per transition. It stays true if
     * the foreground room check fails or reports status 2.
     */
    private boolean inBackground;
    /**
     * Holds the user's own mute choice from toggleMute. Background and foreground handling only
     * touch the mic when this is false, so returning to the app does not unmute a user who muted
     * on purpose.
     */
    private boolean muted;
    /**
     * Follows onResume and onPause. A red_envelope_start message opens the envelope only while
     * this is true.
     */
    private boolean foreground;
    /**
     * Shared by the room_end message and stopLive, so whichever comes first handles the end and
     * the other returns at once.
     */
    private boolean liveEndHandled;
    /**
     * Lets onBackPressed pause the head view instead of finishing while the channel is joined.
     */
    private boolean channelJoined;
    /**
     * When set, onLeaveChannel for a star room finishes instead of recreating the engine.
     */
    private boolean exiting;
    /**
     * Read inside onRecordAudioFrame. Frames are copied into audioBuffers only between startRecord
     * and stopRecord.
     */
    private boolean recording;
    /**
     * Set when onCreate enters an existing room through the permission path. onActivityResult then
     * rejoins the channel, and onJoinChannelSuccess sends a "come_back" message.
     */
    private boolean rejoining;
    /**
     * Blocks overlapping createRoom calls. It is reset only on failure, so after a successful
     * create further calls return early.
     */
    private boolean creatingRoom;

    /**
     * showRoomFragment maps 1 to the screen fragment, 0 to the voice fragment, 2 to
     * NormalVoiceChatFragment, and any other value to PartyFragment.
     */
    private int liveMode;
    /**
     * Stored as 1 or 0 from the boolean passed to startLive, then sent in CreateRoomParams.
     */
    private int liveFlag;
    private RoomInfo roomInfo;
    /**
     * Receives red-envelope updates, pauseHeadView and onLiveReady. It stays null until a room
     * fragment has been created.
     */
    private ScreenLiveWolfCallback currentFragment;
    /**
     * Non-null only while the game picker is shown. onBackPressed and onGameSelected remove it
     * through removeGameFragment.
     */
    private Fragment gameFragment;
    private GameData selectedGame;

    /**
     * Created lazily by addSubscription and dropped by cancelSubscriptions in finish.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = null;
    /**
     * Also added to the composite, but kept here too so that onDestroy can unsubscribe it
     * directly.
     */
    private rx.Subscription heartbeatSubscription;

    private boolean leaveRequested;
    private RtcEngine rtcEngine;
    private DisplayMetrics displayMetrics;
    private LiveViewerComponent component;
    private String roomTitle;
    /**
     * Sent as the type field of the live_close event. It is overwritten with "foregroundRoomEnd"
     * or "activityDestroyed" on those paths.
     */
    private String roomEndReason = "normal";
    /**
     * stopLive reports (now - liveStartTime) / 1000 as the duration. For example, 125400 ms
     * elapsed is reported as 125 seconds.
     */
    private long liveStartTime;

    /**
     * Raw recorded frame bytes, one array per callback. stopRecord concatenates them and clears
     * the list.
     */
    List<byte[]> audioBuffers = new ArrayList<>();
    /**
     * The envelope currently known for the room, or null when there is none. Every change is
     * pushed to currentFragment.
     */
    private RedEnvelopesDetailInfo redEnvelope;
    private boolean videoPaused;
    private rx.Subscription pendingTimeout;

    private void setVideoEncoderConfig(int duration, int dimensionsHeight) {
    }

    /**
     * Records the real display metrics, then asks for the microphone. A granted request creates a
     * room that publishes screen capture (createRoom(true)), and a denial finishes the activity.
     */
    private void requestAudioPermissionAndCreate() {
        displayMetrics = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(displayMetrics);
        // Without the permission, a TipsFragment explains first, and only its confirm button
        // starts the runtime request. With the permission already held, the request is made
        // directly and reports it as granted.
        if (!PermissionDialogs.hasAllPermissions(getApplicationContext(), new String[]{Manifest.permission.RECORD_AUDIO})) {
            new TipsFragment.Builder(getApplicationContext())
                    .setMessage(getString(R.string.send_audio_request_permission_fail))
                    .setLeftText(getString(R.string.text_cancel))
                    .setConfirmText(getString(R.string.text_go_setting))
                    .setRightListener(view -> {
                        // Registered through addSubscription so that finish cancels a request
                        // still pending.
                        addSubscription(new RxPermissions(this)
                                .request(Manifest.permission.RECORD_AUDIO)
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(granted -> {
                                    if (!granted) {
                                        ToastUtils.showErrorToast(R.string.send_audio_request_permission_fail);
                                        finish();
                                    } else {
                                        // Clears the static state kept by
                                        // LivePublisherHeadViewHolder before a fresh room is
                                        // created.
                                        LivePublisherHeadViewHolder.setLastSyncData(null);
                                        LivePublisherHeadViewHolder.setLastMessage(null);
                                        LivePublisherHeadViewHolder.setVoiceUsers(null);
                                        createRoom(true);
                                    }
                                }, throwable -> {
                                    // An error only shows the toast and keeps the activity open,
                                    // unlike a denial, which finishes it.
                                    ToastUtils.showErrorToast(R.string.send_audio_request_permission_fail);
                                    RxUtils.IgnoreErrorProcessor.call(throwable);
                                }));
                    })
                    .show(getSupportFragmentManager());
        } else {
            addSubscription(new RxPermissions(this)
                    .request(Manifest.permission.RECORD_AUDIO)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(granted -> {
                        if (!granted) {
                            ToastUtils.showErrorToast(R.string.send_audio_request_permission_fail);
                            finish();
                        } else {
                            LivePublisherHeadViewHolder.setLastSyncData(null);
                            LivePublisherHeadViewHolder.setLastMessage(null);
                            LivePublisherHeadViewHolder.setVoiceUsers(null);
                            createRoom(true);
                        }
                    }, throwable -> {
                        ToastUtils.showErrorToast(R.string.send_audio_request_permission_fail);
                        RxUtils.IgnoreErrorProcessor.call(throwable);
                    }));
        }
    }

    /**
     * Used by startLive for special live types and by startPartyLive. createRoom(false) joins
     * without starting screen capture.
     */
    private void requestAudioPermissionAndJoin() {
        addSubscription(new RxPermissions(this)
                .request(Manifest.permission.RECORD_AUDIO)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(granted -> {
                    if (!granted) {
                        ToastUtils.showErrorToast(R.string.send_audio_request_permission_fail);
                        finish();
                    } else {
                        createRoom(false);
                    }
                }, throwable -> {
                    ToastUtils.showErrorToast(R.string.send_audio_request_permission_fail);
                    RxUtils.IgnoreErrorProcessor.call(throwable);
                }));
    }

    /**
     * Fetches the festival configuration and hands it to downloadFestivalAssets. Any error is
     * ignored.
     */
    private void loadFestivalConfig() {
        addSubscription(
                screenLiveApi.getFestivalConfig()
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribe(this::downloadFestivalAssets, RxUtils.IgnoreErrorProcessor)
        );
    }

    /**
     * Zips two single-item streams. The zip file is taken from the cache if present, otherwise
     * downloaded to liveFestivalResPath. The audio file is optional, and an empty audio_url yields
     * null in its place. Nothing is done with the resulting pair; the effect is the files left at
     * their cache paths.
     */
    private void downloadFestivalAssets(FestivalData data) {
        addSubscription(
                Observable.zip(
                        Observable.just(data.zip_url())
                                .flatMap(s -> Observable.just(StoragePaths.isLiveFestivalResCached(this, data.zip_url())
                                        ? new File(StoragePaths.liveFestivalResPath(this, data.zip_url()))
                                        : FileDownloader.download(downloader, data.zip_url(),
                                        StoragePaths.liveFestivalResPath(this, data.zip_url())))),
                        Observable.just(data.audio_url())
                                .flatMap(s -> Observable.just(TextUtils.isEmpty(s) ? null
                                        : (StoragePaths.isLiveFestivalResCached(this, data.audio_url())
                                        ? new File(StoragePaths.liveFestivalResPath(this, data.audio_url()))
                                        : FileDownloader.download(downloader, data.audio_url(),
                                        StoragePaths.liveFestivalResPath(this, data.audio_url()))))),
                        Pair::new
                )
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribe(pair -> {
                            RxUtils.idleAction();
                        }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Builds a new RtcEngine wired to rtcEventHandler and audioFrameObserver. Any exception is
     * only logged, so rtcEngine keeps its previous value. onLeaveChannel (star rooms) and
     * onActivityResult (rejoining) call it again.
     */
    private void initRtcEngine() {
        try {
            RtcEngineConfig config = new RtcEngineConfig();
            config.mContext = getBaseContext();
            // The release app id is used only when both IS_DEBUG and IS_DEVAS are false; either
            // flag selects the second id.
            config.mAppId = !AppConfigModule.IS_DEBUG && !AppConfigModule.IS_DEVAS ? "YOUR_AGORA_APP_ID"
                    : "YOUR_AGORA_DEBUG_APP_ID";
            config.mEventHandler = rtcEventHandler;
            rtcEngine = RtcEngine.create(config);
            rtcEngine.registerAudioFrameObserver(audioFrameObserver);

            // READ_WRITE mode with 48000 Hz mono and 1024 samples per call. These values set the
            // size of every buffer that onRecordAudioFrame receives.
            rtcEngine.setRecordingAudioFrameParameters(AUDIO_SAMPLE_RATE, AUDIO_CHANNELS,
                    Constants.RAW_AUDIO_FRAME_OP_MODE_READ_WRITE, AUDIO_SAMPLES_PER_CALL);
            rtcEngine.setPlaybackAudioFrameParameters(AUDIO_SAMPLE_RATE, AUDIO_CHANNELS,
                    Constants.RAW_AUDIO_FRAME_OP_MODE_READ_WRITE, AUDIO_SAMPLES_PER_CALL);

            // Only with SHOW_LOG set, this passes the engine a JSON parameter string that starts
            // its audio frame dump.
            if (AppConfigModule.SHOW_LOG) {
                rtcEngine.setParameters("{\"che.audio.frame_dump\":{\"location\":\"all\",\"action\":\"start\",\"max_size_bytes\":\"100000000\",\"uuid\":\"123456789\", \"duration\": \"150000\"}}");
            }
        } catch (Exception e) {
            Timber.i("initial rtc error:", e);
        }
    }


    /**
     * Skipped for special live types, which also skip startChatServer. The first keep-alive goes
     * out 30 s after the call and then every 30 s, reading roomInfo at each tick.
     */
    private void startHeartbeat() {
        if (LiveUiUtils.isSpecialLiveType(liveMode)) return;
        heartbeatSubscription = Observable.interval(30L, 30L, TimeUnit.SECONDS)
                .subscribe(aLong -> {
                    SocketUtils.keepChatServer(getApplicationContext(), roomInfo.chat_server(), roomInfo.id(), true, "default", 0L);
                }, RxUtils.NetErrorProcessor);
        addSubscription(heartbeatSubscription);
    }

    /**
     * Only requests the leave. The outcome comes later through onLeaveChannel, which decides
     * whether to finish, rebuild the engine or go to login.
     */
    private void leaveRtcChannel() {
        leaveRequested = true;
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
        }
    }

    /**
     * Also sets the current room id on RxChatMessageBus.
     */
    private void startChatServer() {
        if (LiveUiUtils.isSpecialLiveType(liveMode)) return;
        SocketUtils.startChatServer(getApplicationContext(), roomInfo.chat_server(), roomInfo.id(), true, "default", 0L);
        RxChatMessageBus.getDefault().setCurrentRoomId(roomInfo.id());
    }

    // 1: broadcaster, 2: audience
    private int clientRole = 1;

    /**
     * Gathers location and city, posts the create request with the SmAntiFraud device id, then on
     * success joins the channel and shows the room fragment. joinOnly is forwarded to
     * joinRtcChannel, where true starts screen capture.
     */
    private void createRoom(boolean joinOnly) {
        if (creatingRoom) return;
        creatingRoom = true;
        float lat = 0, lon = 0;
        UserInfoModel selfInfo = AppLike.selfInfo();
        // Coordinates are sent only when the user has a latest location and both location settings
        // are on; otherwise 0, 0 is sent.
        if (selfInfo != null && selfInfo.latest_location() != null && PreferenceUtils.getBoolean("SETTING_AMAP_LOCATION", false)
                && PreferenceUtils.getBoolean("SETTING_LOCATION", false)) {
            lat = selfInfo.latest_location().lat();
            lon = selfInfo.latest_location().lon();
        }
        String city = PreferenceUtils.getString("LOCATION_CITY", "");
        // Strips a trailing R.string.text_city suffix. The length check keeps a value that is only
        // that suffix from being reduced to an empty string. For example, a three-character city
        // ending with the suffix becomes its first two characters.
        if (city.endsWith(getString(R.string.text_city)) && city.length() > 1) {
            city = city.substring(0, city.length() - 1);
        }
        // An empty or blank city is sent as null.
        if (TextUtils.isEmpty(city) || TextUtils.isEmpty(city.trim())) {
            city = null;
        }
        Map<String, Object> map = new CreateRoomParams(roomTitle, lat, lon, city, liveMode, tag, partyTag, roomTag, extraTag, liveFlag).map();
        addSubscription((starLive ? screenLiveApi.createStar(map, SmAntiFraud.getDeviceId()) : screenLiveApi.create(map, SmAntiFraud.getDeviceId()))
                .compose(RxUtils.<RoomInfo>rxSchedulerHelper())
                .subscribe(roomInfo -> {
                    // The lambda parameter shadows the field. joinRtcChannel stores it into
                    // this.roomInfo, which must happen before showRoomFragment reads the field.
                    joinRtcChannel(joinOnly, roomInfo, false);
                    showRoomFragment();
                }, throwable -> {
                    // Resetting the guard lets the user try again. Code 10015 shows the
                    // sensitive-content warning and then also goes to NetErrorProcessor. Codes
                    // 22404, 22405 and 20707 show only their own toast and return.
                    creatingRoom = false;
                    int errorCode = RetrofitUtils.getErrorCode(throwable);
                    if (errorCode == 10015) {
                        ToastUtils.showWarningToast(R.string.im_message_sensitive_hint);
                    } else if (errorCode == 22404) {
                        ToastUtils.showErrorToast("存在未关闭的星选房");
                        return;
                    } else if (errorCode == 22405) {
                        ToastUtils.showErrorToast("已创建房间，不可再次创建");
                        return;
                    } else if (errorCode == 20707) {
                        ToastUtils.showErrorToast("开启直播请先实名认证");
                        return;
                    }
                    RxUtils.NetErrorProcessor.call(throwable);
                }));
    }

    /**
     * Publishes mode, room and start time to LiveStateHolder, starts the chat server and
     * heartbeat, then replaces the content with the fragment for liveMode. Every mode uses the tag
     * "ScreenLiveStartFragment". Ends by tracking open_live and stamping liveStartTime.
     */
    private void showRoomFragment() {
        BaseFragment fragment;
        LiveStateHolder.setMode(liveMode);
        LiveStateHolder.setRoomInfo(roomInfo);
        LiveStateHolder.setStartTime(System.currentTimeMillis());
        startChatServer();
        startHeartbeat();
        ScreenLiveWolfCallback wolfCallback;
        if (liveMode == 1) {
            startFragment = new ScreenLiveStartFragment();
            startFragment.setRoomInfo(roomInfo);
            fragment = startFragment;
            wolfCallback = startFragment;
        } else if (liveMode == 0) {
            voiceFragment = new ScreenLiveVoiceFragment();
            voiceFragment.setRoomInfo(roomInfo);
            fragment = voiceFragment;
            wolfCallback = voiceFragment;
        } else if (liveMode == 2) {
            NormalVoiceChatFragment voiceChatFragment = NormalVoiceChatFragment.newInstance(this.roomInfo, "default", 0L);
            wolfCallback = voiceChatFragment;
            fragment = voiceChatFragment;
        } else {
            // The field is replaced by a RoomInfo.fakeLiver copy carrying the user's own profile
            // and VIP data. Later code, including the heartbeat ticks and stopLive, uses this
            // copy.
            roomInfo = RoomInfo.fakeLiver(roomInfo, BasicUser.fakeSelf(AppLike.selfInfo(),
                    AppLike.isVip(), AppLike.vipIconUrl(), AppLike.vipLevel(), AppLike.vipIconScale()));
            PartyFragment partyFragment = PartyFragment.newInstance(roomInfo, "default", 0L);
            wolfCallback = partyFragment;
            fragment = partyFragment;
        }
        currentFragment = wolfCallback;
        safeCommit(getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_view, fragment, "ScreenLiveStartFragment"));
        // The last argument tells the tracker whether tag was empty.
        AppLike.getTrackManager().trackEvent("open_live",
                StatisticJsonBuilder.idTitleModeJson(roomInfo.id(), roomTitle, liveMode, TextUtils.isEmpty(tag)));
        liveStartTime = System.currentTimeMillis();
    }

    /**
     * After this, addSubscription builds a new composite on its next call.
     */
    private void cancelSubscriptions() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        subscriptions = null;
    }

    /**
     * Asks the server for a fresh token for the current room and hands it to renewToken. Errors
     * are ignored. It runs when the engine warns of expiry and when a connection change comes with
     * reason 9.
     */
    private void renewAgoraToken() {
        addSubscription(screenLiveApi.getAgoraTokenInfo(roomInfo.id())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(info -> {
                    if (rtcEngine != null) rtcEngine.renewToken(info.access_token());
                }, RxUtils.IgnoreErrorProcessor)
        );
    }

    /********************************+ BaseActivity +*******************************/

    @Override
    protected void injectDependencies() {
        // getComponent returns this same component to child fragments.
        component = DaggerScreenLiveComponent.builder().applicationComponent(getAppComponent()).build();
        component.inject(this);
    }

    @Override
    protected void setupStatusBar() {
        if (fullScreen) {
            StatusBarUtils.setColor(this, getResources().getColor(R.color.black), 0);
        }
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    /********************************+ ActivityCallback +*******************************/
    @Override
    public void exit() {
        VoiceChatFragment.setSeatInfo(null);
        exiting = true;
        rtcEngine.leaveChannel();
        LiveRoomManager.getInstance().setLocalMuted(false);
        finish();
    }

    /**
     * Only a broadcaster (clientRole other than 2) is switched. muteLocalAudio turns off the mic
     * and records the audience role.
     */
    @Override
    public void exitVoice() {
        if (rtcEngine != null && clientRole != 2) {
            muteLocalAudio();
        }
    }

    /**
     * super.finish runs first, then the teardown: leave the channel, detach the frame observer,
     * clear static live state, stop foreground callbacks, cancel subscriptions, play the
     * slide-down exit, clear keep-screen-on on the UI thread, reset LiveStateHolder and stop the
     * websocket service.
     */
    @Override
    public void finish() {
        super.finish();
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
            rtcEngine.registerAudioFrameObserver(null);
        }
        exiting = true;
        VoiceChatFragment.setSeatInfo(null);
        AppLike.setLiver(false, -1L);
        LiveStateHolder.setSenderInfo(null);
        ActivityMonitor.getInstance(getApplication()).removeListener(this);
        cancelSubscriptions();
        overridePendingTransition(R.anim.base_hold, R.anim.slide_out_to_bottom);
        runOnUiThread(() -> getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
        LiveStateHolder.reset();
        eventBus.post(new StopWsServiceEvent(10));
    }

    @Override
    public RtcEngine getRtcEngine() {
        return rtcEngine;
    }

    private boolean volumeClosed = false;

    /**
     * Flips volumeClosed and mutes or unmutes every remote stream. Without an engine the flag
     * stays unchanged.
     */
    @Override
    public void toggleVolum() {
        if (rtcEngine != null) {
            if (isVolumClosed()) {
                volumeClosed = false;
            } else {
                volumeClosed = true;
            }
            rtcEngine.muteAllRemoteAudioStreams(volumeClosed);
        }
    }

    @Override
    public boolean isVolumClosed() {
        return volumeClosed;
    }

    @Override
    public boolean isMute() {
        return muted;
    }

    /**
     * Empty body; the local volume is always reported through onAudioVolumeIndication.
     */
    @Override
    public void listenMyVolume(boolean listen) {

    }

    /**
     * Subscribes once from onCreate to every chat message. The buffer keeps bursts from being
     * dropped, and each type updates room-end or red-envelope state.
     */
    public void listenWsMsg() {
        addSubscription(
                RxChatMessageBus.getDefault().toObservable()
                        .onBackpressureBuffer()
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribe(message -> {
                            switch (message.getType()) {
                                case "room_end":
                                    // The same liveEndHandled flag guards stopLive, so a room_end
                                    // after a manual stop does nothing. leaveRtcChannel then leads
                                    // to onLeaveChannel, which finishes with the room as result.
                                    if (liveEndHandled) return;
                                    liveEndHandled = true;
                                    if (roomInfo != null) {
                                        AppLike.getTrackManager().trackEvent("recieve_live_end", StatisticJsonBuilder.idJson(Long.valueOf(roomInfo.id())));
                                    } else {
                                        AppLike.getTrackManager().trackEvent("recieve_live_end");
                                    }
                                    leaveRtcChannel();
                                    break;
                                case "red_envelope_new":
                                    // Maps the message data into a detail object for the current
                                    // room id and pushes it to the fragment.
                                    redEnvelope = ((RedEnvelopesData) message.getData()).mapInfo(false, roomInfo.id());
                                    currentFragment.setRedEnvelope(redEnvelope);
                                    break;
                                case "red_envelope_end":
                                    redEnvelope = null;
                                    currentFragment.setRedEnvelope(redEnvelope);
                                    break;
                                case "red_envelope_start":
                                    // A start message with no known envelope is ignored. The
                                    // envelope opens by itself only while the activity is resumed.
                                    if (redEnvelope != null) {
                                        redEnvelope = redEnvelope.snatchStart();
                                        currentFragment.setRedEnvelope(redEnvelope);
                                        if (foreground) {
                                            currentFragment.openRedEnvelope();
                                        }
                                    }
                                    break;
                                case "red_envelope_overtime":
                                    // Clears only when the timed-out id matches the current
                                    // envelope, so an older envelope timing out does not hide a
                                    // newer one.
                                    if (redEnvelope != null
                                            && redEnvelope.id() == ((RedEnvelopesData) message.getData()).red_envelope_id()) {
                                        redEnvelope = null;
                                        currentFragment.setRedEnvelope(redEnvelope);
                                    }
                                    break;
                            }
                        }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * stopLive sends the end request and opens the end screen once the server replies, while
     * finish tears this activity down at once.
     */
    @Override
    public void liveEnd() {
        stopLive();
        exiting = true;
        finish();
    }

    /**
     * Unlike toggleMute, this leaves muted unchanged, so background handling and the ASR gate
     * still follow toggleMute's value.
     */
    @Override
    public void mute(boolean isMuted) {
        rtcEngine.muteLocalAudioStream(isMuted);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_CODE_RECORD_AUDIO) {
            if (resultCode == RESULT_OK) {
                // The rejoin path rebuilds the engine and joins with screen capture for the room
                // already stored. The other path creates a new room.
                if (rejoining) {
                    initRtcEngine();
                    joinRtcChannel(true, roomInfo, false);
                } else {
                    LivePublisherHeadViewHolder.setLastSyncData(null);
                    LivePublisherHeadViewHolder.setLastMessage(null);
                    LivePublisherHeadViewHolder.setVoiceUsers(null);
                    createRoom(true);
                }
            } else {
                Toast.makeText(this, R.string.voice_game_request_permission_fail, Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == ScreenLiveVoiceFragment.RESULT_CODE_PICK_IMAGE) {
            if (resultCode == RESULT_OK) {
                voiceFragment.uploadImageFromIntent(intent);
            }
            resumeVideo();
        }
    }

    /**
     * Order matters: an open game picker closes first. A joined channel only pauses the head view,
     * and the activity finishes only before a channel is joined.
     */
    @Override
    public void onBackPressed() {
        if (gameFragment != null) {
            removeGameFragment();
        } else if (channelJoined) {
            currentFragment.pauseHeadView();
        } else {
            finish();
        }
    }

    /**
     * Runs once per trip to the background and only with an engine and a room. It stops local
     * video, tells the chat server the host left, and mutes the mic unless the user had already
     * muted.
     */
    @Override
    public void onBecameBackground() {
        if (rtcEngine == null || inBackground || roomInfo == null) {
            return;
        }
        inBackground = true;
        rtcEngine.muteLocalVideoStream(true);
        eventBus.post(new SendMessageEvent(
                new WsMessage("leave", roomInfo.id(), LeaveData.create(""), AppLike.selfUid()), 10));
        if (rtcEngine != null && !muted) {
            rtcEngine.muteLocalAudioStream(true);
        }
        // On API 28 and above, special live types get a warning toast about background voice chat.
        if (LiveUiUtils.isSpecialLiveType(liveMode) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ToastUtils.showWarningToast(R.string.voice_chat_background_tips);
        }
    }

    /**
     * Acts only after onBecameBackground has marked the trip. The mic is unmuted first, then the
     * server is asked for the room's status.
     */
    @Override
    public void onBecameForeground() {
        if (rtcEngine == null || !inBackground) {
            return;
        }
        if (rtcEngine != null && !muted) {
            rtcEngine.muteLocalAudioStream(muted);
        }
        addSubscription(screenLiveApi.getRoomInfo(String.valueOf(roomInfo.id()))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(room -> {
                    // A status of 2 is handled as the room having ended: the end screen opens and
                    // ScreenLiveEvent(0) is posted, while inBackground stays true. Any other
                    // status restores video and sends "come_back".
                    if (room.status() != 2) {
                        inBackground = false;
                        rtcEngine.muteLocalVideoStream(false);
                        eventBus.post(new SendMessageEvent(
                                new WsMessage("come_back", roomInfo.id(), AppLike.selfUid()), 10));
                    } else {
                        LiveEndActivity.start(this, room.id(), room.uid(), LiveUiUtils.isSpecialLiveType(roomInfo.mode()), roomInfo.mode() == 3, null);
                        roomEndReason = "foregroundRoomEnd";
                        eventBus.post(new ScreenLiveEvent(0));
                    }
                }, throwable -> {
                    // A failed status check leaves the channel, and onLeaveChannel then decides
                    // how the activity closes.
                    RxUtils.NetErrorProcessor.call(throwable);
                    leaveRtcChannel();
                }));
    }

    /**
     * Flags and the engine are set up before any join can happen, and listenWsMsg subscribes
     * before a room exists so early messages are not missed. The roomInfo extra then picks one of
     * three paths: permission and create, direct audience join, or the create form.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate so that setupStatusBar sees the final value.
        fullScreen = ProcessUtils.isFullscreenTheme(this, R.style.AppTheme_Fullscreen);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.content_view);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        starLive = intent.getBooleanExtra("star", false);
        gameTab = intent.getBooleanExtra("game", false);
        listenWsMsg();

        initRtcEngine();
        ScreenLiveCreateFragment createFragment;
        if (gameTab) {
            createFragment = ScreenLiveCreateFragment.newGameInstance();
        } else {
            createFragment = ScreenLiveCreateFragment.setPendingVisibleHint(starLive);
        }
        ActivityMonitor.getInstance(getApplication()).addListener(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        loadFestivalConfig();
        VoiceRecognitionManager.getInstance().init(commonApi, eventBus);

        RoomInfo room = intent.getParcelableExtra("roomInfo");
        if (room != null) {
            roomInfo = room;
            // A non-star room whose owner is not the current user goes through the permission path
            // and createRoom(true). The existing room's fragment is shown meanwhile, restored with
            // its state.
            if (!room.star_room() && AppLike.selfUid() != room.uid()) {
                requestAudioPermissionAndCreate();
                fromRoomInfo = true;
                rejoining = true;
                if (room.mode() == 1) {
                    startFragment = new ScreenLiveStartFragment();
                    startFragment.setRoomInfoAndState(room);
                    currentFragment = startFragment;
                    safeCommit(getSupportFragmentManager().beginTransaction()
                            .add(R.id.content_view, startFragment, "ScreenBroadcastStartFragment"));
                } else {
                    voiceFragment = new ScreenLiveVoiceFragment();
                    voiceFragment.setRoomInfoAndSync(room);
                    currentFragment = voiceFragment;
                    safeCommit(getSupportFragmentManager().beginTransaction()
                            .add(R.id.content_view, voiceFragment, "ScreenBroadcastStartFragment"));
                }
            } else {
                // A star room, or one owned by the current user, is joined at once as audience
                // without screen capture. The fragment appears immediately, and onLiveReady is
                // sent when currentFragment exists.
                liveMode = roomInfo.mode();
                joinRtcChannel(false, room, true);
                showRoomFragment();
                if (currentFragment != null) {
                    currentFragment.onLiveReady();
                }
            }
        } else {
            // Recreated from saved state without a roomInfo extra, the activity finishes instead
            // of showing the create form again.
            if (savedInstanceState == null) {
                safeCommit(getSupportFragmentManager().beginTransaction()
                        .add(R.id.content_view, createFragment, "ScreenBroadcastStartFragment"));
            } else {
                finish();
            }
        }
    }

    /**
     * The leave runs before RtcEngine.destroy releases the engine, and rtcEngine is nulled so
     * null-checking callers skip engine work. ScreenLiveEvent(0) is posted with roomEndReason set
     * to "activityDestroyed".
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        VoiceRecognitionManager.getInstance().release();
        LiveStateHolder.setRoomInfo(null);
        roomEndReason = "activityDestroyed";
        eventBus.post(new ScreenLiveEvent(0));
        leaveRtcChannel();
        RtcEngine.destroy();
        rtcEngine = null;
        if (heartbeatSubscription != null && !heartbeatSubscription.isUnsubscribed()) {
            heartbeatSubscription.unsubscribe();
            heartbeatSubscription = null;
        }
    }

    /**
     * Assumes the screen fragment exists, which holds only after mode 1 was shown.
     */
    @Override
    public void onGameSelected(GameData gameData) {
        removeGameFragment();
        startFragment.onGameSelected(gameData);
    }

    /**
     * Volume keys raise or lower both the music and DTMF streams; only the music change shows the
     * system UI. Failures are swallowed, and the key still goes to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            try {
                AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                am.adjustStreamVolume(AudioManager.STREAM_DTMF, AudioManager.ADJUST_RAISE, 0);
            } catch (Exception e) {
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            try {
                AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                am.adjustStreamVolume(AudioManager.STREAM_DTMF, AudioManager.ADJUST_LOWER, 0);
            } catch (Exception e) {
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Makes getIntent return the newest intent; onCreate's extras are not read again here.
        setIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        foreground = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        setVideoEncoderConfig(1200, 10);
        foreground = true;
    }

    /**
     * Saves the room id when one exists.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (roomInfo != null) {
            outState.putLong("roomId", roomInfo.id());
        }
    }

    /**
     * Watches outgoing chat messages. Accepting a voice invite while in the audience unmutes
     * remote audio, makes the client a broadcaster again, and restarts recognition if it was
     * active.
     */
    @Subscribe
    public void onSendMsg(SendMessageEvent event) {
        if ("voice_invite_accept".equals(event.getMessage().getType())) {
            if (rtcEngine != null && clientRole == 2) {
                volumeClosed = false;
                rtcEngine.muteAllRemoteAudioStreams(volumeClosed);
                clientRole = 1;
                rtcEngine.setClientRole(clientRole);
                if (asrActive) {
                    VoiceRecognitionManager.getInstance().startDialog();
                }
            }
        }
    }

    /**
     * Not added to subscriptions, so finish does not cancel it. Success is ignored and errors go
     * to NetErrorProcessor.
     */
    @Override
    public void patchRoom(long roomId, PatchRoomParams params) {
        screenLiveApi.patchRoom(String.valueOf(roomInfo.id()), params)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(RxUtils.idleAction(), RxUtils.NetErrorProcessor);
    }

    @Override
    public void pauseVideo() {
        videoPaused = true;
        rtcEngine.muteLocalVideoStream(videoPaused);
    }

    /**
     * Requires gameFragment to be non-null, which holds only while the picker shown by showAllGame
     * is open.
     */
    @Override
    public void removeGameFragment() {
        safeCommit(getSupportFragmentManager().beginTransaction().remove(gameFragment));
        gameFragment = null;
    }

    /**
     * Unlike pauseVideo, this checks for the engine. It can run from onActivityResult after
     * onDestroy has cleared rtcEngine.
     */
    @Override
    public void resumeVideo() {
        videoPaused = false;
        if (rtcEngine != null) {
            rtcEngine.muteLocalVideoStream(videoPaused);
        }
    }

    /**
     * Runs the action immediately on the caller's thread; a null action is ignored.
     */
    @Override
    public void safeAction(rx.functions.Action0 action) {
        if (action != null) {
            action.call();
        }
    }

    /**
     * Only changes the stored role to audience. setClientRole is not called here, but onSendMsg
     * calls it when promoting back to broadcaster.
     */
    private void muteLocalAudio() {
        rtcEngine.muteLocalAudioStream(true);
        clientRole = 2;
    }

    /**
     * The checks run in order and the first match wins. Type 4 sets leaving before the leave so
     * onLeaveChannel goes to exitToLogin. Type 10 switches to mode 1, and types 12 and 11 resume
     * and pause local video.
     */
    @Subscribe
    public void screenLiveEvent(ScreenLiveEvent screenLiveEvent) {
        if (screenLiveEvent.isType4()) {
            leaving = true;
            leaveRtcChannel();
        } else if (screenLiveEvent.isType8()) {
            setVideoEncoderConfig(1100, 15);
        } else if (screenLiveEvent.isType7()) {
            setVideoEncoderConfig(800, 15);
        } else if (screenLiveEvent.isType10()) {
            switchMode(1);
        } else if (screenLiveEvent.isType12()) {
            resumeVideo();
        } else if (screenLiveEvent.isType11()) {
            pauseVideo();
        }
    }

    @Override
    public void setAsrKeyword(String keyword) {
        VoiceRecognitionManager.getInstance().setTargetText(keyword);
    }

    /**
     * Added on top of the current content and pushed on the back stack. gameFragment remembers it
     * so onBackPressed and onGameSelected can remove it.
     */
    @Override
    public void showAllGame(boolean create) {
        gameFragment = LiveGameFragment.newInstance(create);
        safeCommit(getSupportFragmentManager().beginTransaction()
                .add(R.id.content_view, gameFragment, "LiveGameFragment")
                .addToBackStack("LiveGameFragment"));
    }

    /**
     * Accepts a snatch result only for the envelope currently shown, so late events for an older
     * envelope are dropped.
     */
    @Subscribe
    public void snatchRedenvelop(RedEnvelopeSnatchEvent event) {
        if (redEnvelope != null && redEnvelope.id() == event.getDetailInfo().id()) {
            redEnvelope = event.getDetailInfo();
            currentFragment.setRedEnvelope(redEnvelope);
        }
    }

    @Override
    public void startAsr() {
        asrActive = true;
        VoiceRecognitionManager.getInstance().startDialog();
    }

    /**
     * selectedGame is read later by onJoinChannelSuccess, which sends its id in patchStart.
     */
    @Override
    public void startGame(GameData gameData) {
        selectedGame = gameData;
        startFragment.onRoomInfo(roomInfo);
    }

    /**
     * When called from uploadBg, tag carries the verified image URL, or null when no image path
     * was given. Normal types show a one-time permission tips dialog the first time ever, tracked
     * by an EventTracker flag, and then create with screen capture. Special types go through
     * requestAudioPermissionAndJoin, with a TipsFragment first if the permission is missing.
     */
    @Override
    public void startLive(String title, int mode, String tag, String extraTag, boolean liveFlag) {
        roomTitle = title;
        this.liveMode = mode;
        this.tag = tag;
        this.extraTag = extraTag;
        this.liveFlag = liveFlag ? 1 : 0;
        if (!LiveUiUtils.isSpecialLiveType(this.liveMode)) {
            if (!EventTracker.isFlagSet("live_permission")) {
                EventTracker.setFlag("live_permission");
                DialogPermissionTipsFragment fragment = new DialogPermissionTipsFragment();
                fragment.setListener(this::requestAudioPermissionAndCreate);
                fragment.show(getSupportFragmentManager(), "DialogPermissionTipsFragment");
            } else {
                requestAudioPermissionAndCreate();
            }
        } else {
            if (!PermissionDialogs.hasAllPermissions(getApplicationContext(), new String[]{Manifest.permission.RECORD_AUDIO})) {
                new TipsFragment.Builder(this)
                        .setMessage(getString(R.string.send_audio_request_permission_fail))
                        .setLeftText(getString(R.string.text_cancel))
                        .setConfirmText(getString(R.string.text_go_setting))
                        .setRightListener(view -> requestAudioPermissionAndJoin())
                        .show(getSupportFragmentManager());
            } else {
                requestAudioPermissionAndJoin();
            }
        }
    }

    /**
     * Stores the tag as partyTag rather than tag, then asks for the microphone and joins without
     * screen capture.
     */
    @Override
    public void startPartyLive(String title, int mode, String tag, String roomTag, String extraTag) {
        roomTitle = title;
        liveMode = mode;
        partyTag = tag;
        this.extraTag = extraTag;
        this.roomTag = roomTag;
        if (!PermissionDialogs.hasAllPermissions(getApplicationContext(), new String[]{Manifest.permission.RECORD_AUDIO})) {
            new TipsFragment.Builder(this)
                    .setMessage(getString(R.string.send_audio_request_permission_fail))
                    .setLeftText(getString(R.string.text_cancel))
                    .setConfirmText(getString(R.string.text_go_setting))
                    .setRightListener(view -> requestAudioPermissionAndJoin())
                    .show(getSupportFragmentManager());
        } else {
            requestAudioPermissionAndJoin();
        }
    }

    /**
     * recording is set before the server call, so frames are collected even if the request fails.
     * The request runs on the io scheduler, and only errors are handled.
     */
    @Override
    public void startRecord(long turn_id) {
        recording = true;
        addSubscription(screenLiveApi.recordStart(roomInfo.id(), turn_id)
                .subscribeOn(Schedulers.io())
                .subscribe(RxUtils.idleAction(), RxUtils.NetErrorProcessor));
    }


    @Override
    public void stopAsr() {
        asrActive = false;
        VoiceRecognitionManager.getInstance().stop();
    }

    @Override
    public void stopLive() {
        if (liveEndHandled) return;
        liveEndHandled = true;
        if (roomInfo != null) {
            screenLiveApi.patchRoom(String.valueOf(roomInfo.id()), PatchRoomParams.patchEnd())
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(reward -> {
                        LiveEndActivity.start(this, roomInfo.id(), roomInfo.uid(),
                                LiveUiUtils.isSpecialLiveType(roomInfo.mode()),
                                roomInfo.mode() == 3, reward);
                    }, RxUtils.NetErrorProcessor);
            leaveRtcChannel();
            AppLike.getTrackManager().trackEvent("live_close", StatisticJsonBuilder.idTypeDurationModeJson(roomInfo.id(), roomEndReason,
                    (System.currentTimeMillis() - liveStartTime) / 1000L, roomInfo.mode()));
        }
    }

    /**
     * Nothing is uploaded when no frames were collected. Otherwise the chunks are joined and
     * wrapped as a 48000 Hz mono WAV, written over any earlier party_song.wav in the voice
     * directory, and sent as the multipart part "audio_file" with turn_id.
     */
    @Override
    public void stopRecord(long turn_id) {
        recording = false;
        if (audioBuffers.size() > 0) {
            // Observable.just receives an already-built value, so concatenation and WAV conversion
            // run synchronously on the calling thread. For example, three chunks of n bytes become
            // one array of 3n bytes before toWavBytes.
            addSubscription(Observable.just(LiveUiUtils.toWavBytes(LiveUiUtils.concatBytes(audioBuffers), AUDIO_SAMPLE_RATE.intValue(), 1))
                    .flatMap(wavBytes -> {
                        File wavFile = new File(StoragePaths.voiceDir(getApplicationContext())
                                + File.separator + "party_song.wav");
                        if (wavFile.exists()) {
                            wavFile.delete();
                        }
                        FileDownloader.writeToFile(wavFile, wavBytes);
                        RequestBody audioBody = RequestBody.create(MediaType.parse("multipart/form-data"), wavFile);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("audio_file", wavFile.getName(), audioBody);
                        // The buffers are cleared only after the WAV bytes have been built from
                        // them.
                        audioBuffers.clear();
                        return screenLiveApi.audioUpload(roomInfo.id(), part, turn_id);
                    })
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(voicePrint -> {

                    }, RxUtils.IgnoreErrorProcessor));
        }
    }

    /**
     * Updates the mode locally and on the server, then replaces the content with the matching
     * fragment. The current red envelope is carried into it so an open envelope survives the
     * switch.
     */
    @Override
    public void switchMode(int mode) {
        liveMode = mode;
        LiveStateHolder.setMode(liveMode);
        BaseTZFragment fragment;
        ScreenLiveWolfCallback wolfCallback;
        patchRoom(roomInfo.id(), PatchRoomParams.patchMode(mode));
        if (liveMode == 1) {
            startFragment = new ScreenLiveStartFragment();
            startFragment.setRoomInfo(roomInfo);
            startFragment.updateRedEnvelope(redEnvelope);
            fragment = startFragment;
            wolfCallback = startFragment;
        } else {
            // A new voice fragment is always made on API 26 and above; below that an existing
            // instance is reused.
            if (voiceFragment == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                voiceFragment = new ScreenLiveVoiceFragment();
                voiceFragment.setRoomInfo(roomInfo);
            }
            voiceFragment.setRedEnvelopesDetail(redEnvelope);
            fragment = voiceFragment;
            wolfCallback = voiceFragment;
        }
        currentFragment = wolfCallback;
        safeCommit(getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_view, fragment, "ScreenLiveStartFragment"));
    }

    /**
     * Records the user's choice so background and foreground handling respect it, then applies it
     * when an engine exists.
     */
    @Override
    public void toggleMute(boolean isMuted) {
        muted = isMuted;
        if (rtcEngine != null) {
            rtcEngine.muteLocalAudioStream(isMuted);
        }
    }

    @Override
    public void toggleOrientation() {

    }

    /**
     * An empty path starts the live at once with a null tag. Otherwise the image is uploaded and
     * checked with verifyImage, and the result reaches the main thread as a pair of (passed, url).
     */
    @Override
    public void uploadBg(String title, int mode, String path, boolean isStar, String extraTag, boolean liveFlag) {
        if (TextUtils.isEmpty(path)) {
            startLive(title, mode, null, extraTag, liveFlag);
        } else {
            showProgress();
            // verifyImage blocks inside map, which runs on the io scheduler chosen by subscribeOn,
            // keeping the wait off the main thread.
            addSubscription(Observable.just(path)
                    .flatMap(MultiMediaUtil.uploadFeatureImg(multiMediaApi, getApplicationContext()))
                    .map(mediaUrl -> Pair.create(commonApi.verifyImage(SmAntiFraud.getDeviceId(), mediaUrl.getPic_url(), "live_bg")
                    .toBlocking().first().isPass(), mediaUrl.getPic_url()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(booleanStringPair -> {
                        stopProgress(booleanStringPair.first);
                        if (booleanStringPair.first) {
                            // The URL is kept under a separate preference key for star and normal
                            // rooms.
                            PreferenceUtils.putString(isStar ? "star_live_last_icon" : "live_last_icon", booleanStringPair.second);
                            startLive(title, mode, booleanStringPair.second, extraTag, liveFlag);
                        } else {
                            ToastUtils.showWarningToast(R.string.danmu_image_verify_error);
                        }
                    }, throwable -> {
                        stopProgress(false);
                        // Code 10015 gets the same image-rejected warning as a failed check; other
                        // errors go to NetErrorProcessor.
                        if (RetrofitUtils.getErrorCode(throwable) == 10015) {
                            ToastUtils.showWarningToast(R.string.danmu_image_verify_error);
                        } else {
                            RxUtils.NetErrorProcessor.call(throwable);
                        }
                    }));
        }
    }


    /********************************+ HasComponent +*******************************/
    @Override
    public LiveViewerComponent getComponent() {
        return component;
    }


    /********************************+ LiveViewerView +*******************************/
    @Override
    public void setCanSlideViewPager(boolean canSlide) {

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveTokenErrorEvent(TokenErrorEvent tokenErrorEvent) {

    }

    /**
     * Fixed value 0.
     */
    @Override
    public int getRole() {
        return 0;
    }

    @Override
    public void minimized() {

    }

    @Override
    public boolean safeOperate(rx.functions.Action0 action) {
        // Always returns false without running the action.
        return false;
    }

    /**
     * Marks the user as the active liver and stores roomInfo in the field for everything that runs
     * later. Options start as broadcaster with channel profile 1, and the audio profile is set to
     * MUSIC_HIGH_QUALITY_STEREO before joining.
     */
    private void joinRtcChannel(boolean joinOnly, RoomInfo roomInfo, boolean isAudience) {
        AppLike.setLiver(true, roomInfo.id());
        this.roomInfo = roomInfo;
        ChannelMediaOptions options = new ChannelMediaOptions();
        options.clientRoleType = 1;
        options.channelProfile = 1;
        rtcEngine.setAudioProfile(Constants.AudioProfile.getValue(Constants.AudioProfile.MUSIC_HIGH_QUALITY_STEREO));

        // Screen capture uses 800 px width, a height from DisplayUtils.getScreencastWidth, 15 fps
        // and captured audio. It publishes the screen's video and audio tracks and not the camera.
        if (joinOnly) {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            ScreenCaptureParameters parameters = new ScreenCaptureParameters();
            ScreenCaptureParameters.VideoCaptureParameters videoCaptureParameters = parameters.videoCaptureParameters;
            videoCaptureParameters.width = 800;
            videoCaptureParameters.height = DisplayUtils.getScreencastWidth(this, videoCaptureParameters.width);
            videoCaptureParameters.framerate = 15;
            parameters.captureAudio = true;
            rtcEngine.startScreenCapture(parameters);
            options.publishScreenCaptureVideo = true;
            options.publishScreenCaptureAudio = true;
            options.publishCameraTrack = false;
        }

        // With a token in roomInfo, the join happens at once, and the audience role applies only
        // when isAudience is true. Both paths use toNineDigitInt of the user's own uid, the same
        // mapping onAudioVolumeIndication uses for the local speaker.
        if (roomInfo.access_token() != null) {
            if (isAudience) {
                clientRole = 2;
                options.clientRoleType = 2;
            }
            rtcEngine.joinChannel(roomInfo.access_token(), String.valueOf(roomInfo.id()), LiveUiUtils.toNineDigitInt(AppLike.selfUid()), options);
            // Volume reports arrive every 1200 ms with smoothing 3, without local voice detection.
            // A voice beautifier preset is applied as well.
            rtcEngine.enableAudioVolumeIndication(1200, 3, false);
            rtcEngine.setVoiceBeautifierPreset(16974592);
        } else {
            // Without a token, the client joins as audience whatever isAudience says. A token is
            // fetched first, and the deferred join reads this.roomInfo, already set above.
            clientRole = 2;
            options.clientRoleType = 2;
            addSubscription(screenLiveApi.getAgoraTokenInfo(roomInfo.id())
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(info -> {
                        rtcEngine.joinChannel(info.access_token(), String.valueOf(this.roomInfo.id()), LiveUiUtils.toNineDigitInt(AppLike.selfUid()), options);
                        rtcEngine.enableAudioVolumeIndication(1200, 3, false);
                        rtcEngine.setVoiceBeautifierPreset(16974592);
                    }, RxUtils.IgnoreErrorProcessor));
        }
    }


    /**
     * A new composite is made when the old one is null or unsubscribed. Adding to an unsubscribed
     * CompositeSubscription would unsubscribe the new subscription at once.
     */
    private void addSubscription(rx.Subscription subscription) {
        if (subscriptions == null || subscriptions.isUnsubscribed())
            subscriptions = new rx.subscriptions.CompositeSubscription();
        subscriptions.add(subscription);
    }

    /**
     * Only onRecordAudioFrame does any work; the other callbacks return false, null or 0.
     */
    private IAudioFrameObserver audioFrameObserver = new IAudioFrameObserver() {
        @Override
        public boolean onRecordAudioFrame(String s, int i, int i1, int i2, int i3, int i4, ByteBuffer byteBuffer, long l, int i5) {
            if (recording) {
                byte[] bytes = new byte[byteBuffer.remaining()];
                // duplicate() shares the bytes but has its own position, so this copy leaves
                // byteBuffer untouched for the recognition copy below.
                byteBuffer.duplicate().get(bytes);
                audioBuffers.add(bytes);
            }
            // The recognition copy uses get() and advances the buffer's position; nothing reads
            // the buffer after this point.
            if (asrActive && !muted) {//接入语音识别模块
                int len = byteBuffer.remaining();
                byte[] bytes = new byte[len];
                byteBuffer.get(bytes);
                VoiceRecognitionManager.getInstance().onAudioData(bytes, len);
            }
            return false;
        }

        @Override
        public boolean onPlaybackAudioFrame(String s, int i, int i1, int i2, int i3, int i4, ByteBuffer byteBuffer, long l, int i5) {
            return false;
        }

        @Override
        public boolean onMixedAudioFrame(String s, int i, int i1, int i2, int i3, int i4, ByteBuffer byteBuffer, long l, int i5) {
            return false;
        }

        @Override
        public boolean onPlaybackAudioFrameBeforeMixing(String s, int i, int i1, int i2, int i3, int i4, int i5, ByteBuffer byteBuffer, long l, int i6) {
            return false;
        }

        @Override
        public AudioParams getRecordAudioParams() {
            return null;
        }

        @Override
        public AudioParams getMixedAudioParams() {
            return null;
        }

        @Override
        public AudioParams getPlaybackAudioParams() {
            return null;
        }

        @Override
        public boolean onEarMonitoringAudioFrame(int type, int samplesPerCall, int bytesPerSample, int channels, int samplesPerSec, java.nio.ByteBuffer buffer, long renderTimeMs, int bufferLength) {
            return false;
        }

        @Override
        public int getObservedAudioFramePosition() {
            return 0;
        }

        @Override
        public AudioParams getEarMonitoringAudioParams() {
            return null;
        }
    };

    /**
     * Engine callbacks that touch views or toasts go through runOnUiThread. timeoutActive and
     * timeoutSubscription track the reconnect timeout started by connection state 4.
     */
    private final IRtcEngineEventHandler rtcEventHandler = new IRtcEngineEventHandler() {

        private boolean timeoutActive;

        // Posts a UsersSpeakEvent for each listed speaker at volume 25 or more; for example, 30 is
        // reported and 20 is not. The local user is reported with uid 0 and is mapped to the same
        // nine-digit uid used in joinChannel.
        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            super.onAudioVolumeIndication(speakers, totalVolume);
            if (speakers != null && speakers.length > 0) {
                for (AudioVolumeInfo audioVolumeInfo : speakers) {
                    long uid = audioVolumeInfo.uid;
                    // uid 0 is the local user
                    if (uid == 0L) {
                        // While muted, the local user posts no speaking event even if the mic
                        // picks up sound.
                        if (muted) {
                            return;
                        }
                        uid = LiveUiUtils.toNineDigitInt(AppLike.selfUid());
                    }
                    if (audioVolumeInfo.volume >= 25) {
                        eventBus.post(UsersSpeakEvent.create(uid));
                    }
                }
            }
        }

        rx.Subscription timeoutSubscription;

        // Creates at most one pending 15-second timer, but sets timeoutActive on every call. When
        // the timer fires while still active, a non-star room opens the end screen, finishes and
        // clears roomInfo; ScreenLiveEvent(0) is posted in every case.
        private void startTimeout() {
            if (timeoutSubscription == null) {
                timeoutSubscription = Observable.just(0)
                        .delay(15L, TimeUnit.SECONDS)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribe(integer -> {
                            if (!timeoutActive) return;
                            if (roomInfo != null && !roomInfo.star_room()) {
                                LiveEndActivity.start(ScreenLiveActivity.this, roomInfo.id(), roomInfo.uid(),
                                        LiveUiUtils.isSpecialLiveType(roomInfo.mode()), roomInfo.mode() == 3, null);
                                finish();
                                roomInfo = null;
                            }
                            eventBus.post(new ScreenLiveEvent(0));
                        }, RxUtils.IgnoreErrorProcessor);
            }
            timeoutActive = true;
            addSubscription(timeoutSubscription);
        }

        // Every engine error, not only token expiry, ends the room: non-star rooms open the end
        // screen and clear roomInfo on the UI thread. The toast appears only with SHOW_LOG.
        @Override
        public void onError(int err) {
            super.onError(err);
            Timber.d("onError:" + err, new Object[0]);
            runOnUiThread(() -> {
                if (AppConfigModule.SHOW_LOG) {
                    ToastUtils.showWarningToast("临时token已过期");
                }
                if (roomInfo != null && !roomInfo.star_room()) {
                    LiveEndActivity.start(ScreenLiveActivity.this, roomInfo.id(), roomInfo.uid(),
                            LiveUiUtils.isSpecialLiveType(roomInfo.mode()), roomInfo.mode() == 3, null);
                    roomInfo = null;
                }
                eventBus.post(new ScreenLiveEvent(0));
            });
        }

        // The debug toast is shown only with SHOW_LOG; the token renewal runs regardless.
        @Override
        public void onTokenPrivilegeWillExpire(String token) {
            super.onTokenPrivilegeWillExpire(token);
            if (AppConfigModule.SHOW_LOG) {
                runOnUiThread(() -> ToastUtils.showWarningToast("临时token即将过期"));
            }
            renewAgoraToken();
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            super.onConnectionStateChanged(state, reason);
            Timber.d("onConnectionStateChanged:" + state, new Object[0]);
            // State 4 starts the timeout; state 3 cancels any pending timer and clears
            // timeoutActive, so a timer that fires late does nothing. Reason 9 triggers a token
            // renewal whatever the state.
            switch (state) {
                case 4:
                    startTimeout();
                    break;

                case 3:
                    if (timeoutSubscription != null) {
                        timeoutSubscription.unsubscribe();
                        timeoutSubscription = null;
                    }
                    timeoutActive = false;
                    break;
            }
            if (reason == 9) {
                renewAgoraToken();
            }
        }


        // Only the first successful join of a newly created room marks it started on the server,
        // one second late and with the selected game's id if any. If that request fails, the
        // channel is left and an error toast shown. A non-Wi-Fi connection shows an info toast.
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            Timber.d("onJoinChannelSuccess", new Object[0]);
            channelJoined = true;
            if (!fromRoomInfo) {
                screenLiveApi.patchRoom(String.valueOf(roomInfo.id()), PatchRoomParams.patchStart(selectedGame != null ? selectedGame.id() : null))
                        .delay(1L, TimeUnit.SECONDS)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribe(reward -> {
                            RxUtils.idleAction();
                        }, throwable -> {
                            leaveRtcChannel();
                            ToastUtils.showErrorToast(R.string.screen_live_failed);
                            RxUtils.NetErrorProcessor.call(throwable);
                        });
                if (!netUtils.isWifi()) {
                    runOnUiThread(() -> ToastUtils.showInfoToast(R.string.screen_live_4g_tips));
                }
            }
            fromRoomInfo = true;
            // After a rejoin, the chat server is told the host is back.
            if (rejoining) {
                eventBus.post(new SendMessageEvent(new WsMessage("come_back", roomInfo.id(), AppLike.selfUid()), 10));
            }
        }

        // leaving goes to login. With a room, a star room that is not exiting gets a new engine
        // and the activity stays. Otherwise the room goes back as the result and the activity
        // finishes. With roomInfo null, as after a timeout or engine error, nothing more happens.
        @Override
        public void onLeaveChannel(RtcStats stats) {
            super.onLeaveChannel(stats);
            Timber.d("onLeaveChannel", new Object[0]);
            channelJoined = false;
            if (leaving) {
                ScreenLiveActivity.super.exitToLogin();
            } else if (roomInfo != null) {
                if (!exiting && roomInfo.star_room()) {
                    initRtcEngine();
                    Timber.d("recreate peer", new Object[0]);
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("end_room_info", roomInfo);
                setResult(RESULT_OK, intent);
                finish();
            }
        }

        @Override
        public void onUserJoined(int i, int i1) {
            Timber.d("onUserJoined:" + i, new Object[0]);
        }

        @Override
        public void onLocalVideoStateChanged(Constants.VideoSourceType source, int state, int errorReason) {
            super.onLocalVideoStateChanged(source, state, errorReason);
            // This combination of reason 2 and state 3 is handled like a refused permission: the
            // permission-failure toast shows and the activity exits through exit().
            if (errorReason == 2 && state == 3) {
                runOnUiThread(() -> {
                    Toast.makeText(ScreenLiveActivity.this, R.string.voice_game_request_permission_fail, Toast.LENGTH_SHORT).show();
                    exit();
                });
            }

        }
    };
}
