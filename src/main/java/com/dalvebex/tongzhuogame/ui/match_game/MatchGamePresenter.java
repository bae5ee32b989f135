/*
 * Drives the match screen: it listens to WebSocket messages, starts match requests, runs timers
 * and seeds empty chat conversations. subscribeMessages routes each MessageBody by its type
 * string. A fake match starts a timed avatar rotation; a success, fight or collaboration result
 * stops that rotation and then tells the view. The two start methods call PrivilegeApi on the io
 * scheduler and post a MatchEvent on the EventBus. The countdown and timeout timers tick on the
 * main thread and skip ticks while no view is attached. The rotation's subscription is kept in
 * pendingTimeout so a match result can remove it.
 */
package com.dalvebex.tongzhuogame.ui.match_game;

import android.content.res.Resources;
import android.support.annotation.NonNull;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.privilege.PrivilegeApi;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.base.BasePresenter;
import com.dalvebex.tongzhuogame.ui.match_game.mvp.MatchPresenter;
import com.dalvebex.tongzhuogame.ui.match_game.mvp.MatchView;
import com.dalvebex.tongzhuogame.ui.match_game.mode.MatchEvent;
import com.dalvebex.tongzhuogame.ws.messages.CollaborationData;
import com.dalvebex.tongzhuogame.ws.messages.FightData;
import com.dalvebex.tongzhuogame.ws.messages.MatchFakeData;
import com.dalvebex.tongzhuogame.ws.messages.MatchSuccessData;
import com.dalvebex.tongzhuogame.ws.messages.MessageBody;
import com.dalvebex.tongzhuogame.ws.type.RxWsMessageBus;

import app.chat.call.ImConversationApi;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

@PerActivity
public class MatchGamePresenter extends BasePresenter<MatchView> implements MatchPresenter {

    private final EventBus eventBus;
    private final GameInfoRepo gameInfoRepo;
    private final Resources resources;
    private final UserRepo userRepo;
    private final SelfInfoApi selfInfoApi;
    private final ImConversationApi chatManager;
    private final PrivilegeApi privilegeApi;

    /**
     * Holds the most recent avatar rotation subscription; a later match_fake overwrites it, so a
     * match result removes only the newest rotation.
     */
    private Subscription pendingTimeout;

    /**
     * Used as the interval period, so the first avatar appears after 2 seconds and each next one 2
     * seconds later.
     */
    private static final int INITIAL_DELAY_SECONDS = 2;

