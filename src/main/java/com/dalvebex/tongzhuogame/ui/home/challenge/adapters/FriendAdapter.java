/*
 * Shows a list of users as rows with name, avatar and a VIP badge. The base adapter hands each
 * holder and list item to convert, which casts them to VH and UserInfoModel and passes them to
 * bindUser. The holder's views are found by ButterKnife when VH is built.
 */
package com.dalvebex.tongzhuogame.ui.home.challenge.adapters;

import android.net.Uri;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.image.ImageUrlUtil;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.user_info.types.VipCheck;
import com.dalvebex.tongzhuogame.R;

import java.util.List;

public class FriendAdapter extends BaseQuickAdapter {

    public FriendAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        // Both casts assume the list holds UserInfoModel items and the adapter creates VH holders;
        // any other type throws ClassCastException here.
        VH vh = (VH) holder;
        UserInfoModel userInfoModel = (UserInfoModel) o;

        bindUser(vh, userInfoModel);
    }

    protected void bindUser(VH holder, UserInfoModel userInfoModel) {
        holder.mNameTV.setText(userInfoModel.username());
        holder.mPhotoView.setImageURI(Uri.parse(ImageUrlUtil.formatAvatarUrl(userInfoModel.avatar_url())));
        // The model must also implement VipCheck. Gender 1 selects the male badge and any other
        // value the female one; non-VIP rows hide the badge with INVISIBLE, so it keeps its space
        // in the row.
        boolean isVip = ((VipCheck) userInfoModel).is_vip();
        if (isVip) {
            holder.mVip.setVisibility(View.VISIBLE);
            if (userInfoModel.gender() == 1) {
                holder.mVip.setImageResource(R.drawable.im_vip_male);
            } else {
                holder.mVip.setImageResource(R.drawable.im_vip_female);
            }
        } else {
            holder.mVip.setVisibility(View.INVISIBLE);
        }
    }

    public static class VH extends BaseViewHolder {

        @Nullable
        @BindView(R.id.mPhotoView)
        SimpleDraweeView mPhotoView;
        @Nullable
        @BindView(R.id.mNameTV)
        TextView mNameTV;
        @Nullable
        @BindView(R.id.vip)
        ImageView mVip;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
