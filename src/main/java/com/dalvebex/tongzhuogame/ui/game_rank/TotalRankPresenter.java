/*
 * Loads the overall ranking for a TotalRankView, choosing a backend call by rankType and showing
 * either the list or an empty state. getTotalRank maps each rankType string to one Observable of
 * TotalRankInfo, and each loadTotalRank call subscribes to it once and registers that subscription
 * with addSubscription.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game.GameApi;
import com.dalvebex.model.game.challenge.GameChallengeApi;
import com.dalvebex.model.game.doll.DollApi;
import com.dalvebex.model.game.doudizhu.DouDiZhuApi;
import com.dalvebex.model.game.types.TotalRankInfo;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.TotalRankView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

@PerActivity
public class TotalRankPresenter extends BasePresenter<TotalRankView> implements com.dalvebex.tongzhuogame.ui.game_rank.mvp.TotalRankPresenter {

    private final EventBus eventBus;
    private final GameApi gameApi;
    private final DouDiZhuApi douDiZhuApi;
    private final DollApi dollApi;
    private final GameChallengeApi gameChallengeApi;

    @Inject
    TotalRankPresenter(EventBus eventBus, GameApi gameApi, DouDiZhuApi douDiZhuApi,
                       DollApi dollApi, GameChallengeApi gameChallengeApi) {
        this.eventBus = eventBus;
        this.gameApi = gameApi;
        this.douDiZhuApi = douDiZhuApi;
        this.dollApi = dollApi;
        this.gameChallengeApi = gameChallengeApi;
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Matches rankType exactly. Unknown strings fall to the double ranking with gameType, and a
     * null rankType throws NullPointerException. Only "doll" needs converting: its result is
     * wrapped with TotalRankInfo.create, with an empty string as the first argument.
     * DayRankPresenter has no "doll" case, so the same string gives different sources in the two
     * presenters.
     */
    private Observable<TotalRankInfo> getTotalRank(String rankType, String gameType) {
        switch (rankType) {
            case "single":
                return gameApi.getSingleTotalRank(gameType);
            case "multi":
                return gameApi.getMultiTotalRank(gameType);
            case "doudizhu":
                return douDiZhuApi.totalTalentRank();
            case "doll":
                return dollApi.totalTalentRank().map(data -> TotalRankInfo.create("", data));
            case "challenge":
                return gameChallengeApi.getChallengeTotalRank();
            case "challenge_single":
                return gameChallengeApi.getChallengeSingleTotalRank();
            default:
                return gameApi.getDoubleTotalRank(gameType);
        }
    }

    @Override
    public void loadTotalRank(String rankType, String gameType) {
        // Errors go through NetErrorProcessor and then show the empty state. There is no page to
        // roll back here, so every failure ends empty.
        addSubscription(getTotalRank(rankType, gameType)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(r -> isViewAttached())
                .subscribe(data -> getView().showTotalRank(data), throwable -> {
                    RxUtils.NetErrorProcessor.call(throwable);
                    getView().showTotalEmpty();
                }));
    }
}
