/*
 * Loads and refreshes the two-player game list for a view, and checks a game's freshness when its
 * item is clicked. The list merges a third-party card game entry, the user's double-game data and
 * a promotion lookup into one sorted list. Each request is an Rx chain registered through
 * addSubscription from BasePresenter, and every chain drops its result if the view has detached
 * before delivery. loadGames and refreshGames build the same zip of three sources and differ only
 * in cache use and in how an error reaches the view.
 */
package com.dalvebex.tongzhuogame.ui.all_games;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.resource.CacheCleaner;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.GameModelUtils;
import com.dalvebex.model.game.doll.OtherGameData;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.all_games.contract.AllGamesHeaderHost;
import com.dalvebex.tongzhuogame.ui.all_games.contract.DoubleGameListView;
import com.dalvebex.tongzhuogame.ui.home.util.ConnectionTypes;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

@PerActivity
public class DoubleGameListPresenterImpl extends BasePresenter<DoubleGameListView>
        implements AllGamesHeaderHost {

    /**
     * Used for the city lookup sent with the promotion query and for clearing cached game data on
     * click.
     */
    private final Context context;
    private final EventBus eventBus;
    private final GameInfoRepo gameInfoRepo;
    private final ThirdPartyGameRepo thirdPartyGameRepo;
    /**
     * Asked on every load whether the connection is Wi-Fi, which picks the network name passed to
     * the promotion query.
     */
    private final NetUtils netUtils;

    @Inject
    DoubleGameListPresenterImpl(Context context, EventBus eventBus, GameInfoRepo gameInfoRepo, ThirdPartyGameRepo thirdPartyGameRepo, NetUtils netUtils) {
        this.context = context;
        this.eventBus = eventBus;
        this.gameInfoRepo = gameInfoRepo;
        this.thirdPartyGameRepo = thirdPartyGameRepo;
        this.netUtils = netUtils;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void loadGames(boolean fromJsonIfCacheExist) {
        // zip waits for one emission from each of the three sources and hands them to the combiner
        // returned by sortDoubleGameWithPromotionGame. An error from the double-game or promotion
        // source fails the whole zip and lands in the error callback. The card game source cannot
        // fail, because it falls back to placeholder data.
        addSubscription(Observable.zip(loadDouDiZhuGames(fromJsonIfCacheExist),
                gameInfoRepo.getDoubleGameData("homepage", AppLike.selfUid(), fromJsonIfCacheExist, true),
                gameInfoRepo.getPromotionGameInfo(2, ConnectionTypes.getLocationCity(context), ConnectionTypes.getNetworkName(netUtils.isWifi())),
                gameInfoRepo.sortDoubleGameWithPromotionGame())
                .compose(RxUtils.rxSchedulerHelper())
                // results are only handled while the view is attached
                .filter(newList -> isViewAttached())
                .subscribe(newList -> {
                    getView().showGames(newList);
                }, throwable -> {
                    RxUtils.NetErrorProcessor.call(throwable);
                    getView().showEmptyView();
                }));
    }

    @Override
    public void trackThirdPartyGame(String gameStatisticsName) {
        thirdPartyGameRepo.statisticThirdGame(gameStatisticsName);
    }

    @Override
    public void refreshGames() {

        // Unlike loadGames, this always passes false for the cache flag. onErrorReturn turns a
        // source error into Pair(false, empty list), so the failure arrives in onNext and shows
        // the empty view there. Only errors raised after that point reach the error callback.
        addSubscription(Observable.zip(loadDouDiZhuGames(false),
                gameInfoRepo.getDoubleGameData("homepage", AppLike.selfUid(), false, true),
                gameInfoRepo.getPromotionGameInfo(2, ConnectionTypes.getLocationCity(context), ConnectionTypes.getNetworkName(netUtils.isWifi())),
                gameInfoRepo.sortDoubleGameWithPromotionGame())
                .map(gameDataList -> Pair.create(true, gameDataList))
                .onErrorReturn(throwable -> {
                    RxUtils.NetErrorProcessor.call(throwable);
                    return Pair.create(false, Collections.emptyList());
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(result -> isViewAttached())
                .subscribe(result -> {
                    // first marks whether data arrived; the empty list from the fallback pair is
                    // never shown.
                    if (result.first) {
                        getView().showGames(result.second);
                    } else {
                        getView().showEmptyView();
                    }
                }, throwable -> {
                    RxUtils.NetErrorProcessor.call(throwable);
                    getView().showEmptyView();
                }));
    }

    /**
     * Converts the card game info into a list. A fetch error is replaced by OtherGameData.fake(),
     * so this source never breaks the zip. Each item is paired with the user's play count for the
     * id "Doudizhu", and toList emits once, only after the source completes.
     */
    private Observable<List<GameData>> loadDouDiZhuGames(boolean fromJsonIfCacheExist) {
        return thirdPartyGameRepo.getDouDiZhuInfo(fromJsonIfCacheExist)
                .onErrorReturn(throwable -> OtherGameData.fake())
                .map(otherGameData -> GameData.createFromDouDiZhu(otherGameData, GameModelUtils.getGamePlayTimesById(AppLike.selfUid(), "Doudizhu")))
                .toList();
    }

    /**
     * Same mapping and fallback as loadDouDiZhuGames, but it reads through
     * getThirdPartyGameFromCache with the key doudizhu_game_info instead of passing a cache flag.
     */
    private Observable<List<GameData>> loadCachedDouDiZhuGames() {
        return thirdPartyGameRepo.getThirdPartyGameFromCache("doudizhu_game_info")
                .onErrorReturn(throwable -> OtherGameData.fake())
                .map(otherGameData -> GameData.createFromDouDiZhu(otherGameData, GameModelUtils.getGamePlayTimesById(AppLike.selfUid(), "Doudizhu")))
                .toList();
    }

    @Override
    public void onItemClick(GameData gameData, BaseQuickAdapter adapter, View view, int position) {
        // Fetches the server timestamp for the clicked game before opening it. The click is
        // forwarded to the view on both success and failure, so a failed check never blocks the
        // user and only skips the cache clearing.
        addSubscription(gameInfoRepo.getGameUpdateTimeStamp(gameData.id())
                .doOnNext(gameUpdateTimestamp -> {
                    // the game was updated on the server, so the cached game data is stale
                    if (gameUpdateTimestamp.update_timestamp() != gameData.update_timestamp()) {
                        // Any difference counts, newer or older: stored 100 against server 120
                        // clears the cache, while equal values keep it.
                        CacheCleaner.clearGameData(context);
                    }
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(gameUpdateTimestamp -> isViewAttached())
                .subscribe(gameUpdateTimestamp -> {
                    getView().onItemChildClick(adapter, view, position);
                }, throwable -> {
                    getView().onItemChildClick(adapter, view, position);
                }));
    }
}
