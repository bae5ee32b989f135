/*
 * Hosts a live party game room. It reads the channel, room, game and started flag from the
 * launching intent and adds a GameLiveViewContainerFragment. Once the content view has been posted
 * to, it waits for that fragment's game view and then loads the room into it. clientRole separates
 * audience from broadcaster and decides how back presses, in-app notifications and voice role
 * changes are handled. Exits can come from back presses, kick messages, GameFinishEvent or live
 * end; they meet in exit(), liveEnd() and finish(). Rx work is gathered in one
 * CompositeSubscription, which is recreated on demand and disposed in onDestroy.
 */
package com.dalvebex.tongzhuogame.ui.party_game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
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
import com.dalvebex.common.utils.statusbar.StatusBarUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.game_live.SeatInfo;
import com.dalvebex.model.statistic.StatisticApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.live.LiveStateHolder;
import com.dalvebex.tongzhuogame.ui.login.LoginActivity;
import com.dalvebex.tongzhuogame.ui.notify.InnerAppNotifyEvent;
import com.dalvebex.tongzhuogame.ui.party_game.di.PartyGameComponent;
import com.dalvebex.tongzhuogame.ui.party_game.di.PartyGameComponentImpl;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameFinishEvent;
import com.dalvebex.tongzhuogame.utils.LiveUiUtils;
import com.dalvebex.tongzhuogame.ws.events.SendMessageEvent;
import com.dalvebex.tongzhuogame.ws.events.StopWsServiceEvent;
import com.dalvebex.tongzhuogame.ws.type.RxChatMessageBus;

import io.agora.rtc2.Constants;
import io.agora.rtc2.RtcEngine;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.subscriptions.CompositeSubscription;

import rx.schedulers.Schedulers;

