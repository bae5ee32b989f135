/*
 * Base fragment for a live-room game detail page. While the page is visible it shows a pulsing
 * background that gains random avatars; when the player starts a game, it posts start messages,
 * waits for a matching fight or collaboration message, and launches that game. bindViews must run
 * first: it resolves the host fragment, the controller activity that supplies the room id, and the
 * GameInfo argument that every later step reads. Both a match and the three-second countdown post
 * StopWsServiceEvent(3), but only a match also removes both listeners and launches the game.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.live;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.model.statistic.types.GameRecordBody;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailControllerView;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailView;
import com.dalvebex.tongzhuogame.ui.live.LiveStateHolder;
import com.dalvebex.tongzhuogame.ui.match_game.view.AvatarContainerLayer;
import com.dalvebex.tongzhuogame.ui.play_game.launch.GameLauncher;
import com.dalvebex.tongzhuogame.utils.widget.PulsatorLayout;
import com.dalvebex.tongzhuogame.ws.events.SendMessageEvent;
import com.dalvebex.tongzhuogame.ws.events.StopWsServiceEvent;
import com.dalvebex.tongzhuogame.ws.messages.CollaborationData;
import com.dalvebex.tongzhuogame.ws.messages.FightData;
import com.dalvebex.tongzhuogame.ws.messages.MessageBody;
import com.dalvebex.tongzhuogame.ws.messages.WsGameData;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;
import com.dalvebex.tongzhuogame.ws.type.RxWsMessageBus;
import com.dalvebex.tongzhuogame.ws.utils.SocketUtils;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

public abstract class LiveBaseGameDetailFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseFragment<V, P> {

    /**
     * Read from the arguments in bindViews. Its id filters incoming socket messages and goes into
     * both start messages.
     */
    protected GameInfo gameInfo;

    @Inject
    EventBus eventBus;

    /**
     * Ticker that adds an avatar every two seconds. It is replaced on each newInstance call and
     * unsubscribed when the page is hidden.
     */
    Subscription avatarSubscription;

    @BindView(R.id.pulsator)
    PulsatorLayout mPulsatorLayout;

    @BindView(R.id.mAvatarContainer)
    AvatarContainerLayer mAvatarContainer;

    /**
     * Parent fragment when it implements GameDetailView; null otherwise and after releaseHolders.
     */
    protected GameDetailView detailHost;

    /**
     * Host activity as controller, from which onStartGameClick reads the room id, so it must be
     * set before a game is started.
     */
    GameDetailControllerView controllerView;
    @Inject
    StatisticRepo statisticRepo;
    /**
     * Listener for fight and collaboration messages, replaced on each restart and removed once a
     * match arrives.
     */
    private Subscription wsSubscription;
    /**
     * Three-second timer started with each restart and removed when a match arrives.
     */
    private Subscription countdownSubscription;
    private Random random = new Random();

    /**
     * Two avatar URL prefixes; addRandomAvatar appends three digits and .png to one of them.
     */
    private String[] aiIconUrls = new String[]{
            "https://cdn.example/ai-icons/boy/boy",
            "https://cdn.example/ai-icons/girl/girl"
    };

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        if (getParentFragment() instanceof GameDetailView) {
            detailHost = (GameDetailView) getParentFragment();
        }

        if (getActivity() instanceof GameDetailControllerView) {
            controllerView = (GameDetailControllerView) getActivity();
        }

        // Every later step reads gameInfo, so a missing argument closes the activity and skips the
        // view setup below.
        gameInfo = getArguments().getParcelable("GAME_DATA_KEY");

        if (gameInfo == null) {
            getActivity().finish();
            return;
        }

        // Only the first page starts animating here; other pages start when setUserVisibleHint
        // reports them visible.
        boolean isFirstPage = getArguments().getBoolean("first_page", false);
        mAvatarContainer.init();
        if (isFirstPage) {
            mPulsatorLayout.start();
            newInstance();
        }
    }

    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        // Host references dropped here are looked up again in onViewStateRestored.
        detailHost = null;
        controllerView = null;
        if (mPulsatorLayout != null) {
            mPulsatorLayout.release();
            mPulsatorLayout = null;
        }
    }

    protected void newInstance() {
        // The first tick comes after two seconds, when avatarSubscription is already assigned, so
        // the filter can read the field safely. Errors go to RxUtils.NetErrorProcessor.
        avatarSubscription = Observable.interval(2L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter((__) -> !avatarSubscription.isUnsubscribed())
                .subscribe((t) -> addRandomAvatar(), RxUtils.NetErrorProcessor);
        addSubscription(avatarSubscription);
    }

    public void onStartGameClick() {
        // Posts challenge_game_start, which also carries the live sender's uid, and then game,
        // both for this game in the controller's room, before matching restarts.
        SendMessageEvent messageEvent = new SendMessageEvent(new WsMessage<>("challenge_game_start", controllerView.getRoomId(), WsGameData.create(gameInfo.id()), AppLike.selfUid(), LiveStateHolder.getSenderInfo().uid(), null), 10);
        getEventBus().post(messageEvent);

        SendMessageEvent gameEvent = new SendMessageEvent(new WsMessage<>("game", controllerView.getRoomId(), WsGameData.create(gameInfo.id()),
                AppLike.selfUid()), 10);
        getEventBus().post(gameEvent);
        restartGame();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Only references that are still null are looked up again, so those set in bindViews are
        // kept.
        if (detailHost == null && getParentFragment() instanceof GameDetailView) {
            detailHost = (GameDetailView) getParentFragment();
        }

        if (controllerView == null && getActivity() instanceof GameDetailControllerView) {
            controllerView = (GameDetailControllerView) getActivity();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // While mPulsatorLayout is null, before binding or after releaseHolders, visibility
        // changes do nothing. Each visible call starts a new ticker through newInstance.
        if (mPulsatorLayout != null) {
            if (isVisibleToUser) {
                mPulsatorLayout.start();
                newInstance();
            } else {
                mPulsatorLayout.stop();
                if (avatarSubscription != null && !avatarSubscription.isUnsubscribed()) {
                    avatarSubscription.unsubscribe();
                }
            }
        }
    }

    private void subscribeWsMessages() {
        // Removing a still-live previous listener first keeps it from reacting to messages
        // alongside the new one.
        if (wsSubscription != null && !wsSubscription.isUnsubscribed()) {
            removeSubscription(wsSubscription);
        }
        // Messages of any other type, or for another game, are ignored. Handling runs on the main
        // thread, and errors are ignored.
        wsSubscription = RxWsMessageBus.getDefault().toObservable(MessageBody.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(msgBody -> {
                    // Fight and collaboration messages count only when their game_id matches this
                    // game.
                    if (TextUtils.equals(msgBody.getType(), "fight") && TextUtils.equals(((FightData) msgBody.getData()).fight().game_id(), gameInfo.id())) {
                        onFightMatched((FightData) msgBody.getData());
                    } else if (TextUtils.equals(msgBody.getType(), "collaboration") && TextUtils.equals(((CollaborationData) msgBody.getData()).collaboration().game_id(), gameInfo.id())) {
                        onCollaborationMatched((CollaborationData) msgBody.getData());
                    }
                }, RxUtils.IgnoreErrorProcessor);
        addSubscription(wsSubscription);
    }

    /**
     * Records entry with the opponent's uid, removes both listeners, stops the socket service,
     * then launches the game, muted, with the double_match tag, the fight's server URL and the
     * stats record id.
     */
    private void onFightMatched(FightData data) {
        statisticRepo.patchGameRecords(GameRecordBody.patchEnterWithUid(Long.valueOf(data.user().uid())), AppLike.selfUid(), getContext().getApplicationContext());
        removeSubscription(wsSubscription);
        removeSubscription(countdownSubscription);
        eventBus.post(new StopWsServiceEvent(3));

        GameLauncher.with(this).setGameWithTag(gameInfo, "double_match", data.fight().server_url(), statisticRepo.getRecordId())
                .setMatch(data.user(), data.fight().id(), data.fight().room_id(), data.user_type()).setMuted(true).launch();
    }

    /**
     * Same sequence as onFightMatched, but with the collaboration's server, id and room, and the
     * user type is always "real".
     */
    private void onCollaborationMatched(CollaborationData data) {
        statisticRepo.patchGameRecords(GameRecordBody.patchEnterWithUid(Long.valueOf(data.user().uid())),
                AppLike.selfUid(), getContext().getApplicationContext());
        removeSubscription(wsSubscription);
        removeSubscription(countdownSubscription);
        eventBus.post(new StopWsServiceEvent(3));

        GameLauncher.with(this).setGameWithTag(gameInfo, "double_match", data.collaboration().server_url(), statisticRepo.getRecordId())
                .setMatch(data.user(), data.collaboration().id(), data.collaboration().room_id(), "real").setMuted(true).launch();
    }

    private void restartGame() {
        // The listener is subscribed before SocketUtils.startAgainGame so it is live when replies
        // arrive; the countdown then bounds the wait.
        subscribeWsMessages();
        SocketUtils.startAgainGame(getContext(), gameInfo.id(), LiveStateHolder.getSenderInfo().uid());
        startCountdown();
    }

    private void addRandomAvatar() {
        // Prefix index 0–1, then genre 0–4 and scene and character 0–8, concatenated as digits;
        // for example genre 2, scene 7, character 0 gives the prefix plus "270.png".
        String prefix = aiIconUrls[random.nextInt(2)];
        int genre = random.nextInt(5), scene = random.nextInt(9), character = random.nextInt(9);
        mAvatarContainer.addRandomImage(prefix + genre + scene + character + ".png");
    }

    private void startCountdown() {
        // Runs on the computation scheduler. After three seconds it posts StopWsServiceEvent(3),
        // unless a match has already unsubscribed the countdown.
        countdownSubscription = Observable.timer(3L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .subscribe(t -> {
                    if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
                        eventBus.post(new StopWsServiceEvent(3));
                    }
                }, RxUtils.NetErrorProcessor);
        addSubscription(countdownSubscription);
    }

}
