/*
 * Serves the game-list side of the single-player challenge. loadGameInfo fetches one game,
 * startGame fetches the list of single games, and endChallenge patches a record to the end status
 * before telling the view to show its empty state. gameInfoRepo is not set by the constructor but
 * by field injection afterwards, so loadGameInfo and startGame must not run before that injection.
 * Each call is composed with RxUtils.rxSchedulerHelper, skipped when the view is detached, and
 * sends errors to RxUtils.IgnoreErrorProcessor.
 */
package com.dalvebex.tongzhuogame.ui.game_challenge_single;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game.GameChallengePatch;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.challenge.GameChallengeApi;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.mvp.GameChallengeSingleGameListView;
import com.dalvebex.tongzhuogame.ui.game_challenge_single.mvp.GameChallengeSingleStatePresenter;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class GameInfoPresenter extends BasePresenter<GameChallengeSingleGameListView> implements GameChallengeSingleStatePresenter {
    private final EventBus eventBus;
    private final GameChallengeApi gameChallengeApi;
    /**
     * Left null by the constructor and set by field injection after construction.
     */
    @Inject
    GameInfoRepo gameInfoRepo;

    @Inject
    GameInfoPresenter(EventBus eventBus, GameChallengeApi gameChallengeApi) {
        this.eventBus = eventBus;
        this.gameChallengeApi = gameChallengeApi;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void loadGameInfo(String gameId) {

        // gameId is the id for getGameInfoById under "im_gameroom". Each result is mapped
        // through GameInfo::createBattleGameInfo before the view sees it.
        addSubscription(gameInfoRepo.getGameInfoById("im_gameroom", gameId)
                .map(GameInfo::createBattleGameInfo)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(gameInfo -> isViewAttached())
                .subscribe(gameInfo -> getView().showGameInfo(gameInfo), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void endChallenge(int recordId) {

        // The patch always carries STATUS_END, and showEmpty runs only after the call succeeds
        // while the view is attached.
        addSubscription(gameChallengeApi.patchUserRecordSingle(recordId, GameChallengePatch.create(GameChallengePatch.STATUS_END))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(record -> isViewAttached())
                .subscribe(record -> getView().showEmpty(), RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void startGame() {
        // Uses the same "im_gameroom" string as loadGameInfo; the true flag is passed through
        // unchanged.
        addSubscription(gameInfoRepo.getSingleGameInfo("im_gameroom", true)
                .compose(RxUtils.rxSchedulerHelper())
                .filter(gameInfoList -> isViewAttached())
                .subscribe(gameInfoList -> getView().showGameList(gameInfoList), RxUtils.IgnoreErrorProcessor));

    }

}
