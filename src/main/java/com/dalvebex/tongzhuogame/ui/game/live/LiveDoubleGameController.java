/*
 * Loads the double game list and hands it to a DoubleGameListView. Each load zips a game-data
 * stream with challenge info through the combining function from sortLiveDoubleGame(), filters the
 * combined list, and delivers it only while the view is attached; failures end in showEmptyView.
 * refreshGames shows the cached list first and then the network one, while loadGames fetches once.
 * onItemClick checks a game's update timestamp before passing the click back to the view. Each
 * subscription is registered through addSubscription from BasePresenter.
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
import com.dalvebex.tongzhuogame.ui.all_games.contract.AllGamesHeaderHost;
import com.dalvebex.tongzhuogame.ui.all_games.contract.DoubleGameListView;
import com.dalvebex.tongzhuogame.ui.live.LiveStateHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

@PerActivity
public class LiveDoubleGameController extends BasePresenter<DoubleGameListView> implements AllGamesHeaderHost {

    private final Context context;
    private final EventBus eventBus;
    private final GameInfoRepo gameInfoRepo;
    private final ThirdPartyGameRepo thirdPartyGameRepo;

    @Inject
    LiveDoubleGameController(Context context, EventBus eventBus, GameInfoRepo gameInfoRepo, ThirdPartyGameRepo thirdPartyGameRepo) {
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
     * needUpdate goes to both getDoubleGameData and getChallengeInfo, so one flag decides whether
     * both sources refresh. A challenge-info error becomes OtherGameData.fake() and does not fail
     * the zip, but an error from the game data reaches the error callback and shows the empty
     * view.
     */
    @Override
    public void loadGames(boolean needUpdate) {
        Observable<OtherGameData> challengeInfo;
        // While LiveStateHolder.getRoomInfo() is non-null, challenge info is not requested and
        // OtherGameData.fake() is used instead.
        if (LiveStateHolder.getRoomInfo() != null) {
            challengeInfo = Observable.just(OtherGameData.fake());
        } else {
            challengeInfo = thirdPartyGameRepo.getChallengeInfo(needUpdate).onErrorReturn(throwable -> OtherGameData.fake());
        }
        // The zip pairs one emission of the game data with one of the challenge info, and the
        // function from sortLiveDoubleGame() merges each pair into the list of games iterated
        // below.
        addSubscription(Observable.zip(
                gameInfoRepo.getDoubleGameData("im_gameroom", AppLike.selfUid(), needUpdate, false),
                challengeInfo,
                gameInfoRepo.sortLiveDoubleGame()
        ).compose(RxUtils.rxSchedulerHelper())
                .filter(games -> isViewAttached())
                .subscribe(games -> {
                    List<GameData> gameList = new ArrayList<>();
                    for (GameData game : games) {
                        // A game is kept only if it is not undercover and is either valid and
                        // portrait, or a challenge. So a valid landscape game is dropped, an
                        // invalid challenge game is kept, and an undercover challenge game is
                        // dropped.
                        if (!game.isUndercover() && ((game.isValid() && game.isPortrait()) || game.isChallenge())) {
                            gameList.add(game);
                        }
                    }
                    getView().showGames(gameList);
                }, throwable -> {
                    RxUtils.NetErrorProcessor.call(throwable);
                    getView().showEmptyView();
                }));
    }

    /**
     * Each stream emits a pair whose first value says whether to show the games or the empty view.
     * concat subscribes to the network stream only after the cached one completes, so the view
     * normally gets two lists in turn. An error in the cached stream ends the whole chain in the
     * error callback, and no network list is fetched.
     */
    @Override
    public void refreshGames() {
        Observable<OtherGameData> localChallengeInfo;
        Observable<OtherGameData> remoteChallengeInfo;
        if (LiveStateHolder.getRoomInfo() != null) {
            localChallengeInfo = Observable.just(OtherGameData.fake());
            remoteChallengeInfo = Observable.just(OtherGameData.fake());
        } else {
            localChallengeInfo = thirdPartyGameRepo.getChallengeInfo(false).onErrorReturn(throwable -> OtherGameData.fake());
            remoteChallengeInfo = thirdPartyGameRepo.getChallengeInfo(true).onErrorReturn(throwable -> OtherGameData.fake());
        }
        // The cached game data is zipped with the challenge info requested with true, and the
        // network game data below with the challenge info requested with false.
        Observable<Pair<Boolean, List<GameData>>> cacheObservable = Observable.zip(
                gameInfoRepo.getCacheDoubleGameData(AppLike.selfUid(), false),
                remoteChallengeInfo,
                gameInfoRepo.sortLiveDoubleGame()
        )
                .map(gameDatas -> {
                    List<GameData> gameList = new ArrayList<>();
                    for (GameData game : gameDatas) {
                        // Undercover games are dropped here as on every other load path.
                        if (!game.isUndercover() && ((game.isValid() && game.isPortrait()) || game.isChallenge())) {
                            gameList.add(game);
                        }
                    }
                    return Pair.create(true, gameList);
                });
        Observable<Pair<Boolean, List<GameData>>> realDataFromRemote = Observable.zip(
                gameInfoRepo.getDoubleGameData("im_gameroom", AppLike.selfUid(), false, false),
                localChallengeInfo,
                gameInfoRepo.sortLiveDoubleGame()
        )
                .map(gameDatas -> {
                    List<GameData> gameList = new ArrayList<>();
                    for (GameData game : gameDatas) {
                        if (!game.isUndercover() && ((game.isValid() && game.isPortrait()) || game.isChallenge())) {
                            gameList.add(game);
                        }
                    }
                    return Pair.create(true, gameList);
                })
                .onErrorReturn(throwable -> {
                    RxUtils.NetErrorProcessor.call(throwable);
                    return Pair.create(false, Collections.emptyList());
                });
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
     * Compares the server's update timestamp for the game with the timestamp on the clicked item.
     * When they differ, for example 200 against 150, cached game data is cleared through
     * CacheCleaner. The click is passed to the view's onItemChildClick on success and on error. So
     * a failed check still forwards the click, including a null timestamp on the item that makes
     * the unboxing throw.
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
                    getView().onItemChildClick(adapter, view, position);
                }, throwable -> {
                    getView().onItemChildClick(adapter, view, position);
                }));
    }

    @Override
    public void trackThirdPartyGame(String s) {

    }

}
