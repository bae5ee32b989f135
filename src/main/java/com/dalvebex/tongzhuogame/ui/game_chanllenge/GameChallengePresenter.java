/*
 * Drives the challenge matching screen. It loads one battle game, or the list of double games,
 * under the "im_gameroom" key and shows them. It reacts to websocket messages and patches a
 * fight's record to ended when the player quits. A "match_fake" message starts cycling avatar URLs
 * every 800 ms, and a "fight" message stops that cycle and shows the fight. Every stream is
 * registered with addSubscription and filtered on isViewAttached. avatarTimer is the one piece of
 * state shared between startAvatarRotation and handleFightData.
 */
package com.dalvebex.tongzhuogame.ui.game_chanllenge;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game.GameChallengePatch;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.challenge.GameChallengeApi;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.view.ChallengeInviteView;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.view.GameListView;
import com.dalvebex.tongzhuogame.ws.messages.FightData;
import com.dalvebex.tongzhuogame.ws.messages.MatchFakeData;
import com.dalvebex.tongzhuogame.ws.messages.MessageBody;
import com.dalvebex.tongzhuogame.ws.type.RxWsMessageBus;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

@PerActivity
public class GameChallengePresenter extends BasePresenter<GameListView> implements ChallengeInviteView {

    /**
     * Set by GameChallengePresenterMembersInjector after construction, so it is still null inside
     * the constructor and is usable only once the factory's get has returned.
     */
    @Inject GameInfoRepo gameInfoRepo;

    private final EventBus eventBus;

    private final GameChallengeApi gameChallengeApi;

    /**
     * The running avatar cycle, or null until the first match_fake message. Each new rotation
     * replaces it, and a fight message removes it.
     */
    private Subscription avatarTimer;

    /**
     * Interval period: the first avatar shows at 800 ms and the fourth at 3200 ms.
     */
    private static final int AVATAR_SWITCH_MS = 800;

    @Inject
    GameChallengePresenter(EventBus eventBus, GameChallengeApi gameChallengeApi) {
        this.eventBus = eventBus;
        this.gameChallengeApi = gameChallengeApi;
    }

    @Override
    public void subscribeWsMessages() {
        // Listens for every MessageBody on the default RxWsMessageBus. It moves to the main thread
        // before the view check so that getView runs on the UI thread, then dispatches on the type
        // string; types other than these two fall through with no effect. Each cast assumes the
        // payload class matches its type tag.
        addSubscription(RxWsMessageBus.getDefault()
                .toObservable(MessageBody.class)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(s -> isViewAttached())
                .subscribe(body -> {
                    switch (body.getType()) {
                        case "fight":
                            handleFightData((FightData) body.getData());
                            break;
                        case "match_fake":
                            startAvatarRotation(((MatchFakeData) body.getData()).avatar_urls());
                            break;
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void loadGame(String gameName) {
        // Looks up one game by name and wraps it with GameInfo.createBattleGameInfo before the
        // scheduler transform. It is shown only if a view is still attached when the result
        // arrives.
        addSubscription(gameInfoRepo.getGameInfoById("im_gameroom", gameName)
                .map(gameInfo -> {
                    return GameInfo.createBattleGameInfo(gameInfo);
                })
                .compose(RxUtils.<GameInfo>rxSchedulerHelper())
                .filter(gameInfo -> isViewAttached())
                .subscribe(gameInfo -> {
                    getView().showGame(gameInfo);
                }, RxUtils.IgnoreErrorProcessor));

    }

    @Override
    public void loadGames() {
        // Fetches the double-game list with the flag set to true and passes the whole list to
        // showGames.
        addSubscription(gameInfoRepo.getDoubleGameInfo("im_gameroom", true)
                .compose(RxUtils.<List<GameInfo>>rxSchedulerHelper())
                .filter(gameInfoList -> isViewAttached())
                .subscribe(gameInfoList -> {
                    getView().showGames(gameInfoList);
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void quitChallenge(long fightId) {
        // Marks the fight's record STATUS_END. Only a successful patch reaches showEmpty; errors
        // go to IgnoreErrorProcessor.
        addSubscription(gameChallengeApi.patchUserRecord(fightId, GameChallengePatch.create(GameChallengePatch.STATUS_END))
                .compose(RxUtils.rxSchedulerHelper())
                .filter(gameverResult -> {
                    return isViewAttached();
                })
                .subscribe(gameChallengeRecord -> {
                    getView().showEmpty();
                }, RxUtils.IgnoreErrorProcessor));
    }

    public void startAvatarRotation(List<String> avatarUrls) {
        // Stops any cycle that is still running before starting a new one, so two timers are not
        // left ticking into the view.
        if (this.avatarTimer != null && !this.avatarTimer.isUnsubscribed()) {
            this.avatarTimer.unsubscribe();
        }
        this.avatarTimer = Observable.interval(AVATAR_SWITCH_MS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(l -> isViewAttached())
                .subscribe(aLong -> {
                    // The index is the tick count modulo the list size. With 3 URLs, ticks 0, 1,
                    // 2, 3, 4 pick 0, 1, 2, 0, 1. The list must be non-empty because its size is
                    // the divisor. The chosen URL goes to the view through showError.
                    getView().showError(avatarUrls.get(aLong.intValue() % avatarUrls.size()));
                }, RxUtils.IgnoreErrorProcessor);
        // Tracked with addSubscription like the other streams. The field keeps its own handle so a
        // later rotation or a fight message can stop it.
        addSubscription(this.avatarTimer);
    }


    // An opponent was found: stop cycling the placeholder avatars.
    private void handleFightData(FightData fightData) {
        // Null only when no match_fake message came before the fight; removal is then skipped, and
        // showFight still runs.
        if (this.avatarTimer != null) {
            removeSubscription(this.avatarTimer);
        }
        getView().showFight(fightData);
    }
}
