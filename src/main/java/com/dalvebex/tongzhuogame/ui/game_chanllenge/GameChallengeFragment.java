/*
 * Drives matchmaking and game launch for one challenge round. Once the self avatar has slid in, it
 * opens the match socket with a 15-second timeout that stops and reconnects. When the presenter
 * reports an opponent, showFight stops the socket and asks for that game. showGame then scrolls
 * the game list so it stops on the chosen game, and starts a download if the game is not cached.
 * gameCached, playPending and an 8-second load timer are shared by the scroll end, the download
 * callbacks and the timer, so launch waits for whichever finishes last. Results come back as a
 * GameResultEvent or a cancelled activity result and are passed to the activity.
 */
package com.dalvebex.tongzhuogame.ui.game_chanllenge;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.di.GameChallengeComponent;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.live.LiveGameChallengeActivity;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.view.ChallengeInviteView;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.view.GameListView;
import com.dalvebex.tongzhuogame.ui.home.challenge.adapters.AnimatorEndListener;
import com.dalvebex.tongzhuogame.ui.play_game.launch.GameLauncher;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent;
import com.dalvebex.tongzhuogame.utils.ViewAnimations;
import com.dalvebex.tongzhuogame.utils.cache.GameResourceCache;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;
import com.dalvebex.tongzhuogame.utils.widget.randomgame.RandomGameAdapter;
import com.dalvebex.tongzhuogame.ws.events.StopWsServiceEvent;
import com.dalvebex.tongzhuogame.ws.messages.FightData;
import com.dalvebex.tongzhuogame.ws.utils.SocketUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;

public class GameChallengeFragment extends BaseFragment<GameListView, ChallengeInviteView> implements GameListView {

    /**
     * Seconds to wait for an opponent before the socket is stopped and reopened.
     */
    private static final int MATCH_TIMEOUT_SECONDS = 15;
    /**
     * Seconds a download may take before the game is launched anyway.
     */
    private static final int LOAD_TIMEOUT_SECONDS = 8;

    @BindView(R.id.mGamesRv)
    RecyclerView mGamesRv;
    @BindView(R.id.mSelfAvatar)
    SimpleDraweeView mSelfAvatar;
    @BindView(R.id.mAvatar)
    SimpleDraweeView mAvatar;

    @BindView(R.id.mPkContent)
    View mPkContent;
    @BindView(R.id.mRandomGameView)
    View mRandomGameView;
    @BindView(R.id.mSelfPendantView)
    PendantView mSelfPendantView;
    @BindView(R.id.mPendantView)
    PendantView mPendantView;
    @BindView(R.id.title)
    View mTitle;

    @Inject
    EventBus eventBus;
    @Inject
    StatisticRepo statisticRepo;
    @Inject
    Resources resources;

    GameChallengeView activityCallback;

    private List<GameInfo> gameInfos = new ArrayList<>();

    private RandomGameAdapter gameAdapter;

    /**
     * Last animator value applied to the list. Each update scrolls by lastScrollY minus the new
     * value, so values 0, 100, 250 scroll by -100 then -150, and the total matches the animator's
     * progress.
     */
    private int lastScrollY;
    private ValueAnimator scrollAnimator;
    private FightData fightData;
    private boolean fightPending;

    /**
     * Starts true so a game that needs no download launches as soon as the scroll ends.
     * downloadGame sets it false only while a download is running.
     */
    private AtomicBoolean gameCached = new AtomicBoolean(true);
    /**
     * Set when the scroll ended before the download finished. getAndSet(false) lets only the first
     * of the download callbacks or the timer act on it.
     */
    private AtomicBoolean playPending = new AtomicBoolean(false);

    private Subscription matchTimeout;
    private Subscription loadTimeout;

