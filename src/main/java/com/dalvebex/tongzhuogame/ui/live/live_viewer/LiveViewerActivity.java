/*
 * Runs the live-room viewer: a vertical pager where each page swipe leaves the current RTC
 * channel, and the engine's leave callback then picks the next or previous room from the summary
 * list, or a random room at either end. A room arrives by intent extras, a deep link, a new intent
 * or an in-room route. It goes through an optional password dialog into enterRoomView, which waits
 * for the page's video container and then calls joinRoom with a fresh token from ScreenLiveApi.
 * The RtcEngine, client role, mute state and summaries live in LiveRoomManager, so they outlive
 * this activity when it is minimized to a floating window. Microphone frames also feed speech
 * recognition and song recording, and all Rx work is collected in one composite that onDestroy
 * unsubscribes.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.dalvebex.common.di.HasComponent;
import com.dalvebex.common.utils.ActivityMonitor;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.rom.RomUtils;
import com.dalvebex.common.utils.statusbar.StatusBarUtils;
import com.dalvebex.common.utils.resource.FileDownloader;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.game_live.SeatInfo;
import com.dalvebex.model.game_live.types.RoomSummary;
import com.dalvebex.model.statistic.StatisticApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;
import com.dalvebex.tongzhuogame.ui.home.LiveRoomManager;
import com.dalvebex.tongzhuogame.ui.live.LiveStateHolder;
import com.dalvebex.tongzhuogame.ui.live.RoomPasswordDialog;
import com.dalvebex.tongzhuogame.ui.live.UsersSpeakEvent;
import com.dalvebex.tongzhuogame.ui.live.VoiceRecognitionManager;
import com.dalvebex.tongzhuogame.ui.live.di.DaggerScreenLiveComponent;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerComponent;
import com.dalvebex.tongzhuogame.ui.live.live_end.LiveEndFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.events.ViewerTag;
import com.dalvebex.tongzhuogame.ui.login.LoginActivity;
import com.dalvebex.tongzhuogame.ui.notify.InnerAppNotifyEvent;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameFinishEvent;
import com.dalvebex.tongzhuogame.utils.LiveUiUtils;
import com.dalvebex.tongzhuogame.utils.widget.VerticalViewPager;
import com.dalvebex.tongzhuogame.ws.events.SendMessageEvent;
import com.dalvebex.tongzhuogame.ws.events.StopWsServiceEvent;
import com.dalvebex.tongzhuogame.ws.type.RxChatMessageBus;

import io.agora.rtc2.IAudioFrameObserver;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.audio.AudioParams;
import io.agora.rtc2.video.VideoCanvas;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

import rx.schedulers.Schedulers;

import static io.agora.rtc2.Constants.CLIENT_ROLE_AUDIENCE;
import static io.agora.rtc2.Constants.CLIENT_ROLE_BROADCASTER;

/**
 * Acts as the LiveViewerView for the page fragments and as a foreground/background listener
 * registered in onCreate and removed in finish.
 */
public class LiveViewerActivity extends BaseTZActivity implements HasComponent<LiveViewerComponent>, LiveViewerView, ActivityMonitor.ForegroundListener {

    @Inject StatisticApi statisticApi;

    ViewGroup viewContainer;
    RoomInfo roomInfo;
    long roomId;
    boolean fromPush;
    /**
     * Start of the current viewing span in milliseconds; reportLiveQuit turns it into seconds and
     * resets it after a successful duration report.
     */
    private long liveStartTime;
    /**
     * Ordered rooms the pager swipes through; the room shown is found by indexOf on a summary
     * built from roomInfo, and loadRandomRoom and switchToRoom add to or remove from this list.
     */
    List<RoomSummary> roomSummaries = new ArrayList<>();
    String chatChannel;
    long recommendUid;
    /**
     * Created lazily by addSubscription and released in unsubscribeAll.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = null;

    @BindView(R.id.viewPager) VerticalViewPager mViewPager;

    @Inject EventBus eventBus;
    @Inject CommonApi commonApi;
    @Inject Gson gson;
    @Inject ScreenLiveApi screenLiveApi;

    /**
     * Index of the page last entered; onPageChanged compares the new position with it to set
     * scrollForward.
     */
    private int currentPage;
    /**
     * Swipe direction of the last page change; onLeaveChannel, switchToAdjacentRoom and
     * loadRandomRoom all read it to step +1 or -1 and to append or prepend.
     */
    private boolean scrollForward;
    private FragmentStatePagerAdapter pagerAdapter;
    private LiveViewerComponent component;

    private RtcEngine rtcEngine;

    /**
     * Set by onLeaveChannel and cleared by onJoinChannelSuccess; exit and onBackPressed skip
     * stepDown when it is already true.
     */
    private boolean leftChannel = false;
    /**
     * Local copy of the RTC role, kept in step with LiveRoomManager by switchToAudience, onSendMsg
     * and resumeRoom.
     */
    private int clientRole;
    private DisplayMetrics displayMetrics;
    /**
     * Set by exitToLogin so that a later channel leave can route to the login exit.
     */
    private boolean exitAfterLeave;

    /**
     * Page count returned by RoomPagerAdapter; it starts at 1 so the pager still has one page when
     * no summaries arrive, and it is only set in onCreate.
     */
    private int roomCount = 1;

    /**
     * Stays true until the pager reports a real scroll offset; onPageSelected uses it to ignore
     * the selection fired by the first setCurrentItem.
     */
    private boolean initialPage = true;
    private final Pattern tuplePattern = Pattern.compile("\\(\\d+,\\d+.\\d+\\)+");
    private final Pattern digitsPattern = Pattern.compile("\\d+");
    private LiveEndFragment liveEndFragment;
    /**
     * Sent with the duration report: the first report in this activity says non-slide, because
     * onLeaveChannel reports before it switches this to slide.
     */
    private String slideMode = "non-slide"; // 滑动模式统计
    /**
     * Becomes 1 in liveEnd and goes back to 0 after reportLiveQuit has sent it with the quit
     * event.
     */
    private String liveEndFlag = "0";       // 直播结束标记

    private boolean floatingWindowShown;
    /**
     * Minus one means no pending room; reloadPendingRoom checks for it and resets it.
     */
    private long pendingRoomId = -1L;

    // voice recognition and recording
    private boolean asrRunning;
    private boolean recording;
    /**
     * Raw capture frames collected while recording; stopRecord joins them into one WAV upload and
     * clears the list.
     */
    private List<byte[]> audioChunks = new ArrayList<>();

