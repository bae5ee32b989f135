/*
 * Adapter for a row of on-mic users using the item_on_mic_user layout, showing each user's avatar
 * from a circular thumbnail URL sized for 23 dp.
 */
package com.dalvebex.tongzhuogame.ui.video;

import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.video.OnMicUser;
import com.dalvebex.tongzhuogame.R;

import java.util.List;

public class OnMicListAdapter extends BaseQuickAdapter<OnMicUser, OnMicListAdapter.VH> {

    public OnMicListAdapter(@Nullable List<OnMicUser> data) {
        super(R.layout.item_on_mic_user, data);
    }

    @Override
    protected void convert(VH helper, OnMicUser item) {
        // The dp value is converted to pixels for the current screen density before the thumbnail
        // URL is built.
        helper.mStarAvatar.setImageURI(ImageUtils.getCircleThumbUrl(item.avatar_url(), DisplayUtils.dpToPx(23)));
    }

    public static class VH extends BaseViewHolder {

        @BindView(R.id.mStarAvatar)
        SimpleDraweeView mStarAvatar;

        public VH(View view) {
            super(view);
            // Binds the avatar field once, when the holder is created.
            ButterKnife.bind(this, view);
        }
    }
}
