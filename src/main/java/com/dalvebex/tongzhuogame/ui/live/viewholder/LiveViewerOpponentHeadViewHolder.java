/*
 * Drives the header of a viewer's live room from the chat message bus. subscribeMessages() feeds
 * bus messages into handleMessage(), which updates the online count, closes the activity or hands
 * gifts to the top gift banner. Meanwhile startPolling() reads the publisher's latest message once
 * a second, and MessageSubscriber spaces the ticker so messages show at least three seconds apart.
 * Gifts stop that polling; when the banner runs out of cached gifts it hides and polling restarts.
 * The last message and sync data live in static fields, so a later resume() on any instance
 * redraws them.
 */
package com.dalvebex.tongzhuogame.ui.live.viewholder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.BasicUser;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.live.LiveStateHolder;
import com.dalvebex.tongzhuogame.ui.live.UsersSpeakEvent;
import com.dalvebex.tongzhuogame.utils.LiveUiUtils;
import com.dalvebex.tongzhuogame.utils.widget.PulsatorLayout;
import com.dalvebex.tongzhuogame.utils.widget.wsswitcher.TopGiftLayout;
import com.dalvebex.tongzhuogame.utils.widget.wsswitcher.WsSwitcher;
import com.dalvebex.tongzhuogame.utils.widget.wsswitcher.WsSwitcherLayout;
import com.dalvebex.tongzhuogame.ws.messages.GiftData;
import com.dalvebex.tongzhuogame.ws.messages.SyncData;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;
import com.dalvebex.tongzhuogame.ws.type.RxChatMessageBus;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;

/**
 * Header for a viewer's live room. It shows the host avatar, the online count, rotating chat
 * messages and the host's gift banner. resume() starts the subscriptions; pause() or release()
 * stops them.
 */
public class LiveViewerOpponentHeadViewHolder extends BaseViewHolder2 {

    @BindView(R.id.mLiveOpponentHeader)
    FrameLayout mLiveOpponentHeader;
    @BindView(R.id.mOpponentWsMessageView)
    WsSwitcher mOpponentWsMessageView;
    @BindView(R.id.mOpponentQuitTv)
    TextView mQuitTv;
    @BindView(R.id.mCountTv)
    TextView mOnlineCountTv;
    @BindView(R.id.mPulsator)
    PulsatorLayout mPulsatorLayout;
    @BindView(R.id.mCurrentAvatar)
    SimpleDraweeView mCurrentUserAvatar;
    @BindView(R.id.mCurrentState)
    ImageView mCurrentUserState;
    @BindView(R.id.mGiftSwitcherOpponentLayoutOpponent)
    TopGiftLayout mGiftSwitcherLayout;

    private Context context;
    private BasicUser user;
    private OpponentCallback listener;
    /**
     * Set by subscribeMessages() and cleared by cancelMessageSubscriptions(); startPolling()
     * treats null as paused.
     */
    private Subscription messageSubscription;
    /**
     * Holds the once-per-second ticker poll; each startPolling() replaces it, and showGifts()
     * cancels it while gifts are on screen.
     */
    private Subscription giftSubscription;
    /**
     * When false, room_end and challenge_kick messages leave the activity open.
     */
    private boolean canFinish;
    private EventBus eventBus;
    private Activity activity;
    private UserRepo userRepo;
    /**
     * Static, so every instance shares it and it outlives release(); replayLastMessage() shows it
     * again on resume(), and setLastMessage() lets other code seed it.
     */
    private static WsMessage lastMessage;
    /**
     * Static like lastMessage; refreshOnlineCount() redraws the count from it, and
     * setLastSyncData() can seed it.
     */
    private static SyncData lastSyncData;

