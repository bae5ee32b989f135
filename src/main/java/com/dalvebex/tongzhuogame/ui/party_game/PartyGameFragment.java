/*
 * Runs a party game as a web page inside a GameView and keeps the native room around it in step:
 * voice seats, chat, gift animations, red envelopes, red envelope rain, festival animations and
 * the undercover game panels. Socket messages reach showMessage, which routes each type to a view
 * holder or presenter call and then forwards the same message as JSON to the page through
 * evaluateJs; danmu broadcasts take a similar path through showMessageBroadcast. The page calls
 * back through the methods marked @JavascriptInterface. bindViews must run first: it reads the
 * arguments, builds the holders, connects the chat socket and starts loading the game URL.
 * releaseHolders destroys the web view and clears the static seat and current-instance fields that
 * every instance shares. Muting, exiting and guarded actions are handed to the host Activity
 * through PartyGameActions.
 */
package com.dalvebex.tongzhuogame.ui.party_game;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.SoftKeyboardUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceHelper;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game_live.ChatInfo;
import com.dalvebex.model.game_live.DanmuStyleInfo;
import com.dalvebex.model.game_live.EmoticonsGame;
import com.dalvebex.model.game_live.FestivalData;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.game_live.SeatInfo;
import com.dalvebex.model.game_live.ShareInnerInfo;
import com.dalvebex.model.gift.Gift;
import com.dalvebex.model.gift.LuckyGift;
import com.dalvebex.model.gift.MultiSend;
import com.dalvebex.model.prop.PropInfo;
import com.dalvebex.model.red_envelopes.RedEnvelopesDetailInfo;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.home.challenge.adapters.AnimatorEndListener;
import com.dalvebex.tongzhuogame.ui.live.LiveStateHolder;
import com.dalvebex.tongzhuogame.ui.live.UsersSpeakEvent;
import com.dalvebex.tongzhuogame.ui.live.chat_im.ChatIMDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerControls;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerView;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.PartyDanmuDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.adapter.ChatAdapter;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.events.EmptyIaEvent;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.events.GiftRecord;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.events.ViewerTag;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.LiveActionDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.PlayDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.RedEnvelopeRainResDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.ToolsDialog;
import com.dalvebex.tongzhuogame.ui.live.message_cache.GiftAnimViewHolder;
import com.dalvebex.tongzhuogame.ui.live.message_cache.GiftImageQueue;
import com.dalvebex.tongzhuogame.ui.live.message_cache.LuckyGiftQueue;
import com.dalvebex.tongzhuogame.ui.live.message_cache.PartyDanmuController;
import com.dalvebex.tongzhuogame.ui.live.message_cache.WholeNetGiftBanner;
import com.dalvebex.tongzhuogame.ui.live.message_cache.WholeNetMessageQueue;
import com.dalvebex.tongzhuogame.ui.live.screen_live.ScreenLiveWolfCallback;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.LiveSendRedEnvelopesFragment;
import com.dalvebex.tongzhuogame.ui.live.screen_live.dialog.RedEnvelopeSnatchEvent;
import com.dalvebex.tongzhuogame.ui.party_game.di.PartyGameComponent;
import com.dalvebex.tongzhuogame.ui.party_game.dialog.GameChatGiftDialog;
import com.dalvebex.tongzhuogame.ui.party_game.mvp.PartyGameService;
import com.dalvebex.tongzhuogame.ui.party_game.mvp.PartyGameView;
import com.dalvebex.tongzhuogame.ui.party_game.viewholder.GameChatViewHolder;
import com.dalvebex.tongzhuogame.ui.party_game.viewholder.GameRedEnvelopViewHolder;
import com.dalvebex.tongzhuogame.ui.party_game.viewholder.GameUndercoverViewHolder;
import com.dalvebex.tongzhuogame.ui.party_game.viewholder.GameVoiceChatHeaderViewHolder;
import com.dalvebex.tongzhuogame.ui.party_game.viewholder.PartyGameWeatViewHolder;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareBottomActivity;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareRankActivity;
import com.dalvebex.tongzhuogame.ui.tencent_x5.GameView;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpActivity;
import com.dalvebex.tongzhuogame.utils.AccountRestrictions;
import com.dalvebex.tongzhuogame.utils.ActivityLauncher;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.ScreenshotDetector;
import com.dalvebex.tongzhuogame.utils.ViewAnimations;
import com.dalvebex.tongzhuogame.utils.cache.GameResourceCache;
import com.dalvebex.tongzhuogame.utils.widget.CustomDialog;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.UserInfoCarFragment;
import com.dalvebex.tongzhuogame.utils.widget.VoiceUserInfoCarFragment;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.RoomInviteOption;
import com.dalvebex.tongzhuogame.utils.widget.live.LiveMessageEvent;
import com.dalvebex.tongzhuogame.utils.widget.redpacketrain.RainOverlayController;
import com.dalvebex.tongzhuogame.ws.events.SendMessageEvent;
import com.dalvebex.tongzhuogame.ws.events.StopWsServiceEvent;
import com.dalvebex.tongzhuogame.ws.events.WebSocketConnectSuccessEvent;
import com.dalvebex.tongzhuogame.ws.messages.GiftData;
import com.dalvebex.tongzhuogame.ws.messages.OnlineData;
import com.dalvebex.tongzhuogame.ws.messages.RedEnvelopesData;
import com.dalvebex.tongzhuogame.ws.messages.RedenvelopeRainInfo;
import com.dalvebex.tongzhuogame.ws.messages.RedenvelopeRainResult;
import com.dalvebex.tongzhuogame.ws.messages.RedenvelopeRainUser;
import com.dalvebex.tongzhuogame.ws.messages.SeatData;
import com.dalvebex.tongzhuogame.ws.messages.SenderInfo;
import com.dalvebex.tongzhuogame.ws.messages.Text;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;
import com.dalvebex.tongzhuogame.ws.type.RxChatMessageBus;
import com.dalvebex.tongzhuogame.ws.utils.SocketUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipInputStream;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

import rx.schedulers.Schedulers;

/**
 * Hosts a party game page in a WebView, together with the chat, voice-seat, gift, red envelope and
 * undercover overlays around it. The host Activity must implement PartyGameActions (see onAttach).
 * Most socket traffic arrives through handleMessage and is also passed on to the page.
 */