    @Inject
    MatchGamePresenter(EventBus eventBus,
                       ImConversationApi chatManager,
                       Resources resources,
                       SelfInfoApi selfInfoApi,
                       GameInfoRepo gameInfoRepo,
                       UserRepo userRepo,
                       PrivilegeApi privilegeApi) {
        this.eventBus = eventBus;
        this.chatManager = chatManager;
        this.resources = resources;
        this.selfInfoApi = selfInfoApi;
        this.gameInfoRepo = gameInfoRepo;
        this.userRepo = userRepo;
        this.privilegeApi = privilegeApi;
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void subscribeMessages() {
        // Results are observed on the main thread before the view is touched; errors are
        // swallowed so one bad message does not end the stream.
        addSubscription(RxWsMessageBus.getDefault().toObservable(MessageBody.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messageBody -> {
                    //判断消息类型
                    switch (messageBody.getType()) {
                        // Each case casts getData() to the payload class that goes with its type
                        // string; unknown types are ignored.
                        case "match_fake":
                            startAvatarRotation(((MatchFakeData) messageBody.getData()).avatar_urls());
                            break;
                        case "match_success":
                            handleMatchSuccess((MatchSuccessData) messageBody.getData());
                            break;
                        case "fight":
                            handleFight((FightData) messageBody.getData());
                            break;
                        case "collaboration":
                            handleCollaboration((CollaborationData) messageBody.getData());
                            break;
                        default:
                            break;
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void startNormalMatch() {
        // MatchEvent(0) marks a normal match. No observeOn is applied, so the post runs on
        // whichever thread emits the response.
        privilegeApi.normalMatch()
                .subscribeOn(Schedulers.io())
                .subscribe(response -> eventBus.post(new MatchEvent(0)), RxUtils.IgnoreErrorProcessor);
    }

    @Override
    public void startFilterMatch() {
        // Same flow as startNormalMatch, but through filterMatch and posting MatchEvent(1).
        privilegeApi.filterMatch()
                .subscribeOn(Schedulers.io())
                .subscribe(response -> eventBus.post(new MatchEvent(1)), RxUtils.IgnoreErrorProcessor);
    }

    @Override
    public void addMiniCardIfEmpty(long userId) {
        // The conversation lookup is keyed by the user id as a decimal string.
        String remoteUserId = String.valueOf(userId);
        addSubscription(chatManager.getConversation(remoteUserId)
                .subscribeOn(Schedulers.io())
                .subscribe(conversation -> {
                    // A missing conversation or one with no messages counts as empty and gets
                    // a mini card message.
                    if (conversation == null || conversation.getAllMsgCount() < 1) {
                        chatManager.addMiniCardMessage(remoteUserId);
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void checkEmptyConversation(long userId) {
        // Uses the same empty test as addMiniCardIfEmpty, but first adds an unread notice built
        // from a string resource.
        String gameUserId = String.valueOf(userId);
        addSubscription(chatManager.getConversation(gameUserId)
                .subscribeOn(Schedulers.io())
                .subscribe(conversation -> {
                    if (conversation == null || conversation.getAllMsgCount() < 1) {
                        // The push rule is set before the mini card message is added, using the
                        // same id string.
                        chatManager.addUnreadNoticeMessage(gameUserId, resources.getString(R.string.im_notice_game_real_pepple));
                        chatManager.addMiniCardMessage(gameUserId);
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void startCountdown(int seconds) {
        // interval emits 0, 1, 2 and so on, one second apart, with the first after one second;
        // take(seconds + 1) keeps seconds + 1 ticks.
        addSubscription(Observable.interval(1, TimeUnit.SECONDS)
                .take(seconds + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(tick -> isViewAttached())
                .subscribe(count -> {
                    // Counts down to zero: with seconds = 3, ticks 0 to 3 show 3, 2, 1 and 0.
                    // Ticks dropped by the filter while detached are still consumed.
                    int second = seconds - count.intValue();
                    getView().updateCountdown(second);
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void startTimeout() {
        // Thirty ticks 2 seconds apart span about 60 seconds, with counts running from 0 to 29.
        addSubscription(Observable.interval(2, TimeUnit.SECONDS)
                .take(30)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(tick -> isViewAttached())
                .subscribe(count -> {
                    // the 30th tick is the last one
                    if (count == 29) {
                        getView().showMatchTimeout();
                    } else {
                        getView().onMatchTick();
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    private void startAvatarRotation(List<String> avatars) {
        // take(avatars.size()) shows each URL once, in list order; an empty list completes without
        // showing anything.
        pendingTimeout = Observable.interval(INITIAL_DELAY_SECONDS, TimeUnit.SECONDS)
                .take(avatars.size())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(tick -> isViewAttached())
                .subscribe(count -> {
                    int i = count.intValue();
                    getView().showFakeAvatar(avatars.get(i));
                }, RxUtils.IgnoreErrorProcessor);

        // Also registered through addSubscription, like the presenter's other streams.
        addSubscription(pendingTimeout);
    }

    private void handleMatchSuccess(MatchSuccessData data) {
        // Null until the first match_fake; removing it stops further fake avatars before the
        // result is shown.
        if (pendingTimeout != null) {
            removeSubscription(pendingTimeout);
        }
        getView().onMatchSuccess(data.user());
    }

    /**
     * Same stop-then-notify order as handleMatchSuccess, passing the whole FightData to the view.
     */
    private void handleFight(FightData data) {
        if (pendingTimeout != null) {
            removeSubscription(pendingTimeout);
        }
        getView().onFightMatched(data);
    }

    /**
     * Same order again, for a collaboration match.
     */
    private void handleCollaboration(CollaborationData data) {
        if (pendingTimeout != null) {
            removeSubscription(pendingTimeout);
        }
        getView().onCollaborationMatched(data);
    }
}
