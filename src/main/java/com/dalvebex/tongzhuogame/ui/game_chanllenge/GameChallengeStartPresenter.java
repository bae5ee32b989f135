/*
 * Feeds the challenge start screen from two sources. thirdPartyGameRepo supplies the challenge
 * info shown as OtherGameData, and gameChallengeApi supplies the user's score and starts a fresh
 * record. The three methods are independent of each other and need no call order. Each registers
 * its stream with addSubscription, delivers only while a view is attached, and sends errors to
 * RxUtils.IgnoreErrorProcessor.
 */
package com.dalvebex.tongzhuogame.ui.game_chanllenge;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game.challenge.ChallengeScore;
import com.dalvebex.model.game.challenge.GameChallengeApi;
import com.dalvebex.model.game.doll.OtherGameData;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.view.ChallengeScorePresenter;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.view.ChallengeScoreView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class GameChallengeStartPresenter extends BasePresenter<ChallengeScoreView> implements ChallengeScorePresenter {

    private final EventBus eventBus;

    private final GameChallengeApi gameChallengeApi;

    private final ThirdPartyGameRepo thirdPartyGameRepo;

    @Inject
    GameChallengeStartPresenter(EventBus eventBus, GameChallengeApi gameChallengeApi, ThirdPartyGameRepo thirdPartyGameRepo) {
        this.eventBus = eventBus;
        this.gameChallengeApi = gameChallengeApi;
        this.thirdPartyGameRepo = thirdPartyGameRepo;
    }

    @Override
    public void loadScore() {
        // Requests the challenge info with the flag set to true and passes the result to
        // showOtherGameData.
        addSubscription(thirdPartyGameRepo.getChallengeInfo(true)
                .compose(RxUtils.<OtherGameData>rxSchedulerHelper())
                .filter(o -> isViewAttached())
                .subscribe(otherGameData -> {
                    getView().showOtherGameData(otherGameData);
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void getUserScore() {
        // Fetches the user's challenge score and passes it to showScore.
        addSubscription(gameChallengeApi.getUserScore()
                .compose(RxUtils.<ChallengeScore>rxSchedulerHelper())
                .filter(challengeScore -> isViewAttached())
                .subscribe(challengeScore -> {
                    getView().showScore(challengeScore);
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void reset() {
        // Makes the same initUserRecord call as GameChallengeResultPresenter.reset, but hands the
        // new record to showChallengeRecord.
        addSubscription(gameChallengeApi.initUserRecord()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(gameChallengeRecord -> isViewAttached())
                .subscribe(gameChallengeRecord -> {
                    getView().showChallengeRecord(gameChallengeRecord);
                }, RxUtils.IgnoreErrorProcessor));
    }
}
