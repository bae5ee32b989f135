/*
 * Shows a feed's gifts as rows of icon, name and count using the item_super_feed_gift layout. It
 * passes null as the initial data, with items supplied later through BaseQuickAdapter.
 */
package com.dalvebex.tongzhuogame.ui.feed_list.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.feed.FeedGift;
import com.dalvebex.tongzhuogame.R;

public class FeedGiftAdapter extends BaseQuickAdapter<FeedGift, FeedGiftAdapter.VH> {

    public FeedGiftAdapter() {
        super(R.layout.item_super_feed_gift, null);
    }

    @Override
    protected void convert(VH helper, FeedGift item) {
        // The icon is requested as a 50dp square webp. The count is placed into
        // feed_gift_count_format, which must accept the count's type.
        helper.mGift.setImageURI(Uri.parse(ImageUtils.getSquareWebpUrl(item.icon_url(), DisplayUtils.dpToPx(50))));
        helper.mTvName.setText(item.name());
        helper.mTvCount.setText(helper.itemView.getContext().getString(R.string.feed_gift_count_format, item.count()));
    }
    

    public static class VH extends BaseViewHolder {

        @BindView(R.id.mGift)
        SimpleDraweeView mGift;

        @BindView(R.id.mTvName)
        TextView mTvName;

        @BindView(R.id.mTvCount)
        TextView mTvCount;

        /**
         * ButterKnife.bind fills the three fields through FeedGiftAdapter$VH_ViewBinding; without
         * it they stay null and convert would fail.
         */
        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
