/*
 * Feeds recipient rows to the dialog's horizontal list and tracks a single selected user by uid.
 * convert marks the background and name of the matching row as selected.
 */
package com.dalvebex.tongzhuogame.ui.video.gift;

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
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.tongzhuogame.R;

import java.util.List;

public class MovieUserAdapter extends BaseQuickAdapter<UserInfoModel, MovieUserAdapter.Vh> {

    public MovieUserAdapter(@Nullable List<UserInfoModel> data) {
        super(R.layout.item_street_user, data);
    }
    /**
     * Starts at 0, so no row shows as selected until setSelectedUid is called, unless a user has
     * uid 0.
     */
    private long selectedUid;

    @Override
    protected void convert(Vh vh, UserInfoModel user) {
        vh.mAvatar.setImageURI(user.avatar_url());
        vh.mTvName.setText(user.username());
        vh.mBg.setSelected(isSelected(user.uid()));
        vh.mTvName.setSelected(isSelected(user.uid()));

    }


    /**
     * Only stores the uid; the caller must notify the adapter so that the rows redraw.
     */
    public void setSelectedUid(long uid) {
        selectedUid = uid;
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

        public Vh(View itemView) {
            super(itemView);
            // Binds the row's views when the holder is created, before convert uses them.
            ButterKnife.bind(this, itemView);
        }

        public Context getContext() {
            return itemView.getContext();
        }
    }
}
