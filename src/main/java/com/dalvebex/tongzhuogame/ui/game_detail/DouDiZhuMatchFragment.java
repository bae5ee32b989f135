/*
 * Shows the DouDiZhu matchmaking screen. bindViews reads the game info and score, starts the
 * presenter's countdown and its match-message subscription, starts socket matching, and plays an
 * entrance animation for the two opponent slots. While searching, hideEmptyState rotates guide
 * tips. When showDouDiZhu delivers a match, it fills both slots and, one second later, starts the
 * play activity with request code 1024. Cancelling, stopping or destroying the fragment each post
 * a StopWsServiceEvent carrying matchEventType.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.game.GameInfo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.call_incoming.util.CallIncomingHelper;
import com.dalvebex.tongzhuogame.ui.game_detail.component.GameDetailComponent;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.DouDiZhuPresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.DouDiZhuView;
import com.dalvebex.tongzhuogame.ui.play_dou_di_zhu.PlayDouDiZhuActivity;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;
import com.dalvebex.tongzhuogame.ws.events.StopWsServiceEvent;
import com.dalvebex.tongzhuogame.ws.messages.DouDiZhuData;
import com.dalvebex.tongzhuogame.ws.messages.MatchUser;
import com.dalvebex.tongzhuogame.ws.utils.SocketUtils;

import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class DouDiZhuMatchFragment extends BaseFragment<DouDiZhuView, DouDiZhuPresenter>
        implements DouDiZhuView {
    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;
    @Inject
    SelfInfoApi selfInfoApi;

    /**
     * Filled from resources by the view binding, not by a view lookup.
     */
    @BindArray(R.array.match_guide)
    String[] mMatchGuide;

    @BindView(R.id.mBtCancel)
    View mBtCancel;
    @BindView(R.id.mUserName)
    TextView mUserName;
    @BindView(R.id.mUserName1)
    TextView mUserName1;

    @BindView(R.id.mAvatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.mAvatar1)
    SimpleDraweeView mAvatar1;
    @BindView(R.id.mSelfAvatar)
    SimpleDraweeView mSelfAvatar;
    @BindView(R.id.mSelfPendant)
    PendantView mSelfPendant;
    @BindView(R.id.mPendantView)
    PendantView mPendantView;
    @BindView(R.id.mPendantView1)
    PendantView mPendantView1;
    @BindView(R.id.mAgeTV)
    TextView mAgeTV;
    @BindView(R.id.mAgeTV1)
    TextView mAgeTV1;
    @BindView(R.id.mGender)
    View mGender;
    @BindView(R.id.mGender1)
    View mGender1;
    @BindView(R.id.mGuideSwitcher)
    TextSwitcher mGuideSwitcher;
    @BindView(R.id.User1)
    View mUser1;
    @BindView(R.id.User2)
    View mUser2;

    private GameInfo gameInfo;
    private int score;
    /**
     * Once true, hideEmptyState stops replacing the success text with guide tips.
     */
    private boolean matchFound;
    /**
     * Stays 0 until startMatching sets it; every StopWsServiceEvent carries its current value.
     */
    private int matchEventType;
    /**
     * Null when the parent fragment is not a GameDetailView; onActivityResult checks for that.
     */
    private GameDetailView navigator;
    /**
     * -1 means no tip has been shown yet, so the first one is chosen at random.
     */
    private int guideIndex = -1;

    /**
     * The bundle keys written here must match the ones read back in bindViews.
     */
    public static DouDiZhuMatchFragment newInstance(GameInfo gameInfo, int score) {
        DouDiZhuMatchFragment fragment = new DouDiZhuMatchFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("GAME_DATA_KEY", gameInfo);
        bundle.putInt("score", score);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void startMatching() {
        // Set before matching starts, so any stop event posted afterwards carries this type.
        matchEventType = 6;
        SocketUtils.startMatchDouDiZhu(getContext(), score);
    }

    @OnClick(R.id.mBtCancel)
    public void onCancel() {
        // Stops the socket matching first, then leaves the screen through the parent's back stack.
        eventBus.post(new StopWsServiceEvent(matchEventType));
        navigator.popBackStack();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1024 is the request code used when the play activity is launched; a cancelled game
        // returns the user from this screen too.
        if (requestCode == 1024) {
            if (resultCode == Activity.RESULT_CANCELED && navigator != null) {
                navigator.popBackStack();
            }
        }
    }

    @Override
    public void onDestroy() {
        eventBus.post(new StopWsServiceEvent(matchEventType));
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The stop event is posted on both stop and destroy, so matching ends as soon as the
        // fragment leaves the foreground.
        eventBus.post(new StopWsServiceEvent(matchEventType));
    }

    @Override
    protected void initView() {
        GameDetailComponent component = getComponent(GameDetailComponent.class);
        component.injectDouDiZhuMatchFragment(this);
        // The presenter comes from the component's router and must be set before bindViews calls
        // into it.
        this.presenter = component.getRouter();
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);

        if (getParentFragment() instanceof GameDetailView) {
            navigator = (GameDetailView) getParentFragment();
        }
        Bundle bundle = getArguments();
        gameInfo = bundle.getParcelable("GAME_DATA_KEY");
        // The score defaults to 0 when the argument is missing and is sent to the match server.
        score = bundle.getInt("score", 0);
        mSelfAvatar.setImageURI(AppLike.selfAvatar());
        mSelfPendant.setPendantURI(AppLike.selfInfo().pendant_decoration_url());

        // The presenter's countdown and message subscription start before the matching request, so
        // the match result has a listener.
        presenter.startCountdown();
        presenter.subscribeMatchMessages();

        startMatching();

        // The factory builds each child view of the switcher: white, centred, 16sp text filling
        // the width.
        mGuideSwitcher.setFactory(() -> {
                TextView textView = new TextView(getContext());
                textView.setTextSize(16);
                textView.setTextColor(0xFFFFFFFF);
                textView.setGravity(Gravity.CENTER);
                textView.setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT));
                return textView;
        });

        mGuideSwitcher.setInAnimation(getContext(), R.anim.slide_in);
        mGuideSwitcher.setOutAnimation(getContext(), R.anim.slide_out);

        playUserAnimation();
    }

    @Override
    public void showEmptyState() {
        onCancel();
    }

    @Override
    public void showDouDiZhu(DouDiZhuData data) {
        // Fills the opponent slots at once and launches the game after a 1000 ms pause so the
        // matched users stay visible. The delayed step checks getActivity because the fragment may
        // have detached during the pause.
        showMatchedUsers(data.other_users());
        mAvatar.postDelayed(() -> {
            if (getActivity() == null){
                return;
            }
            if (gameInfo != null) {
                CallIncomingHelper.dispatchCallEnd(eventBus, () -> {
                    startActivityForResult(PlayDouDiZhuActivity.getInstanse(getContext(), gameInfo, data), 1024);
                });
            }
        }, 1000);
    }

    @Override
    public void showGameResult(String avatar1, String avatar2) {
        mAvatar.setImageURI(avatar1);
        mAvatar1.setImageURI(avatar2);
    }

    /**
     * Expects at least two users: index 0 fills the first slot and index 1 the second; a shorter
     * list throws on get(1).
     */
    private void showMatchedUsers(List<MatchUser> matchUsers) {
        presenter.setSearching(false);
        matchFound = true;
        mGuideSwitcher.setText(resources.getString(R.string.match_success));
        // The cancel button is hidden once a match is shown, so a found match cannot be cancelled
        // from here.
        mBtCancel.setVisibility(View.INVISIBLE);

        mAvatar.setImageURI(ImageUtils.get120Url(matchUsers.get(0).avatar_url()));
        mPendantView.setPendantURI(matchUsers.get(0).pendant_decoration_url());
        mUserName.setText(matchUsers.get(0).username());
        mAvatar1.setImageURI(ImageUtils.get120Url(matchUsers.get(1).avatar_url()));
        mPendantView1.setPendantURI(matchUsers.get(1).pendant_decoration_url());
        mUserName1.setText(matchUsers.get(1).username());

        bindUserInfo(matchUsers.get(0), mAgeTV, mGender);
        bindUserInfo(matchUsers.get(1), mAgeTV1, mGender1);
    }

    private void bindUserInfo(MatchUser matchUser, TextView age, View gender) {
        int genderRes;
        int genderBackground;
        // Gender 1 gets the male icon and background, 2 the female ones, and any other value
        // leaves the defaults unchanged.
        switch (matchUser.gender()) {
            case 1:
                genderRes = R.drawable.icon_male_white;
                genderBackground = R.drawable.shape_game_match_male;
                break;
            case 2:
                genderRes = R.drawable.icon_female_white;
                genderBackground = R.drawable.shape_game_match_female;
                break;
            default:
                genderRes = -1;
                genderBackground = -1;
                break;
        }
        if (genderRes != -1) {
            gender.setBackgroundResource(genderBackground);
            age.setCompoundDrawablesWithIntrinsicBounds(genderRes, 0, 0, 0);
        }
        // The value is clamped to 0..99 before display, for example -3 shows 0, 150 shows 99 and
        // 42 shows 42.
        int cnt = DateUtils.daysSince(matchUser.birthday());
        cnt = cnt < 0 ? 0 : cnt;
        cnt = cnt >= 100 ? 99 : cnt;
        age.setText(String.valueOf(cnt));
        if (genderRes == -1 && cnt <= -1) {
            age.setVisibility(View.GONE);
        } else {
            age.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected
    @NonNull
    EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_match_doudizhu;
    }

    @Override
    public void hideEmptyState() {
        // Each call while no match is found advances to the next tip.
        if (!matchFound) {
            mGuideSwitcher.setText(nextGuideText());
        }
    }

    private String nextGuideText() {
        // With 5 tips and a random start of 3, the next calls give 4 and then wrap to 0.
        if (guideIndex == -1) {
            guideIndex = new Random().nextInt(mMatchGuide.length);
        } else {
            guideIndex++;
            if (guideIndex >= mMatchGuide.length) {
                guideIndex = 0;
            }
        }
        String baseGuide = mMatchGuide[guideIndex];
        // A tip containing %s gets the word for the gender opposite to the current user's.
        if (baseGuide.contains("%s")) {
            // the guide names the opposite gender of the current user
            String regex;
            if (AppLike.selfInfo().isFemale()) {
                regex = getString(R.string.name_of_male);
            } else {
                regex = getString(R.string.name_of_female);
            }
            return String.format(baseGuide, regex);
        }
        return baseGuide;
    }

    private void playUserAnimation() {
        // User1 slides in from 40% of its width to the right and half its height up, over 200 ms.
        final TranslateAnimation mus1 = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.4f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, -0.5f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f);

        // User2 slides in from one full width to the left, over 200 ms.
        final TranslateAnimation mus2 = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, -1f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f);

        mus1.setDuration(200);
        mus2.setDuration(200);

        mus1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // User2 becomes visible only when its own slide starts, so the two slots enter one
                // after the other.
                mUser2.setVisibility(View.VISIBLE);
                mUser2.startAnimation(mus2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mUser1.startAnimation(mus1);
    }
}
