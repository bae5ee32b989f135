/*
 * Shows the signed-in user's own profile page inside a bottom sheet, covering identity, follow
 * counts, VIP progress, visitors and a system-message badge, with links to many other screens.
 * Loading runs one way: bindViews and onResume ask the presenter to load, and the presenter calls
 * back the show methods of MyInfoView, which write into the ButterKnife-bound views. EventBus
 * subscribers refresh parts of the page when unread-message, EventStub or teenager-mode events
 * arrive. The vipInfo field keeps the last VIP result so updateVipInfo can redraw from it. A
 * one-shot room-guide timer lives only while the fragment is resumed, and collapsing the sheet
 * finishes the host activity.
 */
package com.dalvebex.tongzhuogame.ui.my_info;

import rx.Subscription;
import rx.Observable;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.feed.FeedsCount;
import com.dalvebex.model.home_meet.MeetApi;
import com.dalvebex.model.user_info.ImEffectInfo;
import com.dalvebex.model.user_info.LiveEffectInfo;
import com.dalvebex.model.user_info.RoomGuideUser;
import com.dalvebex.model.user_info.types.FollowCountResult;
import com.dalvebex.model.user_info.types.Self;
import com.dalvebex.model.user_info.types.UserCoin;
import com.dalvebex.model.vip.VipInfo;
import com.dalvebex.model.visitor.VisitorInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.achievements.AchievementsActivity;
import com.dalvebex.tongzhuogame.ui.admin_account.AdminAccountActivity;
import com.dalvebex.tongzhuogame.ui.bind_phone.BindPhoneActivity;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.dynamic.event.EventStub;
import com.dalvebex.tongzhuogame.ui.feed.FeedPublishActivity;
import com.dalvebex.tongzhuogame.ui.home.HomeConfig;
import com.dalvebex.tongzhuogame.ui.home.dialog.RoomGuideUserDialog;
import com.dalvebex.tongzhuogame.ui.home.holders.SystemMsgEvent;
import com.dalvebex.tongzhuogame.ui.home.holders.UnreadMessageEvent;
import com.dalvebex.tongzhuogame.ui.my_info.di.MyInfoComponent;
import com.dalvebex.tongzhuogame.ui.my_info.mvp.MyInfoPresenter;
import com.dalvebex.tongzhuogame.ui.my_info.mvp.MyInfoView;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.ui.relationship.RelationshipActivity;
import com.dalvebex.tongzhuogame.ui.setting.SettingActivity;
import com.dalvebex.tongzhuogame.ui.teenager_mode.TeenagerModeActivity;
import com.dalvebex.tongzhuogame.ui.teenager_mode.TeenagerModeEvent;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;
import com.dalvebex.tongzhuogame.utils.widget.SettingItemView;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.BottomShareFragment;
import com.dalvebex.tongzhuogame.utils.widget.bottommenu.SelfShareOption;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;
import com.dalvebex.tongzhuogame.utils.CopyUtils;
import com.dalvebex.tongzhuogame.utils.EventTracker;

import app.chat.call.ImConversationApi;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


public class MyInfoFragment extends BaseFragment<MyInfoView, MyInfoPresenter> implements MyInfoView {

    /**
     * Request codes are matched in onActivityResult, so the two values must stay distinct.
     */
    private static final int REQUEST_CODE_BIND_PHONE = 100;
    private static final int REQUEST_CODE_PICK_IMAGE = 1001;

    @BindView(R.id.mBackIV)
    ImageView mBackIV;
    @BindView(R.id.mAvatarView)
    PendantView mAvatarView;
    @BindView(R.id.mUserNameTV)
    TextView mUserNameTV;
    @BindView(R.id.mNumberTV)
    TextView mNumberTV;
    @BindView(R.id.mLevelTv)
    TextView mLevelTv;
    @BindView(R.id.mLevelPerTV)
    TextView mLevelPerTV;
    @BindView(R.id.mSysHint)
    TextView mSysHint;
    @BindView(R.id.mTitleBar)
    View mTitleBar;

    @BindView(R.id.mFollowerNum)
    TextView mFollowerNum;
    @BindView(R.id.mFollowingNum)
    TextView mFollowingNum;
    @BindView(R.id.mFriendNum)
    TextView mFriendNum;
    @BindView(R.id.mTvPrettyId)
    TextView mTvPrettyId;

