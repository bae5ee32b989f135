/*
 * Runs the match search screen. bindViews picks a day or night background, starts the pulse and
 * scan animations, sends a filtered or default match request over the socket, and starts the
 * presenter's countdown and guide loop. The presenter calls back through MatchView:
 * updateCountdown tracks elapsed time, onMatchTick rotates the guide text, and a timeout or the
 * cancel button hands control to the host's MatchControl. onMatchSuccess stops the search visuals,
 * animates the partner's avatar and opens a conversation. matchMode, matchInfo and elapsedSeconds
 * feed the tracking events, and a StopWsServiceEvent carrying the mode is posted on cancel, stop
 * and destroy.
 */
package com.dalvebex.tongzhuogame.ui.match_game;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.utils.resource.FileDownloader;
import com.dalvebex.model.match.MatchInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.call_incoming.util.CallIncomingHelper;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.dalvebex.tongzhuogame.ui.match_game.di.MatchGameComponent;
import com.dalvebex.tongzhuogame.ui.match_game.mvp.MatchPresenter;
import com.dalvebex.tongzhuogame.ui.match_game.mvp.MatchView;
import com.dalvebex.tongzhuogame.ui.match_game.view.AvatarContainerLayer;
import com.dalvebex.tongzhuogame.ui.home.challenge.adapters.AnimatorEndListener;
import com.dalvebex.tongzhuogame.utils.RateLimitUtils;
import com.dalvebex.tongzhuogame.utils.widget.PulsatorLayout;
import com.dalvebex.tongzhuogame.utils.widget.like.MatchPeriscopeLayout;
import com.dalvebex.tongzhuogame.ws.events.StopWsServiceEvent;
import com.dalvebex.tongzhuogame.ws.messages.CollaborationData;
import com.dalvebex.tongzhuogame.ws.messages.FightData;
import com.dalvebex.tongzhuogame.ws.messages.MatchUser;
import com.dalvebex.tongzhuogame.ws.utils.SocketUtils;

import java.util.Random;

import javax.inject.Inject;

import org.threeten.bp.ZonedDateTime;

import org.greenrobot.eventbus.EventBus;

public class MatchPepleFragment extends BaseFragment<MatchView, MatchPresenter> implements MatchView {

    /**
     * This is the length handed to the presenter's countdown; updateCountdown subtracts the
     * remaining time from it.
     */
    private static final int COUNTDOWN_SECONDS = 60;

    @Inject
    Resources resources;
    @Inject
    EventBus eventBus;
    @Inject
    Gson gson;

    @BindView(R.id.pulsator)
    PulsatorLayout mPulsatorLayout;
    @BindView(R.id.mAvatarContainer)
    AvatarContainerLayer mAvatarContainer;
    @BindView(R.id.mBtCancel)
    Button mBtCancel;
    @BindView(R.id.mContentView)
    View mContentView;
    @BindView(R.id.mGuideSwitcher)
    TextSwitcher mGuideSwitcher;
    @BindView(R.id.mMatchScanner)
    View mMatchScanner;
    @BindView(R.id.mLikeView)
    MatchPeriscopeLayout mMatchPeriscopeLayout;
    @BindView(R.id.mHeart)
    View mHeart;
    @BindView(R.id.mBackground)
    SimpleDraweeView mBackground;

    @BindArray(R.array.match_guide)
    String[] mMatchGuide;

    /**
     * Cast from the host in onAttach, so a host that does not implement MatchControl fails there
     * with a ClassCastException.
     */
    private MatchControl listener;
    /**
     * -1 means no guide has been shown yet, which makes nextGuideText pick a random starting
     * entry.
     */
    private int guideIndex = -1;
    /**
     * Stays null until the first scan pass. While it is null, a scan pass also plays the scale-in;
     * onCancel resets it to null.
     */
    private RotateAnimation rotateAnimation;
    /**
     * Set on success, so the scan loop stops rescheduling itself at its next check.
     */
    private boolean matchFound;
    /**
     * For example, leftTime 45 gives 15.
     */
    private long elapsedSeconds;
    private int matchMode;//匹配模式: 1.默认匹配 // 5.自定义匹配
    private MatchInfo matchInfo;
    /**
     * Taken from the stored filter's isValied only on the canFilter path; otherwise it stays
     * false. On success it decides whether startFilterMatch runs.
     */
    private boolean isValid;
    private boolean matchSuccess;
    /**
     * Read from the arguments in onCreate, and false when no arguments were given.
     */
    private boolean canFilter;

