/*
 * Fills each row of a group-member management list from a GroupMemberItem: the avatar, the display
 * name, a selection marker and a rank badge. BaseQuickAdapter calls convert for each bound row and
 * passes the VH, whose fields ButterKnife filled when the holder was created. A locked item shows
 * an unselected, disabled marker whatever its selected flag says.
 */
package com.dalvebex.tongzhuogame.ui.group_manager.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.group_manager.f0.GroupMemberItem;

public class MemberManagerAdapter extends BaseQuickAdapter<GroupMemberItem, MemberManagerAdapter.VH> {

    private static final int avatarSize = DisplayUtils.dpToPx(45);

    public MemberManagerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(VH holder, GroupMemberItem item) {
        holder.mSdvAvatar.setImageURI(ImageUtils.get120Url(item.getMember().avatar_url()));
        holder.mTvName.setText(UserRepo.usernameOrRemark(item.getMember()));
        // Locked rows are forced to unselected and disabled. The else branch turns enabled back on
        // because a recycled holder may still carry the disabled state from a locked row.
        if (item.isLocked()) {
            holder.mSelected.setSelected(false);
            holder.mSelected.setEnabled(false);
        } else {
            holder.mSelected.setEnabled(true);
            holder.mSelected.setSelected(item.isSelected());
        }

        // The checks run leader, then vice leader, then elder, so an item flagged as more than one
        // rank shows only the first match. Rows with no rank use GONE, so the badge takes no
        // space.
        if (holder.mLevelTv != null) {
            if (item.isLeader()) {
                holder.mLevelTv.setVisibility(View.VISIBLE);
                holder.mLevelTv.setText("族长");
                holder.mLevelTv.setBackgroundResource(R.drawable.shape_ea622b_2dp);
            } else if (item.isViceLeader()) {
                holder.mLevelTv.setVisibility(View.VISIBLE);
                holder.mLevelTv.setText("副族长");
                holder.mLevelTv.setBackgroundResource(R.drawable.shape_fb46ff_2dp);
            } else if (item.isElder()) {
                holder.mLevelTv.setVisibility(View.VISIBLE);
                holder.mLevelTv.setText("长老");
                holder.mLevelTv.setBackgroundResource(R.drawable.shape_0bd6f0_2dp);
            } else {
                holder.mLevelTv.setVisibility(View.GONE);
            }
        }
    }

    public static class VH extends BaseViewHolder {

        @BindView(R.id.mSelected)
        ImageView mSelected;
        @BindView(R.id.mTvName)
        TextView mTvName;
        @BindView(R.id.mSdvAvatar)
        SimpleDraweeView mSdvAvatar;
        @BindView(R.id.mLevelTv)
        TextView mLevelTv;

        public VH(View view) {
            super(view);
            // Fills the four @BindView fields through MemberManagerAdapter$VH_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