    public LiveViewerOpponentHeadViewHolder(View itemView,
                                            OpponentCallback listener,
                                            boolean canFinish,
                                            EventBus eventBus,
                                            Activity activity,
                                            UserRepo userRepo) {
        super(itemView);

        this.context = itemView.getContext();

        this.listener = listener;
        this.canFinish = canFinish;
        this.eventBus = eventBus;
        // Registration is undone only in release(); until then the EventBus keeps a reference to
        // this holder.
        this.eventBus.register(this);

        this.activity = activity;
        this.userRepo = userRepo;

        // initViews() uses the @BindView fields, so they must be populated by this point.
        initViews();

    }

    /**
     * Shows a message in the rotating switcher and keeps it for replay; voice_request and follower
     * messages are skipped and never become lastMessage.
     */
    private void showMessage(WsMessage message) {

        if (TextUtils.equals(message.getType(), "voice_request")) {
            return;
        }

        if (TextUtils.equals(message.getType(), "follower")) {
            return;

        }
        if (mOpponentWsMessageView.getVisibility() != View.VISIBLE) {
            mOpponentWsMessageView.setVisibility(View.VISIBLE);
        }

        mOpponentWsMessageView.setContent(message);
        lastMessage = message;

    }

    /**
     * Routes messages from the live bus subscription by type. room_end and challenge_kick close
     * the activity only when canFinish is set; leave, come_back and any unlisted type change
     * nothing here.
     */
    private void handleMessage(WsMessage message) {
        switch (message.getType()) {
            case "sync":
                onSyncMessage(message);
                break;
            case "leave":
                break;
            case "room_end":
                if (canFinish) {
                    activity.finish();
                }
                break;
            case "come_back":
                break;
            case "challenge_kick":
                if (canFinish) {
                    activity.finish();
                }
                break;
            case "gift":
                showGifts();
                break;
        }
    }

    /**
     * Keeps the sync payload so refreshOnlineCount() can restore it after a resume; this path
     * writes the plain number without formatCount().
     */
    private void onSyncMessage(WsMessage<SyncData> message) {
        lastSyncData = message.getData();
        mOnlineCountTv.setText(String.valueOf(message.getData().online_user_count()));
    }


    public static void setLastMessage(WsMessage lastMessage) {
        LiveViewerOpponentHeadViewHolder.lastMessage = lastMessage;
    }

    /**
     * Stops the ticker poll first, so chat messages don't rotate while gifts play. A banner that
     * is already running takes the new list through tryAppend(); a false return starts a fresh
     * run. After release() the layout field is null and gifts are ignored.
     */
    private void showGifts() {
        if (giftSubscription != null && !giftSubscription.isUnsubscribed()) {
            giftSubscription.unsubscribe();
        }
        if (mGiftSwitcherLayout != null && !mGiftSwitcherLayout.tryAppend(getLatestGiftMessages())) {
            showGiftSwitcher();
        }
    }

    /**
     * 获取主播最新的礼物消息
     */
    private List<WsMessage<GiftData>> getLatestGiftMessages() {
        return RxChatMessageBus.getDefault().getLatestPublisherGiftMsg();
    }


    private void replayLastMessage() {
        if (lastMessage != null) {
            showMessage(lastMessage);
        }
    }

    /**
     * Has an effect only once sync data has arrived or been set through setLastSyncData().
     */
    private void refreshOnlineCount() {
        if (lastSyncData != null) {
            mOnlineCountTv.setText(formatCount(lastSyncData.online_user_count()));
        }
    }

    private void initViews() {
        // Each page the switcher creates is a WsSwitcherLayout that fills the switcher.
        mOpponentWsMessageView.setFactory(() -> {
            WsSwitcherLayout wsSwitcherLayout = new WsSwitcherLayout(context);
            wsSwitcherLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return wsSwitcherLayout;
        });
        mOpponentWsMessageView.setInAnimation(context, R.anim.slide_in);
        mOpponentWsMessageView.setOutAnimation(context, R.anim.slide_out);
        mQuitTv.setOnClickListener(v -> {
            if (listener != null) {
                listener.onQuitClick();
            }
        });
        mGiftSwitcherLayout.setScrollHeight(-DisplayUtils.dpToPx(50));
        // The avatar is bound only when room info already holds a host; otherwise user stays null
        // and onUsersSpeakEvent() ignores speech events.
        if (LiveStateHolder.getRoomInfo() != null && LiveStateHolder.getRoomInfo().user() != null) {
            user = LiveStateHolder.getRoomInfo().user();
            bindUserAvatar();
        }
    }