    public static MatchPepleFragment newInstance(boolean canFilter) {
        MatchPepleFragment fragment = new MatchPepleFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("canFilter", canFilter);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.listener = (MatchControl) activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_peple;
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected void initView() {
        // resources, eventBus, gson and presenter are all assigned here, so they are unset until
        // initView has run.
        MatchGameComponent matchGameComponent = getComponent(MatchGameComponent.class);
        matchGameComponent.inject(this);
        presenter = matchGameComponent.getMatchView();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // 判断白天黑夜
        int hour = ZonedDateTime.now().getHour();
        if (hour >= 6 && hour < 18) {
            setDayBackground();
        } else {
            setNightBackground();
        }
        // The pulse starts one second later. The null check covers views that were unbound before
        // the callback ran, and isStarted keeps a running pulse from being started again.
        mPulsatorLayout.postDelayed(() -> {
            if (mPulsatorLayout == null) {
                return;
            }
            if (!mPulsatorLayout.isStarted()) {
                mPulsatorLayout.start();
            }

        }, 1000);

        // 自己
        mAvatarContainer.init(ImageUtils.getCircle200Url(AppLike.selfInfo().avatar_url()), AppLike.selfInfo().pendant_decoration_url(), true);

        mGuideSwitcher.setVisibility(View.VISIBLE);
        presenter.subscribeMessages();

        startMatch();
        presenter.startCountdown(COUNTDOWN_SECONDS);

        // The guide loop starts before the switcher gets its factory. TextSwitcher.setText needs
        // the factory's views, so the first onMatchTick must not arrive synchronously.
        presenter.startTimeout();

        // The factory builds the TextViews the switcher alternates between: 16sp, white, centred,
        // full width and wrapping in height.
        mGuideSwitcher.setFactory(() -> {
            TextView textView = new TextView(getContext());
            textView.setTextSize(16);
            textView.setTextColor(Color.WHITE);
            textView.setGravity(Gravity.CENTER);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);
            return textView;
        });

        mGuideSwitcher.setInAnimation(getContext(), R.anim.slide_in);
        mGuideSwitcher.setOutAnimation(getContext(), R.anim.slide_out);

        // Starts the scan loop, which reschedules itself until a match is found.
        startScanAnimation();
    }

    private void startMatch() {
        requestMatchPeople();
    }

    private void setDayBackground() {
        // When HomeConfig has a theme, its daytime image is used; otherwise the bundled day
        // drawable is shown.
        if (HomeConfig.getHomeTheme() != null) {
            timber.log.Timber.d("set day background", new Object[0]);
            mBackground.setImageURI(HomeConfig.getHomeTheme().daytime().background_icon_url());
        } else {
            mBackground.setImageURI(FileDownloader.toResUri(R.drawable.center_day_bg));
        }
    }

    private void setNightBackground() {
        // Same choice as the day case, using the theme's night image or the bundled night
        // drawable.
        if (HomeConfig.getHomeTheme() != null) {
            timber.log.Timber.d("set night background", new Object[0]);
            mBackground.setImageURI(HomeConfig.getHomeTheme().night().background_icon_url());
        } else {
            mBackground.setImageURI(FileDownloader.toResUri(R.drawable.center_night_bg));
        }
    }

    /**
     * Reads the stored filter JSON. An empty or missing value skips parsing and leaves matchInfo
     * as it was, which is null on a fresh fragment.
     */
    private void requestMatchPeople() {
        String matchInfoList = PreferenceUtils.getString("match_filter_info", "");
        if (!TextUtils.isEmpty(matchInfoList)) {
            matchInfo = gson.fromJson(matchInfoList, MatchInfo.class);
        }
        // There are three cases. If filtering is allowed, the stored ages are clamped and the mode
        // is 5. Otherwise, if the stored filter has voice_chat 1, ages become 0 to 99, gender
        // becomes 3 and the mode is 5. Anything else sends the plain request with mode 1.
        if (matchInfo != null && canFilter) {
            isValid = matchInfo.isValied();
            // Bounds outside 18 to 35 are widened. A minimum of 16 becomes 0 while 20 stays; a
            // maximum of 40 becomes 99 while 30 stays.
            int mixAge = matchInfo.target_age_min() >= 18 ? matchInfo.target_age_min() : 0;
            int maxAge = matchInfo.target_age_max() <= 35 ? matchInfo.target_age_max() : 99;
            matchInfo = MatchInfo.updateAge(matchInfo, mixAge, maxAge);
            SocketUtils.startMatchPeople(getContext(), matchInfo);
            matchMode = 5;
        } else if (matchInfo != null && matchInfo.voice_chat() == 1) {
            // On this path the stored age and gender values are replaced whatever they held.
            matchInfo = MatchInfo.updateAge(matchInfo, 0, 99);
            matchInfo = MatchInfo.updateGender(matchInfo, 3);
            SocketUtils.startMatchPeople(getContext(), matchInfo);
            matchMode = 5;
        } else {
            SocketUtils.startMatchPeople(getContext());
            matchMode = 1;
        }
    }

