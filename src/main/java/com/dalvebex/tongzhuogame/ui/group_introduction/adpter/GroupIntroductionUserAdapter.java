/*
 * Renders GroupRankUserInfo entries in item_group_introduction_user rows. Each row shows the
 * user's pendant, avatar, display name with crown and gender icons, a styled name colour and a win
 * count. Tapping a row opens that user's ProfileActivity.
 */
package com.dalvebex.tongzhuogame.ui.group_introduction.adpter;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.group.GroupRankUserInfo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.utils.GradientTextUtils;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;

import java.util.List;

public class GroupIntroductionUserAdapter extends BaseQuickAdapter<GroupRankUserInfo, GroupIntroductionUserAdapter.VH> {

    public GroupIntroductionUserAdapter(@Nullable List<GroupRankUserInfo> list) {
        super(R.layout.item_group_introduction_user, list);
    }

    @Override
    protected void convert(VH vh, GroupRankUserInfo groupRankUserInfo) {
        vh.mPendantView.setPendantURI(groupRankUserInfo.user().pendant_decoration_url());
        // The avatar takes the get120Url form of avatar_url and loads it at 60 by 60 through the
        // tongzhuogame ImageUtils, not the imported common one.
        com.dalvebex.tongzhuogame.utils.ImageUtils.loadResizedImageNoAutoPlay(vh.mAvatar, Uri.parse(ImageUtils.get120Url(groupRankUserInfo.user().avatar_url())), 60, 60);
        vh.mNameTV.setText(UserRepo.usernameOrRemark(groupRankUserInfo.user()));
        // Only the row at layout position 0 gets ic_group_owner on the left; every other row
        // passes 0, which means no drawable.
        int crown = vh.getLayoutPosition() == 0 ? R.drawable.ic_group_owner : 0;
        // gender 1 selects the male icon; any other value, 0 included, gets the female icon.
        int gender = groupRankUserInfo.user().gender() == 1 ? R.drawable.ic_group_male : R.drawable.ic_group_female;
        vh.mNameTV.setCompoundDrawablesWithIntrinsicBounds(crown, 0, gender, 0);
        // A username_effect gradient takes precedence; the VIP text colour is applied only when no
        // effect is set.
        if (groupRankUserInfo.user().username_effect() != null) {
            GradientTextUtils.applyGradient(vh.mNameTV, groupRankUserInfo.user().username_effect());
        } else {
            VipViewUtils.setVipTextColor(vh.mNameTV, groupRankUserInfo.user().is_vip());
        }
        vh.mWinCount.setText(vh.mWinCount.getContext().getResources().getString(R.string.text_win_count_formart, groupRankUserInfo.win_count()));
        // A new listener is set on each convert and captures this item's uid, so a recycled row
        // opens the right profile; the third argument is null.
        vh.itemView.setOnClickListener(v -> vh.itemView.getContext().startActivity(
                ProfileActivity.getInstanse(vh.itemView.getContext(), groupRankUserInfo.uid(), null)));
    }


    public class VH extends BaseViewHolder {

        @BindView(R.id.mAvatar)
        SimpleDraweeView mAvatar;
        @BindView(R.id.mPendantView)
        PendantView mPendantView;
        @BindView(R.id.mNameTV)
        TextView mNameTV;
        @BindView(R.id.mWinCount)
        TextView mWinCount;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
