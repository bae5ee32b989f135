/*
 * Fills each discussion-group member row from a DiscussionGroupMemberInfo. The base adapter
 * inflates item_discussion_group_member and builds a VH, whose constructor binds its view fields.
 * It then calls convert for each position. convert reads the user record and sets the pendant,
 * avatar, achievement badge, shortened name, gender icon, VIP name styling, city and a time line.
 * Holders are reused across rows, so the badge, city and time views have their visibility set
 * again on each call rather than inheriting the last row's state.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail.adapter;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.discussion_group.DiscussionGroupMemberInfo;
import com.dalvebex.model.user_info.types.FeedBusinessUser;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.EllipsisUtils;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.threeten.bp.ZonedDateTime;

public class DiscussionGroupMemberAdapter extends BaseQuickAdapter<DiscussionGroupMemberInfo, DiscussionGroupMemberAdapter.VH> {

    /**
     * Fixed at construction. A value of 0 shows a member time that disappears after three days,
     * and any other value always writes the voters time text.
     */
    private int memberTimeMode;

    public DiscussionGroupMemberAdapter(@Nullable List<DiscussionGroupMemberInfo> data, int memberTimeMode) {
        super(R.layout.item_discussion_group_member, data);
        this.memberTimeMode = memberTimeMode;
    }

    @Override
    protected void convert(VH helper, DiscussionGroupMemberInfo item) {
        FeedBusinessUser feedBusinessUser = item.user();
        List<AchievementInfo> achievements = feedBusinessUser.achievements();
        // Prefers the small pendant image and falls back to the full pendant URL when the small
        // one is null or empty.
        if (!TextUtils.isEmpty(feedBusinessUser.pendant_decoration_small_url())) {
            helper.mPendantView.setPendantURI(feedBusinessUser.pendant_decoration_small_url());
        } else {
            helper.mPendantView.setPendantURI(feedBusinessUser.pendant_decoration_url());
        }
        helper.mAvatar.setImageURI(feedBusinessUser.avatar_url());
        // Hidden first because a reused holder may still show the previous row's badge. It is
        // shown again only if an achievement is in use.
        helper.mAchievementTv.setVisibility(View.GONE);
        if (achievements != null && !achievements.isEmpty()) {
            for (AchievementInfo achievement : achievements) {
                // Each in-use achievement overwrites the badge, so when several are in use the
                // last one in the list is the one displayed.
                if (achievement.using()) {
                    // The width is DisplayUtils.module(16) divided by the icon scale and truncated
                    // to an int. For example, 48 over 1.5 gives 32, and 48 over 1.4 gives 34.
                    int width = (int) (DisplayUtils.module(16) / achievement.icon_scale());
                    helper.mAchievementTv.getLayoutParams().width = width;
                    helper.mAchievementTv.setImageURI(Uri.parse(achievement.icon_url()));
                    helper.mAchievementTv.setVisibility(View.VISIBLE);
                }
            }
        }

        helper.mNameTv.setText(EllipsisUtils.ellipsize(feedBusinessUser.username(), 8));
        // Gender code 1 selects the male icon, and every other value selects the female icon.
        int genderRes = feedBusinessUser.gender() == 1 ? R.drawable.ic_group_male : R.drawable.ic_group_female;
        helper.mGenderIv.setImageResource(genderRes);

        int themeColor = 0xFF3D3947;
        // Receives the name view after its text is set, along with the shimmer container and the
        // opaque ARGB colour above.
        VipViewUtils.applyVipIconNameStyle(helper.mNameTv, item.user().vip_level(), item.user().username_gold()
                , item.user().username_cool(), item.user().username_effect()
                , helper.mShimmerFrameLayout, themeColor);

        // A null or empty city hides the location line so that an old city does not stay visible.
        if (!TextUtils.isEmpty(item.city())) {
            helper.mLocationTv.setText(item.city());
            helper.mLocationTv.setVisibility(View.VISIBLE);
        } else {
            helper.mLocationTv.setVisibility(View.GONE);
        }


        if (memberTimeMode == 0) {
            // ZonedDateTime.x() supplies "now" for both the age check and the relative date text.
            if (DateUtils.isElapsedAtLeast(ZonedDateTime.now(), item.updated_at(), TimeUnit.DAYS, 3)) {
                // Hidden once at least three days have passed since updated_at. Newer entries show
                // the relative date inside the members time string.
                helper.mTimeTv.setVisibility(View.GONE);
            } else {
                helper.mTimeTv.setVisibility(View.VISIBLE);
                helper.mTimeTv.setText(mContext.getString(R.string.discussion_group_members_time, DateUtils.formatRelativeDate(ZonedDateTime.now(), item.updated_at())));
            }
        } else {
            // In this mode only the text is set, and the time view keeps whatever visibility it
            // already has.
            helper.mTimeTv.setText(mContext.getString(R.string.discussion_same_voters_time, DateUtils.formatRelativeDate(ZonedDateTime.now(), item.updated_at())));
        }
    }


    /**
     * Its fields are filled by the generated binding when ButterKnife.bind runs in the
     * constructor.
     */
    public static class VH extends BaseViewHolder {

        @BindView(R.id.mPendantView)
        PendantView mPendantView;
        @BindView(R.id.mAvatar)
        SimpleDraweeView mAvatar;
        @BindView(R.id.mAchievementTv)
        SimpleDraweeView mAchievementTv;

        @BindView(R.id.mNameTv)
        TextView mNameTv;
        @BindView(R.id.mVipIv)
        ImageView mVipIv;
        @BindView(R.id.mGenderIv)
        ImageView mGenderIv;

        @BindView(R.id.mLocationTv)
        TextView mLocationTv;
        @BindView(R.id.mTimeTv)
        TextView mTimeTv;
        @BindView(R.id.mShimmer)
        ShimmerFrameLayout mShimmerFrameLayout;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
