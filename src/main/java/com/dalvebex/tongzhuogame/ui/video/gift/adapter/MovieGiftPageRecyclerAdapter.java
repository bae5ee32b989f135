/*
 * Fills each gift cell on one page from a Gift: picture, name, price with its currency icon, and
 * an optional VIP badge. The selection is read from the dialog's static getSelectedGift() on every
 * bind. When the selection changes, the adapter must be refreshed for the check mark to move.
 */
package com.dalvebex.tongzhuogame.ui.video.gift.adapter;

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
import com.dalvebex.tongzhuogame.ui.video.gift.MovieGiftDialog;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;

import java.util.List;

/**
 * 礼物每个页面的列表
 */
public class MovieGiftPageRecyclerAdapter extends BaseQuickAdapter<Gift, MovieGiftPageRecyclerAdapter.GiftVh> {


    public MovieGiftPageRecyclerAdapter(@LayoutRes int layoutResId, @Nullable List<Gift> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(GiftVh helper, Gift item) {

        // Both branches set the selected state and check mark, because holders are recycled and
        // would otherwise keep an old mark. TextUtils.equals treats two null ids as equal.
        if (MovieGiftDialog.getSelectedGift() != null) {
            boolean select = TextUtils.equals(item.id(), MovieGiftDialog.getSelectedGift().id());
            helper.itemView.setSelected(select);
            helper.mIvChecked.setVisibility(select ? View.VISIBLE : View.GONE);
        } else {
            helper.itemView.setSelected(false);
            helper.mIvChecked.setVisibility(View.GONE);
        }


        // The icon URL is requested as a square webp sized to 60dp, converted to pixels for this
        // screen.
        helper.mGift.setImageURI(Uri.parse(ImageUtils.getSquareWebpUrl(item.icon_url(), DisplayUtils.dpToPx(60))));



        // INVISIBLE, unlike GONE, keeps the popularity label's space in the layout even though it
        // is not shown.
        helper.mTvPopularity.setVisibility(View.INVISIBLE);

        helper.mGiftName.setText(item.name());
        // Coin gifts get the bean icon and all others the gold icon, while the number shown is
        // coin_amount in both cases.
        helper.mIvPrice.setImageResource(item.isCoinGift() ? R.drawable.ic_gift_bean : R.drawable.ic_gift_gold);
        helper.mGiftPrice.setText(String.valueOf(item.coin_amount()));

        // A VIP level above zero puts that level's icon to the right of the name with 4dp padding.
        // Otherwise all compound drawables are cleared, so a recycled cell drops an earlier badge.
        if (item.vip_level() > 0) {
            helper.mGiftName.setCompoundDrawablesWithIntrinsicBounds(0, 0, VipViewUtils.getVipIcon(item.vip_level()), 0);
            helper.mGiftName.setCompoundDrawablePadding(DisplayUtils.dpToPx(4));
        } else {
            helper.mGiftName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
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

        public GiftVh(View view) {
            super(view);
            // Fills the @BindView fields through the generated GiftVh_ViewBinding, so these ids
            // must exist in the layout passed to the adapter constructor.
            ButterKnife.bind(this, view);
        }
    }


}
