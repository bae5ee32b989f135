/*
 * Binds each Gift into a grid cell: selection highlight, a kind-specific label, icon, name, price
 * and a VIP badge. The selected gift is read from GiftDialog's static getSelectedGift, so the
 * highlight follows that shared state whenever a cell is rebound. The GiftVh holder gets its view
 * fields from ButterKnife when it is constructed.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.gift.adapters;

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
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.gift.Gift;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.gift.GiftDialog;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;

import java.util.List;

public class GiftPageRecyclerAdapter extends BaseQuickAdapter<Gift, GiftPageRecyclerAdapter.GiftVh> {

    public GiftPageRecyclerAdapter(@LayoutRes int layoutResId, @Nullable List<Gift> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(GiftVh holder, final Gift gift) {
        // Every path sets the selected state, including false, so a recycled cell never keeps an
        // old highlight.
        if (GiftDialog.getSelectedGift() != null) {
            if (gift.isBackpackGift()) {
                // Backpack gifts are matched on gift_id and all others on id; TextUtils.equals
                // treats two nulls as equal and one null as unequal.
                holder.itemView.setSelected(gift.gift_id() == GiftDialog.getSelectedGift().gift_id());
            } else {
                holder.itemView.setSelected(TextUtils.equals(gift.id(), GiftDialog.getSelectedGift().id()));
            }
        } else {
            holder.itemView.setSelected(false);
        }
        // All three are hidden first because holders are recycled. Each branch below shows only
        // its own labels again.
        holder.mTvTime.setVisibility(View.GONE);
        holder.mTvRemainCount.setVisibility(View.GONE);
        holder.mTvCharm.setVisibility(View.GONE);
        // Branches are tried in order, so a gift that is both a backpack gift and a ring gets only
        // the backpack labels.
        if (gift.isBackpackGift()) {
            holder.mTvTime.setVisibility(View.VISIBLE);
            holder.mTvRemainCount.setVisibility(View.VISIBLE);
            holder.mTvTime.setText(DateUtils.formatMinutesOrHours(gift.expired_at()));
            // Counts above 999 collapse to one fixed string; for example, 1500 shows that string,
            // while 12 is formatted into backpack_gift_count.
            if (gift.remainder() > 999) {
                holder.mTvRemainCount.setText(mContext.getString(R.string.backpack_gift_count_more_than_99));
            } else {
                holder.mTvRemainCount.setText(mContext.getString(R.string.backpack_gift_count, gift.remainder()));
            }
        } else if (gift.isRing()) {
            holder.mTvRemainCount.setVisibility(View.VISIBLE);
            if (gift.remainder() > 999) {
                holder.mTvRemainCount.setText(mContext.getString(R.string.backpack_gift_count_more_than_99));
            } else {
                holder.mTvRemainCount.setText(mContext.getString(R.string.backpack_gift_count, gift.remainder()));
            }
        } else if (gift.isCharmGift()) {
            holder.mTvCharm.setVisibility(View.VISIBLE);
            // During an activity period the charm label uses the activity background and text;
            // each shown label sets its own background, so a reused view carries none over.
            if (gift.activity_period()) {
                holder.mTvCharm.setBackgroundResource(R.drawable.bg_gift_charm_count_activity);
                holder.mTvCharm.setText(mContext.getString(R.string.charm_gift_charm_count_activity, gift.rank_score()));
            } else {
                holder.mTvCharm.setBackgroundResource(R.drawable.bg_gift_charm_count);
                holder.mTvCharm.setText(mContext.getString(R.string.charm_gift_charm_count, gift.rank_score()));
            }
        } else if (gift.activity_period()) {
            holder.mTvCharm.setVisibility(View.VISIBLE);
            holder.mTvCharm.setBackgroundResource(R.drawable.bg_gift_charm_count_activity);
            holder.mTvCharm.setText(mContext.getString(R.string.more));
        }

        holder.mGift.setImageURI(Uri.parse(ImageUtils.getSquareWebpUrl(gift.icon_url(), DisplayUtils.dpToPx(60))));
        holder.mGiftName.setText(gift.name());
        // Rings have no price: the currency icon is hidden and the text emptied; otherwise the
        // icon is the bean for coin gifts and gold for the rest.
        if (gift.isRing()) {
            holder.mIvPrice.setVisibility(View.GONE);
            holder.mGiftPrice.setText("");
        } else {
            holder.mIvPrice.setVisibility(View.VISIBLE);
            holder.mIvPrice.setImageResource(gift.isCoinGift() ? R.drawable.ic_gift_bean : R.drawable.ic_gift_gold);
            holder.mGiftPrice.setText(String.valueOf(gift.coin_amount()));
        }
        // A positive VIP level puts its icon after the name with 4dp padding; zero or below clears
        // the drawables so a recycled name view drops an old badge.
        if (gift.vip_level() > 0) {
            holder.mGiftName.setCompoundDrawablesWithIntrinsicBounds(0, 0, VipViewUtils.getVipIcon(gift.vip_level()), 0);
            holder.mGiftName.setCompoundDrawablePadding(DisplayUtils.dpToPx(4));
        } else {
            holder.mGiftName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    public static class GiftVh extends BaseViewHolder {

        @BindView(R.id.mTvCharm)
        TextView mTvCharm;
        @BindView(R.id.mTvTime)
        TextView mTvTime;
        @BindView(R.id.mTvRemainCount)
        TextView mTvRemainCount;
        @BindView(R.id.mGift)
        SimpleDraweeView mGift;
        @BindView(R.id.mGiftName)
        TextView mGiftName;
        @BindView(R.id.mIvPrice)
        ImageView mIvPrice;
        @BindView(R.id.mGiftPrice)
        TextView mGiftPrice;

        public GiftVh(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
