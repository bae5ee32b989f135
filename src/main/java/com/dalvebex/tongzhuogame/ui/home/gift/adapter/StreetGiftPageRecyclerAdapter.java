/*
 * Renders one page of gift tiles from a list of Gift, with the item layout chosen by the caller.
 * Selection is not kept in the adapter: each bind reads the static
 * StreetGiftDialog.getSelectedGift(), shared by all pages, and compares ids with TextUtils.equals,
 * which also counts two null ids as equal. A change of selection therefore shows only after the
 * rows are bound again.
 */
package com.dalvebex.tongzhuogame.ui.home.gift.adapter;

import android.net.Uri;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.dalvebex.model.gift.Gift;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.home.gift.StreetGiftDialog;

import java.util.List;

public class StreetGiftPageRecyclerAdapter extends BaseQuickAdapter<Gift, StreetGiftPageRecyclerAdapter.GiftVh> {

    public StreetGiftPageRecyclerAdapter(@LayoutRes int layoutResId, @Nullable List<Gift> gifts) {
        super(layoutResId, gifts);
    }

    @Override
    protected void convert(GiftVh holder, Gift gift) {
        // Both branches set the selected state and the check mark, so a recycled row never keeps
        // the mark of the gift it showed before.
        if (StreetGiftDialog.getSelectedGift() != null) {
            boolean isSelected = TextUtils.equals(gift.id(), StreetGiftDialog.getSelectedGift().id());
            holder.itemView.setSelected(isSelected);
            holder.mIvChecked.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        } else {
            holder.itemView.setSelected(false);
            holder.mIvChecked.setVisibility(View.GONE);
        }
        // The icon URL is rewritten by ImageUtils.getSquareWebpUrl with a size taken from
        // DisplayUtils.dpToPx(60), then parsed into a Uri for the drawee.
        holder.mGift.setImageURI(Uri.parse(ImageUtils.getSquareWebpUrl(gift.icon_url(), DisplayUtils.dpToPx(60))));
        holder.mTvPopularity.setText(holder.itemView.getContext().getString(R.string.street_gift_score_format, gift.rank_score()));
        holder.mGiftName.setText(gift.name());
        // Only the icon depends on isCoinGift; the price text is coin_amount in both cases.
        holder.mIvPrice.setImageResource(gift.isCoinGift() ? R.drawable.ic_gift_bean : R.drawable.ic_gift_gold);
        holder.mGiftPrice.setText(String.valueOf(gift.coin_amount()));
    }

    public static class GiftVh extends BaseViewHolder {

        @BindView(R.id.mGift)
        SimpleDraweeView mGift;
        @BindView(R.id.mIvChecked)
        ImageView mIvChecked;
        @BindView(R.id.mTvPopularity)
        TextView mTvPopularity;
        @BindView(R.id.mGiftName)
        TextView mGiftName;
        @BindView(R.id.mIvPrice)
        ImageView mIvPrice;
        @BindView(R.id.mGiftPrice)
        TextView mGiftPrice;

        public GiftVh(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
