/*
 * Builds the conversation title bar and changes its layout by chat kind, using the fragment for
 * context, navigation and actions. For one-to-one chats it sets up the admin badge, the settings
 * entry, a call time button and a three-page banner of game shortcuts that auto-scrolls. For
 * groups it shows a mute icon and a settings entry that waits for `bindGroup`. It also shows the
 * group name with its member count and an online count that opens a members dialog. The fragment
 * calls the public setters later as call time, follow state, profile style and group data arrive.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.base.BaseViewHolder2;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.model.group.GroupMembersInfo;
import com.dalvebex.model.group.types.GroupData;
import com.dalvebex.model.user_info.types.ExtraVariable;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.user_info.types.VipCheck;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.statistic.StatisticJsonBuilder;
import com.dalvebex.tongzhuogame.ui.group_setting.FamilyMemberActivity;
import com.dalvebex.tongzhuogame.ui.group_setting.GroupSettingActivity;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.online.OnLineMembersDialog;
import com.dalvebex.tongzhuogame.ui.im_conversation_setting.IMSettingActivity;
import com.dalvebex.tongzhuogame.utils.AccountRestrictions;
import com.dalvebex.tongzhuogame.utils.EllipsisUtils;
import com.dalvebex.tongzhuogame.utils.GradientTextUtils;
import com.dalvebex.tongzhuogame.utils.SpecialUserUtils;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;
import com.dalvebex.tongzhuogame.utils.widget.indicator.IndicatorLayout;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class IMTitleHolder extends BaseViewHolder2 {

    @BindView(R.id.mNameTv)
    TextView mNameTv;
    @BindView(R.id.mAdminAccount)
    TextView mAdminAccount;
    @BindView(R.id.mBackIv)
    ImageView mBackIv;
    @BindView(R.id.mSettingIv)
    ImageView mSettingIv;
    @BindView(R.id.mAddFollowing)
    TextView mAddFollowing;
    @BindView(R.id.mCallTimeTv)
    TextView mCallTimeTv;
    @BindView(R.id.mBannerPager)
    ViewPager mBannerPager;
    @BindView(R.id.dialog_gift_indicator_container)
    IndicatorLayout indicatorLayout;

    @BindView(R.id.mBanner)
    LinearLayout mBanner;

    @BindView(R.id.mOnLineTips)
    TextView mOnLineTips;

    private Context context;
    private IMConversationMessagesFragment fragment;
    private GroupData groupData;

    /**
     * Banner images in page order; the adapter's positions 0 to 2 index this array.
     */
    private int[] bannerResIds = new int[]{
            R.drawable.im_banner_moqi,
            R.drawable.im_banner_truth,
            R.drawable.im_banner_dare
    };

    private String conversationId;
    /**
     * Current banner page, shared by the swipe listener and the auto-scroll timer.
     */
    private int bannerIndex = 0;
    private String title;
    private Subscription bannerTimer;

    @BindView(R.id.mTitleTipsFl)
    FrameLayout mTitleTipsFl;
    private OnLineMembersDialog onLineMembersDialog;


    public IMTitleHolder(View view, IMConversationMessagesFragment fragment, String conversationId, String title) {
        super(view);
        this.fragment = fragment;
        this.conversationId = conversationId;
        this.title = title;
        // The context comes from the fragment, not the view, so the fragment must already be
        // attached when the holder is built.
        this.context = this.fragment.getContext();
        setupViews();
    }


    /**
     * Three-page adapter whose pages are the banner images; each click tracks the position and
     * calls the matching fragment action.
     */
    class BannerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // `instantiateItem` returns the view itself, so the object handed back here is the
            // view to remove.
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView view = new ImageView(IMTitleHolder.this.context);
            // Each page is a 60 dp square image.
            view.setLayoutParams(new ViewGroup.LayoutParams(DisplayUtils.dpToPx(60), DisplayUtils.dpToPx(60)));
            view.setImageResource(bannerResIds[position]);
            view.setOnClickListener(view1 -> {
                AppLike.getTrackManager().trackEvent("im_banner_click", StatisticJsonBuilder.idJson(position));
                // 0 starts a third player, 1 sends truth, and 2 sends dare.
                switch (position) {
                    case 0:
                        fragment.onThirdPlayer();
                        break;
                    case 1://真心话
                        fragment.onSendTruth();
                        break;
                    case 2:
                        //大冒险
                        fragment.onSendDare();
                        break;
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            // Kept equal to the length of `bannerResIds`; a larger count would index past the
            // array.
            return 3;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    private void startBanner() {
        BannerAdapter bannerAdapter = new BannerAdapter();
        bannerIndex = 0;
        // With the fixed count of 3 this branch always runs, so the indicator, listener and timer
        // are always set up.
        if (bannerAdapter.getCount() > 1) {
            indicatorLayout.setDotRes(R.drawable.ic_im_banner_indicator_selector);
            indicatorLayout.updateIndicator(bannerAdapter.getCount(), 0);
            mBannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // Swipes update `bannerIndex`, so auto-scroll continues from the page the user
                    // chose.
                    bannerIndex = position;
                    indicatorLayout.updateIndicator(bannerAdapter.getCount(), position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }
            });
            // Any earlier timer is cancelled so only one auto-scroll runs.
            if (bannerTimer != null && !bannerTimer.isUnsubscribed()) {
                bannerTimer.unsubscribe();
            }
            // auto-scroll the banner every 3 seconds while the fragment is resumed
            bannerTimer = Observable.interval(3, 3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).filter(aLong -> fragment.isResumed())
                    .subscribe(aLong -> {
                        // The index wraps after the last page, for example 2 becomes 3, fails the
                        // check, and is reset to 0.
                        bannerIndex++;
                        if (bannerIndex >= bannerAdapter.getCount()) {
                            bannerIndex = 0;
                        }
                        mBannerPager.setCurrentItem(bannerIndex, true);
                    }, RxUtils.NetErrorProcessor);
            addSubscription(bannerTimer);
        }
        // The adapter is set after the listener and timer; the first tick comes 3 seconds later,
        // after it is in place.
        mBannerPager.setAdapter(bannerAdapter);
    }

    private void setupViews() {
        // The name is capped at half the screen width so the badge and buttons beside it stay
        // visible.
        mNameTv.setMaxWidth(DisplayUtils.getDeviceWidth() / 2);
        mNameTv.setText(title);
        mBackIv.setOnClickListener(v -> fragment.goBack());
        if (!fragment.isGroup) {
            // For special accounts the admin badge is shown; the primary one also hides settings,
            // but its click listener is still set below.
            if (SpecialUserUtils.isSpecialUserId(conversationId)) {
                if (SpecialUserUtils.isPrimaryUser(conversationId)) {
                    mSettingIv.setVisibility(View.INVISIBLE);
                }
                mAdminAccount.setVisibility(View.VISIBLE);
            }
            mSettingIv.setOnClickListener(view -> fragment.startActivity(IMSettingActivity.getInstanse(context, conversationId, title)));

            // The call time action runs only if `AccountRestrictions` allows the signed-in user.
            addFastClickListener(mCallTimeTv, v -> AccountRestrictions.runIfNotRestricted(context, fragment.getChildFragmentManager(), AppLike.selfInfo(), () -> fragment.onCallTimeClick()));

            startBanner();
        } else {
            refreshMuteState();
            mSettingIv.setImageResource(R.drawable.ic_group_setting);
            mSettingIv.setOnClickListener(view -> {
                // Clicks before `bindGroup` do nothing. Family groups open the family member
                // screen; other groups open group settings.
                if (this.groupData != null) {
                    Intent intent = groupData.isFamily() ?
                            FamilyMemberActivity.getInstanse(context, groupData.group_id(), groupData.im_group_id())
                            : GroupSettingActivity.getInstanse(context, fragment.conversationId, null, null, null);
                    fragment.startActivity(intent);
                }
            });
        }
    }

    public boolean isCallTimeHidden() {
        // Only GONE counts as hidden; INVISIBLE counts as shown.
        return mCallTimeTv.getVisibility() == View.GONE;
    }

    public void refreshMuteState() {
        // The chat counts as muted when the do-not-disturb list contains this conversation id. A
        // null list means not muted, and failures leave the icon unchanged.
        addSubscription(fragment.imConversationApi.getDndNotifyUids().map(dndNotifyUidsBean -> dndNotifyUidsBean != null && dndNotifyUidsBean.contains(fragment.conversationId)).compose(RxUtils.rxSchedulerHelper()).subscribe(aBoolean -> {
            if (aBoolean) {
                mNameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_group_mute, 0);
            } else {
                mNameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }, RxUtils.IgnoreErrorProcessor));
    }

    public void setSettingVisibility(int visibility) {
        // The null check lets callers run after unbind has cleared the view.
        if (mSettingIv != null) {
            mSettingIv.setVisibility(visibility);
        }
    }

    private void showOfficialBadge(UserInfoModel userInfoModel) {
        // The model must also implement `ExtraVariable`, or the cast throws. The badge is only
        // ever shown here, never hidden.
        if (((ExtraVariable) userInfoModel).is_official()) {
            mAdminAccount.setVisibility(View.VISIBLE);
        }
    }

    public void setCallTime(Long time) {
        // The first value reveals both the button and the tips frame it shares with the online
        // count.
        if (mCallTimeTv.getVisibility() == View.GONE) {
            mCallTimeTv.setVisibility(View.VISIBLE);
            mTitleTipsFl.setVisibility(View.VISIBLE);
        }
        // `time` is in seconds, narrowed to int before `DateUtils.formatSecondsHms` formats it.
        mCallTimeTv.setText(context.getString(R.string.im_call_time_formatter, DateUtils.formatSecondsHms(time.intValue())));
    }

    public void hideCallTime() {
        mCallTimeTv.setVisibility(View.GONE);
        mTitleTipsFl.setVisibility(View.GONE);
    }

    public void setBannerVisibility(int visibility) {
        if (mBanner != null) {
            mBanner.setVisibility(visibility);
        }
    }

    public void updateFollowButton(Boolean followed) {
        // `followed` is unboxed, so null throws. When already followed, the listener is replaced
        // with a no-op so an earlier follow action cannot run again.
        if (followed) {
            mAddFollowing.setVisibility(View.GONE);
            addClickListener(mAddFollowing, v -> {
                //already follow
            });
        } else {
            mAddFollowing.setVisibility(View.VISIBLE);
            addClickListener(mAddFollowing, v -> AccountRestrictions.runIfNotRestricted(context, fragment.getChildFragmentManager(), AppLike.selfInfo(), () -> fragment.addFollowing()));
        }
    }

    public void setTitle(String title) {
        this.title = title;
        mNameTv.setText(this.title);
    }

    public void updateNameStyle(UserInfoModel userInfoModel) {
        showOfficialBadge(userInfoModel);
        // Precedence is gold gradient, then a custom effect gradient, then a flat colour. For
        // example, a `vip_level` of 3 gives pink and 0 gives grey.
        if (((ExtraVariable) userInfoModel).username_gold()) {
            GradientTextUtils.applyGradient(mNameTv, VipViewUtils.getGoldGradientColors());
        } else if (((ExtraVariable) userInfoModel).username_effect() != null) {
            GradientTextUtils.applyGradient(mNameTv, ((ExtraVariable) userInfoModel).username_effect());
        } else {
            int vipLevel = ((VipCheck) userInfoModel).vip_level();
            if (vipLevel > 0) {
                mNameTv.setTextColor(0xFFFF1A6E);
            } else {
                mNameTv.setTextColor(0xFF767D8D);
            }
        }
    }

    public void bindGroup(GroupData data) {
        this.groupData = data;
        // The stored `title` is cut to 8 by `EllipsisUtils` and combined with the member count;
        // `this.title` is kept bare for later formatting.
        mNameTv.setText(context.getString(R.string.im_group_title_formatter, EllipsisUtils.ellipsize(title, 8), data.member_count()));
        // Family groups reuse the admin badge with a family label and background.
        if (this.groupData.isFamily()) {
            mAdminAccount.setVisibility(View.VISIBLE);
            mAdminAccount.setText(R.string.family_title);
            mAdminAccount.setBackgroundResource(R.drawable.bg_chat_list_family_lable);
        }
    }

    public void bindOnlineMembers(GroupMembersInfo info) {
        // A null info or zero online count changes nothing, so the tips keep whatever state they
        // already had.
        if (info != null && info.online_user_count() > 0) {
            mOnLineTips.setVisibility(View.VISIBLE);
            mTitleTipsFl.setVisibility(View.VISIBLE);
            mOnLineTips.setText(context.getString(R.string.im_group_online_count_formatter, info.online_user_count()));
            mOnLineTips.setOnClickListener((v) -> {
                // Each click flips the selection. Selecting shows the arrow up and opens a new
                // dialog anchored under the count; deselecting only swaps the arrow back down.
                mOnLineTips.setSelected(!mOnLineTips.isSelected());
                int arrow = R.drawable.ic_im_arrow_down;
                if (mOnLineTips.isSelected()) {
                    arrow = R.drawable.ic_im_arrow_up;
                    onLineMembersDialog = OnLineMembersDialog.newInstance(info, groupData);
                    onLineMembersDialog.setArguments(BaseDialogFragment.createAnchorArgs(mOnLineTips, 4, 0, -DisplayUtils.dpToPx(15)));
                    onLineMembersDialog.show(fragment.getChildFragmentManager(), "OnLineMembersDialog");
                    // When the dialog is dismissed, the arrow and selection are reset so the next
                    // click opens it again; the null check covers a view cleared by unbind.
                    onLineMembersDialog.setOnDismissCallback(() -> {
                        if (mOnLineTips != null) {
                            mOnLineTips.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_im_arrow_down, 0);
                            mOnLineTips.setSelected(false);
                        }
                    });
                }
                mOnLineTips.setCompoundDrawablesWithIntrinsicBounds(0, 0, arrow, 0);
            });
        }
    }
}
