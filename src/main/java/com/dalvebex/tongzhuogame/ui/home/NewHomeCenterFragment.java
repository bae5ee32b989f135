/*
 * Runs the center home page: a muyu tap counter shown as a 999-step progress bar, a center icon
 * that starts a match, an AI view that opens an AI match flow, two danmu widgets, a bubble that
 * cycles game icons, and a day or night theme. bindViews binds and themes the page, starts the
 * bubble timer, wires the throttled taps and asks the presenter for entries, muyu state and the AI
 * card. The presenter answers through HomeFightView callbacks such as showMuyuInfo, showFightFlag
 * and showFightDanmu. The tap handlers share the flags tipsExpanded, centerExpanded and matching
 * to decide whether a tap opens a panel, closes it or acts. userVisible and resumed gate the
 * timers, the home danmu socket start and the room guide, which setUserVisibleHint, onResume and
 * onPause start and stop.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.media.AudioManager;
import android.net.Uri;
import android.support.annotation.RawRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.drawable.BaseAnimationListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.github.piasy.rxandroidaudio.PlayConfig;
import com.github.piasy.rxandroidaudio.RxAudioPlayer;
import com.google.gson.Gson;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.resource.FileDownloader;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.model.common.GamePageEntryConfig;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.game.MatchGameDanmuData;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.home_meet.HomeGameFightData;
import com.dalvebex.model.home_meet.MuyuCardInfo;
import com.dalvebex.model.home_meet.MuyuInfo;
import com.dalvebex.model.home_meet.MuyuSkinInfo;
import com.dalvebex.model.home_meet.UsingMuyuSkin;
import com.dalvebex.model.user_info.AICardInfo;
import com.dalvebex.model.user_info.RoomGuideUser;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.AiUserInfo;
import com.dalvebex.model.user_info.types.DressScoreData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.app.di.AppConfigModule;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.ai_conversation.AIConversationActivity;
import com.dalvebex.tongzhuogame.ui.ai_conversation.AIConversationMessagesActivity;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicMuyuSkinEvent;
import com.dalvebex.tongzhuogame.ui.dynamic.RefreshGoldEvent;
import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailActivity;
import com.dalvebex.tongzhuogame.ui.home.util.HomeAnimationListener;
import com.dalvebex.tongzhuogame.ui.home.challenge.adapters.AnimatorEndListener;
import com.dalvebex.tongzhuogame.ui.home.dialog.RoomGuideUserDialog;
import com.dalvebex.tongzhuogame.ui.home.holders.HomeToggleEvent;
import com.dalvebex.tongzhuogame.ui.home.holders.NameHolder;
import com.dalvebex.tongzhuogame.ui.home.holders.SystemMsgEvent;
import com.dalvebex.tongzhuogame.ui.home.injection.FeedComponent;
import com.dalvebex.tongzhuogame.ui.home.viewholder.MatchGameDanmuHolder;
import com.dalvebex.tongzhuogame.ui.home.views.HomeFightPresenter;
import com.dalvebex.tongzhuogame.ui.home.views.HomeFightView;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerActivity;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.PartyDanmuDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.VoiceChatFragment;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.MuyuCardDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.MuyuPopDialog;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.events.GiftRecord;
import com.dalvebex.tongzhuogame.ui.match_game.MatchActivity;
import com.dalvebex.tongzhuogame.ui.home.challenge.adapters.AnimatorEndListener;
import com.dalvebex.tongzhuogame.ui.my_info.MyInfoActivity;
import com.dalvebex.tongzhuogame.ui.party_game.PartyGameFragment;
import com.dalvebex.tongzhuogame.ui.top_up.TopUpUtils;
import com.dalvebex.tongzhuogame.utils.AiUserCache;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.dalvebex.tongzhuogame.utils.EventTracker;
import com.dalvebex.tongzhuogame.utils.RateLimitUtils;
import com.dalvebex.tongzhuogame.utils.widget.CustomDialog;
import com.dalvebex.tongzhuogame.utils.widget.PulsatorLayout;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;
import com.dalvebex.tongzhuogame.ws.events.SendMessageEvent;
import com.dalvebex.tongzhuogame.ws.events.StopWsServiceEvent;
import com.dalvebex.tongzhuogame.ws.events.WebSocketConnectSuccessEvent;
import com.dalvebex.tongzhuogame.ws.messages.MatchUser;
import com.dalvebex.tongzhuogame.ws.messages.WsMessage;
import com.dalvebex.tongzhuogame.ws.utils.SocketUtils;

import com.jakewharton.rxbinding.view.RxView;

import app.chat.call.ImConversationApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.threeten.bp.ZonedDateTime;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements HomeFightView. The presenter created in initView reports its results through the
 * show, enqueue, open and hide methods below, and the fragment calls back into the presenter for
 * matching, muyu state and entry data.
 */
public class NewHomeCenterFragment extends BaseFragment<HomeFightView, HomeFightPresenter> implements HomeFightView {

    /**
     * True while the muyu panel opened by toggleTipsLayout is out. While it is true, taps on mMuyu
     * count as muyu taps instead of opening the panel. Taps on the center icon and on the tip
     * close the panel, and the bubble timer skips its bubble and enter-animation work.
     */
    private boolean tipsExpanded;

    private int clickCounter;
    private boolean muyuReady = true;
    /**
     * Length in milliseconds of every bubble icon step built by createTranslateAnimation,
     * createScaleInAnimation and createScaleOutAnimation. The start offsets in startBubbleTimer
     * are 2000 ms apart, so each 300 ms step ends long before the next one begins.
     */
    private int animDuration = 300;
    /**
     * Tick counter that decides when a shown bubble is hidden again; the else branch in
     * startBubbleTimer explains the cycle.
     */
    private int bubbleToggle;

    /**
     * Root container. onMuyuTap adds a short-lived floating text view to it and removes that view
     * when its rise animation ends.
     */
    @BindView(R.id.play_game_content)
    ViewGroup mRootView;

    /**
     * Posts HomeToggleEvent, StopWsServiceEvent and the user_list request, and is handed to
     * DanmuManager. getEventBus returns chatEventBus instead, so the two injected buses are used
     * for different traffic here.
     */
    @Inject
    EventBus eventBus;
    @Inject
    EventBus chatEventBus;
    /**
     * Read only by refreshBadge, for the unread count of one fixed conversation id.
     */
    @Inject
    ImConversationApi messageStore;
    @Inject
    Gson gson;
    @Inject
    UserRepo userRepo;

    /**
     * bindViews gives it screenLiveApi before initDanmu passes it to MatchGameDanmuHolder.
     * showFightEntries also routes entry URLs through it.
     */
    @Inject
    DeepLinkRouter routeHelper;

    @Inject
    ScreenLiveApi screenLiveApi;

    @BindView(R.id.mBackground)
    SimpleDraweeView mBackground;
    @BindView(R.id.mCountTv)
    TextView mCountTv;
    @BindView(R.id.mTipsTv)
    ImageView mTipsTv;
    @BindView(R.id.mGameContainer)
    FrameLayout mGameContainer;
    @BindView(R.id.mCardTagTv)
    TextView mCardTagTv;
    @BindView(R.id.mAvatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.mCenterIcon)
    SimpleDraweeView mCenterIcon;
    @BindView(R.id.mRightBt)
    SimpleDraweeView mMuyu;
    @BindView(R.id.mPlayingLeft)
    FrameLayout mAIView;
    @BindView(R.id.mBubbleLayout)
    FrameLayout mBubbleLayout;
    @BindView(R.id.mTop1)
    View mTop1;
    @BindView(R.id.pulsator)
    PulsatorLayout mPulsatorLayout;
    @BindView(R.id.mRightLayout)
    View mRightLayout;
    @BindView(R.id.mLeftLayout)
    View mLeftLayout;
    @BindView(R.id.mTvUnread)
    TextView mTvUnread;
    @BindView(R.id.mStreetTools)
    View mStreetTools;
    @BindView(R.id.mViewActivity)
    LinearLayout mViewActivity;
    @BindView(R.id.mUnreadCount)
    TextView mUnreadCount;

    @BindView(R.id.mLeftButton)
    View mLeftButton;
    @BindView(R.id.mRightButton)
    View mRightButton;
    @BindView(R.id.mDanMuView)
    FrameLayout mDanMuView;
    @BindView(R.id.mSysHint)
    TextView mSysHint;
    @BindView(R.id.mBottomContainer)
    View mBottomContainer;
    @BindView(R.id.mProgressLeft)
    View mProgressLeft;
    @BindView(R.id.mProgressRight)
    View mProgressRight;
    @BindView(R.id.mTop2)
    View mTop2;
    @BindView(R.id.mTop3)
    View mTop3;
    @BindView(R.id.mBanbanCardContainer)
    View mBanbanCardContainer;
    @BindView(R.id.mDanmuLayout)
    FrameLayout mDanmuLayout;
    @BindView(R.id.mBadge)
    View mBadge;
    @BindView(R.id.mTitleBar)
    RelativeLayout mTitleBar;
    @BindView(R.id.mEditInfoTV)
    ImageView mEditInfoTV;
    @BindView(R.id.mEnterAnimContainer)
    SimpleDraweeView mEnterAnimContainer;
    @BindView(R.id.mProgressBg)
    LinearLayout mProgressBg;

