/*
 * Drives the matchmaking screen of a DouDiZhu game from a countdown timer and from websocket
 * MessageBody events. subscribeMatchMessages routes "match_fake" messages to startAvatarRotation,
 * which shows pairs of avatar URLs every two seconds. It routes "match_success" to onMatchSuccess,
 * which drops the registered subscriptions before handing the match data to the view. Timers and
 * the message listener are all registered through addSubscription. View callbacks run on the
 * Android main thread and are skipped while no view is attached.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.DouDiZhuPresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.DouDiZhuView;
import com.dalvebex.tongzhuogame.ws.messages.DouDiZhuData;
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
public class DouDiZhuMatchPresenter extends BasePresenter<DouDiZhuView>
        implements DouDiZhuPresenter {

    /**
     * Seconds between ticks, shared by the countdown and the avatar rotation.
     */
    private static final int MATCH_TICK_INTERVAL = 2;

    private final EventBus eventBus;
    /**
     * References only the most recent avatar rotation; each rotation is also registered with
     * addSubscription.
     */
    private Subscription subscription;

    /**
     * Kept so setSearching can cancel the countdown alone without touching the message listener.
     */
    private Subscription countdown;

    @Inject
    DouDiZhuMatchPresenter(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void startCountdown() {
        // Emits ticks 0 through 29, one every two seconds, so the last tick arrives after about 60
        // seconds.
        countdown = Observable.interval(MATCH_TICK_INTERVAL, TimeUnit.SECONDS).take(30)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(aLong -> isViewAttached())
                .subscribe(aLong -> {
                    // Only the final tick, 29, shows the empty state; every earlier tick hides it.
                    if (aLong == 29) {
                        getView().showEmptyState();
                    } else {
                        getView().hideEmptyState();
                    }
                }, RxUtils.IgnoreErrorProcessor);
        addSubscription(countdown);
    }

    @Override
    public void subscribeMatchMessages() {

        addSubscription(RxWsMessageBus.getDefault().toObservable(MessageBody.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messageBody -> {

                    // Message types other than these two match no case and are ignored.
                    switch (messageBody.getType()) {
                        case "match_fake":
                            MatchFakeData matchFakeData = (MatchFakeData) messageBody.getData();
                            startAvatarRotation(matchFakeData.avatar_urls());
                            break;

                        case "match_success":
                            onMatchSuccess((DouDiZhuData) messageBody.getData());
                            break;
                    }

                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void setSearching(boolean searching) {
        // Only stopping a search cancels the countdown; passing true does nothing and does not
        // restart it.
        if (!searching && countdown != null) {
            removeSubscription(countdown);
        }
    }

    private void startAvatarRotation(List<String> avatarUrls) {
        // Takes one tick per URL, so n URLs give n ticks at 2, 4, … seconds.
        subscription = Observable.interval(MATCH_TICK_INTERVAL, TimeUnit.SECONDS)
                .take(avatarUrls.size())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(aLong -> isViewAttached())
                .subscribe(aLong -> {
                    int index = aLong.intValue();
                    // Folds the index back so index + 1 stays in range. For example, with 6 URLs,
                    // ticks 0–2 show pairs (0,1), (1,2), (2,3). Tick 3 gives 3*2+1 = 7 >= 6, so
                    // the index becomes 3-3 = 0. Ticks 4 and 5 give 1 and 2.
                    if (index * 2 + 1 >= avatarUrls.size()) {
                        index = index - (avatarUrls.size() / 2);
                    }
                    if (index < 0) {
                        index = 0;
                    }
                    getView().showGameResult(avatarUrls.get(index), avatarUrls.get(index + 1));

                }, RxUtils.IgnoreErrorProcessor);

        addSubscription(subscription);
    }

    private void onMatchSuccess(DouDiZhuData douDiZhuData) {

        // Runs before the view switches, so the timers and the listener registered through
        // addSubscription no longer push updates.
        unsubscribeAll();
        getView().showDouDiZhu(douDiZhuData);
    }
}