    @Override
    public void showMatchTimeout() {
        // A timeout is tracked under the same event name as a found friend, with uid -1 in place
        // of a partner.
        AppLike.getTrackManager().trackEvent("find_friends_click", StatisticJsonBuilder.uidJson(-1));
        listener.cancelMatch();
    }

    @Override
    public void updateCountdown(int leftTime) {
        timber.log.Timber.d("leftTime:" + leftTime, new Object[0]);
        // Only the elapsed time is kept; the remaining time is just logged.
        elapsedSeconds = COUNTDOWN_SECONDS - leftTime;
    }

    /**
     * Collaboration and fight matches have no effect on this screen.
     */
    @Override
    public void onCollaborationMatched(CollaborationData data) {

    }

    @Override
    public void onFightMatched(FightData fightData) {

    }

    @Override
    public void onMatchSuccess(MatchUser user) {
        timber.log.Timber.d("mMatchSuccess - uid" + user.uid(), new Object[0]);

        // Stops the scan loop. The scanner is also made invisible, which by itself ends
        // startScanAnimation at its first check.
        matchFound = true;

        mPulsatorLayout.stop();
        mMatchScanner.setVisibility(View.INVISIBLE);

        startHeartAnimation();

        RateLimitUtils.recordMatch();

        presenter.startNormalMatch();

        // The filter match starts only when the stored filter was valid on the canFilter path and
        // the user is not VIP; the normal match always starts.
        if (isValid && !AppLike.isVip()) {
            presenter.startFilterMatch();
        }


        presenter.addMiniCardIfEmpty(user.uid());

        showMatchSuccess();

        // Once the avatar animation ends, the code waits two seconds and then lets dispatchCallEnd
        // run the callback that opens the conversation. getActivity is checked at each stage
        // because the fragment can detach during either wait.
        mAvatarContainer.addMatchPepleAvatar(user, new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (getActivity() == null) {
                    return;
                }
                mAvatarContainer.postDelayed(() -> {
                    if (getActivity() == null) {
                        return;
                    }
                    CallIncomingHelper.dispatchCallEnd(eventBus, () -> {
                        // A stored filter with voice_chat 1 passes 5 to the conversation screen
                        // and every other case passes 6. Both use FLAG_ACTIVITY_CLEAR_TOP.
                        if (matchInfo != null && matchInfo.voice_chat() == 1) {
                            startActivity(IMConversationMessagesActivity.getInstanse(getContext(), String.valueOf(user.uid()),
                                    user.username(), user.avatar_url(), 5, false, null, -1,
                                    "match", "match", false).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        } else {
                            startActivity(IMConversationMessagesActivity.getInstanse(getContext(), String.valueOf(user.uid()),
                                    user.username(), user.avatar_url(), 6, false, null, -1,
                                    "match", "match", false).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        }
                        getActivity().finish();
                    });
                }, 2000);
            }
        });

        // Tracking reads matchMode and elapsedSeconds as they stand at the moment of the match.
        trackFriendFound(user);
    }

    private void showMatchSuccess() {
        // This flag keeps onMatchTick from overwriting the success text, which is set even
        // though the switcher is then hidden.
        matchSuccess = true;
        mGuideSwitcher.setText(getResources().getString(R.string.match_success));
        mGuideSwitcher.setVisibility(View.INVISIBLE);
        mBtCancel.setVisibility(View.GONE);
        mPulsatorLayout.stop();
        mPulsatorLayout.setVisibility(View.GONE);
    }

    @Override
    public void showFakeAvatar(String url) {
        // Each URL the presenter supplies is added to the avatar container as a fake avatar.
        mAvatarContainer.addRandomImage(url);
    }

    @Override
    public void onMatchTick() {
        if (!matchSuccess) {
            mGuideSwitcher.setText(nextGuideText());
        }
    }

    /**
     * The first call picks a random index and later calls step through the array cyclically. For
     * example, with 4 entries and a random 2, the order is 2, 3, 0, 1, 2. The array must not be
     * empty, since nextInt(0) throws IllegalArgumentException.
     */
    private String nextGuideText() {
        if (guideIndex == -1) {
            guideIndex = new Random().nextInt(mMatchGuide.length);
        } else {
            guideIndex++;
            if (guideIndex >= mMatchGuide.length) {
                guideIndex = 0;
            }
        }

        String guide = mMatchGuide[guideIndex];
        // An entry containing %s gets the name for the other gender: female users see name_of_male
        // and everyone else sees name_of_female.
        return guide.contains("%s") ? String.format(guide, AppLike.selfInfo().isFemale() ? getString(R
                .string.name_of_male) : getString(R.string.name_of_female)) : guide;
    }