    /**
     * Queue-driven danmu view filled by enqueueFightDanmu. It is stopped and resumed together with
     * danmuController on every visibility change, pause and resume.
     */
    private DanmuManager danmuWidget;
    /**
     * Holder for the match-type danmu items that showFightDanmu passes straight through.
     * startMatch also stops it before leaving for MatchActivity.
     */
    private MatchGameDanmuHolder danmuController;

    /**
     * Last list from showFightGames. When it is null or empty, the bubble shows its no-game
     * background instead of icons.
     */
    private List<GameInfo> gameList;
    /**
     * Created in bindViews before startBubbleTimer, which uses it to pick icons.
     */
    private Random random;

    /**
     * Created once and then reused. The null check in startBubbleTimer keeps repeated resume and
     * visibility calls from starting a second interval.
     */
    private Subscription bubbleSubscription;
    /**
     * Recreated by each keepSocketAlive call and cancelled by stopSocketDelay when the page hides
     * or pauses.
     */
    private Subscription keepAliveSubscription;
    /**
     * Interval that replays the pulse sets on mTop2 and mTop3. clearTopAnimations unsubscribes it
     * and sets it to null so the next startPulseAnimation builds a fresh one.
     */
    private Subscription pulseSubscription;

    /**
     * 0 for the day theme and 1 for night. Only applyDayTheme and applyNightTheme set it. Text
     * colors, entry icons, the floating tap text and onBackgroundEvent read it.
     */
    private int skyMode;

    private MuyuInfo muyuInfo;
    private MuyuSkinInfo muyuSkinInfo;
    /**
     * Latest AI card from showAiCard. showFightScore shows its message for score 42401, and only
     * when this is non-null.
     */
    private AICardInfo aiCardInfo;

    /**
     * Set by onCenterClick before the presenter is asked for the match count. showFightFlag,
     * startMatch and startIdleAnimation clear it. While it is true, taps on the center icon and
     * the AI view are ignored.
     */
    private boolean matching;
    /**
     * Last value from showFightIndex. The collapse branch of toggleCenterIcon reads it to decide
     * whether mTvUnread comes back.
     */
    private int unreadCount;
    /**
     * Today's count. It is kept at or below 999 both when loaded in showMuyuInfo and when raised
     * in onMuyuTap.
     */
    private int muyuCount;
    /**
     * Text floated above the muyu on each tap. showMuyuInfo loads it from the "muyu" preference
     * with a default, and popTextEdit replaces it. It is null until showMuyuInfo runs.
     */
    private String muyuPopText;

    @Inject
    NetUtils netUtils;

    /**
     * Taps since hideFightLoading last reset it. Each tap passes it to setFightState, and a
     * closing panel passes it again with true when it is above zero.
     */
    private int muyuClickCount = 0;

    /**
     * Pending room-guide timer. It stays set after the timer fires, so scheduleRoomGuide can arm
     * another only after cancelRoomGuide runs.
     */
    private Subscription roomGuideSubscription;

    /**
     * userVisible mirrors setUserVisibleHint, and resumed tracks onResume and onPause. The bubble,
     * keep-alive and room-guide timers act only when both are true at tick time.
     */
    private boolean userVisible;
    private boolean resumed;
    /**
     * Read by stopSocketDelay, which returns early while this is true. onResume resets it to
     * false.
     */
    private boolean socketPaused;
    /**
     * True while the AI panel opened by toggleCenterIcon is out. The AI view, tip, center icon and
     * right button use it to choose between matching and closing.
     */
    private boolean centerExpanded;
    private static final String ROOM_URL_FORMAT = "wss://%s/rooms/%s";
    /**
     * Vertical distance in pixels from the AI view's center to the center icon's center, measured
     * on the first toggleCenterIcon call while it is still 0. For example, screen centers at 900
     * and 600 give 300. The AI view moves down by this much on expand and back up by the same
     * amount on collapse.
     */
    private float centerOffsetY;

    /**
     * Puts the center back in its idle look: the tip shows, the match flag clears, and the icon's
     * current animation is cleared before the slow spin restarts.
     */
    private void startIdleAnimation() {
        mTipsTv.setVisibility(View.VISIBLE);
        matching = false;
        mCenterIcon.clearAnimation();
        startRotateAnimation();
        mPulsatorLayout.start();
    }

