/*
 * Hosts one game session. onCreate reads the launch extras, which use the same keys getIntent
 * writes, and parses the game description with Gson, finishing at once if it comes back null. On a
 * fresh start it records the play and adds a game fragment chosen from the mode and the game's
 * flags; live or viewer sessions also get a live fragment on top. The fragments get their
 * arguments from restoreBigTopNotify and reach the injected graph through getComponent. Back
 * presses, volume keys and GameFinishEvent control leaving the game, and touch handling keeps
 * click and drag counts the fragments can read.
 */
package com.dalvebex.tongzhuogame.ui.play_game;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.dalvebex.common.di.HasComponent;
import com.dalvebex.common.utils.system.ProcessUtils;
import com.dalvebex.common.utils.statusbar.StatusBarUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.GameModelUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePlayGameActivity;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.call_incoming.CallIncomingManager;
import com.dalvebex.tongzhuogame.ui.home.LiveRoomManager;
import com.dalvebex.tongzhuogame.ui.live.LiveHolderFragment;
import com.dalvebex.tongzhuogame.ui.live.ScreenLiveEvent;
import com.dalvebex.tongzhuogame.ui.play_game.di.PlayGameComponent;
import com.dalvebex.tongzhuogame.ui.play_game.di.PlayGameComponentImpl;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameFinishEvent;
import com.dalvebex.tongzhuogame.ws.messages.MatchUser;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action0;

public class PlayGameActivity extends BasePlayGameActivity implements HasComponent<PlayGameComponent> {

    public static final String GAME_INFO = "GAME_INFO";

    /**
     * Static, so every instance shares it: set to isLive at the end of onCreate and cleared in
     * finish, which lets other screens call isLiving without holding this activity.
     */
    private static boolean liveActive;

    @Inject
    EventBus eventBus;

    @Inject
    Gson gson;


    /**
     * Builds the launch intent against the application context. readIntentExtras reads back the
     * same keys and restoreBigTopNotify repeats them, so a renamed key must change in all three
     * places.
     */
    public static Intent getIntent(String gameInfoString, String gameModel, MatchUser matchUser, String roomId,
                                   String userType, long fightId, boolean isKnockout, String gameServerDomain,
                                   boolean isViewer, boolean isLive, String from, String aiId) {
        Intent intent = new Intent(AppLike.getContext(), PlayGameActivity.class);
        intent.putExtra("gameInfoString", gameInfoString);
        intent.putExtra("gameModel", gameModel);
        intent.putExtra("matchUser", matchUser);
        intent.putExtra("roomId", roomId);
        intent.putExtra("userType", userType);
        intent.putExtra("fightId", fightId);
        intent.putExtra("gameServerDomain", gameServerDomain);
        intent.putExtra("from", from);
        intent.putExtra("isKnockout", isKnockout);
        intent.putExtra("isViewer", isViewer);
        intent.putExtra("isLive", isLive);
        intent.putExtra("aiId", aiId);
        return intent;
    }

    public static boolean isLiving() {
        return liveActive;
    }


    private PlayGameComponent component;

    /**
     * Gesture counters filled in dispatchTouchEvent; nothing in this class resets them for the
     * life of the activity.
     */
    private long clickCount;
    private long moveCount;
    /**
     * Millisecond timestamps for the volume-key and back-key throttles; zero means the key has not
     * been pressed yet.
     */
    private long lastVolumeTime;
    private long lastBackPressTime;

    private GameInfo gameInfo;


    String gameInfoString;
    String gameModel;
    MatchUser matchUser;
    String roomId;
    String userType;
    long fightId;
    String gameServerDomain;
    String from;

    boolean fullScreen;

    boolean isKnockout;
    boolean isViewer;
    boolean isLive;

    private String aiId;
    /**
     * True from the first ACTION_MOVE of a gesture until its ACTION_UP, so a drag is counted once
     * however many move events it produces.
     */
    private boolean touchActive;

    @Override
    protected void injectDependencies() {
        // Builds the play-game component on top of the application graph and injects eventBus and
        // gson; fragments later get this same component through getComponent.
        component = PlayGameComponentImpl.builder().setApplicationComponent(getAppComponent()).build();
        component.injectPlayGameActivity(this);
    }

