/*
 * Shows UserInfoModel rows with avatar and name, and highlights every row whose uid equals
 * selectedUid. setSelectedUid only stores the value, so the caller must refresh the adapter before
 * highlighted rows change.
 */
package com.dalvebex.tongzhuogame.ui.home.gift;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.model.user_info.types.ExtraVariable;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;

import java.util.List;

public class StreetUserAdapter extends BaseQuickAdapter<UserInfoModel, StreetUserAdapter.Vh> {
    /**
     * Defaults to 0, so before any call to setSelectedUid a user with uid 0 counts as selected.
     */
    private long selectedUid;

    public StreetUserAdapter(@Nullable List<UserInfoModel> data) {
        super(R.layout.item_street_user, data);
    }

    @Override
    protected void convert(Vh holder, UserInfoModel user) {
        // The cast requires each list element to also implement ExtraVariable; any other element
        // throws ClassCastException here.
        holder.mAvatar.setImageURI(((ExtraVariable) user).meet_avatar_url());
        holder.mTvName.setText(user.username());
        holder.mBg.setSelected(isSelected(user.uid()));
        holder.mTvName.setSelected(isSelected(user.uid()));
    }

    public void setSelectedUid(long selectedUid) {
        this.selectedUid = selectedUid;
    }

    public boolean isSelected(long uid) {
        return uid == selectedUid;
    }

    public static class Vh extends BaseViewHolder {
        @BindView(R.id.mBg)
        FrameLayout mBg;
        @BindView(R.id.mAvatar)
        SimpleDraweeView mAvatar;
        @BindView(R.id.mTvName)
        TextView mTvName;

        public Vh(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields; without it convert would dereference
            // null views.
            ButterKnife.bind(this, view);
        }

        public Context getContext() {
            return itemView.getContext();
        }
    }
}
