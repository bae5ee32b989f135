/*
 * Loads the home screen's list of double games and forwards item clicks to a DoubleGameListView.
 * Each load zips a game list from GameInfoRepo with challenge info from ThirdPartyGameRepo, uses
 * the function from sortLiveDoubleGame to combine the two, and filters the combined list before
 * handing it to the view. While LiveStateHolder reports a room, the challenge info comes from
 * OtherGameData.fake() and ThirdPartyGameRepo is not called. Every subscription is registered
 * through addSubscription, and results that arrive after the view has detached are dropped.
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
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.doll.OtherGameData;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.all_games.contract.DoubleGameListView;
import com.dalvebex.tongzhuogame.ui.home.injection.GamePresenterContract;
import com.dalvebex.tongzhuogame.ui.live.LiveStateHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

@PerActivity
public class HomeGamePresenter extends BasePresenter<DoubleGameListView> implements GamePresenterContract {

    private final EventBus eventBus;
    /**
     * Used only by onGameItemClick, to clear cached game data.
     */
    private final Context context;
    private final GameInfoRepo gameInfoRepo;
    private final ThirdPartyGameRepo thirdPartyGameRepo;

    /**
     * Package-private constructor, called by HomeGamePresenter_Factory with the values of its four
     * providers.
     */
    @Inject
    HomeGamePresenter(Context context, EventBus eventBus, GameInfoRepo gameInfoRepo, ThirdPartyGameRepo thirdPartyGameRepo) {
        this.context = context;
        this.eventBus = eventBus;
        this.gameInfoRepo = gameInfoRepo;
        this.thirdPartyGameRepo = thirdPartyGameRepo;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void onTextChanged(String searchText) {

    }

    @Override
    public void loadCachedGames() {
        // The two challenge sources differ only in the flag passed to getChallengeInfo: false
        // feeds the remote list and true feeds the cached list.
        final Observable<OtherGameData> scrGameSource;
        final Observable<OtherGameData> imGameSource;
        if (LiveStateHolder.getRoomInfo() != null) {
            scrGameSource = Observable.just(OtherGameData.fake());
            imGameSource = Observable.just(OtherGameData.fake());
        } else {
            // If a challenge lookup fails, it falls back to OtherGameData.fake(), so the lookup
            // cannot fail the zip on its own.
            scrGameSource = thirdPartyGameRepo.getChallengeInfo(false).onErrorReturn(throwable -> OtherGameData.fake());
            imGameSource = thirdPartyGameRepo.getChallengeInfo(true).onErrorReturn(throwable -> OtherGameData.fake());
        }
        // This source uses the cached games for the current user. The third zip argument is the
        // combiner, and the map below iterates over its output.
        Observable<Pair<Boolean, List<GameData>>> sourceLocal = Observable.zip(gameInfoRepo.getCacheDoubleGameData(AppLike.selfUid(), false),
                imGameSource, gameInfoRepo.sortLiveDoubleGame())
                .map(gameData -> {
                    List<GameData> datas = new ArrayList<>();
                    for (GameData data : gameData) {
                        // Undercover games are always dropped. A challenge entry is kept even when
                        // it is not a valid portrait game, which sourceRemove does not do. For
                        // example, an invalid challenge item passes here but is dropped there.
                        if (!data.isUndercover() && ((data.isValid() && data.isPortrait()) || data.isChallenge())) {
                            datas.add(data);
                        }
                    }
                    // true marks a list to show. This source has no onErrorReturn, so its errors
                    // go straight to the subscriber's error handler.
                    return Pair.create(true, datas);
                });

        Observable<Pair<Boolean, List<GameData>>> sourceRemove = Observable.zip(gameInfoRepo.getDoubleGameData("im_gameroom", AppLike.selfUid(), false, false),
                scrGameSource, gameInfoRepo.sortLiveDoubleGame())
                .map(gameData -> {
                    List<GameData> datas = new ArrayList<>();
                    for (GameData data : gameData) {
                        if (data.isUndercover()) { //不展示谁是谍
                            continue;
                        }
                        if (data.isValid() && data.isPortrait()) {
                            datas.add(data);
                        }
                    }
                    return Pair.create(true, datas);
                }).onErrorReturn(throwable -> {
                    RxUtils.NetErrorProcessor.call(throwable);
                    return Pair.create(false, Collections.emptyList());
                });

        // merge passes on each list as soon as its source emits, in whichever order they finish,
        // so showGames may be called twice. An error from sourceLocal ends the merged stream,
        // including a remote load still in flight.
        addSubscription(Observable.merge(sourceLocal, sourceRemove)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(booleanListPair -> isViewAttached())
                .subscribe(booleanListPair -> {
                    if (booleanListPair.first) {
                        getView().showGames(booleanListPair.second);
                    } else {
                        getView().showEmptyView();
                    }
                }, throwable -> {
                    RxUtils.NetErrorProcessor.call(throwable);
                    getView().showEmptyView();
                }));
    }

    @Override
    public void loadGames(boolean isOnVacation) {
        Observable<OtherGameData> orderSource;
        if (LiveStateHolder.getRoomInfo() != null) {
            orderSource = Observable.just(OtherGameData.fake());
        } else {
            // isOnVacation is passed both to getChallengeInfo and to getDoubleGameData.
            orderSource = thirdPartyGameRepo.getChallengeInfo(isOnVacation).onErrorReturn(throwable -> OtherGameData.fake());
        }
        addSubscription(Observable.zip(gameInfoRepo.getDoubleGameData("im_gameroom", AppLike.selfUid(), isOnVacation, false),
                orderSource, gameInfoRepo.sortLiveDoubleGame())
                .compose(RxUtils.rxSchedulerHelper())
                .filter(gameData -> isViewAttached())
                .subscribe(gameData -> {
                    List<GameData> datas = new ArrayList<>();
                    // This filter is stricter than either loadCachedGames source. Undercover,
                    // invalid, non-portrait and collaboration games are all skipped, and challenge
                    // items get no exception.
                    for (GameData data : gameData) {
                        if (data.isUndercover()) {//不展示谁是谍
                            continue;
                        }
                        if (!data.isValid()) {
                            continue;
                        }
                        if (!data.isPortrait()) {
                            continue;
                        }
                        if (data.isCollaboration()) {
                            continue;
                        }
                        datas.add(data);
                    }
                    // An empty filtered list still goes to showGames, not to showEmptyView.
                    getView().showGames(datas);
                }, throwable -> {
                    RxUtils.NetErrorProcessor.call(throwable);
                    getView().showEmptyView();
                }));
    }

    /**
     * Looks up the game's update timestamp on the server first. The view's onItemChildClick runs
     * whether the lookup succeeds or fails, so a failed lookup only skips the cache check.
     */
    @Override
    public void onGameItemClick(GameData game, BaseQuickAdapter adapter, View view, int position) {
        addSubscription(gameInfoRepo.getGameUpdateTimeStamp(game.id())
                .doOnNext(timestamp -> {
                    // If the server timestamp differs from the one on the clicked item, all cached
                    // game data is cleared through CacheCleaner before the click is forwarded.
                    if (timestamp.update_timestamp() != game.update_timestamp()) {
                        CacheCleaner.clearGameData(context);
                    }
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(timestamp -> isViewAttached())
                .subscribe(timestamp -> getView().onItemChildClick(adapter, view, position), throwable -> getView().onItemChildClick(adapter, view, position)));
    }
}
