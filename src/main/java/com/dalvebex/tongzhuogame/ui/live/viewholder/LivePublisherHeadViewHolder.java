/*
 * Runs the publisher's header in a live room. It shows a rolling message ticker, the online and
 * star counts, gift overlays and banners, seat-request cards and festival animations. It also
 * tracks who holds voice seats and who is the current challenger. Incoming messages come from
 * RxChatMessageBus by two paths: a push stream that dispatchMessage routes by type, and a
 * once-a-second poll of the latest publisher message, which MessageSubscriber paces to one every
 * three seconds. Outgoing actions are posted on the EventBus as SendMessageEvent websocket
 * messages. Static fields keep seat and ticker state across instances. Hosts must call onResume to
 * subscribe, onStop to unsubscribe, and release to drop views and the bus registration.
 */
package com.dalvebex.tongzhuogame.ui.live.viewholder;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.piasy.rxandroidaudio.PlayConfig;
import com.github.piasy.rxandroidaudio.RxAudioPlayer;
import com.like.LikeButton;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RetrofitUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.utils.resource.FileDownloader;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.model.game_live.FestivalData;
import com.dalvebex.model.game_live.RecommendTimes;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.model.game_live.types.IRoomInfo;
import com.dalvebex.model.gift.LuckyGift;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActFullScreenActivity;
import com.dalvebex.tongzhuogame.ui.home.challenge.adapters.AnimatorEndListener;
import com.dalvebex.tongzhuogame.ui.live.LiveStateHolder;
import com.dalvebex.tongzhuogame.ui.live.ScreenLiveEvent;
import com.dalvebex.tongzhuogame.ui.live.UsersSpeakEvent;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.RecommendRoomConfirmDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.events.EmptyIaEvent;
import com.dalvebex.tongzhuogame.ui.live.message_cache.GiftImageQueue;
import com.dalvebex.tongzhuogame.ui.live.message_cache.LuckyGiftQueue;
import com.dalvebex.tongzhuogame.ui.live.screen_live.LiveEndTipsFragment;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.InviteToPlayGameDialog;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.LivePublisherHeadMoreDialog;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.WaitToPlayDialog;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareBottomActivity;
import com.dalvebex.tongzhuogame.utils.AppEnvUtils;
import com.dalvebex.tongzhuogame.utils.EllipsisUtils;
import com.dalvebex.tongzhuogame.utils.EventTracker;
import com.dalvebex.tongzhuogame.utils.LiveUiUtils;
import com.dalvebex.tongzhuogame.utils.SoundEffectPlayer2;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;
import com.dalvebex.tongzhuogame.utils.widget.PulsatorLayout;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.UserInfoCarFragment;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;
import com.dalvebex.tongzhuogame.utils.widget.wsswitcher.TopGiftLayout;
import com.dalvebex.tongzhuogame.utils.widget.wsswitcher.WsSwitcher;
import com.dalvebex.tongzhuogame.utils.widget.wsswitcher.WsSwitcherLayout;
import com.dalvebex.tongzhuogame.ws.events.SendMessageEvent;
import com.dalvebex.tongzhuogame.ws.messages.GiftData;
import com.dalvebex.tongzhuogame.ws.messages.OnlineData;
import com.dalvebex.tongzhuogame.ws.messages.SendOpponentData;
import com.dalvebex.tongzhuogame.ws.messages.SenderInfo;
import com.dalvebex.tongzhuogame.ws.messages.SyncData;
import com.dalvebex.tongzhuogame.ws.messages.Text;
import com.dalvebex.tongzhuogame.ws.messages.TimeStamp;
import com.dalvebex.tongzhuogame.ws.messages.UserListData;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;
import com.dalvebex.tongzhuogame.ws.type.RxChatMessageBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipInputStream;

import com.jakewharton.rxbinding.view.RxView;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

import timber.log.Timber;

import rx.schedulers.Schedulers;

/**
 * Acts as the listener for both the invite dialog and the user card, so picking a viewer or a seat
 * action in either one comes back through onViewerSelected or onVoiceAction.
 */
public class LivePublisherHeadViewHolder extends BaseViewHolder2 implements InviteToPlayGameDialog.InviteListener, UserInfoCarFragment.VoiceActionListener {

    /**
     * Caps seated voice users plus pending invites taken together; canInviteUid and hasVoiceSlot
     * both compare that sum against this value.
     */
    public static final int MAX_VOICE_USERS = 6;
    /**
     * Sentinel for onVoiceAction: any action above it means kick, and NONE itself or lower means
     * invite.
     */
    public static final int NONE = -1;

    /**
     * Shared by every instance so a new holder can replay the last ticker message through
     * showLatestMessage or ensureFirstMessage.
     */
    private static WsMessage lastWsMessage;
    /**
     * Baseline for onSync's star comparison; being static, the first sync a new holder receives is
     * compared against data left by an earlier holder or set through setLastSyncData.
     */
    private static SyncData lastSyncData;

    /**
     * Set by shareLive and cleared by onResume, so it reads true only between starting a share and
     * the next resume.
     */
    private static boolean shareSent;

    /**
     * Users currently holding voice seats, shared by all instances; showUserAvatar can only
     * display avatars for uids found here.
     */
    private static List<UserInfoModel> voiceUsers = new ArrayList<>(MAX_VOICE_USERS);
    /**
     * Uids sent a voice invite that have neither accepted nor refused yet; they occupy slots
     * against MAX_VOICE_USERS until removed.
     */
    private static List<Long> invitedUids = new ArrayList<>(MAX_VOICE_USERS);

    @BindView(R.id.mAddFl)
    FrameLayout mAddFl;
    @BindView(R.id.mWsMessageView)
    WsSwitcher mWsMessageView;
    @BindView(R.id.mCurrentUserAvatar)
    SimpleDraweeView mCurrentUserAvatar;
    @BindView(R.id.mCurrentUserFl)
    FrameLayout mCurrentUserFl;
    @BindView(R.id.mOnlineCountTv)
    TextView mOnlineCountTv;
    @BindView(R.id.mStarCountTv)
    TextView mStarCountTv;
    @BindView(R.id.mPubliserHead)
    ConstraintLayout mPubliserHead;
    @BindView(R.id.mWholeNetGiftAvatar)
    SimpleDraweeView mWholeNetGiftAvatar;
    @BindView(R.id.mWholeNetGiftContent)
    TextView mWholeNetGiftContent;
    @BindView(R.id.mWholeNetGiftLl)
    RelativeLayout mWholeNetGiftLl;
    @BindView(R.id.mWholeNetGiftThumb)
    SimpleDraweeView mWholeNetGiftThumb;
    @BindView(R.id.mFestivalVs)
    ViewStub mFestivalVs;
    @BindView(R.id.mMoreRed)
    ImageView mMoreRed;
    @BindView(R.id.mMultipleGiftView)
    SimpleDraweeView mMultipleGiftView;
    @BindView(R.id.mCurrentUserState)
    ImageView mCurrentUserState;
    @BindView(R.id.mPulsatorLayout)
    PulsatorLayout mPulsatorLayout;
    @BindView(R.id.mLikeBtn)
    LikeButton mLikeBtn;
    @BindView(R.id.mApplyForDesc)
    TextView mApplyForDesc;
    @BindView(R.id.mApplyForAvatar)
    SimpleDraweeView mApplyForAvatar;
    @BindView(R.id.mApplyForName)
    TextView mApplyForName;
    @BindView(R.id.mApplyForInvite)
    TextView mApplyForInvite;
    @BindView(R.id.mApplyForLl)
    LinearLayout mApplyForLl;
    @BindView(R.id.mOnlookersAvatar)
    SimpleDraweeView mOnlookersAvatar;
    @BindView(R.id.mOnlookersName)
    TextView mOnlookersName;
    @BindView(R.id.mOnlookersDesc)
    TextView mOnlookersDesc;
    @BindView(R.id.mOnlookersInvite)
    TextView mOnlookersInvite;
    @BindView(R.id.mOnlookersLl)
    LinearLayout mOnlookersLl;
    @BindView(R.id.mMoreTv)
    TextView mMoreTv;
    @BindView(R.id.mShimmer)
    ShimmerFrameLayout mShimmerFrameLayout;
    @BindView(R.id.mResultImage)
    SimpleDraweeView mResultImage;
    @BindView(R.id.mResultCount)
    TextView mResultCount;
    @BindView(R.id.mSpecialGiftView)
    LottieAnimationView mSpecialGiftView;
    @BindView(R.id.maskView)
    View maskView;
    @BindView(R.id.mGiftSwitcherLayout)
    TopGiftLayout mGiftSwitcherLayout;
    @BindView(R.id.mGuideIv)
    ImageView mGuideIv;