    /**
     * Runs the gift banner over the latest gift list, then chains runs: when one ends, the gift
     * cache is drained and either another run starts or, if nothing was cached, the banner hides
     * and ticker polling restarts. A busy layout is left alone, and the per-gift callback does
     * nothing.
     */
    private void showGiftSwitcher() {
        if (mGiftSwitcherLayout.getVisibility() != View.VISIBLE) {
            mGiftSwitcherLayout.setVisibility(View.VISIBLE);
        }
        if (mGiftSwitcherLayout != null && !mGiftSwitcherLayout.isBusy()) {
            mGiftSwitcherLayout.showGifts(getLatestGiftMessages(), data -> {
            }, () -> {
                // The run can end after release() has nulled the layout.
                if (mGiftSwitcherLayout == null) {
                    return;
                }
                // removeGiftMsgCache() takes the cached gifts off the bus; here its result is only
                // tested for null, and the next run reads getLatestGiftMessages() again.
                if (takeGiftCache() == null) {
                    // startPolling() returns early if the holder was paused in the meantime.
                    mGiftSwitcherLayout.hide(this::startPolling);
                } else {
                    showGiftSwitcher();
                }
            });
        }
    }

    /**
     * Restarts the ticker poll, replacing any earlier poll subscription.
     */
    private void startPolling() {
        // Paused: resume() starts polling again.
        if (messageSubscription == null) {
            return;
        }
        if (giftSubscription != null && !giftSubscription.isUnsubscribed()) {
            giftSubscription.unsubscribe();
        }
        MessageSubscriber subscriber = new MessageSubscriber();
        // Ticks once a second; onBackpressureDrop discards ticks while MessageSubscriber has no
        // open request, so stale ticks never queue. Each kept tick reads the latest publisher
        // message, and null results are skipped. Example: a message shown at t=1s asks for the
        // next one only at t=4s, so the ticks at 2s and 3s are dropped.
        giftSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .retry((long) Integer.MAX_VALUE)
                .map(beat -> RxChatMessageBus.getDefault().getLatestPublisherMessage())
                .filter(message -> message != null)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(subscriber);
    }

    private List<WsMessage<GiftData>> takeGiftCache() {
        return RxChatMessageBus.getDefault().removeGiftMsgCache();
    }

    /**
     * Uses the host taken from LiveStateHolder: a circle thumbnail sized for 26dp, a gender icon
     * and a gender-based pulse colour.
     */
    private void bindUserAvatar() {
        mCurrentUserAvatar.setImageURI(ImageUtils.getCircleThumbUrl(user.avatar_url(), DisplayUtils.dpToPx(26)));
        LiveUiUtils.setGenderIcon(mCurrentUserState, user.gender(), true);
        LiveUiUtils.setPulseColor(mPulsatorLayout, user.gender());
    }

    /**
     * Order matters: messageSubscription must be assigned before startPolling(), which returns at
     * once while it is null. clearCache() runs after the live subscription exists and before
     * polling begins.
     */
    private void subscribeMessages() {
        // Backpressure is buffered here, so bus messages are queued rather than dropped as ticker
        // ticks are.
        messageSubscription = RxChatMessageBus.getDefault()
                .toObservable(true)
                .onBackpressureBuffer()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(this::handleMessage, RxUtils.IgnoreErrorProcessor);
        RxChatMessageBus.getDefault().clearCache();
        startPolling();
    }

    /**
     * Nulling messageSubscription keeps a later startPolling(), such as the one from the gift
     * banner's hide callback, switched off while paused.
     */
    private void cancelMessageSubscriptions() {
        if (messageSubscription != null && !messageSubscription.isUnsubscribed()) {
            messageSubscription.unsubscribe();
            messageSubscription = null;
        }
        if (giftSubscription != null && !giftSubscription.isUnsubscribed()) {
            giftSubscription.unsubscribe();
            giftSubscription = null;
        }
    }