public class PartyGameActivity extends BaseTZActivity
        implements HasComponent<PartyGameComponent>, PartyGameActions, ActivityMonitor.ForegroundListener {
    /**
     * Bound by ButterKnife in onCreate; its post() delays the first initGameView call.
     */
    @BindView(R.id.content_view)
    ViewGroup mHolder;

    @Inject
    EventBus eventBus;
    @Inject
    CommonApi commonApi;
    @Inject
    Gson gson;
    @Inject
    ScreenLiveApi screenLiveApi;
    @Inject
    StatisticApi statisticApi;
    /**
     * Built in injectDependencies; getComponent returns null until then.
     */
    private PartyGameComponent component;
    ViewGroup gameView;
    /**
     * Read from the "mGameStart" extra (false if absent) and passed through to loadRoom.
     */
    boolean gameStarted;
    boolean fromPush;
    String chatChannel;
    private RtcEngine rtcEngine;
    /**
     * Stays null until the first addSubscription; disposeSubscriptions sets it back to null.
     */
    private CompositeSubscription subscriptions = null;
    private DisplayMetrics displayMetrics;
    RoomInfo roomInfo;
    GameInfo gameInfo;
    /**
     * Set by exit() and onBackPressed; the delayed initGameView callback reads it so it does not
     * load a room into a screen that is leaving.
     */
    private boolean exiting = false;
    /**
     * When true, exit() and back presses call finish() directly and skip the voice channel and
     * fragment paths.
     */
    private boolean finishing = false;
    private GameLiveViewContainerFragment liveViewFragment;
    private int clientRole;
    /**
     * The last value given to toggleMute, reported by isMute even when no engine exists.
     */
    private boolean muted;
    private boolean exitRequested;
    /**
     * Set in onCreate and restarted after each successful duration report, so reported durations
     * count from the last report.
     */
    private long liveStartTime;
    private int lastRole;

    private final Pattern positionPattern = Pattern.compile("\\(\\d+,\\d+.\\d+\\)+");
    private final Pattern decimalPattern = Pattern.compile("\\d+\\.\\d+");
    private final Pattern integerPattern = Pattern.compile("\\d+");

    private Map<String, Long> timestamps = new HashMap<>();
    private final int defaultMode = 1;

    private String slideType = "non-slide";
    /**
     * "0" by default, "1" after liveEnd; trackQuitLiveRoom sends it and then resets it to "0".
     */
    private String endReason = "0";
    /**
     * -1 means no room is waiting to be fetched; fetchRoomInfo always resets it to -1.
     */
    private long pendingRoomId = -1;
    private Subscription pendingSubscription;

    private void resetState() {

    }

    /**
     * Recreates the composite when it is null or already unsubscribed, because an unsubscribed
     * CompositeSubscription unsubscribes anything added to it at once.
     */
    private void addSubscription(Subscription subscription) {
        if (subscriptions == null || subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    /**
     * The extra keys written here must match the ones onCreate reads.
     */
    public static Intent getInstanse(Context cxt, String chatChannel, RoomInfo roomInfo, GameInfo gameInfo, boolean
            gameStart) {
        Intent intent = new Intent(cxt, PartyGameActivity.class);
        intent.putExtra("mChatChannel", chatChannel);
        intent.putExtra("mRoomInfo", roomInfo);
        intent.putExtra("mGameInfo", gameInfo);
        intent.putExtra("mGameStart", gameStart);
        return intent;
    }

    @Override
    public void onBecameForeground() {

    }

    /**
     * Needs a non-null rtcEngine; every caller checks this first.
     */
    private void setAudienceRole() {
        clientRole = Constants.CLIENT_ROLE_AUDIENCE;
        rtcEngine.setClientRole(clientRole);
    }

    /**
     * If the fragment has no game view yet, this polls newInstance() every 150 ms on a computation
     * thread, then switches to the main thread to set margins, track entry and load the room. If a
     * view already exists, it does the same steps right away on the calling thread.
     */
    private void initGameView() {
        if (gameView == null) {
            addSubscription(Observable.just(0)
                    .doOnNext(integer -> {
                        // wait until the fragment has created its game view
                        gameView = liveViewFragment.newInstance();
                        // newInstance() stays null until the fragment has built its view, so the
                        // loop blocks only the computation thread and never the UI.
                        while (gameView == null) {
                            try {
                                Thread.sleep(150);
                            } catch (InterruptedException ie) {
                                // Restores the interrupt flag and stops waiting.
                                Thread.currentThread().interrupt();
                                return;
                            }
                            gameView = liveViewFragment.newInstance();
                        }
                    })
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> {
                        // Skips loading when an exit began while the view was being awaited.
                        if (!exiting) {
                            updateViewMargins();
                            prepareGameView();
                            liveViewFragment.loadRoom(roomInfo, chatChannel, gameInfo, gameStarted);
                        }
                    }, RxUtils.NetErrorProcessor));

        } else {
            updateViewMargins();
            prepareGameView();
            liveViewFragment.loadRoom(roomInfo, chatChannel, gameInfo, gameStarted);
        }
    }

    /**
     * Changes the existing layout params in place: orientation 0 gets a 50 dp top margin and any
     * other value gets none. Needs a non-null gameView.
     */
    private void updateViewMargins() {
        if (roomInfo.orientation() == 0) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) gameView.getLayoutParams();
            lp.setMargins(0, DisplayUtils.dpToPx(50), 0, 0);
        } else {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) gameView.getLayoutParams();
            lp.setMargins(0, 0, 0, 0);
        }
    }

    private void prepareGameView() {
        trackEnterRoom();
    }

    /**
     * Sends the room entry event with the room id and mode, records the real display size
     * including system bars, and resets the role to audience.
     */
    private void trackEnterRoom() {
        AppLike.getTrackManager().trackEvent("entry_live_room",
                StatisticJsonBuilder.idModeJson(Long.valueOf(roomInfo.id()), Integer.valueOf(roomInfo.mode())));

        displayMetrics = new DisplayMetrics();
        ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(displayMetrics);

        clientRole = Constants.CLIENT_ROLE_AUDIENCE;
    }

    private void leaveAgoraChannel() {
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
        }
    }

    /**
     * Only switches back when the activity is currently landscape, so calling it in portrait does
     * nothing.
     */
    private void restorePortrait() {
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            toggleOrientation();
        }
    }

    /**
     * The server report runs only for a logged-in user with a complete profile. The local quit
     * event is tracked either way. Example: with liveStartTime 95,000 ms ago, 95 seconds are
     * reported. On success the timer restarts, and errors are ignored.
     */
    private void reportQuitLiveRoom() {
        safeOperate(() -> {
            PackageManager manager = getApplicationContext().getPackageManager();
            PackageInfo info = null;
            try {
                info = manager.getPackageInfo(getApplicationContext().getPackageName(), 0);
            } catch (Exception ignore) {
            }
            // An empty string stands in when the package lookup fails.
            String version = info != null ? info.versionName : "";
            if (roomInfo != null) {
                statisticApi.liveDuration(roomInfo.id(),
                        (System.currentTimeMillis() - liveStartTime) / 1000, AppLike.selfUid(), "android", version,
                        slideType).doOnNext(ignore -> {
                    liveStartTime = System.currentTimeMillis();
                }).compose(RxUtils.rxSchedulerHelper()).subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor
                );
            }
        });
        trackQuitLiveRoom();
    }

    private void trackQuitLiveRoom() {
        AppLike.getTrackManager().trackEvent("quit_live_room", StatisticJsonBuilder.idTypeDurationModeJson(roomInfo.id(), endReason,
                (System.currentTimeMillis() - liveStartTime) / 1000, roomInfo.mode()));
        endReason = "0";
    }

    /**
     * Replaces roomInfo only when the fetched room has status 1. A different status or an error
     * keeps the current room, but initGameView still runs.
     */
    private void fetchRoomInfo() {
        if (pendingRoomId != -1) {
            String roomId = String.valueOf(pendingRoomId);
            addSubscription(screenLiveApi.getRoomInfo(roomId)
                    .compose(RxUtils.rxSchedulerHelper()).subscribe(room -> {
                        if (room.status() == 1) {
                            roomInfo = room;
                            initGameView();
                        } else {
                            initGameView();
                        }
                    }, throwable -> {
                        initGameView();
                    }));
        }
        pendingRoomId = -1;
    }

    private void disposeSubscriptions() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        subscriptions = null;
    }

    @Override
    protected void injectDependencies() {
        component = PartyGameComponentImpl.newBuilder().setApplicationComponent(getAppComponent()).build();
        component.inject(this);
    }

    @Override
    protected void setupStatusBar() {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.live_title_bg), 0);
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * With an engine present, this only leaves the voice channel and does not finish. Finishing
     * happens at once when already finishing or when no engine exists.
     */
    @Override
    public void exit() {
        exiting = true;
        if (finishing) {
            finish();
        } else if (rtcEngine != null) {
            leaveAgoraChannel();
        } else {
            finish();
        }
    }

    /**
     * Drops to audience only when a non-audience engine session exists; otherwise nothing happens.
     */
    @Override
    public void exitVoice() {
        if (rtcEngine != null && clientRole != Constants.CLIENT_ROLE_AUDIENCE) {
            setAudienceRole();
        }
    }

    /**
     * Marks the exit as login-driven before taking the normal exit path.
     */
    @Override
    protected void exitToLogin() {
        exitRequested = true;
        exit();
    }

    /**
     * RtcEngine.destroy() is static and releases the engine. Nulling the field makes the later
     * rtcEngine != null checks treat voice as gone.
     */
    @Override
    public void finish() {
        super.finish();
        ActivityMonitor.getInstance(getApplicationContext()).removeListener(this);
        RtcEngine.destroy();
        rtcEngine = null;
    }

    @Override
    public int getRole() {
        return clientRole;
    }

    @Override
    public boolean isMute() {
        return muted;
    }

    /**
     * Backpressure buffering keeps bursts of chat messages rather than dropping them. A "kick"
     * returns RESULT_OK with refresh=true to the caller before exiting. Message types other than
     * "kick" and "voice_kick" are ignored.
     */
    public void listenWsMsg() {
        addSubscription(RxChatMessageBus.getDefault()
                .toObservable().onBackpressureBuffer()
                .compose(RxUtils.rxSchedulerHelper()).subscribe(wsMsg -> {
                    switch (wsMsg.getType()) {
                        case "kick":
                            Intent intent = new Intent();
                            intent.putExtra("refresh", true);
                            setResult(Activity.RESULT_OK, intent);
                            exit();
                            ToastUtils.showWarningToast(R.string.live_kick_out);
                            break;
                        case "voice_kick":
                            if (rtcEngine != null && clientRole != Constants.CLIENT_ROLE_AUDIENCE) {
                                setAudienceRole();
                                clientRole = Constants.CLIENT_ROLE_BROADCASTER;
                            }
                            break;
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * endReason is set first so a later quit event reports "1". The caller receives the ended room
     * under "end_room_info", and the current seat is cleared.
     */
    @Override
    public void liveEnd() {
        endReason = "1";
        restorePortrait();
        leaveAgoraChannel();
        PartyGameFragment.setCurrentSeat((SeatInfo) null);
        Intent intent = new Intent();
        intent.putExtra("end_room_info", roomInfo);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Audience members go through exit(). Any other role hands exit to the fragment.
     */
    @Override
    public void onBackPressed() {
        // Once finishing, back closes the screen at once whatever the role.
        if (finishing) {
            finish();
        } else {
            exiting = true;
            if (clientRole == Constants.CLIENT_ROLE_AUDIENCE) {
                exit();
            } else if (liveViewFragment != null) {
                liveViewFragment.exit();
            }
        }
    }

    /**
     * Shows the warning only for broadcasters in special live room types on Android 9 or later.
     */
    @Override
    public void onBecameBackground() {
        if (LiveUiUtils.isSpecialLiveType(roomInfo.mode()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (clientRole == Constants.CLIENT_ROLE_BROADCASTER) {
                ToastUtils.showWarningToast(R.string.voice_chat_background_tips);
            }
        }
    }

    /**
     * Extras are read before the view is built, and ButterKnife binds before mHolder.post so
     * mHolder is non-null. The first newInstance() call may return null, because the fragment
     * commit has not run yet; initGameView then polls.
     */
    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        Intent i = getIntent();
        chatChannel = i.getStringExtra("mChatChannel");
        roomInfo = i.getParcelableExtra("mRoomInfo");
        gameInfo = i.getParcelableExtra("mGameInfo");
        gameStarted = i.getBooleanExtra("mGameStart", false);
        liveStartTime = System.currentTimeMillis();
        setContentView(R.layout.party_game_activity);
        ButterKnife.bind(this);
        ActivityMonitor.getInstance(getApplicationContext()).addListener(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        listenWsMsg();
        liveViewFragment = new GameLiveViewContainerFragment();
        safeCommit(getSupportFragmentManager().beginTransaction().add(R.id.content_view, liveViewFragment,
                "GameLiveViewContainerFragment"));
        gameView = liveViewFragment.newInstance();
        // The posted runnable runs on a later main-thread pass. No room extra means no view is
        // loaded.
        mHolder.post(() -> {
            if (roomInfo != null) {
                initGameView();
            }
        });
        // This registers on the default bus for the @Subscribe handlers; the injected eventBus is
        // used only for posting.
        EventBus.getDefault().register(this);
    }

    /**
     * Leaves voice, clears the shared live room state and cancels pending Rx work, so late
     * callbacks do not touch a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        leaveAgoraChannel();
        LiveStateHolder.setRoomInfo((RoomInfo) null);
        disposeSubscriptions();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        eventBus.post(new StopWsServiceEvent(10));
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onFinishEvent(GameFinishEvent event) {
        exit();
    }

    /**
     * Only audience members see in-app notifications; broadcasters never get them here.
     */
    @Override
    public void onNotifyEvent(InnerAppNotifyEvent event) {
        if (clientRole == Constants.CLIENT_ROLE_AUDIENCE) {
            super.onNotifyEvent(event);
        }
    }

    /**
     * Accepting a challenge or a voice invite moves an audience member to broadcaster on the
     * engine; other roles and message types leave the role as it is.
     */
    @Subscribe
    public void onSendMsg(SendMessageEvent event) {
        if ("challenge_accept".equals(event.getMessage().getType()) ||
                "voice_invite_accept".equals(event.getMessage().getType())) {
            if (rtcEngine != null && clientRole == Constants.CLIENT_ROLE_AUDIENCE) {
                clientRole = Constants.CLIENT_ROLE_BROADCASTER;
                rtcEngine.setClientRole(clientRole);
            }
        }
    }

    /**
     * If the user is not logged in, this opens login with false. If the profile is incomplete, it
     * opens login with true. Otherwise it runs a non-null action.
     */
    @Override
    public void safeAction(Action0 action) {
        if (!AppLike.isLogin()) {
            startActivity(LoginActivity.newIntent(PartyGameActivity.this, false));
        } else if (AppLike.checkNeedPerfectInfo(AppLike.selfInfo())) {
            startActivity(LoginActivity.newIntent(PartyGameActivity.this, true));
        } else if (action != null) {
            action.call();
        }
    }

    /**
     * Unlike safeAction this never opens a screen; it returns true only when the action actually
     * ran.
     */
    @Override
    public boolean safeOperate(Action0 action) {
        if (action != null && AppLike.isLogin() && !AppLike.checkNeedPerfectInfo(AppLike.selfInfo())) {
            action.call();
            return true;
        }
        return false;
    }

    @Override
    public void toggleMute(boolean mute) {
        // Stored even without an engine, so isMute reflects the request.
        muted = mute;
        if (rtcEngine != null) {
            rtcEngine.muteLocalAudioStream(muted);
        }
    }

    /**
     * Any requested orientation other than portrait, including unspecified, switches to portrait.
     * Landscape tells the viewer and goes fullscreen; portrait tells the viewer and restores the
     * 50 dp top margin.
     */
    @Override
    public void toggleOrientation() {
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            liveViewFragment.onEnterLandscape();
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) gameView.getLayoutParams();
            lp.setMargins(0, 0, 0, 0);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            liveViewFragment.onExitLandscape();

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) gameView.getLayoutParams();
            lp.setMargins(0, DisplayUtils.dpToPx(50), 0, 0);
        }
    }

    /**
     * Null before injectDependencies has run.
     */
    @Override
    public PartyGameComponent getComponent() {
        return component;
    }

}