    /**
     * Read at call time by the mute-check lambda and every outgoing message, so a value set later
     * through setRoomId is still seen by ticks that already run.
     */
    private long roomId;
    private int roomPosition;
    /**
     * Uid of the pending or accepted challenger; 0 means none, and kickOpponent also treats
     * negative values as none.
     */
    private long challengerUid;

    private WaitToPlayDialog waitDialog;
    private Subscription messageSubscription;
    private Subscription latestMessageSubscription;
    private Subscription holidaySubscription;
    /**
     * Last message this instance put on the ticker; compared by reference against lastWsMessage to
     * decide whether a replay is needed.
     */
    private WsMessage lastShownMessage;
    private SoundEffectPlayer2 soundPlayer;

    /**
     * Plays gifts without a webp animation; setAnimEnabled toggles it together with the lucky-gift
     * queue.
     */
    private GiftImageQueue multipleGiftController;
    /**
     * Plays webp and lucky-gift animations and reports lucky results back through the callback set
     * in setupGiftControllers.
     */
    private LuckyGiftQueue specialGiftController;
    private Subscription heartbeatSubscription;
    private InviteToPlayGameDialog inviteDialog;

    private FragmentManager fragmentManager;
    private Context context;
    private EventBus eventBus;
    private UserRepo userRepo;
    private ScreenLiveApi screenLiveApi;
    private OkHttpClient fileDownloader;
    private LottieAnimationView festivalAnimView;

    /**
     * Persisted under the "pref_live_anim" preference and pushed into both gift queues by
     * setAnimEnabled.
     */
    private boolean animEnabled;
    boolean noticeEnabled;

    /**
     * True after the server was asked to lower the room for silence; it switches startMuteCheck to
     * looking for speech that would restore it.
     */
    private boolean roomMuted;
    private int silentCount;
    private int idleCount;
    /**
     * True means no UsersSpeakEvent has arrived since the last mute-check tick; onUsersSpeakEvent
     * sets it false and each tick sets it back to true.
     */
    private boolean speakCheckPending = true;
    private SenderInfo currentSender;
    /**
     * A single thread so that audio play and stop calls run one at a time, in the order they were
     * submitted.
     */
    private Executor executor;

    /**
     * key: uid
     * value: join time
     */
    private Map<Long, Long> joinTimes = new HashMap<>();

    /**
     * Every field is assigned before initialize runs, because the setup steps read context,
     * fragmentManager and the API objects. The holder registers on the bus only at the end, after
     * it is fully set up.
     */
    public LivePublisherHeadViewHolder(FragmentManager fragmentManager, View view, EventBus eventBus,
                                       UserRepo userRepo, ScreenLiveApi screenLiveApi, OkHttpClient fileDownloader) {
        super(view);
        this.fragmentManager = fragmentManager;
        this.context = view.getContext();
        this.eventBus = eventBus;
        this.userRepo = userRepo;
        this.screenLiveApi = screenLiveApi;
        this.fileDownloader = fileDownloader;
        executor = Executors.newSingleThreadExecutor();
        soundPlayer = new SoundEffectPlayer2(context);
        // Chat and gift sounds depend on this flag; onResume re-reads it so a change made on
        // another screen takes effect.
        noticeEnabled = PreferenceUtils.getBoolean("live_notice", true);
        currentSender = LiveStateHolder.getSenderInfo();
        animEnabled = PreferenceHelper.getBoolean("pref_live_anim", true);
        initialize();
        eventBus.register(this);
    }

    /**
     * Starts a fresh timer that watches whether anyone in the room speaks, cancelling any earlier
     * one first so ticks never double up. While speech is absent the room is warned and then
     * lowered. Once lowered, one tick period that contains speech restores it.
     */
    private void startMuteCheck() {
        if (heartbeatSubscription != null && !heartbeatSubscription.isUnsubscribed()) {
            heartbeatSubscription.unsubscribe();
            heartbeatSubscription = null;
        }

        TimeUnit timeUnit = TimeUnit.MINUTES;
        long initial = 3L;
        long period = 3L;

        // Debug builds tick every ten seconds instead of every three minutes, so the whole
        // sequence can be tested quickly.
        if (AppConfigModule.IS_DEBUG) {
            timeUnit = TimeUnit.SECONDS;
            initial = 10L;
            period = 10L;
        }

        heartbeatSubscription = Observable
                .interval(initial, period, timeUnit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {

                    Timber.d("jk:" + aLong + roomMuted + speakCheckPending);

                    // The lowered branch: a tick with speech bumps silentCount to 1 and re-arms
                    // the flag, which immediately triggers recovery below. A tick without speech
                    // keeps the count at 0.
                    if (roomMuted) {
                        if (speakCheckPending) {
                            silentCount = 0;
                        } else {
                            silentCount++;
                            speakCheckPending = true;
                        }

                        // Recovery also resets idleCount, so after being restored the room again
                        // gets a warning before it can be lowered a second time.
                        if (silentCount >= 1) {
                            addSubscription(screenLiveApi.roomRecovery(roomId)
                                    .compose(RxUtils.rxSchedulerHelper())
                                    .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor)
                            );

                            roomMuted = false;
                            idleCount = 0;
                        }

                    } else {
                        // The normal branch, counting consecutive silent ticks. Example: tick 1
                        // with no speech shows the mute tip and sets idleCount to 1. Tick 2 with
                        // no speech calls roomReduction, marks the room lowered and sets idleCount
                        // to 2. Any tick that saw speech resets idleCount to 0.
                        if (speakCheckPending) {
                            if (idleCount == 0) {
                                WsMessage wsMessage = new WsMessage("announcement", null, Text.create(context.getString(R.string.live_mute_tips)), null);
                                showIncomingMessage(wsMessage);

                            } else if (idleCount == 1) {
                                addSubscription(screenLiveApi.roomReduction(roomId)
                                        .compose(RxUtils.rxSchedulerHelper())
                                        .subscribe(result -> {
                                            if (result.isSuccess()) {
                                                // The notice is shown only when the server reports
                                                // success; the room is marked lowered below whatever
                                                // the result.
                                                WsMessage wsMessage = new WsMessage("announcement", null, Text.create("你的房间长时间没有声音，已被降权"), null);
                                                showIncomingMessage(wsMessage);
                                            }
                                        }, RxUtils.IgnoreErrorProcessor)
                                );

                                // Set immediately instead of in the result callback, so the next
                                // tick already runs the lowered branch even if the request failed.
                                roomMuted = true;
                                silentCount = 0;
                            }

                            idleCount++;

                        } else {
                            speakCheckPending = true;

                            idleCount = 0;
                        }
                    }

                }, RxUtils.IgnoreErrorProcessor);

