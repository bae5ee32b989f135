/*
 * Drives the record side of a single-player challenge: each public method issues one
 * GameChallengeApi call, composes it with RxUtils.rxSchedulerHelper, drops the result if no view
 * is attached, and registers the subscription through addSubscription. updateScore and reset hand
 * their results to the view, while updateProgress only sends an end-status patch and discards the
 * response. Errors in all three calls go to RxUtils.IgnoreErrorProcessor, so the view gets no
 * callback when a call fails.
 */
package com.dalvebex.tongzhuogame.ui.game_challenge_single;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game.GameChallengePatch;
import com.dalvebex.model.game.challenge.GameChallengeApi;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.mvp.GameChallengeSingleRecordPresenter;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.mvp.GameChallengeSingleRecordView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class GameChallengeRecordPresenter extends BasePresenter<GameChallengeSingleRecordView> implements GameChallengeSingleRecordPresenter {

    private final EventBus eventBus;
    private final GameChallengeApi gameChallengeApi;

    @Inject
    GameChallengeRecordPresenter(EventBus eventBus, GameChallengeApi gameChallengeApi) {
        this.eventBus = eventBus;
        this.gameChallengeApi = gameChallengeApi;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * The response is dropped through RxUtils.idleAction, so no view method is called here; the
     * filter still stops work once the view is detached.
     */
    @Override
    public void updateProgress(int remain) {
        addSubscription(gameChallengeApi.patchUserRecordSingle(remain, GameChallengePatch.create(GameChallengePatch.STATUS_END))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(record -> isViewAttached())
                .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void updateScore(int score) {
        addSubscription(gameChallengeApi.updateUserRecordSingle(score)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(record -> isViewAttached())
                .subscribe(record -> getView().showChallengeResult(record), RxUtils.IgnoreErrorProcessor));
    }

    /**
     * reset asks initUserRecordSingle for a fresh record and shows it through showRecord, whereas
     * updateScore shows its result through showChallengeResult.
     */
    @Override
    public void reset() {
        addSubscription(gameChallengeApi.initUserRecordSingle()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(record -> isViewAttached())
                .subscribe(record -> getView().showRecord(record), RxUtils.IgnoreErrorProcessor));
    }
}
