/*
 * Abstract base for live and party viewer screens. It holds the current RoomInfo and chat-server
 * credentials, and builds view holders for chat, gift animation, gift banner and message queue
 * over the fragment's view. Subclasses supply gift sending, messaging and red-envelope actions.
 * onAttach keeps the host activity as a LiveViewerView, and most user actions run through its
 * safeAction guard. Outgoing socket messages are posted on the EventBus as SendMessageEvent with
 * socket type 10. A type-10 connect event reruns initLiveState and, on the first connect only,
 * asks for chat history. roomInfo and the holders must be set before the methods that use them.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import butterknife.OnClick;

import com.daasuu.bl.BubbleLayout;
import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.game_live.RoomActivityInfo;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.model.gift.Gift;
import com.dalvebex.model.gift.MultiSend;
import com.dalvebex.model.red_envelopes.RedEnvelopesDetailInfo;
import com.dalvebex.model.user_info.types.BasicUser;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.items.BackpackGiftEvent;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.adapter.ChatAdapter;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.ChatGiftDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.NewChatGiftDialog;
import com.dalvebex.tongzhuogame.ui.live.message_cache.GiftAnimViewHolder;
import com.dalvebex.tongzhuogame.ui.live.message_cache.PartyDanmuController;
import com.dalvebex.tongzhuogame.ui.live.message_cache.WholeNetGiftBanner;
import com.dalvebex.tongzhuogame.ui.live.message_cache.WholeNetMessageQueue;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.LiveSendRedEnvelopesFragment;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.RedEnvelopeSnatchEvent;
import com.dalvebex.tongzhuogame.ui.live.viewholder.ChatViewHolder;
import com.dalvebex.tongzhuogame.ui.live.viewholder.RedEnvelopViewHolder;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareBottomActivity;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpActivity;
import com.dalvebex.tongzhuogame.utils.AccountRestrictions;
import com.dalvebex.tongzhuogame.utils.ActivityLauncher;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.LiveUiUtils;
import com.dalvebex.tongzhuogame.utils.widget.CustomDialog;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.UserInfoCarFragment;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;
import com.dalvebex.tongzhuogame.utils.widget.live.LiveMessageEvent;
import com.dalvebex.tongzhuogame.ws.events.SendMessageEvent;
import com.dalvebex.tongzhuogame.ws.events.WebSocketConnectSuccessEvent;
import com.dalvebex.tongzhuogame.ws.messages.OnlineData;
import com.dalvebex.tongzhuogame.ws.messages.SenderInfo;
import com.dalvebex.tongzhuogame.ws.messages.Text;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;
import com.dalvebex.tongzhuogame.ws.type.RxChatMessageBus;
import com.dalvebex.tongzhuogame.ws.utils.SocketUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.threeten.bp.ZonedDateTime;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Implements the user-card, gift-sender and chat-action callbacks so that those dialogs and the
 * chat list can route actions back to this fragment.
 */