public class PartyGameFragment extends BaseFragment<PartyGameView, PartyGameService> implements PartyGameView,
        ChatAdapter.ChatActionListener, GameChatGiftDialog.GiftSendListener, PlayDialog.PropSelectListener,
        GameVoiceChatHeaderViewHolder.VoiceChatActionListener, ScreenLiveWolfCallback,
        LiveViewerControls, VoiceUserInfoCarFragment.VoiceCardListener, UserInfoCarFragment.UserCardListener {

    /**
     * Upper bound on how many uids requestSeatUsers hands to presenter.updateOnlineUsers in one
     * call; longer lists are cut to their first PAGE_SIZE entries.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * Static, so every instance of this fragment shares it. Non-null means the current user holds
     * a voice seat. releaseHolders() and showCount() set it back to null.
     */
    protected static SeatInfo currentSeat = null;
    /**
     * Set to this instance in bindViews and cleared in releaseHolders, so current() returns the
     * most recently bound fragment, or null after teardown.
     */
    private static PartyGameFragment sCurrent;
    @Inject
    Resources resources;
    @Inject
    Gson gson;
    @Inject
    EventBus eventBus;
    @Inject
    DeepLinkRouter rechargeNavigator;
    /**
     * Tip beside the tools button, shown to livers until the first tools click stores
     * "PARTY_TOOLS_1" as false.
     */
    @BindView(R.id.mTips)
    View mTips;
    @BindView(R.id.mShareIv)
    ImageView mShareIv;
    @BindView(R.id.mVoiceIv)
    ImageView mVoiceIv;
    @BindView(R.id.mResultImage)
    SimpleDraweeView mResultImage;
    @BindView(R.id.mSpecialGiftView)
    LottieAnimationView mSpecialGiftView;
    @BindView(R.id.mMultipleGiftView)
    SimpleDraweeView mMultipleGiftView;
    @BindView(R.id.mResultCount)
    TextView mResultCount;
    @BindView(R.id.mGameViewContainer)
    FrameLayout mGameViewContainer;
    /**
     * Covers the game while the page loads; bindViews stretches it to screen height and
     * loadedFinish fades it out.
     */
    @BindView(R.id.mMaskView)
    ImageView mMaskView;
    @BindView(R.id.mPlayIv)
    ImageView mPlayIv;
    /**
     * Badge on the play button; setPendingVisibleHint shows it only while the "PLAY_BAGE"
     * preference is still true.
     */
    @BindView(R.id.mPlayBage)
    View mPlayBage;
    @BindView(R.id.mToolsIv)
    ImageView mToolsIv;
    /**
     * roomInfo, gameInfo, chatChannel and gameStart come from the arguments that newInstance
     * writes and bindViews reads.
     */
    private RoomInfo roomInfo;
    private GameInfo gameInfo;
    /**
     * Created in initGameView and set to null in releaseHolders; evaluateJs and loadGameUrl do
     * nothing while it is null.
     */
    private GameView gameView;
    private WholeNetGiftBanner giftWholeViewHolder;
    private GiftAnimViewHolder giftAnimViewHolder;
    private WholeNetMessageQueue roomWholeViewHolder;
    private GameChatGiftDialog giftDialog;
    private LuckyGiftQueue giftPlayer;
    private GiftImageQueue multiGiftPlayer;
    private GameChatViewHolder chatViewHolder;
    /**
     * Inflated on the first festival animation and attached to the root view; the animation-end
     * listener detaches it and sets this back to null.
     */
    private LottieAnimationView festivalAnim;
    /**
     * Set just before following the room owner from the chat; showFollowState needs it true to
     * offer the notification prompt, and clears it once the prompt is shown.
     */
    private boolean followPending;
    /**
     * Checked on each successful voice-socket connect before the chat history is requested.
     */
    private boolean historyPending = true;
    private GameVoiceChatHeaderViewHolder voiceHeaderViewHolder;
    /**
     * Stamped in showSeat; showCount turns the time since then into whole seconds for tracking.
     */
    private long voiceStartTime;
    private String chatChannel;
    private Subscription followTimer;
    /**
     * Held so startRoomStatusTimer can cancel an earlier timer before starting a new one.
     */
    private Subscription roomStatusTimer;
    private PlayDialog playDialog;
    protected boolean voiceMuted = false;
    /**
     * Tracks onResume/onPause so screenshots taken while the fragment is paused open no share
     * page.
     */
    private boolean resumed;
    /**
     * When false, initChildViewHolders shows the undercover waiting panel straight away.
     */
    private boolean gameStart;
    private PartyDanmuController messageHolder;
    private RainOverlayController rainCountdown;
    /**
     * Taps counted during the current red envelope rain; reset to 0 on each rain start and
     * reported when the overlay finishes.
     */
    private int rainClickCount;
    private RedEnvelopeRainResDialog rainResultDialog;

    /**
     * MODE_MUTE and MODE_REDUCTION are the muteTipStep values at which a silent status tick posts
     * the mute tip or reduces the room; step 1 does nothing.
     */
    private static final int MODE_MUTE = 0;
    private static final int MODE_REDUCTION = 2;
    /**
     * True between presenter.roomReduction and presenter.roomRecovery; selects which branch of the
     * status timer runs.
     */
    private boolean roomReduced;
    private int muteTipStep = 0;
    /**
     * Counts consecutive status ticks with speech while the room is reduced; three in a row bring
     * the room back.
     */
    private int reductionCounter = 0;

    private GameUndercoverViewHolder undercoverViewHolder;
    private PartyGameWeatViewHolder seatViewHolder;
    private boolean firstSeatPending = true;

    /**
     * -1 means no paging is under way and the next requestSeatUsers call asks at once; 0 to 3
     * count calls skipped while the list stays longer than PAGE_SIZE.
     */
    private int userListCounter = -1;

    private GameRedEnvelopViewHolder redEnvelopViewHolder;
    private RedEnvelopesDetailInfo redEnvelope;

    /**
     * Set in onAttach; most host calls (mute, exit, safeAction) go through it, so they need the
     * fragment to be attached.
     */
    private PartyGameActions partyHost;
    /**
     * Kept so a new voice invite can dismiss the dialog of an earlier one before showing its own.
     */
    private LiveActionDialog liveActionDialog;

    /**
     * The bundle keys here must match the ones bindViews reads back.
     */
    public static PartyGameFragment newInstance(RoomInfo roomInfo, String chatChannel, GameInfo gameInfo,
            boolean gameStart) {
        PartyGameFragment fragment = new PartyGameFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("roomInfo", roomInfo);
        bundle.putString("chatChannel", chatChannel);
        bundle.putParcelable("gameInfo", gameInfo);
        bundle.putBoolean("gameStart", gameStart);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sizes the web view to the full screen width and height, resumes it at once, and logs elapsed
     * milliseconds when the load action reports progress 1 (start) and 2 (finish).
     */
    private void initGameView() {
        gameView = new GameView(getContext().getApplicationContext());
        gameView.setBackgroundColor(Color.TRANSPARENT);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DisplayUtils.getScreenWidth(),
                DisplayUtils.getScreenHeight());
        mGameViewContainer.addView(gameView, layoutParams);
        gameView.onResume();
        // Start time for the load timings logged below.
        final long time = System.currentTimeMillis();
        gameView.setLoadAction(progress -> {
            if (progress == 1) {
                timber.log.Timber.d("web start:" + (System.currentTimeMillis() - time));
            }
            if (progress == 2) {
                timber.log.Timber.d("web finish:" + (System.currentTimeMillis() - time));
            }
        });
        // The page reaches the @JavascriptInterface methods below under the name "TzNative".
        // releaseHolders() removes the interface under the same name.
        gameView.addJavascriptInterface(PartyGameFragment.this, "TzNative");
    }

    /**
     * Order matters: the arguments are read before setupViews and initChildViewHolders, which use
     * roomInfo, and initGameView runs before joinRoomWithUid receives the URL, because loadGameUrl
     * ignores URLs while gameView is null.
     */
    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        sCurrent = this;
        roomInfo = getArguments().getParcelable("roomInfo");
        chatChannel = getArguments().getString("chatChannel");
        gameInfo = getArguments().getParcelable("gameInfo");
        gameStart = getArguments().getBoolean("gameStart");
        LiveStateHolder.setRoomInfo(roomInfo);
        setupViews();
        initChildViewHolders(view);
        connectChatServer();
        keepChatServer();
        presenter.loadFestivalConfig();
        presenter.preloadGifts(isPartyMode());
        // Only a logged-in viewer who is not the manager asks about onlook status and about
        // following the room owner.
        if (AppLike.isLogin() && !isManager()) {
            presenter.getIsOftenOnLook(roomInfo.id());
            presenter.checkFollowing(roomInfo.user().uid());
        }

        if (!isManager()) {
            presenter.resetRoom();
        }

        mMaskView.getLayoutParams().height = DisplayUtils.getScreenHeight();
        initGameView();
        // Picks the page URL: a cached, unpacked zip loads a local index.html; with no zip, or a
        // zip that is not cached, the remote html_url is used.
        if (!TextUtils.isEmpty(gameInfo.zip_url())) {
            if (GameResourceCache.getInstance().isCached(gameInfo, gameInfo.id(), false)) {
                Uri uri = Uri.parse(gameInfo.html_url());
                // Example: a zip URL ending in /pack.v2.zip gives cacheName "pack.v2.zip" and
                // cacheDir "<game cache dir>/pack", cut at the first dot; the name must contain a
                // dot or substring throws.
                String cacheName = gameInfo.zip_url().substring(gameInfo.zip_url().lastIndexOf('/') + 1);
                String cacheDir = GameResourceCache.getInstance().getCacheDir(gameInfo.id()) + File.separator
                        + cacheName.substring(0, cacheName.indexOf('.'));
                String domainName = uri.getAuthority();
                // Directory part of the page path, e.g. "/g/1/index.html" gives "/g/1"; it goes to
                // disableAppCache together with the host and the unpacked folder.
                String resDir = uri.getPath().substring(0, uri.getPath().lastIndexOf('/'));
                gameView.disableAppCache(domainName, cacheDir, resDir);
                String htmlUrl = "file://" + cacheDir + "/index.html";
                presenter.joinRoomWithUid(htmlUrl, roomInfo.id());
            } else {
                presenter.joinRoomWithUid(gameInfo.html_url(), roomInfo.id());
            }
        } else {
            presenter.joinRoomWithUid(gameInfo.html_url(), roomInfo.id());
        }

        shareScreenshot();
        // Built after the holders so the danmu controller finds its views in the inflated layout.
        messageHolder = new PartyDanmuController(view, eventBus, false);

        // Livers see the tools tip until onToolsClick stores the preference as false.
        if (AppLike.isLiver() && PreferenceUtils.getBoolean("PARTY_TOOLS_1", true)) {
            mTips.setVisibility(View.VISIBLE);
        }

        // A red envelope already in the room is shown at once, then loadRedEnvelope fetches its
        // details by id.
        redEnvelope = roomInfo.red_envelope();
        if (redEnvelope != null) {
            redEnvelopViewHolder.inflateEnvelopView();
            presenter.loadRedEnvelope(redEnvelope.id());
        }
        // Must exist before any "redenvelope_rain_start" message, which calls stop and start on
        // it.
        rainCountdown = new RainOverlayController(getActivity());
    }

    /**
     * Cancels any earlier timer first, so only one status timer runs at a time.
     */
    private void startRoomStatusTimer() {
        if (roomStatusTimer != null && !roomStatusTimer.isUnsubscribed()) {
            roomStatusTimer.unsubscribe();
            roomStatusTimer = null;
        }

        // First tick comes after 3 minutes, then one every 3 minutes, delivered on the main
        // thread.
        roomStatusTimer = Observable.interval(3, 3, TimeUnit.MINUTES)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // In reduced mode, a tick with speech since the last tick (speakingFlag false)
                    // counts up and rearms the flag; a silent tick resets the count. Three
                    // speaking ticks in a row, 9 minutes, call roomRecovery and restart the
                    // mute-tip steps.
                    if (roomReduced) {
                        if (speakingFlag) {
                            reductionCounter = 0;
                        } else {
                            reductionCounter++;
                            speakingFlag = true;
                        }
                        if (reductionCounter >= 3) {
                            presenter.roomRecovery(roomInfo.id());
                            roomReduced = false;
                            muteTipStep = 0;
                        }
                    } else {
                        // Silent ticks walk muteTipStep: the first (step 0) posts the mute tip,
                        // the second (step 1) does nothing, the third (step 2) reduces the room,
                        // i.e. after 9 silent minutes. Any speech resets the step to 0.
                        if (speakingFlag) {
                            if (muteTipStep == MODE_MUTE) {
                                chatViewHolder.addMessage(new WsMessage("announcement", null, Text.create(getContext().getString(R.string.live_mute_tips)), null));
                            } else if (muteTipStep == MODE_REDUCTION) {
                                presenter.roomReduction(roomInfo.id());
                                roomReduced = true;
                                reductionCounter = 0;
                            }
                            this.muteTipStep++;
                        } else {
                            speakingFlag = true;
                            muteTipStep = 0;
                        }
                    }
                }, RxUtils.IgnoreErrorProcessor);
        addSubscription(roomStatusTimer);
    }

    /**
     * Screenshot events are observed on the IO scheduler; while resumed, each one is tracked and
     * opens ShareRankActivity with the screenshot uri and no transition.
     */
    private void shareScreenshot() {
        addSubscription(ScreenshotDetector.observeScreenshots(getActivity())
                .subscribeOn(Schedulers.io())
                .subscribe(uri -> {
                    if (resumed) {
                        AppLike.getTrackManager().trackEvent("party_screen", StatisticJsonBuilder.idJson(roomInfo.id()));
                        startActivity(ShareRankActivity.getInstanse(getContext(), ShareInnerInfo.createPicture("", "", "", uri, ""), true));
                        getActivity().overridePendingTransition(0, 0);
                    }
                }, RxUtils.IgnoreErrorProcessor));
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    /**
     * Manager-only controls are shown here together with the room status timer; every user gets
     * the share button flip and the two gift queues.
     */
    @SuppressWarnings("unchecked")
    private void setupViews() {
        if (isManager()) {
            mVoiceIv.setVisibility(View.VISIBLE);
            mPlayIv.setVisibility(View.VISIBLE);
            setPendingVisibleHint(true);
            mToolsIv.setVisibility(View.VISIBLE);
            startRoomStatusTimer();
        }

        // Every minute the share icon shrinks to zero and grows back over 500 ms; at the 250 ms
        // midpoint, when it is invisible, the selected state and image swap. onShareIvClick reads
        // that selected state.
        addSubscription(
                Observable.interval(1, TimeUnit.MINUTES)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            AnimatorSet animatorSet = new AnimatorSet();
                            animatorSet.playTogether(
                                    ObjectAnimator.ofFloat(mShareIv, "scaleX", 1.0f, 0f, 1.0f),
                                    ObjectAnimator.ofFloat(mShareIv, "scaleY", 1.0f, 0f, 1.0f)
                            );
                            animatorSet.setDuration(500);
                            animatorSet.start();

                            Observable.timer(250, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(aLong1 -> {
                                        mShareIv.setSelected(!mShareIv.isSelected());
                                        mShareIv.setImageResource(mShareIv.isSelected() ? R.drawable.ic_voice_chat_share_moments : R.drawable.ic_voice_chat_share);
                                    }, RxUtils.IgnoreErrorProcessor);
                        }, RxUtils.IgnoreErrorProcessor));

        // Queue for webp gift animations and lucky gift result images; its callback copies result
        // messages into the chat once the chat holder exists.
        giftPlayer = new LuckyGiftQueue(mSpecialGiftView);
        giftPlayer.setGiftViews(mResultImage, mResultCount);
        giftPlayer.setCallback(msg -> {
            if (chatViewHolder != null) {
                chatViewHolder.addMessage(msg);
            }
        });

        // Queue for gifts that have no webp animation (see handleGift).
        multiGiftPlayer = new GiftImageQueue(mMultipleGiftView);
    }

    /**
     * Each holder is registered with addHolder; seatViewHolder receives roomInfo before
     * registration.
     */
    private void initChildViewHolders(View view) {
        voiceHeaderViewHolder = new GameVoiceChatHeaderViewHolder(this, view, this);
        addHolder(voiceHeaderViewHolder);

        chatViewHolder = new GameChatViewHolder(this, view, gson, eventBus);
        addHolder(chatViewHolder);
        chatViewHolder.setListener(this);

        giftAnimViewHolder = new GiftAnimViewHolder(view);
        giftAnimViewHolder.setAnimationEnabled(isPartyMode());
        addHolder(giftAnimViewHolder);

        giftWholeViewHolder = new WholeNetGiftBanner(view);
        addHolder(giftWholeViewHolder);

        roomWholeViewHolder = new WholeNetMessageQueue(view, eventBus);
        addHolder(roomWholeViewHolder);

        seatViewHolder = new PartyGameWeatViewHolder(this, view);
        seatViewHolder.setRoomInfo(roomInfo);

        addHolder(seatViewHolder);

        undercoverViewHolder = new GameUndercoverViewHolder(this, view);
        addHolder(undercoverViewHolder);

        // A game that has not started yet opens on the undercover waiting panel.
        if (!gameStart) {
            undercoverViewHolder.showWaiting();
        }

        redEnvelopViewHolder = new GameRedEnvelopViewHolder(this, view);
        addHolder(redEnvelopViewHolder);
    }

    public static void setCurrentSeat(SeatInfo seatInfo) {
        currentSeat = seatInfo;
    }

    public static PartyGameFragment current() {
        return sCurrent;
    }

    public static SeatInfo getCurrentSeat() {
        return currentSeat;
    }

    /**
     * Starts user list polling, and a manager applies the background saved under
     * "live_select_picture" when one is stored.
     */
    protected void onEnterRoom() {
        startUserListPolling();
        if (isManager()) {
            String backgroundUrl = PreferenceHelper.getString("live_select_picture", "");
            if (!TextUtils.isEmpty(backgroundUrl)) {
                presenter.setRoomBackground(roomInfo.id(), backgroundUrl);
            }
        }
    }

    /**
     * With a seat, shows the mute and play buttons; without one, also resets self-mute to off so
     * the next seat starts unmuted.
     */
    public void refreshVoiceState() {
        if (currentSeat != null) {
            mVoiceIv.setVisibility(View.VISIBLE);
            mPlayIv.setVisibility(View.VISIBLE);
            setPendingVisibleHint(true);
        } else {
            this.voiceMuted = false;
            mVoiceIv.setImageResource(R.drawable.ic_voice_chat_voice_on);
            mVoiceIv.setVisibility(View.GONE);
            mPlayIv.setVisibility(View.GONE);
            setPendingVisibleHint(false);
        }
    }

    /**
     * The host is muted when the user muted themselves or the seat's voice is closed; e.g.
     * unmuting by hand on a seat whose voice_status is VOICE_STATUS_CLOSE still calls
     * toggleMute(true).
     */
    @OnClick(R.id.mVoiceIv)
    public void onSelfVoiceClick() {
        this.voiceMuted = !voiceMuted;
        mVoiceIv.setImageResource(voiceMuted ? R.drawable.ic_voice_chat_voice : R.drawable.ic_voice_chat_voice_on);
        PartyGameFragment.this.partyHost.toggleMute(voiceMuted || (getCurrentSeat() != null && getCurrentSeat().voice_status() == SeatInfo.VOICE_STATUS_CLOSE));
    }

    /**
     * Unselected (plain share icon) opens the share page through onKick; selected (moments icon)
     * opens the invite menu. Tracking records 0 or 1 for the two choices.
     */
    @OnClick(R.id.mShareIv)
    public void onShareIvClick() {
        if (!mShareIv.isSelected()) {
            onKick();
            AppLike.getTrackManager().trackEvent("party_bottom_share_click", StatisticJsonBuilder.idTypeReferPublisherJson(roomInfo.id(), 0, isPartyMode(), isManager()));
        } else {
            showShareMenu();
            AppLike.getTrackManager().trackEvent("party_bottom_share_click", StatisticJsonBuilder.idTypeReferPublisherJson(roomInfo.id(), 1, isPartyMode(), isManager()));
        }
    }

    /**
     * The first click hides the tip for good by storing the preference. Index 4 sends a red
     * envelope, index 6 shares; other indices do nothing here.
     */
    @OnClick(R.id.mToolsIv)
    public void onToolsClick() {
        if (mTips.getVisibility() == View.VISIBLE) {
            mTips.setVisibility(View.INVISIBLE);
            PreferenceUtils.putBoolean("PARTY_TOOLS_1", false);
        }
        ToolsDialog toolsDialog = ToolsDialog.newInstance(isPartyMode());
        toolsDialog.setListener(index -> {
            switch (index) {
                case 4:
                    sendRedEnvelope();
                    break;
                case 6:
                    onKick();
                    break;
            }
        });
        toolsDialog.show(getChildFragmentManager(), "ToolsDialog");
    }

    /**
     * Closes the gift dialog when open, since the envelope form replaces it.
     */
    public void sendRedEnvelope() {
        LiveSendRedEnvelopesFragment.newInstance(roomInfo.id(), canShare()).show(getChildFragmentManager(), "LiveSendRedEnvelopesFragment");
        if (giftDialog != null && giftDialog.isAdded()) giftDialog.dismissDialog();
    }

    /**
     * The dialog type is "party" or "room" from isPartyMode; opening it clears the badge and
     * stores "PLAY_BAGE" as false so setPendingVisibleHint will not show it again.
     */
    @OnClick(R.id.mPlayIv)
    public void onPlayClick() {
        playDialog = PlayDialog.newInstance(isPartyMode() ? "party" : "room");
        playDialog.setListener(this);
        playDialog.show(getChildFragmentManager(), "PlayDialog");
        if (mPlayBage.getVisibility() == View.VISIBLE) {
            mPlayBage.setVisibility(View.INVISIBLE);
            PreferenceUtils.putBoolean("PLAY_BAGE", false);
        }
    }

    /**
     * Every 30 seconds, starting 30 seconds in, repeats the keep-alive with the same server, room
     * and channel values as connectChatServer.
     */
    protected void keepChatServer() {
        addSubscription(Observable
                .interval(30, 30, TimeUnit.SECONDS)
                .subscribe(aLong -> SocketUtils.keepChatServer(getContext(), roomInfo.chat_server(), roomInfo.id(), false, chatChannel, 0L), RxUtils.NetErrorProcessor));
    }

    /**
     * Also records the room id on the chat message bus.
     */
    public void connectChatServer() {
        SocketUtils.startChatServer(getContext(), roomInfo.chat_server(), roomInfo.id(), false, chatChannel, 0L);
        RxChatMessageBus.getDefault().setCurrentRoomId(roomInfo.id());
    }

    /**
     * Red envelope and rain gifts open their own flows and never reach sendGiftRequest; type is 0
     * when the receiver is the room owner and 1 otherwise.
     */
    @Override
    public void sendGift(long uid, Gift gift, int count) {
        if (gift.isRedEnvelopes()) {
            sendRedEnvelope();
        } else if (gift.isRedEnvelopeRain()) {
            presenter.sendRedEnvelopeRain(roomInfo.id());
            if (giftDialog != null && giftDialog.isAdded()) giftDialog.dismissDialog();
        }  else {
            sendGiftRequest(uid, gift, roomInfo.id(), count, roomInfo.uid() == uid ? 0 : 1);
        }
    }

    @Override
    public void sendMultiGift(long uid, Gift gift, MultiSend multiSend) {
        sendMultiGiftRequest(uid, gift, roomInfo.id(), multiSend, roomInfo.uid() == uid ? 0 : 1);
    }

    public void sendGiftRequest(long uid, Gift gift, long roomId, int count, Integer type) {
        presenter.sendGift(uid, gift, roomId, count, type, roomInfo.uid(), isPartyMode());
    }

    /**
     * The uid value -2 selects the batch call, which receives the room owner's uid instead.
     */
    public void sendMultiGiftRequest(long uid, Gift gift, long roomId, MultiSend multiSend, Integer type) {
        if (uid == -2L) {
            presenter.sendMultiGiftBatch(roomInfo.uid(), gift, roomId, multiSend, isPartyMode());
        } else {
            presenter.sendMultiGift(uid, gift, roomId, multiSend, type, roomInfo.uid(), isPartyMode());
        }
    }

    /**
     * The JS interface is removed and the view detached before destroy; nulling gameView turns
     * later evaluateJs and loadGameUrl calls into no-ops. The static seat and current-instance
     * fields are cleared for every instance.
     */
    @Override
    protected void releaseHolders() {
        if (gameView != null && mGameViewContainer != null) {
            gameView.removeJavascriptInterface("TzNative");
            mGameViewContainer.removeView(gameView);
            gameView.removeAllViews();
            gameView.destroy();
        }
        gameView = null;
        PartyDanmuDialog.resetDraft();
        super.releaseHolders();
        currentSeat = null;
        sCurrent = null;
    }

    public void passSpeaking() {
        presenter.passSpeaking(roomInfo.id());
    }

    public void passSpeakingTo(long uid) {
        presenter.checkFollowing(uid);
    }

    /**
     * Type 1 marks a self-initiated quit in the "room_voice_quit" event; a "voice_kick" message
     * uses type 2.
     */
    @Override
    public void onSeatLeft() {
        showCount(1);
    }

    /**
     * Danmu messages, and messages for this room, go to the chat; every broadcast is also queued
     * for the danmu overlay and passed to the page.
     */
    @Override
    public void showMessageBroadcast(WsMessage wsMessage) {
        if ("party_room_danmu".equals(wsMessage.getType()) || wsMessage.getRoom_id() == roomInfo.id()) {
            chatViewHolder.addMessage(wsMessage);
        }

        messageHolder.enqueue(wsMessage);

        sendDanmuToWeb(wsMessage);
    }

    @Override
    public void pauseHeadView() {
        this.onBackPressed();
    }

    @Override
    public void releaseHeadView() {

    }

    /**
     * Announces LiveMessageEvent(1), then offers the coin recharge link in a tip dialog.
     */
    @Override
    public void hideRoom() {
        eventBus.post(new LiveMessageEvent(1));
        new TipsFragment.Builder(getContext())
                .setMessageRes(R.string.im_tips_gold_not_enough)
                .setLeftTextRes(R.string.text_cancel)
                .setConfirmTextRes(R.string.text_charge_gold)
                .setRightListener(v -> rechargeNavigator.handleLink(getActivity(), WebUrls.coinUrl()))
                .show(getChildFragmentManager());
    }

    /**
     * Same pattern as hideRoom, but the confirm button tracks the recharge view and opens
     * TopUpActivity.
     */
    @Override
    public void showRoomClosed() {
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

    /**
     * Leaves voice on the host, clears the shared seat and hides the play controls. Duration is in
     * whole seconds, e.g. 95,400 ms gives 95.
     */
    @Override
    public void showCount(int type) {
        partyHost.exitVoice();
        currentSeat = null;
        refreshVoiceState();
        mPlayIv.setVisibility(View.GONE);
        setPendingVisibleHint(false);
        long duration = (System.currentTimeMillis() - voiceStartTime) / 1000;
        AppLike.getTrackManager().trackEvent("room_voice_quit", StatisticJsonBuilder.roomUidDurationTypeJson(roomInfo.id(), AppLike.selfUid(), duration, type));
    }

    /**
     * Online notices for the room owner are not shown in the chat.
     */
    public void handleOnline(WsMessage<OnlineData> onlineDataWsMessage) {
        if (onlineDataWsMessage.getData().uid() != roomInfo.uid()) {
            chatViewHolder.addMessage(onlineDataWsMessage);
        }
    }

    /**
     * followPending is set inside the guarded action, so showFollowState can offer the
     * notification prompt for this follow only.
     */
    @Override
    public void onAddFriendClick() {
        safeAction(() -> AccountRestrictions.runIfNotRestricted(getContext(), getChildFragmentManager(), AppLike.selfInfo(), () -> {
            followPending = true;
            followUser(roomInfo.user().uid(), roomInfo.user().username(), roomInfo.id());
        }));
    }

    /**
     * Offers every online uid except the current user as a gift target.
     */
    @OnClick(2131362583)
    public void onGiftClick() {
        safeAction(() -> {
            ArrayList<Long> onlineUids = voiceHeaderViewHolder.getOnlineUids();
            ArrayList<Long> targetUids = new ArrayList<>(onlineUids.size());
            for (int i = 0; i < onlineUids.size(); i++) {
                long uid = onlineUids.get(i);
                if (!AppLike.isMyself(uid)) {
                    targetUids.add(uid);
                }
            }
            giftDialog = GameChatGiftDialog.newInstance(targetUids, 0, roomInfo.mode(), 0, isPartyMode());
            giftDialog.show(getChildFragmentManager(), "GameChatGiftDialog");
        });
    }

    public void openGiftDialog() {
        onGiftClick();
    }

    /**
     * Channel 10 is the same socket type that onScoketConnectSuccessEvent checks; every
     * SendMessageEvent here uses it.
     */
    @Override
    public void onVoiceInviteClick(long uid) {
        eventBus.post(new SendMessageEvent(new WsMessage("voice_invite", roomInfo.id(), AppLike.selfUid(), uid), 10));
        ToastUtils.showInfoToast(R.string.live_voice_invite_has_send);
        AppLike.getTrackManager().trackEvent("room_voice_invite", StatisticJsonBuilder.roomUidJson(roomInfo.id(), uid));
    }

    /**
     * Takes the seat like showSeat, and reports onUserLeave to the presenter only on the first
     * call.
     */
    @Override
    public void showSeatLeave(SeatInfo seatInfo) {
        showSeat(seatInfo);
        if (firstSeatPending) {
            presenter.onUserLeave(roomInfo.id());
            firstSeatPending = false;
        }
    }

    public void onSeatMute(SeatInfo seatInfo) {
        partyHost.toggleMute(voiceMuted || seatInfo.voice_status() == SeatInfo.VOICE_STATUS_CLOSE);
    }

    /**
     * Set false by each speak event and back to true by the status timer, so true on a tick means
     * no speech since the previous tick.
     */
    private boolean speakingFlag = true;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUsersSpeakEvent(UsersSpeakEvent usersSpeakEvent) {
        speakingFlag = false;
        // The uid goes into the script as a bare number via %s.
        evaluateJs(String.format("javascript:TzGame.onUserSpeak(%s)", usersSpeakEvent.getUid()));
    }

    /**
     * Only voice socket connections (type 10) ask for the microphone, start user list polling and
     * request chat history.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScoketConnectSuccessEvent(WebSocketConnectSuccessEvent connectSuccessEvent) {
        if (connectSuccessEvent.getSocket_type() == 10) {
            requestVoice();
            onEnterRoom();
            if (historyPending) {
                eventBus.post(new SendMessageEvent(new WsMessage("chat_history", roomInfo.id(), AppLike.selfUid()), 10));
                historyPending = true;
            }
        }
    }

    /**
     * Only when the host reports role 1 is the mute state asked for again after reconnecting.
     */
    @Override
    public void onNetworkConnected() {
        timber.log.Timber.d("netSuc");
        if (partyHost != null && partyHost.getRole() == 1) {
            presenter.onUserMute(roomInfo.id());
        }
    }

    @Override
    public void onExitLandscape() {
        undercoverViewHolder.showWaiting();
    }

    @Override
    public void showPasswordDialog() {

    }

    @Override
    public void onNetworkLost() {

    }

    /**
     * On a login tag, stops the type-10 socket and reconnects so the new account is used, then
     * updates the chat avatar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveViewerEvent(ViewerTag tag) {
        if (tag.getTag() == "TAG_LOGIN") {
            eventBus.post(new StopWsServiceEvent(10));
            connectChatServer();
            chatViewHolder.setSelfAvatar(AppLike.selfAvatar());
        }
    }

    /**
     * voiceEnable true routes to grantVoice, false to takeSeat; the tracking referrer is "anchor"
     * for a manager and "manager" otherwise.
     */
    @Override
    public void onSeatOperation(long uid, String index, boolean voiceEnable) {
        if (voiceEnable) {
            grantVoice(index);
        } else {
            takeSeat(index);
        }

        AppLike.getTrackManager().trackEvent("room_oprate_voice", StatisticJsonBuilder.idReferTypeUidJson(roomInfo.id(), isManager() ? "anchor" : "manager", voiceEnable ? 1 : 0, uid));
    }

    /**
     * Opens the IM screen without a transition and closes the online list.
     */
    @Override
    public void onMessageClick(long uid, String avatar, String username) {
        startActivity(ChatIMDialog.getInstance(getContext(), uid, avatar, username));
        getActivity().overridePendingTransition(0, 0);
        dismissOnlineDialog();
    }

    public void dismissOnlineDialog() {
        voiceHeaderViewHolder.dismissOnlineDialog();
    }

    @Override
    public void onVoicePlayClick(String micUrl) {

    }

    @Override
    public void onVoiceStopClick() {

    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    public void showVipGiftTip() {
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
     * Prompts only after a chat-started follow succeeds, notifications are off and no prompt was
     * shown before or the last one is more than 86,400,000 ms (24 h) old; the timestamp is stored
     * before showing.
     */
    @Override
    public void showFollowState(boolean isFollow) {
        long time = PreferenceHelper.getLong("live_follow_notify_tips", 0);
        if (isFollow && followPending && !ActivityLauncher.isNotificationEnabled(getContext()) &&
                (time == 0 || System.currentTimeMillis() - time > 24 * 60 * 60 * 1000)) {
            PreferenceHelper.putLong("live_follow_notify_tips", System.currentTimeMillis());
            new CustomDialog.Builder(getContext())
                    .setTitleRes(R.string.follow_success)
                    .setContentRes(R.string.follow_notify_tips)
                    .setPositiveTextRes(R.string.text_open_now)
                    .setPositiveListener(v -> ActivityLauncher.openAppSettings(getContext()))
                    .setNegativeTextRes(R.string.text_next_time)
                    .build()
                    .show(getChildFragmentManager(), "CustomDialog");
            followPending = false;
        }
    }

    /**
     * Puts the rejected text back into the input so the user can edit it.
     */
    @Override
    public void onTextRejected(String text) {
        ToastUtils.showWarnToast(R.string.im_message_sensitive_hint);
        chatViewHolder.setInputText(text);
    }

    @Override
    public void showRedEnvelope(RedEnvelopesDetailInfo redEnvelopesDetailInfo) {
        this.redEnvelope = redEnvelopesDetailInfo;
        redEnvelopViewHolder.inflateEnvelopView();
    }

    @Override
    public void setRedEnvelope(RedEnvelopesDetailInfo redEnvelopesDetailInfo) {

    }

    @Override
    public void showSeatChange(SeatInfo seatInfo) {

    }

    @Override
    public void onVoiceStarClick(SenderInfo senderInfo, String text) {

    }

    @Override
    public void onManagerToggle(long uid) {

    }

    /**
     * Livers return before any seat change. On the first seat the fragment announces "voice_on",
     * accepts the owner's invite and shows the play button; later calls only move the seat and
     * reset voiceStartTime.
     */
    @Override
    public void showSeat(SeatInfo seatInfo) {
        if (AppLike.isLiver()) {
            return;
        }

        if (currentSeat == null) {
            eventBus.post(new SendMessageEvent(new WsMessage("voice_on", roomInfo.id(), AppLike.selfUid()), 10));
            eventBus.post(new SendMessageEvent(new WsMessage("voice_invite_accept", roomInfo.id(), AppLike.selfUid(), roomInfo.uid()), 10));
            mPlayIv.setVisibility(View.VISIBLE);
            setPendingVisibleHint(true);
        }
        voiceStartTime = System.currentTimeMillis();
        currentSeat = seatInfo;
        refreshVoiceState();
        AppLike.getTrackManager().trackEvent("room_voice_request", StatisticJsonBuilder.roomUidReferJson(roomInfo.id(), AppLike.selfUid(), isPartyMode()));
    }

    /**
     * Showing needs the "PLAY_BAGE" preference still true; hiding happens regardless of it.
     */
    private void setPendingVisibleHint(boolean pending) {
        if (pending && PreferenceUtils.getBoolean("PLAY_BAGE", true)) {
            mPlayBage.setVisibility(View.VISIBLE);
        }
        if (!pending && mPlayBage.getVisibility() == View.VISIBLE) {
            mPlayBage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAtUser(long uid, String name) {
        chatViewHolder.atUser(uid, name);
        dismissOnlineDialog();
    }

    /**
     * Tags the chat text with the seat id held by VoiceChatFragment, or null when it holds none.
     */
    @Override
    public void sendChatText(String str) {
        AppLike.getTrackManager().trackEvent("comment", StatisticJsonBuilder.idOptionalReferJson(roomInfo.id(), str));
        eventBus.post(new SendMessageEvent(
                new WsMessage("chat",
                        roomInfo.id(),
                        Text.create(str, VoiceChatFragment.getSeatInfo() != null ? VoiceChatFragment.getSeatInfo().seat_id() : null),
                        AppLike.selfUid()), 10));
    }

    public void showUserCard(long uid, long roomId, boolean element) {
        showUserInfoCard(uid, roomId, element);
    }

    /**
     * Adds the award text to the local chat only, as if sent by the user; nothing goes over the
     * socket.
     */
    @Override
    public void showAchievement(String award, AchievementInfo achievementInfo) {
        String seatId = VoiceChatFragment.getSeatInfo() != null ? VoiceChatFragment.getSeatInfo().seat_id() : null;
        chatViewHolder.addMessage(new WsMessage<>(
                "chat",
                roomInfo.id(),
                Text.create(award, seatId),
                AppLike.selfUid(),
                null,
                SenderInfo.createSelf(achievementInfo)));
    }

    protected void showUserInfoCard(long uid, long roomId, boolean isVoice) {
        safeAction(() -> VoiceUserInfoCarFragment.showStreet(
                getChildFragmentManager(), uid, roomId, true, isManager(), true, true,
                this, roomInfo.uid(), false));
    }

    /**
     * "game" props go through the presenter; any other type is sent as "room_emoticons" with the
     * current seat id, or null off seat.
     */
    @Override
    public void onPropSelected(PropInfo propInfo) {
        if (playDialog != null) playDialog.dismissDialog();

        AppLike.getTrackManager().trackEvent("room_microphone_face_click", StatisticJsonBuilder.idFaceJson(roomInfo.id(), propInfo.id()));
        if (TextUtils.equals(propInfo.type(), "game")) {
            presenter.sendProp(roomInfo.id(), propInfo.id());
        } else {
            eventBus.post(new SendMessageEvent(new WsMessage<>(
                    "room_emoticons",
                    roomInfo.id(),
                    PropInfo.create(propInfo, currentSeat != null ? currentSeat.seat_id() : null),
                    AppLike.selfUid()), 10));
        }
    }

    /**
     * The host Activity must implement PartyGameActions, or the cast throws ClassCastException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        partyHost = (PartyGameActions) activity;
    }

    /**
     * Leaves the seat first when seated, then lets the host exit.
     */
    @Override
    public void exit() {
        if (PartyGameFragment.currentSeat != null) {
            presenter.leaveSeat(roomInfo.id(), currentSeat.seat_id());
        }
        partyHost.exit();
    }

    /**
     * Seated users must confirm before exit; the context check avoids building a dialog once
     * detached.
     */
    @Override
    public void onBackPressed() {
        if (PartyGameFragment.currentSeat != null && getContext() != null) {
            new TipsFragment.Builder(getContext())
                    .setMessageRes(R.string.quit_hint)
                    .setLeftTextRes(R.string.text_cancel)
                    .setConfirmTextRes(R.string.text_sure)
                    .setRightListener(v -> exit())
                    .show(getChildFragmentManager());
        } else {
            exit();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onShareClick() {
        onKick();
        AppLike.getTrackManager().trackEvent("party_chat_share_click", StatisticJsonBuilder.idOptionalReferJson(roomInfo.id(), isPartyMode()));
    }

    /**
     * Opens the share sheet for this party game without a transition; used by both share buttons
     * and tools option 6.
     */
    @Override
    public void onKick() {
        safeAction(() -> {
            getContext().startActivity(ShareBottomActivity.getInstanse(getContext(),
                    ShareInnerInfo.createPartyGame(roomInfo.id(), roomInfo.title(), gameInfo.icon_url(), roomInfo.uid(),
                            AppLike.selfName(), "party_game", gameInfo.id()), canShare(), isPartyMode()));
            getActivity().overridePendingTransition(0, 0);
        });
    }

    /**
     * Lets the page ask whether the app runs in debug mode.
     */
    @JavascriptInterface
    public boolean debugMode() {
        return AppConfigModule.IS_DEBUG;
    }

    private void showShareMenu() {
        new RoomInviteOption(AppLike.getContext(), roomInfo.id(), gameInfo.icon_url(), null, eventBus, AppLike.selfName()).share(4);
    }

    /**
     * The cancel action is empty; a denial only shows the toast from checkRecordPermission.
     */
    private void requestVoice() {
        checkRecordPermission(
                () -> presenter.onVoice(roomInfo.id()), () -> {
                });
    }

    /**
     * A denied permission shows a toast and then runs onCancel; an error runs onCancel and is
     * passed to the ignore processor. Results arrive on the main thread.
     */
    protected void checkRecordPermission(final Action0 onNext, final Action0 onCancel) {
        addSubscription(new RxPermissions(getActivity())
                .request("android.permission.RECORD_AUDIO")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(granted -> {
                    if (!granted) {
                        ToastUtils.showErrorToast(R.string.send_audio_request_permission_fail);
                        onCancel.call();
                    } else {
                        onNext.call();
                    }
                }, throwable -> {
                    onCancel.call();
                    RxUtils.IgnoreErrorProcessor.call(throwable);
                }));
    }

    public void takeSeat(String seatId) {
        presenter.takeSeat(roomInfo.id(), seatId);
    }

    /**
     * The presenter's enableVoice is called only after the record permission is granted.
     */
    public void setSeatLocked(final String seatId) {
        checkRecordPermission(() -> presenter.enableVoice(roomInfo.id(), seatId), () -> {
        });
    }

    public void grantVoice(final String seatId) {
        presenter.disableVoice(roomInfo.id(), seatId);
    }

    /**
     * The gift holder hands back data that needs a second animation: data without a webp url goes
     * to the image queue, data with one to the lucky gift queue.
     */
    private void handleGift(WsMessage<GiftData> msg) {
        giftAnimViewHolder.onGiftMessage(msg, data -> {
            if (TextUtils.isEmpty(data.webp_url())) {
                multiGiftPlayer.enqueue(data);
            } else {
                giftPlayer.enqueueGift(data);
            }
        });
    }

    /**
     * WebView calls JS interface methods off the UI thread, so the click is posted to it, and
     * dropped when the activity is gone or finishing.
     */
    @JavascriptInterface
    public void onSeatClick(final String seatId) {
        runIfActive(() -> seatViewHolder.onSeatClick(seatId));
    }

    private void runIfActive(Runnable action) {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(action);
        }
    }

    @JavascriptInterface
    public void followSomeone(long uid, String username) {
        followUser(uid, username, roomInfo.id());
    }

    public void followUser(long uid, String userName, long roomId) {
        presenter.followUser(uid, userName, roomId);
    }

    @JavascriptInterface
    public void onUserClick(long uid) {
        showUserInfoCard(uid, roomInfo.id(), true);
    }

    public void sendUserListRequest() {
        eventBus.post(new SendMessageEvent(new WsMessage("user_list", roomInfo.id(), AppLike.selfUid()), 10));
    }

    /**
     * After 500 ms the mask fades out over 200 ms; postDelayed runs the fade on the UI thread.
     */
    @JavascriptInterface
    public void loadedFinish() {
        timber.log.Timber.d("loadedFinish");
        gameView.postDelayed(() -> ViewAnimations.fadeOutView(mMaskView, 200), 500);
    }

    /**
     * Asks once at once, then every 15 seconds on the main thread.
     */
    public void startUserListPolling() {
        sendUserListRequest();
        addSubscription(Observable.interval(15, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> sendUserListRequest(), RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Sends the text to the presenter for checking and hides the keyboard.
     */
    public void sendText(String text) {
        presenter.verifyText(text);
        SoftKeyboardUtils.hideSoftInput(chatViewHolder.getInputEt());
    }

    /**
     * Turns self-mute off and tells the activity, which must implement LiveViewerView or the cast
     * throws ClassCastException.
     */
    public void muteVoice() {
        this.voiceMuted = false;
        mVoiceIv.setImageResource(R.drawable.ic_voice_chat_voice_on);
        LiveViewerView liveViewerView = (LiveViewerView) getActivity();
        liveViewerView.toggleMute(voiceMuted);
    }

    /**
     * Shows a toast only in debug builds.
     */
    @Override
    public void showEmpty() {
        if (AppConfigModule.IS_DEBUG) {
            ToastUtils.showErrorToast("请联系客服！！！");
        }
    }

    @Override
    public void showUserList(List<UserInfoModel> list) {
        voiceHeaderViewHolder.updateOnlineUsers(list);
    }

    @Override
    public void onEnterLandscape() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void openRedEnvelope() {

    }

    @Override
    public void loadGameUrl(String url) {
        if (gameView != null) {
            gameView.loadUrl(url);
        }
    }

    @Override
    public void showChat(ChatInfo chatInfo) {
        seatViewHolder.updateSeats(chatInfo.seat_list());
    }

    /**
     * 15 seconds later, sends a "follower" message from the user to the room owner.
     */
    @Override
    public void scheduleFollowerMessage() {
        followTimer = Observable.timer(15, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> eventBus.post(new SendMessageEvent(new WsMessage("follower", roomInfo.id(), AppLike.selfUid(), roomInfo.uid()), 10)), RxUtils.IgnoreErrorProcessor);
        addSubscription(followTimer);
    }

    /**
     * evaluateJavascript exists from KITKAT on. Older versions run the "javascript:" URL through
     * loadUrl. Nothing happens once releaseHolders() has nulled the view.
     */
    public void evaluateJs(String script) {
        if (gameView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                gameView.evaluateJavascript(script, null);
            } else {
                gameView.loadUrl(script);
            }
        }
    }

    /**
     * Plays the Lottie zip in filePair.first on a looping view and the audio in filePair.second,
     * if any, when it starts; the end listener detaches the view. Listeners are cleared first so
     * repeated calls keep one listener.
     */
    @Override
    public void showFestivalAnim(Pair<File, File> filePair) {
        if (festivalAnim == null) {
            festivalAnim = (LottieAnimationView) View.inflate(getContext(), R.layout.ui_festival_anim, null);
            ((ViewGroup) getRootView()).addView(festivalAnim);
        }
        festivalAnim.loop(true);
        festivalAnim.removeAllAnimatorListeners();
        festivalAnim.addAnimatorListener(new AnimatorEndListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                File audioFile = filePair.second;
                if (audioFile != null) {
                    presenter.playAudio(audioFile);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ((ViewGroup) getRootView()).removeView(festivalAnim);
                festivalAnim = null;
            }
        });

        try {
            File lottieFile = filePair.first;
            // The composition loads asynchronously, so the view may already have been removed and
            // nulled when it arrives.
            com.airbnb.lottie.LottieCompositionFactory.fromZipStream(new ZipInputStream(new FileInputStream(lottieFile)), null).addListener(composition -> {
                if (festivalAnim == null) {
                    return;
                }
                festivalAnim.setComposition(composition);
                festivalAnim.playAnimation();
            });
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Example with 25 uids: the first call sends the first 10 and sets the counter to 0; calls 2
     * to 4 send nothing; call 5 sends the first 10 again. Once the list has 10 or fewer it is sent
     * whole and the counter returns to -1, so the next call sends at once.
     */
    public void requestSeatUsers(List<Long> userList) {
        if (userListCounter == -1) {
            if (userList.size() > PAGE_SIZE) {
                userListCounter = 0;
                presenter.updateOnlineUsers(userList.subList(0, PAGE_SIZE));
            } else {
                presenter.updateOnlineUsers(userList);
            }
        } else {
            userListCounter++;
            if (userListCounter % 4 == 0) {
                userListCounter = 0;
                if (userList.size() > PAGE_SIZE) {
                    presenter.updateOnlineUsers(userList.subList(0, PAGE_SIZE));
                } else {
                    presenter.updateOnlineUsers(userList);
                    userListCounter = -1;
                }
            }
        }
    }

    /**
     * Each type is routed to its holder or handler, and then the message, including any unmatched
     * type, is passed to the page as JSON. Only "red_envelope_start" with no envelope returns
     * before that.
     */
    @Override
    public void showMessage(WsMessage message) {
        final String type = message.getType();
        switch (type) {
            case "game_online":
                handleOnline(message);
                break;
            // 消息模块
            case "chat":
            case "new_follow":
            case "new_giver":
            case "first_giver":
            case "red_envelope_snatch":
            case "directional_gift_text":
            case "announcement":
            case "directional_all_seat_gift_text":
            case "follower":
            case "room_warning":
                chatViewHolder.addMessage(message);
                break;
            case "chat_history":
                chatViewHolder.addHistory(message);
                break;
            // 普通礼物
            case "gift":
            case "all_seat_gift":
            case "directional_gift":
                handleGift(message);
                break;
            // 幸运礼物
            case "lucky_gift":
                handleLuckyGift(message);
                break;
            case "all_seat_lucky_gift":
                handleAllSeatLuckyGift(message);
                break;
            case "multi_lucky_gift":
                handleMultiLuckyGift(message);
                break;
            case "gift_whole":
            case "all_seat_gift_whole":
            case "lucky_gift_whole":
                giftWholeViewHolder.enqueue(message);
                break;
            case "meet_to_room_gift_whole":
            case "party_room_sing_whole":
            case "activity_gift_whole":
            case "room_common_whole":
                roomWholeViewHolder.enqueue(message);
                break;
            case "room_end":
                endLive();
                break;
            case "user_list":
                voiceHeaderViewHolder.onUserListUpdate(message);
                seatViewHolder.updateUserList(message);
                break;
            case "room_voice_seat_update":
                handleSeatUpdate(message);
                break;
            case "voice_invite":
                showVoiceInvite(message);
                break;
            case "voice_kick":
                showCount(2);
                break;
            case "voice_on":
                handleVoiceOn(message);
                break;
            case "kick":
                if (currentSeat != null) {
                    presenter.leaveSeat(roomInfo.id(), currentSeat.seat_id());
                }
                break;
            case "party_room_danmu":
            case "party_room_danmu_whole":
                presenter.handleMessage(message);
                break;
            case "room_voice_seat_up_down":
                // Unchecked assignment; relies on this message type carrying a list of SeatInfo.
                WsMessage<List<SeatInfo>> seatMsg = message;
                List<SeatInfo> seatInfos = seatMsg.getData();
                seatViewHolder.updateSeats(seatInfos);
                break;
            case "room_emoticons_game":
                WsMessage<EmoticonsGame> emoticonsWsMessage = message;
                // Turns the emoticon game result into a chat line that keeps the original sender
                // and receiver.
                WsMessage<Text> tmp = new WsMessage<>(
                        "chat",
                        roomInfo.id(),
                        Text.create(emoticonsWsMessage.getData().chat_message()),
                        message.getSender_uid(),
                        message.getReceiver_uid(),
                        message.getSender_info());
                chatViewHolder.addMessage(tmp);
                break;
            case "undercover_wait":
                undercoverViewHolder.showWaiting();
                break;
            case "undercover_ready":
                undercoverViewHolder.onStartUpdate(message);
                break;
            case "undercover_speaking":
                undercoverViewHolder.onGoingUpdate(message);
                break;
            case "undercover_vote_start":
                undercoverViewHolder.showVoteDialog(message);
                break;
            case "undercover_voting":
                undercoverViewHolder.onVotingUpdate(message);
                break;
            case "undercover_result":
                undercoverViewHolder.onVoteResultUpdate(message);
                break;
            case "undercover_end":
                // The result is shown before reset clears the panel state.
                undercoverViewHolder.showResult(message);
                undercoverViewHolder.reset();
                break;
            case "undercover_break":
                undercoverViewHolder.reset();
                break;
            case "redenvelope_rain_start":
                handleRedEnvelopeRainStart(message);
                break;
            case "redenvelope_rain_res":
                handleRedEnvelopeRainResult(message);
                break;
            case "redenvelope_rain_announcement":
                handleRedEnvelopeRainAnnouncement(message);
                break;
            case "holiday_whole":
                handleFestival(message);
                break;
            case "red_envelope_new":
                // Builds the envelope details from the socket data for this room, shows it and
                // adds the notice to the chat.
                this.redEnvelope = ((RedEnvelopesData) message.getData()).mapInfo(false, roomInfo.id());
                redEnvelopViewHolder.inflateEnvelopView();
                chatViewHolder.addMessage(message);
                break;
            case "red_envelope_end":
                this.redEnvelope = null;
                redEnvelopViewHolder.inflateEnvelopView();
                chatViewHolder.addMessage(message);
                break;
            case "red_envelope_start":
                // Returns from the method, so this message is not passed to the page.
                if (this.redEnvelope == null) return;
                // snatchStart gives a new details object, which replaces the stored one before the
                // view is rebuilt and opening is tried.
                this.redEnvelope = this.redEnvelope.snatchStart();
                redEnvelopViewHolder.inflateEnvelopView();
                redEnvelopViewHolder.tryOpenEnvelop();
                break;
            case "red_envelope_overtime":
                this.redEnvelope = null;
                redEnvelopViewHolder.inflateEnvelopView();
                break;
        }

        evaluateJs(String.format("javascript:TzGame.onReceivedMessage(%s)", gson.toJson(message)));
    }

    public GameRedEnvelopViewHolder getRedEnvelopViewHolder() {
        return redEnvelopViewHolder;
    }

    public RedEnvelopesDetailInfo getRedEnvelope() {
        return redEnvelope;
    }

    //to WebJs
    private void sendDanmuToWeb(WsMessage<DanmuStyleInfo> danmuStyleInfoWsMessage) {
        WsMessage tmp = new WsMessage<>(
                "chat",
                roomInfo.id(),
                Text.create(danmuStyleInfoWsMessage.getData().danmu_txt()),
                danmuStyleInfoWsMessage.getSender_uid(),
                danmuStyleInfoWsMessage.getReceiver_uid(),
                danmuStyleInfoWsMessage.getSender_info());
        String jsonString = String.format("javascript:TzGame.onReceivedMessage(%s)", gson.toJson(tmp));
        evaluateJs(jsonString);
    }

    /**
     * The message is always queued; a result animation is added only when the lucky gift has a
     * webp url.
     */
    private void handleLuckyGift(WsMessage<GiftData> msg) {
        GiftData data = msg.getData();
        giftPlayer.enqueueMessage(msg);
        if (data.lucky_gift() != null && !TextUtils.isEmpty(data.lucky_gift().webp_url())) {
            giftPlayer.enqueueGift(GiftData.fakeFromLuckyGift(data.lucky_gift()));
        }
    }

    /**
     * One result animation per seat entry that has a webp url; entries without one are skipped.
     */
    private void handleAllSeatLuckyGift(WsMessage<GiftData> msg) {
        GiftData data = msg.getData();
        giftPlayer.enqueueMessage(msg);
        if (data.all_seat_lucky_gift() != null && !data.all_seat_lucky_gift().isEmpty()) {
            for (int i = 0; i < data.all_seat_lucky_gift().size(); i++) {
                LuckyGift gift = data.all_seat_lucky_gift().get(i);
                if (!TextUtils.isEmpty(gift.webp_url())) {
                    giftPlayer.enqueueGift(GiftData.fakeFromLuckyGift(gift));
                }
            }
        }
    }

    /**
     * One result animation per multi lucky gift entry that has a webp url.
     */
    private void handleMultiLuckyGift(WsMessage<GiftData> msg) {
        GiftData data = msg.getData();
        giftPlayer.enqueueMessage(msg);
        if (data.multi_lucky_gift() != null && !data.multi_lucky_gift().isEmpty()) {
            for (int i = 0; i < data.multi_lucky_gift().size(); i++) {
                LuckyGift gift = data.multi_lucky_gift().get(i);
                if (!TextUtils.isEmpty(gift.webp_url())) {
                    giftPlayer.enqueueGift(GiftData.fakeFromLuckyGift(gift));
                }
            }
        }
    }

    /**
     * The three flags below are fixed here; being public and not final, they can be overridden by
     * subclasses.
     */
    public boolean isManager() {
        return false;
    }

    public boolean isPartyMode() {
        return true;
    }

    public boolean canShare() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecommendRoomEvent(EmptyIaEvent event) {
        voiceHeaderViewHolder.hideMoreBadge();
    }

    /**
     * Type 0 opens the gift dialog; type 1 uses the record's count as the uid whose card is shown.
     */
    @Subscribe
    public void onVoiceChatEvent(GiftRecord giftRecord) {
        if (giftRecord.getType() == 0) {
            voiceHeaderViewHolder.dismissOnlineDialog();
            onGiftClick();
        } else if (giftRecord.getType() == 1) {
            showUserInfoCard(giftRecord.getCount(), roomInfo.id(), true);
        }
    }

    /**
     * If the update is for the user's own seat, a status other than STATUS_USER clears it and
     * STATUS_USER refreshes it; if another seat now shows the user's uid, it becomes the current
     * seat. The seat view is updated in every case.
     */
    public void handleSeatUpdate(WsMessage<SeatData> seatDataWsMessage) {
        if (currentSeat != null && currentSeat.seat_id().equals(seatDataWsMessage.getData().seat_id())) {
            if (seatDataWsMessage.getData().voice_seat().status() != SeatInfo.STATUS_USER) {
                currentSeat = null;
            } else if (seatDataWsMessage.getData().voice_seat().status() == SeatInfo.STATUS_USER) {
                currentSeat = seatDataWsMessage.getData().voice_seat();
            }
            refreshVoiceState();
        } else if (AppLike.isMyself(seatDataWsMessage.getData().voice_seat().uid())) {
            currentSeat = seatDataWsMessage.getData().voice_seat();
            refreshVoiceState();
        }

        seatViewHolder.updateSeat(seatDataWsMessage.getData().voice_seat());
    }

    /**
     * Matches string events against the two resource texts formatted with the room owner's uid;
     * any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveFollowingState(String event) {
        String isFollowingTrue = getString(R.string.someone_isFollowing_true, roomInfo.user().uid());
        String isFollowingFalse = getString(R.string.someone_isFollowing_false, roomInfo.user().uid());
        if (TextUtils.equals(isFollowingTrue, event)) {
            showFollowState(true);
        } else if (TextUtils.equals(isFollowingFalse, event)) {
            showFollowState(false);
        }
    }

    /**
     * Opens the gift dialog for one receiver uid instead of the online list.
     */
    @Override
    public void onSendGift(long uid, String url, String name) {
        safeAction(() -> {
            giftDialog = GameChatGiftDialog.newInstance(null, uid, roomInfo.mode(), 0, isPartyMode());
            giftDialog.show(getChildFragmentManager(), "GameChatGiftDialog");
        });
        dismissOnlineDialog();
    }

    public void safeAction(Action0 action0) {
        partyHost.safeAction(action0);
    }

    /**
     * Applies only to the envelope currently shown, matched by id.
     */
    @Subscribe
    public void snatchRedenvelop(RedEnvelopeSnatchEvent event) {
        if (redEnvelope != null && redEnvelope.id() == event.getDetailInfo().id()) {
            redEnvelope = event.getDetailInfo();
            redEnvelopViewHolder.refreshEnvelopView();
        }
    }

    /**
     * Cancel refuses the invite; confirm checks account restrictions and the microphone, then
     * joins voice, and a denied permission also refuses.
     */
    private void showVoiceInvite(WsMessage message) {
        if (liveActionDialog != null && liveActionDialog.isAdded()) {
            liveActionDialog.dismissDialog();
        }

        liveActionDialog = LiveActionDialog.newInstance(LiveActionDialog.TYPE_INVITE_TO_VOICE);
        liveActionDialog.setCallback(resultCode -> {
            switch (resultCode) {
                case LiveActionDialog.RESULT_CANCEL:
                    sendVoiceInviteRefuse();
                    AppLike.getTrackManager().trackEvent("room_voice_refuse", StatisticJsonBuilder.roomUidJson(roomInfo.id(), AppLike.selfUid()));
                    break;
                case LiveActionDialog.RESULT_SURE:
                    checkMicPermission(
                            () -> {
                                presenter.onVoice(roomInfo.id());
                                AppLike.getTrackManager().trackEvent("room_voice_accept", StatisticJsonBuilder.roomUidJson(roomInfo.id(), AppLike.selfUid()));
                            }, this::sendVoiceInviteRefuse);
                    break;
            }
        });
        liveActionDialog.show(getChildFragmentManager(), "LiveActionDialog");
    }

    /**
     * Account restrictions are checked before the permission request.
     */
    private void checkMicPermission(final Action0 onNext, final Action0 onCancel) {
        AccountRestrictions.runIfNotRestricted(getContext(), getChildFragmentManager(), AppLike.selfInfo(), () -> checkRecordPermission(onNext, onCancel));
    }

    private void sendVoiceInviteRefuse() {
        eventBus.post(new SendMessageEvent(new WsMessage("voice_invite_refuse", roomInfo.id(), AppLike.selfUid(), roomInfo.uid()), 10));
    }

    /**
     * Stops the type-10 socket, then tells the host the live has ended when attached.
     */
    private void endLive() {
        eventBus.post(new StopWsServiceEvent(10));
        if (partyHost != null) partyHost.liveEnd();
    }

    /**
     * Example: duration 8 starts the overlay with 80 and stops it by timer after 8 seconds;
     * onFinished reports the taps only when at least one was counted.
     */
    private void handleRedEnvelopeRainStart(WsMessage<RedenvelopeRainInfo> message) {
        chatViewHolder.addMessage(message);
        final RedenvelopeRainInfo info = message.getData();
        rainClickCount = 0;
        rainCountdown.stop();
        rainCountdown.start(info.duration() * 10, new RainOverlayController.OverlayCallback() {
            @Override
            public void onFinished() {
                if (rainClickCount > 0) {
                    presenter.updateRedEnvelopeCount(roomInfo.id(), info.redenvelope_rain_id(), rainClickCount);
                }
            }

            @Override
            public void onClick() {
                rainClickCount++;
            }
        });

        addSubscription(Observable.timer(info.duration(), TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> rainCountdown.stop(), RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Adds one announcement line per listed user.
     */
    private void handleRedEnvelopeRainAnnouncement(WsMessage<List<RedenvelopeRainUser>> message) {
        for (RedenvelopeRainUser user : message.getData()) {
            WsMessage msg = new WsMessage("redenvelope_rain_announcement", null, user, null);
            chatViewHolder.addMessage(msg);
        }
    }

    /**
     * A result reaches only a result dialog that is still added.
     */
    private void handleRedEnvelopeRainResult(WsMessage<RedenvelopeRainResult> message) {
        if (rainResultDialog != null && rainResultDialog.isAdded()) {
            rainResultDialog.setRainResult(message.getData());
        }
    }

    private void handleFestival(WsMessage<FestivalData> msg) {
        presenter.showFestival(msg.getData(), true);
    }

    /**
     * Stored so a later "redenvelope_rain_res" message can fill this dialog.
     */
    @Override
    public void showRainResultDialog() {
        rainResultDialog = RedEnvelopeRainResDialog.newInstance(null);
        rainResultDialog.show(getChildFragmentManager(), "RedEnvelopeRainResDialog");
    }

    private void handleVoiceOn(WsMessage message) {
        chatViewHolder.addMessage(message);
    }

    @Override
    protected void initView() {
        PartyGameComponent component = getComponent(PartyGameComponent.class);
        component.inject(this);
        presenter = component.getPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_party_game;
    }

    @Override
    public void onLiveReady() {
    }
}
