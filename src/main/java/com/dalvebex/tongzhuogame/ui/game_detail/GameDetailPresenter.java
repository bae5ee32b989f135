/*
 * Presenter for FightView while a match is sought. startCountdown toggles the empty state over a
 * fixed window, and listenForMatchMessages sends websocket messages on by type. Fake-match
 * messages show their avatars one at a time. Fight and collaboration messages record the
 * opponent's uid, call unsubscribeAll, then hand the data to the view. statisticRepo is set by
 * field injection after the constructor, so the constructor must not use it.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.model.statistic.types.GameRecordBody;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.FightPresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.FightView;
import com.dalvebex.tongzhuogame.ws.messages.CollaborationData;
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
public class GameDetailPresenter extends BasePresenter<FightView> implements FightPresenter {

    /**
     * Seconds between ticks, both for the countdown and for the avatar rotation.
     */
    private static final int DELAY_SECONDS = 2;
    @Inject
    StatisticRepo statisticRepo;

    private final EventBus eventBus;
    private Subscription subscription;

    private Subscription countdown;

    @Inject
    GameDetailPresenter(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void startCountdown() {
        // interval first emits after 2s, and take(30) gives ticks 0 to 29 over 60s. Ticks 0 to 28
        // hide the empty view, and tick 29, at 60s, shows it. The filter drops ticks while no view
        // is attached, so if tick 29 arrives detached, the empty view never shows.
        countdown = Observable.interval(DELAY_SECONDS, TimeUnit.SECONDS)
                .take(30)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(aLong -> isViewAttached())
                .subscribe(aLong -> {
                    if (aLong == 29) {
                        getView().showFightEmpty();
                    } else {
                        getView().hideFightEmpty();
                    }
                }, RxUtils.IgnoreErrorProcessor);
        addSubscription(countdown);
    }


    @Override
    public void listenForMatchMessages() {
        Subscription s = RxWsMessageBus.getDefault()
                .toObservable(MessageBody.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messageBody -> {
                    // Message types other than these three are ignored. Each case casts the
                    // payload to the type that matches its message type.
                    switch (messageBody.getType()) {
                        case "match_fake":
                            showRandomItem(((MatchFakeData) messageBody.getData()).avatar_urls());
                            break;
                        case "fight":
                            handleFight((FightData) messageBody.getData());
                            break;
                        case "collaboration":
                            handleCollaboration((CollaborationData) messageBody.getData());
                            break;
                    }
                }, RxUtils.IgnoreErrorProcessor);
        addSubscription(s);
    }

    @Override
    public void setMatching(boolean matching) {
        // Only an end to matching cancels the countdown. setMatching(true) does not restart it.
        if (!matching && countdown != null) {
            removeSubscription(countdown);
        }
    }

    private void showRandomItem(List<String> items) {
        // Each tick shows the item at the same index. With three URLs, item 0 shows at 2s, item 1
        // at 4s and item 2 at 6s, and take(size) keeps the index in range. An empty list completes
        // at once. A later match_fake message replaces the field, but the earlier rotation was
        // already registered through addSubscription.
        subscription = Observable.interval(DELAY_SECONDS, TimeUnit.SECONDS)
                .take(items.size())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(aLong -> {
                    return isViewAttached();
                })
                .subscribe(
                        second -> {
                            getView().showFightError(items.get(second.intValue()));
                        },

                        RxUtils.IgnoreErrorProcessor);
        addSubscription(subscription);
    }

    /**
     * Same order as handleCollaboration: record the entry for the opponent's uid, call
     * unsubscribeAll, then show the result.
     */
    private void handleFight(FightData data) {
        statisticRepo.patchGameRecords(GameRecordBody.patchEnterWithUid(data.user().uid()), AppLike.selfUid(), AppLike.getContext());
        unsubscribeAll();
        getView().showFightData(data);
    }

    private void handleCollaboration(CollaborationData data) {
        statisticRepo.patchGameRecords(GameRecordBody.patchEnterWithUid(data.user().uid()), AppLike.selfUid(), AppLike.getContext());
        unsubscribeAll();
        getView().showCollaborationData(data);
    }

}