        addSubscription(heartbeatSubscription);
    }


    /**
     * Replays the shared last message on resume. It does so when this holder has shown nothing yet
     * but a message exists, or when the ticker holds something other than the latest. It does
     * nothing when both are null or already the same object.
     */
    private void showLatestMessage() {
        if (lastShownMessage == null && lastWsMessage != null) {
            showMessage(lastWsMessage);
        } else if (lastShownMessage != null && lastShownMessage != lastWsMessage) {
            showMessage(lastWsMessage);
        }
    }

    private void setupMessageSwitcher() {
        // Each ticker page is a WsSwitcherLayout whose avatar taps open the user card through
        // onUidSelected.
        mWsMessageView.setFactory(() -> {
            WsSwitcherLayout switcherLayout = new WsSwitcherLayout(context);
            switcherLayout.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            switcherLayout.setAvatarAction(LivePublisherHeadViewHolder.this::onUidSelected);
            return switcherLayout;
        });
        mWsMessageView.setInAnimation(context, R.anim.slide_in);
        mWsMessageView.setOutAnimation(context, R.anim.slide_out);
    }

    private void setupMoreButton() {
        // The red dot stays visible until the flag is set; onRecommendRoomEvent hides it for the
        // current screen.
        if (!EventTracker.isFlagSet("RECOMMEND_ROOM_BTN")) {
            mMoreRed.setVisibility(View.VISIBLE);
        }
        mMoreTv.setOnClickListener(v -> {
            LivePublisherHeadMoreDialog dialog = new LivePublisherHeadMoreDialog();
            // The dialog's mode follows the room position set by setPosition; the anchor arguments
            // place it relative to mMoreTv with the dp offsets given.
            dialog.setMode(roomPosition);
            dialog.setArguments(BaseDialogFragment.createAnchorArguments(mMoreTv, 4, -DisplayUtils.dpToPx(53), DisplayUtils.dpToPx(22)));

            dialog.setListener(new LivePublisherHeadMoreCallback(LivePublisherHeadViewHolder.this));

            dialog.show(fragmentManager, LivePublisherHeadMoreDialog.class.getSimpleName());
        });
    }

    private void refreshStatsViews() {
        // A click listener, even one that does nothing, makes the mask clickable, so taps on it
        // stop there instead of reaching views underneath.
        maskView.setOnClickListener(v -> {
            //no-op
        });
        // Counts show only once some sync data exists; otherwise the views keep whatever text they
        // already had.
        if (lastSyncData != null) {
            mOnlineCountTv.setText(LiveUiUtils.formatCountWithUnit(context, lastSyncData.online_user_count()));
            mStarCountTv.setText(LiveUiUtils.formatCountWithUnit(context, lastSyncData.star_count()));
        }
    }

    /**
     * Order matters: the ticker and click handlers are wired before stats are drawn, and the gift
     * queues are built before any gift can arrive through the subscriptions onResume starts.
     */
    private void initialize() {
        setupMessageSwitcher();
        setupAddClick();
        setupMoreButton();
        refreshStatsViews();
        setupGiftControllers();
        startMuteCheck();
    }

    public static boolean isShareSent() {
        return shareSent;
    }

    /**
     * Turning effects off needs confirmation in a dialog; turning them on applies at once and
     * shows a success toast.
     */
    final void toggleSpecialEffect() {
        if (animEnabled) {
            new TipsFragment.Builder(context)
                    .setTitle("屏蔽特效")
                    .setMessage("屏蔽后，房间内送出动效礼物、幸运礼物将不再播放礼物动效")
                    .setLeftTextRes(R.string.text_cancel)
                    .setConfirmTextRes(R.string.text_sure)
                    .setRightListener(aVoid -> setAnimEnabled(false))
                    .show(fragmentManager);
        } else {
            setAnimEnabled(true);
            ToastUtils.showSuccessToast("已开启特效");
        }
    }

    /**
     * Opens the room's gift-rank web page with the user's token; it does nothing when no room info
     * is held.
     */
    final void openRoomDynamic() {
        IRoomInfo room = LiveStateHolder.getRoomInfo();
        if (room != null) {
            context.startActivity(DynamicActFullScreenActivity
                    .newIntent(context, WebUrls.roomGiftRankUrl(room.id(), AppLike.token())));
        }
    }


    /**
     * Feeds the latest publisher gift messages into the top gift layout. It returns early once
     * release has nulled the layout, or while the layout is busy. A lucky head message goes
     * straight into the lucky queue. Other batches are shown as a list, and each gift is routed by
     * whether it has a webp animation. Either path ends by hiding the layout and resuming ticker
     * polling, or by draining again while more gifts remain.
     */
    private void drainGiftQueue() {
        if (mGiftSwitcherLayout == null || mGiftSwitcherLayout.isBusy()) {
            return;
        }

        List<WsMessage<GiftData>> messages = getLatestGiftMessages();

        if (messages != null && !messages.isEmpty() && (
                TextUtils.equals(messages.get(0).getType(), "lucky_gift") ||
                        TextUtils.equals(messages.get(0).getType(), "multi_lucky_gift")
        )) {
            // Only the first message of the batch is handled on this path; the cache is cleared
            // below, and whatever getLatestGiftMessages returns afterwards decides whether another
            // pass runs.
            specialGiftController.enqueueMessage(messages.get(0));

            GiftData giftData = messages.get(0).getData();
            if (giftData.lucky_gift() != null &&
                    !TextUtils.isEmpty(giftData.lucky_gift().webp_url())) {
                // A lucky gift with an animation is queued as a synthetic GiftData so it plays
                // like a normal webp gift.
                specialGiftController.enqueueGift(GiftData.fakeFromLuckyGift(giftData.lucky_gift()));
            }
            if (giftData.multi_lucky_gift() != null && !giftData.multi_lucky_gift().isEmpty()) {
                for (int i = 0; i < giftData.multi_lucky_gift().size(); i++) {
                    LuckyGift luckyGift = giftData.multi_lucky_gift().get(i);
                    if (!TextUtils.isEmpty(luckyGift.webp_url())) {
                        specialGiftController.enqueueGift(GiftData.fakeFromLuckyGift(luckyGift));
                    }
                }
            }

            RxChatMessageBus.getDefault().removeGiftMsgCache();
            if (getLatestGiftMessages() == null) {
                // The ticker poll was stopped by refreshGiftSwitcher when gifts arrived, so it is
                // restarted only once the gift layout has finished hiding.
                mGiftSwitcherLayout.hide(this::startLatestMessagePolling);
            } else {
                drainGiftQueue();
            }
        } else {
            showGiftList(getLatestGiftMessages(), giftData -> {
                        if (TextUtils.isEmpty(giftData.webp_url())) {
                            multipleGiftController.enqueue(giftData);
                        } else {
                            specialGiftController.enqueueGift(giftData);
                        }
                    },
                    () -> {
                        // This callback runs after the gift list finishes, possibly after release,
                        // so it checks for the nulled layout before touching it.
                        if (mGiftSwitcherLayout == null) return;

                        List<WsMessage<GiftData>> gifts = takeGiftCache();
                        if (gifts == null) {
                            mGiftSwitcherLayout.hide(this::startLatestMessagePolling);
                        } else {
                            drainGiftQueue();
                        }
                    });
        }
    }

    /**
     * Polls the bus once a second for the latest publisher message and drops empty results.
     * MessageSubscriber requests one item at a time, and onBackpressureBuffer holds ticks while
     * the subscriber waits its three seconds.
     */
    private void startLatestMessagePolling() {
        MessageSubscriber messageSubscriber = new MessageSubscriber();
        latestMessageSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .onBackpressureBuffer()
                .map(aLong -> RxChatMessageBus.getDefault().getLatestPublisherMessage())
                .filter(wsMessage -> wsMessage != null)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(messageSubscriber);
    }

    private List<WsMessage<GiftData>> takeGiftCache() {
        return RxChatMessageBus.getDefault().removeGiftMsgCache();
    }

    private void clearChallenger() {
        challengerUid = 0;
    }

    /**
     * Stopping runs on the same single-thread executor as playAudio, so a stop queued after a play
     * cannot overtake it.
     */
    private void stopAudio() {
        addSubscription(
                Observable.defer(() -> Observable.just(RxAudioPlayer.getInstance().stopPlay()))
                        .subscribeOn(Schedulers.from(executor))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(r -> {
                            RxUtils.idleAction();
                        }, RxUtils.IgnoreErrorProcessor)
        );
    }

    private void subscribeMessages() {
        // unsubscribeMessages also ends the holiday stream, which is why onResume calls
        // subscribeHolidayMessages only after this method.
        unsubscribeMessages();
        messageSubscription = RxChatMessageBus.getDefault()
                .toObservable(true)
                .onBackpressureBuffer()
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(this::dispatchMessage, RxUtils.IgnoreErrorProcessor);
        // Gifts already waiting at resume go straight to the gift switcher, which stops the poll
        // that was just started.
        startLatestMessagePolling();
        List<WsMessage<GiftData>> latestGiftMessages = getLatestGiftMessages();
        if (latestGiftMessages != null && latestGiftMessages.size() > 0) {
            refreshGiftSwitcher();
        }
    }

    /**
     * A second stream on the same bus that passes only "holiday_whole" messages, so festival
     * playback runs independently of dispatchMessage.
     */
    private void subscribeHolidayMessages() {
        holidaySubscription = RxChatMessageBus.getDefault()
                .toObservable(true)
                .onBackpressureBuffer()
                .compose(RxUtils.rxSchedulerHelper())
                .filter(wsMessage -> TextUtils.equals(wsMessage.getType(), "holiday_whole"))
                .subscribe(this::onFestivalMessage, RxUtils.IgnoreErrorProcessor);
    }

    private void unsubscribeMessages() {
        if (messageSubscription != null && !messageSubscription.isUnsubscribed()) {
            messageSubscription.unsubscribe();
            messageSubscription = null;
        }
        if (latestMessageSubscription != null && !latestMessageSubscription.isUnsubscribed()) {
            latestMessageSubscription.unsubscribe();
            latestMessageSubscription = null;
        }
        if (holidaySubscription != null && !holidaySubscription.isUnsubscribed()) {
            holidaySubscription.unsubscribe();
            holidaySubscription = null;
        }
    }

    /**
     * Syncs the challenger with LiveStateHolder. A sender there becomes challengerUid and its
     * avatar is shown; with none, the avatar frame is hidden and the challenger cleared.
     */
    private void refreshCurrentUser() {
        if (LiveStateHolder.getSenderInfo() != null) {
            mCurrentUserFl.setVisibility(View.VISIBLE);
            challengerUid = LiveStateHolder.getSenderInfo().uid();
            showUserAvatar(challengerUid, true);
        } else {
            mCurrentUserFl.setVisibility(View.GONE);
            clearChallenger();
        }
    }

    /**
     * A uid already invited or already seated is always allowed, because re-inviting it takes no
     * new slot. Any other uid needs a free slot. Example: 4 seated plus 2 invited makes 6, which
     * is not below 6, so a new uid is refused.
     */
    public static boolean canInviteUid(long uid) {
        if (invitedUids.contains(uid)) {
            return true;
        }
        for (UserInfoModel model : voiceUsers) {
            if (model.uid() == uid) {
                return true;
            }
        }
        return voiceUsers.size() + invitedUids.size() < MAX_VOICE_USERS;
    }

    private void showAllSeatGift(final WsMessage<GiftData> wsMessage) {
        GiftData data = wsMessage.getData();
        // Names are ellipsized with a limit of 5 in EllipsisUtils. The color span covers the first
        // to.length() characters, so it lands on the recipient name only when the format string
        // puts that name first.
        mWholeNetGiftAvatar.setImageURI(ImageUtils.getCircleThumbUrl(data.to_user().avatar_url(), DisplayUtils.dpToPx(23)));
        String from = EllipsisUtils.ellipsize(wsMessage.getSender_info().username(), 5);
        String to = EllipsisUtils.ellipsize(data.to_user().username(), 5);
        SpannableString giftContent = new SpannableString(
                context.getString(R.string.all_seat_live_whole_net_gift_format, to, from, data.description()));
        giftContent.setSpan(
                new ForegroundColorSpan(Color.parseColor("#FFFFE675")),
                0,
                to.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        mWholeNetGiftContent.setText(giftContent);
        mWholeNetGiftThumb.setImageURI(ImageUtils.getSquareWebpUrl(data.icon_url(), DisplayUtils.dpToPx(30)));
        mWholeNetGiftLl.setVisibility(View.VISIBLE);

        mWholeNetGiftLl.setBackgroundResource(R.drawable.bg_live_whole_net_gift_all_seat);

        // The banner hides itself three seconds after being shown.
        addSubscription(Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aLong -> mWholeNetGiftLl.setVisibility(View.GONE),
                        RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Toasts the quitter's shortened name, clears the challenger and tells the room the opponent
     * slot is empty, then resets the local challenge UI.
     */
    private void onOpponentQuit(WsMessage wsMessage) {
        ToastUtils.showWarningToast(context.getString(R.string.live_opponent_quit, shortenName(wsMessage.getSender_info().username())));
        clearChallenger();
        sendOpponentChange(0);
        resetChallenge();
    }

    private void onFestivalMessage(WsMessage<FestivalData> wsMessage) {
        FestivalData data = wsMessage.getData();
        playFestival(data);
    }

    public static boolean hasVoiceSlot() {
        return voiceUsers.size() + invitedUids.size() < MAX_VOICE_USERS;
    }

    /**
     * Pauses ticker polling so gift display takes over. When the layout does not take the new
     * messages through tryAppend, drainGiftQueue starts a fresh pass. The poll is stopped here but
     * not restarted; drainGiftQueue restarts it when its gifts are done.
     */
    private void refreshGiftSwitcher() {
        if (latestMessageSubscription != null && !latestMessageSubscription.isUnsubscribed()) {
            latestMessageSubscription.unsubscribe();
        }
        if (mGiftSwitcherLayout != null && !mGiftSwitcherLayout.tryAppend(getLatestGiftMessages())) {
            drainGiftQueue();
        }
    }

    private void checkRecommendTimes() {
        IRoomInfo room = LiveStateHolder.getRoomInfo();
        if (room == null) return;

        // Fetches how many recommendations remain and shows the confirm dialog with that count;
        // errors are ignored.
        addSubscription(screenLiveApi
                .getCanRecommendTimes(room.id())
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(recommendTimes -> LivePublisherHeadViewHolder.this.showRecommendDialog(recommendTimes),
                        RxUtils.IgnoreErrorProcessor)
        );
    }

    final void shareLive() {
        IRoomInfo room = LiveStateHolder.getRoomInfo();
        if (room == null) return;

        // The cast requires the view's context to be an Activity.
        context.startActivity(ShareBottomActivity.getInstanse(context, ShareInnerInfo.createLive(
                room.id(), room.title(), AppLike.selfAvatar(), room.uid(), room.user().username()), false, false));
        ((Activity) context).overridePendingTransition(0, 0);
        shareSent = true;
    }

    private List<WsMessage<GiftData>> getLatestGiftMessages() {
        return RxChatMessageBus.getDefault().getLatestPublisherGiftMsg();
    }

    /**
     * Returns the shared list itself, so callers that change it change seat state for every
     * holder.
     */
    public static List<UserInfoModel> getVoiceUsers() {
        return voiceUsers;
    }

    private void playEnvelopeSound() {
        if (!noticeEnabled) return;
        soundPlayer.playGiftSound();
    }

    public static void setLastMessage(WsMessage message) {
        lastWsMessage = message;
    }

    /**
     * Posts a ScreenLiveEvent of type 3 with no sender, the same type onChallengeAccept posts with
     * a sender, and hides the challenger avatar locally.
     */
    private void resetChallenge() {
        ScreenLiveEvent screenEvent = new ScreenLiveEvent(3);
        screenEvent.setSenderInfo(null);
        eventBus.post(screenEvent);
        currentSender = null;
        mCurrentUserFl.setVisibility(View.GONE);
    }

    private void setupAddClick() {
        // throttleFirst lets one tap through and ignores further taps for the next 800 ms, so a
        // double tap sends one user-list request.
        addSubscription(RxView.clicks(mAddFl)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> LivePublisherHeadViewHolder.this.sendUserListRequest(), RxUtils.IgnoreErrorProcessor));

        refreshCurrentUser();
    }

    private void setupGiftControllers() {
        multipleGiftController = new GiftImageQueue(mMultipleGiftView);
        specialGiftController = new LuckyGiftQueue(mSpecialGiftView);
        specialGiftController.setGiftViews(mResultImage, mResultCount);
        // When a lucky gift finishes, its result is cached as a "lucky_gift_result" message and
        // the switcher refreshes, so the result then appears in the gift list.
        specialGiftController.setCallback(wsMessage -> {
            RxChatMessageBus.getDefault()
                    .cachePublisherGiftMessage(new WsMessage<>("lucky_gift_result", wsMessage.getRoom_id(),
                            wsMessage.getData(), wsMessage.getSender_info().uid(), 0L, wsMessage.getSender_info()));
            refreshGiftSwitcher();
        });

        specialGiftController.setEnabled(animEnabled);
        multipleGiftController.setEnabled(animEnabled);
    }

    public void showLiveEndTips() {
        // The summary gets the online count exactly as it is displayed; confirming the tips posts
        // a ScreenLiveEvent of type 0.
        LiveEndTipsFragment liveEndTipsFragment = LiveEndTipsFragment.newInstance(mOnlineCountTv.getText().toString());
        liveEndTipsFragment.setListener(() -> eventBus.post(new ScreenLiveEvent(0)));
        liveEndTipsFragment.show(fragmentManager, "LiveEndTipsFragment");
    }

    /**
     * Puts a "first" placeholder on the ticker only when no message has ever been recorded.
     */
    public void ensureFirstMessage() {
        if (lastWsMessage == null) {
            showMessage(new WsMessage("first", null, null));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecommendRoomEvent(EmptyIaEvent event) {
        mMoreRed.setVisibility(View.GONE);
    }

    /**
     * Any speech re-arms the mute check. While a pulse is running, further speech events only
     * clear the flag and show nothing new. A speaker who is not the challenger briefly takes the
     * avatar slot, provided they are in voiceUsers. After the pulse, the challenger's avatar comes
     * back, or the slot hides when there is no sender.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUsersSpeakEvent(UsersSpeakEvent event) {
        speakCheckPending = false;

        if (mPulsatorLayout.isStarted()) {
            return;
        }

        if (event.getUid() != challengerUid) {
            showUserAvatar(event.getUid(), false);
        }

        addSubscription(LiveUiUtils
                .startPulseThenRun(mPulsatorLayout, () -> {
                    if (LiveStateHolder.getSenderInfo() != null) {
                        mCurrentUserFl.setVisibility(View.VISIBLE);
                        showUserAvatar(challengerUid, true);
                    } else {
                        mCurrentUserFl.setVisibility(View.GONE);
                    }
                })
        );
    }

    private void onChallengeAccept(WsMessage wsMessage) {
        // With no pending challenger, for example after the wait dialog finished or was cancelled,
        // an accept is answered by ending that sender's seat instead.
        if (challengerUid == 0) {
            endChallenge(wsMessage.getSender_info().uid());
            return;
        }
        sendOpponentChange(challengerUid);
        if (waitDialog != null && waitDialog.isAdded()) {
            waitDialog.dismissAllowingStateLoss();
        }
        // The guide image shows for five seconds.
        mGuideIv.setVisibility(View.VISIBLE);
        addSubscription(Observable.timer(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aLong -> mGuideIv.setVisibility(View.GONE),
                        RxUtils.IgnoreErrorProcessor));

        LiveStateHolder.setSenderInfo(wsMessage.getSender_info());

        ScreenLiveEvent screenEvent = new ScreenLiveEvent(3);
        screenEvent.setSenderInfo(wsMessage.getSender_info());
        eventBus.post(screenEvent);
        currentSender = wsMessage.getSender_info();

        // Adds the challenger to the voice list after refreshing their profile; only then is the
        // avatar shown, and outside game mode a type 10 screen event is posted.
        refreshAndAccept(challengerUid, () -> {
            showUserAvatar(wsMessage.getSender_info().uid(), true);
            if (!LiveStateHolder.isGameMode()) {
                eventBus.post(new ScreenLiveEvent(10));
            }
        });
    }

    private void dispatchMessage(final WsMessage m) {
        // Types not listed here are ignored by this stream; ticker text reaches the screen through
        // the polling path instead.
        switch (m.getType()) {
            case "gift":
                onGiftCombo(m);
                refreshGiftSwitcher();
                break;
            case "sync":
                onSync(m);
                break;
            case "user_list":
                showUserList(m);
                break;
            case "challenge_accept":
                onChallengeAccept(m);
                break;
            case "challenge_quit":
                onOpponentQuit(m);
                // Seat time in whole seconds, truncated. Example: joined at 1,000 ms and quit at
                // 61,500 ms gives 60,500 / 1000 = 60. Without a recorded join time the duration
                // stays 0. The last argument 1 marks a user-initiated quit, and endChallenge sends
                // 2.
                long duration = 0;
                if (joinTimes.get(m.getSender_info().uid()) != null) {
                    duration = (System.currentTimeMillis() - joinTimes.remove(m.getSender_info().uid())) / 1000;
                }
                AppLike.getTrackManager().trackEvent("room_voice_quit", StatisticJsonBuilder.roomUidDurationTypeJson(roomId,
                        m.getSender_info().uid(), duration, 1));
                break;
            case "challenge_refuse":
                if (waitDialog != null) {
                    waitDialog.dismissAllowingStateLoss();
                }
                // Clearing here means a later accept from this user goes to the no-challenger
                // branch of onChallengeAccept.
                challengerUid = 0;
                showRefuseTip(m.getSender_info().username());
                AppLike.getTrackManager().trackEvent("room_voice_refuse", StatisticJsonBuilder.roomUidJson(roomId, m.getSender_info().uid()));
                break;
            case "voice_invite_accept":
                onVoiceInviteAccept(m);
                break;
            case "voice_invite_refuse":
                showVoiceRefuseTip(m.getSender_info());
                break;
            case "voice_off":
                removeVoiceUser(m.getSender_info().uid());
                break;
            case "red_envelope_new":
                playEnvelopeSound();
                refreshGiftSwitcher();
                break;
            case "room_warning":
                showIncomingMessage(m);
                break;
        }
    }

    /**
     * Same layout as showAllSeatGift but with the standard whole-net format string and background.
     */
    private void showNormalWholeNetGift(final WsMessage<GiftData> wsMessage) {
        GiftData data = wsMessage.getData();
        mWholeNetGiftAvatar.setImageURI(ImageUtils.getCircleThumbUrl(data.to_user().avatar_url(), DisplayUtils.dpToPx(23)));
        String from = EllipsisUtils.ellipsize(wsMessage.getSender_info().username(), 5);
        String to = EllipsisUtils.ellipsize(data.to_user().username(), 5);
        SpannableString giftContent = new SpannableString(
                context.getString(R.string.live_whole_net_gift_format, to, from, data.description()));
        giftContent.setSpan(
                new ForegroundColorSpan(Color.parseColor("#FFFFE675")),
                0,
                to.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        mWholeNetGiftContent.setText(giftContent);
        mWholeNetGiftThumb.setImageURI(ImageUtils.getSquareWebpUrl(data.icon_url(), DisplayUtils.dpToPx(30)));
        mWholeNetGiftLl.setVisibility(View.VISIBLE);

        mWholeNetGiftLl.setBackgroundResource(R.drawable.bg_live_whole_net_gift);

        addSubscription(Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> mWholeNetGiftLl.setVisibility(View.GONE), RxUtils.IgnoreErrorProcessor));
    }


    private void playChatSound() {
        if (!noticeEnabled) return;
        soundPlayer.playChatSound();
    }

    /**
     * Asks the server for the viewer list; the "user_list" reply is routed by dispatchMessage to
     * showUserList.
     */
    public void sendUserListRequest() {
        eventBus.post(new SendMessageEvent(
                new WsMessage("user_list", roomId,
                        TimeStamp.create(LiveStateHolder.getTimestamp()),
                        AppLike.selfUid()), 10));
    }


    /**
     * VIP users go straight to checking their remaining recommendation count. Other users get a
     * prompt whose text depends on AppEnvUtils.isHuawei(), and choosing buy posts a type 11 screen
     * event and opens the VIP page.
     */
    public void onRecommendClick() {
        if (AppLike.isVip()) {
            checkRecommendTimes();
            return;
        }
        int content = AppEnvUtils.isHuawei() ? R.string.room_no_recommend_content : R.string.room_recommend_content;
        new TipsFragment.Builder(context)
                .setMessageRes(content)
                .setLeftTextRes(R.string.text_cancel)
                .setConfirmTextRes(R.string.text_buy)
                .setRightListener(aVoid -> {
                    eventBus.post(new ScreenLiveEvent(11));
                    context.startActivity(DynamicActActivity.newLiveToVipIntent(context, WebUrls.myVipPageUrl()));
                })
                .show(fragmentManager);
    }

    @Override
    public void release() {
        // Subscriptions end before context and the gift layout are nulled, so fewer late callbacks
        // run into the nulled fields; the null layout also makes drainGiftQueue return early.
        unsubscribeMessages();
        context = null;
        mGiftSwitcherLayout = null;
        soundPlayer.release();
        eventBus.unregister(this);
        multipleGiftController.cancelAnimation();
        super.release();
    }

    /**
     * Order matters: the message stream is restarted before the holiday stream, because
     * subscribeMessages clears the holiday subscription too.
     */
    public void onResume() {
        subscribeMessages();
        subscribeHolidayMessages();
        refreshStatsViews();
        showLatestMessage();
        refreshCurrentUser();
        noticeEnabled = PreferenceUtils.getBoolean("live_notice", true);
        shareSent = false;
    }

    private void showRecommendDialog(RecommendTimes recommendTimes) {
        RecommendRoomConfirmDialog dialog = RecommendRoomConfirmDialog.newInstance(recommendTimes.remaining_times());
        dialog.setCallback(() ->
        {
            IRoomInfo room = LiveStateHolder.getRoomInfo();
            if (room == null) return;

            addSubscription(screenLiveApi.recommendMyRoom(room.id())
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(recommendTimes1 -> {
                                if (AppEnvUtils.isHuawei()) {
                                    ToastUtils.showInfoToast(context.getString(R.string.live_no_recommend_left_times, recommendTimes1.remaining_times()));
                                } else {
                                    ToastUtils.showInfoToast(context.getString(R.string.live_recommend_left_times, recommendTimes1.remaining_times()));
                                }
                            },
                            throwable -> {
                                // Server error code 29102 gets its own warning; any other error
                                // goes to the generic network handler.
                                if (RetrofitUtils.getErrorCode(throwable) == 29102) {
                                    ToastUtils.showWarningToast(R.string.live_recommend_had_recommended);
                                } else {
                                    RxUtils.NetErrorProcessor.call(throwable);
                                }
                            }));
        });
        dialog.show(fragmentManager, RecommendRoomConfirmDialog.class.getSimpleName());
    }

    private void showMessage(WsMessage m) {
        if (m == null) return;

        // The user's own "online" join is never put on the ticker.
        if (TextUtils.equals(m.getType(), "online")
                && AppLike.isMyself(((OnlineData) m.getData()).uid())) {
            return;
        }

        if (TextUtils.equals(m.getType(), "online")) {
            eventBus.post("live_voice_show_to_game_tip");
        }

        // Both last-message fields are updated after display, so showLatestMessage finds them
        // equal and does not replay the same message.
        if (mWsMessageView.getVisibility() != View.VISIBLE) {
            mWsMessageView.setVisibility(View.VISIBLE);
        }
        mWsMessageView.setContent(m);

        lastShownMessage = m;
        lastWsMessage = m;
    }


    /**
     * The same banner as the normal whole-net gift, but with the recipient's meet avatar and a
     * separate background.
     */
    private void showStreetWholeNetGift(final WsMessage<GiftData> wsMessage) {
        GiftData data = wsMessage.getData();
        mWholeNetGiftAvatar.setImageURI(ImageUtils.getCircleThumbUrl(data.to_user().meet_avatar_url(), DisplayUtils.dpToPx(23)));
        String from = EllipsisUtils.ellipsize(wsMessage.getSender_info().username(), 5);
        String to = EllipsisUtils.ellipsize(data.to_user().username(), 5);
        SpannableString giftContent = new SpannableString(
                context.getString(R.string.live_whole_net_gift_format, to, from, data.description()));
        giftContent.setSpan(
                new ForegroundColorSpan(Color.parseColor("#FFFFE675")),
                0,
                to.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        mWholeNetGiftContent.setText(giftContent);
        mWholeNetGiftThumb.setImageURI(ImageUtils.getSquareWebpUrl(data.icon_url(), DisplayUtils.dpToPx(30)));
        mWholeNetGiftLl.setVisibility(View.VISIBLE);

        mWholeNetGiftLl.setBackgroundResource(R.drawable.bg_live_street_whole_net_gift);

        addSubscription(Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aLong -> mWholeNetGiftLl.setVisibility(View.GONE),
                        RxUtils.IgnoreErrorProcessor));
    }

    private void showLuckyWholeNetGift(final WsMessage<GiftData> wsMessage) {
        GiftData data = wsMessage.getData();
        mWholeNetGiftAvatar.setImageURI(ImageUtils.getCircleThumbUrl(data.to_user().avatar_url(), DisplayUtils.dpToPx(23)));
        String from = EllipsisUtils.ellipsize(wsMessage.getSender_info().username(), 5);
        String to = EllipsisUtils.ellipsize(data.to_user().username(), 5);
        // The lucky description combines the gift name with the lucky payout amount and name; it
        // assumes lucky_gift() is present for this message type.
        String description = context.getString(R.string.lucky_gift_whole_net_desc_text,
                data.gift_name(), data.lucky_gift().amount(), data.lucky_gift().gift_name());
        SpannableString giftContent = new SpannableString(
                context.getString(R.string.live_whole_net_gift_format, to, from, description));
        giftContent.setSpan(
                new ForegroundColorSpan(Color.parseColor("#FFFFE675")),
                0,
                to.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        mWholeNetGiftContent.setText(giftContent);
        mWholeNetGiftThumb.setImageURI(ImageUtils.getSquareWebpUrl(data.icon_url(), DisplayUtils.dpToPx(30)));
        mWholeNetGiftLl.setVisibility(View.VISIBLE);

        mWholeNetGiftLl.setBackgroundResource(R.drawable.bg_live_whole_net_gift);

        addSubscription(Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aLong -> mWholeNetGiftLl.setVisibility(View.GONE),
                        RxUtils.IgnoreErrorProcessor));
    }

    private void showVoiceRequest(WsMessage wsMessage) {
        mApplyForInvite.setEnabled(true);
        mApplyForAvatar.setImageURI(ImageUtils.getCircleThumbUrl(wsMessage.getSender_info().avatar_url(), DisplayUtils.dpToPx(23)));
        mApplyForName.setText(wsMessage.getSender_info().username());
        VipViewUtils.applyVipIconNameStyle(mApplyForName, wsMessage.getSender_info().vip_level(),
                wsMessage.getSender_info().username_gold(), wsMessage.getSender_info().username_cool(),
                wsMessage.getSender_info().username_effect(), mShimmerFrameLayout, -6795);
        mApplyForDesc.setText(LiveStateHolder.isGameMode() ? context.getString(R.string.live_apply_for_game) :
                context.getString(R.string.live_apply_for_voice));
        // The button is disabled before the slot check, so a full house leaves it disabled until
        // the next request card enables it again. Accepting refreshes the profile and then invites
        // through onViewerSelected with mode 0.
        mApplyForInvite.setOnClickListener(view -> {
            LivePublisherHeadViewHolder.this.mApplyForInvite.setEnabled(false);
            if (!hasVoiceSlot()) {
                ToastUtils.showWarningToast(R.string.live_voice_not_enough);
                return;
            }
            addSubscription(userRepo.refreshUserInfo(wsMessage.getSender_info().uid())
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(model -> onViewerSelected(model, 0, true), RxUtils.IgnoreErrorProcessor));

        });
        // The card shows for three seconds, and the timer hides it whether or not it was used.
        mApplyForLl.setVisibility(View.VISIBLE);

        addSubscription(Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aLong -> LivePublisherHeadViewHolder.this.mApplyForLl.setVisibility(View.GONE),
                        RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Voice requests, follower cards and whole-net gifts get their own overlays and never reach
     * the ticker. Only chat messages play the chat sound.
     */
    private void showIncomingMessage(WsMessage wsMessage) {
        // Checked in order; any type not matched falls through to the ticker.
        if (TextUtils.equals(wsMessage.getType(), "voice_request")) {
            showVoiceRequest(wsMessage);
        } else if (TextUtils.equals(wsMessage.getType(), "follower")) {
            showFollowerCard(wsMessage);
        } else if (TextUtils.equals(wsMessage.getType(), "gift_whole")) {
            showNormalWholeNetGift(wsMessage);
        } else if (TextUtils.equals(wsMessage.getType(), "all_seat_gift_whole")) {
            showAllSeatGift(wsMessage);
        } else if (TextUtils.equals(wsMessage.getType(), "lucky_gift_whole")) {
            showLuckyWholeNetGift(wsMessage);
        } else if (TextUtils.equals(wsMessage.getType(), "meet_to_room_gift_whole")) {
            showStreetWholeNetGift(wsMessage);
        } else {
            showMessage(wsMessage);
            if (TextUtils.equals(wsMessage.getType(), "chat")) {
                playChatSound();
            }
        }
    }

    private void showFollowerCard(WsMessage wsMessage) {
        mOnlookersInvite.setEnabled(true);
        mOnlookersAvatar.setImageURI(ImageUtils.getCircleThumbUrl(wsMessage.getSender_info().avatar_url(), DisplayUtils.dpToPx(23)));
        mOnlookersName.setText(wsMessage.getSender_info().username());
        VipViewUtils.applyVipIconNameStyle(mOnlookersName, wsMessage.getSender_info().vip_level(),
                wsMessage.getSender_info().username_gold(), wsMessage.getSender_info().username_cool(),
                wsMessage.getSender_info().username_effect(), mShimmerFrameLayout, -6795);
        mOnlookersDesc.setText(context.getString(R.string.live_see_you_often));
        // Each click is tracked first; it then follows the same slot check and invite path as the
        // voice request card.
        mOnlookersInvite.setOnClickListener(view -> {
            AppLike.getTrackManager().trackEvent("live_looker_click",
                    StatisticJsonBuilder.idOptionalReferJson(roomId, wsMessage.getSender_info().uid()));

            LivePublisherHeadViewHolder.this.mOnlookersInvite.setEnabled(false);
            if (!hasVoiceSlot()) {
                ToastUtils.showWarningToast(R.string.live_voice_not_enough);
                return;
            }
            addSubscription(userRepo.refreshUserInfo(wsMessage.getSender_info().uid())
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(model -> onViewerSelected(model, 0, true), RxUtils.IgnoreErrorProcessor));

        });

        mOnlookersLl.setVisibility(View.VISIBLE);
        AppLike.getTrackManager().trackEvent("live_looker_expose",
                StatisticJsonBuilder.idOptionalReferJson(roomId, wsMessage.getSender_info().uid()));

        addSubscription(Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aLong -> LivePublisherHeadViewHolder.this.mOnlookersLl.setVisibility(View.GONE),
                        RxUtils.IgnoreErrorProcessor));
    }

    /**
     * A rise in stars plays the like animation once and then unlikes the button, so the next rise
     * animates again. The very first sync only sets the baseline. Counts use the formatter with
     * units.
     */
    private void onSync(WsMessage<SyncData> m) {
        if (lastSyncData != null && m.getData().star_count() > lastSyncData.star_count()) {
            mLikeBtn.onClick(mLikeBtn);
            mLikeBtn.setOnAnimationEndListener(likeButton -> {
                if (mLikeBtn != null) {
                    mLikeBtn.setLiked(false);
                }
            });
        }
        lastSyncData = m.getData();
        mOnlineCountTv.setText(LiveUiUtils.formatCountWithUnit(context, m.getData().online_user_count()));
        mStarCountTv.setText(LiveUiUtils.formatCountWithUnit(context, m.getData().star_count()));
    }

    /**
     * Ends the current challenger's seat; it does nothing when there is no challenger.
     */
    public void cancelCurrentChallenge() {
        if (challengerUid != 0) {
            endChallenge(challengerUid);
        }
    }

    public static void setLastSyncData(SyncData lastSyncData) {
        LivePublisherHeadViewHolder.lastSyncData = lastSyncData;
    }

    /**
     * The envelope sound plays only on the first hit of a combo (combo 1), not on every repeat.
     */
    private void onGiftCombo(WsMessage<GiftData> wsMessage) {
        if (wsMessage.getData().combo() == 1) {
            playEnvelopeSound();
        }
    }

    /**
     * Stops festival audio and every message stream; onResume restarts them.
     */
    public void onStop() {
        stopAudio();
        unsubscribeMessages();
    }


    /**
     * A non-null list replaces the shared reference, so the caller's list becomes the shared
     * state. A null argument empties the current list instead.
     */
    public static void setVoiceUsers(List<UserInfoModel> voiceUsers) {
        if (voiceUsers != null) {
            LivePublisherHeadViewHolder.voiceUsers = voiceUsers;
        } else {
            LivePublisherHeadViewHolder.voiceUsers.clear();
        }
    }

    /**
     * The user leaves the pending invites before being added as a seat, so they are not counted
     * twice against MAX_VOICE_USERS.
     */
    private void onVoiceInviteAccept(WsMessage wsMessage) {
        invitedUids.remove(wsMessage.getSender_info().uid());
        refreshAndAccept(wsMessage.getSender_info().uid(), null);
    }

    private void showUserList(WsMessage<UserListData> m) {
        // The dialog is told the current challenger and room position; the online count is then
        // set as a plain number, unlike the formatted text onSync writes.
        inviteDialog = InviteToPlayGameDialog.newInstance(m.getData(), challengerUid);
        inviteDialog.setListener(LivePublisherHeadViewHolder.this);
        inviteDialog.setMode(roomPosition);
        inviteDialog.show(fragmentManager, InviteToPlayGameDialog.class.getSimpleName());

        mOnlineCountTv.setText(String.valueOf(m.getData().online_user_count()));
    }

    /**
     * The choice is persisted and applied to both gift queues immediately.
     */
    public void setAnimEnabled(boolean animEnabled) {
        this.animEnabled = animEnabled;
        PreferenceHelper.putBoolean("pref_live_anim", this.animEnabled);
        specialGiftController.setEnabled(animEnabled);
        multipleGiftController.setEnabled(animEnabled);
    }

    private void sendOpponentChange(long uid) {
        IRoomInfo room = LiveStateHolder.getRoomInfo();
        if (room != null) {
            eventBus.post(new SendMessageEvent(
                    new WsMessage("opponent_change", room.id(),
                            SendOpponentData.create(uid == 0 ? null : uid),
                            AppLike.selfUid()), 10));
        }
    }

    /**
     * Removes every seat entry with this uid, not just the first.
     */
    private void removeVoiceUser(long uid) {
        Iterator<UserInfoModel> iterator = voiceUsers.iterator();
        while (iterator.hasNext()) {
            UserInfoModel model = iterator.next();
            if (model.uid() == uid) {
                iterator.remove();
            }
        }
    }

    /**
     * Setting the room also reveals the header view.
     */
    public void setRoomId(long roomId) {
        mPubliserHead.setVisibility(View.VISIBLE);
        this.roomId = roomId;
    }

    /**
     * Sends challenge_kick for the current challenger, toasts their name when a sender is known,
     * and resets local and remote challenge state. It does nothing without a positive
     * challengerUid.
     */
    public void kickOpponent() {
        if (challengerUid <= 0) return;

        eventBus.post(new SendMessageEvent(
                new WsMessage("challenge_kick", roomId,
                        AppLike.selfUid(),
                        challengerUid), 10));
        if (currentSender != null) {
            ToastUtils.showWarningToast(context.getString(R.string.live_opponent_quit, shortenName(currentSender.username())));
        }
        clearChallenger();
        sendOpponentChange(0);
        resetChallenge();
    }

    /**
     * Walks the shared voice list and updates the avatar, gender icon and pulse color for a match;
     * a uid not in the list leaves the views unchanged.
     */
    private void showUserAvatar(long uid, boolean refresh) {
        for (int i = 0; i < voiceUsers.size(); i++) {
            if (voiceUsers.get(i).uid() == uid) {
                mCurrentUserFl.setVisibility(View.VISIBLE);
                mCurrentUserAvatar.setImageURI(ImageUtils.getCircleThumbUrl(
                        voiceUsers.get(i).avatar_url(), DisplayUtils.dpToPx(26)));
                LiveUiUtils.setGenderIcon(mCurrentUserState, voiceUsers.get(i).gender(), refresh);
                LiveUiUtils.setPulseColor(mPulsatorLayout, voiceUsers.get(i).gender());
            }
        }
    }

    /**
     * kickOpponent acts on the current challenger; the voice_kick for uid follows 200 ms later on
     * the main thread. When challengerUid is already 0, only the voice_kick is sent. Seat time is
     * tracked with type 2.
     */
    private void endChallenge(long uid) {
        kickOpponent();
        addSubscription(Observable.timer(200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    sendVoiceKick(uid);
                }, RxUtils.IgnoreErrorProcessor));
        long duration = 0;
        if (joinTimes.get(uid) != null) {
            duration = (System.currentTimeMillis() - joinTimes.remove(uid)) / 1000;
        }
        AppLike.getTrackManager().trackEvent("room_voice_quit", StatisticJsonBuilder.roomUidDurationTypeJson(roomId, uid, duration, 2));
    }

    private void showRefuseTip(String name) {
        ToastUtils.showWarningToast(context.getString(R.string.live_refust_tips, shortenName(name)));
    }

    @Override
    public void onViewerSelected(final UserInfoModel selectedUser, int mode, boolean invite) {
        long uid = selectedUser.uid();
        if (challengerUid == uid) {
            if (mode == 0) {
                showKickConfirm(() -> endChallenge(uid));
            } else {
                endChallenge(uid);
            }
        } else {
            if (mode == 0) {
                if (invite) {
                    sendVoiceInvite(uid);
                } else {
                    showKickConfirm(() -> {
                        sendVoiceKick(uid);
                        removeVoiceUser(uid);
                        long duration = 0;
                        if (joinTimes.get(uid) != null) {
                            duration = (System.currentTimeMillis() - joinTimes.remove(uid)) / 1000;
                        }
                        AppLike.getTrackManager().trackEvent("room_voice_quit", StatisticJsonBuilder.roomUidDurationTypeJson(roomId, uid,
                                duration, 2));
                    });
                }
            } else if (mode == 1) {
                if (invite) {
                    switchChallenge(selectedUser, uid);
                }
            }
        }
    }

    @Override
    public void onVoiceAction(int action, long uid) {
        // NONE is -1, so actions 0 and above kick after confirmation and -1 or below sends an
        // invite.
        if (action > NONE) {
            showKickConfirm(() -> endChallenge(uid));
        } else {
            sendVoiceInvite(uid);
        }
    }

    private void sendVoiceInvite(long uid) {
        eventBus.post(new SendMessageEvent(
                new WsMessage("voice_invite", roomId,
                        AppLike.selfUid(),
                        uid), 10));
        // A repeated invite is sent again but recorded once, so it uses a single slot.
        if (!invitedUids.contains(uid)) {
            invitedUids.add(uid);
        }
        ToastUtils.showInfoToast(R.string.live_voice_invite_has_send);
        AppLike.getTrackManager().trackEvent("room_voice_invite", StatisticJsonBuilder.roomUidJson(roomId, uid));
    }

    private void showVoiceRefuseTip(SenderInfo senderInfo) {
        ToastUtils.showWarningToast(context.getString(R.string.live_refust_voice_tips, shortenName(senderInfo.username())));
        // The refusal frees the invited slot and is tracked.
        invitedUids.remove(senderInfo.uid());
        AppLike.getTrackManager().trackEvent("room_voice_refuse", StatisticJsonBuilder.roomUidJson(roomId, senderInfo.uid()));
    }

    /**
     * 节日动画&音乐
     */
    private void showFestival(Pair pair) {
        // The stub can inflate only once, so the inflated view is kept and reused for later
        // festivals.
        if (festivalAnimView == null) {
            festivalAnimView = (LottieAnimationView) mFestivalVs.inflate().findViewById(R.id.mFestivalAnimView);
        }
        festivalAnimView.loop(true);
        // Old listeners are removed first so that repeated festivals do not stack audio plays.
        festivalAnimView.removeAllAnimatorListeners();
        festivalAnimView.addAnimatorListener(new AnimatorEndListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                File f = (File)pair.second;
                if (f != null) {
                    playAudio(f);
                }
            }
        });

        try {
            File f = (File) pair.first;
            // The zip is parsed asynchronously; the view starts playing only when the composition
            // is ready. A missing file is logged and nothing plays.
            ZipInputStream stream = new ZipInputStream(new FileInputStream(f));

            LottieCompositionFactory.fromZipStream(stream, null).addListener(composition -> {
                festivalAnimView.setComposition(composition);
                festivalAnimView.playAnimation();
            });

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves the animation zip and optional audio, each from cache or by downloading to its
     * storage path, then zips them into one pair. The lookup and download run inside flatMap when
     * the observable is subscribed. An empty audio URL yields null in the pair, and showFestival
     * then skips audio. Errors are ignored.
     */
    private void playFestival(final FestivalData festivalData) {
        addSubscription(Observable.zip(
                Observable.just(festivalData.zip_url()).flatMap(s -> Observable.just(
                        StoragePaths.isLiveFestivalResCached(context, festivalData.zip_url()) ?
                                new File(StoragePaths.liveFestivalResPath(context, festivalData.zip_url())) :
                                FileDownloader.download(fileDownloader, festivalData.zip_url(),
                                        StoragePaths.liveFestivalResPath(context, festivalData.zip_url())))),
                Observable.just(festivalData.audio_url()).flatMap(s -> Observable.just(TextUtils.isEmpty(s) ?
                        null : (
                        StoragePaths.isLiveFestivalResCached(context, festivalData.audio_url()) ?
                                new File(StoragePaths.liveFestivalResPath(context, festivalData.audio_url())) :
                                FileDownloader.download(fileDownloader, festivalData.audio_url(),
                                        StoragePaths.liveFestivalResPath(context, festivalData.audio_url()))))),
                (t1, t2) -> new Pair<>(t1, t2))
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(pair -> showFestival(pair), RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Playback is subscribed on the single-thread executor shared with stopAudio, and results come
     * back on the main thread.
     */
    private void playAudio(File f) {
        addSubscription(RxAudioPlayer.getInstance()
                .play(PlayConfig
                        .file(f)
                        .streamType(3)
                        .build())
                .subscribeOn(Schedulers.from(executor))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Any current challenger is ended before the new challenge starts, so only one challenge is
     * pending at a time.
     */
    private void switchChallenge(UserInfoModel selectedUser, long uid) {
        if (challengerUid != 0) {
            endChallenge(challengerUid);
        }
        startChallenge(selectedUser, uid);
    }

    public void sendVoiceKick(long uid) {
        eventBus.post(new SendMessageEvent(
                new WsMessage("voice_kick", roomId,
                        AppLike.selfUid(),
                        uid), 10));
    }

    /**
     * The kick runs from the left button labelled with live_viewers_kick_voice; the confirm button
     * has no action attached here.
     */
    private void showKickConfirm(Action0 action) {
        new TipsFragment.Builder(context)
                .setMessageRes(R.string.live_sure_kick_voice)
                .setConfirmTextRes(R.string.voice_prompt_reject)
                .setLeftTextRes(R.string.live_viewers_kick_voice)
                .setLeftListener(aVoid -> action.call())
                .show(fragmentManager);
    }

    private void showGiftList(List<WsMessage<GiftData>> messages, Action1<GiftData> onGift, Action0 action) {
        // Makes the gift layout visible before handing it the batch with its per-gift and
        // completion callbacks.
        if (mGiftSwitcherLayout.getVisibility() != View.VISIBLE) {
            mGiftSwitcherLayout.setVisibility(View.VISIBLE);
        }
        mGiftSwitcherLayout.showGifts(messages, onGift, action);
    }

    /**
     * Refreshes the user and adds them to the voice list once. The join time and accept event are
     * recorded only on that first add, so duplicates keep their original join time. onAccepted
     * runs in both cases, and a null callback is skipped.
     */
    private void refreshAndAccept(Long uid, Action0 onAccepted) {
        addSubscription(userRepo
                .refreshUserInfo(uid)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(userInfoModel -> {
                    boolean isAdded = false;
                    Iterator<UserInfoModel> iterator = voiceUsers.iterator();
                    while (iterator.hasNext()) {
                        UserInfoModel userInfoModel1 = iterator.next();
                        if (userInfoModel1.uid() == userInfoModel.uid()) {
                            isAdded = true;
                            break;
                        }
                    }
                    if (!isAdded) {
                        voiceUsers.add(userInfoModel);
                        joinTimes.put(userInfoModel.uid(), System.currentTimeMillis());
                        AppLike.getTrackManager().trackEvent("room_voice_accept", StatisticJsonBuilder.roomUidJson(roomId, userInfoModel.uid()));
                    }
                    if (onAccepted != null) {
                        onAccepted.call();
                    }
                }, RxUtils.IgnoreErrorProcessor)
        );
    }

    public void setPosition(int position) {
        this.roomPosition = position;
    }

    /**
     * Sends challenge_new and opens a wait dialog. Both the timeout and the cancel path clear
     * challengerUid, and cancel also sends challenge_cancel. The uid is recorded after the dialog
     * shows, so a later accept from it is honored.
     */
    private void startChallenge(UserInfoModel selectedUser, long uid) {
        eventBus.post(new SendMessageEvent(
                new WsMessage("challenge_new", roomId,
                        AppLike.selfUid(),
                        uid), 10));
        waitDialog = WaitToPlayDialog.newInstance(uid);
        waitDialog.setListener(new WaitToPlayDialog.WaitToPlayCallback() {
            @Override
            public void onWaitFinished() {
                challengerUid = 0;
            }

            @Override
            public void cancel() {
                eventBus.post(new SendMessageEvent(
                        new WsMessage("challenge_cancel", roomId,
                                AppLike.selfUid(),
                                uid), 10));
                challengerUid = 0;
            }
        });
        waitDialog.show(fragmentManager, "SelectOpponentDialog");
        challengerUid = uid;
        AppLike.getTrackManager().trackEvent("room_voice_invite", StatisticJsonBuilder.roomUidJson(roomId, uid));
    }

    /**
     * Keeps names of at most 7 characters; longer ones become their first 7 plus "...". For
     * example, "abcdefghij" gives "abcdefg...".
     */
    private String shortenName(String name) {
        return name.length() > 7 ? name.substring(0, 7) + "..." : name;
    }

    @Override
    public void onUidSelected(long uid) {
        UserInfoCarFragment.showWithListener(fragmentManager, uid, roomId, false, true, this);
    }

    /**
     * Pulls ticker messages one at a time. Each item is shown, and the next one is requested only
     * after three seconds, so the ticker changes at most every three seconds whatever the poll
     * rate.
     */
    private class MessageSubscriber extends Subscriber<WsMessage> {
        @Override
        public void onNext(WsMessage wsMessage) {
            showIncomingMessage(wsMessage);

            // request the next message after three seconds
            addSubscription(Observable.timer(3, TimeUnit.SECONDS)
                    .compose(RxUtils.rxSchedulerHelper())
                    .subscribe(aLong -> request(1L), throwable -> onError(throwable)));
        }

        @Override
        public void onCompleted() {
        }

        /**
         * Errors are only logged, which also covers timer failures forwarded from onNext.
         */
        @Override
        public void onError(Throwable e) {
            Timber.i(e, "RxUtils.IgnoreErrorProcessor");
        }

        @Override
        public void onStart() {
            // request one message at a time
            request(1L);
        }
    }
}