    /**
     * Receives microphone frames from the engine; returning false from each callback hands back no
     * modified frame, and null audio params leave the engine's own formats in place.
     */
    private IAudioFrameObserver audioFrameObserver = new IAudioFrameObserver() {
        @Override
        public boolean onRecordAudioFrame(String channelId, int type, int samplesPerChannel, int bytesPerSample, int channels, int samplesPerSec, ByteBuffer buffer, long renderTimeMs, int avsync_type) {
            // The recording copy must come first: it reads through duplicate(), which leaves the
            // buffer position untouched, whereas the speech path below uses get(), which moves the
            // position to the limit and would leave nothing for a later copy.
            if (recording) {
                byte[] data = new byte[buffer.remaining()];
                buffer.duplicate().get(data);
                audioChunks.add(data);
            }
            // Muting the microphone also stops feeding speech recognition, so muted speech is
            // never scored.
            if (asrRunning && !muted) {
                int size = buffer.remaining();
                byte[] data = new byte[size];
                buffer.get(data);
                VoiceRecognitionManager.getInstance().onAudioData(data, size);
            }
            return false;
        }

        @Override public boolean onPlaybackAudioFrame(String channelId, int type, int samplesPerChannel, int bytesPerSample, int channels, int samplesPerSec, ByteBuffer buffer, long renderTimeMs, int avsync_type) {return false;}
        @Override public boolean onMixedAudioFrame(String channelId, int type, int samplesPerChannel, int bytesPerSample, int channels, int samplesPerSec, ByteBuffer buffer, long renderTimeMs, int avsync_type) {return false;}
        @Override public boolean onEarMonitoringAudioFrame(int type, int samplesPerChannel, int bytesPerSample, int channels, int samplesPerSec, ByteBuffer buffer, long renderTimeMs, int avsync_type) {return false;}
        @Override public boolean onPlaybackAudioFrameBeforeMixing(String channelId, int uid, int type, int samplesPerChannel, int bytesPerSample, int channels, int samplesPerSec, ByteBuffer buffer, long renderTimeMs, int avsync_type) {return false;}

        @Override public int getObservedAudioFramePosition() {
            return 0;
        }

        @Override public AudioParams getRecordAudioParams() {
            return null;
        }

        @Override public AudioParams getPlaybackAudioParams() {
            return null;
        }

        @Override public AudioParams getMixedAudioParams() {
            return null;
        }

        @Override public AudioParams getEarMonitoringAudioParams() {
            return null;
        }
    };

    /**
     * muted is the local microphone state from toggleMute; volumeClosed means all remote audio is
     * silenced by toggleVolum.
     */
    private boolean muted;
    private boolean volumeClosed = false;
    @Override
    public boolean isMute() {
        return muted;
    }

    @Override
    public boolean isVolumClosed() {
        return volumeClosed;
    }

    private final IRtcEngineEventHandler engineEventHandler = new IRtcEngineEventHandler() {
        // The video surface is already attached at this point, so the cover is hidden on the UI
        // thread because engine callbacks arrive on another thread.
        @Override
        public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
            super.onFirstRemoteVideoFrame(uid, width, height, elapsed);
            runOnUiThread(() -> {
                if (containerFragment != null) {
                    containerFragment.hideCover();
                }
            });
        }

        // Only debug builds show the expiry toast; errors have no other effect here.
        @Override
        public void onError(int err) {
            super.onError(err);
            if (AppConfigModule.SHOW_LOG) {
                runOnUiThread(() -> ToastUtils.showWarningToast("临时token已过期"));
            }
        }

        // Central step of every room switch and exit: a leave is always reported for statistics,
        // and then the code does one of four things. If the activity is finishing, it closes. If a
        // swipe left the channel, it opens the neighboring room. If a room is pending, it reloads
        // that room. If a login exit was requested, it goes to login.
        @Override
        public void onLeaveChannel(RtcStats stats) {
            super.onLeaveChannel(stats);
            Timber.d("onLeaveChannel", new Object[0]);
            leftChannel = true;
            reportLiveQuit();
            slideMode = "slide";
            if (finishing) {
                finish();
            } else {
                // onPageChanged set this flag before leaving the channel; for example, with room
                // index 2 and a forward swipe the target is index 3, and if the list only has 3
                // entries, a random room is loaded instead.
                if (LiveRoomManager.getInstance().isPendingLeave()) {
                    // The index is -1 when the current room is not in the list, so a forward swipe
                    // then lands on index 0.
                    int index = roomSummaries.indexOf(RoomSummary.createFromRoomInfo(roomInfo));
                    if (scrollForward) {
                        index++;
                    } else {
                        index--;
                    }
                    if (index >= 0 && index < roomSummaries.size()) {
                        switchToRoom(Long.parseLong(roomSummaries.get(index).id()), index);
                    } else {
                        loadRandomRoom();
                    }
                    // Cleared after the switch is dispatched so a later leave, such as from
                    // liveEnd, is not treated as a swipe.
                    LiveRoomManager.getInstance().setPendingLeave(false);
                } else {
                    if (pendingRoomId != -1L) {
                        reloadPendingRoom();
                    } else if (exitAfterLeave) {
                        LiveViewerActivity.super.exitToLogin();
                    }
                }
            }
        }

        // Network types -1 and 0 freeze paging and show the lost state; types 2 to 6 restore them;
        // other values change nothing.
        @Override
        public void onNetworkTypeChanged(int type) {
            super.onNetworkTypeChanged(type);
            runOnUiThread(() -> {
                if (type == -1 || type == 0) {
                    containerFragment.onNetworkLost();
                    mViewPager.setScrollEnable(false);
                } else if (type == 2
                        || type == 3
                        || type == 4
                        || type == 5
                        || type == 6) {
                    containerFragment.onNetworkConnected();
                    mViewPager.setScrollEnable(true);
                }
            });
        }

        // Fetches a new token from the server before the current one lapses; the same renewal also
        // runs from onConnectionStateChanged for reason 9.
        @Override
        public void onTokenPrivilegeWillExpire(String token) {
            super.onTokenPrivilegeWillExpire(token);
            if (AppConfigModule.SHOW_LOG) {
                ToastUtils.showWarningToast("临时token即将过期");
            }
            renewAgoraToken();
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            Timber.d("onJoinChannelSuccess", new Object[0]);
            leftChannel = false;
        }

