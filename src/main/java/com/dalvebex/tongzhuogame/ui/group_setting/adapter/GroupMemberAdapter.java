/*
 * Renders group member cells where an item without a user is an action slot (add, remove or all
 * members) and an item with a user shows avatar, pendant, online dot, name styling and a role
 * label. Clicks are routed to OnMemberActionListener, but a click handler is attached in convert
 * only if a listener is already set when the row is bound. hideOnlineStatus is fixed at
 * construction and overrides each item's active flag.
 */
package com.dalvebex.tongzhuogame.ui.group_setting.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.user_info.types.ExtraVariable;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.user_info.types.VipCheck;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.group_setting.h5.FamilyMemberItem;
import com.dalvebex.tongzhuogame.utils.GradientTextUtils;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;

public class GroupMemberAdapter extends BaseQuickAdapter<FamilyMemberItem, GroupMemberAdapter.Vh> {

    /**
     * Pixel size requested for member avatar URLs, computed once when the class is initialized.
     */
    private static final int AVATAR_SIZE = DisplayUtils.dpToPx(60);

    private OnMemberActionListener listener;
    /**
     * While false, the online dot follows item.isActive(); true hides it for every member.
     */
    private boolean hideOnlineStatus = false;

    public GroupMemberAdapter(int layoutResId) {
        super(layoutResId);
    }

    public GroupMemberAdapter(int layoutResId, boolean hideOnlineStatus) {
        super(layoutResId);
        this.hideOnlineStatus = hideOnlineStatus;
    }

