/*
 * Shows the screen that follows the end of a live room: the creator's profile, room stats,
 * recommended rooms and any end reward. newInstance packs the arguments and onCreate unpacks them.
 * bindViews then asks the presenter to load the room list and room info, and the presenter answers
 * through the LiveEndView callbacks. Most branches depend on whether the current user created the
 * room. Viewers get a countdown that moves them to the first listed room, while the creator sees
 * gift and viewer stats. nextRoom and userInfo are filled by callbacks and read later by the
 * countdown and the follow click.
 */
package com.dalvebex.tongzhuogame.ui.live.live_end;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daasuu.bl.BubbleLayout;
import com.daasuu.bl.BubblePopupHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.device.DeviceUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.dimen.ToastUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.prefs.PreferenceUtils;
import com.dalvebex.model.common.LiveEndReward;
import com.dalvebex.model.game_live.RoomInfo;
import com.dalvebex.model.game_live.types.RoomItem;
import com.dalvebex.model.user_info.types.BasicUser;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.user_info.types.UserTags;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.home.adapter.LiveListAdapter;
import com.dalvebex.tongzhuogame.ui.live.di.LiveViewerComponent;
import com.dalvebex.tongzhuogame.ui.live.live_end.end_page.LiveEndPresenter;
import com.dalvebex.tongzhuogame.ui.live.live_end.end_page.LiveEndView;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerActivity;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog.LiveEndRewardDialog;
import com.dalvebex.tongzhuogame.ui.live.screen_live.LiveStartRewardFragment;
import com.dalvebex.tongzhuogame.ui.login.LoginActivity;
import com.dalvebex.tongzhuogame.ui.my_info.MyInfoActivity;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.utils.AccountRestrictions;
import com.dalvebex.tongzhuogame.utils.CopyUtils;
import com.dalvebex.tongzhuogame.utils.IconResources;
import com.dalvebex.tongzhuogame.utils.location.LocationUtils;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class LiveEndFragment extends BaseFragment<LiveEndView, LiveEndPresenter> implements LiveEndView {

    @BindView(R.id.mAvatarView)
    SimpleDraweeView mSelfAvatar;
    @BindView(R.id.mUserNameTV)
    TextView mUserNameTV;
    @BindView(R.id.mNumberTV)
    TextView mNumberTV;
    @BindView(R.id.mAgeTV)
    TextView mAgeTV;
    @BindView(R.id.mConstellationTv)
    TextView mConstellationTV;
    @BindView(R.id.mDistanceTv)
    TextView mDistanceTv;
    @BindView(R.id.mTagsView)
    LinearLayout mTagsView;

    @BindView(R.id.mWaitTime)
    TextView mWaitTime;
    @BindView(R.id.otherRoomContent)
    RecyclerView mOtherRoomContent;
    @BindView(R.id.mTitle)
    TextView mTextView;
    @BindView(R.id.mAddFollowing)
    View mAddFollowing;
    @BindView(R.id.mPraiseCount)
    TextView mPraiseCount;
    @BindView(R.id.mViewerCount)
    TextView mViewerCount;
    @BindView(R.id.mTimeHour)
    TextView mTimeHour;
    @BindView(R.id.mTimeHourUnit)
    TextView mTimeHourUnit;
    @BindView(R.id.mTimeMin)
    TextView mTimeMin;
    @BindView(R.id.mViewerUnit)
    TextView mViewerUnit;
    @BindView(R.id.mPraiseUnit)
    TextView mPraiseUnit;
    @BindView(R.id.mPraiseIcon)
    View mPraiseIcon;
    @BindView(R.id.mTimeIcon)
    View mTimeIcon;
    @BindView(R.id.mViewerIcon)
    View mViewerIcon;
    @BindView(R.id.mGiftIcon)
    View mGiftIcon;
    @BindView(R.id.mLevelTv)
    TextView mLevelTv;
    @BindView(R.id.mGiftCount)
    TextView mGiftCount;
    @Inject
    Resources resources;
    @BindView(R.id.mGiftContainer)
    View mGiftContainer;
    @BindView(R.id.mAgeLayout)
    View mAgeLayout;
    @BindView(R.id.mPraiseContainer)
    View mPraiseContainer;

    /**
     * Filled from the arguments in onCreate. If no arguments exist, they keep their defaults of 0
     * and false.
     */
    long roomId;
    long mCreaterId;
    boolean isVoiceMode;
    boolean isParty;
    private UserInfoModel userInfo;
    private Subscription countDownSubscription;
    private RoomItem nextRoom;
    private LiveEndReward reward;
    /**
     * Seconds left before a viewer is moved on. It also sets how many ticks startCountDown takes,
     * and single-digit values keep showWaitingText's one-character highlight valid.
     */
    private int countDown = 9;

    /**
     * Row backgrounds for RoomAdapter, chosen cyclically by position, so the size of four must
     * match the modulus used in convert.
     */
    private int[] rewardIcons = {
            R.drawable.live_end_rmd_1,
            R.drawable.live_end_rmd_2,
            R.drawable.live_end_rmd_3,
            R.drawable.live_end_rmd_4
    };

    /**
     * Row holder for RoomAdapter; its fields are filled by LiveEndFragment$VH_ViewBinding when the
     * constructor calls ButterKnife.bind.
     */
    static class VH extends BaseViewHolder {

        @BindView(R.id.mGameName)
        TextView mGameName;
        @BindView(R.id.mGameIcon)
        SimpleDraweeView mGameIcon;
        @BindView(R.id.mAvatar)
        SimpleDraweeView mAvatar;
        @BindView(R.id.mName)
        TextView mName;
        @BindView(R.id.mBg)
        View mBg;
        @BindView(R.id.mGameViewContainer)
        View mGameViewContainer;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    private void logDeviceInfo(UserInfoModel userInfoModel) {
        if (!DeviceUtils.isTablet()) {
            return;
        }
        int apiLevel = Build.VERSION.SDK_INT;
    }

    private void setAgeAndConstellation(UserInfoModel userInfoModel) {
        // Gender value 1 gets the male icon; every other value, including unknown ones, gets the
        // female icon.
        int genderIcon = userInfoModel.gender() == 1 ? R.drawable.male_grey : R.drawable.ic_profile_female;
        mAgeTV.setCompoundDrawablesWithIntrinsicBounds(genderIcon, 0, 0, 0);
        mAgeTV.setCompoundDrawablePadding(DisplayUtils.dpToPx(4));
        int age = DateUtils.getAge(userInfoModel.birthday());
        // An age of -1 or below means no usable birthday, so the age text is hidden instead of
        // showing a negative number.
        if (age > -1) {
            mAgeTV.setText(String.valueOf(age));
        } else {
            mAgeTV.setVisibility(View.GONE);
        }
        mConstellationTV.setVisibility(View.VISIBLE);
        int iconId = IconResources.getDrawableId(getContext(),
                DateUtils.getConstellationIconGrey(userInfoModel.birthday()));
        mConstellationTV.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0);
        mConstellationTV.setCompoundDrawablePadding(DisplayUtils.dpToPx(4));
        mConstellationTV.setText(DateUtils.getConstellationName(userInfoModel.birthday()));
    }

    private boolean isSelf() {
        return AppLike.isMyself(mCreaterId);
    }

    /**
     * Only the character at index 8 is coloured. This relies on the formatted resource putting the
     * count there, and counts from 9 down to 1 are always one character wide.
     */
    private void showWaitingText() {
        String tips = getString(R.string.live_end_waiting, countDown);
        SpannableString tipsString = new SpannableString(tips);
        tipsString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE575")), 8, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mWaitTime.setText(tipsString);
    }

    private void showGiftTips() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_live_end_gift_tips_layout, null);
        PopupWindow mPopWindow = BubblePopupHelper.create(getContext(), (BubbleLayout) contentView);
        int[] location = new int[2];
        mGiftIcon.getLocationInWindow(location);
        mPopWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.NO_GRAVITY,
                location[0] - DisplayUtils.dpToPx(49), location[1] + mGiftIcon.getHeight());
    }

    private void startCountDown() {
        showWaitingText();
        // take is applied before the isAdded filter. A tick dropped while the fragment is detached
        // still counts toward the countDown ticks but does not decrement countDown.
        countDownSubscription = Observable.interval(1, TimeUnit.SECONDS)
                .take(countDown)
                .filter(aLong -> isAdded())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Guards against a tick that was already queued on the main thread arriving
                    // after the subscription was cancelled.
                    if (countDownSubscription.isUnsubscribed()) {
                        countDown = 0;
                        return;
                    }
                    timber.log.Timber.d("count down:" + countDown, new Object[0]);
                    countDown--;

                    // After 9 ticks, countDown goes 9 to 0. nextRoom is null if showRoomList has
                    // not run yet, and onRoomClicked then takes its empty-room branch.
                    if (countDown == 0) {
                        countDownSubscription.unsubscribe();
                        onRoomClicked(nextRoom);
                    } else {
                        showWaitingText();
                    }
                }, RxUtils.NetErrorProcessor);
        // Registered with the base fragment so the timer is tied to its subscription handling, not
        // only to the local field.
        addSubscription(countDownSubscription);
    }

    private void showDuration(long duration) {
        // Index 0 is used as hours and index 1 as minutes. With zero hours, only the unit label is
        // hidden and mTimeHour keeps its layout text.
        int[] dh = DateUtils.splitHoursMinutes(duration);
        if (dh[0] == 0) {
            mTimeHourUnit.setVisibility(View.GONE);
        } else {
            mTimeHour.setText(String.valueOf(dh[0]));
        }
        // A room that lasted under a minute shows 1 minute rather than 0.
        if (dh[1] == 0) {
            dh[1] = 1;
        }
        mTimeMin.setText(String.valueOf(dh[1]));
    }

    /**
     * Despite its name, this callback reports a failure: it stops the progress indicator and shows
     * the default error toast.
     */
    @Override
    public void hideLoading() {
        stopProgress(false);
        ToastUtils.showErrorToast(R.string.error_default);
    }

    @Override
    public void showRoomList(List<RoomItem> roomItems) {
        mOtherRoomContent.setVisibility(View.VISIBLE);
        nextRoom = roomItems.get(0);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mOtherRoomContent.setLayoutManager(gridLayoutManager);
        LiveListAdapter roomListAdapter = new LiveListAdapter(R.layout.ui_live_room_item);
        roomListAdapter.setWhiteUserName(true);
        roomListAdapter.replaceData(roomItems);
        // The click position indexes the same list handed to the adapter, so the list must not be
        // changed afterwards.
        roomListAdapter.setOnItemClickListener((quickAdapter, view, i) -> onRoomClicked(roomItems.get(i)));
        roomListAdapter.bindToRecyclerView(mOtherRoomContent);
    }

    @Override
    public void showEmptyView() {
        stopProgress(true);
        mAddFollowing.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showFollowState(boolean isFollowing) {
        // Only ever shows the follow button here; an already-followed creator leaves its
        // visibility unchanged.
        if (!isFollowing) {
            mAddFollowing.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_end_fragment;
    }

    @Override
    protected void initView() {
        LiveViewerComponent liveViewerComponent = getComponent(LiveViewerComponent.class);
        // Injection fills resources, and the presenter comes from the same component rather than
        // being created locally.
        liveViewerComponent.inject(this);
        presenter = liveViewerComponent.getLiveEndProvider();
    }

    @OnClick(R.id.mBack)
    public void onBackClicked() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null)
            return;
        // These keys must match the ones written in newInstance, or the values silently stay at
        // their defaults.
        roomId = bundle.getLong("roomId");
        mCreaterId = bundle.getLong("mCreaterId");
        isVoiceMode = bundle.getBoolean("isVoiceMode");
        isParty = bundle.getBoolean("isParty");
        reward = bundle.getParcelable("info");
    }

    @OnClick(R.id.mAddFollowing)
    public void onFollowClick() {
        if (!AppLike.isLogin()) {
            startActivity(LoginActivity.newIntent(getContext(), false));
        } else if (AppLike.checkNeedPerfectInfo(AppLike.selfInfo())) {
            startActivity(LoginActivity.newIntent(getContext(), true));
        } else {
            AccountRestrictions.runIfNotRestricted(getContext(), getChildFragmentManager(), AppLike.selfInfo(), () -> {
                showProgress();
                // userInfo is set only in bindUser, so this relies on showRoomInfo having run
                // before the button is pressed.
                presenter.sendReport(mCreaterId, "live", userInfo.username());
            });
        }
    }

    @OnClick(R.id.mGiftIcon)
    public void onGiftClick() {
        startActivity(DynamicActActivity.newDecorationIntent(getContext(), WebUrls.withdrawalsUrl()));
    }

    public static LiveEndFragment newInstance(long roomId, long createrId, boolean isVoiceMode, boolean isParty, LiveEndReward reward) {
        LiveEndFragment liveEndFragment = new LiveEndFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("roomId", roomId);
        bundle.putLong("mCreaterId", createrId);
        bundle.putBoolean("isVoiceMode", isVoiceMode);
        bundle.putBoolean("isParty", isParty);
        bundle.putParcelable("info", reward);
        liveEndFragment.setArguments(bundle);
        return liveEndFragment;
    }

    @Override
    public void showRoomInfo(RoomInfo roomInfo) {
        int declaredStarCount = roomInfo.star_count();
        int declaredViewerCount = roomInfo.total_user_count();
        String starCountText = "" + declaredStarCount;
        String viewerCountText = "" + declaredViewerCount;
        // Counts of 100000 or more are shown in units of 10000. For example, 150000 gives 15.0 and
        // shows "15", while 123456 gives 12.3456 and goes through live_end_float_format. Smaller
        // counts show their plain digits.
        if (declaredStarCount >= 100000) {
            float result = declaredStarCount / 10000.f;
            int diff = (int) result;
            // The float is compared with its truncated int to decide whether the value is whole,
            // allowing for a small rounding error.
            starCountText = Math.abs(result - diff) < 1E-7
                    ? String.valueOf(diff) : getString(R.string.live_end_float_format, result);
            mPraiseUnit.setVisibility(View.VISIBLE);
        }
        if (declaredViewerCount >= 100000) {
            float result = declaredViewerCount / 10000.f;
            int diff = (int) result;
            viewerCountText = Math.abs(result - diff) < 1E-7
                    ? String.valueOf(diff) : getString(R.string.live_end_float_format, result);
            mViewerUnit.setText(R.string.live_end_person_wan_unit);
        }
        mPraiseCount.setText(String.valueOf(starCountText));
        mViewerCount.setText(String.valueOf(viewerCountText));
        showDuration(roomInfo.duration());
        bindUser(roomInfo.user());
        // For viewers, the follow state is asked for only when logged in, distance needs both
        // coordinates, and gift and time stats are hidden. The creator keeps the gift row unless
        // no gifts arrived.
        if (!isSelf()) {
            if (AppLike.isLogin()) {
                presenter.followUser(roomInfo.uid());
            }
            if (roomInfo.lat() != null && roomInfo.lon() != null)
                showDistance(roomInfo.lon().floatValue(), roomInfo.lat().floatValue());
            mGiftContainer.setVisibility(View.GONE);
            // remove other information
            mTimeIcon.setVisibility(View.GONE);
            mViewerIcon.setVisibility(View.GONE);
        } else if (roomInfo.gift_count() == 0) {
            mGiftContainer.setVisibility(View.GONE);
        } else {
            mGiftCount.setText(String.valueOf(roomInfo.gift_count()));
        }
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // Room list and room info are requested separately. Their callbacks may arrive in either
        // order, and each fills different views.
        presenter.loadRoomList(roomId);
        timber.log.Timber.d("creatId" + mCreaterId, new Object[0]);
        // Only viewers get the countdown to the next room. The creator gets a static waiting text
        // and no age row.
        if (!AppLike.isMyself(mCreaterId)) {
            startCountDown();
            mTimeIcon.setVisibility(View.GONE);
            mViewerIcon.setVisibility(View.GONE);
            mPraiseIcon.setVisibility(View.GONE);
            mGiftIcon.setVisibility(View.GONE);
        } else {
            mWaitTime.setText(R.string.live_end_waiting_liver);
            mAgeLayout.setVisibility(View.GONE);
        }
        // isParty is checked first, so a party room uses the party title even when isVoiceMode is
        // also set.
        if (isParty) {
            mTextView.setText(R.string.voice_chat_party_room_end);
            mPraiseContainer.setVisibility(View.GONE);
        } else if (isVoiceMode) {
            mTextView.setText(R.string.voice_chat_room_end);
            mPraiseContainer.setVisibility(View.GONE);
        }
        presenter.loadRoomInfo(roomId);
        // At most one reward is shown: the game reward outside voice mode, the voice party reward
        // in voice mode. Nothing is shown when the matching part is null.
        if (reward!=null&&reward.room_reward()!=null) {
            if (!isVoiceMode&&reward.room_reward().game()!=null){
                LiveStartRewardFragment.newInstance(reward.room_reward().game(),true).show(getChildFragmentManager(), "LiveStartRewardFragment");
            } else if (isVoiceMode&&reward.room_reward().voice_party()!=null){
                LiveEndRewardDialog.newInstance(reward.room_reward().voice_party()).show(getChildFragmentManager(), "LiveEndRewardDialog");
            }
        }
    }

    private void bindUser(BasicUser user) {
        // Party rooms use the meet avatar URL as is; other rooms use the 120-size variant of the
        // normal avatar.
        if (isParty) {
            mSelfAvatar.setImageURI(Uri.parse(user.meet_avatar_url()));
        } else {
            mSelfAvatar.setImageURI(ImageUtils.get120Url(user.avatar_url()));
        }
        logDeviceInfo(user);
        userInfo = user;
        String username = user.username();
        mUserNameTV.setText(username);
        mNumberTV.setText(resources.getString(R.string.my_info_number, user.id()));
        mNumberTV.setOnLongClickListener(v -> {
            CopyUtils.showCopyDialogRes(getContext(), R.string.copy_id, user.id(), getChildFragmentManager());
            return true;
        });
        // Opens the user's own info page or the creator's profile, then closes the current screen
        // through onBackClicked.
        mSelfAvatar.setOnClickListener(v -> {
            startActivity(isSelf() ? MyInfoActivity.newIntent(getContext()) :
                    ProfileActivity.newInstance(getContext(), user.uid(), "live", "live"));
            onBackClicked();
        });
        // The creator's own end page stops here, so recommended rooms, age, constellation and
        // level are loaded only for viewers.
        if (isSelf()) {
            return;
        }
        presenter.loadRecommendRooms(mCreaterId);

        setAgeAndConstellation(user);

        if (user.level() != null) {
            mLevelTv.setText(String.valueOf(user.level()));
            mLevelTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A finishing or detached activity is ignored. The creator is sent to the chosen room as a new
     * screen and this one closes.
     */
    private void onRoomClicked(RoomItem roomInfo) {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            if (isSelf()) {
                if (roomInfo != null) {
                    startActivity(LiveViewerActivity.getInstanse(getContext(), null, roomInfo.id(), false, "default", 0, null));
                }
                activity.finish();
            } else {
                if (roomInfo != null) {
                    // A viewer is assumed to be hosted by LiveViewerActivity. The end page is
                    // removed and the same activity switches rooms; with no room, a warning is
                    // shown and the activity closes.
                    LiveViewerActivity liveViewerActivity = (LiveViewerActivity) activity;
                    liveViewerActivity.removeEndFragment();
                    liveViewerActivity.changeRoom(roomInfo.id());
                } else {
                    ToastUtils.showWarningToast(R.string.live_empty_hint);
                    activity.finish();
                }
            }
        }
    }

    private void showDistance(float lon, float lat) {
        // Distance is shown only if the location setting is on and the current user has a stored
        // location. Both points are passed as longitude first, then latitude.
        if (PreferenceUtils.getBoolean("SETTING_LOCATION", false)) {
            if (AppLike.selfInfo().latest_location() != null) {
                mDistanceTv.setVisibility(View.VISIBLE);
                mDistanceTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.distance_grey, 0, 0, 0);
                mDistanceTv.setCompoundDrawablePadding(DisplayUtils.dpToPx(4));
                String distance = LocationUtils.formatDistance(AppLike.selfInfo().latest_location().lon(),
                        AppLike.selfInfo().latest_location().lat(), lon, lat);
                mDistanceTv.setText(distance);
            }
        }
    }

    @Override
    public void showUserTags(UserTags userTags) {
        // Old tags are cleared first, so a repeated call replaces the list instead of appending to
        // it.
        mTagsView.removeAllViews();
        if (userTags.tags().size() > 0) {
            int tagMarginTop = DisplayUtils.dpToPx(8);
            int tagLeftMargin = DisplayUtils.dpToPx(10);
            int i = 0;
            for (String tagName : userTags.tags()) {
                // Stops at the fourth tag, so at most three are shown; with five tags, only the
                // first three are added.
                if (++i <= 3) {
                    TextView newTag = new TextView(getContext());
                    newTag.setTextColor(Color.parseColor("#C8CEDA"));
                    newTag.setPadding(tagLeftMargin, tagMarginTop, tagLeftMargin, tagMarginTop);
                    newTag.setTextSize(13);
                    newTag.setText("#" + tagName + "#");
                    newTag.setSingleLine();
                    newTag.setEllipsize(TextUtils.TruncateAt.END);
                    mTagsView.addView(newTag);
                } else {
                    return;
                }
            }
        }
    }

    @NonNull
    @Override
    protected EventBus getEventBus() {
        return null;
    }

    @Override
    public void onFinish() {

    }

    /**
     * Row adapter built on VH. Rows without game info hide the game area but keep its space.
     */
    class RoomAdapter extends BaseQuickAdapter<RoomItem, VH> {

        public RoomAdapter(int layoutResId, @Nullable List<RoomItem> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(VH helper, RoomItem item) {
            helper.mAvatar.setImageURI(ImageUtils.get120Url(item.user().avatar_url()));
            // The background cycles through rewardIcons by position; for example, position 5 gives
            // 5 % 4 = 1, the second drawable.
            helper.mBg.setBackgroundResource(rewardIcons[helper.getLayoutPosition() % 4]);
            helper.mName.setText(item.user().username());
            if (item.game_info() == null) {
                helper.mGameViewContainer.setVisibility(View.INVISIBLE);
            } else {
                helper.mGameViewContainer.setVisibility(View.VISIBLE);
                helper.mGameIcon.setImageURI(Uri.parse(ImageUtils.get250Url(item.game_info().icon_url())));
                helper.mGameName.setText(item.game_info().name());
            }
        }
    }
}
