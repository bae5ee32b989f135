/*
 * Fills each reward-member row of item_discussion_reward_member from a DiscussionRewardMemberInfo.
 * convert shows the user's pendant, avatar, in-use achievement badge, shortened name and gender
 * icon in the same way as the group member list. It then marks VIP users with the VIP icon and a
 * pink name colour. There is no city or time line, and the VH holds only the six views this needs.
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
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.discussion_group.DiscussionRewardMemberInfo;
import com.dalvebex.model.user_info.types.FeedBusinessUser;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.EllipsisUtils;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;

import java.util.List;

public class DiscussionRewardMemberAdapter extends BaseQuickAdapter<DiscussionRewardMemberInfo, DiscussionRewardMemberAdapter.VH> {

    public DiscussionRewardMemberAdapter(@Nullable List<DiscussionRewardMemberInfo> data) {
        super(R.layout.item_discussion_reward_member, data);
    }

    @Override
    protected void convert(VH helper, DiscussionRewardMemberInfo item) {
        FeedBusinessUser feedBusinessUser = item.user();
        List<AchievementInfo> achievements = feedBusinessUser.achievements();
        // Falls back to the full pendant URL when the small one is null or empty.
        if (!TextUtils.isEmpty(feedBusinessUser.pendant_decoration_small_url())) {
            helper.mPendantView.setPendantURI(feedBusinessUser.pendant_decoration_small_url());
        } else {
            helper.mPendantView.setPendantURI(feedBusinessUser.pendant_decoration_url());
        }
        helper.mAvatar.setImageURI(feedBusinessUser.avatar_url());
        // Reset before the loop because a reused holder may still show the previous row's badge.
        helper.mAchievementTv.setVisibility(View.GONE);
        if (achievements != null && !achievements.isEmpty()) {
            for (AchievementInfo achievement : achievements) {
                if (achievement.using()) {
                    // The width is DisplayUtils.module(16) divided by icon_scale, then truncated,
                    // so a value of 48 with a scale of 2 gives a width of 24. When several
                    // achievements are in use, the last one wins.
                    int width = (int) (DisplayUtils.module(16) / achievement.icon_scale());
                    helper.mAchievementTv.getLayoutParams().width = width;
                    helper.mAchievementTv.setImageURI(Uri.parse(achievement.icon_url()));
                    helper.mAchievementTv.setVisibility(View.VISIBLE);
                }
            }
        }

        helper.mNameTv.setText(EllipsisUtils.ellipsize(feedBusinessUser.username(), 8));
        // Only gender code 1 gives the male icon, and any other value shows the female one.
        int genderRes = feedBusinessUser.gender() == 1 ? R.drawable.ic_group_male : R.drawable.ic_group_female;
        helper.mGenderIv.setImageResource(genderRes);


        // Both branches set the icon visibility and the name colour, so a non-VIP row never keeps
        // the VIP pink from a reused holder.
        if (feedBusinessUser.is_vip()) {
            helper.mVipIv.setVisibility(View.VISIBLE);
            helper.mNameTv.setTextColor(0xFFFF1A6E);
        } else {
            helper.mVipIv.setVisibility(View.GONE);
            // The same opaque dark colour that the group member list passes as its theme colour.
            helper.mNameTv.setTextColor(0xFF3D3947);
        }
    }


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

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
