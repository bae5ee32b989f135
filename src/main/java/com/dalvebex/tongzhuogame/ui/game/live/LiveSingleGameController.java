/*
 * Loads the single game list for a SoloGameListView, using the single-game sources. Game data and
 * single challenge info are zipped through the combining function from sortLiveSingleGame(),
 * filtered, and shown only while the view is attached; failures end in showEmptyView. refreshGames
 * shows the cached list and then the network one, and loadGames fetches once. onItemClick checks a
 * game's update timestamp and may clear cached game data, and it never calls the view.
 */
package com.dalvebex.tongzhuogame.ui.game.live;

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
import com.dalvebex.model.game.doll.OtherGameData;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.all_games.contract.AllGamesFooterHost;
import com.dalvebex.tongzhuogame.ui.all_games.contract.SoloGameListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

@PerActivity
public class LiveSingleGameController extends BasePresenter<SoloGameListView> implements AllGamesFooterHost {

    private final Context context;
    private final EventBus eventBus;
    private final GameInfoRepo gameInfoRepo;
    private final ThirdPartyGameRepo thirdPartyGameRepo;

    @Inject
    LiveSingleGameController(Context context, EventBus eventBus, GameInfoRepo gameInfoRepo, ThirdPartyGameRepo thirdPartyGameRepo) {
        this.context = context;
        this.eventBus = eventBus;
        this.gameInfoRepo = gameInfoRepo;
        this.thirdPartyGameRepo = thirdPartyGameRepo;
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * needUpdate goes to both getSingleGameData and getChallengeInfoSingle. The challenge info is
     * requested here with no room check, and its errors become OtherGameData.fake() so they do not
     * fail the zip.
     */
    @Override
    public void loadGames(boolean needUpdate) {
        addSubscription(Observable.zip(
                gameInfoRepo.getSingleGameData("im_gameroom", AppLike.selfUid(), needUpdate),
                thirdPartyGameRepo.getChallengeInfoSingle(needUpdate).onErrorReturn(throwable -> OtherGameData.fake()),
                gameInfoRepo.sortLiveSingleGame()
        )
                .compose(RxUtils.rxSchedulerHelper())
                .filter(games -> isViewAttached())
                .subscribe(games -> {
                    List<GameData> gameList = new ArrayList<>();
                    for (GameData game : games) {
                        // A game is kept if it is a single challenge or portrait, with no validity
                        // or undercover check. So a landscape single challenge is kept and a
                        // landscape non-challenge game is dropped.
                        if (game.isChallengeSingle() || (game.isPortrait())) {
                            gameList.add(game);
                        }
                    }
                    getView().showGames(gameList);
                }, throwable -> {
                    RxUtils.NetErrorProcessor.call(throwable);
                    getView().showEmptyView();
                }));
    }

    @Override
    public void refreshGames() {
        // The cached list uses getChallengeInfoSingle(true), is filtered like the remote list and is
        // always tagged true. If it is empty, showGames keeps the current list.
        Observable<Pair<Boolean, List<GameData>>> cacheObservable = Observable.zip(
                gameInfoRepo.getCacheSingleGameData(AppLike.selfUid()),
                thirdPartyGameRepo.getChallengeInfoSingle(true).onErrorReturn(throwable -> OtherGameData.fake()),
                gameInfoRepo.sortLiveSingleGame()
        )
                .map(gameDatas -> {
                    List<GameData> gameList = new ArrayList<>();
                    for (GameData game : gameDatas) {
                        if (game.isChallengeSingle() || (game.isPortrait())) {
                            gameList.add(game);
                        }
                    }
                    return Pair.create(true, gameList);
                });
        // The network stream requests challenge info with false. Its errors are logged and turned
        // into a (false, empty) pair, so the subscriber shows the empty view rather than reaching
        // the error callback.
        Observable<Pair<Boolean, List<GameData>>> realDataFromRemote = Observable.zip(
                gameInfoRepo.getSingleGameData("im_gameroom", AppLike.selfUid(), false),
                thirdPartyGameRepo.getChallengeInfoSingle(false).onErrorReturn(throwable -> OtherGameData.fake()),
                gameInfoRepo.sortLiveSingleGame()
        )
                .map(gameDatas -> {
                    List<GameData> gameList = new ArrayList<>();
                    for (GameData game : gameDatas) {
                        if (game.isChallengeSingle() || (game.isPortrait())) {
                            gameList.add(game);
                        }
                    }
                    return Pair.create(true, gameList);
                })
                .onErrorReturn(throwable -> {
                    RxUtils.NetErrorProcessor.call(throwable);
                    return Pair.create(false, Collections.emptyList());
                });
        // concat subscribes to the network stream only after the cached one completes, so the view
        // normally receives two lists in turn. An error in the cached stream ends the chain in the
        // error callback, and no network list is fetched.
        addSubscription(Observable.concat(cacheObservable, realDataFromRemote)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(pair -> isViewAttached())
                .subscribe(pair -> {
                    if (pair.first) {
                        getView().showGames(pair.second);
                    } else {
                        getView().showEmptyView();
                    }
                }, throwable -> {
                    RxUtils.NetErrorProcessor.call(throwable);
                    getView().showEmptyView();
                }));
    }

    /**
     * Clears cached game data through CacheCleaner when the server's update timestamp differs from
     * the clicked item's, for example 200 against 150. The result and any error are then ignored.
     * The view is not called here, so any click handling has to happen in the caller.
     */
    @Override
    public void onItemClick(GameData gameData, BaseQuickAdapter adapter, View view, int position) {
        addSubscription(gameInfoRepo.getGameUpdateTimeStamp(gameData.id())
                .doOnNext(gameUpdateTimestamp -> {
                    if (gameUpdateTimestamp.update_timestamp() != gameData.update_timestamp().longValue()) {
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