    @BindView(R.id.mViewVip)
    TextView mViewVip;

    @BindView(R.id.mVipTips)
    TextView mVipTips;
    @BindView(R.id.mLastVip)
    TextView mLastVip;
    @BindView(R.id.mNextVip)
    TextView mNextVip;
    @BindView(R.id.mVipScore)
    TextView mVipScore;
    @BindView(R.id.mVisitorNum)
    TextView mVisitorNum;
    @BindView(R.id.mVisitorNumAdd)
    TextView mVisitorNumAdd;
    @BindView(R.id.mViewVisitor)
    View mViewVisitor;
    @BindView(R.id.mBottomSheetLayout)
    RelativeLayout mBottomSheetLayout;

    @BindView(R.id.mViewBindPhone)
    SettingItemView mViewBindPhone;
    @BindView(R.id.mViewIncome)
    LinearLayout mViewIncome;

    @BindView(R.id.mToVipBtn)
    TextView mToVipBtn;
    @BindView(R.id.mToVipParent)
    View mToVipParent;
    @BindView(R.id.mTvVipHint)
    ImageView mTvVipHint;
    @BindView(R.id.mVip3IV)
    ImageView mVip3IV;
    @BindView(R.id.mShimmer)
    ShimmerFrameLayout mShimmerFrameLayout;


    @BindView(R.id.mProgressLeft)
    View mProgressLeft;
    @BindView(R.id.mProgressRight)
    View mProgressRight;

    @BindView(R.id.mAchievementTv)
    SimpleDraweeView mAchievementTv;

    @BindView(R.id.mMyCp)
    LinearLayout mMyCp;
    @BindView(R.id.mStoreLl)
    LinearLayout mStoreLl;

    @BindView(R.id.mRootView)
    LinearLayout mRootView;

    @BindView(R.id.mTeenagerMode)
    SettingItemView mTeenagerMode;
    @BindView(R.id.mAchievement)
    LinearLayout mAchievement;
    @BindView(R.id.mAchievementsLableTv)
    TextView mAchievementsLableTv;

    @Inject
    Resources resources;
    @Inject
    EventBus eventBus;
    @Inject
    ImConversationApi systemMsgManager;
    @Inject
    MeetApi meetApi;

    /**
     * Obtained from mBottomSheetLayout in bindViews, which also registers the collapse callback on
     * it.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Holds the last result passed to showVipInfo and stays null until the first one arrives;
     * updateVipInfo reads only this field.
     */
    private VipInfo vipInfo;
    private UserCoin userCoin;
    /**
     * Non-null means a room-guide timer is pending. startRoomGuideTimer checks this, so the calls
     * from both bindViews and onResume start at most one timer.
     */
    private Subscription roomGuideSubscription;
    /**
     * True between onResume and onPause; the room-guide timer callback reads it so that no dialog
     * is loaded for a paused page.
     */
    private boolean resumed;

