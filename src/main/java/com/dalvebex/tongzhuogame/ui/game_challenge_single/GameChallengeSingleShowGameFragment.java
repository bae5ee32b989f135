/*
 * Shows a spinning list of games, settles on the challenge's next game, gets its resources ready
 * and launches it. In bindViews the adapter is built, then presenter.startGame runs. showGameList
 * collects the games and asks for the target game, and showGameInfo starts the download and a
 * two-second scroll animation. isReady and pendingStart are shared by the download callbacks, the
 * eight-second timeout and the animation end, so play starts only once the animation has ended and
 * the download has finished, failed or timed out. When a game finishes, onGameResult passes its
 * result to the host.
 */
package com.dalvebex.tongzhuogame.ui.game_challenge_single;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.di.GameChallengeSingleComponent;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.live.LiveGameChallengeSingleActivity;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.mvp.GameChallengeSingleGameListView;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.mvp.GameChallengeSingleStatePresenter;
import com.dalvebex.tongzhuogame.ui.home.challenge.adapters.AnimatorEndListener;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent;
import com.dalvebex.tongzhuogame.ui.play_game.launch.GameLauncher;
import com.dalvebex.tongzhuogame.utils.cache.GameResourceCache;
import com.dalvebex.tongzhuogame.utils.widget.randomgame.RandomGameAdapter;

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
import rx.android.schedulers.AndroidSchedulers;

public class GameChallengeSingleShowGameFragment extends BaseFragment<GameChallengeSingleGameListView, GameChallengeSingleStatePresenter> implements GameChallengeSingleGameListView {
    /**
     * If the download takes longer than this, the timer marks the game ready anyway and play can
     * start.
     */
    private static final int TIMEOUT_SECONDS = 8;
    private RandomGameAdapter gameAdapter;

    @BindView(R.id.mGamesRv)
    RecyclerView mGamesRv;

    @BindView(R.id.mAims)
    LinearLayout mAims;
    @BindView(R.id.title)
    View mTitle;

    @BindView(R.id.mAimsTv)
    TextView mAimsTv;

    @Inject
    EventBus eventBus;

    @Inject
    StatisticRepo statisticRepo;

    private GameChallengeSingleView host;

    /**
     * This holds the animator's last value, so each frame scrolls only by the change since the
     * previous frame.
     */
    private int scrollOffset;

    private List<GameInfo> games = new ArrayList<>();

    /**
     * It starts true so that a game that needs no download can start as soon as the animation
     * ends.
     */
    private AtomicBoolean isReady = new AtomicBoolean(true);
    /**
     * Set when the animation ends before the game is ready; whichever of download or timeout
     * finishes first then starts play.
     */
    private AtomicBoolean pendingStart = new AtomicBoolean(false);

    /**
     * This is null until showGameInfo runs, and onGameResult reads it.
     */
    private GameInfo selectedGame;
    private Subscription timeoutSubscription;

    private boolean shouldLoadJsGame(GameInfo gameInfo) {
        return !isLiveMode() && gameInfo.isJSBGame();
    }

