/*
 * Renders one group-member row per GroupMemberItem: avatar, display name, a selection marker and a
 * role badge. At most one member is marked, held in selectedMember and matched by uid, while
 * locked rows can never be marked. The badge shows one role in fixed priority order.
 */
package com.dalvebex.tongzhuogame.ui.family.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUrlUtils;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.group_manager.f0.GroupMemberItem;
import com.dalvebex.tongzhuogame.utils.ImageUtils;

public class RoleManagerAdapter extends BaseQuickAdapter<GroupMemberItem, RoleManagerAdapter.VH> {

    /**
     * This is computed once when the class loads and is used as both width and height of the
     * avatar.
     */
    private static final int AVATAR_SIZE = DisplayUtils.dp2px(45);
    /**
     * Null means no row shows as selected.
     */
    private GroupMemberItem selectedMember;

    public RoleManagerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(VH helper, GroupMemberItem item) {

        // The smaller avatar URL variant is requested and drawn resized into a 45dp square.
        ImageUtils.loadResizedImageNoAutoPlay(helper.mSdvAvatar, Uri.parse(com.dalvebex.common.utils.image.ImageUtils.get120Url(item.getMember().avatar_url())), AVATAR_SIZE, AVATAR_SIZE);
        helper.mTvName.setText(UserRepo.usernameOrRemark(item.getMember()));

        // A locked row is forced unselected and disabled, whatever selectedMember holds.
        if (item.isLocked()) {
            helper.mSelected.setSelected(false);
            helper.mSelected.setEnabled(false);
        } else {
            helper.mSelected.setEnabled(true);
            // Matching is by uid, so another item object for the same member still shows as
            // selected.
            helper.mSelected.setSelected(selectedMember != null && item.getMember().uid() == selectedMember.getMember().uid());
        }

        // 族长、副族长、长老标签
        if (helper.mLevelTv != null) {
            // Leader outranks vice leader, which outranks elder, so an item reporting both leader
            // and elder shows only the leader badge.
            if (item.isLeader()) {
                helper.mLevelTv.setVisibility(View.VISIBLE);
                helper.mLevelTv.setText("族长");
                helper.mLevelTv.setBackgroundResource(R.drawable.shape_ea622b_2dp);
            } else if (item.isViceLeader()) {
                helper.mLevelTv.setVisibility(View.VISIBLE);
                helper.mLevelTv.setText("副族长");
                helper.mLevelTv.setBackgroundResource(R.drawable.shape_fb46ff_2dp);
            } else {
                if (item.isElder()) {
                    helper.mLevelTv.setVisibility(View.VISIBLE);
                    helper.mLevelTv.setText("长老");
                    helper.mLevelTv.setBackgroundResource(R.drawable.shape_0bd6f0_2dp);
                } else {
                    // Hiding the badge is needed because rows are reused; without it a recycled
                    // row would keep the previous member's badge.
                    helper.mLevelTv.setVisibility(View.GONE);
                }

            }
        }

    }

    /**
     * This only stores the member. Rows show the change when convert next runs for them.
     */
    public void setSelectedMember(GroupMemberItem selectedMember) {
        this.selectedMember = selectedMember;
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
            // Binding fills the four annotated fields through RoleManagerAdapter$VH_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
