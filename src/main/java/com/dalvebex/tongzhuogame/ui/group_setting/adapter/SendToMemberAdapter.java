/*
 * Binds each member item to a circular avatar thumbnail and its display name, where a set remark
 * is used in place of the username.
 */
package com.dalvebex.tongzhuogame.ui.group_setting.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.group_setting.h5.FamilyMemberItem;

import java.util.List;

public class SendToMemberAdapter extends BaseQuickAdapter<FamilyMemberItem, SendToMemberAdapter.Vh> {

    /**
     * The initial data may be null.
     */
    public SendToMemberAdapter(int layoutResId, @Nullable List<FamilyMemberItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(Vh helper, FamilyMemberItem item) {
        // Unlike GroupMemberAdapter, this reads the user without a null check, so every item here
        // must carry a user. The 45 dp size is converted again on each bind.
        helper.mAvatar.setImageURI(ImageUtils.getCircleThumbUrl(
                item.getUser().avatar_url(), DisplayUtils.dpToPx(45)));
        helper.mNameTV.setText(UserRepo.usernameOrRemark(item.getUser()));
    }

    static class Vh extends BaseViewHolder {
        @BindView(R.id.mAvatar)
        SimpleDraweeView mAvatar;
        @BindView(R.id.mNameTV)
        TextView mNameTV;

        /**
         * ButterKnife.bind fills both fields through the generated binding.
         */
        public Vh(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
