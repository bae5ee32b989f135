/*
 * Shows one user's feed list inside a host activity that must implement ProfileController, with
 * header buttons chosen by the relationship to that user. The user's own profile gets a notice
 * button. A followed user gets a challenge button that opens the IM conversation. Anyone else gets
 * follow and greet buttons. Follow and greet requests go to the presenter, and the overridden
 * callbacks (onFollowSuccess, onFollowCancel, onGreetAllowed, onGreetDayLimit) handle the outcomes
 * by swapping buttons, opening the conversation or showing a tip. Arguments arrive through
 * ProfileFeedsFragmentAutoBundle, and isFollower can later be cleared by a RelationEvent.
 */
package com.dalvebex.tongzhuogame.ui.feed_list;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.model.feed.FeedInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.feed_list.contract.ProfileFeedsPresenter;
import com.dalvebex.tongzhuogame.ui.feed_notice.FeedNoticeActivityAutoBundle;
import com.dalvebex.tongzhuogame.ui.game_detail.event.GameDetailEvent;
import com.dalvebex.tongzhuogame.ui.home.event.HomeTabEvent;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivity;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.IMConversationMessagesActivityAutoBundle;
import com.dalvebex.tongzhuogame.ui.profile.di.ProfileFeedsComponent;
import com.dalvebex.tongzhuogame.ui.profile.ProfileController;
import com.dalvebex.tongzhuogame.ui.relationship.event.RelationEvent;
import com.dalvebex.tongzhuogame.utils.GreetLimitUtils;
import com.dalvebex.tongzhuogame.utils.TextEllipsizer;
import com.dalvebex.tongzhuogame.utils.UserInfoChecker;
import com.dalvebex.tongzhuogame.utils.widget.TipsFragment;
import com.zalnevex.autobundle.AutoBundleField;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ProfileFeedsFragment extends CircleOfFriendsFragment {

    /**
     * Profile owner's id; it is required, so binding arguments without it throws, and it is the
     * key for every feed load, follow and greet call.
     */
    @AutoBundleField
    long uid;

    /**
     * Display name, optional; it goes into the toolbar title with an ellipsize limit of 8 and into
     * every conversation intent.
     */
    @AutoBundleField(required = false)
    String userName;
    @AutoBundleField(required = false)
    String avatar;

    /**
     * Read once in initView to choose between the challenge button and the follow/greet buttons;
     * later follow results do not rerun that choice.
     */
    @AutoBundleField(required = false)
    boolean isFollowing;

    /**
     * Passed to the presenter's follow call; onRelationEvent can clear it but nothing here sets it
     * back to true.
     */
    @AutoBundleField(required = false)
    boolean isFollower;
    /**
     * When equal to "game", postGameEvents fires before a conversation opens; an empty value is
     * sent to follow as null.
     */
    @AutoBundleField(required = false)
    String channel;
    @AutoBundleField(required = false)
    String mBeginFrom;

    @BindView(R.id.mTitleBar)
    FelixToolbar mTitleBar;
    @BindView(R.id.mChallengeBtn)
    ImageView mChallengeBtn;
    @BindView(R.id.mNoFriendStateTv)
    ImageView mNoFriendStateTv;
    @BindView(R.id.mNoFriendGreetTv)
    ImageView mNoFriendGreetTv;

    /**
     * Host activity captured in onAttach; used for popBackStack on back click and hadFollowing
     * after a follow succeeds.
     */
    ProfileController profileController;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails fast on attach so the later popBackStack and hadFollowing calls can cast-free rely
        // on the host.
        if (!(activity instanceof ProfileController)) {
            throw new IllegalStateException("Parent activity must implement ProfileController.");
        }
        profileController = (ProfileController) activity;
    }

    @Override
    protected void initPresenter() {
        ProfileFeedsComponent component = getComponent(ProfileFeedsComponent.class);
        component.inject(this);
        // The presenter is later cast to ProfileFeedsPresenter for follow and greet, so this
        // component must hand out that type.
        presenter = component.profileFeedsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profile_feeds;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mTitleBar.setLeftButtonClickListener(v -> onBackClick(v));
        mTitleBar.setToolBarTitle(getContext().getResources().getString(R.string.profile_feed_title, TextEllipsizer.ellipsize(userName, 8)));

        // Exactly one of three layouts is chosen: own profile hides all three relationship buttons
        // and shows the notice button; following shows only the challenge button; otherwise follow
        // and greet are shown.
        if (AppLike.isMyself(uid)) {
            mTitleBar.setRightButtonVisible(View.VISIBLE);
            mTitleBar.setRightButtonClickListener(v -> onNoticeClick(v));
            mChallengeBtn.setVisibility(View.GONE);
            mNoFriendStateTv.setVisibility(View.GONE);
            mNoFriendGreetTv.setVisibility(View.GONE);
        } else if (isFollowing) {
            showChallengeButton();
            mTitleBar.setRightButtonVisible(View.INVISIBLE);
        } else {
            showNoFriendButtons();
            mTitleBar.setRightButtonVisible(View.INVISIBLE);
        }
        // Pull-to-refresh and load-more are both switched off, so loadFeeds below is the only load
        // this method triggers.
        mRefreshLayout.setEnableRefresh(false);
        loadMoreLayout.setEnableLoadMore(false);
        loadFeeds();
    }

    final void onBackClick(View view) {
        profileController.popBackStack();
    }

    final void onNoticeClick(View view) {
        // Opens the notice screen with mine(true); reachable only from the right toolbar button
        // set on the own-profile branch.
        startActivity(FeedNoticeActivityAutoBundle.builder().mine(true).build(getContext()));
    }

    @Override
    protected int getFirstPage() {
        return 1;
    }

    @Override
    protected void loadFeeds() {
        // First load passes null as the second argument, while loadMoreFeeds passes the inherited
        // mRoomId instead.
        presenter.loadUserFeeds(uid, null);
    }

    @Override
    void onFeedsLoaded(List<FeedInfo> feedInfo) {
    }

    @Override
    protected void loadMoreFeeds() {
        presenter.loadUserFeeds(uid, mRoomId);
    }

    @Override
    protected String getFeedSource() {
        // Feed source tag: "mine" when the uid is the signed-in user, otherwise "other".
        return AppLike.isMyself(uid) ? "mine" : "other";
    }

    private void showChallengeButton() {
        // Hides the follow/greet buttons first so that, after onFollowSuccess switches over, only
        // the challenge button remains.
        mNoFriendStateTv.setVisibility(View.GONE);
        mNoFriendGreetTv.setVisibility(View.GONE);
        mChallengeBtn.setVisibility(View.VISIBLE);
        setClickAction(mChallengeBtn, aVoid -> {
            postGameEvents();
            Intent conversationIntent = IMConversationMessagesActivityAutoBundle.builder(String.valueOf(uid), userName, avatar)
                    .channel(channel)
                    .beginFrom(mBeginFrom)
                    .build(getActivity());
            // With CLEAR_TOP, an existing conversation activity in the task is brought forward and
            // the activities above it are finished instead of stacking another copy.
            conversationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(conversationIntent);
        });
    }

    private void showNoFriendButtons() {
        mNoFriendStateTv.setVisibility(View.VISIBLE);
        mNoFriendGreetTv.setVisibility(View.VISIBLE);
        // Both actions run only through UserInfoChecker.check with the signed-in user's info; the
        // follow action shows progress and then calls follow, passing -1 as the last argument.
        setClickAction(mNoFriendStateTv, aVoid -> UserInfoChecker.check(getContext(), getChildFragmentManager(), AppLike.selfInfo(), () -> {
                    showProgress();
                    ((ProfileFeedsPresenter) presenter).follow(uid, TextUtils.isEmpty(channel) ? null : channel, userName, isFollower, -1);
                }
        ));

        //打招呼
        setClickAction(mNoFriendGreetTv, aVoid -> UserInfoChecker.check(getContext(), getChildFragmentManager(), AppLike.selfInfo(), () -> {
            // If the conversation screen reports this same uid (uid 42 and getUid() "42"), that
            // conversation opens at once with showGuide false. Otherwise, for example when
            // getUid() is empty or "7", the presenter's requestGreet decides.
            if (!TextUtils.isEmpty(IMConversationMessagesActivity.getUid())
                    && TextUtils.equals(String.valueOf(uid), IMConversationMessagesActivity.getUid())) {
                Intent intent = IMConversationMessagesActivityAutoBundle.builder(String.valueOf(uid), userName, avatar)
                        .openType(4)
                        .showGuide(false)
                        .channel(channel)
                        .beginFrom(mBeginFrom)
                        .build(getActivity());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                ((ProfileFeedsPresenter) presenter).requestGreet(uid);
            }
        }));
    }

    private void postGameEvents() {
        // TextUtils.equals handles null, so a missing channel simply skips both events.
        if (TextUtils.equals(channel, "game")) {
            getEventBus().d(new GameDetailEvent());
            getEventBus().d(new HomeTabEvent(3));
        }
    }

    @Override
    public void onFollowSuccess(int dialogCount) {
        // Marks the user as followed, swaps to the challenge button and notifies the host;
        // dialogCount is not consulted here.
        setFollowing(true);
        showChallengeButton();
        profileController.hadFollowing();
    }

    @Override
    public void onFollowCancel() {
        // Only the following flag is reset; the currently visible buttons are left as they are.
        setFollowing(false);
    }

    @Override
    public void onGreetAllowed(boolean showGuide) {
        // The per-minute tip appears only when showGuide is true and GreetLimitUtils reports no
        // greet left this minute; with showGuide false the conversation always opens.
        if (showGuide && !GreetLimitUtils.canGreetThisMinute()) {
            showTip(R.string.limit_greet_minute_tip);
        } else {
            postGameEvents();
            Intent conversationIntent = IMConversationMessagesActivityAutoBundle.builder(String.valueOf(uid), userName, avatar)
                    .openType(4)
                    .showGuide(showGuide)
                    .channel(channel)
                    .beginFrom(mBeginFrom)
                    .build(getActivity());
            conversationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(conversationIntent);
        }
    }

    @Override
    public void onGreetDayLimit() {
        showTip(R.string.limit_greet_day_tip);
    }

    private void showTip(int stringId) {
        // Shows the tip on the fragment's own FragmentManager, not the child manager used by
        // UserInfoChecker.
        new TipsFragment.Builder(getContext())
                .setMessage(stringId)
                .show(getFragmentManager());
    }

    @Subscribe
    public void onRelationEvent(RelationEvent relationEvent) {
        // Only clears the flag, which changes the isFollower value sent with the next follow
        // request.
        if (relationEvent.isFollowerRemoved()) {
            this.isFollower = false;
        }
    }

}
