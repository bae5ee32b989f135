/*
 * Shows each star user of a feed as a circular avatar thumbnail. BaseQuickAdapter builds VH
 * holders, whose constructor binds the avatar view through ButterKnife. It then calls convert for
 * each item, which loads the user's avatar URL into that view.
 */
package com.dalvebex.tongzhuogame.ui.feed_list.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.model.feed.FeedDetailInfo;
import com.dalvebex.tongzhuogame.R;

import java.util.List;

public class StarListAdapter extends BaseQuickAdapter<FeedDetailInfo.StarUser, StarListAdapter.VH> {

    public StarListAdapter(int layoutResId, @Nullable List<FeedDetailInfo.StarUser> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(VH helper, FeedDetailInfo.StarUser item) {
        // The thumbnail size comes from DisplayUtils.dpToPx(25), so it is asked for at the size
        // this row displays rather than at full resolution.
        helper.mStarAvatar.setImageURI(ImageUtils.getCircleThumbUrl(item.avatar_url(), DisplayUtils.dpToPx(25)));
    }

    public static class VH extends BaseViewHolder {

        @BindView(R.id.mStarAvatar)
        SimpleDraweeView mStarAvatar;

        public VH(View view) {
            super(view);
            // Binding in the constructor sets mStarAvatar before convert first reads it.
            ButterKnife.bind(this, view);
        }

    }

}