    @Override
    protected void setupStatusBar() {
        // Only a fullscreen theme gets a black status bar here; otherwise this method changes
        // nothing.
        if (fullScreen) {
            StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.black), 0);
        }
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Example: DOWN, MOVE, MOVE, UP adds one to moveCount and nothing to clickCount; DOWN, UP
        // with no move adds one to clickCount. ACTION_DOWN is not handled, so only UP resets
        // touchActive.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (!touchActive) {
                    touchActive = true;
                    moveCount++;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!touchActive) {
                    clickCount++;
                }
                touchActive = false;
                break;
        }
        // An IllegalArgumentException from the view tree is printed and the event reported as
        // unhandled, rather than ending the activity.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void exitToLogin() {
        // Only live and viewer sessions post this event; for an ordinary game this method does
        // nothing.
        if (isLive || isViewer) {
            eventBus.post(new ScreenLiveEvent(4));
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Cleared right after super.finish, so isLiving turns false as soon as leaving starts
        // rather than at destruction.
        liveActive = false;
    }

    public long getClickCount() {
        return clickCount;
    }

    public long getMoveCount() {
        return moveCount;
    }

    /**
     * Packs the same values as the launch extras into a Bundle under identical keys;
     * addGameFragment uses it as the game fragment's arguments.
     */
    protected Bundle restoreBigTopNotify() {
        Bundle bundle = new Bundle();
        bundle.putString("gameInfoString", gameInfoString);
        bundle.putString("gameModel", gameModel);
        bundle.putParcelable("matchUser", matchUser);
        bundle.putString("roomId", roomId);
        bundle.putString("userType", userType);
        bundle.putLong("fightId", fightId);
        bundle.putString("gameServerDomain", gameServerDomain);
        bundle.putString("from", from);
        bundle.putBoolean("isKnockout", isKnockout);
        bundle.putBoolean("isViewer", isViewer);
        bundle.putBoolean("isLive", isLive);
        bundle.putString("aiId", aiId);
        return bundle;
    }

    @Override
    public void onBackPressed() {
        // Knockout games and the "single" and "multi" models ignore back presses entirely.
        if (isKnockout) {
            return;  // stop back out from game when knockout
        }
        if ("single".equals(gameModel) || "multi".equals(gameModel)) {
            return;
        }

        // Double press to leave: a first press at 10000 ms shows the toast and stores the time. A
        // second press at 11500 ms (1500 apart) cancels and finishes; one at 12500 ms (2500 apart)
        // shows the toast again. The stored time starts at zero, so the first press always shows
        // the toast.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtils.showInfoToast(R.string.press_again_to_exit_game);
        } else {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fullscreen theme and the no-title feature are applied before super.onCreate, since
        // Android requires window features to be requested before content is added. fullScreen is
        // kept for setupStatusBar.
        fullScreen = ProcessUtils.setFullscreenTheme(this, R.style.AppTheme_Fullscreen);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        readIntentExtras();

        // Gson returns null for a null string, so a launch without gameInfoString ends here before
        // any fragment is added.
        gameInfo = gson.fromJson(gameInfoString, GameInfo.class);
        if (gameInfo == null) {
            finish();
            return;
        }

        // Only a session that is neither live nor viewing steps down from the live room.
        if (!isWatching()) {
            LiveRoomManager.getInstance().stepDown();
        }

        // On recreation the fragment manager restores the fragments from saved state. Adding them
        // again would stack duplicates, and recording again would count the play twice.
        if (savedInstanceState == null) {
            recordGamePlay();
            addGameFragment();
            if (isWatching()) {
                addLiveFragment();
            }
        }
        // Games not flagged portrait are forced to landscape on every create, recreations
        // included.
        if (!gameInfo.isPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        liveActive = isLive;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(GameFinishEvent event) {
        // A GameFinishEvent, delivered on the main thread, closes the game with RESULT_CANCELED,
        // the same result as a double back press.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While interception applies, volume keys are consumed even when the 500 ms throttle in
        // addVoiceVolumeFragment drops the press, so they never reach super.onKeyDown.
        if (isVoiceInterceptable() && (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)) {
            addVoiceVolumeFragment();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent replaces the running session: this activity finishes and a fresh one starts
        // from the new extras instead of reusing the current state.
        super.onNewIntent(intent);
        finish();
        startActivity(intent);
    }

    /**
     * Runs action only when it is non-null, the user is logged in and the profile needs no further
     * info; the return value tells the caller whether it ran.
     */
    public boolean safeOperate(Action0 action) {
        if (action != null && AppLike.isLogin() && !AppLike.checkNeedPerfectInfo(AppLike.selfInfo())) {
            action.call();
            return true;
        }
        return false;
    }

    private void addGameFragment() {
        Fragment fragment;
        // Order matters: model "single" wins over everything, then multi games, then
        // open_directly, then voice chat, else plain double. A null Boolean flag counts as false,
        // so a non-single, non-multi game with open_directly null and support_voice_chat true gets
        // DoubleGameWithVoiceFragment.
        if (TextUtils.equals(gameModel, "single")) {
            fragment = new SingleGameFragment();
        } else if (gameInfo.isMulti()) {
            fragment = new MultiGameWithVoiceFragment();
        } else if (gameInfo.open_directly() != null && gameInfo.open_directly()) {
            fragment = new MallGameFragment();
        } else if (gameInfo.support_voice_chat() != null && gameInfo.support_voice_chat()) {
            fragment = new DoubleGameWithVoiceFragment();
        } else {
            fragment = new DoubleGameFragment();
        }
        fragment.setArguments(restoreBigTopNotify());
        safeCommit(getSupportFragmentManager()
                .beginTransaction()
                .add(android.R.id.content, fragment, "PlayGameFragment"));

        // start
        AppLike.getTrackManager().trackEvent("start_game",
                StatisticJsonBuilder.idSessionTypeOtherUidsJson(
                        gameInfo.id(),
                        fightId,
                        gameInfo.type(),
                        matchUser != null ? matchUser.uid() : 0L));
    }

    private void addLiveFragment() {
        // Added to the same content frame after the game fragment, so its views sit above the
        // game's.
        safeCommit(getSupportFragmentManager()
                .beginTransaction()
                .add(android.R.id.content, LiveHolderFragment.newInstance(gameInfo, isViewer, matchUser), "PlayGameFragment"));
    }

    private void addVoiceVolumeFragment() {
        // At most one volume panel per 500 ms: presses at 1000, 1300 and 1600 ms add it at 1000
        // and at 1600, because lastVolumeTime changes only when a panel is added.
        if (lastVolumeTime == 0 || System.currentTimeMillis() - lastVolumeTime > 500) {
            safeCommit(getSupportFragmentManager().beginTransaction().add(VoiceVolumeFragment.newInstance(), "VoiceVolumeFragment"));
            lastVolumeTime = System.currentTimeMillis();
        }
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        gameInfoString = intent.getStringExtra("gameInfoString");
        gameModel = intent.getStringExtra("gameModel");
        matchUser = intent.getParcelableExtra("matchUser");
        roomId = intent.getStringExtra("roomId");
        userType = intent.getStringExtra("userType");
        fightId = intent.getLongExtra("fightId", 0L);
        gameInfoString = intent.getStringExtra("gameInfoString");
        gameServerDomain = intent.getStringExtra("gameServerDomain");
        from = intent.getStringExtra("from");

        isKnockout = intent.getBooleanExtra("isKnockout", false);
        isViewer = intent.getBooleanExtra("isViewer", false);
        isLive = intent.getBooleanExtra("isLive", false);
        aiId = intent.getStringExtra("aiId");
    }

    private boolean isVoiceInterceptable() {
        // Volume keys are taken over during any non-idle call, in live or viewer sessions, and in
        // multi-player games.
        return AppLike.getImCallManager().getCallState() != CallIncomingManager.STATE_IDLE || isLive || isViewer || gameInfo.isMulti();
    }

    private boolean isWatching() {
        return isLive || isViewer;
    }

    private void recordGamePlay() {
        // Only the "single" and "double_match" models increase the stored play count for this user
        // and game.
        if (TextUtils.equals(gameModel, "single") || TextUtils.equals(gameModel, "double_match")) {
            GameModelUtils.plusGamePlayTimes(AppLike.selfUid(),gameInfo.id());
        }
    }

    @Override
    public PlayGameComponent getComponent() {
        return component;
    }
}