    /**
     * The label turns dark only when both the phone and HomeConfig's token are empty. If either
     * has text, it turns light and shows the recognized string. For example, phone "" with token
     * "" gives the dark label, while phone "" with any token gives the recognized text.
     */
    private void updateBindPhoneLabel(String phone) {
        if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(HomeConfig.getToken())) {
            mViewBindPhone.setLableTextColor(Color.parseColor("#FF4D5561"));
            mViewBindPhone.setClickable(true);
        } else {
            mViewBindPhone.setLableTextColor(Color.parseColor("#FFC8CEDA"));
            mViewBindPhone.setLableText(getString(R.string.auth_id_has_recognize));
            mViewBindPhone.setClickable(true);
        }
    }

    private void initTeenagerMode() {
        // Defaults to false when the preference was never saved; later changes arrive through
        // onTeenagerModeEvent instead of being read again here.
        boolean isEnabled = PreferenceUtils.getBoolean("SETTING_TEENAGER_MODE", false);
        mTeenagerMode.setVisibility(View.VISIBLE);
        mTeenagerMode.setLableText(getString(isEnabled ? R.string.text_opened : R.string.text_closed));
    }

    /**
     * For a VIP user, applies the name style and progress weights and hides the buy panel.
     * Otherwise it shows the buy panel and wires its clicks. When vipInfo is non-null, it then
     * writes the level and score labels shared by both states.
     */
    private void updateVipInfo() {
        timber.log.Timber.d("initVipInfo" + vipInfo);
        if (vipInfo != null && vipInfo.is_vip()) {
            boolean iscool = vipInfo.username_cool();
            boolean user_gold = vipInfo.username_gold();
            VipViewUtils.applyVipIconNameStyle(mUserNameTV, vipInfo.vip_level(), user_gold, iscool, AppLike.selfInfo()
                    .username_effect(), mShimmerFrameLayout, 0);
            mTvVipHint.setImageResource(R.drawable.my_info_vip_bg);
            // The progress weights are set only when a next level exists. Example: score 1500,
            // last level 1000, next level 3000 gives a left weight of 500 and a right weight of
            // 2000.
            if (null != vipInfo.vip_level_info()
                    .next_level()){
                ((LinearLayout.LayoutParams) mProgressLeft.getLayoutParams()).weight = vipInfo.vip_score() - vipInfo
                        .vip_level_info().last_level().score();
                ((LinearLayout.LayoutParams) mProgressRight.getLayoutParams()).weight = vipInfo.vip_level_info()
                        .next_level().score() - vipInfo.vip_level_info().last_level().score();
            }
            mVip3IV.setVisibility(View.VISIBLE);
            mLastVip.setTextColor(Color.parseColor("#ff612b1d"));
            mVipScore.setTextColor(Color.parseColor("#ff612b1d"));
            mLevelTv.setTextColor(Color.parseColor("#FBEBC2"));
            mLevelPerTV.setTextColor(Color.parseColor("#FBEBC2"));
            mVipTips.setTextColor(Color.parseColor("#ff612b1d"));
            mViewVip.setTextColor(Color.parseColor("#ff612b1d"));
            mVipTips.setText("已是会员尊享专属特权");
            mViewVip.setText("剩余" + vipInfo.time_remaining());
            mToVipParent.setVisibility(View.GONE);
        } else {
            mToVipParent.setVisibility(View.VISIBLE);
            // A null vipInfo is treated as level 0 when choosing the name's drawable.
            int level = vipInfo != null ? vipInfo.vip_level() : 0;
            VipViewUtils.setNoVipRightDrawable(mUserNameTV, level);
            // Listeners are set again on each non-VIP redraw, and each one replaces the previous
            // listener on that view.
            mViewVip.setOnClickListener(v -> {
                onVipClick();
            });
            mToVipBtn.setOnClickListener(v -> {
                startActivity(DynamicActActivity.newDecorationIntent(getContext(), WebUrls.vipChargeUrl()));
            });
        }
        // The early return comes after the non-VIP branch, so a null result still shows the buy
        // panel but leaves the level texts unchanged.
        if (vipInfo == null) {
            return;
        }
        mLastVip.setText("VIP" + vipInfo.vip_level() + " ");
        mVipScore.setText("当前分值:" + vipInfo.vip_score());
        // The next-level label is written only below level 10, so level 3 shows "VIP4 ". At level
        // 10 or above, mNextVip keeps whatever text it had before.
        if (vipInfo.vip_level() < 10) {
            mNextVip.setText("VIP" + (vipInfo.vip_level() + 1) + " ");
        }
        // The last level's score goes to the left label, and the next level's score goes to the
        // right label only when a next level exists.
        mLevelTv.setText("" + vipInfo.vip_level_info().last_level().score());
        if (null != vipInfo.vip_level_info()
                .next_level()){
            mLevelPerTV.setText("" + vipInfo.vip_level_info().next_level().score());
        }
    }

    public static MyInfoFragment newInstance() {
        return new MyInfoFragment();
    }

    private void openVisitorPage() {
        // Records the page view with refer value 1, opens the visitor web page and hides the "+n"
        // badge until showVisitorInfo reports a nonzero new count again.
        AppLike.getTrackManager().trackEvent("visitor_page_view", StatisticJsonBuilder.referJson(1));
        startActivity(DynamicActActivity.newDecorationIntent(getContext(), WebUrls.visitorRecordUrl()));
        mVisitorNumAdd.setVisibility(View.INVISIBLE);
    }

    private void updateSysHint() {
        // Reads the unread count of the conversation whose id is passed here. The badge is hidden
        // for zero or less, shows the exact number from 1 to 99, and shows "99+" from 100 up, so
        // 150 gives "99+".
        int count = systemMsgManager.getConversationUnreadCount("7750016114");
        if (count <= 0) {
            mSysHint.setVisibility(View.GONE);
        } else {
            mSysHint.setVisibility(View.VISIBLE);
            if (count < 100) {
                mSysHint.setText(String.valueOf(count));
            } else {
                mSysHint.setText("99+");
            }
        }
    }

    private void startRoomGuideTimer() {
        // The timer starts only when the app reports the room guide as not yet shown and no timer
        // is pending. The delay is display_duration seconds from HomeConfig's room guide, or 20
        // seconds when that config is null. addSubscription registers it with the fragment, and
        // errors are dropped by IgnoreErrorProcessor.
        if (!AppLike.getInstance().isRoomGuide() && roomGuideSubscription == null) {
            roomGuideSubscription = Observable.timer(HomeConfig.getRoomGuide() != null ? HomeConfig.getRoomGuide()
                    .display_duration() : 20L, TimeUnit.SECONDS)
                    .subscribe(aLong -> {
                        // The tick can land after a pause or before the presenter exists, so both
                        // are checked before asking for the guide user.
                        if (presenter != null && resumed) {
                            presenter.getRoomGuideUser();
                        }
                    }, RxUtils.IgnoreErrorProcessor);
            addSubscription(roomGuideSubscription);
        }
    }

    private void cancelRoomGuideTimer() {
        if (roomGuideSubscription != null && !roomGuideSubscription.isUnsubscribed()) {
            roomGuideSubscription.unsubscribe();
        }
        // The field is cleared even when the timer had already fired, so a later
        // startRoomGuideTimer can create a fresh one.
        roomGuideSubscription = null;
    }

    @Override
    public void showSignature(String signature) {
        mAchievementsLableTv.setVisibility(View.VISIBLE);
        mAchievementsLableTv.setText(signature);
    }

    /**
     * Fires every initial presenter load, sets up the bottom sheet and back button, posts the
     * badge event once, and starts the room-guide timer. The presenter must already be set by
     * initView for these calls to work.
     */
    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);
        presenter.loadSelfInfo();
        presenter.loadUserInfo();
        presenter.loadFollowCount();
        presenter.loadFriends();
        presenter.loadAchievementList();
        mBackIV.setOnClickListener(v -> {
            getActivity().finish();
        });
        presenter.getVipInfo();
        presenter.loadCoinBalance();
        bottomSheetBehavior = BottomSheetBehavior.from(mBottomSheetLayout);
        // The sheet opens expanded. Dragging it to collapsed finishes the activity, and
        // overridePendingTransition(0, 0) suppresses the exit animation. The null and isFinishing
        // checks avoid finishing twice or after the fragment has detached.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                    Activity activity = getActivity();
                    if (activity != null && !activity.isFinishing()) {
                        activity.finish();
                        activity.overridePendingTransition(0, 0);
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        // 小角标
        if (!EventTracker.isFlagSet("HOME_BADGE_ME")) {
            // The flag is set before posting, so SystemMsgEvent goes out only while
            // "HOME_BADGE_ME" is still unset.
            EventTracker.setFlag("HOME_BADGE_ME");
            eventBus.post(new SystemMsgEvent());
        }
        initTeenagerMode();
        // onResume calls this again, and the pending-subscription check turns the second call into
        // a no-op when a timer is already waiting.
        startRoomGuideTimer();
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return eventBus;
    }

    /**
     * Injects this fragment's fields from MyInfoComponent, then takes the presenter from that same
     * component.
     */
    @Override
    protected void initView() {
        MyInfoComponent myInfoComponent = getComponent(MyInfoComponent.class);
        myInfoComponent.inject(this);
        presenter = myInfoComponent.getPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_info;
    }

    /**
     * After the base release, clears the listed view references so they are not held beyond the
     * view's life.
     */
    @Override
    protected void releaseHolders() {
        super.releaseHolders();
        mBackIV = null;
        mAvatarView = null;
        mUserNameTV = null;
        mNumberTV = null;
        mTitleBar = null;
        mFollowerNum = null;
        mFollowingNum = null;
        mFriendNum = null;
    }

    @Override
    public void showUserCoin(UserCoin userCoin) {

    }

    @Override
    public void showLevel(int level) {

    }

    @Override
    public void showAge(int age) {
        mFriendNum.setText(getString(R.string.my_profile_count, age));
    }

    @Override
    public void showLastOnline(long lastOnline) {

    }

    @Override
    public void showFans(int fansCount) {

    }

    /**
     * The following count goes to mFollowingNum and the follower count to mFollowerNum, both
     * through the same count format string.
     */
    @Override
    public void showFollowCount(FollowCountResult result) {
        mFollowingNum.setText(getString(R.string.my_profile_count, result.following_count()));
        mFollowerNum.setText(getString(R.string.my_profile_count, result.follower_count()));
    }

    @OnClick(R.id.mStupid)
    public void onStupidClick() {
    }

    @Override
    public void showCharm(int charm) {

    }

    /**
     * Ends the loading indicator and fills the avatar, name and id. A non-empty pretty_id hides
     * the numeric id and shows the pretty one instead. Long-pressing the numeric id opens a copy
     * dialog for self.id(), and the bind-phone label is refreshed from self.phone().
     */
    @Override
    public void showSelfInfo(Self self) {
        stopProgress(true);
        mAvatarView.setUserInfo(self);
        if (!TextUtils.isEmpty(self.pretty_id())) {
            mNumberTV.setVisibility(View.GONE);
            mTvPrettyId.setVisibility(View.VISIBLE);
            mTvPrettyId.setText(resources.getString(R.string.my_info_pretty_number, self.pretty_id()));
        } else {
            mNumberTV.setText(resources.getString(R.string.my_info_number, self.id()));
        }

        mUserNameTV.setText(self.username());
        mNumberTV.setOnLongClickListener(view -> {
            CopyUtils.showCopyDialogRes(getContext(), R.string.copy_id, self.id(), getChildFragmentManager());
            return true;
        });
        updateBindPhoneLabel(self.phone());
    }

    @Override
    public void showImEffect(ImEffectInfo result) {
    }

    @Override
    public void showLiveEffect(LiveEffectInfo result) {

    }

    @Override
    public void showFeedsCount(FeedsCount feedsCount) {

    }

    @Override
    public void showAchievements(List<AchievementInfo> infos) {

    }

    @Override
    public void showRoomGuideUser(RoomGuideUser user) {
        // Shown through the child fragment manager under the tag "LiveRcmdDialog".
        RoomGuideUserDialog.create(user).show(getChildFragmentManager(), "LiveRcmdDialog");
    }

    @OnClick(R.id.mAchievement)
    public void onAchievementsClick() {
        // The label is hidden only if it was visible, and the click time is stored in seconds
        // under "myinfo_ach_tips"; for example, 12,345,678 ms is stored as 12345.
        if (mAchievementsLableTv.getVisibility() == View.VISIBLE) {
            mAchievementsLableTv.setVisibility(View.INVISIBLE);
            PreferenceUtils.putLong("myinfo_ach_tips", System.currentTimeMillis() / 1000);
        }
        startActivity(AchievementsActivity.getInstanse(getContext(), AppLike.selfUid(), "my", false));
    }

    @OnClick(R.id.mEditInfoIV)
    public void onEditInfoClick() {
        startActivity(ProfileActivity.newInstance(getActivity(), AppLike.selfUid(), null, null));
    }

    @OnClick(R.id.mStoreLl)
    public void onStoreLlClick() {
        startActivity(DynamicActActivity.newDecorationIntent(getContext(), WebUrls.mallUrl()));
    }

    @OnClick(R.id.mSettingLayout)
    public void onSettingLayoutClick() {
        startActivity(SettingActivity.newIntent(getContext()));
    }

    @OnClick(R.id.mEarningsLayout)
    public void onEarningsClick() {
        startActivity(new Intent(getContext(), MyBagActivity.class));
    }

    @OnClick(R.id.mFeedbackLayout)
    public void onFeedbackClick() {
        // With FLAG_ACTIVITY_CLEAR_TOP, an AdminAccountActivity already in the task is reused, and
        // activities above it are closed.
        startActivity(new Intent(getActivity(), AdminAccountActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @OnClick(R.id.mViewBindPhone)
    public void onBindPhoneClick() {
        // The result returns to onActivityResult under REQUEST_CODE_BIND_PHONE.
        Intent intent = new Intent(getActivity(), BindPhoneActivity.class);
        startActivityForResult(intent, REQUEST_CODE_BIND_PHONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // resumed is cleared before cancelling, so a tick that is already dispatched still skips
        // loading.
        resumed = false;
        cancelRoomGuideTimer();
    }

    @Override
    public void onResume() {
        // Reloads visitors and VIP data on every return to the page, recounts the system badge
        // directly, and restarts the timer cancelled in onPause.
        super.onResume();
        resumed = true;
        presenter.loadVisitors();
        presenter.getVipInfo();
        updateSysHint();
        startRoomGuideTimer();
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the badge views can be touched
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemMsgEvent(UnreadMessageEvent unreadMessageEvent) {
        updateSysHint();
    }

    /**
     * Any EventStub post triggers a reload of user info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDecorationUpdate(EventStub decorationUpdateEvent) {
        presenter.loadUserInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_BIND_PHONE:
                // The new phone is read from AppLike.selfInfo() rather than from the returned
                // intent.
                updateBindPhoneLabel(AppLike.selfInfo().phone());
                break;
            case REQUEST_CODE_PICK_IMAGE:
                // Matisse returns the picked paths, and the publish screen opens only when at
                // least one path came back.
                List<String> images = com.zhihu.matisse.Matisse.obtainPathResult(data);
                if (images != null && !images.isEmpty()) {
                    startActivity(FeedPublishActivity.newIntent(getContext(), (ArrayList<String>) images));
                }
                break;
        }
    }

    @OnClick(R.id.mViewInviteFriends)
    public void onInviteClick() {
        // The share sheet is shown with getFragmentManager() rather than the child fragment
        // manager.
        new BottomShareFragment.Builder(getFragmentManager())
                .setListener(new SelfShareOption(getContext())).show();
    }

    @OnClick(R.id.mFollowerLayout)
    public void onClickFollowerLayout() {
        // Each relationship layout passes its own int to RelationshipActivity: 2 for followers, 1
        // for following, 0 for friends.
        startActivity(RelationshipActivity.newInstance(getActivity(), 2));
    }

    @OnClick(R.id.mFollowingLayout)
    public void onClickFollowingLayout() {
        startActivity(RelationshipActivity.newInstance(getActivity(), 1));
    }

    @OnClick(R.id.mFriendLayout)
    public void onClickFriendLayout() {
        startActivity(RelationshipActivity.newInstance(getActivity(), 0));
    }

    @OnClick(R.id.mVipCenter)
    public void onVipClick() {
        // Also serves as the mViewVip click listener in the non-VIP state. It records the view
        // with refer value 1 before opening the page.
        AppLike.getTrackManager().trackEvent("vip_page_view", StatisticJsonBuilder.referJson(1));
        startActivity(DynamicActActivity.newDecorationIntent(getContext(), WebUrls.myVipPageUrl()));
    }

    @OnClick(R.id.mTeenagerMode)
    public void onTeenagerModeClick() {
        startActivity(TeenagerModeActivity.newIntent(getContext()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeenagerModeEvent(TeenagerModeEvent teenagerModeEvent) {
        // Uses the same opened and closed strings as initTeenagerMode, so both paths show the same
        // label.
        mTeenagerMode.setLableText(getString(teenagerModeEvent.isEnabled() ? R.string.text_opened : R.string.text_closed));
    }

    @Override
    public void showVipInfo(VipInfo vipInfo) {
        // Called after each getVipInfo load, from both bindViews and onResume, so the VIP panel
        // redraws whenever the page returns.
        this.vipInfo = vipInfo;
        updateVipInfo();
    }

    @OnClick(R.id.mMyCp)
    public void onMyCpClick() {
        startActivity(DynamicActActivity.newToHomeIntent(getContext(),
                WebUrls.cpRelationShowUrl(), true, false));
    }

    @Override
    public void showVisitorInfo(VisitorInfo visitorInfo) {
        // The "+n" badge is shown only for a nonzero new count, so 3 gives "+3". On zero it keeps
        // its current visibility, which openVisitorPage sets to invisible. The total count is
        // always written, and the click listener is attached again on each call.
        if (visitorInfo.visitor_newly_count() != 0) {
            mVisitorNumAdd.setText("+" + visitorInfo.visitor_newly_count());
            mVisitorNumAdd.setVisibility(View.VISIBLE);
        }
        mVisitorNum.setText(String.valueOf(visitorInfo.visitor_count()));
        addClickListener(mViewVisitor, view -> openVisitorPage());
    }
}
