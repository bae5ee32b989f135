/*
 * Drives the start-battle screen by subscribing Rx streams and passing their results to the
 * attached StartBattleView. Each load or observe method reads from a repository or from the
 * websocket message bus and registers its subscription through addSubscription, so the base
 * presenter holds it with the others. Errors in every stream go to RxUtils.IgnoreErrorProcessor,
 * so a failed request leaves the view as it was. A "match_fake" message starts a repeating avatar
 * ticker kept in avatarSubscription, and a later "fight" message removes that ticker before the
 * fight data is shown. gameInfoRepo is set by field injection after construction, so it is still
 * null inside the constructor.
 */
package com.dalvebex.tongzhuogame.ui.start_battle;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.model.knockout.types.KnockoutSyncData;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.start_battle.knockout.StartBattlePresenter;
import com.dalvebex.tongzhuogame.ui.start_battle.knockout.StartBattleView;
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

/**
 * {@link StartBattlePresenter} implementation
 */

@PerActivity
public class StartBattlePresenterImpl extends BasePresenter<StartBattleView> implements StartBattlePresenter {

    /**
     * Filled by StartBattlePresenterImpl_MembersInjector right after the constructor runs;
     * loadGameInfo and loadGameList depend on it.
     */
    @Inject
    GameInfoRepo gameInfoRepo;

    /**
     * Handed to the base presenter through getEventBus.
     */
    private final EventBus eventBus;
    ThirdPartyGameRepo thirdPartyGameRepo;

    /**
     * The running avatar ticker, or null before the first "match_fake" message. Only one runs at a
     * time, because cycleMatchAvatars cancels the old one before it starts a new one.
     */
    private Subscription avatarSubscription;

    /**
     * Period of the avatar ticker. Observable.interval emits its first tick only after one full
     * period, so the first avatar appears 800 ms after cycleMatchAvatars is called.
     */
    private static final int AVATAR_SWITCH_INTERVAL_MS = 800;

    @Inject
    StartBattlePresenterImpl(EventBus eventBus, ThirdPartyGameRepo thirdPartyGameRepo) {
        this.eventBus = eventBus;
        this.thirdPartyGameRepo = thirdPartyGameRepo;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void observeSyncData() {

        // Knockout sync payloads pushed over the websocket; rxSchedulerHelper sets the threads the
        // stream runs and delivers on.
        addSubscription(
                RxWsMessageBus.getDefault()
                        .toObservable(KnockoutSyncData.class)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribe(s -> getView().showSyncData(s), RxUtils.IgnoreErrorProcessor)
        );
    }

    @Override
    public void observeFightMessages() {
        // Every websocket MessageBody is moved to the main thread and dropped while no view is
        // attached. Types other than "fight" and "match_fake" fall through the switch and are
        // ignored.
        addSubscription(
                RxWsMessageBus.getDefault()
                        .toObservable(MessageBody.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(messageBody -> isViewAttached())
                        .subscribe(msgAll -> {
                            // The casts below assume each payload class matches its type string.
                            // Any exception thrown in this handler, including a ClassCastException
                            // or a null type, goes to IgnoreErrorProcessor and ends the
                            // subscription, so later messages are not handled.
                            switch (msgAll.getType()) {
                                case "fight":
                                    handleFightData(((FightData) msgAll.getData()));
                                    break;
                                case "match_fake":
                                    // An empty avatar list makes the modulo in cycleMatchAvatars
                                    // divide by zero on the first tick.
                                    cycleMatchAvatars(((MatchFakeData) msgAll.getData()).avatar_urls());
                                    break;
                            }
                        }, RxUtils.IgnoreErrorProcessor)
        );
    }

    @Override
    public void loadKnockoutInfo() {
        // Fetches knockout info from the third-party repo and shows it only if the view is still
        // attached when the result arrives.
        addSubscription(
                thirdPartyGameRepo.getKnockoutInfo(true)
                        .compose(RxUtils.rxSchedulerHelper())
                        .filter(data -> isViewAttached())
                        .subscribe(knockoutData -> getView().showOtherGameData(knockoutData), RxUtils.IgnoreErrorProcessor)
        );
    }

    @Override
    public void loadGameInfo(String gameId) {
        // Looks up one game under the "im_gameroom" key, converts it with
        // GameInfo.createBattleGameInfo before switching threads, and shows it if the view is
        // attached.
        addSubscription(
                gameInfoRepo
                        .getGameInfoById("im_gameroom", gameId)
                        .map(GameInfo::createBattleGameInfo)
                        .compose(RxUtils.rxSchedulerHelper())
                        .filter(r -> isViewAttached())
                        .subscribe(doubleGameInfo -> getView().showGameInfo(doubleGameInfo), RxUtils.IgnoreErrorProcessor)
        );
    }

    @Override
    public void loadGameList() {
        // Loads the game list under the same "im_gameroom" key that loadGameInfo uses.
        addSubscription(
                gameInfoRepo
                        .getDoubleGameInfo("im_gameroom", true)
                        .compose(RxUtils.rxSchedulerHelper())
                        .filter(doubleGameInfo -> isViewAttached())
                        .subscribe(doubleGameInfo -> getView().showGameList(doubleGameInfo), RxUtils.IgnoreErrorProcessor)
        );
    }

    @Override
    public void cycleMatchAvatars(List<String> urls) {
        // Stops the previous ticker so two tickers never push avatars to the view at the same
        // time.
        if (avatarSubscription != null && !avatarSubscription.isUnsubscribed()) {
            avatarSubscription.unsubscribe();
        }

        // cycles through the given avatar urls on every tick until a fight starts
        avatarSubscription = Observable
                .interval(AVATAR_SWITCH_INTERVAL_MS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(aLong -> isViewAttached())
                .subscribe(aLong -> getView().showMatchAvatar(urls.get(aLong.intValue() % urls.size())), RxUtils.IgnoreErrorProcessor);

        // Registers the ticker with the base presenter too, so it is disposed along with the other
        // streams.
        addSubscription(avatarSubscription);
    }

    /**
     * Called only from the filtered message stream in observeFightMessages, so the view is
     * attached when getView is called.
     */
    private void handleFightData(FightData data) {
        // The check covers a "fight" message that arrives before any "match_fake" message, when no
        // ticker exists yet.
        if (avatarSubscription != null) {
            removeSubscription(avatarSubscription);
        }
        getView().showFightData(data);
    }
}
