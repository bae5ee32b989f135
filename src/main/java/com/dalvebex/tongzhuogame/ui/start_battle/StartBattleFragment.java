/*
 * Drives the match screen of a knockout battle. Once views bind, the presenter is asked for
 * knockout info, the game list, sync data and fight messages. Non-null other-game data then starts
 * matching, which loops a scroll of the game list and restarts the match service once if 15
 * seconds pass without fight data. When fight data arrives, its game is loaded, the list spins
 * onto it and the game launches, waiting up to five seconds for its resources. The host activity
 * supplies the competition id and takes sync data and results. The round-1 countdown closes the
 * activity if time runs out while matching.
 */
package com.dalvebex.tongzhuogame.ui.start_battle;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.doll.OtherGameData;
import com.dalvebex.model.knockout.types.KnockoutSyncData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.bloody_battle.utils.BloodyBattleCountdownTimer;
import com.dalvebex.tongzhuogame.ui.home.challenge.adapters.AnimatorEndListener;
import com.dalvebex.tongzhuogame.ui.play_game.launch.GameLauncher;
import com.dalvebex.tongzhuogame.ui.play_game.event.GameResultEvent;
import com.dalvebex.tongzhuogame.ui.start_battle.di.StartBattleComponent;
import com.dalvebex.tongzhuogame.ui.start_battle.knockout.StartBattlePresenter;
import com.dalvebex.tongzhuogame.ui.start_battle.knockout.StartBattleView;
import com.dalvebex.tongzhuogame.utils.cache.GameResourceCache;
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
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class StartBattleFragment extends BaseFragment<StartBattleView, StartBattlePresenter> implements StartBattleView {

    /**
     * Seconds to wait for fight data before the match service is stopped and started again.
     */
    private static final int MATCH_TIMEOUT_SECONDS = 15;
    /**
     * Upper bound in seconds on waiting for a game download before launching anyway.
     */
    private static final int CACHE_TIMEOUT_SECONDS = 5;

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;

    @BindView(R.id.mGamesRv)
    RecyclerView mGamesRv;
    @BindView(R.id.mSelfAvatar)
    SimpleDraweeView mSelfAvatar;
    @BindView(R.id.mSelfName)
    TextView mSelfName;

    @BindView(R.id.mAvatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.mUserName)
    TextView mUserName;


    /**
     * Set in onAttach when the activity implements StartBattleHost, and cleared in releaseHolders.
     */
    StartBattleHost host;

    /**
     * Holds every game received so far. showGameList appends to it, and both scroll setups work on
     * copies of it.
     */
    private List<GameInfo> gameList = new ArrayList<>();
    private RandomGameAdapter gameAdapter;

    /**
     * The looping scroll started by startScrolling. It stays null until then, and showGameInfo and
     * onDestroyView cancel it.
     */
    private ValueAnimator scrollAnimator;
    /**
     * Holds the last animated offset. Both animators share it to scroll incrementally, by the
     * difference between it and each new value.
     */
    private int lastScrollValue;

    /**
     * True once the round-1 countdown reports zero seconds left. startMatching then finishes the
     * activity instead of matching.
     */
    private boolean battleEnded;
    /**
     * The 15-second match timeout; showFightData unsubscribes it when an opponent arrives first.
     */
    private Subscription matchTimer;

    private FightData fightData;
    private OtherGameData otherGameData;

    /**
     * Set when matching is requested before any game has arrived. showGameList then starts the
     * scroll and clears the flag.
     */
    private boolean startPending = false;
    private Subscription cacheTimer;
    /**
     * False only while a download of the chosen game runs and neither the download nor the cache
     * timeout has finished. It starts true, so cached games launch at once.
     */
    private AtomicBoolean cacheReady = new AtomicBoolean(true);
    /**
     * Set when the spin ends before resources are ready. Whichever of the download callbacks or
     * the cache timeout comes first uses getAndSet(false), so the game launches once.
     */
    private AtomicBoolean pendingOpen = new AtomicBoolean(false);
    /**
     * True from startMatching until fight data arrives; the countdown closes the screen only while
     * it is true.
     */
    private boolean matchStarted;

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        // Injection must finish before presenter is used, and the presenter comes from the same
        // component.
        StartBattleComponent component = getComponent(StartBattleComponent.class);
        component.injectStartBattleFragment(this);
        presenter = component.getStartBattlePresenter();
    }

    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        host = null;
        // Posts the same stop event, with code 7, that the matching paths post.
        eventBus.post(new StopWsServiceEvent(7));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_battle_game_match;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // initViews runs first because showGameList writes to gameAdapter, which initViews
        // creates.
        initViews();
        presenter.loadKnockoutInfo();
        presenter.loadGameList();
        presenter.observeSyncData();
        presenter.observeFightMessages();
        subscribeBattleStatus();
    }

    private void initViews() {
        gameAdapter = new RandomGameAdapter(R.layout.item_random_battle_game);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, true);
        mGamesRv.setLayoutManager(linearLayoutManager);
        mGamesRv.setAdapter(gameAdapter);
        mSelfAvatar.setImageURI(Uri.parse(AppLike.selfAvatar()));
        mSelfName.setText(AppLike.selfName());
        // The random-opponent placeholder stays until fight data supplies the opponent's avatar.
        mAvatar.setImageResource(R.drawable.battle_match_user_random);
    }

    @Override
    public void showGameList(List<GameInfo> list) {
        // 设置可供选择的游戏列表
        gameList.addAll(list);
        // gameList keeps growing across calls, but the adapter is refilled with only this call's
        // list.
        gameAdapter.getData().clear();
        gameAdapter.addData(list);
        gameAdapter.notifyDataSetChanged();
        // A match was requested while the list was empty, so the deferred scroll (and match
        // restart) starts now.
        if (startPending) {
            startScrolling();
            startPending = false;
        }
    }

    @Override
    public void showFightData(FightData fightData) {
        // 获取到对战信息
        if (matchTimer != null && !matchTimer.isUnsubscribed()) {
            // Fight data ends the wait, so the pending timeout must not fire and restart matching.
            matchTimer.unsubscribe();
        }

        // From here on, the countdown no longer closes the screen.
        matchStarted = false;

        this.fightData = fightData;
        mAvatar.setImageURI(Uri.parse(ImageUtils.getCircleThumbUrl(fightData.user().avatar_url(), 150)));
        mUserName.setText(fightData.user().username());
        // Requests the info of the game chosen for this fight.
        presenter.loadGameInfo(fightData.fight().game_id());

        eventBus.post(new StopWsServiceEvent(7));

    }

    @Override
    public void showOtherGameData(OtherGameData otherGameData) {
        // 开启另外一个匹配的交互
        this.otherGameData = otherGameData;
        // Null data counts as a failure: an error toast is shown and the activity is closed if it
        // is still running.
        if (this.otherGameData != null) {
            startMatching();  // 开始匹配
        } else {
            ToastUtils.showErrorToast(R.string.error_default);
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void showMatchAvatar(String url) {
        mAvatar.setImageURI(Uri.parse(url));
    }

    @Override
    public void showGameInfo(final GameInfo gameInfo) {
        // 匹配结束，需要进行游戏加载
        scrollAnimator.cancel(); // 停止原始样式滚动；
        prepareGame(gameInfo);// 下载游戏资源

        List<GameInfo> lastGameList = new ArrayList<>();
        lastGameList.addAll(gameList);
        // remove relies on GameInfo equality. For example, [A, B, C, D] with B chosen becomes [A,
        // C, D], and B is then inserted at index 2, giving [A, C, B, D], so the chosen game sits
        // second from the end.
        lastGameList.remove(gameInfo);
        int index = lastGameList.size() - 1;
        lastGameList.add(index, gameInfo);
        gameAdapter.getData().clear();
        gameAdapter.addData(lastGameList);
        gameAdapter.notifyDataSetChanged();

        // The target offset is dpToPx(69) times (size − 2.5). With 4 games that is 1.5 ×
        // dpToPx(69), cast to int, reached once over 2000 ms with ease-in and ease-out.
        ValueAnimator gameAnimator = ValueAnimator.ofInt(0, (int) (DisplayUtils.dpToPx(69) * (lastGameList.size() - 2.5f)));
        gameAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        gameAnimator.setDuration(2000);
        gameAnimator.addUpdateListener(animation -> {
            int v = (int) animation.getAnimatedValue();
            mGamesRv.scrollBy(0, lastScrollValue - v);
            lastScrollValue = v;
        });
        gameAnimator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // If resources are ready (cached, downloaded, failed or timed out), the game
                // launches now. Otherwise pendingOpen lets the download callback or the cache
                // timeout launch it.
                if (cacheReady.get()) {
                    pendingOpen.set(false);
                    launchGame(gameInfo);
                } else {
                    Timber.d("game not cache, open it when download completed");
                    pendingOpen.set(true);
                }
            }
        });
        gameAnimator.start();
    }

    @Override
    public void showSyncData(KnockoutSyncData data) {
        // Sync data is dropped while no host is attached.
        if (host != null) {
            host.setSyncData(data);
        }
    }

    public void restartMatch() {
        // 重新发起匹配的服务
        Context context = getContext().getApplicationContext();
        // Needs otherGameData and the host's competition info. Both are present here, because
        // scrolling is reached only through startMatching with non-null other-game data.
        SocketUtils.startBattleGame(context, otherGameData.match_server_domain(), host.getCompetitionInfo().id());
    }

    private void startMatchTimeout() {
        // Fires once after 15 seconds on the main thread.
        matchTimer = Observable.timer(MATCH_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(timer -> onMatchTimeout(), RxUtils.IgnoreErrorProcessor);
        addSubscription(matchTimer);
    }

    private void onMatchTimeout() {
        eventBus.post(new StopWsServiceEvent(7));
        // Restarts matching one second after the stop. No new 15-second timer is armed, so this
        // happens once per startMatching.
        Observable.timer(1, TimeUnit.SECONDS)
                .subscribe(timer -> restartMatch(), RxUtils.IgnoreErrorProcessor);
    }


    public void startMatching() {
        if (battleEnded) {  // 如果战斗结束了，就目前是结束状态，那么就进行结束
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                getActivity().finish();
            }
            return;
        }
        startMatchTimeout(); // 15秒匹配
        matchStarted = true;
        // Resets the opponent slot to the placeholder for a new round.
        mAvatar.setImageResource(R.drawable.battle_match_user_random);
        mUserName.setText("");
        startScrolling();
    }

    private void startScrolling() {
        // With no games yet, both the scroll and the match restart inside it wait for
        // showGameList.
        if (gameList.size() == 0) {
            startPending = true;
            return;
        }
        // The match service starts here, so it only begins once there are games to scroll.
        restartMatch();
        List<GameInfo> lastGameList = new ArrayList<>();
        lastGameList.addAll(gameList);
        gameAdapter.getData().clear();
        gameAdapter.addData(lastGameList);
        gameAdapter.notifyDataSetChanged();
        // 这里就是最开始的设置的属性；正常的模拟进行走动
        scrollAnimator = ValueAnimator.ofInt(0, (int) (DisplayUtils.dpToPx(69) * (lastGameList.size() - 2.5f)));
        scrollAnimator.setDuration(5000);  // 5秒的循环
        scrollAnimator.setRepeatCount(100);  // 不断地进行循环
        scrollAnimator.addUpdateListener(animation -> {
            // Each frame scrolls by the change since the last frame. Values 0, 40, 90 give
            // scrollBy(0, -40) and then scrollBy(0, -50). When a repeat restarts at 0 after
            // reaching, say, 138, the delta is +138 and the list scrolls back.
            int v = (int) animation.getAnimatedValue();
            mGamesRv.scrollBy(0, lastScrollValue - v);
            lastScrollValue = v;
        });
        scrollAnimator.start();
    }

    private void launchGame(GameInfo gameInfo) {
        Timber.d("star game : " + gameInfo.name());
        // Reads fightData, so showFightData must already have run. The "double_match" mode is what
        // onGameResult matches on.
        GameLauncher.with(this)
                .setGameWithOptions(gameInfo, "double_match", true, fightData.fight().server_url(), 0L)
                .setMatch(fightData.user(), fightData.fight().id(), fightData.fight().room_id(), fightData.user_type())
                .launch();
    }

    private void subscribeBattleStatus() {
        addSubscription(BloodyBattleCountdownTimer.getInstance()
                .observeRound(1)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(result -> {
                            // Recomputed on every countdown update from round 1's remaining
                            // seconds.
                            battleEnded = result.remainingSeconds() == 0;
                            if (matchStarted && battleEnded) { // 如果已经在匹配中，那么本次战斗结束
                                eventBus.post(new StopWsServiceEvent(7));
                                Activity activity = getActivity();
                                if (activity != null && !activity.isFinishing()) {
                                    getActivity().finish();
                                }
                            }
                        }, RxUtils.IgnoreErrorProcessor
                ));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // With any other activity, host stays null.
        if (activity instanceof StartBattleHost) {
            host = (StartBattleHost) activity;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameResult(GameResultEvent event) {
        // Only results from games launched in "double_match" mode are forwarded, with their fight
        // id.
        if (TextUtils.equals("double_match", event.gameModel())) {
            host.showGameResult(event.fightId());
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Only the looping scroll is cancelled here; it is null if scrolling never started.
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        super.onDestroyView();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancelled result of request 1024.
        if (requestCode == 1024 && resultCode == Activity.RESULT_CANCELED) {
            // A cancel is reported with the no-argument form, since no fight id is at hand here.
            host.showGameResult();
        }
    }

    private void startCacheTimeout(GameInfo info) {
        // After 5 seconds the game counts as ready even if it is not downloaded, and a waiting
        // launch goes ahead.
        cacheTimer = Observable.timer(CACHE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(timer -> {
                    cacheReady.set(true);
                    if (pendingOpen.getAndSet(false)) {
                        launchGame(info);
                    }
                }, RxUtils.IgnoreErrorProcessor);
        addSubscription(cacheTimer);
    }

    private void prepareGame(final GameInfo info) {
        // An already cached game needs no wait, so cacheReady is left as it is.
        if (!GameResourceCache.getInstance().isCached(info, info.id(), info.isJSBGame())) {
            // Cleared before the timer and the download start, so an early end of the spin sees
            // the wait and sets pendingOpen.
            cacheReady.set(false);
            // 启动一个倒计时的模式；最多等待5秒
            startCacheTimeout(info);
            GameResourceCache.getInstance().download(info, info.id(), 0,
                    new GameResourceCache.GameDownloadListener() {
                        @Override
                        public void onProgress(int progress) {

                        }

                        @Override
                        public void onComplete() {
                            // The timeout is stopped so it does not fire later. getAndSet below
                            // keeps the launch to one either way.
                            if (!cacheTimer.isUnsubscribed()) {
                                cacheTimer.unsubscribe();
                            }
                            cacheReady.set(true);
                            if (pendingOpen.getAndSet(false)) { // 启动游戏
                                launchGame(info);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.i(e, "download error");
                            if (!cacheTimer.isUnsubscribed()) {
                                cacheTimer.unsubscribe();
                            }
                            // A failed download still marks the game ready, so a waiting launch
                            // proceeds without the downloaded resources.
                            cacheReady.set(true);
                            if (pendingOpen.getAndSet(false)) { // 启动游戏
                                launchGame(info);
                            }
                        }
                    }, 0, info.isJSBGame());
        }
    }
}
