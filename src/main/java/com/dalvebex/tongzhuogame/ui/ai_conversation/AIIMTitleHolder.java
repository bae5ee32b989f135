/*
 * Runs the title bar of an AI conversation screen. At construction it sets the name and back
 * button, starts a two-page banner that auto-advances while the owning fragment is resumed, and
 * loads a background image scaled to the view's width. The fragment later calls the public binders
 * to style the name from user info, toggle the follow button, show group title and family label,
 * and show an online-count toggle that opens a members dialog. Most actions go back to the
 * fragment passed in the constructor.
 */
package com.dalvebex.tongzhuogame.ui.ai_conversation;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.online.OnLineMembersDialog;
import com.dalvebex.tongzhuogame.utils.AccountRestrictions;
import com.dalvebex.tongzhuogame.utils.EllipsisUtils;
import com.dalvebex.tongzhuogame.utils.GradientTextUtils;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;
import com.dalvebex.tongzhuogame.utils.widget.indicator.IndicatorLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class AIIMTitleHolder extends BaseViewHolder2 {
    @BindView(R.id.mBackIv)
    ImageView mBackIv;
    @BindView(R.id.mNameTv)
    TextView mNameTv;
    @BindView(R.id.mTitleTipsFl)
    FrameLayout mTitleTipsFl;
    @BindView(R.id.mOnLineTips)
    TextView mOnLineTips;
    @BindView(R.id.mAdminAccount)
    TextView mAdminAccount;
    @BindView(R.id.mAddFollowing)
    TextView mAddFollowing;

    @BindView(R.id.dialog_gift_indicator_container)
    IndicatorLayout indicatorLayout;
    @BindView(R.id.mBanner)
     LinearLayout   mBanner;
    @BindView(R.id.mBannerPager)
    ViewPager mBannerPager;
    @BindView(R.id.mBackground)
    ImageView mBackground;

    /**
     * Shared by the page-change listener and the auto-scroll timer, so a manual swipe changes
     * where the next automatic step starts.
     */
    private int currentBannerIndex = 0;
    /**
     * Indexed by pager position, so its length must be at least BannerPagerAdapter.getCount(),
     * which is 2.
     */
    private int[] bannerResIds = new int[]{R.drawable.im_banner_truth, R.drawable.im_banner_dare};

    private String name, chatId, backgroundUrl;
    /**
     * Stays null until bindGroup runs; the online members dialog reads it.
     */
    private GroupData groupData;
    private Context context;
    private AIConversationMessagesFragment fragment;
    private OnLineMembersDialog onlineMembersDialog;
    /**
     * Kept so that a second initBanner call can cancel the earlier timer before it starts a new
     * one.
     */
    private Subscription bannerSubscription;

    /**
     * initViews runs at once and dereferences the bound view fields, so they must be set by the
     * time super(itemView) returns.
     */
    public AIIMTitleHolder(View itemView, AIConversationMessagesFragment fragment,
                           String chatId, String name, String backgroundUrl) {
        super(itemView);
        this.fragment = fragment;
        this.chatId = chatId;
        this.name = name;
        this.backgroundUrl = backgroundUrl;
        this.context = fragment.getContext();
        initViews();
    }

    /**
     * The indicator, page listener and timer are set up only when there is more than one page; the
     * adapter is attached in every case.
     */
    private void initBanner() {
        PagerAdapter adapter = new BannerPagerAdapter();
        currentBannerIndex = 0;

        if (adapter.getCount() > 1) {
            indicatorLayout.setDotRes(R.drawable.ic_im_banner_indicator_selector);
            indicatorLayout.updateIndicator(adapter.getCount(), 0);

            mBannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    currentBannerIndex = i;

                    indicatorLayout.updateIndicator(adapter.getCount(), i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

            // Cancels any running timer so that repeated setup does not leave two intervals
            // advancing the pager.
            if (bannerSubscription != null && !bannerSubscription.isUnsubscribed()) {
                bannerSubscription.unsubscribe();
            }

            // auto-scroll the banner every 3 seconds while the fragment is resumed
            bannerSubscription = Observable.interval(3L, 3L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter((tick -> fragment.isResumed()))
                    .subscribe(tick -> {
                        // With getCount() of 2 the index steps 0, 1, then 2 wraps back to 0. Ticks
                        // that arrive while the fragment is not resumed are filtered out and leave
                        // the index unchanged.
                        currentBannerIndex++;
                        if (currentBannerIndex >= adapter.getCount()) {
                            currentBannerIndex = 0;
                        }
                        mBannerPager.setCurrentItem(currentBannerIndex, true);
                    }, RxUtils.NetErrorProcessor);

            // Registered with the holder's subscriptions along with other work started here.
            addSubscription(bannerSubscription);
        }


        mBannerPager.setAdapter(adapter);
    }

    private void initViews() {
        // Caps the name at half the screen width; on a 1080px-wide screen it may use at most
        // 540px.
        mNameTv.setMaxWidth(DisplayUtils.getScreenWidth() / 2);
        mNameTv.setText(name);
        // Back navigation is handled by the fragment and not by this holder.
        mBackIv.setOnClickListener(view -> {
            fragment.handleBack();
        });

        initBanner();

        // The listener returns false in both callbacks, so Glide still sets the drawable and
        // handles failure in its usual way.
        Glide.with(context).load(backgroundUrl).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // The work is posted so that it runs after Glide has set the drawable and the view
                // has a measured width.
                mBackground.post(() -> {
                    if (mBackground.getDrawable() != null) {
                        Matrix matrix = mBackground.getImageMatrix();
                        // A 1080px-wide view and a 720px-wide image give a scale of 1.5. The pivot
                        // is top-left, so the image fills the width and any extra height is cut
                        // off at the bottom.
                        float scale = mBackground.getWidth() / (float) mBackground.getDrawable().getIntrinsicWidth();
                        matrix.setScale(scale, scale, 0, 0);
                        mBackground.setImageMatrix(matrix);
                        mBackground.setScaleType(ImageView.ScaleType.MATRIX);
                    }
                });
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }
        }).into(mBackground);
    }

    /**
     * Casts the user model to ExtraVariable, which throws a ClassCastException for any other model
     * type. It only ever shows the badge and never hides it.
     */
    private void showAdminBadge(UserInfoModel mUserInfo) {

        ExtraVariable extraVariable = (ExtraVariable) mUserInfo;
        if (extraVariable.is_official()) {
            mAdminAccount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The null check covers calls made after the views have been unbound.
     */
    public void setBannerVisibility(int visibiliy){
        if (mBanner != null) {
            mBanner.setVisibility(visibiliy);
        }
    }

    public void setName(String name) {
        this.name = name;
        mNameTv.setText(this.name);
    }

    /**
     * Name style follows a fixed order: gold gradient, then the user's custom gradient effect,
     * then pink for vip_level above 0, otherwise grey. The final case also casts the model to
     * VipCheck.
     */
    public void updateNameStyle(UserInfoModel mUserInfo) {
        showAdminBadge(mUserInfo);
        ExtraVariable extraVariable = (ExtraVariable) mUserInfo;
        if (extraVariable.username_gold()) {
            GradientTextUtils.applyGradient(mNameTv, VipViewUtils.getGoldGradientColors());
        } else if (extraVariable.username_effect() != null) {
            GradientTextUtils.applyGradient(mNameTv, extraVariable.username_effect());
        } else {
            if (((VipCheck) mUserInfo).vip_level() > 0)
                mNameTv.setTextColor(0xFFFF1A6E);
            else
                mNameTv.setTextColor(0xFF767D8D);
        }
    }


    /**
     * The Boolean is unboxed, so null throws a NullPointerException. When following, the button is
     * hidden and its handler is replaced with a no-op, so the earlier follow action cannot fire.
     */
    public void updateFollowButton(Boolean isFollowing) {
        if (isFollowing) {
            mAddFollowing.setVisibility(View.GONE);
            addClickListener(mAddFollowing, v -> {

            });
        } else {
            mAddFollowing.setVisibility(View.VISIBLE);

            // A tap first passes the account-restriction check for the current user; only then
            // does the fragment send its enter tip.
            addClickListener(mAddFollowing, v -> {
                AccountRestrictions.runIfNotRestricted(context,
                        fragment.getChildFragmentManager(),
                        AppLike.selfInfo(),
                        () -> fragment.sendEnterTip());
            });
        }
    }

    /**
     * The title becomes the name cut to 8 characters by EllipsisUtils plus the member count.
     * groupData is stored for the online members dialog.
     */
    public void bindGroup(GroupData groupData) {
        this.groupData = groupData;
        mNameTv.setText(context.getString(R.string.im_group_title_formatter,
                EllipsisUtils.ellipsize(name, 8),
                groupData.member_count()));

        // Family groups reuse the admin badge view, replacing its text and background with the
        // family label.
        if (this.groupData.isFamily()) {
            mAdminAccount.setVisibility(View.VISIBLE);
            mAdminAccount.setText(R.string.family_title);
            mAdminAccount.setBackgroundResource(R.drawable.bg_chat_list_family_lable);
        }
    }

    /**
     * Nothing changes unless at least one member is online; a null or zero count leaves the tips
     * hidden as before.
     */
    public void bindOnlineTips(GroupMembersInfo groupMembers) {
        if (groupMembers != null && groupMembers.online_user_count() > 0) {
            mOnLineTips.setVisibility(View.VISIBLE);
            mTitleTipsFl.setVisibility(View.VISIBLE);
            mOnLineTips.setText(context.getString(R.string.im_group_online_count_formatter, groupMembers.online_user_count()));
            mOnLineTips.setOnClickListener(v -> {
                // The selected state toggles the arrow. Selecting it shows the arrow up and opens
                // the dialog positioned against mOnLineTips.
                mOnLineTips.setSelected(!mOnLineTips.isSelected());
                int resId = R.drawable.ic_im_arrow_down;
                if (mOnLineTips.isSelected()) {
                    resId = R.drawable.ic_im_arrow_up;
                    onlineMembersDialog = OnLineMembersDialog.newInstance(groupMembers, groupData);
                    onlineMembersDialog.setArguments(BaseDialogFragment.buildArguments(mOnLineTips, 4, 0, -DisplayUtils.dp2px(15)));
                    onlineMembersDialog.show(fragment.getChildFragmentManager(), "OnLineMembersDialog");

                    // When the dialog closes, the arrow and selection are reset; the null check
                    // covers a dismiss that happens after unbinding.
                    onlineMembersDialog.setOnDismissCallback(() -> {
                        if (mOnLineTips != null) {
                            mOnLineTips.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_im_arrow_down, 0);
                            mOnLineTips.setSelected(false);
                        }
                    });
                }
                // The arrow is set after the branch, so it is up when selected and down otherwise.
                mOnLineTips.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
            });
        }
    }

    /**
     * Fixed two-page adapter. Each page is a 60dp image that is added to the container and
     * returned as its own key, which is why isViewFromObject compares identity and destroyItem
     * removes the object as a view.
     */
    class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(context);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(DisplayUtils.dp2px(60), DisplayUtils.dp2px(60));
            imageView.setLayoutParams(params);
            imageView.setImageResource(bannerResIds[position]);
            imageView.setOnClickListener(v -> {
                // The click is tracked with the page position before it is sent on to the
                // fragment.
                AppLike.getTrackManager().trackEvent("im_banner_click",
                        StatisticJsonBuilder.idJson(position));
                // Position 0 sends a truth prompt and position 1 a dare; no other positions exist.
                if (position == 0) {
                    //真心话
                    fragment.onSendTruth();
                } else if (position == 1) {
                    fragment.onSendDare();
                }
            });

            container.addView(imageView);
            return imageView;
        }
    }
}