    public void pause() {
        cancelMessageSubscriptions();
    }

    /**
     * subscribeMessages() must come first so startPolling() sees a live subscription; the cached
     * count and last message are drawn afterwards.
     */
    public void resume() {
        subscribeMessages();
        refreshOnlineCount();
        replayLastMessage();
    }

    public void showHeader() {
        if (mLiveOpponentHeader != null) {
            mLiveOpponentHeader.setVisibility(View.VISIBLE);
        }
    }

    /**
     * EventBus calls this on the main thread. Speech by the host starts the pulse, with
     * bindUserAvatar() as the action handed to startPulseThenRun(); while the pulsator is running,
     * further events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUsersSpeakEvent(UsersSpeakEvent event) {
        if (user != null && !mPulsatorLayout.isStarted() && LiveUiUtils.isNumberPrefix(event.getUid(), user.uid())) {
            bindPulsatorEvent(() -> bindUserAvatar());
        }
    }

    public static void setLastSyncData(SyncData lastSyncData) {
        LiveViewerOpponentHeadViewHolder.lastSyncData = lastSyncData;
    }

    public boolean isHeaderVisible() {
        return mLiveOpponentHeader != null && mLiveOpponentHeader.getVisibility() == View.VISIBLE;
    }

    /**
     * Counts above 100000 are divided by 10000 and formatted with live_end_float_format, then
     * live_end_wan_unit is appended; for example, 123456 passes 12.3456f to that format. A count
     * of 100000 or less prints as a plain integer.
     */
    private String formatCount(int count) {
        if (count > 100000) {
            return context.getString(R.string.live_end_float_format, (float) count / 10000)
                    + context.getString(R.string.live_end_wan_unit);
        }
        return String.valueOf(count);
    }

    @Override
    public void release() {
        // Subscriptions are cancelled before references are dropped. Nulling mGiftSwitcherLayout
        // lets showGifts() and the banner's completion callback detect a released holder, and
        // unregister() pairs with the constructor's register().
        cancelMessageSubscriptions();
        context = null;
        mGiftSwitcherLayout = null;
        eventBus.unregister(this);
        super.release();
    }

    public void hideHeader() {
        if (mLiveOpponentHeader != null) {
            mLiveOpponentHeader.setVisibility(View.GONE);
        }
    }

    public interface OpponentCallback {
        void onQuitClick();
    }

    /**
     * Same as bindUserAvatar() but takes a UserInfoModel and passes false to setGenderIcon().
     */
    private void bindUser(UserInfoModel currentLiveUser) {
        mCurrentUserAvatar.setImageURI(ImageUtils.getCircleThumbUrl(currentLiveUser.avatar_url(), DisplayUtils.dpToPx(26)));
        LiveUiUtils.setGenderIcon(mCurrentUserState, currentLiveUser.gender(), false);
        LiveUiUtils.setPulseColor(mPulsatorLayout, currentLiveUser.gender());
    }

    private void bindPulsatorEvent(Action0 run) {
        addSubscription(LiveUiUtils.startPulseThenRun(mPulsatorLayout, run));
    }

    /**
     * Pulls one message at a time: onStart() asks for one, and each onNext() asks for the next
     * only after a three-second timer, which sets the minimum time a message stays in the
     * switcher.
     */
    private class MessageSubscriber extends Subscriber<WsMessage> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable t) {
            // Errors are only logged, at info level.
            timber.log.Timber.i(t, "RxUtils.IgnoreErrorProcessor");
        }

        @Override
        public void onStart() {
            request(1);
        }

        @Override
        public void onNext(WsMessage wsMessage) {
            showMessage(wsMessage);
            // The timer is a subscription separate from giftSubscription and is handed to
            // addSubscription().
            addSubscription(Observable.timer(3, TimeUnit.SECONDS)
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(beat -> request(1), this::onError));
        }
    }

}
