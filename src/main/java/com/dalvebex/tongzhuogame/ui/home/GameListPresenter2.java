/*
 * Builds the home game map for a HomeFlagView: four third-party game summaries and any valid
 * promotion games are merged into one map keyed by game id, then passed to showGameMap. setFlag is
 * the only entry point. It loads promotions first, and only after they arrive, and only if the
 * view is still attached, does it zip every source together. Each individual source falls back to
 * placeholder data on error, so the error handlers, which report the throwable and call
 * showStatus, see only failures outside those fallbacks.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game.GameData;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.PromotionGame;
import com.dalvebex.model.game.doll.OtherGameData;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.home.util.ConnectionTypes;
import com.dalvebex.tongzhuogame.ui.home.views.HomeFlagPresenter;
import com.dalvebex.tongzhuogame.ui.home.views.HomeFlagView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

@PerActivity
public class GameListPresenter2 extends BasePresenter<HomeFlagView> implements HomeFlagPresenter {

    private final Context context;
    private final NetUtils netUtils;
    private final EventBus eventBus;
    private final GameInfoRepo gameInfoRepo;
    private final ThirdPartyGameRepo thirdPartyGameRepo;

    @Inject
    GameListPresenter2(Context context, NetUtils netUtils,
                       EventBus eventBus,
                       GameInfoRepo gameInfoRepo,
                       ThirdPartyGameRepo thirdPartyGameRepo) {
        this.context = context;
        this.netUtils = netUtils;
        this.eventBus = eventBus;
        this.gameInfoRepo = gameInfoRepo;
        this.thirdPartyGameRepo = thirdPartyGameRepo;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * The flag is forwarded unchanged to all four third-party requests, and the list built here
     * gains the promotion sources later, inside the promotion subscriber.
     */
    @Override
    public void setFlag(boolean show) {
        final List<Observable<GameData>> list = new ArrayList<>();
        // Any failure of a third-party request becomes OtherGameData.fake before mapping, so one
        // failing source does not stop zip from producing a map.
        list.add(thirdPartyGameRepo.getDollInfo(show)
                .onErrorReturn(throwable -> OtherGameData.fake())
                .map(GameData::createFromDoll));
        list.add(thirdPartyGameRepo.getChallengeInfo(show)
                .onErrorReturn(throwable -> OtherGameData.fake())
                .map(GameData::createFromChallenge));
        list.add(thirdPartyGameRepo.getChallengeInfoSingle(show)
                .onErrorReturn(throwable -> OtherGameData.fake())
                .map(GameData::createFromChallengeSingle));
        list.add(thirdPartyGameRepo.getKnockoutInfo(show)
                .onErrorReturn(throwable -> OtherGameData.fake())
                .map(GameData::createFromKnockout));
        // If the promotion request fails, it yields an empty list, and the map is built from the
        // four third-party sources alone.
        addSubscription(gameInfoRepo.getPromotionMoreInfo(2, ConnectionTypes.getLocationCity(context), ConnectionTypes.getNetworkName(netUtils.isWifi()))
                .onErrorReturn(throwable -> new ArrayList<>())
                .map(promotionGames -> {
                    List<GameData> promotionGameInfos = new ArrayList<>();
                    // i is the position in the full server list, skipped invalid entries included.
                    // For example, if entry 1 is invalid, the kept entries get updateId(0) and
                    // updateId(2).
                    for (int i = 0; i < promotionGames.size(); i++) {
                        PromotionGame promotionGame = promotionGames.get(i);
                        if (promotionGame.isValid()) {
                            promotionGameInfos.add(GameData.createFromPromotionPageMore(promotionGame.updateId(i)));
                        }
                    }
                    return promotionGameInfos;
                })
                .compose(RxUtils.rxSchedulerHelper())
                .filter(aBoolean -> isViewAttached())
                .subscribe(gameDatas -> {
                    for (GameData promotionGameInfo : gameDatas) {
                        // Each promotion becomes a one-item source. Zip emits only when every
                        // source has a value, so with at least one promotion it produces a single
                        // map.
                        list.add(Observable.just(promotionGameInfo));
                    }
                    // combine all game sources into one map keyed by game id
                    addSubscription(Observable.zip(list, objects -> {
                        Map<String, GameData> maps = new HashMap<>();
                        for (Object object : objects) {
                            final GameData model = (GameData) object;
                            // Values go into the map in source order (doll, challenge, single
                            // challenge, knockout, then promotions), so on a duplicate id the
                            // later source replaces the earlier one.
                            maps.put(model.id(), model);
                        }
                        return maps;
                    }).compose(RxUtils.rxSchedulerHelper())
                            .filter(ignored -> isViewAttached())
                            .subscribe(map -> {
                                getView().showGameMap(map);
                            }, throwable -> {
                                RxUtils.NetErrorProcessor.call(throwable);
                                getView().showStatus();
                            }));
                }, throwable -> {
                    RxUtils.NetErrorProcessor.call(throwable);
                    getView().showStatus();
                }));
    }
}