public abstract class BasicViewerFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseFragment<V, P>
        implements UserInfoCarFragment.UserCardListener, ChatGiftDialog.GiftSender, ChatAdapter.ChatActionListener {

    @Inject
    EventBus eventBus;
    @Inject
    Gson gson;
    @Inject
    DeepLinkRouter deepLinkRouter;

    protected PartyDanmuController danmuController;
    /**
     * The current room; nearly every method dereferences it without a null check, and only
     * onRoomBannerClick tests it first.
     */
    public RoomInfo roomInfo;
    /**
     * The most recently shown gift dialog; it is replaced each time a gift dialog opens and is
     * dismissed once a red envelope or red-envelope rain is chosen.
     */
    public BaseDialogFragment giftDialog;
    public WholeNetMessageQueue chatServerHolder;
    public GiftAnimViewHolder giftAnimHolder;
    public WholeNetGiftBanner backpackHolder;
    public ChatViewHolder chatHolder;
    public RedEnvelopViewHolder redEnvelopHolder;
    /**
     * Set by onAddFriendClick; updateFollowGuide clears it only after it shows the
     * notification-settings prompt.
     */
    public boolean pendingFollowNotify;
    /**
     * Assigned in onAttach by a cast, so the host activity must implement LiveViewerView.
     */
    public LiveViewerView hostActivity;
    public RedEnvelopesDetailInfo redEnvelopDetail;
    /**
     * Token and id are passed unchanged to both SocketUtils.startChatServer and the periodic
     * keepChatServer call, so they must be filled before either runs.
     */
    public String chatServerToken;
    public long chatServerId;
    /**
     * Lets the chat_history request go out only on the first type-10 connect; later reconnects
     * just rerun initLiveState.
     */
    private boolean firstConnect = true;
    /**
     * Inflated from the stub on the first guide request and reused afterwards; guideAnimator holds
     * its bounce animation.
     */
    private View backpackGuideView;
    private ObjectAnimator guideAnimator;
    /**
     * The pending follow-guide timer. It is never set back to null, so after the first one is
     * created no later unfollow state schedules another.
     */
    private Subscription followGuideTimer;
    protected BasicUser selfUser;
    protected boolean loading;

    /**
     * Chooses between party and live variants: gift animation, which avatar field is used, guide
     * layouts and the share type all branch on it.
     */
    public abstract boolean isParty();

    public abstract void sendMessageToUser(long remoteUid, String userName, long roomId);

    protected abstract void initLiveState();

    public abstract void sendRedEnvelopeRainEvent(long roomId);

    public abstract void onRedEnvelopeClaim(long envelopId);

    public abstract void reportEvent(String eventName, String label);

    /**
     * source_type arrives as 0 when the receiver is the room owner and as 1 otherwise; sendGift
     * computes it.
     */
    public abstract void sendRoomGift(long toUid, Gift gift, long roomId, int multi_click_start, Integer source_type, long[] receiver_uids);

    public abstract void sendRoomMultiGift(long toUid, Gift gift, long roomId, MultiSend multiClick, Integer sourceType, long[] receiverUids, boolean partyDefaultSeatsSend);

    public void minimized() {

    }

    /**
     * Defaults to false. When true, the backpack guide uses its right-aligned layout, and the flag
     * is passed on to the share and red-envelope screens.
     */
    public boolean isShareEnabled() {
        return false;
    }

    /**
     * Sends one user-list request at once, then one every 15 seconds on the main thread. Errors
     * are ignored, and the subscription is registered through addSubscription.
     */
    public void startUserListPolling() {
        sendUserListRequest();
        addSubscription(Observable.interval(15, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    sendUserListRequest();
                }, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Creates the four holders over the same root view and registers each with addHolder. This
     * must run before sendAchievement, sendComment-related chat use, onOnlineMessage or onAtUser,
     * which call chatHolder directly.
     */
    public void initViewHolders(View view) {
        chatHolder = new ChatViewHolder(this, view, gson, eventBus);
        addHolder(chatHolder);
        chatHolder.setItemListener(this);

        giftAnimHolder = new GiftAnimViewHolder(view);
        // Gift animation plays only in party rooms.
        giftAnimHolder.setAnimationEnabled(isParty());
        addHolder(giftAnimHolder);

        backpackHolder = new WholeNetGiftBanner(view);
        addHolder(backpackHolder);

        chatServerHolder = new WholeNetMessageQueue(view, eventBus);
        addHolder(chatServerHolder);
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void onVoiceInviteClick(long uId) {
    }

    /**
     * Posts LiveMessageEvent(1) before showing the dialog, as the other shortfall prompts do. The
     * content includes vipLevel, and the positive button tracks vip_page_view with refer 3 and
     * then opens the VIP page.
     */
    public void showVipGiftRequired(int vipLevel) {
        eventBus.post(new LiveMessageEvent(1));
        new CustomDialog.Builder(getContext())
                .setContent("VIP" + vipLevel + "以上可赠送该礼物")
                .setPositiveTextRes(R.string.vip_page_view)
                .setNegativeTextRes(R.string.text_i_know)
                .setPositiveListener(v -> {
                    AppLike.getTrackManager().trackEvent("vip_page_view", StatisticJsonBuilder.referJson(3));
                    startActivity(DynamicActActivity.newDecorationIntent(getContext(), WebUrls.myVipPageUrl()));
                })
                .show(getChildFragmentManager());
    }

    public void showSensitiveHint(String content) {
        ToastUtils.showWarningToast(R.string.im_message_sensitive_hint);
        // Puts the rejected text back into the input box so the user can edit it instead of
        // retyping it.
        chatHolder.setInputText(content);
    }

    public void showGoldNotEnough() {
        eventBus.post(new LiveMessageEvent(1));
        new TipsFragment.Builder(getContext())
                .setMessageRes(R.string.im_tips_gold_not_enough)
                .setLeftTextRes(R.string.text_cancel)
                .setConfirmTextRes(R.string.text_charge_gold)
                .setRightListener(v -> deepLinkRouter.handleLink(getActivity(), WebUrls.coinUrl()))
                .show(getChildFragmentManager());
    }

    public void newInstance() {
        loading = false;
    }

    /**
     * Appends the message straight to the local chat list with self sender info built from the
     * achievement; nothing is posted to the socket. A seat id is attached only when
     * VoiceChatFragment reports seat info.
     */
    public void sendAchievement(String text, AchievementInfo info) {
        String seatId = null;
        if (VoiceChatFragment.getSeatInfo() != null) {
            seatId = VoiceChatFragment.getSeatInfo().seat_id();
        }
        WsMessage wsMessage = new WsMessage<>("chat", roomInfo.id(), Text.create(text, seatId), AppLike.selfUid(), null,
                SenderInfo.createSelf(info));
        chatHolder.appendMessage(wsMessage);
    }

    public void safeAction(rx.functions.Action0 action) {
        hostActivity.safeAction(action);
    }

    // Runs an empty action through the host's safe-action guard.
    public void runEmptySafeAction(long id) {
        safeAction(() -> {});
    }

    /**
     * Tracks the comment, then posts a chat WsMessage whose text carries the optional seat id and
     * the given receiverUid.
     */
    public void sendComment(String content, String receiverUid) {
        AppLike.getTrackManager().trackEvent("comment", StatisticJsonBuilder.idOptionalReferJson(roomInfo.id(), content));

        String seatId = null;
        if (VoiceChatFragment.getSeatInfo() != null) {
            seatId = VoiceChatFragment.getSeatInfo().seat_id();
        }

        // Socket type 10 is the same value that onScoketConnectSuccessEvent reacts to.
        eventBus.post(new SendMessageEvent(
                new WsMessage<>("chat", roomInfo.id(), Text.create(content, seatId, receiverUid), AppLike.selfUid()),
                10));
    }

    public void onRoomBannerClick(RoomActivityInfo info) {
        // Both the room and the banner info must be present. The launch runs through the host's
        // guard, and overridePendingTransition(0, 0) turns off the transition animation.
        if (roomInfo != null && info != null) {
            AppLike.getTrackManager().trackEvent("room_banner_click", StatisticJsonBuilder.idJson(info.id()));
            hostActivity.safeAction(() -> {
                deepLinkRouter.handleLink(getActivity(), info.url());
                getActivity().overridePendingTransition(0, 0);
            });
        }
    }

    public void showBeanNotEnough() {
        eventBus.post(new LiveMessageEvent(1));
        new TipsFragment.Builder(getContext())
                .setMessageRes(R.string.im_tips_bean_not_enough)
                .setLeftTextRes(R.string.text_cancel)
                .setConfirmTextRes(R.string.im_tips_goto_top_up)
                .setRightListener(v -> {
                    AppLike.getTrackManager().trackEvent("recharge_page_view", StatisticJsonBuilder.referJson(2));
                    startActivity(TopUpActivity.newIntent(getContext()));
                })
                .show(getChildFragmentManager());
    }

    public boolean isPaused() {
        return loading;
    }

    @Override
    public void sendGift(long receiverId, Gift gift, int amount, long[] receiverUids) {
        // Routing by gift kind: a red-envelope gift opens the send sheet, while rain fires the
        // rain event and closes an attached gift dialog. Any other gift goes to sendRoomGift with
        // amount as multi_click_start. For example, receiverId equal to roomInfo.uid() gives
        // source type 0, and a guest's uid gives 1.
        if (gift.isRedEnvelopes()) {
            showSendRedEnvelope();
        } else if (gift.isRedEnvelopeRain()) {
            sendRedEnvelopeRainEvent(roomInfo.id());
            if (giftDialog != null && giftDialog.isAdded()) {
                giftDialog.dismissDialog();
            }
        } else {
            sendRoomGift(receiverId, gift, roomInfo.id(), amount, roomInfo.uid() == receiverId ? 0 : 1, receiverUids);
        }
    }

    @Override
    public void sendMultiGift(long receiverId, Gift gift, MultiSend multiSend, long[] receiverUids, boolean partyDefaultSeatsSend) {
        // Uses the same owner-versus-guest source type rule as sendGift.
        sendRoomMultiGift(receiverId, gift, roomInfo.id(), multiSend, roomInfo.uid() == receiverId ? 0 : 1, receiverUids, partyDefaultSeatsSend);
    }

    public void sendUserListRequest() {
        eventBus.post(new SendMessageEvent(
                new WsMessage<>("user_list", roomInfo.id(), AppLike.selfUid()), 10));
    }

    public void onOnlineMessage(WsMessage<OnlineData> msg) {
        // Online notices about the room owner are dropped; notices about anyone else are shown in
        // chat.
        if (msg.getData().uid() != roomInfo.uid()) {
            chatHolder.appendMessage(msg);
        }
    }

    @Override
    public void onAtUser(long uid, String name) {
        chatHolder.insertMention(uid, name);
    }

    public void showUserCard(long uid, long roomId, boolean flag) {
        safeAction(() -> UserInfoCarFragment.show(getChildFragmentManager(), uid, roomId, flag));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        hostActivity = (LiveViewerView) activity;
    }

    public void initRedEnvelopHolder(View view) {
        redEnvelopHolder = new RedEnvelopViewHolder(this, view);
        addHolder(redEnvelopHolder);
    }

    /**
     * initRedEnvelopHolder must have run first, or redEnvelopHolder is null here.
     */
    public void setRedEnvelopDetail(RedEnvelopesDetailInfo info) {
        redEnvelopDetail = info;
        redEnvelopHolder.inflateEnvelope();
    }

    /**
     * Hides the guide when a backpack gift event arrives. The expiry time is saved only when the
     * guide was shown for expiring gifts, which the view's tag marks as true. guideAnimator is
     * always set by the time the view exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackpackGiftEvent(BackpackGiftEvent event) {
        if (backpackGuideView != null) {
            if (backpackGuideView.getTag() != null && (boolean) backpackGuideView.getTag()) {
                PreferenceUtils.putString("BACKPACK_GIFT_EXPIRE", ZonedDateTime.now().toString());
            }
            backpackGuideView.setVisibility(View.GONE);
            guideAnimator.end();
        }
    }

    /**
     * type must not be null, because comparing it with 0 unboxes it. Type 0 shows the new-gift
     * text, and any other value shows the expiring text and tags the view.
     */
    public void showBackpackGiftGuide(ViewStub stub, Integer type) {
        if (backpackGuideView == null) {
            // Layout choice: the owner's own room uses the plain guide; otherwise share-enabled
            // screens use the right-aligned guide and the rest use the game guide.
            int layoutId = AppLike.isMyself(roomInfo.uid()) ? R.layout.ui_backpack_gift_guide :
                    (isShareEnabled() ? R.layout.ui_backpack_gift_guide_align_right : R.layout.ui_backpack_gift_guide_game);
            stub.setLayoutResource(layoutId);
            backpackGuideView = stub.inflate();
        }
        BubbleLayout llContent = backpackGuideView.findViewById(R.id.mBlGuide);
        TextView tvContent = backpackGuideView.findViewById(R.id.mTvGuideContent);
        if (type == 0) {
            tvContent.setText(getString(R.string.backpack_gift_new_text));
        } else {
            tvContent.setText(getString(R.string.backpack_gift_expired_text));
            backpackGuideView.setTag(true);
        }
        backpackGuideView.setVisibility(View.VISIBLE);

        // Each second the guide bounces from its current translationY up 5dp and back, repeating
        // without end until end() is called by a click or a backpack gift event.
        float originY = backpackGuideView.getTranslationY();
        guideAnimator = ObjectAnimator.ofFloat(backpackGuideView, "translationY", originY,
                -DisplayUtils.dpToPx(5), originY);
        guideAnimator.setDuration(1000).setRepeatCount(ValueAnimator.INFINITE);
        guideAnimator.setInterpolator(new LinearInterpolator());
        guideAnimator.start();

        // A click records the expiry time only for type 1, hides the guide, stops the bounce and
        // opens the gift dialog for the room owner.
        llContent.setOnClickListener((View v) -> {
                    if (type == 1) {
                        PreferenceUtils.putString("BACKPACK_GIFT_EXPIRE", ZonedDateTime.now().toString());
                    }
                    backpackGuideView.setVisibility(View.GONE);
                    guideAnimator.end();
                    giftDialog = ChatGiftDialog.newInstance(roomInfo.uid(),
                            isParty() ? roomInfo.user().meet_avatar_url() : roomInfo.user().avatar_url(),
                            roomInfo.user().username(),
                            roomInfo.mode(),
                            3,
                            isParty());
                    giftDialog.show(getChildFragmentManager(), "ChatGiftDialog");
                }
        );
    }

    /**
     * Accepts an update only for the envelope currently shown, matched by id. With no thread mode
     * given, EventBus calls it on the posting thread.
     */
    @Subscribe
    public void snatchRedenvelop(RedEnvelopeSnatchEvent event) {
        if (redEnvelopDetail != null && redEnvelopDetail.id() == event.getDetailInfo().id()) {
            this.redEnvelopDetail = event.getDetailInfo();
            redEnvelopHolder.updateEnvelopeView();
        }
    }

    public void showVipGiftTips() {
        eventBus.post(new LiveMessageEvent(1));
        new TipsFragment.Builder(getContext())
                .setMessageRes(R.string.dalvebex_vip_gift_tips_title)
                .setLeftTextRes(R.string.text_next_time)
                .setConfirmTextRes(R.string.dalvebex_vip_gift_tips_sure)
                .setRightListener(v -> {
                    AppLike.getTrackManager().trackEvent("vip_page_view", StatisticJsonBuilder.referJson(3));
                    startActivity(DynamicActActivity.newDecorationIntent(getContext(), WebUrls.myVipPageUrl()));
                })
                .show(getChildFragmentManager());
    }

    /**
     * Bound to the gift icon by the generated binding. Special live modes open NewChatGiftDialog
     * with the whole host user; other modes open ChatGiftDialog with the host's uid, avatar and
     * name.
     */
    @OnClick(R.id.mGiftIv)
    public void onGiftClick() {
        safeAction(() -> {
            if (LiveUiUtils.isSpecialLiveType(roomInfo.mode())) {
                giftDialog = NewChatGiftDialog.newInstance(roomInfo.user(),
                        roomInfo.mode(),
                        0,
                        isParty());
                giftDialog.show(getChildFragmentManager(), "NewChatGiftDialog");
            } else {
                giftDialog = ChatGiftDialog.newInstance(roomInfo.uid(), roomInfo.user().avatar_url(),
                        roomInfo.user().username(), roomInfo.mode(), 0, isParty());
                giftDialog.show(getChildFragmentManager(), "ChatGiftDialog");
            }
        });
    }

    /**
     * Opens the share sheet with a live or party share card for this room; party rooms use the
     * host's meet avatar. The transition animation is turned off.
     */
    public void onReportClick() {
        safeAction(() -> {
            String type = (isParty() ? "party" : "live");
            getContext().startActivity(ShareBottomActivity.getInstanse(getContext(),
                    ShareInnerInfo.createLive(roomInfo.id(), roomInfo.title(),
                            isParty() ? roomInfo.user().meet_avatar_url() : roomInfo.user().avatar_url(),
                            roomInfo.uid(), roomInfo.user().username(), type), isShareEnabled(), isParty()));
            getActivity().overridePendingTransition(0, 0);
        });
    }

    @Override
    public void onSendGift(long uid, String avatarUrl, String username) {
        safeAction(() -> {
            giftDialog = ChatGiftDialog.newInstance(uid, avatarUrl, username, roomInfo.mode(), 0, isParty());
            giftDialog.show(getChildFragmentManager(), "ChatGiftDialog");
        });
    }

    @Override
    public void onAddFriendClick() {
        // Runs only when the account is not restricted. It marks a follow prompt as pending so
        // that the next follow confirmation can offer notification settings, then messages the
        // host.
        safeAction(() ->
                AccountRestrictions.runIfNotRestricted(getContext(), getChildFragmentManager(), AppLike.selfInfo(), () -> {
                    pendingFollowNotify = true;
                    sendMessageToUser(roomInfo.user().uid(), roomInfo.user().username(), roomInfo.id());
                }));
    }

    @Override
    public void onShareClick() {
        // Reuses the share sheet of onReportClick and also tracks party_chat_share_click with the
        // party flag.
        onReportClick();
        AppLike.getTrackManager().trackEvent("party_chat_share_click", StatisticJsonBuilder.idOptionalReferJson(roomInfo.id(), isParty()));
    }

    /**
     * After a 30-second delay and then every 30 seconds, it calls keepChatServer with the same
     * room and credentials as startChatServer; errors go to NetErrorProcessor.
     */
    protected void startGuideTimer() {
        addSubscription(Observable.interval(30, 30, TimeUnit.SECONDS)
                .subscribe((Long l) ->
                        SocketUtils.keepChatServer(getContext(), roomInfo.chat_server(), roomInfo.id(), false, chatServerToken, chatServerId)
                        , RxUtils.NetErrorProcessor));
    }

    /**
     * Receives every String posted on the bus and matches it against the follow and unfollow
     * strings formatted with the host uid; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveFollowingState(String type) {
        String followCmd = getString(R.string.someone_isFollowing_true, roomInfo.user().uid());
        String unfollowCmd = getString(R.string.someone_isFollowing_false, roomInfo.user().uid());
        if (TextUtils.equals(followCmd, type)) {
            updateFollowGuide(true);
        } else if (TextUtils.equals(unfollowCmd, type)) {
            updateFollowGuide(false);
        }
    }

    public void updateFollowGuide(boolean isFollowing) {
        // When not following, it schedules one follow_guide chat message 20 seconds later, but
        // only if no timer exists yet. When following, it cancels a pending timer.
        if (!isFollowing) {
            if (followGuideTimer == null) {
                followGuideTimer = Observable.timer(20, TimeUnit.SECONDS)
                        .compose(RxUtils.rxSchedulerHelper())
                        .subscribe((Long l) -> {
                            // The guide message carries the host's uid and avatar with an empty
                            // name and no room id.
                            WsMessage message = new WsMessage("follow_guide", null, null, null, null, SenderInfo.create(roomInfo.uid(), "", roomInfo.user().avatar_url()));
                            chatHolder.appendMessage(message);
                        }, RxUtils.IgnoreErrorProcessor);
                addSubscription(followGuideTimer);
            }
        } else {
            if (followGuideTimer != null && !followGuideTimer.isUnsubscribed()) {
                followGuideTimer.unsubscribe();
            }
        }

        long lastNotifyTime = PreferenceHelper.getLong("live_follow_notify_tips", 0);
        // The prompt needs four things: following, a pending add-friend action, notifications
        // turned off, and no earlier prompt or one more than 86,400,000 ms (24 h) ago. For
        // example, with the last prompt at 09:00, a follow at 08:00 the next day shows nothing,
        // while one at 10:00 shows the prompt.
        boolean needNotify = isFollowing
                && pendingFollowNotify
                && !ActivityLauncher.isNotificationEnabled(getContext())
                && (lastNotifyTime == 0 || System.currentTimeMillis() - lastNotifyTime > 24 * 60 * 60 * 1000);
        if (needNotify) {
            // The time is saved before showing the dialog, so the 24-hour window starts even if
            // the user ignores it.
            PreferenceHelper.putLong("live_follow_notify_tips", System.currentTimeMillis());
            new CustomDialog.Builder(getContext())
                    .setTitleRes(R.string.follow_success)
                    .setContentRes(R.string.follow_notify_tips)
                    .setPositiveTextRes(R.string.text_open_now)
                    .setPositiveListener(v -> ActivityLauncher.openAppSettings(getContext()))
                    .setNegativeTextRes(R.string.text_next_time)
                    .build()
                    .show(getChildFragmentManager(), "CustomDialog");
            // Cleared only when the prompt is shown; if any condition fails, the pending flag
            // stays set for a later follow event.
            pendingFollowNotify = false;
        }
    }

    /**
     * Shows the send sheet first, then dismisses the gift dialog if it is still attached.
     */
    public void showSendRedEnvelope() {
        LiveSendRedEnvelopesFragment.newInstance(roomInfo.id(), isShareEnabled())
                .show(getChildFragmentManager(), "LiveSendRedEnvelopesFragment");
        if (giftDialog != null && giftDialog.isAdded()) {
            giftDialog.dismissDialog();
        }
    }

    public void releaseChatHolder() {
        if (chatServerHolder != null) {
            // Any exception from removing shake messages is swallowed, so this call never throws.
            try {
                chatServerHolder.removeShakeMessages();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Connects with the room's chat_server and the stored token and id, then records this room as
     * current on the shared RxChatMessageBus.
     */
    public void startChatServer() {
        SocketUtils.startChatServer(getContext(), roomInfo.chat_server(), roomInfo.id(), false, chatServerToken, chatServerId);
        RxChatMessageBus.getDefault().setCurrentRoomId(roomInfo.id());
    }

    /**
     * Only socket type 10 counts. Every such connect reruns initLiveState, and chat history is
     * requested just once per fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScoketConnectSuccessEvent(WebSocketConnectSuccessEvent wsEvent) {
        int socket_type = wsEvent.getSocket_type();
        if (socket_type == 10) {
            initLiveState();
            if (firstConnect) {
                eventBus.post(new SendMessageEvent(
                        new WsMessage<>("chat_history", roomInfo.id(), AppLike.selfUid()), 10));
                firstConnect = false;
            }
        }
    }

}