    /**
     * After the timeout fires, the game counts as ready and any start waiting on the animation
     * runs. launchGame's download callbacks cancel this timer when they finish first.
     */
    private void startTimeout(GameInfo gameInfo) {
        timeoutSubscription = Observable.timer(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    isReady.set(true);
                    if (pendingStart.getAndSet(false)) {
                        startPlay(gameInfo);
                    }
                }, RxUtils.IgnoreErrorProcessor);
        addSubscription(timeoutSubscription);
    }

    private void newInstance() {
        gameAdapter = new RandomGameAdapter(R.layout.item_random_battle_game);
        // The third argument reverses the layout, so items are laid out from the bottom up.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
        mGamesRv.setLayoutManager(linearLayoutManager);
        mGamesRv.setAdapter(gameAdapter);
        mAimsTv.setText(host.getGameRecord().next_challenge().challenge_score() + host.getGameRecord().next_challenge().challenge_score_unit());
    }


    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void showGameList(List<GameInfo> gameInfoList) {
        // The new games are added to the end of the list, which is never cleared. The target game
        // is then requested only if a host is attached.
        this.games.addAll(gameInfoList);
        if (host != null) presenter.loadGameInfo(host.getGameRecord().next_challenge().game_id());
    }

    @Override
    protected void initView() {
        GameChallengeSingleComponent component = getComponent(GameChallengeSingleComponent.class);
        component.inject(this);
        presenter = component.getViewController();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled launch for request code 1024 is reported to the host as a result with no
        // event.
        if (requestCode == 1024) {
            if (resultCode == Activity.RESULT_CANCELED) {
                host.showGameResult(null);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof GameChallengeSingleView) {
            host = (GameChallengeSingleView) activity;
        }
    }

    @OnClick(R.id.mCancel)
    public void onCancelClick() {
        if (host != null) {
            // With wins already banked, the player goes to the result screen, which saves
            // progress. With none, the run is ended through the presenter.
            if (host.getGameRecord().win_count() > 0) {
                host.showGameResult(null);
            } else {
                presenter.endChallenge(host.getGameRecord().id());
            }
        }
    }


    /**
     * Priority 1 makes this run before subscribers with the default priority. EventBus allows
     * cancelEventDelivery only from a POSTING handler, which is why this thread mode is used.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    public void onGameResult(GameResultEvent event) {
        // Results for games other than the one launched here are ignored and passed on to the
        // other subscribers.
        if (!event.gameId().equals(selectedGame.id())) {
            return;
        }
        // An empty value is passed on as null, which the result fragment treats as not a new best.
        if (!TextUtils.isEmpty(event.value())) {
            host.showGameResult(event);
        } else {
            host.showGameResult(null);
        }
        // The challenge that shows the result keeps it from the lower-priority subscribers.
        eventBus.cancelEventDelivery(event);

    }

    private void launchGame(GameInfo gameInfo) {
        // A game without a zip loads its page from html_url: nothing to download.
        if (gameInfo.zip_url() == null || GameResourceCache.getInstance().isCached(gameInfo, gameInfo.id(), shouldLoadJsGame(gameInfo))) {
            return;
        }

        // isReady is cleared before the download starts, so an animation that ends first sets
        // pendingStart instead of starting play.
        isReady.set(false);
        startTimeout(gameInfo);
        GameResourceCache.getInstance().download(gameInfo, gameInfo.id(), 0, new GameResourceCache.GameDownloadListener() {
            @Override
            public void onComplete() {
                if (!timeoutSubscription.isUnsubscribed()) {
                    timeoutSubscription.unsubscribe();
                }
                isReady.set(true);
                if (pendingStart.getAndSet(false)) {
                    startPlay(gameInfo);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (!timeoutSubscription.isUnsubscribed()) {
                    timeoutSubscription.unsubscribe();
                }
                isReady.set(true);
                if (pendingStart.getAndSet(false)) {
                    startPlay(gameInfo);
                }
            }

            @Override
            public void onProgress(int i) {

            }
        }, 0, shouldLoadJsGame(gameInfo));
    }

    @Override
    public void showEmpty() {
        // With no games to show, the host restarts the flow.
        host.reStart();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_challenge_single_show_game;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        newInstance();
        presenter.startGame();
        if (isLiveMode()) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTitle.getLayoutParams();
            layoutParams.setMargins(0, DisplayUtils.dpToPx(30), 0, 0);
        }
    }


    private void startPlay(GameInfo gameInfo) {
        // The fragment may have been detached by the time a delayed post, the timer or a download
        // callback gets here.
        if (!isAdded() || host == null) {
            return;
        }
        String source = isLiveMode() ? "live" : "game";
        // The play is recorded before the builder reads statisticRepo.getRecordId(). In live mode
        // the source is "live" and the game launches muted.
        statisticRepo.gameRecords(gameInfo.id(), "game_single", null, source,
                AppLike.selfUid(), getContext().getApplicationContext()
        );

        GameLauncher.GameLaunchBuilder gameLaunchBuilder =
                GameLauncher.with(this)
                        .setGame(gameInfo, "single", statisticRepo.getRecordId());
        if (isLiveMode()) {
            gameLaunchBuilder
                    .setMuted(true)
                    .launch();
        } else {
            gameLaunchBuilder
                    .launch();
        }
    }

    @Override
    public void showGameInfo(GameInfo gameInfo) {
        // launch game
        launchGame(gameInfo);
        // move the selected game next to the end and scroll to it

        selectedGame = gameInfo;
        // The selected game moves to the second-to-last slot. For example, selecting B in [A, B,
        // C, D] gives [A, C] and D around it as [A, C, B, D].
        games.remove(gameInfo);
        games.add(games.size() - 1, gameInfo);
        gameAdapter.getData().clear();
        gameAdapter.addData(games);
        gameAdapter.notifyDataSetChanged();
        // The total scroll is 69dp per item times (size − 2.5). For four games that is 69 × 1.5 =
        // 103.5dp.
        ValueAnimator animator = ValueAnimator.ofInt(0, (int) (DisplayUtils.dpToPx(69) * (games.size() - 2.5f)));
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(2000);
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            // Each frame scrolls by the negative of that frame's change in value, moving the
            // reversed list toward the selected game.
            mGamesRv.scrollBy(0, scrollOffset - value);
            scrollOffset = value;
        });
        animator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mAims.setAlpha(0);
                mAims.setVisibility(View.VISIBLE);
                mAims.animate().alpha(1).setDuration(300).start();
                // If the game is ready, play starts three seconds after the target text fades in.
                // If not, pendingStart hands the start to the download callback or the timeout.
                if (isReady.get()) {
                    pendingStart.set(false);
                    mAims.postDelayed(() -> startPlay(gameInfo), 3000);
                } else {
                    pendingStart.set(true);
                }
            }
        });
        animator.start();
    }

    private boolean isLiveMode() {
        return getActivity() instanceof LiveGameChallengeSingleActivity;
    }

}
