/*
 * Loads day rankings page by page, plus the user's own rank entry, for a TalentRankView, choosing
 * a backend API from a rankType string. loadTalentRank picks the page and getDayRank routes the
 * request. The success or failure handler then adjusts the shared dayPage counter and chooses
 * which view method to call. loadTalentDetail uses the same strings to route to one of six private
 * loaders, each of which subscribes once and reports rank and score. Results are dropped while no
 * view is attached.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game.GameApi;
import com.dalvebex.model.game.challenge.GameChallengeApi;
import com.dalvebex.model.game.doudizhu.DouDiZhuApi;
import com.dalvebex.model.game.types.TalentRankInfo;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.TalentRankPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.TalentRankView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

@PerActivity
public class DayRankPresenter extends BasePresenter<TalentRankView> implements TalentRankPresenter {

    private final EventBus eventBus;
    private final GameApi gameApi;
    private final DouDiZhuApi douDiZhuApi;
    private final GameChallengeApi gameChallengeApi;

    /**
     * Page of the latest day-rank request. It starts at 0 and is set to 1 on a fresh load or
     * incremented for the next page. The page the server reports then overwrites it, and it steps
     * back by one when a later page fails.
     */
    private int dayPage;

    @Inject
    DayRankPresenter(EventBus eventBus, GameApi gameApi, DouDiZhuApi douDiZhuApi,
                     GameChallengeApi gameChallengeApi) {
        this.eventBus = eventBus;
        this.gameApi = gameApi;
        this.douDiZhuApi = douDiZhuApi;
        this.gameChallengeApi = gameChallengeApi;
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Matches rankType exactly and reads dayPage at call time, so loadTalentRank must set the page
     * before calling this. Any string not listed, "doll" included, falls to the double ranking
     * with gameType, and a null rankType makes the switch throw NullPointerException. "doudizhu"
     * and both challenge types ignore gameType.
     */
    private Observable<TalentRankInfo> getDayRank(String rankType, String gameType) {
        switch (rankType) {
            case "single":
                return gameApi.getSingleDaysRank(gameType, dayPage);
            case "multi":
                return gameApi.getMultiDaysRank(gameType, dayPage);
            case "doudizhu":
                return douDiZhuApi.getDayRank(dayPage);
            case "challenge":
                return gameChallengeApi.getChallengeDaysRank(dayPage);
            case "challenge_single":
                return gameChallengeApi.getChallengeSingleDaysRank(dayPage);
            default:
                return gameApi.getDoubleDaysRank(gameType, dayPage);
        }
    }


    @Override
    public void loadTalentRank(String rankType, String gameType, boolean showLoading) {
        // Example: after page 2 has loaded, showLoading true requests page 3. showLoading false
        // restarts at page 1 whatever was loaded before.
        if (showLoading) {
            ++dayPage;
        } else {
            dayPage = 1;
        }
        addSubscription(getDayRank(rankType, gameType)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(r -> isViewAttached())
                .subscribe(data -> {
                    // The page number from the response replaces the local one. That value, not
                    // the requested one, chooses between the first-page list and the detail view.
                    dayPage = data.page();

                    if (dayPage == 1) {
                        getView().showTalentRankList(data);
                    } else {
                        getView().showTalentDetail(data);
                    }
                }, throwable -> {
                    RxUtils.NetErrorProcessor.call(throwable);
                    // A failed first page shows the empty state. A failed later page undoes the
                    // increment: requesting page 3 and failing leaves dayPage at 2, so the next
                    // paging call retries page 3.
                    if (dayPage == 1) {
                        getView().showTalentEmpty();
                    } else {
                        --dayPage;
                    }
                }));
    }

    @Override
    public void loadTalentDetail(String rankType, String uId) {

        switch (rankType) {
            case "single":
                loadUserScoreByName(uId);
                break;
            case "multi":
                loadMultiTalent(uId);
                break;
            case "doudizhu":
                loadDouDiZhuTalent();
                break;
            case "challenge":
                loadUserScore();
                break;
            case "challenge_single":
                loadUserScoreSingle();
                break;
            default:
                loadUserTalent(uId);
                break;
        }
    }

    /**
     * Unlike the day list, the detail loaders send errors to RxUtils.IgnoreErrorProcessor and
     * never call the view on failure. This loader and loadMultiTalent are the only two that also
     * call showRankPosition with score_type.
     */
    private void loadUserTalent(String roomUid) {
        addSubscription(gameApi.userTalent(roomUid)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(r -> isViewAttached())
                .subscribe(data -> {
                    getView().showRankScore(data.rank(), data.score(), "");
                    getView().showRankPosition(data.score_type());
                }, RxUtils.IgnoreErrorProcessor));
    }

    private void loadMultiTalent(String roomUid) {
        addSubscription(gameApi.multiTalent(roomUid)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(r -> isViewAttached())
                .subscribe(data -> {
                    getView().showRankScore(data.rank(), data.score(), "");
                    getView().showRankPosition(data.score_type());
                }, RxUtils.IgnoreErrorProcessor));
    }

    private void loadDouDiZhuTalent() {
        addSubscription(douDiZhuApi.douDiZhuTalent()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(r -> isViewAttached())
                .subscribe(data -> getView().showRankScore(data.rank(), data.score(), ""),
                        RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Only this loader passes a unit taken from the response; the others pass an empty string as
     * the third argument.
     */
    private void loadUserScoreByName(String name) {
        addSubscription(gameApi.getUserScore(name)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(r -> isViewAttached())
                .subscribe(data ->
                        getView().showRankScore(data.rank(), data.score(), data.unit()),
                        RxUtils.IgnoreErrorProcessor));
    }

    private void loadUserScore() {
        addSubscription(gameChallengeApi.getUserScore()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(r -> isViewAttached())
                .subscribe(data -> getView().showRankScore(data.rank(), data.score(), ""),
                        RxUtils.IgnoreErrorProcessor));
    }

    private void loadUserScoreSingle() {
        addSubscription(gameChallengeApi.getUserScoreSingle()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(r -> isViewAttached())
                .subscribe(data -> getView().showRankScore(data.rank(), data.score(), ""),
                        RxUtils.IgnoreErrorProcessor));
    }

}
