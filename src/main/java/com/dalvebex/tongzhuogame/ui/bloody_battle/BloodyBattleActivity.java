/*
 * Runs the knockout battle screen. It loads the latest competition from the knockout API, starts
 * the shared countdown timer for the current round, and chooses the notice or battle fragment from
 * the competition's status and time left. One ExoPlayer shows a looping background video.
 * Transition clips (countdown, trophy, finish) are queued ahead of that loop, and a clip counts as
 * done at the first period-transition discontinuity or delayed fallback post, whichever comes
 * first; that posts a TransitionsEvent or reloads the competition. Music runs through
 * RxAudioPlayer on a single-thread executor, and Rx subscriptions are collected in one
 * CompositeSubscription that onDestroy unsubscribes.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.piasy.rxandroidaudio.PlayConfig;
import com.github.piasy.rxandroidaudio.RxAudioPlayer;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.dalvebex.common.di.HasComponent;
import com.dalvebex.common.utils.statusbar.StatusBarUtils;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.knockout.KnockoutApi;
import com.dalvebex.model.knockout.types.CompetitionInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BaseTZActivity;
import com.dalvebex.tongzhuogame.ui.bloody_battle.di.BloodyBattleComponent;
import com.dalvebex.tongzhuogame.ui.bloody_battle.di.BloodyBattleModule;
import com.dalvebex.tongzhuogame.ui.bloody_battle.di.DaggerBloodyBattleComponent;
import com.dalvebex.tongzhuogame.ui.bloody_battle.utils.BloodyBattleCountdownTimer;
import com.dalvebex.tongzhuogame.ui.bloody_battle.utils.CompetitionInfoRetryHandler;
import com.dalvebex.tongzhuogame.ui.bloody_battle.knockout.TransitionsEvent;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.GameChallengeActivity;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

import rx.schedulers.Schedulers;

public class BloodyBattleActivity extends BaseTZActivity implements HasComponent<BloodyBattleComponent>, BloodyBattleView {

    /**
     * Bundle key under which competitionInfo is written in onSaveInstanceState and read back in
     * onCreate.
     */
    public static final String COMPETITIONINFO = "COMPETITIONINFO";

    /**
     * Result code that onActivityResult checks before the request code, so it opens
     * GameChallengeActivity and closes this screen whatever request produced it.
     */
    public static final int RESULT_CODE_GOTO_PRACTICES = 888;

    @BindView(R.id.mExoPlayerView)
    PlayerView mExoPlayerView;

    @BindView(R.id.fragments)
    FrameLayout mFragmentsLayout;

    @BindView(R.id.mIvInnerCover)
    ImageView mIvInnerCover;

    @Inject
    EventBus eventBus;

    @Inject
    KnockoutApi knockoutApi;

    /**
     * Null after releasePlayer (startBattle, onBack, back press, onDestroy); every method here
     * that touches it checks for null, and stopBattle builds a new one through initPlayer.
     */
    private SimpleExoPlayer player;

    private BloodyBattleComponent component;
    /**
     * With countdownStarted, these are one-shot guards for the transition clips: set when a
     * transition begins so repeated calls return early, and cleared by the matching dispatch
     * method when the clip's end is seen.
     */
    private boolean endTransitionStarted;
    private boolean finishTransitionStarted;
    private CompositeSubscription subscriptions;
    private boolean countdownStarted;
    private Unbinder unbinder;
    /**
     * Single thread on which RxAudioPlayer.play is subscribed, so music starts run one after
     * another and off the main thread.
     */
    private Executor bgmExecutor;
    /**
     * Last music resource requested, stored even while paused so stopBattle can replay it.
     */
    private int currentBgm;
    /**
     * True between onPause and onResume; while true, playBgm only records the resource and the
     * transition methods skip their clips and dispatch at once.
     */
    private boolean paused;
    private CompetitionInfo competitionInfo;
    /**
     * Saved by releasePlayer and used by playVideo to seek the looping video back to where it
     * stopped; playVideoThenLoop takes its own start position instead.
     */
    private long playbackPosition;
    private VelocityTracker velocityTracker;
    /**
     * Pointer captured on ACTION_DOWN, used to find that pointer in later MOVE events and to read
     * its velocity on UP; -1 until the first DOWN.
     */
    private int activePointerId = -1;
    private boolean swipeStarted;
    private float downX;
    private float downY;
    private BloodyBattleActivity.PlayerListener playerListener;
    private BloodyBattleActivity.VideoFrameListener videoListener;
    /**
     * Stored for fragments through setWinUsersCount and getWinUsersCount; nothing in this class
     * reads it otherwise.
     */
    private int winUsersCount;

    /**
     * Read from the "mIsCoin" extra before super.onCreate; injectDependencies passes it to
     * BloodyBattleModule and loadCompetitionInfo uses it to pick the bind type.
     */
    boolean coinMode;

    /**
     * Called both from the player's discontinuity callback and from the 4.5 s fallback post; the
     * flag lets whichever arrives first post the event and clear it, so the second does nothing.
     * Discontinuities with other reasons, such as seeks, are ignored.
     */
    private void dispatchEndVideoDone(int cause) {
        if (endTransitionStarted && cause == Player.DISCONTINUITY_REASON_PERIOD_TRANSITION) {
            eventBus.post(new TransitionsEvent(2));
            endTransitionStarted = false;
        }
    }

    /**
     * Same first-wins guard for the finish clip; when it fires it stops music and reloads the
     * competition with fragment switching on, so the screen follows the new status.
     */
    private void dispatchFinishVideoDone(int cause) {
        if (finishTransitionStarted && cause == Player.DISCONTINUITY_REASON_PERIOD_TRANSITION) {
            RxAudioPlayer.getInstance().stopPlay();
            loadCompetitionInfo(true);
            finishTransitionStarted = false;
        }
    }

    /**
     * Same first-wins guard for the countdown clip, fed by onPositionDiscontinuity and the delayed
     * post from startCountdown.
     */
    private void dispatchCountdownDone(int cause) {
        if (countdownStarted && cause == Player.DISCONTINUITY_REASON_PERIOD_TRANSITION) {
            eventBus.post(new TransitionsEvent(1));
            countdownStarted = false;
        }
    }

    /**
     * The confirm button finishes the activity, so every tip shown through here ends the screen
     * once dismissed.
     */
    private void showTipsDialog(int msg) {
        new TipsFragment.Builder(this)
                .setMessageRes(msg)
                .setConfirmTextRes(R.string.text_good)
                .setRightListener(view -> finish())
                .build()
                .show(getSupportFragmentManager(), "TipsFragment");
    }

    /**
     * Puts the coin flag that onCreate reads; newIntent omits it, so coinMode falls back to false.
     */
    public static Intent getInstanse(Context context, boolean isCoinCompetition) {
        Intent intent = new Intent(context, BloodyBattleActivity.class);
        intent.putExtra("mIsCoin", isCoinCompetition);
        return intent;
    }

    /**
     * Replace removes whatever fragment is in the container, and no back stack entry is added, so
     * back then leaves the activity.
     */
    private void showNoticeFragment() {
        FragmentTransaction fg = getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_fade_in, R.anim.fragment_fade_out, R.anim.fragment_fade_in, R.anim.fragment_fade_out)
                .replace(R.id.fragments, new BloodyBattleNoticeFragment(), BloodyBattleNoticeFragment.class.getName());
        safeCommit(fg);
    }

    private void showBattleFragment() {
        FragmentTransaction fg = getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_fade_in, R.anim.fragment_fade_out, R.anim.fragment_fade_in, R.anim.fragment_fade_out)
                .replace(R.id.fragments, new BloodyBattleFragment(), BloodyBattleFragment.class.getName());
        safeCommit(fg);
    }

    /**
     * Builds a new player on each call (onCreate and stopBattle), attaching listeners that
     * releasePlayer later removes, then prepares the looping battle video, seeking to any saved
     * playbackPosition.
     */
    private void initPlayer() {
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter());

        DefaultTrackSelector defaultTrackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);

        player = ExoPlayerFactory.newSimpleInstance(getApplicationContext(), defaultTrackSelector);
        playerListener = new PlayerListener();
        player.addListener(playerListener);
        videoListener = new VideoFrameListener();
        player.addVideoListener(videoListener);
        // Set before prepare so playback begins as soon as the first video is buffered.
        player.setPlayWhenReady(true);
        mExoPlayerView.setPlayer(player);
        playVideo(Uri.parse("file:///android_asset/bloody_battle/battle.mp4"), true);
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, BloodyBattleActivity.class);
    }

    /**
     * Watches round 0 of the shared timer, the pre-start countdown that applyCompetitionInfo
     * starts for idle competitions; at zero the competition is reloaded without switching
     * fragments, so the new status and its countdown apply while the current fragment stays.
     * Errors are ignored.
     */
    private void subscribeCompetitionStatus() {
        addSubscription(
                BloodyBattleCountdownTimer.getInstance().observeRound(0)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(integerIntegerPair -> {
                            if (integerIntegerPair.remainingSeconds() == 0) {
                                loadCompetitionInfo(false);
                            }
                        }, RxUtils.IgnoreErrorProcessor));
    }

    private void releasePlayer() {
        if (player != null) {
            // Saved before release so a later playVideo resumes the loop at the same spot.
            playbackPosition = player.getCurrentPosition();
            player.removeListener(playerListener);
            player.removeVideoListener(videoListener);
            player.release();
            playerListener = null;
            videoListener = null;
            player = null;
        }
    }

    /**
     * Fetches the latest competition with retries driven by CompetitionInfoRetryHandler and passes
     * it to applyCompetitionInfo. switchFragment controls whether that call may change the visible
     * fragment: true on a fresh start and after the finish clip, false on restore and when the
     * round-0 timer hits zero.
     */
    private void loadCompetitionInfo(boolean switchFragment) {
        // A null bind type is sent for normal mode; coin mode sends "bind_coin".
        String bindType = coinMode ? "bind_coin" : null;
        addSubscription(knockoutApi.latestCompetition(bindType)
                .retryWhen(new CompetitionInfoRetryHandler())
                .compose(RxUtils.rxSchedulerHelper())
                .doOnNext(competitionInfo -> this.competitionInfo = competitionInfo)
                .subscribe(competitionInfo -> applyCompetitionInfo(competitionInfo, switchFragment), throwable -> {
                    int code = RetrofitUtils.getErrorCode(throwable);
                    // These three codes show the invalid-time tip, 21906 clears the info and shows
                    // the notice fragment, and any other failure goes to the shared network error
                    // processor with a no-network tip. Both tips close the screen on confirm.
                    if (code == 20101 || code == 10010 || code == 10009) {
                        showTipsDialog(R.string.invalid_time);
                    } else if (code == 21906) {
                        // Cleared so fragments calling getCompetitionInfo get null while the
                        // notice fragment is shown.
                        competitionInfo = null;
                        showNoticeFragment();
                    } else {
                        RxUtils.NetErrorProcessor.call(throwable);
                        showTipsDialog(R.string.no_network_tip);
                    }
                }));
    }

    private void setPlayWhenReady(boolean b) {
        if (player != null) {
            player.setPlayWhenReady(b);
        }
    }

    @Override
    protected void injectDependencies() {
        // The module receives coinMode here, so the flag must already be read from the intent;
        // onCreate does that before super.onCreate.
        component = DaggerBloodyBattleComponent.builder()
                .applicationComponent(getAppComponent())
                .bloodyBattleModule(new BloodyBattleModule(coinMode))
                .build();
        component.inject(this);
    }

    @Override
    protected void setupStatusBar() {
        StatusBarUtils.setup(this);
    }

    @Nullable
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    // a fast horizontal swipe to the right closes the screen
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Obtained lazily and kept for the activity's life; every event is fed in before being
        // dispatched, so the tracker sees touches that child views go on to consume.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                swipeStarted = false;
                activePointerId = ev.getPointerId(0);
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!swipeStarted) {
                    int pointerIndex = ev.findPointerIndex(activePointerId);
                    if (pointerIndex != -1) {
                        float moveX = ev.getX(pointerIndex);
                        float moveY = ev.getY(pointerIndex);
                        float dx = Math.abs(moveX - downX);
                        float dy = Math.abs(moveY - downY);

                        // A swipe starts once horizontal travel passes 50 px and exceeds vertical
                        // travel: dx 60 with dy 20 starts one, dx 60 with dy 70 does not. The flag
                        // then stays set until the next DOWN.
                        if (dx > 50 && dx > dy) {
                            swipeStarted = true;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (swipeStarted) {
                    VelocityTracker velocityTracker = this.velocityTracker;
                    // Units of 1000 give pixels per second, capped at the system's maximum fling
                    // velocity.
                    velocityTracker.computeCurrentVelocity(1000, ViewConfiguration.get(getApplicationContext()).getScaledMaximumFlingVelocity());
                    int x = (int) velocityTracker.getXVelocity(activePointerId);
                    float density = getResources().getDisplayMetrics().density;
                    // 400 dp/s converted to pixels: at density 3.0 the finger must move right
                    // faster than 1200 px/s. Leftward velocity is negative and never passes.
                    boolean fastday = x > 400 * density;
                    if (fastday) {
                        finish();
                        overridePendingTransition(0, R.anim.slide_out_to_right);
                    }
                }
                break;
        }
        // The event is always passed on, so children still receive every touch; the swipe only
        // adds a finish on top.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public CompetitionInfo getCompetitionInfo() {
        return competitionInfo;
    }

    @Override
    public int getWinUsersCount() {
        return winUsersCount;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_CODE_GOTO_PRACTICES) {
            startActivity(GameChallengeActivity.getInstance(this));
            finish();
            return;
        }

        // Coming back from the battle started by OnBattleFragment, stopBattle restores the player
        // and music that startBattle released, then the battle fragment found by its tag opens the
        // chat room.
        if (requestCode == OnBattleFragment.REQUEST_CODE_START_BATTLE) {
            stopBattle();
            BloodyBattleFragment fragment1 = (BloodyBattleFragment) getSupportFragmentManager().findFragmentByTag(BloodyBattleFragment.class.getName());
            fragment1.showChatRoom();
        }
    }

    @Override
    public void onBack() {
        releasePlayer();
        finish();
    }

    @Override
    public void onBackPressed() {
        // The rule fragment is added with a back stack entry, so back closes it first instead of
        // leaving; otherwise the player is released before the default back handling.
        if (getSupportFragmentManager().findFragmentByTag(BloodyBattleGameRuleFragment.class.getName()) != null) {
            getSupportFragmentManager().popBackStack();
            return;
        }
        releasePlayer();
        super.onBackPressed();
    }

    @Override
    public void onBackStack() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so this comes first.
        getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Read before super.onCreate so the flag is set before injectDependencies builds the
        // component.
        coinMode = getIntent().getBooleanExtra("mIsCoin", false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivty_bloody_battle);
        unbinder = ButterKnife.bind(this);
        subscriptions = new CompositeSubscription();
        bgmExecutor = Executors.newSingleThreadExecutor();
        initPlayer();
        // Every start loads, but only a fresh start picks a fragment. On restore the fragment
        // manager brings back the fragments, and competitionInfo comes from the bundle.
        loadCompetitionInfo(savedInstanceState == null);
        subscribeCompetitionStatus();
        if (savedInstanceState != null) {
            competitionInfo = savedInstanceState.getParcelable(COMPETITIONINFO);
        }
        AppLike.getTrackManager().trackEvent("knock_out");
    }

    @Override
    protected void onDestroy() {
        // The countdown timer and audio player are singletons shared beyond this screen, so they
        // are stopped here explicitly.
        BloodyBattleCountdownTimer.getInstance().cancelCountdown();
        RxAudioPlayer.getInstance().stopPlay();
        finishTransitionStarted = false;
        releasePlayer();
        mExoPlayerView = null;
        // Unsubscribing drops pending API calls, timer updates and music subscriptions so none of
        // them reaches this destroyed activity.
        subscriptions.unsubscribe();
        subscriptions = null;
        playerListener = null;
        bgmExecutor = null;
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent is not reused here; the screen is relaunched as a fresh instance and this
        // one finishes.
        startActivity(intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(COMPETITIONINFO, competitionInfo);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void playBgm(int res) {
        playBgm(res, true);
    }

    @Override
    public void preheat() {
        showBattleFragment();
    }

    @Override
    public void setWinUsersCount(int count) {
        this.winUsersCount = count;
    }

    @Override
    public void showGameRule() {
        // Add instead of replace keeps the fragment underneath; the back stack entry is what
        // onBackPressed and onBackStack pop.
        FragmentTransaction fg = getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_fade_in, R.anim.fragment_fade_out, R.anim.fragment_fade_in, R.anim.fragment_fade_out)
                .add(R.id.fragments, new BloodyBattleGameRuleFragment(), BloodyBattleGameRuleFragment.class.getName())
                .addToBackStack(BloodyBattleGameRuleFragment.class.getName());
        safeCommit(fg);
    }

    @Override
    public void startBattle() {
        // The video player and music are released for the length of the battle; stopBattle brings
        // both back.
        releasePlayer();
        RxAudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void startBattleEndTransitions() {
        if (endTransitionStarted) {
            return;
        }
        endTransitionStarted = true;
        // While paused the clip is skipped and completion is dispatched at once, so the event is
        // still posted.
        if (paused) {
            dispatchEndVideoDone(Player.DISCONTINUITY_REASON_PERIOD_TRANSITION);
        } else {
            playVideoOnce(Uri.parse("file:///android_asset/bloody_battle/trophy.mp4"));
            playBgm(R.raw.battle_to_end, false);
            // Fallback in case no period transition is reported within 4.5 s; the flag keeps it
            // from posting twice.
            mExoPlayerView.postDelayed(() -> dispatchEndVideoDone(Player.DISCONTINUITY_REASON_PERIOD_TRANSITION), 4500);
        }
    }

    @Override
    public void startCountdown(int countdownToStart) {
        if (countdownStarted) {
            return;
        }
        // With fewer than 10 s left the clip is started partway in: 4 s left seeks to (10 - 4) *
        // 1000 = 6000 ms. At 10 s or more it plays from the start. The done post fires
        // countdownToStart + 3 s later, 7 s in that example.
        if (countdownToStart < 10) {
            playVideoThenLoop(Uri.parse("file:///android_asset/bloody_battle/countdown.mp4"), (10 - countdownToStart) * 1000);
        } else {
            playVideoOnce(Uri.parse("file:///android_asset/bloody_battle/countdown.mp4"));
        }
        mExoPlayerView.postDelayed(() -> dispatchCountdownDone(Player.DISCONTINUITY_REASON_PERIOD_TRANSITION), (countdownToStart + 3) * 1000);
        countdownStarted = true;
        // Any music is stopped while the countdown clip plays.
        RxAudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void startFinishTransitions() {
        if (finishTransitionStarted) {
            return;
        }
        finishTransitionStarted = true;
        if (paused) {
            dispatchFinishVideoDone(Player.DISCONTINUITY_REASON_PERIOD_TRANSITION);
        } else {
            playVideoOnce(Uri.parse("file:///android_asset/bloody_battle/finish.mp4"));
            playBgm(R.raw.battle_to_finish, false);
            mExoPlayerView.postDelayed(() -> dispatchFinishVideoDone(Player.DISCONTINUITY_REASON_PERIOD_TRANSITION), 2500);
        }
    }

    /**
     * onActivityResult runs before onResume, so paused is cleared here or playBgm would only
     * record the track. The two transition tracks replay once and any other track loops.
     */
    public void stopBattle() {
        initPlayer();
        paused = false;
        if (currentBgm == R.raw.battle_to_end || currentBgm == R.raw.battle_to_finish) {
            playBgm(currentBgm, false);
        } else {
            playBgm(currentBgm);
        }
    }

    @Override
    public BloodyBattleComponent getComponent() {
        return component;
    }

    /**
     * The resource is recorded before the paused check so stopBattle can play it later even when
     * this call skipped playback.
     */
    public void playBgm(int bgmRes, boolean loopable) {
        currentBgm = bgmRes;
        if (paused) {
            return;
        }
        addSubscription(
                RxAudioPlayer.getInstance().play(PlayConfig.res(this, bgmRes)
                        .looping(loopable)
                        .streamType(3)
                        .build())
                        .subscribeOn(Schedulers.from(bgmExecutor))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Idle status starts round 0 with countdown_to_start and, when switching, shows the notice
     * fragment if more than 300 s remain, otherwise the battle fragment (301 gives notice, 300
     * gives battle). Progress status starts round 1 with countdown_to_end and shows the battle
     * fragment. Any other status changes no timer or fragment. Countdowns are cast to int.
     */
    private void applyCompetitionInfo(CompetitionInfo competitionInfo, boolean switchFragment) {
        this.competitionInfo = competitionInfo;
        if (competitionInfo.status() == CompetitionInfo.STATUS_IDLE) {
            BloodyBattleCountdownTimer.getInstance().startCountdown(0, (int) competitionInfo.countdown_to_start());
            if (switchFragment) {
                if (competitionInfo.countdown_to_start() > 300) {
                    showNoticeFragment();
                } else {
                    showBattleFragment();
                }
            }
        } else if (competitionInfo.status() == CompetitionInfo.STATUS_PROGRESS) {
            BloodyBattleCountdownTimer.getInstance().startCountdown(1, (int) competitionInfo.countdown_to_end());
            if (switchFragment) {
                showBattleFragment();
            }
        }
        // Resumes video playback if it had been stopped.
        if (player != null) {
            if (!player.getPlayWhenReady()) {
                player.setPlayWhenReady(true);
            }
        }
    }

    /**
     * Builds a fresh source for the asset URI; when looping, LoopingMediaSource repeats it without
     * end.
     */
    private void playVideo(Uri uri, boolean loop) {
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "dalvebex"));
        ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
        if (player != null) {
            if (loop) {
                player.prepare(new LoopingMediaSource(mediaSource));
            } else {
                player.prepare(mediaSource);
            }
            // Zero means nothing was saved, so the video starts from the beginning.
            if (playbackPosition != 0) {
                player.seekTo(playbackPosition);
            }
        }
    }

    private void setPlaybackSpeed(float speed, float pitch) {
        if (player != null) {
            player.setPlaybackParameters(new PlaybackParameters(speed, pitch));
        }
    }

    private void playVideoOnce(Uri uri) {
        playVideoThenLoop(uri, 0);
    }

    /**
     * Joins the one-shot clip and the looping battle video into one timeline. The move from the
     * clip into the loop is a period transition, which onPositionDiscontinuity forwards to the
     * dispatch methods. startPosition seeks within the first clip.
     */
    private void playVideoThenLoop(Uri firstOnce, long startPosition) {
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "dalvebex"));
        ExtractorMediaSource firstOnceMediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(firstOnce);
        ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory)
                .createMediaSource(Uri.parse("file:///android_asset/bloody_battle/battle.mp4"));
        ConcatenatingMediaSource mConcatenatingMediaSource = new ConcatenatingMediaSource(firstOnceMediaSource, new LoopingMediaSource(mediaSource));
        if (player != null) {
            player.prepare(mConcatenatingMediaSource);
            if (startPosition != 0) {
                player.seekTo(startPosition);
            }
        }
    }

    /**
     * Recreates the container if it is null, as it is after onDestroy, so later calls can still
     * add subscriptions.
     */
    private void addSubscription(Subscription subscription) {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    private final class VideoFrameListener implements SimpleExoPlayer.VideoListener {
        VideoFrameListener() {
        }

        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        }

        /**
         * Hides the cover image once the first frame is rendered; onPlayerStateChanged and
         * onPlayerError show it again.
         */
        @Override
        public void onRenderedFirstFrame() {
            mIvInnerCover.setVisibility(View.GONE);
        }
    }

    private final class PlayerListener extends Player.DefaultEventListener {

        PlayerListener() {
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            super.onPlayerStateChanged(playWhenReady, playbackState);
            //show inner cover first, and then hide it when first video frame be rendered
            if (mIvInnerCover != null && (playbackState == Player.STATE_BUFFERING || playbackState == Player.STATE_IDLE)) {
                mIvInnerCover.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            super.onPlayerError(error);
            // On error the cover stays visible in place of the video, and the error type is
            // logged.
            mIvInnerCover.setVisibility(View.VISIBLE);
            Timber.e(error, "exo player error : " + error.type);
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            super.onTracksChanged(trackGroups, trackSelections);
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            super.onPositionDiscontinuity(reason);
            // All three are offered every discontinuity; each acts only if its flag is set and the
            // reason is a period transition, so only the active transition responds.
            dispatchCountdownDone(reason);
            dispatchEndVideoDone(reason);
            dispatchFinishVideoDone(reason);
        }
    }
}