        // A uid of 0 stands for the local user and is mapped to the user's own nine-digit id; a
        // volume of 25 or more counts as speaking, so 30 posts a UsersSpeakEvent and 20 does not.
        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            super.onAudioVolumeIndication(speakers, totalVolume);
            if (speakers != null && speakers.length > 0) {
                for (AudioVolumeInfo info : speakers) {
                    Timber.d("volume uid:" + info.uid + "---- " + info.volume, new Object[0]);
                    long uid = info.uid;
                    if (uid == 0) {
                        // This return leaves the whole callback while muted, so speakers listed
                        // after the local entry in the same array are not reported either.
                        if (isMute()) {
                            return;
                        }
                        uid = LiveUiUtils.toNineDigitInt(AppLike.selfUid());
                    }
                    if (info.volume >= 25) {
                        eventBus.post(UsersSpeakEvent.create(uid));
                    }
                }
            }
        }

        // Draws the host's video only in modes other than 2 and 3, and only when
        // LiveUiUtils.isNumberPrefix matches the joining uid against the host uid.
        @Override
        public void onUserJoined(int uid, int elapsed) {
            if (roomInfo.mode() != 2 &&
                    roomInfo.mode() != 3
                    && LiveUiUtils.isNumberPrefix(uid, roomInfo.uid())) {
                Timber.d("主播onUserJoined", new Object[0]);
                runOnUiThread(() -> renderRemoteVideo(uid));
            }
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            super.onConnectionStateChanged(state, reason);
            if (reason == 9) {
                renewAgoraToken();
            }
        }
    };

    /**
     * Steps one more slot in the swipe direction from the given index, for example 4 forward gives
     * 5 and 4 backward gives 3; an index outside the list falls back to a random room.
     */
    private void switchToAdjacentRoom(final int adjacentIndex) {
        int tmpIndex = scrollForward ? adjacentIndex + 1 : adjacentIndex - 1;
        if (tmpIndex >= 0 && tmpIndex < roomSummaries.size()) {
            switchToRoom(Long.parseLong(roomSummaries.get(tmpIndex).id()), tmpIndex);
        } else {
            loadRandomRoom();
        }
    }

    /**
     * Each call adds a new SurfaceView to the current container; setZOrderMediaOverlay places it
     * above the window's other surfaces so overlays inside the page remain visible.
     */
    private void renderRemoteVideo(int uid) {
        if (this.rtcEngine == null) {
            return;
        }
        SurfaceView videoSurface = new SurfaceView(getBaseContext());
        videoSurface.setZOrderMediaOverlay(true);
        viewContainer.addView(videoSurface);
        rtcEngine.setupRemoteVideo(new VideoCanvas(videoSurface, 1, uid));
    }

    /**
     * Builds the launch intent; onCreate reads back the same keys, and the summary list becomes
     * the swipe order.
     */
    public static Intent getInstanse(Context context, RoomInfo roomInfo, long roomId, boolean fromPush, String chatChannel, long recommendUid, ArrayList<RoomSummary> param) {
        Intent intent = new Intent(context, LiveViewerActivity.class);
        intent.putExtra("mRoomInfo", roomInfo);
        intent.putExtra("roomId", roomId);
        intent.putExtra("fromPush", fromPush);
        intent.putExtra("mChatChannel", chatChannel);
        intent.putExtra("mRecommendUid", recommendUid);
        intent.putParcelableArrayListExtra("summary", param);
        return intent;
    }

    /**
     * Variant without a room id or push flag; onCreate then sees roomId 0 and relies on the
     * parcelled RoomInfo.
     */
    public static Intent getInstanse(Context context, RoomInfo roomInfo, String chatChannel, ArrayList<RoomSummary> param) {
        Intent intent = new Intent(context, LiveViewerActivity.class);
        intent.putExtra("mRoomInfo", roomInfo);
        intent.putExtra("mChatChannel", chatChannel);
        intent.putParcelableArrayListExtra("summary", param);
        return intent;
    }

    /**
     * Variant that carries both a RoomInfo and an id; onCreate uses the id only when the RoomInfo
     * is null.
     */
    public static Intent getInstanse(Context context, RoomInfo roomInfo, long roomId, String chatChannel, ArrayList<RoomSummary> param) {
        Intent intent = new Intent(context, LiveViewerActivity.class);
        intent.putExtra("mRoomInfo", roomInfo);
        intent.putExtra("roomId", roomId);
        intent.putExtra("mChatChannel", chatChannel);
        intent.putParcelableArrayListExtra("summary", param);
        return intent;
    }

    /**
     * LiveRoomManager gets the first try; when it reports false, the role is set directly on the
     * engine.
     */
    private void switchToAudience() {
        clientRole = CLIENT_ROLE_AUDIENCE;
        if (!LiveRoomManager.getInstance().switchToAudience()) {
            rtcEngine.setClientRole(clientRole);
        }
    }

    /**
     * The adapter's existing fragment for the current page is fetched; its container view may not
     * exist yet because the fragment's view is created asynchronously, and loading and joining
     * need that view.
     */
    final void enterRoomView() {
        containerFragment = (LiveViewContainerFragment) pagerAdapter.instantiateItem(mViewPager, mViewPager.getCurrentItem());
        if (viewContainer == null) {
            viewContainer = containerFragment.newInstance();
        }
        if (viewContainer == null) {
            // 容器视图尚未创建，后台轮询等待
            addSubscription(rx.Observable.just(0)
                    .doOnNext(integer -> {
                        viewContainer = containerFragment.newInstance();
                        // Polls every 150 ms on the computation scheduler until the fragment
                        // returns a container; the result is then delivered on the main thread.
                        while (viewContainer == null) {
                            try {
                                Thread.sleep(150);
                            } catch (InterruptedException ignored) {

                            }
                            viewContainer = containerFragment.newInstance();
                        }
                    }).subscribeOn(Schedulers.computation()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(integer -> {
                        // A pending exit stops the delayed join, so a closing activity never
                        // enters a room.
                        if (!finishing) {
                            adjustViewMargins();
                            containerFragment.loadRoom(roomInfo, chatChannel, recommendUid);
                            joinRoom();
                            mViewPager.setScrollEnable(true);
                        }
                    }, RxUtils.NetErrorProcessor));
        } else {
            adjustViewMargins();
            containerFragment.loadRoom(roomInfo, chatChannel, recommendUid);
            joinRoom();
            mViewPager.setScrollEnable(true);
        }
    }

    /**
     * Orientation 0 gets a 50 dp top margin; any other value fills the container;
     * toggleOrientation applies the same margins when it flips.
     */
    private void adjustViewMargins() {
        if (roomInfo.orientation() == 0) {
            FrameLayout.LayoutParams videoLp = (FrameLayout.LayoutParams) viewContainer.getLayoutParams();
            videoLp.setMargins(0, DisplayUtils.dpToPx(50), 0, 0);
        } else {
            FrameLayout.LayoutParams videoLp = (FrameLayout.LayoutParams) viewContainer.getLayoutParams();
            videoLp.setMargins(0, 0, 0, 0);
        }
    }

    /**
     * Has three paths: with no shared engine, it creates one with this activity's observers and
     * joins as audience; with the engine already in this room, for example when returning from the
     * floating window, it only resumes; otherwise it moves the engine to the new room with a fresh
     * token.
     */
    private void joinRoom() {
        Timber.d("joinRoom", new Object[0]);
        AppLike.getTrackManager().trackEvent("entry_live_room", StatisticJsonBuilder.idModeJson(roomInfo.id(), roomInfo.mode()));
        displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealMetrics(displayMetrics);
        rtcEngine = LiveRoomManager.getInstance().getRtcEngine();
        volumeClosed = false;
        if (rtcEngine == null) {
            rtcEngine = LiveRoomManager.getInstance().initRtcEngine(audioFrameObserver, engineEventHandler, roomInfo, eventBus, chatChannel, recommendUid);
            clientRole = CLIENT_ROLE_AUDIENCE;
            // A token fetch error is ignored, so the viewer stays on the cover without joining.
            addSubscription(screenLiveApi
                    .getAgoraTokenInfo(roomInfo.id())
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(agoraTokenInfo -> LiveRoomManager.getInstance().joinAsAudience(agoraTokenInfo.access_token()), RxUtils.IgnoreErrorProcessor));
        } else {
            if (LiveRoomManager.getInstance().getRoomId() == roomInfo.id()) {
                resumeRoom();
            } else {
                addSubscription(screenLiveApi
                        .getAgoraTokenInfo(roomInfo.id())
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribe(agoraTokenInfo -> {
                            clientRole = CLIENT_ROLE_AUDIENCE;
                            LiveRoomManager.getInstance().enterRoom(roomInfo, chatChannel, recommendUid, agoraTokenInfo.access_token());
                        }, RxUtils.IgnoreErrorProcessor));
            }
        }
    }

    /**
     * Takes the role, foreground state and remote-mute flag back from LiveRoomManager, which
     * minimized saved before the activity finished.
     */
    private void resumeRoom() {
        clientRole = LiveRoomManager.getInstance().getClientRole();
        LiveRoomManager.getInstance().onEnterForeground();
        containerFragment.hideCover();
        volumeClosed = LiveRoomManager.getInstance().isLocalMuted();
    }

    /**
     * Asks the server for a random room, passing the current room id; the new summary is appended
     * on a forward swipe or inserted at index 0 on a backward swipe so the list order matches the
     * swipe. Error 22401 ends the activity and other errors are ignored.
     */
    private void loadRandomRoom() {
        addSubscription(screenLiveApi.randomRoomInfo(roomInfo.id())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(room -> {
                    loadRoom(room.id());
                    if (scrollForward) {
                        roomSummaries.add(RoomSummary.createFromRoomInfo(room));
                    } else {
                        roomSummaries.add(0, RoomSummary.createFromRoomInfo(room));
                    }
                }, throwable -> {
                    if (RetrofitUtils.getErrorCode(throwable) == 22401) {
                        ToastUtils.showWarningToast(R.string.live_empty_hint);
                        finish();
                    }
                }));
    }

    // ColorOS 悬浮窗权限设置页
    private void openFloatWindowSettings() {
        // Opens a vendor-specific floating-window permission list; request code 5000 brings the
        // result back to onActivityResult, and a missing activity is swallowed.
        try {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.setComponent(new ComponentName("com.coloros.safecenter",
                    "com.coloros.safecenter.permission.floatwindow.FloatWindowListActivity"));
            startActivityForResult(intent, 5000);
        } catch (Exception e) {
        }
    }

    /**
     * Fetches a fresh token for the current room and renews it on the engine if one is still
     * attached.
     */
    private void renewAgoraToken() {
        addSubscription(screenLiveApi
                .getAgoraTokenInfo(roomInfo.id())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(agoraTokenInfo -> {
                    if (rtcEngine != null) {
                        rtcEngine.renewToken(agoraTokenInfo.access_token());
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public LiveViewerComponent getComponent() {
        return component;
    }

    /**
     * The tag travels in the mChatChannel extra, and the feed id is used as the room id.
     */
    public static Intent newInstance(Context ctx, long feedId, String tag) {
        return getInstanse(ctx, null, feedId, false, tag, 0, null);
    }

    /**
     * Opens a room with the room_guide chat channel and a recommended uid, which loadRoom later
     * passes on to the container fragment.
     */
    public static Intent newInstance(Context ctx, long roomId, long recommendUid) {
        return getInstanse(ctx, null, roomId, false, "room_guide", recommendUid, null);
    }

    /**
     * Leaving triggers onLeaveChannel; the audio observer is detached so no more frames reach
     * recording or recognition.
     */
    private void leaveAgoraChannel() {
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
            rtcEngine.registerAudioFrameObserver(null);
        }
    }

    @Override
    protected void injectDependencies() {
        component = DaggerScreenLiveComponent.builder()
                .applicationComponent(getAppComponent())
                .build();
        component.inject(this);
    }

    @Override
    protected void setupStatusBar() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.live_title_bg), 0);
    }

    @Override
    protected
    @Nullable
    EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Called from onNewIntent with another room id: it drops the current session, waits 600 ms,
     * then loads the new room; error 22401 or 22407 shows a toast and closes.
     */
    public void changeRoom(long roomId) {
        recommendUid = 0L;
        LiveRoomManager.getInstance().stepDown();
        addSubscription(screenLiveApi.getRoomInfo(String.valueOf(roomId))
                .delay(600, TimeUnit.MILLISECONDS)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(room -> {
                    loadRoom(room.id());
                }, throwable -> {
                    int errorCode = RetrofitUtils.getErrorCode(throwable);
                    if (errorCode == 22401) {
                        ToastUtils.showWarningToast(R.string.live_empty_hint);
                        finish();
                    }
                    if (errorCode == 22407) {
                        ToastUtils.showWarningToast("仅房主的好友可进入");
                        finish();
                    }
                }));
    }

    /**
     * Set by exit and onBackPressed; onLeaveChannel then finishes instead of switching rooms, and
     * the delayed join in enterRoomView skips its work.
     */
    private boolean finishing = false;

    /**
     * When the channel is already gone, the activity finishes at once; otherwise the session is
     * handed to stepDown first.
     */
    @Override
    public void exit() {
        finishing = true;
        if (leftChannel) {
            finish();
        } else {
            LiveRoomManager.getInstance().stepDown();
            finish();
        }
    }

    /**
     * Drops from broadcaster back to audience; does nothing without an engine or when already
     * audience.
     */
    @Override
    public void exitVoice() {
        if (rtcEngine != null) {
            if (clientRole != CLIENT_ROLE_AUDIENCE) {
                switchToAudience();
                clientRole = CLIENT_ROLE_AUDIENCE;
            }
        }
    }

    /**
     * Defers the login exit: the flag is read by onLeaveChannel when no room is pending.
     */
    @Override
    protected void exitToLogin() {
        exitAfterLeave = true;
        exit();
    }

    /**
     * Removes the foreground listener here rather than in onDestroy, so background events stop as
     * soon as finishing starts.
     */
    @Override
    public void finish() {
        super.finish();
        ActivityMonitor.getInstance(getApplicationContext()).removeListener(this);
    }

    @Override
    public int getRole() {
        return clientRole;
    }

    @Override
    public RtcEngine getRtcEngine() {
        return rtcEngine;
    }

    /**
     * Runs the action only for a logged-in user with a complete profile, and returns whether it
     * ran, without prompting.
     */
    @Override
    public boolean safeOperate(rx.functions.Action0 onSafeOperate) {
        boolean isOperated = false;
        if (onSafeOperate != null) {
            if (AppLike.isLogin() && !AppLike.checkNeedPerfectInfo(AppLike.selfInfo())) {
                onSafeOperate.call();
                isOperated = true;
            }
        }
        return isOperated;
    }

    /**
     * Unlike safeOperate, it sends the user to login, passing false when not logged in and true
     * when the profile is incomplete; the action runs only when neither applies.
     */
    @Override
    public void safeAction(rx.functions.Action0 onSafeAction) {
        if (!AppLike.isLogin()) {
            startActivity(LoginActivity.newIntent(this, false));
        } else if (AppLike.checkNeedPerfectInfo(AppLike.selfInfo())) {
            startActivity(LoginActivity.newIntent(this, true));
        } else if (onSafeAction != null) {
            onSafeAction.call();
        }
    }

    @Override
    public void listenMyVolume(boolean listen) {
    }


    /**
     * Listens on the chat bus on the main thread; a kick returns refresh=true to the caller and
     * exits, and a voice kick only drops the role.
     */
    public void listenWsMsg() {
        addSubscription(RxChatMessageBus.getDefault().toObservable()
                .onBackpressureBuffer()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(msg -> {
                    switch (msg.getType()) {
                        case "kick":
                            Intent intent = new Intent();
                            intent.putExtra("refresh", true);
                            setResult(RESULT_OK, intent);
                            exit();
                            ToastUtils.showWarningToast(R.string.live_kick_out);
                            break;
                        case "voice_kick": // 被踢下麦，切回观众
                            if (rtcEngine != null) {
                                if (clientRole != CLIENT_ROLE_AUDIENCE) {
                                    switchToAudience();
                                    clientRole = CLIENT_ROLE_AUDIENCE;
                                }
                            }
                            break;
                    }

                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Marks the session as ended for the quit report, returns to portrait, leaves the channel and
     * clears the seat; the end page is added only once, and the result carries the ended room
     * info.
     */
    @Override
    public void liveEnd() {
        liveEndFlag = "1";
        exitLandscape();
        leaveAgoraChannel();
        VoiceChatFragment.setSeatInfo(null);
        if (roomInfo != null) {
            if (liveEndFragment == null) {
                liveEndFragment = LiveEndFragment.newInstance(roomInfo.id(), roomInfo.uid(), roomInfo.mode() == 2, roomInfo.mode() == 3, null);
                safeCommit(getSupportFragmentManager().beginTransaction().add(R.id.end_view, liveEndFragment, "LiveEndFragment").addToBackStack("LiveEndFragment"));
            }
        }

        Intent intent = new Intent();
        intent.putExtra("end_room_info", roomInfo);
        setResult(RESULT_OK, intent);
    }

    /**
     * Saves the summaries and remote-mute flag in LiveRoomManager for the next viewer, whose
     * onCreate and resumeRoom read them back; the activity finishes only once floating-window
     * permission is granted, or the user is sent to grant it first.
     */
    @Override
    public void minimized() {
        LiveRoomManager.getInstance().setRoomSummaries(roomSummaries);
        LiveRoomManager.getInstance().setLocalMuted(volumeClosed);

        // One ROM on release 5.1 gets a direct settings screen; everything else goes through the
        // library's permission request.
        if (!com.lzf.easyfloat.permission.PermissionUtils.checkPermission(this)) {
            if (RomUtils.isColorOs() && "5.1".equals(Build.VERSION.RELEASE)) {
                openFloatWindowSettings();
            } else {
                requestFloatPermission();
            }
        } else {
            floatingWindowShown = true;
            LiveRoomManager.getInstance().onEnterBackground();
            finish();
        }
    }

    /**
     * If the user grants permission, the session moves to the background and the activity
     * finishes; if the user refuses, the viewer stays open.
     */
    private void requestFloatPermission() {
        com.lzf.easyfloat.permission.PermissionUtils.requestPermission(this, permission -> {
            if (permission) {
                floatingWindowShown = true;
                LiveRoomManager.getInstance().onEnterBackground();
                finish();
            }
        });
    }

    /**
     * Request code 5000 comes from openFloatWindowSettings; a granted permission moves the session
     * to the background and closes this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5000) {
            if (com.lzf.easyfloat.permission.PermissionUtils.checkPermission(LiveViewerActivity.this)) {
                LiveRoomManager.getInstance().onEnterBackground();
                finish();
            }
        }
    }

    /**
     * Has four cases: with the channel gone it steps down and closes; an open end page is only
     * removed; an audience member steps down and closes; a broadcaster is routed through the page
     * fragment's exit flow.
     */
    @Override
    public void onBackPressed() {
        if (leftChannel) {
            LiveRoomManager.getInstance().stepDown();
            finish();
        } else {
            if (liveEndFragment != null) {
                removeEndFragment();
            } else {
                finishing = true;
                if (clientRole == CLIENT_ROLE_AUDIENCE) {
                    LiveRoomManager.getInstance().stepDown();
                    finish();
                } else {
                    if (containerFragment != null) {
                        containerFragment.exit();
                    }
                }
            }
        }
    }

    /**
     * Mutes the microphone in the background unless the user already muted it; broadcasters in
     * special live modes on Android P and later get a warning toast.
     */
    @Override
    public void onBecameBackground() {
        if (rtcEngine != null && !muted) {
            rtcEngine.muteLocalAudioStream(true);
        }
        if (LiveUiUtils.isSpecialLiveType(roomInfo.mode()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && clientRole == CLIENT_ROLE_BROADCASTER) {
            ToastUtils.showWarningToast(R.string.voice_chat_background_tips);
        }
    }

    /**
     * The branch only runs while not muted, so this passes false and brings back the microphone
     * that onBecameBackground muted.
     */
    @Override
    public void onBecameForeground() {
        if (rtcEngine != null && !muted) {
            rtcEngine.muteLocalAudioStream(muted);
        }
    }

    /**
     * Reads the target room from a deep link or from extras, sets up the pager and socket
     * listener, then enters the room right away or after a password.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        liveStartTime = System.currentTimeMillis();
        setContentView(R.layout.live_viewer_actvity);
        ButterKnife.bind(this);

        Intent it = getIntent();
        Uri data = it.getData();
        // A deep link carries only a roomId query value; if it is missing or not a number, the
        // activity finishes before the pager is set up.
        if (data != null && "rooms".equals(data.getHost()) && "tongzhuogame".equals(data.getScheme())) {
            try {
                roomId = Long.parseLong(data.getQueryParameter("roomId"));
            } catch (Exception e) {
                RxUtils.IgnoreErrorProcessor.call(e);
                finish();
                return;
            }
        } else {
            roomInfo = it.getParcelableExtra("mRoomInfo");
            roomId = it.getLongExtra("roomId", 0);
            fromPush = it.getBooleanExtra("fromPush", false);
            chatChannel = it.getStringExtra("mChatChannel");
            recommendUid = it.getLongExtra("mRecommendUid", 0);
        }

        // Summaries from the intent win; otherwise a still-running engine lends the list saved by
        // minimized, so swiping continues after reopening from the floating window.
        List<RoomSummary> parcelableArrayList = it.getParcelableArrayListExtra("summary");
        if (parcelableArrayList != null && parcelableArrayList.size() > 0) {
            this.roomSummaries = parcelableArrayList;
            roomCount = roomSummaries.size();
        } else {
            if (LiveRoomManager.getInstance().getRtcEngine() != null && LiveRoomManager.getInstance().getRoomSummaries() != null) {
                this.roomSummaries = LiveRoomManager.getInstance().getRoomSummaries();
                if (roomSummaries.size() > 0) {
                    roomCount = roomSummaries.size();
                }
            }
        }

        ActivityMonitor.getInstance(getApplicationContext()).addListener(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Pages hold empty containers only; which room a page shows is decided by onLeaveChannel,
        // not by position.
        pagerAdapter = new RoomPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side alive so the neighboring container can be reused when a
        // swipe lands.
        mViewPager.setOffscreenPageLimit(1);

        listenWsMsg();

        // 判断房间是否加密
        if (roomInfo == null || TextUtils.isEmpty(roomInfo.encrypt_password()) || LiveRoomManager.getInstance().getRoomId() == roomInfo.id() ||
                HomeConfig.isInviteOpen()) {
            // Without a RoomInfo there is no password to check here; loadRoom fetches the room and
            // runs its own password check.
            enterRoomWithDelay(0);
        } else {
            RoomPasswordDialog dialog = new RoomPasswordDialog();
            dialog.configure(roomInfo.id(), roomInfo.password(), roomInfo.encrypt_password(), new RoomPasswordDialog.PasswordCallback() {
                @Override
                public void onSuccess(String password) {
                    // The 100 ms delay lets the dialog close before the pager changes.
                    enterRoomWithDelay(100);
                }

                @Override
                public void onCancel() {
                    finish();
                }
            }, false);
            dialog.show(getSupportFragmentManager(), "RoomPasswordDialog");
        }
        mViewPager.setOnPageChangeListener(new VerticalViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

                // A zero offset with zero pixels means the page is at rest, which is not treated
                // as a user scroll.
                if ((positionOffset == 0) && (positionOffsetPixels == 0)) {
                    return;
                }
                eventBus.post(new ViewerTag("TAG_SCROLL"));
                initialPage = false;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Skips the selection fired by enterRoomWithDelay's setCurrentItem, where the
                // position equals currentPage and no scroll has happened yet.
                if (position != currentPage || !initialPage) {
                    if (containerFragment != null && containerFragment.isAdded()) {
                        containerFragment.removeLiveViewer();
                    }
                    // The socket service is stopped before leaving, because the next room opens
                    // its own connection through loadRoom.
                    eventBus.post(new StopWsServiceEvent(10));
                    containerFragment = (LiveViewContainerFragment) pagerAdapter.instantiateItem(mViewPager, mViewPager.getCurrentItem());
                    onPageChanged(containerFragment.newInstance(), position);
                }
            }
        });

        // @Subscribe methods here receive from the default bus, while getEventBus returns the
        // injected bus.
        EventBus.getDefault().register(this);
        VoiceRecognitionManager.getInstance().init(commonApi, eventBus);
    }

    /**
     * Releases speech recognition, clears the shared room info and cancels every pending Rx call;
     * the engine itself keeps running.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        VoiceRecognitionManager.getInstance().release();
        LiveStateHolder.setRoomInfo(null);
        unsubscribeAll();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        EventBus.getDefault().unregister(this);
        listenMyVolume(false);
        // rtcEngine 由 LiveRoomManager 持有，这里只清空引用
        rtcEngine = null;
    }

    /**
     * A finished game closes the viewer through the normal exit path.
     */
    @Subscribe
    public void onFinishEvent(final GameFinishEvent event) {
        exit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent it) {
        super.onNewIntent(it);
        if (it != null) {
            long tempId = it.getLongExtra("roomId", 0);
            if (tempId != 0) {
                // Only a non-zero id that differs from the current room triggers a switch; the
                // same room is ignored.
                if (roomInfo != null && tempId != roomInfo.id()) {
                    changeRoom(tempId);
                }
            }
        }
    }

    /**
     * In-app notifications are shown only to audience members, so a broadcaster is not
     * interrupted.
     */
    @Override
    public void onNotifyEvent(InnerAppNotifyEvent event) {
        if (clientRole == CLIENT_ROLE_AUDIENCE) {
            super.onNotifyEvent(event);
        }
    }

    /**
     * Accepting a challenge or voice invite promotes the audience to broadcaster; speech
     * recognition starts now if startAsr was called while the user was still audience.
     */
    @Subscribe
    public void onSendMsg(SendMessageEvent event) {
        if ("challenge_accept".equals(event.getMessage().getType()) || "voice_invite_accept".equals(event.getMessage().getType())) {
            if (rtcEngine != null && clientRole == CLIENT_ROLE_AUDIENCE) {
                // Only the flag is reset; no remote-mute call is made on the engine here.
                volumeClosed = false;
                LiveRoomManager.getInstance().switchToBroadcaster();
                clientRole = CLIENT_ROLE_BROADCASTER;
                if (asrRunning) VoiceRecognitionManager.getInstance().startDialog();
            }
        }
    }

    /**
     * Removing the end page leaves the room state as liveEnd set it; the channel is not rejoined.
     */
    public void removeEndFragment() {
        safeCommit(getSupportFragmentManager().beginTransaction().remove(liveEndFragment));
        liveEndFragment = null;
    }

    @Override
    public void setAsrKeyword(String keyword) {
        VoiceRecognitionManager.getInstance().setTargetText(keyword);
    }

    @Override
    public void setCanSlideViewPager(boolean canSlide) {
        mViewPager.setScrollEnable(canSlide);
    }

    /**
     * The flag gates the frame feed; the recognition dialog starts now only for broadcasters and
     * otherwise waits for onSendMsg.
     */
    @Override
    public void startAsr() {
        asrRunning = true;
        if (clientRole == CLIENT_ROLE_BROADCASTER) {
            VoiceRecognitionManager.getInstance().startDialog();
        }
    }

    /**
     * Frames start collecting as soon as the flag is set, before the server call returns; a failed
     * start call only reports the error.
     */
    @Override
    public void startRecord(long roomId) {
        recording = true;
        addSubscription(screenLiveApi.recordStart(roomInfo.id(), roomId).subscribeOn(Schedulers.io()).subscribe(RxUtils.idleAction(), RxUtils.NetErrorProcessor));
    }

    @Override
    public void stopAsr() {
        asrRunning = false;
        VoiceRecognitionManager.getInstance().stop();
    }

    /**
     * Does nothing when no frames arrived; the joining runs on the calling thread, while the write
     * and upload run through the Rx scheduler helper.
     */
    @Override
    public void stopRecord(long roomId) {
        recording = false;
        if (audioChunks.size() > 0) {
            // Passes 48000 and 1 to toWavBytes along with the joined bytes; the file always has
            // the same name and any old copy is deleted first.
            addSubscription(rx.Observable.just(LiveUiUtils.toWavBytes(LiveUiUtils.concatBytes(audioChunks), 48000, 1))
                    .flatMap(data -> {
                        File file = new File(StoragePaths.voiceDir(getApplicationContext()) + File.separator + "party_song.wav");
                        if (file.exists()) {
                            file.delete();
                        }
                        FileDownloader.writeBytes(file, data);
                        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("audio_file", file.getName(), body);
                        // Cleared after the file is written so the next recording starts empty;
                        // the upload reply is ignored.
                        audioChunks.clear();
                        return screenLiveApi.audioUpload(roomInfo.id(), part, roomId);
                    })
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(newMessage -> {
                    }, RxUtils.IgnoreErrorProcessor));
        }
    }

    /**
     * The stored flag also gates speech feeding, speaking indication and the background mute.
     */
    @Override
    public void toggleMute(boolean mute) {
        muted = mute;
        if (rtcEngine != null) {
            rtcEngine.muteLocalAudioStream(mute);
        }
    }

    /**
     * Switching to landscape freezes paging, goes fullscreen and removes the top margin; switching
     * back undoes each step and restores the 50 dp margin from adjustViewMargins.
     */
    @Override
    public void toggleOrientation() {
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mViewPager.setScrollEnable(false);
            containerFragment.onEnterLandscape();
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            FrameLayout.LayoutParams videoLp = (FrameLayout.LayoutParams) viewContainer.getLayoutParams();
            videoLp.setMargins(0, 0, 0, 0);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mViewPager.setScrollEnable(true);
            containerFragment.onExitLandscape();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            FrameLayout.LayoutParams videoLp = (FrameLayout.LayoutParams) viewContainer.getLayoutParams();
            videoLp.setMargins(0, DisplayUtils.dpToPx(50), 0, 0);
        }
    }

    /**
     * Flips the remote-audio flag and applies it to every remote stream; without an engine the
     * flag stays as it is.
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

    /**
     * The argument is compared with the current room id and is also the id fetched; no switch
     * happens while the user holds a voice seat.
     */
    public void tzRouterRoom(long uid) {
        if (uid == roomInfo.id()) {
            return;
        }
        SeatInfo seatInfo = VoiceChatFragment.getSeatInfo();
        if (seatInfo != null) {
            ToastUtils.showWarningToast(R.string.live_voice_room_tips);
        } else {
            fetchAndEnterRoom(uid);
        }
    }

    /**
     * Same as the single-argument route, but the chat channel is stored first so the next room
     * loads with it.
     */
    public void tzRouterRoom(long uid, String chatChannel) {
        if (uid == roomInfo.id()) {
            return;
        }
        SeatInfo seatInfo = VoiceChatFragment.getSeatInfo();
        if (seatInfo != null) {
            ToastUtils.showWarningToast(R.string.live_voice_room_tips);
        } else {
            this.chatChannel = chatChannel;
            fetchAndEnterRoom(uid);
        }
    }

    /**
     * Leaves the current session, then waits 600 ms on the main thread before entering the given
     * room.
     */
    final void switchRoom(RoomInfo roomInfo) {
        if (containerFragment != null && containerFragment.isAdded()) {
            containerFragment.removeLiveViewer();
        }
        recommendUid = 0L;
        LiveRoomManager.getInstance().stepDown();
        addSubscription(rx.Observable.timer(600, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(aLong -> {
            this.roomInfo = roomInfo;
            enterRoomView();
            // Cleared after enterRoomView, so a container that is already present loads with the
            // routed channel; later entries use null.
            chatChannel = null;
        }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Switches rooms only for a live room that is not the user's own; the user's own room is
     * ignored silently, and a closed room only shows a toast, so the user stays in the current
     * room.
     */
    private void fetchAndEnterRoom(long uid) {
        addSubscription(screenLiveApi.getRoomInfo(String.valueOf(uid))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(info -> {
                    if (info.status() == 1) {
                        if (!AppLike.isMyself(info.uid())) {
                            // 判断房间是否加密
                            if (TextUtils.isEmpty(info.encrypt_password()) || HomeConfig.isInviteOpen()) {
                                switchRoom(info);
                            } else {
                                RoomPasswordDialog dialog = new RoomPasswordDialog();
                                dialog.configure(info.id(), info.password(), info.encrypt_password(), new RoomPasswordJoinListener(this, info), false);
                                dialog.show(getSupportFragmentManager(), "RoomPasswordDialog");
                            }
                        }
                    } else {
                        ToastUtils.showWarningToast(R.string.live_end_toast);
                    }
                }, throwable -> {
                    RxUtils.IgnoreErrorProcessor.call(throwable);
                    if (RetrofitUtils.getErrorCode(throwable) == 22407) {
                        ToastUtils.showWarningToast("仅房主的好友可进入");
                    }
                }));
    }

    private LiveViewContainerFragment containerFragment;

    /**
     * Cancels every Rx call started through addSubscription.
     */
    private void unsubscribeAll() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        subscriptions = null;
    }

    /**
     * For a known room, moves the pager to the room's index in the summaries (index 0 needs no
     * move) and enters it if it is live; otherwise it fetches by roomId.
     */
    private void enterRoomWithDelay(long delay) {
        mViewPager.postDelayed(() -> {
            if (roomInfo != null) {
                // indexOf gives -1 when the room is not listed, so the pager then stays on page 0.
                currentPage = roomSummaries.indexOf(RoomSummary.createFromRoomInfo(roomInfo));
                if (currentPage > 0) mViewPager.setCurrentItem(currentPage);
                if (roomInfo.status() == 1) {
                    enterRoomView();
                } else {
                    ToastUtils.showWarningToast(R.string.live_end_toast);
                    finish();
                }
            } else {
                loadRoom(roomId);
            }
        }, delay);
    }

    /**
     * Unlike fetchAndEnterRoom, every failure here closes the activity: a closed room, the user's
     * own room, or any error; error 22407 gets its own toast.
     */
    private void loadRoom(long sign) {
        addSubscription(screenLiveApi.getRoomInfo(String.valueOf(sign))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(room -> {
                    roomInfo = room;
                    if (roomInfo.status() == 1) {
                        if (!AppLike.isMyself(roomInfo.uid())) {
                            if (TextUtils.isEmpty(roomInfo.encrypt_password()) || HomeConfig.isInviteOpen()) {
                                enterRoomView();
                            } else {
                                RoomPasswordDialog dialog = new RoomPasswordDialog();
                                dialog.configure(roomInfo.id(), roomInfo.password(), roomInfo.encrypt_password(), new RoomPasswordExitListener(this), false);
                                dialog.show(getSupportFragmentManager(), "RoomPasswordDialog");
                            }
                        } else {
                            finish();
                        }
                    } else {
                        ToastUtils.showWarningToast(R.string.live_end_toast);
                        finish();
                    }
                }, throwable -> {
                    RxUtils.IgnoreErrorProcessor.call(throwable);
                    if (RetrofitUtils.getErrorCode(throwable) == 22407) {
                        ToastUtils.showWarningToast("仅房主的好友可进入");
                    } else {
                        ToastUtils.showWarningToast(R.string.live_end_toast);
                    }
                    finish();
                }));
    }

    /**
     * Position only picks a slot: every page starts as a new empty container, and the room is
     * loaded into it later.
     */
    class RoomPagerAdapter extends FragmentStatePagerAdapter {

        public RoomPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return roomCount;
        }

        @Override
        public Fragment getItem(int position) {
            return new LiveViewContainerFragment();
        }
    }

    /**
     * A composite that has been unsubscribed would cancel anything added to it, so a new one
     * replaces it.
     */
    private void addSubscription(rx.Subscription subscription) {
        if (subscriptions == null || subscriptions.isUnsubscribed()) {
            subscriptions = new rx.subscriptions.CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    /**
     * First half of a swipe: the new page's container is stored, direction and index are recorded,
     * and paging is locked until enterRoomView finishes; onLeaveChannel does the rest.
     */
    private void onPageChanged(ViewGroup container, int position) {
        this.viewContainer = container;
        LiveRoomManager.getInstance().setPendingLeave(true);
        // For example, moving from page 3 to page 4 sets forward and from page 3 to page 2 sets
        // backward.
        scrollForward = position > currentPage;
        currentPage = position;
        mViewPager.setScrollEnable(false);
        LiveRoomManager.getInstance().leaveRtcChannel();
    }

    /**
     * Unlike loadRoom, a room that is not live or a failed fetch still calls enterRoomView with
     * the previous roomInfo, so paging is unlocked again.
     */
    private void reloadPendingRoom() {
        if (pendingRoomId != -1L) {
            String roomIdStr = String.valueOf(pendingRoomId);
            addSubscription(screenLiveApi.getRoomInfo(roomIdStr).compose(RxUtils.rxSchedulerHelper()).subscribe(room -> {
                roomInfo = room;
                if (roomInfo.status() == 1) {
                    if (TextUtils.isEmpty(roomInfo.encrypt_password()) || HomeConfig.isInviteOpen()) {
                        enterRoomView();
                    } else {
                        RoomPasswordDialog dialog = new RoomPasswordDialog();
                        dialog.configure(roomInfo.id(), roomInfo.password(), roomInfo.encrypt_password(), new RoomPasswordExitListener2(this), false);
                        dialog.show(getSupportFragmentManager(), "RoomPasswordDialog");
                    }
                } else {
                    enterRoomView();
                }
            }, throwable -> {
                enterRoomView();
            }));
        }
        // Reset even when nothing was pending, so onLeaveChannel never reloads the same room
        // twice.
        pendingRoomId = -1L;
    }

    /**
     * Tries the room at the given index; if it is the current room, it moves one more step at
     * once.
     */
    private void switchToRoom(long rid, final int index) {
        addSubscription(screenLiveApi.getRoomInfo(String.valueOf(rid)).compose(RxUtils.rxSchedulerHelper()).subscribe(room -> {
            if (room.id() == roomInfo.id()) {
                switchToAdjacentRoom(index);
            } else if (room.status() != 1 || AppLike.isMyself(room.uid())
                    || !TextUtils.isEmpty(room.encrypt_password())) {
                // Forward, the rooms after a removed one move down onto its index.
                boolean removed = roomSummaries.remove(RoomSummary.createFromRoomInfo(room));
                // For example, with A, B, C, D forward at index 2 and C closed, C is removed and
                // index 1 goes in, so the step lands on 2, which is D; backward at index 1 with B
                // closed gives A, C, D and lands on 0, which is A.
                switchToAdjacentRoom(removed && scrollForward ? index - 1 : index);
            } else {
                roomInfo = room;
                enterRoomView();
            }
        }, throwable -> {
            // Error 22407 skips to the next room; any other error closes the viewer.
            if (RetrofitUtils.getErrorCode(throwable) == 22407) {
                switchToAdjacentRoom(index);
            } else {
                RxUtils.NetErrorProcessor.call(throwable);
                finish();
            }
        }));
    }

    /**
     * Used by liveEnd so that the end page shows in portrait with paging restored.
     */
    private void exitLandscape() {
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            toggleOrientation();
        }
    }

    /**
     * The server duration report is sent only for a logged-in user with a complete profile, while
     * the tracking event is always sent; for example, a start at 1,000,000 ms and a quit at
     * 1,090,500 ms give 90 seconds after integer division.
     */
    private void reportLiveQuit() {
        safeOperate(() -> {
            PackageManager pms = getApplicationContext().getPackageManager();
            PackageInfo packInfo = null;
            try {
                packInfo = pms.getPackageInfo(getApplicationContext().getPackageName(), 0);
            } catch (Exception e) {
            }
            String versionName = packInfo != null ? packInfo.versionName : "";
            if (roomInfo != null) {
                statisticApi
                        .liveDuration(roomInfo.id(), (System.currentTimeMillis() - liveStartTime) / 1000, AppLike.selfUid(), "android", versionName, slideMode)
                        .doOnNext(result -> liveStartTime = System.currentTimeMillis())
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor);
            }
        });
        // Computed from liveStartTime as it stands now, because the reset in the report's doOnNext
        // only happens after the async call returns.
        AppLike.getTrackManager().trackEvent("quit_live_room", StatisticJsonBuilder.idTypeDurationModeJson(roomInfo.id(), liveEndFlag,
                (System.currentTimeMillis() - liveStartTime) / 1000, roomInfo.mode()));
        liveEndFlag = "0";
    }
}
