/*
 * Handles the challenge result screen. reset starts a new user record and shows it, submitScore
 * posts a fight's score and shows the returned detail, and loadRecord patches the fight's record
 * to ended. All three register their stream with addSubscription and drop results once no view is
 * attached. Only submitScore chains into another call: its error path clears the records shown and
 * then calls loadRecord.
 */
package com.dalvebex.tongzhuogame.ui.game_chanllenge;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game.GameChallengePatch;
import com.dalvebex.model.game.challenge.GameChallengeApi;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.view.ChallengeRecordView;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.view.ChallengeResultPresenter;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class GameChallengeResultPresenter extends BasePresenter<ChallengeRecordView> implements ChallengeResultPresenter {

    private final EventBus eventBus;

    private final GameChallengeApi gameChallengeApi;


    @Inject
    GameChallengeResultPresenter(EventBus eventBus, GameChallengeApi gameChallengeApi) {
        this.eventBus = eventBus;
        this.gameChallengeApi = gameChallengeApi;
    }

    @Override
    public void reset() {
        addSubscription(gameChallengeApi.initUserRecord()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(s -> isViewAttached())
                .subscribe(gameChallengeRecord -> {
                    getView().showRecord(gameChallengeRecord);
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void submitScore(long fightId, long score) {
        // Sends the score for this fight; on success the response goes to showRecordDetail.
        addSubscription(gameChallengeApi.challengeFightResult(fightId, score)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(r -> isViewAttached())
                .subscribe(gameverResult -> {
                    getView().showRecordDetail(gameverResult);
                }, (Throwable throwable) -> {
                    getView().showEmptyRecords();
                    loadRecord(fightId);
                }));
    }

    @Override
    public void loadRecord(long fightId) {
        // The patch result is discarded through RxUtils.idleAction, so a successful call changes
        // nothing in the view.
        addSubscription(gameChallengeApi.patchUserRecord(fightId, GameChallengePatch.create(GameChallengePatch.STATUS_END))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(gameverResult -> isViewAttached())
                .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor)
        );
    }
}