    /**
     * Rows bound before this call get no click handler; only later binds pick up the new listener.
     */
    public void setListener(OnMemberActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(Vh helper, FamilyMemberItem item) {
        // The holder may come from a user row with a gradient name, so the gradient is cleared
        // before either branch sets the text.
        GradientTextUtils.clearGradient(helper.mNameTV);
        UserInfoModel user = item.getUser();
        if (user == null) {
            int res;
            String name;
            // holder type 1 is the add-member slot, 2 the remove-member slot
            if (item.getType() == 1) {
                res = R.drawable.ic_group_add_member;
                name = helper.itemView.getResources().getString(R.string.im_group_add_member_lable);
                if (listener != null) {
                    helper.itemView.setOnClickListener(view -> listener.onAddMemberClick());
                }

            } else if (item.getType() == 2) {
                res = R.drawable.ic_group_remove_member;
                name = helper.itemView.getResources().getString(R.string.im_group_remove_member_lable);
                if (listener != null) {
                    helper.itemView.setOnClickListener(view -> listener.onRemoveMemberClick());
                }
            } else {
                res = R.drawable.ic_group_all_member;
                name = helper.itemView.getResources().getString(R.string.im_group_all_member_lable);
                if (listener != null) {
                    helper.itemView.setOnClickListener(view -> listener.onAllMemberClick());
                }
            }
            // Slot rows clear the pendant, online dot, color and side icons that a recycled user
            // row may have set.
            helper.mPendantView.setPendantURI(null);
            // The slot icon is loaded through a resource URI built from the package name, so it
            // goes through the same drawee view as real avatars.
            helper.mAvatar.setImageURI(com.dalvebex.tongzhuogame.utils.ImageUtils.buildResourceUri(res, helper.mPendantView.getContext().getPackageName()).toString());
            helper.mOnLine.setVisibility(View.GONE);
            helper.mNameTV.setTextColor(0xFF323232);
            helper.mNameTV.setText(name);
            helper.mNameTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            helper.mPendantView.setPendantURI(item.getUser().pendant_static_decoration_url());
            helper.mAvatar.setImageURI(ImageUtils.getSquareWebpUrl(item.getUser().avatar_url(), AVATAR_SIZE));
            if (!hideOnlineStatus) {
                helper.mOnLine.setVisibility(item.isActive() ? View.VISIBLE : View.GONE);
            } else {
                helper.mOnLine.setVisibility(View.GONE);
            }
            helper.mNameTV.setText(UserRepo.usernameOrRemark(item.getUser()));
            // The owner icon depends only on position: the row at layout position 0 gets it,
            // whatever the item holds.
            int left = helper.getLayoutPosition() == 0 ? R.drawable.ic_group_owner : 0;
            // Gender 1 gets the male icon; any other value, including 0, gets the female icon.
            int right = item.getUser().gender() == 1 ? R.drawable.ic_group_male : R.drawable.ic_group_female;

            helper.mNameTV.setCompoundDrawablesWithIntrinsicBounds(left, 0, right, 0);
            GradientTextUtils.clearGradient(helper.mNameTV);
            // The user is cast to ExtraVariable and VipCheck, so the model must implement both or
            // this throws ClassCastException. A gold name wins over a custom effect, which wins
            // over plain VIP coloring.
            if (((ExtraVariable) item.getUser()).username_gold()) {
                GradientTextUtils.applyGradient(helper.mNameTV, VipViewUtils.getGoldGradientColors());
            } else if (((ExtraVariable) item.getUser()).username_effect() != null) {
                GradientTextUtils.applyGradient(helper.mNameTV, ((ExtraVariable) item.getUser()).username_effect());
            } else {
                VipViewUtils.setVipTextColor(helper.mNameTV, ((VipCheck) item.getUser()).is_vip());
            }

            if (listener != null) {
                // The lambda captures the item and reads the uid only when the row is clicked.
                helper.itemView.setOnClickListener(view -> listener.onMemberClick(item.getUser().uid()));
            }
            // mLevelTv is optional in the binding, so layouts without the label skip this whole
            // block.
            if (helper.mLevelTv != null) {
                if (item.isLeader()) {
                    helper.mLevelTv.setVisibility(View.VISIBLE);
                    helper.mLevelTv.setText("族长");
                    helper.mLevelTv.setBackgroundResource(R.drawable.shape_ea622b_2dp);
                } else if (item.isViceLeader()) {
                    helper.mLevelTv.setVisibility(View.VISIBLE);
                    helper.mLevelTv.setText("副族长");
                    helper.mLevelTv.setBackgroundResource(R.drawable.shape_fb46ff_2dp);
                } else if (item.isElder()) {
                    helper.mLevelTv.setVisibility(View.VISIBLE);
                    helper.mLevelTv.setText("长老");
                    helper.mLevelTv.setBackgroundResource(R.drawable.shape_0bd6f0_2dp);
                } else {
                    // INVISIBLE rather than GONE keeps the label's space, so ordinary members line
                    // up with ranked ones.
                    helper.mLevelTv.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    public interface OnMemberActionListener {

        void onMemberClick(long userId);

        void onRemoveMemberClick();

        void onAddMemberClick();

        void onAllMemberClick();
    }

    /**
     * Lets a caller supply a listener that ignores every action while still getting click handlers
     * attached.
     */
    public static class NoOpMemberActionListener implements OnMemberActionListener {

        @Override
        public void onMemberClick(long userId) {

        }


        @Override
        public void onRemoveMemberClick() {

        }

        @Override
        public void onAddMemberClick() {

        }

        @Override
        public void onAllMemberClick() {

        }
    }

    /**
     * Its fields are filled by the ButterKnife binding when the constructor calls
     * ButterKnife.bind; mLevelTv may stay null.
     */
    static class Vh extends BaseViewHolder {
        @BindView(R.id.mPendantView)
        PendantView mPendantView;
        @BindView(R.id.mAvatar)
        SimpleDraweeView mAvatar;
        @BindView(R.id.mNameTV)
        TextView mNameTV;
        @BindView(R.id.mOnLine)
        ImageView mOnLine;
        @Nullable
        @BindView(R.id.mLevelTv)
        TextView mLevelTv;

        public Vh(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
