/*
 * Loads and refreshes the single-player game list for a view, and checks a game's server timestamp
 * when it is clicked. Each request is an Rx chain registered through addSubscription, and it drops
 * its result once the view has detached. Data comes from getSingleGameData and is reordered by the
 * function that sortSingleGame returns. loadGames may use cached data, while refreshGames always
 * passes false for the cache flag.
 */
package com.dalvebex.tongzhuogame.ui.all_games;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.resource.CacheCleaner;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.all_games.contract.AllGamesFooterHost;
import com.dalvebex.tongzhuogame.ui.all_games.contract.SoloGameListView;

import java.util.Collections;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class SoloGameListPresenterImpl extends BasePresenter<SoloGameListView>
        implements AllGamesFooterHost {

    /**
     * Used only to clear cached game data after a timestamp mismatch on click.
     */
    private final Context context;
    private final EventBus eventBus;
    private final GameInfoRepo gameInfoRepo;

    @Inject
    SoloGameListPresenterImpl(Context context, EventBus eventBus, GameInfoRepo gameInfoRepo) {
        this.context = context;
        this.eventBus = eventBus;
        this.gameInfoRepo = gameInfoRepo;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void loadGames(boolean fromJsonIfCacheExist) {
        // Any error, whether from the fetch or from sorting, goes to the error callback, which
        // shows the empty view.
        addSubscription(gameInfoRepo.getSingleGameData("homepage", AppLike.selfUid(), fromJsonIfCacheExist)
                .map(gameInfoRepo.sortSingleGame())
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
    public void refreshGames() {
        // A fetch or sort error becomes Pair(false, empty list) before scheduling, so it arrives
        // in onNext and shows the empty view. Only later failures reach the error callback.
        addSubscription(gameInfoRepo.getSingleGameData("homepage", AppLike.selfUid(), false)
                .map(gameInfoRepo.sortSingleGame())
                .map(gameDataList -> Pair.create(true, gameDataList))
                .onErrorReturn(throwable -> {
                    RxUtils.NetErrorProcessor.call(throwable);
                    return Pair.create(false, Collections.emptyList());
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(result -> isViewAttached())
                .subscribe(result -> {
                    // first tells real data from the fallback pair; the fallback's empty list is
                    // never passed to showGames.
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

    @Override
    public void onItemClick(GameData gameData, BaseQuickAdapter adapter, View view, int position) {
        // This chain runs for its cache-clearing side effect. A lookup error skips doOnNext, so
        // the cache stays as it was.
        addSubscription(gameInfoRepo.getGameUpdateTimeStamp(gameData.id())
                .doOnNext(gameUpdateTimestamp -> {
                    // the game was updated on the server, so the cached game data is stale
                    if (gameUpdateTimestamp.update_timestamp() != gameData.update_timestamp()) {
                        // For example, a stored 100 against a server 120 clears the cache, while
                        // equal values leave it in place.
                        CacheCleaner.clearGameData(context);
                    }
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(gameUpdateTimestamp -> isViewAttached())
                .subscribe(gameUpdateTimestamp -> {
                }, throwable -> {
                }));
    }
}
