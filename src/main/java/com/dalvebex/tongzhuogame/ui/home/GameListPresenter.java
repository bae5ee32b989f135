/*
 * Drives a game-card list view. Each public method starts one RxJava chain, registers it with
 * addSubscription, runs it through RxUtils.rxSchedulerHelper and drops results once isViewAttached
 * is false. loadGames and setRefreshing both fetch GameApi.getLockGames and turn each GameInfo
 * into GameData, but only loadGames sorts the list with GameInfoRepo and folds failures into a
 * success flag. subscribeDanmu follows danmu messages from the websocket bus, onCardClicked clears
 * cached game data when the fetched update timestamp differs from the card's, and onDestroyCards
 * fetches achievements for the current user.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.resource.CacheCleaner;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.achievement.AchievementRepo;
import com.dalvebex.model.game.GameApi;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.MatchGameDanmuData;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.home.injection.GameCardsPresenter;
import com.dalvebex.tongzhuogame.ui.home.injection.GameCardsView;
import com.dalvebex.tongzhuogame.ws.type.RxWsMessageBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class GameListPresenter extends BasePresenter<GameCardsView> implements GameCardsPresenter {

    private final Context context;
    private final EventBus eventBus;
    private final GameApi gameApi;
    private final GameInfoRepo gameInfoRepo;
    private final AchievementRepo achievementRepo;
    /**
     * Holds the current danmu stream, or null before the first subscribeDanmu call; it is kept so
     * a repeat call can cancel the old stream instead of delivering each message twice.
     */
    private Subscription danmuSubscription;

    @Inject
    GameListPresenter(
            Context context,
            EventBus eventBus,
            GameInfoRepo gameInfoRepo,
            AchievementRepo achievementRepo,
            GameApi gameApi) {
        this.context = context;
        this.eventBus = eventBus;
        this.gameApi = gameApi;
        this.gameInfoRepo = gameInfoRepo;
        this.achievementRepo = achievementRepo;
    }

    @Override
    public void subscribeDanmu() {
        // The danmu stream is passed to addSubscription, so it is tracked with the
        // presenter's other subscriptions; an earlier stream is unsubscribed first.
        if (danmuSubscription != null) {
            danmuSubscription.unsubscribe();
        }
        // onBackpressureBuffer queues bursts instead of failing when the consumer lags. The user
        // filter lets through messages with no user and drops those whose uid is the current
        // user's. Any error ends the stream quietly through IgnoreErrorProcessor.
        danmuSubscription = RxWsMessageBus.getDefault().toObservable(MatchGameDanmuData.class)
                .onBackpressureBuffer()
                .compose(RxUtils.rxSchedulerHelper())
                // ignore danmu sent by the current user
                .filter(data -> data.user() == null
                        || data.user() != null && !AppLike.isMyself(data.user().uid()))
                .filter(data -> isViewAttached())
                .subscribe(data -> getView().showDanmu(data), RxUtils.IgnoreErrorProcessor);
        addSubscription(danmuSubscription);
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void setRefreshing(boolean isRefresh) {
        // Does the same fetch and mapping as loadGames but with no sorting and no onErrorReturn,
        // so a failure reaches the error callback, which logs it and shows the error state.
        addSubscription(gameApi.getLockGames()
                .map(value -> {
                    // Order is kept: three GameInfo items give three GameData items, each built
                    // from the game and its desc().
                    List<GameData> gameData = new ArrayList<>();
                    for (GameInfo game : value) {
                        gameData.add(GameData.createFrom(game, game.desc()));
                    }
                    return gameData;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(__ -> isViewAttached())
                .subscribe(result -> {
                    getView().showGames(result);
                }, throwable -> {
                    RxUtils.NetErrorProcessor.call(throwable);
                    getView().showError();
                }));
    }

    @Override
    public void loadGames() {
        // Example: a successful fetch becomes (true, sorted list) and the view shows it. A network
        // failure becomes (false, empty list), so the view shows the error state while the stream
        // still completes normally.
        addSubscription(gameApi.getLockGames()
                .map(value -> {
                    List<GameData> gameData = new ArrayList<>();
                    for (GameInfo game : value) {
                        gameData.add(GameData.createFrom(game, game.desc()));
                    }
                    return gameData;
                })
                .map(gameInfoRepo.sortSingleGame())
                .map(gameList -> Pair.create(true, gameList))
                .onErrorReturn(throwable -> {
                    // After this step, upstream errors never reach the subscriber; its error
                    // callback only sees failures raised later in the chain.
                    RxUtils.NetErrorProcessor.call(throwable);
                    return Pair.create(false, Collections.emptyList());
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(__ -> isViewAttached())
                .subscribe(result -> {
                    if (result.first) {
                        getView().showGames(result.second);
                    } else {
                        getView().showError();
                    }
                }, throwable -> {
                    RxUtils.NetErrorProcessor.call(throwable);
                    getView().showError();
                }));
    }

    @Override
    public void onCardClicked(GameData gameData, BaseQuickAdapter adapter, View view, int position) {
        // Only gameData.id() and its update_timestamp() are used. The fetched timestamp is
        // compared in doOnNext, and the subscriber ignores both values and errors, so a failed
        // lookup leaves the cache as it is.
        addSubscription(gameInfoRepo.getGameUpdateTimeStamp(gameData.id())
                .doOnNext(gameUpdate -> {
                    if (gameUpdate.update_timestamp() != gameData.update_timestamp()) {
                        //需要清缓存
                        CacheCleaner.clearGameData(context);
                    }
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(update -> isViewAttached())
                .subscribe(gameUpdate -> {
                }, throwable -> {
                }));
    }

    @Override
    public void onDestroyCards() {
        // Looks up achievements for AppLike.selfUid() and shows them if the view is still
        // attached; failures go to NetErrorProcessor and the view is not told.
        addSubscription(achievementRepo.checkAchievement(AppLike.selfUid())
                .compose(RxUtils.rxSchedulerHelper())
                .filter(achievements -> isViewAttached())
                .subscribe(achievements -> getView().showAchievements(achievements), RxUtils.NetErrorProcessor)
        );
    }
}