    /**
     * One full turn every 36 seconds around the icon's own center (0.5, 0.5 relative to itself).
     * The linear interpolator keeps the speed even, and the animation repeats until it is cleared.
     */
    private void startRotateAnimation() {
        RotateAnimation animation = new RotateAnimation(
                0f,
                360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(36_000);
        animation.setRepeatCount(Animation.INFINITE);
        mCenterIcon.setAnimation(animation);
        animation.start();
    }

    /**
     * Blows mTop2 up twentyfold while fading it out over one second, pivoting at 58.5% across and
     * 63.5% down the view. The presenter starts the AI match only from the end callback, so the
     * request follows the visual. clearTopAnimations runs first to stop the pulse interval, so the
     * interval cannot restart mTop2 in the middle of the zoom.
     */
    private void playMatchAnimation() {
        clearTopAnimations();
        AnimationSet animationSet = new AnimationSet(false);
        ScaleAnimation animation = new ScaleAnimation(1f, 20, 1f, 20,
                Animation.RELATIVE_TO_SELF, 0.585F,
                Animation.RELATIVE_TO_SELF, 0.635F);
        animation.setDuration(1000);
        AlphaAnimation animation1 = new AlphaAnimation(1f, 0f);
        animation1.setDuration(1000);
        animationSet.addAnimation(animation);
        animationSet.addAnimation(animation1);
        animationSet.setAnimationListener(new HomeAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                presenter.matchAi();
            }
        });
        mTop2.startAnimation(animationSet);
    }

    /**
     * Arms a one-shot timer for the configured display_duration in seconds, or 20 when no
     * room-guide config exists. It is skipped when the app's isRoomGuide flag is set or a timer is
     * already pending. The user must still be visible and resumed when the timer fires for the
     * presenter to fetch a guide user.
     */
    private void scheduleRoomGuide() {
        if (!AppLike.getInstance().isRoomGuide() && roomGuideSubscription == null) {
            roomGuideSubscription = Observable.timer(
                    HomeConfig.getRoomGuide() != null ? HomeConfig.getRoomGuide().display_duration() : 20, TimeUnit.SECONDS)
                    .subscribe(interval -> {
                        if (userVisible && resumed) {
                            presenter.getRoomGuideUser();
                        }
                    }, RxUtils.IgnoreErrorProcessor);
            addSubscription(roomGuideSubscription);
        }
    }

    private void clearTopAnimations() {
        mTop1.clearAnimation();
        mTop2.clearAnimation();
        mTop3.clearAnimation();
        if (pulseSubscription != null && !pulseSubscription.isUnsubscribed()) {
            pulseSubscription.unsubscribe();
            pulseSubscription = null;
        }
    }

    private void stopIdleAnimation() {
        mCenterIcon.clearAnimation();
        mPulsatorLayout.stop();
    }

    /**
     * The field is nulled even when the timer has already finished, so scheduleRoomGuide can arm a
     * fresh timer the next time the page is shown.
     */
    private void cancelRoomGuide() {
        if (roomGuideSubscription != null && !roomGuideSubscription.isUnsubscribed()) {
            roomGuideSubscription.unsubscribe();
        }
        roomGuideSubscription = null;
    }

    /**
     * Stops the keep-alive interval and hides the bubble. It does nothing while socketPaused is
     * set.
     */
    private void stopSocketDelay() {
        if (socketPaused) {
            return;
        }
        Timber.d("stopSocketDelay", new Object[0]);
        if (keepAliveSubscription != null && !keepAliveSubscription.isUnsubscribed()) {
            keepAliveSubscription.unsubscribe();
            keepAliveSubscription = null;
        }
        mBubbleLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Opens or closes the AI panel. Opening posts HomeToggleEvent, hides the bubble, muyu and
     * unread label, and stops the idle spin. The center icon then shrinks to 0.3733 and moves
     * right and down, while the AI view grows 2.5 times and moves right and down by centerOffsetY,
     * all over 600 ms. Closing reverses this. Opening sets absolute translations and closing
     * subtracts the same amounts, so a view returns to zero only if nothing else moved it in
     * between. For a 1080 px screen with 3 px per dp, the center icon moves 540 - 135 = 405 px
     * right and later 405 px back.
     */
    private void toggleCenterIcon() {
        int screenWidth = DisplayUtils.getScreenWidth();
        if (centerOffsetY == 0) {
            int[] location = new int[2];
            mCenterIcon.getLocationOnScreen(location);
            // Integer math: getHeight() / 2 truncates, so a 201 px view counts its center as 100
            // px down.
            centerOffsetY = location[1] + mCenterIcon.getHeight() / 2;
            mAIView.getLocationOnScreen(location);
            centerOffsetY -= location[1] + mAIView.getHeight() / 2;
        }
        // Closing path. mAIView's listener hides the right layout and card container and swaps the
        // tip image as soon as the move starts. The unread label returns only if showFightIndex
        // last reported a count above zero.
        if (centerExpanded) {
            centerExpanded = false;
            mLeftLayout.setVisibility(View.INVISIBLE);
            mMuyu.setVisibility(View.VISIBLE);
            mAIView.setVisibility(View.VISIBLE);
            startIdleAnimation();

            ViewPropertyAnimator viewPropertyAnimator = mCenterIcon.animate()
                    .scaleX(1f)
                    .scaleY(1f);
            viewPropertyAnimator
                    .translationXBy(-screenWidth / 2 + DisplayUtils.dp2px(45))
                    .translationYBy(-DisplayUtils.dp2px(30))
                    .setDuration(600);
            // Stops the pulse interval and the top animations that the opening path started.
            clearTopAnimations();
            mAIView.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .translationXBy(-screenWidth / 2 + DisplayUtils.dp2px(40))
                    .translationYBy(-centerOffsetY)
                    .setDuration(600)
                    .setListener(new AnimatorEndListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            mRightLayout.setVisibility(View.INVISIBLE);
                            mBanbanCardContainer.setVisibility(View.INVISIBLE);
                            mTipsTv.setImageResource(R.drawable.ic_click_match_tip);
                            if (unreadCount > 0) {
                                mTvUnread.setVisibility(View.VISIBLE);
                            }
                        }
                    });
            // Reports the pending muyu taps, with the second argument true as at the 999 cap. This
            // block and the one in toggleTipsLayout are the panel-close paths that flush the
            // tally.
            if (muyuClickCount > 0) {
                presenter.setFightState(muyuClickCount, true);
            }
        } else {
            // Opening path. HomeToggleEvent is posted only when a panel opens, never when one
            // closes.
            eventBus.post(new HomeToggleEvent());
            centerExpanded = true;
            mBubbleLayout.setVisibility(View.INVISIBLE);
            mMuyu.setVisibility(View.INVISIBLE);
            mTvUnread.setVisibility(View.INVISIBLE);
            stopIdleAnimation();
            ViewPropertyAnimator viewPropertyAnimator = mCenterIcon.animate()
                    .scaleX(0.37333333f)
                    .scaleY(0.37333333f);
            viewPropertyAnimator
                    .translationX(screenWidth / 2 - DisplayUtils.dp2px(45))
                    .translationY(DisplayUtils.dp2px(30))
                    .setDuration(600);
            // The right button, left layout, card container, tip image and pulse start only in the
            // end callback, after the 600 ms move. This keeps the controls hidden while the views
            // are still travelling.
            mAIView.animate()
                    .scaleX(2.5f)
                    .scaleY(2.5f)
                    .translationX(screenWidth / 2 - DisplayUtils.dp2px(40))
                    .translationY(centerOffsetY)
                    .setDuration(600)
                    .setListener(new AnimatorEndListener() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            mRightButton.setVisibility(View.VISIBLE);
                            mLeftLayout.setVisibility(View.VISIBLE);
                            mBanbanCardContainer.setVisibility(View.VISIBLE);
                            mTipsTv.setImageResource(R.drawable.ic_match_ai_tip);
                            mPulsatorLayout.start();
                            startPulseAnimation();
                        }
                    });
        }
    }

    /**
     * Opens or closes the muyu panel, mirroring toggleCenterIcon. Opening hides the pulsator, AI
     * view and bubble, and stops the idle spin. It moves the tip and the shrunken center icon left
     * and down, and moves the muyu toward the middle while it grows 2.5 times. Closing uses
     * relative moves of the same size to bring all three back. Both paths end by storing the new
     * tipsExpanded in HomeConfig.
     */
    private void toggleTipsLayout() {
        int screenWidth = DisplayUtils.getScreenWidth();
        if (tipsExpanded) {
            tipsExpanded = false;
            mPulsatorLayout.setVisibility(View.VISIBLE);
            mAIView.setVisibility(View.VISIBLE);
            startIdleAnimation();
            ViewPropertyAnimator viewPropertyAnimator = mTipsTv.animate()
                    .scaleX(1f)
                    .scaleY(1f);
            viewPropertyAnimator
                    .translationXBy(screenWidth / 2 - DisplayUtils.dp2px(43))
                    .translationYBy(-DisplayUtils.dp2px(100))
                    .setDuration(600);

            mCenterIcon.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .translationXBy(screenWidth / 2 - DisplayUtils.dp2px(45))
                    .translationYBy(-DisplayUtils.dp2px(50))
                    .setDuration(600);

            // The muyu's listener hides the bottom container and right layout as soon as the
            // closing move starts, so those controls vanish before the muyu shrinks back.
            mMuyu.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .translationXBy(screenWidth / 2 - DisplayUtils.dp2px(40))
                    .translationYBy(DisplayUtils.dp2px(10))
                    .setDuration(600)
                    .setListener(new AnimatorEndListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            mBottomContainer.setVisibility(View.INVISIBLE);
                            mRightLayout.setVisibility(View.INVISIBLE);
                        }
                    });
            if (muyuClickCount > 0) {
                presenter.setFightState(muyuClickCount, true);
            }
        } else {
            eventBus.post(new HomeToggleEvent());
            tipsExpanded = true;
            mBubbleLayout.setVisibility(View.INVISIBLE);
            mPulsatorLayout.setVisibility(View.INVISIBLE);
            mAIView.setVisibility(View.INVISIBLE);
            stopIdleAnimation();
            ViewPropertyAnimator viewPropertyAnimator = mTipsTv.animate()
                    .scaleX(0.8018868f)
                    .scaleY(0.8101266f);
            viewPropertyAnimator
                    .translationX(-screenWidth / 2 + DisplayUtils.dp2px(43))
                    .translationY(DisplayUtils.dp2px(100))
                    .setDuration(600);
            mCenterIcon.animate()
                    .scaleX(0.37333333f)
                    .scaleY(0.37333333f)
                    .translationX(-screenWidth / 2 + DisplayUtils.dp2px(45))
                    .translationY(DisplayUtils.dp2px(50))
                    .setDuration(600);

            // The bottom container, left button and right layout appear only when the 600 ms
            // opening move ends.
            mMuyu.animate()
                    .scaleX(2.5f)
                    .scaleY(2.5f)
                    .translationX(-screenWidth / 2 + DisplayUtils.dp2px(40))
                    .translationY(-DisplayUtils.dp2px(10))
                    .setDuration(600)
                    .setListener(new AnimatorEndListener() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            mBottomContainer.setVisibility(View.VISIBLE);
                            mLeftButton.setVisibility(View.VISIBLE);
                            mRightLayout.setVisibility(View.VISIBLE);
                        }
                    });
        }
        // Runs after either branch, so HomeConfig always holds the state the panel was just
        // switched to.
        HomeConfig.setFightEnabled(tipsExpanded);
    }

    /**
     * Plays a raw resource on the music stream from a new thread. Both completion and errors are
     * ignored, and the subscription is registered through addSubscription.
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    private void playSound(@RawRes int id) {
        PlayConfig config = PlayConfig.res(getContext(), id)
                .streamType(AudioManager.STREAM_MUSIC)
                .build();

        addSubscription(RxAudioPlayer.getInstance()
                .play(config)
                .subscribeOn(Schedulers.newThread())
                .subscribe(RxUtils.idleAction(), RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Builds both danmu holders and registers each through addHolder. DanmuManager draws into
     * mDanmuLayout and MatchGameDanmuHolder into mDanMuView.
     */
    private void initDanmu(View view) {
        danmuWidget = new DanmuManager(mDanmuLayout, eventBus);
        addHolder(danmuWidget);

        danmuController = new MatchGameDanmuHolder(mDanMuView, getChildFragmentManager(), routeHelper);
        addHolder(danmuController);
    }

    /**
     * Switches the theme only when the hour crosses a boundary; day runs from 6:00 to 17:59 in the
     * device's time zone. For example, at hour 10 with skyMode 1 the day theme is applied, and
     * with skyMode already 0 nothing changes. Entries and the AI card are refetched every time the
     * page becomes visible.
     */
    private void updateSkyAndData() {
        int hour = ZonedDateTime.now().getHour();
        if (hour >= 6 && hour < 18) {
            if (skyMode == 1) {
                applyDayTheme();
            }
        } else {
            if (skyMode == 0) {
                applyNightTheme();
            }
        }
        presenter.getGamePageEntry();
        presenter.getAiMatchCard();
    }

    /**
     * Handles one tap on an opened muyu panel. Every tap raises muyuClickCount and reports it,
     * even at the cap. Only when muyuCount is below 999 does the count rise and the bar redraw, so
     * the squash, floating text and sound still play at 999.
     */
    private void onMuyuTap() {
        muyuClickCount += 1;
        // muyuCount is 0 only before the first counted tap of the day, so this event is tracked
        // once per day's count.
        if (muyuCount == 0) {
            AppLike.getTrackManager().trackEvent("home_muyu_click");
        }
        presenter.setFightState(muyuClickCount, false);

        if (muyuCount < 999) {
            muyuCount += 1;
            showFightCount(muyuCount);
            // Reached on the tap that moves the count from 998 to 999. It sends the tally with
            // true and, if a skin is in use, asks for the muyu card.
            if (muyuCount == 999) {
                presenter.setFightState(muyuClickCount, true);
                AppLike.getTrackManager().trackEvent("home_muyu_max");
                if (muyuSkinInfo != null) {
                    presenter.getMuyuCardInfo();
                }
            }
            // With AppConfigModule.SHOW_LOG on, counts 10, 20, 30 and so on also fetch the card,
            // provided a skin is in use.
            if (AppConfigModule.SHOW_LOG) {
                if (muyuSkinInfo != null && muyuCount % 10 == 0) {
                    presenter.getMuyuCardInfo();
                }
            }
        }

        // Squashes the muyu vertically to 90% toward a pivot 1.2 heights down, which lies below
        // the view. The animation runs 150 ms and reverses once, about 300 ms in all. The earlier
        // animation is cleared first, so rapid taps restart the squash instead of layering it.
        mMuyu.clearAnimation();
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1f, 1f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 1.2f);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(150);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(1);
        mMuyu.startAnimation(scaleAnimation);

        // Floating text in the theme color (night uses a fixed orange). It sits centered with a 30
        // dp bottom margin, rises 30 dp and fades to 0.2 over 500 ms. The end listener removes it,
        // so taps do not pile views into mRootView.
        TextView textView = new TextView(getContext());
        textView.setText(muyuPopText);
        textView.setTextSize(16);
        textView.setTextColor(skyMode == 0 ? getContext().getResources().getColor(R.color.tz_theme) : Color.parseColor("#FFA26E"));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.bottomMargin = DisplayUtils.dp2px(30);
        mRootView.addView(textView, layoutParams);
        textView.animate()
                .translationY(-DisplayUtils.dp2px(30))
                .alpha(0.2f)
                .setDuration(500)
                .setListener(new AnimatorEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mRootView.removeView(textView);
                    }
                });

        playSound(R.raw.qmy);
    }

    private void tickMuyuCooldown() {
        if (!muyuReady) {
            clickCounter += 1;
            if (clickCounter >= 5) {
                muyuReady = true;
                clickCounter = 0;
            }
        }
    }

    /**
     * Unread counts are requested only when AiUserCache already holds at least one AI friend.
     */
    private void refreshUnreadCount() {
        if (AiUserCache.getFriends() != null && AiUserCache.getFriends().size() > 0) {
            presenter.loadChatCount();
        }
    }

    /**
     * Draws the user's avatar in the center icon as a circle with a 2 dp white border.
     */
    private void loadCenterAvatar() {
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources()).build();
        RoundingParams roundingParams = new RoundingParams();
        roundingParams.setRoundAsCircle(true);
        roundingParams.setBorderColor(Color.WHITE);
        roundingParams.setBorderWidth((float) DisplayUtils.dp2px(2));
        hierarchy.setRoundingParams(roundingParams);
        mCenterIcon.setHierarchy(hierarchy);
        mCenterIcon.setImageURI(AppLike.selfInfo().avatar_url());
    }

    /**
     * Day look. The top animation comes from the daytime top_webp_url, or the bundled star
     * drawable when the theme or URL is missing. The background comes from the daytime theme, or
     * the bundled day image when no theme is loaded. skyMode is set first so anything reading it
     * sees the new mode.
     */
    private void applyDayTheme() {
        skyMode = 0;

        loadEnterAnimation(HomeConfig.getHomeTheme() != null && HomeConfig.getHomeTheme().daytime().top_webp_url() != null
                ? Uri.parse(HomeConfig.getHomeTheme().daytime().top_webp_url()) : FileDownloader.resourceUri(R.drawable.center_night_star));

        if (HomeConfig.getHomeTheme() != null) {
            Timber.d("set day background", new Object[0]);
            mBackground.setImageURI(HomeConfig.getHomeTheme().daytime().background_icon_url());
        } else {
            mBackground.setImageURI(FileDownloader.resourceUri(R.drawable.center_day_bg));
        }
        mCountTv.setTextColor(getResources().getColor(R.color.tz_theme));
        mCardTagTv.setTextColor(getResources().getColor(R.color.tz_theme));
        mEditInfoTV.setImageResource(R.drawable.edit_muyu);
    }

    /**
     * Night look, mirroring applyDayTheme with the night theme and a yellow count and card-tag
     * color.
     */
    private void applyNightTheme() {
        skyMode = 1;
        if (HomeConfig.getHomeTheme() != null) {
            Timber.d("set night background", new Object[0]);
            mBackground.setImageURI(HomeConfig.getHomeTheme().night().background_icon_url());
        } else {
            mBackground.setImageURI(FileDownloader.resourceUri(R.drawable.center_night_bg));
        }
        loadEnterAnimation(HomeConfig.getHomeTheme() != null && HomeConfig.getHomeTheme().night().top_webp_url() != null
                ? Uri.parse(HomeConfig.getHomeTheme().night().top_webp_url()) : FileDownloader.resourceUri(R.drawable.center_night_star));
        mCountTv.setTextColor(Color.parseColor("#FFE26A"));
        mCardTagTv.setTextColor(Color.parseColor("#FFE26A"));
    }

    /**
     * One 23 dp step to the left, which matches the 23 dp spacing between bubble icons, so each
     * step moves an icon into its neighbour's slot. Fill-after keeps the icon there. Steps in one
     * AnimationSet add up, so two steps leave an icon 46 dp left.
     */
    private TranslateAnimation createTranslateAnimation(long startOffset) {

        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, -DisplayUtils.dp2px(23),
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0);
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(animDuration);
        translateAnimation.setStartOffset(startOffset);
        return translateAnimation;
    }

    /**
     * Starts the bubble timer once. The first tick comes at 3 s, then one every 5 s on the main
     * thread, so tick n fires at 3 + 5n seconds. The bubble alternates between being built with
     * fresh icons and being hidden.
     */
    private void startBubbleTimer() {
        if (bubbleSubscription == null) {
            bubbleSubscription = Observable.interval(3, 5, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(interval -> {
                        // Tick 0 also checks unread counts, whatever the visibility.
                        if (interval == 0) {
                            refreshUnreadCount();
                        }
                        if (userVisible
                                && resumed
                                && !tipsExpanded) {
                            if (mBubbleLayout.getVisibility() != View.VISIBLE) {
                                // With no games the bubble still appears, using a different
                                // background with the notice hidden. The return ends this tick
                                // early, so the enter-animation check below is skipped.
                                if (gameList == null || gameList.size() == 0) {
                                    mBubbleLayout.setBackgroundResource(R.drawable.nogame_tip_icon);
                                    mBubbleLayout.findViewById(R.id.mTvUndercoverNotice).setVisibility(View.INVISIBLE);
                                    mBubbleLayout.setVisibility(View.VISIBLE);
                                    return;
                                }
                                mBubbleLayout.findViewById(R.id.mTvUndercoverNotice).setVisibility(View.VISIBLE);
                                mGameContainer.removeAllViews();
                                // Works from a copy so that picking icons by removal leaves
                                // gameList untouched.
                                List<GameInfo> cache = new ArrayList<>();
                                cache.addAll(gameList);
                                AnimationSet set = null;
                                // Builds nine 30 dp circular icons with a 1 dp white border,
                                // spaced 23 dp apart in up to four slots.
                                for (int i = 0; i < 9; i++) {
                                    SimpleDraweeView simpleDraweeView = new SimpleDraweeView(getContext());
                                    FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(DisplayUtils.dp2px(30), DisplayUtils.dp2px(30));
                                    layout.gravity = Gravity.CENTER_VERTICAL;
                                    // Icons 0 to 3 fill slots 0 to 3. Icons 4 to 8 all sit in slot
                                    // 3, the rightmost, start INVISIBLE and are handed to
                                    // ShowViewOnAnimationStart with their set below.
                                    int startOffset = i > 3 ? 3 : i;
                                    if (i > 3) {
                                        simpleDraweeView.setVisibility(View.INVISIBLE);
                                    }
                                    layout.setMargins(startOffset * DisplayUtils.dp2px(23), 0, 0, 0);
                                    RoundingParams round = RoundingParams.asCircle();
                                    round.setBorderWidth((float) DisplayUtils.dp2px(1));
                                    round.setBorderColor(Color.WHITE);
                                    GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources()).build();
                                    hierarchy.setRoundingParams(round);
                                    simpleDraweeView.setHierarchy(hierarchy);
                                    // Each icon is removed from the copy as it is picked, so the
                                    // icons are distinct until the copy runs out. It is then
                                    // refilled from gameList, so with fewer than nine games some
                                    // icons repeat.
                                    if (cache.isEmpty()) {
                                        cache.addAll(gameList);
                                    }
                                    // gameList was checked to be non-empty above, so after any
                                    // refill the cache holds at least one game and nextInt always
                                    // gets a positive bound.
                                    simpleDraweeView.setImageURI(cache.remove(random.nextInt(cache.size())).icon_url());
                                    mGameContainer.addView(simpleDraweeView, layout);
                                    // Per-icon schedule in ms from the start. At 1000, icon 0
                                    // shrinks out, icons 1 to 3 shift one slot left and icon 4
                                    // grows in at slot 3; the same happens every 2000 ms after
                                    // that. Tracing icon 4: it enters at 1000, shifts at 3000,
                                    // 5000 and 7000 to reach slot 0, and shrinks out at 9000. By
                                    // about 9.3 s, icons 5 to 8 sit in slots 0 to 3.
                                    if (i == 0) {
                                        set = new AnimationSet(false);
                                        ScaleAnimation scaleOutAnimation = createScaleOutAnimation(1000);
                                        set.addAnimation(scaleOutAnimation);
                                    } else if (i == 1) {
                                        set = new AnimationSet(false);
                                        TranslateAnimation a1 = createTranslateAnimation(1000);
                                        set.addAnimation(a1);
                                        ScaleAnimation scaleOutAnimation = createScaleOutAnimation(3000);
                                        set.addAnimation(scaleOutAnimation);
                                    } else if (i == 2) {
                                        set = new AnimationSet(false);
                                        TranslateAnimation a1 = createTranslateAnimation(1000);
                                        set.addAnimation(a1);
                                        TranslateAnimation a2 = createTranslateAnimation(3000);
                                        set.addAnimation(a2);
                                        ScaleAnimation scaleOutAnimation = createScaleOutAnimation(5000);
                                        set.addAnimation(scaleOutAnimation);
                                    } else if (i == 3) {
                                        set = new AnimationSet(false);
                                        TranslateAnimation a1 = createTranslateAnimation(1000);
                                        TranslateAnimation a2 = createTranslateAnimation(3000);
                                        set.addAnimation(a1);
                                        set.addAnimation(a2);
                                        TranslateAnimation a3 = createTranslateAnimation(5000);
                                        set.addAnimation(a3);
                                        ScaleAnimation scaleOutAnimation = createScaleOutAnimation(7000);
                                        set.addAnimation(scaleOutAnimation);
                                    } else if (i == 4) {
                                        set = new AnimationSet(false);
                                        ScaleAnimation a1 = createScaleInAnimation(1000);
                                        set.addAnimation(a1);
                                        TranslateAnimation a2 = createTranslateAnimation(3000);
                                        set.addAnimation(a2);
                                        TranslateAnimation a3 = createTranslateAnimation(5000);
                                        set.addAnimation(a3);
                                        TranslateAnimation a4 = createTranslateAnimation(7000);
                                        set.addAnimation(a4);
                                        ScaleAnimation scaleOutAnimation = createScaleOutAnimation(9000);
                                        set.addAnimation(scaleOutAnimation);
                                    } else if (i == 5) {
                                        set = new AnimationSet(false);
                                        ScaleAnimation a1 = createScaleInAnimation(3000);
                                        set.addAnimation(a1);
                                        TranslateAnimation a2 = createTranslateAnimation(5000);
                                        set.addAnimation(a2);
                                        TranslateAnimation a3 = createTranslateAnimation(7000);
                                        set.addAnimation(a3);
                                        TranslateAnimation a4 = createTranslateAnimation(9000);
                                        set.addAnimation(a4);
                                    } else if (i == 6) {
                                        set = new AnimationSet(false);
                                        ScaleAnimation a1 = createScaleInAnimation(5000);
                                        set.addAnimation(a1);
                                        TranslateAnimation a2 = createTranslateAnimation(7000);
                                        set.addAnimation(a2);
                                        TranslateAnimation a3 = createTranslateAnimation(9000);
                                        set.addAnimation(a3);
                                    } else if (i == 7) {
                                        set = new AnimationSet(false);
                                        ScaleAnimation a1 = createScaleInAnimation(7000);
                                        set.addAnimation(a1);
                                        TranslateAnimation a2 = createTranslateAnimation(9000);
                                        set.addAnimation(a2);
                                    } else if (i == 8) {
                                        set = new AnimationSet(false);
                                        ScaleAnimation a1 = createScaleInAnimation(9000);
                                        set.addAnimation(a1);
                                    }
                                    // The chain above assigns set for every i from 0 to 8, so it
                                    // is non-null here.
                                    if (i > 3) {
                                        set.setAnimationListener(new ShowViewOnAnimationStart(this, simpleDraweeView));
                                    }
                                    set.setFillAfter(true);
                                    simpleDraweeView.startAnimation(set);
                                }
                                mBubbleLayout.setVisibility(View.VISIBLE);
                            } else {
                                // The bubble is already up. The first such tick only counts and
                                // the next one hides it, so a bubble stays about 10 s. That covers
                                // the 9.3 s icon schedule before the following tick rebuilds it.
                                if (bubbleToggle == 0) {
                                    bubbleToggle++;
                                } else {
                                    bubbleToggle = 0;
                                    mBubbleLayout.setVisibility(View.INVISIBLE);
                                }
                            }
                            // Every fourth tick, at 3 s, 23 s, 43 s and so on, the enter animation
                            // is replayed if its image is animated. loadEnterAnimation turns
                            // autoplay off, so these ticks are what start it.
                            if (interval % 4 == 0) {
                                if (mEnterAnimContainer.getController() != null
                                        && mEnterAnimContainer.getController().getAnimatable() != null) {
                                    mEnterAnimContainer.getController().getAnimatable().start();
                                }
                            }
                        }
                    }, RxUtils.IgnoreErrorProcessor);
        }
        addSubscription(bubbleSubscription);
    }

    /**
     * Grows an icon from nothing to full size around its center, holding the final scale.
     */
    private ScaleAnimation createScaleInAnimation(long startOffset) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(animDuration);
        scaleAnimation.setStartOffset(startOffset);
        scaleAnimation.setFillAfter(true);
        return scaleAnimation;
    }

    /**
     * Restarts the keep-alive interval. An active one is unsubscribed and removed first, so
     * repeated resume and visibility calls do not stack intervals.
     */
    private void keepSocketAlive() {
        Timber.d("keepAlive", new Object[0]);
        if (keepAliveSubscription != null && !keepAliveSubscription.isUnsubscribed()) {
            keepAliveSubscription.unsubscribe();
            removeSubscription(keepAliveSubscription);
            keepAliveSubscription = null;
        }

        if (keepAliveSubscription == null) {
            // The first tick fires at 10 s, then every 30 s (10, 40, 70 s). Each tick restarts the
            // home danmu socket only while the page is visible and resumed, and logs either way.
            keepAliveSubscription = Observable.interval(10, 30, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        if (userVisible && resumed) {
                            SocketUtils.startHomeDanmuServer(getContext());
                        }
                        Timber.d("start socket:" + aLong, new Object[0]);
                    }, RxUtils.IgnoreErrorProcessor);
        }
        addSubscription(keepAliveSubscription);
    }

    /**
     * Shrinks an icon to nothing toward its left edge, pivot x 0 and y centered, so the leftmost
     * icon collapses into the bubble's edge.
     */
    private ScaleAnimation createScaleOutAnimation(long startOffset) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0f, 1f, 0f,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(animDuration);
        scaleAnimation.setStartOffset(startOffset);
        scaleAnimation.setFillAfter(true);
        return scaleAnimation;
    }

    /**
     * Only VIPs at level 4 or above reach the match animation; for example, level 3 gets the
     * dialog. The dialog's positive button opens the VIP page with refer 10.
     */
    private void checkVipMatch() {
        if (AppLike.isVip() && AppLike.vipLevel() >= 4) {
            playMatchAnimation();
        } else {
            new CustomDialog.Builder(getContext())
                    .setContent(("VIP4以上可匹配伴身AI"))
                    .setPositiveTextRes(R.string.vip_page_view)
                    .setNegativeTextRes(R.string.text_i_know)
                    .setPositiveListener(v -> {
                        AppLike.getTrackManager().trackEvent("vip_page_view", StatisticJsonBuilder.referJson(10));
                        startActivity(DynamicActActivity.newDecorationIntent(getContext(), WebUrls.myVipPageUrl()));
                    })
                    .show(getChildFragmentManager());
        }
    }


    /**
     * Match start. Both danmu widgets stop, the tip hides and the center icon rises 120 dp while
     * shrinking to 0.75 over 600 ms, then drops back over 100 ms after a 100 ms delay.
     */
    private void startMatch() {
        danmuController.stop();
        danmuWidget.stopAll();
        mTipsTv.setVisibility(View.INVISIBLE);
        stopIdleAnimation();
        mCenterIcon.animate()
                .translationYBy(-DisplayUtils.dp2px(120))
                .scaleX(0.75f)
                .scaleY(0.75f)
                .setDuration(600)
                .setListener(new AnimatorEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (mCenterIcon != null) {
                            // A ViewPropertyAnimator keeps its listener for later animations, so
                            // the listener is cleared before the return animation. Without this,
                            // the return animation's end would run this callback again and open
                            // MatchActivity a second time.
                            mCenterIcon.animate().setListener(null);
                            mCenterIcon.animate()
                                    .translationYBy(DisplayUtils.dp2px(120))
                                    .setDuration(100)
                                    .scaleX(1.f)
                                    .scaleY(1.f)
                                    .setStartDelay(100)
                                    .start();
                            // The rise can finish after the page is hidden. MatchActivity opens
                            // only if the page is still visible, but matching is cleared in both
                            // cases.
                            if (userVisible) {
                                startActivity(MatchActivity.newIntent(getContext()));
                                getActivity().overridePendingTransition(0, 0);
                            }
                            matching = false;
                        }
                    }
                }).start();
    }

    /**
     * Each self-info emission reloads the avatar from AppLike.selfAvatar(), not from the emitted
     * value.
     */
    private void observeSelfAvatar() {
        addSubscription(AppLike.getInstance()
                .observeSelfInfo()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(self -> mAvatar.setImageURI(Uri.parse(AppLike.selfAvatar())), RxUtils.IgnoreErrorProcessor));
    }

    /**
     * The badge shows until the HOME_BADGE_ME flag is set. The system hint shows the unread count
     * of one fixed conversation and gives way to the badge; for example, 42 shows "42" and 150
     * shows "99+".
     */
    private void refreshBadge() {
        if (!EventTracker.isFlagSet("HOME_BADGE_ME")) {
            mBadge.setVisibility(View.VISIBLE);
        } else {
            mBadge.setVisibility(View.GONE);
        }

        int pushCount = messageStore.getConversationUnreadCount("7750016114");
        if (pushCount <= 0) {
            mSysHint.setVisibility(View.GONE);
        } else {
            mSysHint.setVisibility(View.VISIBLE);
            if (pushCount < 100) {
                mSysHint.setText(String.valueOf(pushCount));
            } else {
                mSysHint.setText("99+");
            }
            // 有伴伴消息的时候,红点就不显示
            if (mBadge.getVisibility() == View.VISIBLE) {
                mBadge.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds three pulses. defaultAnimation breathes 5% larger and back, 500 ms each way, forever.
     * defAnimationSet adds a 3 dp bob to it. oneSet adds a 6 dp bob and a 20% pop, each up for 500
     * ms and back for 500 ms.
     */
    private void startPulseAnimation() {
        ScaleAnimation defaultAnimation = new ScaleAnimation(1f, 1.05f, 1f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        defaultAnimation.setDuration(500);
        defaultAnimation.setRepeatMode(Animation.REVERSE);
        //Set the animation to repeat
        defaultAnimation.setRepeatCount(Animation.INFINITE);
        AnimationSet defAnimationSet = new AnimationSet(false);
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.ABSOLUTE, -DisplayUtils.dp2px(6)
        );
        animation.setDuration(500);
        animation.setRepeatMode(Animation.REVERSE);
        //Set the animation to repeat
        animation.setRepeatCount(1);
        TranslateAnimation animationTwo = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.ABSOLUTE, -DisplayUtils.dp2px(3)
        );
        animationTwo.setDuration(500);
        animationTwo.setRepeatMode(Animation.REVERSE);
        //Set the animation to repeat
        animationTwo.setRepeatCount(1);
        defAnimationSet.addAnimation(defaultAnimation);
        defAnimationSet.addAnimation(animationTwo);
        AnimationSet oneSet = new AnimationSet(false);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1.2f, 1f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setRepeatCount(1);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        oneSet.addAnimation(animation);
        oneSet.addAnimation(scaleAnimation);
        oneSet.addAnimation(defaultAnimation);
        // The interval first fires after 1 s and then every 2 s on the main thread. It replays
        // oneSet on mTop2 and defAnimationSet on mTop3, and each one-second bob leaves a
        // one-second rest.
        if (pulseSubscription == null) {
            pulseSubscription = Observable.interval(1, 2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .subscribe(
                            aLong -> {
                                mTop2.startAnimation(oneSet);
                                mTop3.startAnimation(defAnimationSet);
                            },
                            RxUtils.NetErrorProcessor
                    );
        } else {
            addSubscription(pulseSubscription);
        }
        // Until the interval's first tick, all three tops run the plain breathing pulse.
        mTop1.startAnimation(defaultAnimation);
        mTop3.startAnimation(defaultAnimation);
        mTop2.startAnimation(defaultAnimation);
    }

    @Override
    public void showFightGames(List<GameInfo> list) {
        gameList = list;
    }

    @Subscribe
    public void onTopUpSuc(TopUpUtils event) {

    }

    /**
     * Rebuilds the entry row from scratch. Each item is inflated without a parent, so its 50 by 59
     * dp size comes from the LayoutParams given to addView. The top badge icon loads only when its
     * URL is non-empty.
     */
    @Override
    public void showFightEntries(List<GamePageEntryConfig> result) {
        if (mViewActivity.getChildCount() > 0) {
            mViewActivity.removeAllViews();
        }

        for (GamePageEntryConfig item : result) {
            View viewItem = View.inflate(getContext(), R.layout.center_acitivty_item, null);

            if (!TextUtils.isEmpty(item.top_icon_url())) {
                SimpleDraweeView icon1 = ((SimpleDraweeView) viewItem.findViewById(R.id.mTop1));
                icon1.setController(Fresco.newDraweeControllerBuilder()
                        .setUri(Uri.parse(item.top_icon_url()))
                        .setOldController(icon1.getController())
                        .setAutoPlayAnimations(true)
                        .build());
            }
            SimpleDraweeView imageView = ((SimpleDraweeView) viewItem.findViewById(R.id.mTop2));
            // The icon is chosen by skyMode when the row is built, using the night icon only if
            // one exists. updateSkyAndData refetches entries after switching themes, and that
            // refetch refreshes the icons.
            String url = skyMode == 1 && item.night_icon() != null ? item.night_icon() : item.icon();
            imageView.setController(Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse(url))
                    .setOldController(imageView.getController())
                    .setAutoPlayAnimations(true)
                    .build());
            // The mall URL opens the decoration page directly and sets HomeConfig's gift flag,
            // while every other URL goes through routeHelper. item.url() must be non-null, because
            // equals is called on it.
            viewItem.setOnClickListener(v -> {
                if (item.url().equals(WebUrls.mallUrl())) {
                    getActivity().startActivity(DynamicActActivity.newDecorationIntent(getContext(), WebUrls.mallUrl()));
                    HomeConfig.setGiftEnabled(true);
                } else {
                    routeHelper.routeUri(getActivity(), item.url());
                }
                AppLike.getTrackManager().trackEvent("top_right_banner_click", StatisticJsonBuilder.idJson(item.id()));
            });
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    DisplayUtils.dp2px(50), DisplayUtils.dp2px(59));
            mViewActivity.addView(viewItem, layoutParams);
        }
    }

    /**
     * Drives the bar with layout weights: left gets count and right gets 999 - count, so 333 fills
     * one third. The weights are changed on the existing params and take effect at the next layout
     * pass.
     */
    @Override
    public void showFightCount(int count) {
        muyuCount = count;
        mCountTv.setText("今日功德 +" + count);
        ((LinearLayout.LayoutParams) mProgressLeft.getLayoutParams()).weight = count;
        ((LinearLayout.LayoutParams) mProgressRight.getLayoutParams()).weight = 999 - count;
    }

    /**
     * Clears the tap tally that onMuyuTap and the panel closes pass to setFightState.
     */
    @Override
    public void hideFightLoading() {
        muyuClickCount = 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemMsgEvent(SystemMsgEvent event) {
        refreshBadge();
    }

    @Override
    protected EventBus getEventBus() {
        return chatEventBus;
    }

    @Override
    protected void initView() {
        FeedComponent component = getComponent(FeedComponent.class);

        component.inject(this);
        presenter = component.getHomeGamePresenter();
    }

    /**
     * Runs on first lazy load: badge, live avatar updates, game list and chat count.
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        refreshBadge();
        observeSelfAvatar();
        presenter.getDoubleGames();
        presenter.loadChatCount();
    }

    /**
     * Presenter callback that opens the all-games screen, passing enabled to it, with no
     * transition.
     */
    @Override
    public void setFightEnabled(boolean enabled) {
        AppLike.getTrackManager().trackEvent("home_all_game_click", StatisticJsonBuilder.referJson(enabled));
        getActivity().startActivity(AllGameVersion8Activity.getIntent(getContext(), enabled));
        getActivity().overridePendingTransition(0, 0);
    }

    /**
     * views are bound by super first, random exists before the bubble timer draws, and routeHelper
     * gets its live API before initDanmu shares it.
     */
    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        tipsExpanded = false;
        random = new Random();
        routeHelper.setLiveApi(screenLiveApi);
        initDanmu(view);
        loadCenterAvatar();

        // The theme is applied here unconditionally. updateSkyAndData switches only on change, and
        // skyMode starts at 0, so it would never apply the day theme on its own.
        int hour = ZonedDateTime.now().getHour();
        if (hour >= 6 && hour < 18) {
            applyDayTheme();
        } else {
            applyNightTheme();
        }

        presenter.getGamePageEntry();
        presenter.subscribeMatchDanmu();
        presenter.getMuyuInfo();
        presenter.getAiMatchCard();

        refreshUnreadCount();

        startBubbleTimer();

        // throttleFirst handles at most one tap per 200 ms; taps at 0, 150 and 250 ms handle the
        // first and third. On a closed panel, the first tap only opens it, and only later taps
        // count.
        RxView.clicks(mMuyu)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    if (tipsExpanded) {
                        Timber.d("qiao muyu", new Object[0]);
                        onMuyuTap();
                    } else {
                        toggleTipsLayout();
                    }
                }, RxUtils.IgnoreErrorProcessor);
        // Ignored while a match is pending. An open AI panel goes to the VIP check, and a closed
        // one opens.
        RxView.clicks(mAIView)
                .throttleFirst(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    if (matching) {
                        return;
                    }
                    if (centerExpanded) {
                        checkVipMatch();
                    } else {
                        toggleCenterIcon();
                    }
                }, RxUtils.IgnoreErrorProcessor);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_center_home;
    }

    /**
     * Only type 2 records act, and only while the page is visible and resumed. The live viewer
     * opens unless a VoiceChatFragment or PartyGameFragment is current, in which case a toast
     * explains why.
     */
    @Subscribe
    public void onVoiceChatEvent(final GiftRecord message) {
        if (userVisible && resumed) {
            if (message.getType() == 2) {
                if (VoiceChatFragment.current() == null && PartyGameFragment.current() == null) {
                    startActivity(LiveViewerActivity.newInstance(getContext(), message.getTimestamp(), "danmu"));
                } else {
                    ToastUtils.showShort(R.string.live_voice_room_tips);
                }
            }
        }
    }

    @Override
    public void showFightDanmu(MatchGameDanmuData data) {
        // Match-type items go to the match danmu view. Chat-type items go back to the presenter,
        // which returns them through enqueueFightDanmu into the danmu queue. Other types are dropped.
        switch (data.type()) {
            // A string switch throws NullPointerException when data.type() is null, so the
            // presenter must always supply a type.
            case "game":
            case "new_user":
            case "single_game":
            case "live":
            case "muyu":
                danmuController.addDanmu(data);
                break;
            case "danmu":
            case "room_danmu":
            case "see_love":
            case "feed":
            case "ring":
            case "birthday":
                presenter.preloadFightDanmu(data);
                break;
        }
    }

    /**
     * Presenter callback for the chat-type items that showFightDanmu hands back through
     * preloadFightDanmu.
     */
    @Override
    public void enqueueFightDanmu(MatchGameDanmuData result) {
        danmuWidget.enqueue(result);
    }

    /**
     * After opening the AI conversation, the card count is refreshed and the pulse restarted,
     * because playMatchAnimation cleared it.
     */
    @Override
    public void showAiUser(AiUserInfo knowAiUser) {
        startActivity(AIConversationMessagesActivity.getInstanse(getContext(),
                knowAiUser.uid(),
                knowAiUser.name(),
                knowAiUser.avatar_url(),
                knowAiUser.ai_id(),
                knowAiUser.background_url())
        );
        presenter.getAiMatchCard();
        startPulseAnimation();
    }

    /**
     * index is unboxed, so a null value would throw. mTvUnread is shown only while the AI panel is
     * closed; the closing path of toggleCenterIcon brings it back later from unreadCount.
     */
    @Override
    public void showFightIndex(Integer index) {
        unreadCount = index;
        if (index != 0) {
            mUnreadCount.setText(String.valueOf(index));
            mUnreadCount.setVisibility(View.VISIBLE);
            mTvUnread.setText(String.valueOf(index));
            if (!centerExpanded) {
                mTvUnread.setVisibility(View.VISIBLE);
            }
        } else {
            mTvUnread.setVisibility(View.INVISIBLE);
            mUnreadCount.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * true means a match may start, subject to RateLimitUtils. Each branch that does not start a
     * match clears matching, so the center icon accepts taps again.
     */
    @Override
    public void showFightFlag(Boolean flag) {
        if (flag) {
            if (RateLimitUtils.canMatch()) {
                startMatch();
            } else {
                matching = false;
                new CustomDialog.Builder(getContext())
                        .setContentRes(R.string.match_limit_time_tip)
                        .setPositiveTextRes(R.string.text_i_know_2)
                        .show(getChildFragmentManager());
            }
        } else {
            // Refused by the server. VIPs get a dialog whose button calls checkGameUnlock, and
            // others get a VIP offer tracked with refer 8.
            matching = false;
            if (AppLike.isVip()) {
                new CustomDialog.Builder(getContext())
                        .setContentRes(R.string.match_limit_vip_hint)
                        .setPositiveTextRes(R.string.match_limit_go_game)
                        .setPositiveListener(view -> {
                            presenter.checkGameUnlock();
                        })
                        .show(getChildFragmentManager());
            } else {
                new CustomDialog.Builder(getContext())
                        .setContentRes(R.string.match_limit_hint)
                        .setPositiveTextRes(R.string.match_limit_become_vip)
                        .setPositiveListener(view -> {
                            AppLike.getTrackManager().trackEvent("vip_page_view", StatisticJsonBuilder.referJson(8));
                            startActivity(DynamicActActivity.newDecorationIntent(getContext(), WebUrls.myVipPageUrl()));
                        })
                        .show(getChildFragmentManager());
            }
        }
    }

    /**
     * Restarts the pulse that playMatchAnimation cleared, then picks a message by code. With score
     * 42401 and no AI card loaded yet, control falls through to the generic error toast.
     */
    @Override
    public void showFightScore(int score) {
        startPulseAnimation();
        if (score == 42401 && aiCardInfo != null) {
            new TipsFragment.Builder(getContext())
                    .setTitle("伴身卡不足")
                    .setGravity(Gravity.START)
                    .setMessage(aiCardInfo.message())
                    .setConfirmTextRes(R.string.text_i_know)
                    .show(getFragmentManager());
        } else if (score == 42402) {
            ToastUtils.showShort("你的AI好友席位已满哦～");
        } else if (score == 20602) {
            new CustomDialog.Builder(getContext())
                    .setContent(("VIP4以上可匹配伴身AI"))
                    .setPositiveTextRes(R.string.vip_page_view)
                    .setNegativeTextRes(R.string.text_i_know)
                    .setPositiveListener(v -> {
                        AppLike.getTrackManager().trackEvent("vip_page_view", StatisticJsonBuilder.referJson(10));
                        startActivity(DynamicActActivity.newDecorationIntent(getContext(), WebUrls.myVipPageUrl()));
                    })
                    .show(getChildFragmentManager());
        } else {
            ToastUtils.showError("匹配失败，请稍后再试~");
        }
    }

    /**
     * Shows the skin icon when one is in use with a URL, and the bundled muyu otherwise. uMuyuSkin
     * itself must be non-null.
     */
    @Override
    public void showMuyuInfo(MuyuInfo result, UsingMuyuSkin uMuyuSkin) {
        muyuInfo = result;
        muyuSkinInfo = uMuyuSkin.using_skin();
        if (muyuSkinInfo != null && !TextUtils.isEmpty(muyuSkinInfo.icon_url())) {
            mMuyu.setImageURI(muyuSkinInfo.icon_url());
        } else {
            mMuyu.setImageURI(FileDownloader.resourceUri(R.drawable.home_muyu));
        }

        // Caps the loaded amount; for example, 1200 shows as 999 and fills the bar completely.
        int amount = result.amount() <= 999 ? result.amount() : 999;
        mCountTv.setText("今日功德 +" + amount);
        // Reads the same "muyu" key that popTextEdit writes, so custom text survives restarts.
        muyuPopText = PreferenceUtils.getString("muyu", "功德+1");
        showFightCount(amount);
    }

    /**
     * Shown as a child dialog with the tag LiveRcmdDialog.
     */
    @Override
    public void showRoomGuide(RoomGuideUser result) {
        RoomGuideUserDialog.create(result)
                .show(getChildFragmentManager(), "LiveRcmdDialog");
    }

    private void runOnUi(Runnable runnable) {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(runnable);
        }
    }

    /**
     * Refetches muyu info so a newly chosen skin icon replaces the old one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMuyuSkinRefresh(DynamicMuyuSkinEvent event) {
        presenter.getMuyuInfo();
    }

    /**
     * Only the exact string REFRESH_HOME_UNREAD_COUNT triggers a refresh; other String events are
     * ignored.
     */
    @Subscribe
    public void onRefreshUnreadCount(String str) {
        if ("REFRESH_HOME_UNREAD_COUNT".equals(str)) {
            refreshUnreadCount();
        }
    }

    @Subscribe
    public void onRefreshUnreadEvent(NameHolder name) {
        refreshUnreadCount();
    }

    /**
     * Works only after showMuyuInfo has stored muyuInfo, because the dialog needs its config.
     * Saved text is written to preferences and used from the next tap.
     */
    @OnClick(R.id.mEditInfoTV)
    public void popTextEdit() {
        if (muyuInfo != null) {
            MuyuPopDialog.newInstance(muyuInfo.config(), content -> {
                PreferenceUtils.putString("muyu", content);
                muyuPopText = content;
            }).show(getChildFragmentManager(), "MuyuPopDialog");
        }
    }

    /**
     * Only logs; the event has no other effect here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshGold(RefreshGoldEvent webEvent) {
        Timber.d("javascript:TzGame.refreshGold()", new Object[0]);
    }

    /**
     * Visible-only teardown: the idle spin, both danmu widgets, the keep-alive interval and the
     * keep-screen-on flag that onResume and setUserVisibleHint add while the page is shown.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (userVisible) {
            stopIdleAnimation();
            danmuController.stop();
            danmuWidget.stopAll();
            stopSocketDelay();
            Activity activity = getActivity();
            if (activity != null) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
        // These run even when the page is hidden, so pausing always stops the danmu service and
        // both widgets, and marks the page as not resumed.
        eventBus.post(new StopWsServiceEvent(13));
        danmuController.stop();
        danmuWidget.stopAll();
        resumed = false;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Visible-only restart: keep-alive, keep-screen-on, the danmu socket and widgets, the bubble
     * timer and the room guide.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (userVisible) {
            keepSocketAlive();
            Activity activity = getActivity();
            if (activity != null) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            SocketUtils.startHomeDanmuServer(getContext());
            danmuController.resume();
            danmuWidget.resume();
            // The idle spin returns only with both panels closed. With the AI panel open, only the
            // pulsator restarts; with the muyu panel open, neither does.
            if (!tipsExpanded && !centerExpanded) {
                startIdleAnimation();
            } else if (centerExpanded) {
                mPulsatorLayout.start();
            }
            startBubbleTimer();
            scheduleRoomGuide();
        }
        // These flags are set after the calls above, so the timers start while resumed is still
        // false. The timers test the flag only when they fire, by which time it is true.
        resumed = true;
        socketPaused = false;
    }

    /**
     * On socket type 11 connecting, user_list goes out on eventBus and chat_history on
     * chatEventBus, both for the current user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScoketConnectSuccessEvent(WebSocketConnectSuccessEvent event) {
        if (event.getSocket_type() == 11) {
            eventBus.post(new SendMessageEvent(new WsMessage("user_list",
                    AppLike.selfUid()), 11));
            chatEventBus.post(new SendMessageEvent(new WsMessage("chat_history",
                    AppLike.selfUid()), 11));
        }
    }

    @Override
    public void showFightMatch(MatchUser user, HomeGameFightData data, GameInfo gameInfo) {
    }

    @Override
    public void showWsMessage(WsMessage message) {

    }

    /**
     * Re-applies the background for the current skyMode once theme data arrives, skipping any half
     * of the theme that is missing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackgroundEvent(HomePlaceholder homePlaceholder) {
        if (HomeConfig.getHomeTheme() != null) {
            if (skyMode == 0) {
                if (HomeConfig.getHomeTheme().daytime() != null) {
                    Timber.d("set day background:" + HomeConfig.getHomeTheme().daytime().background_icon_url(), new Object[0]);
                    mBackground.setImageURI(HomeConfig.getHomeTheme().daytime().background_icon_url());
                }
            } else {
                if (HomeConfig.getHomeTheme().night() != null) {
                    Timber.d("set night background:" + HomeConfig.getHomeTheme().night().background_icon_url(), new Object[0]);
                    mBackground.setImageURI(HomeConfig.getHomeTheme().night().background_icon_url());
                }
            }
        }
    }

    @OnClick(R.id.mViewActivity)
    public void onAiListClick() {
        startActivity(DynamicActActivity.newDecorationIntent(getContext(), WebUrls.aiListUrl()));
    }

    /**
     * Once the AI friend list has loaded, an empty list gives a toast instead of opening the
     * screen. Before it has loaded, the screen opens without that check.
     */
    @OnClick(R.id.mMyAi)
    public void onMyAiClick() {
        List<AiUserInfo> list = AiUserCache.getFriends();
        if (AppLike.getInstance().isAiFriendLoaded()) {
            if (list == null || list.isEmpty()) {
                ToastUtils.showShort(R.string.no_ai_friend_tips);
                return;
            } else {
                startActivity(new Intent(getContext(), AIConversationActivity.class));
            }
        } else {
            startActivity(new Intent(getContext(), AIConversationActivity.class));
        }
    }

    @OnClick(R.id.mRankText)
    public void onRankClick() {
        startActivity(DynamicActActivity.newDecorationIntent(getContext(), WebUrls.meetRankUrl()));
    }

    @OnClick(R.id.mStoreText)
    public void onStoreClick() {
        startActivity(DynamicActActivity.newDecorationIntent(getContext(), WebUrls.mallUrl()));
    }

    /**
     * The tip acts by state: it closes the muyu panel, runs the VIP match check in the AI panel,
     * or otherwise asks for the match count. That last request does not set matching, unlike
     * onCenterClick.
     */
    @OnClick(R.id.mTipsTv)
    public void onTipsMatchClick() {
        if (tipsExpanded) {
            toggleTipsLayout();
        } else if (centerExpanded) {
            checkVipMatch();
        } else {
            presenter.getMatchCountLeft();
        }
    }

    @OnClick(R.id.mViewListIV)
    public void showDanmuDialog() {
        PartyDanmuDialog.newInstance(-1).show(getChildFragmentManager(), "PartyDanmuDialog");
    }

    @OnClick(R.id.mAiIv)
    public void showAiDanmuDialog() {
        PartyDanmuDialog.newReplyInstance(true).show(getChildFragmentManager(), "PartyDanmuDialog");
    }

    @OnClick(R.id.mAvatar)
    public void onAvatarClick() {
        startActivity(MyInfoActivity.newIntent(getContext()));
        getActivity().overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_stay);
    }

    /**
     * Opens the same random-game detail as onMatchClick but records a different event.
     */
    @OnClick(R.id.mBubbleLayout)
    public void onBubbleClick() {
        startActivity(GameDetailActivity.newRandomIntent(getContext(),
                GameInfo.mapRandomGame("RandomGame", getString(R.string.im_random_game)), "RandomGame"));
        AppLike.getTrackManager().trackEvent("rapid_tips_click");
    }

    @Override
    public void showDressScore(DressScoreData result) {
    }

    @Override
    public void openMatchConversation(long matchUserUid) {
    }

    @Override
    public void showFightError(String msg) {

    }

    @Override
    public void hideFightError() {

    }

    @Override
    public void showMuyuCard(MuyuCardInfo cardInfo) {
        MuyuCardDialog.newInstance(cardInfo).show(getChildFragmentManager(), "MuyuCardDialog");
    }

    /**
     * A null card is ignored, and the previous card and label stay.
     */
    @Override
    public void showAiCard(AICardInfo aiCardInfo) {
        if (aiCardInfo != null) {
            this.aiCardInfo = aiCardInfo;
            mCardTagTv.setText(getString(R.string.ai_card_count, aiCardInfo.match_card_amount()));
        }
    }

    /**
     * Closes the AI panel and hides the button. The opening path of toggleCenterIcon shows it
     * again.
     */
    @OnClick(R.id.mRightButton)
    public void onRightClick() {
        if (centerExpanded) {
            toggleCenterIcon();
            mRightButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Closes the muyu panel and hides the button. The opening path of toggleTipsLayout shows it
     * again.
     */
    @OnClick(R.id.mLeftButton)
    public void onLeftClick() {
        if (tipsExpanded) {
            toggleTipsLayout();
            mLeftButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Taps on the bubble's icon strip ask the presenter to check game unlock.
     */
    @OnClick(R.id.mGameContainer)
    public void onGameClick() {
        presenter.checkGameUnlock();
    }

    /**
     * An open panel is closed first, and a pending match swallows the tap.
     */
    @OnClick(R.id.mCenterIcon)
    public void onCenterClick() {
        if (tipsExpanded) {
            toggleTipsLayout();
            return;
        }
        if (centerExpanded) {
            toggleCenterIcon();
            return;
        }
        if (matching) {
            return;
        }
        // Set before the request so repeated taps are ignored until showFightFlag or startMatch
        // clears the flag.
        matching = true;
        presenter.getMatchCountLeft();
    }

    @OnClick({R.id.mCenterLayout})
    public void onMatchClick() {
        startActivity(GameDetailActivity.newRandomIntent(getContext(),
                GameInfo.mapRandomGame("RandomGame", getString(R.string.im_random_game)), "RandomGame"));
        AppLike.getTrackManager().trackEvent("rapid_start_click");
    }

    /**
     * Starts or stops the visible-page work. It can run before injection has filled the buses;
     * visibility is still recorded first, so onResume can act on it later.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        Timber.d("setUserVisibleHint:" + isVisibleToUser, new Object[0]);

        userVisible = isVisibleToUser;

        // Before injection, only the flag is kept, and the timer, theme and socket steps wait.
        if (chatEventBus == null || eventBus == null) {
            return;
        }

        // When shown, the page reconciles the theme with the hour, refetches data, starts the
        // timers and, with no panel open, restores the idle spin. When hidden, it drops the
        // keep-alive interval, the spin and the pending room guide.
        if (isVisibleToUser) {
            updateSkyAndData();
            startBubbleTimer();
            scheduleRoomGuide();
            keepSocketAlive();
            if (!tipsExpanded && !centerExpanded) {
                startIdleAnimation();
            }
        } else {
            stopSocketDelay();
            stopIdleAnimation();
            cancelRoomGuide();
        }

        // Without an activity, the socket, danmu and window-flag steps are skipped; the timers
        // were already handled above.
        if (getActivity() == null) {
            return;
        }

        if (isVisibleToUser) {
            SocketUtils.startHomeDanmuServer(getContext());
            danmuController.resume();
            danmuWidget.resume();
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            eventBus.post(new StopWsServiceEvent(13));
            danmuController.stop();
            danmuWidget.stopAll();
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Loads the top enter animation with autoplay off. The bubble timer starts it on every fourth
     * tick, and the frame listener below stops it after one pass.
     */
    private void loadEnterAnimation(Uri uri) {
        mEnterAnimContainer.setVisibility(View.VISIBLE);
        BaseControllerListener animationListener = new BaseControllerListener<ImageInfo>() {

            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                // Only AnimatedDrawable2 gives frame callbacks. For a still image the animatable
                // is null and nothing is hooked.
                if (animatable != null && AnimatedDrawable2.class.isInstance(animatable)) {
                    AnimatedDrawable2 animatedDrawable2 = (AnimatedDrawable2) animatable;
                    // Captured once when the image is set and read by every frame callback.
                    int loopCount = animatedDrawable2.getLoopCount();
                    animatedDrawable2.setAnimationListener(new BaseAnimationListener() {
                        private int lastFrame;

                        @Override
                        public void onAnimationStart(AnimatedDrawable2 animatedDrawable2) {
                            // Reset on each start, so a restart from the bubble timer plays a
                            // fresh pass. For example, with 30 frames, frames 0 to 29 are
                            // recorded, and the wrap back to frame 0 finds lastFrame 29 above 0
                            // and stops the animation.
                            lastFrame = -1;
                        }

                        @Override
                        public void onAnimationStop(AnimatedDrawable2 animatedDrawable2) {

                        }

                        @Override
                        public void onAnimationFrame(AnimatedDrawable2 drawable, int frameNumber) {
                            // stop once the animation has played through, or right away if it loops at most once
                            if (lastFrame == 0 && loopCount <= 1 || lastFrame > frameNumber) {
                                animatedDrawable2.stop();
                            } else {
                                lastFrame = frameNumber;
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                // no op
            }
        };

        // setOldController lets Fresco reuse the existing controller when a theme switch reloads
        // this view.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(false)
                .setOldController(mEnterAnimContainer.getController())
                .setControllerListener(animationListener)
                .build();

        mEnterAnimContainer.setController(controller);
    }
}