    private void startHeartAnimation() {
        // The heart pulses between 0.9 and 1.1 scale around its centre, 150 ms each way, reversing
        // for Integer.MAX_VALUE repeats; one periscope heart is added after 200 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9F, 1.1F, 0.9F, 1.1F, Animation
                .RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        scaleAnimation.setDuration(150);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Integer.MAX_VALUE);
        mHeart.startAnimation(scaleAnimation);
        mHeart.postDelayed(() -> mMatchPeriscopeLayout.addHeart(), 200);
    }

    private void startScanAnimation() {
        // The loop ends when the scanner has been unbound (null) or hidden by onMatchSuccess.
        if (mMatchScanner == null || mMatchScanner.getVisibility() != View.VISIBLE) {
            return;
        }

        // The first pass plays a 1500 ms rotation together with a 1000 ms scale from half size.
        // Later passes replay only the same RotateAnimation object.
        if (rotateAnimation == null) {
            rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5F, Animation
                    .RELATIVE_TO_SELF, 0.5F);
            rotateAnimation.setInterpolator(new AccelerateInterpolator());
            rotateAnimation.setDuration(1500);

            ScaleAnimation scaleAnimation = new ScaleAnimation(0.5F, 1.0F, 0.5F, 1.0F, Animation
                    .RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            scaleAnimation.setDuration(1000);

            AnimationSet animationSet = new AnimationSet(false);
            animationSet.addAnimation(rotateAnimation);
            animationSet.addAnimation(scaleAnimation);

            mMatchScanner.startAnimation(animationSet);
        } else {
            mMatchScanner.startAnimation(rotateAnimation);
        }

        // The next pass is scheduled every 1500 ms, matching the rotation's length, until
        // matchFound is set; any exception from a pass is swallowed and stops the loop.
        mPulsatorLayout.postDelayed(() -> {
            if (matchFound) {
                return;
            }

            try {
                startScanAnimation();
            } catch (Exception e) {
                // ignored
            }
        }, 1500);
    }

    @OnClick(R.id.mBackIv)
    public void onBackClick() {
        getActivity().finish();
    }

    @OnClick(R.id.mBtCancel)
    public void onCancel() {
        // Clearing the animation means a later scan pass would build the combined rotate-and-scale
        // set again.
        rotateAnimation = null;

        // The stop event carries the current mode and is posted before the host is told to cancel.
        eventBus.post(new StopWsServiceEvent(matchMode));
        trackCancelMatch();

        listener.cancelMatch();
    }

    private void trackCancelMatch() {
        // matchMode is 0 until requestMatchPeople has run, so only modes 1 and 5 are tracked.
        if (matchMode == 1 || matchMode == 5) {
            AppLike.getTrackManager().trackEvent("match_cancel", StatisticJsonBuilder.referJson(elapsedSeconds));
        }
    }

    @OnClick(R.id.mTipsTv)
    public void onTipsClick() {
        new MatchFirstFragment.MatchFilterTipDialog().show(getChildFragmentManager(), "MatchFilterTipDialog");
    }

    private void trackFriendFound(MatchUser user) {
        if (matchMode == 1) {
            AppLike.getTrackManager().trackEvent("find_friends_click", StatisticJsonBuilder.uidDurationJson(user.uid(), elapsedSeconds));
        } else if (matchMode == 5) {
            // In mode 5 matchInfo was non-null when the request was sent, so its criteria can be
            // read here.
            AppLike.getTrackManager().trackEvent("find_friends_click", StatisticJsonBuilder.matchCriteriaJson(user.uid(), matchInfo.voice_chat(), matchInfo.target_age_min(), matchInfo.target_age_max(), matchInfo.target_gender(), elapsedSeconds));
        }
    }

    @Override
    public void onDestroy() {
        // A single exit can post the stop event twice, once from onStop and once from onDestroy,
        // plus a third time after a cancel.
        eventBus.post(new StopWsServiceEvent(matchMode));
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments canFilter keeps its default of false.
        if (bundle == null) {
            return;
        }
        canFilter = bundle.getBoolean("canFilter", false);
    }

    @SuppressWarnings("unused")
    private void startTestMatch() {
        onMatchSuccess(MatchUser.create(9388589952L, "test_user_01",
                "https://cdn.example/headimgs/571a6c03-a432-4b3f-9207-96b2fe65de93.jpeg",
                "https://cdn.example/user_decorations/pickme_pendant" + ".webp"));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Posted after super.onStop, so the socket matching is stopped whenever the screen leaves
        // view.
        eventBus.post(new StopWsServiceEvent(matchMode));
    }
}