    // Starts the game anyway if the download has not finished in time
    private void scheduleGameStart(final GameInfo info) {
        loadTimeout = Observable.timer(LOAD_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    gameCached.set(true);
                    // Same handling as the download callbacks: mark the game usable and launch
                    // only if the scroll has already ended.
                    if (playPending.getAndSet(false)) {
                        startGame(info);
                    }
                }, RxUtils.IgnoreErrorProcessor);
        addSubscription(loadTimeout);
    }

    private void startGame(GameInfo info) {
        timber.log.Timber.d("star game : " + info.name());
        // Reached from timers and download callbacks that may fire after the fragment is detached,
        // so it checks attachment and the callback first. fightData must already be set by
        // showFight.
        if (isAdded() && activityCallback != null) {
            GameLauncher.GameLaunchBuilder builder = GameLauncher.with(this)
                    .setGameWithOptions(info, "double_match", false, fightData.fight().server_url(), statisticRepo.getRecordId())
                    .setMatch(fightData.user(), fightData.fight().id(), fightData.fight().room_id(), fightData.user_type());
            // In live mode the game is launched muted.
            if (isLiveMode()) {
                builder.setMuted(true)
                        .launch();
            } else {
                builder.launch();
            }
        }
    }

    private void initViews() {
        gameAdapter = new RandomGameAdapter(R.layout.item_random_battle_game);
        // reverseLayout true places item 0 at the bottom, so the negative scrollBy deltas move the
        // list toward later items.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
        mGamesRv.setLayoutManager(linearLayoutManager);
        mGamesRv.setAdapter(gameAdapter);
        mSelfAvatar.setImageURI(Uri.parse(AppLike.selfAvatar()));
        mSelfPendantView.setPendantURI(AppLike.selfInfo().pendant_decoration_url());
        mAvatar.setImageResource(R.drawable.battle_match_user_random);
        startSelfAvatarAnimation();
    }

    private boolean isLiveMode() {
        return getActivity() instanceof LiveGameChallengeActivity;
    }

    /**
     * Each call replaces matchTimeout. showFight cancels it once an opponent is found.
     */
    private void startMatchTimeout() {
        matchTimeout = Observable.timer(MATCH_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    onMatchTimeout();
                }, RxUtils.IgnoreErrorProcessor);
        addSubscription(matchTimeout);
    }

    // Restarts the match connection one second after stopping it
    private void onMatchTimeout() {
        // Stops the socket, then reconnects after one second through newInstance. This second
        // timer is not registered with addSubscription.
        eventBus.post(new StopWsServiceEvent(9));
        Observable.timer(1, TimeUnit.SECONDS)
                .subscribe(tick -> {
                    newInstance();
                }, RxUtils.IgnoreErrorProcessor);
    }

    private void startSelfAvatarAnimation() {
        // Slides the self pendant from an absolute x offset of half the screen width minus 80dp
        // back to its own position over 300 ms.
        TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE,
                DisplayUtils.getScreenWidth() / 2 - DisplayUtils.dpToPx(80), Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ViewAnimations.fadeInView(mAvatar, 200);
                ViewAnimations.fadeInView(mPkContent, 200);
                mAvatar.setVisibility(View.VISIBLE);
                mPkContent.setVisibility(View.VISIBLE);
                // Matching begins only after the slide-in: the opponent placeholder and the VS
                // content fade in, the socket is opened, and then the presenter subscribes to
                // socket messages.
                onMatchStarted();
                presenter.subscribeWsMessages();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mSelfPendantView.startAnimation(animation);
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }


    @Override
    protected void initView() {
        // Injection and the presenter both come from the host activity's component, so the host
        // must supply a GameChallengeComponent.
        GameChallengeComponent activityComponent = getComponent(GameChallengeComponent.class);
        activityComponent.injectGameChallengeFragment(this);
        presenter = activityComponent.getGameChallengeHelper();
    }

    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        activityCallback = null;
        // Cancelling stops both the idle scroll and the landing scroll, so a landing scroll's end
        // listener cannot start a game after release.
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
            scrollAnimator.removeAllUpdateListeners();
        }
        // Also stops the match socket when the fragment's holders are released.
        eventBus.post(new StopWsServiceEvent(9));
    }

    @Override
    public void showEmpty() {
        activityCallback.retart();
    }

    @Override
    public void showFight(FightData fightData) {
        String from = isLiveMode() ? "live" : "game";
        statisticRepo.gameRecords(fightData.fight().game_id(), "game_match", fightData.user().uid(), from, AppLike.selfUid(), getContext().getApplicationContext());
        // An opponent was found, so the pending reconnect timeout is dropped.
        if (matchTimeout != null && !matchTimeout.isUnsubscribed()) {
            matchTimeout.unsubscribe();
        }
        this.fightPending = false;
        // Stored for startGame, which reads the fight's server URL, ids and user type.
        this.fightData = fightData;
        mAvatar.setImageURI(Uri.parse(ImageUtils.getCircleThumbUrl(fightData.user().avatar_url(), 150)));
        mPendantView.setPendantURI(fightData.user().pendant_decoration_url());
        // The presenter loads this game and answers through showGame.
        presenter.loadGame(fightData.fight().game_id());
        eventBus.post(new StopWsServiceEvent(9));
    }

    @Override
    public void showGame(GameInfo info) {
        // Stops the looping idle scroll before the landing scroll replaces it.
        scrollAnimator.cancel();
        // Starts any needed download first, so it runs while the 2-second scroll plays.
        downloadGame(info);
        List<GameInfo> list = new ArrayList<>();
        list.addAll(gameInfos);
        list.remove(info);
        // Moves the chosen game to second-to-last. For [A,B,C,D,E] with B chosen, removing gives
        // [A,C,D,E] and inserting at index 3 gives [A,C,D,B,E]. If the game was not in the list,
        // the list just grows by one.
        list.add(list.size() - 1, info);
        gameAdapter.getData().clear();
        gameAdapter.addData(list);
        gameAdapter.notifyDataSetChanged();
        // The scroll distance is 69dp times (count minus 2.5); with 5 games that is 172.5dp, which
        // stops the list at the chosen item.
        scrollAnimator = ValueAnimator.ofInt(0, (int) (DisplayUtils.dpToPx(69) * (list.size() - 2.5f)));
        scrollAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        scrollAnimator.setDuration(2000);
        scrollAnimator.addUpdateListener(animation -> {
            int progress = (int) animation.getAnimatedValue();
            mGamesRv.scrollBy(0, lastScrollY - progress);
            lastScrollY = progress;
        });
        scrollAnimator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A cached or zip-less game launches now. Otherwise the launch is left to the
                // download callbacks or the load timer.
                if (gameCached.get()) {
                    playPending.set(false);
                    startGame(info);
                } else {
                    timber.log.Timber.d("game not cache, open it when download completed");
                    playPending.set(true);
                }
            }
        });
        scrollAnimator.start();

    }

    @Override
    public void showError(String err_msg) {
        mAvatar.setImageURI(Uri.parse(err_msg));
    }

    @Override
    public void showGames(List<GameInfo> data) {
        // Appends to the stored list, which both scrolls copy from.
        gameInfos.addAll(data);
        gameAdapter.getData().clear();
        gameAdapter.addData(data);
        gameAdapter.notifyDataSetChanged();
        startRandomScroll();
    }

    public void startRandomScroll() {
        mRandomGameView.setVisibility(View.VISIBLE);
        List<GameInfo> gameInfos = new ArrayList<>();
        gameInfos.addAll(this.gameInfos);
        gameAdapter.getData().clear();
        gameAdapter.addData(gameInfos);
        gameAdapter.notifyDataSetChanged();
        int height = DisplayUtils.dpToPx(69);
        // One pass covers the height of every row at 69dp each. For example, 10 games give 690dp
        // per 5-second pass.
        scrollAnimator = ValueAnimator.ofInt(0, (int) (float) (height * gameInfos.size()));
        scrollAnimator.setDuration(5000);
        // Repeats up to 100 times, so it keeps spinning until showGame or releaseHolders cancels
        // it.
        scrollAnimator.setRepeatCount(100);
        scrollAnimator.addUpdateListener(animation -> {
            int progress = (int) animation.getAnimatedValue();
            mGamesRv.scrollBy(0, lastScrollY - progress);
            lastScrollY = progress;
        });
        scrollAnimator.start();
    }

    public void onMatchStarted() {
        startMatchTimeout();
        // Resets the opponent avatar to the random placeholder before connecting.
        fightPending = true;
        mAvatar.setImageResource(R.drawable.battle_match_user_random);
        newInstance();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancelled result for request 1024 is handled. It shows the result screen without
        // a fight id.
        if (requestCode == 1024 && resultCode == Activity.RESULT_CANCELED) {
            activityCallback.showGameResult();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_challenge_match;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        initViews();
        // The presenter's answer arrives in showGames, which starts the idle scroll. initViews
        // must run first so the adapter exists.
        presenter.loadGames();
        // In live mode the title gets a 30dp top margin.
        if (isLiveMode()) {
            ((RelativeLayout.LayoutParams) mTitle.getLayoutParams()).setMargins(0, DisplayUtils.dpToPx(30), 0, 0);
        }
    }

    // Connects to the match server of the current challenge
    public void newInstance() {
        // Needs the activity's game data to be set already, because the match server domain is
        // read from it.
        SocketUtils.startGameChallege(getContext().getApplicationContext(),
                activityCallback.getGameChallengeInfo().match_server_domain());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The callback is kept only when the host implements GameChallengeView and is cleared
        // again in releaseHolders.
        if (activity instanceof GameChallengeView) {
            activityCallback = (GameChallengeView) activity;
        }
    }

    @OnClick(R.id.mCancel)
    public void onCancelClick() {
        eventBus.post(new StopWsServiceEvent(9));
        // Stops matching first. With at least one win the result screen is shown; otherwise the
        // presenter quits the challenge by the record id. The record must be set on the activity.
        if (activityCallback.getGameRecord().win_count() > 0) {
            activityCallback.showGameResult();
        } else
            presenter.quitChallenge(activityCallback.getGameRecord().id());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameResult(GameResultEvent event) {
        // Only results whose game model is "double_match" are handled, the same mode string that
        // startGame passes to the launcher.
        if (TextUtils.equals("double_match", event.gameModel())) {
            activityCallback.showGameResult(event.fightId());
        }
    }

    private void downloadGame(final GameInfo info) {
        // A game without a zip (its page loads from html_url) or a cache hit keeps gameCached
        // true, so the scroll launches the game directly.
        if (info.zip_url() == null || GameResourceCache.getInstance().isCached(info, info.id(), needsJsbDownload(info))) {
            return;
        }

        // Cleared before the timer is scheduled, so the scroll end defers the launch to whichever
        // of the download or the timer finishes first.
        gameCached.set(false);
        scheduleGameStart(info);
        //start download
        GameResourceCache.getInstance().download(info, info.id(), 0, new GameResourceCache.GameDownloadListener() {
            @Override
            public void onComplete() {
                // A finished download cancels the load timer, so the timer cannot act on this
                // round as well.
                if (!loadTimeout.isUnsubscribed()) {
                    loadTimeout.unsubscribe();
                }
                gameCached.set(true);
                if (playPending.getAndSet(false)) {
                    startGame(info);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                timber.log.Timber.e(throwable, "download error");

                if (!loadTimeout.isUnsubscribed()) {
                    loadTimeout.unsubscribe();
                }
                // A failed download is treated like a completed one, so the game still launches
                // once the scroll has ended.
                gameCached.set(true);
                if (playPending.getAndSet(false)) {
                    startGame(info);
                }
            }

            @Override
            public void onProgress(int progress) {

            }
        }, 0, needsJsbDownload(info));
    }

    private boolean needsJsbDownload(GameInfo info) {
        // Live mode never requests the JSB download. The same flag is used for both the cache
        // check and the download.
        return !isLiveMode() && info.isJSBGame();
    }
}
