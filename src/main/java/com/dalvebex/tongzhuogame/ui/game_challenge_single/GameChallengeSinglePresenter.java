/*
 * Loads the data behind the single-player challenge score screen. loadChallengeScore fetches
 * challenge info from ThirdPartyGameRepo, getUserScore fetches the user's score from
 * GameChallengeApi, and retry initializes a new record. Each result is composed with
 * RxUtils.rxSchedulerHelper, dropped if the view is detached, and passed to one matching view
 * method. All three subscriptions are tracked through addSubscription and send errors to
 * RxUtils.IgnoreErrorProcessor, so a failure produces no view call.
 */
package com.dalvebex.tongzhuogame.ui.game_challenge_single;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game.challenge.GameChallengeApi;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.mvp.GameChallengeSingleScorePresenter;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.mvp.GameChallengeSingleScoreView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class GameChallengeSinglePresenter extends BasePresenter<GameChallengeSingleScoreView> implements GameChallengeSingleScorePresenter {

    private final EventBus eventBus;
    private final GameChallengeApi gameChallengeApi;
    private final ThirdPartyGameRepo thirdPartyGameRepo;

    @Inject
    GameChallengeSinglePresenter(EventBus eventBus, GameChallengeApi gameChallengeApi, ThirdPartyGameRepo thirdPartyGameRepo) {
        this.eventBus = eventBus;
        this.gameChallengeApi = gameChallengeApi;
        this.thirdPartyGameRepo = thirdPartyGameRepo;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void loadChallengeScore() {
        // The true argument is passed to getChallengeInfoSingle unchanged, and the result reaches
        // the view through showOtherGameData.
        addSubscription(thirdPartyGameRepo.getChallengeInfoSingle(true)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(data -> isViewAttached())
                .subscribe(data -> getView().showOtherGameData(data), RxUtils.IgnoreErrorProcessor));

    }


    @Override
    public void getUserScore() {
        addSubscription(gameChallengeApi.getUserScoreSingle()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(score -> isViewAttached())
                .subscribe(score -> getView().showChallengeScore(score), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void retry() {
        // Uses the same initUserRecordSingle call as GameChallengeRecordPresenter.reset, but
        // delivers the record to showGameRecord on this presenter's view.
        addSubscription(gameChallengeApi.initUserRecordSingle()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(record -> isViewAttached())
                .subscribe(record -> getView().showGameRecord(record), RxUtils.IgnoreErrorProcessor));
    }
}
