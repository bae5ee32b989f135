/*
 * Renders a page of danmu style choices by binding each DanmuStyleInfo into a DanmuVH, whose view
 * fields ButterKnife fills. convert sets the title colour or gradient, the background image, the
 * selected check and badges, and the price or remaining-use text. Selection state is shared
 * through PartyDanmuDialog's static accessors. An item is checked when its id equals
 * PartyDanmuDialog.getDanmuId(), and the first such item bound fills the dialog's style info if
 * that is still empty.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.gift.adapters;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.model.game_live.DanmuStyleInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.PartyDanmuDialog;
import com.dalvebex.tongzhuogame.utils.GradientTextUtils;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;

import java.util.List;

public class DanmuStylePageRecyclerAdapter extends BaseQuickAdapter<DanmuStyleInfo, DanmuStylePageRecyclerAdapter.DanmuVH> {

    public DanmuStylePageRecyclerAdapter(@LayoutRes int layoutResId, @Nullable List<DanmuStyleInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(DanmuVH helper, DanmuStyleInfo item) {
        helper.mTitle.setText(item.name());
        // A text effect takes precedence. Otherwise any gradient is cleared first, because a
        // recycled holder may still carry the previous item's gradient. Then the plain colour is
        // applied, and Color.parseColor throws on a colour string it cannot parse.
        if (item.text_effect() != null) {
            GradientTextUtils.applyGradient(helper.mTitle, item.text_effect());
        } else {
            GradientTextUtils.clearGradient(helper.mTitle);
            helper.mTitle.setTextColor(Color.parseColor(item.color()));
        }

        helper.mBg.setImageURI(item.theme_background_url_ios());

        // Shop activity items are never shown as selected, even if their id matches the dialog's
        // current danmu id.
        boolean isSelect = !item.isShopActivity() && TextUtils.equals(item.id(), PartyDanmuDialog.getDanmuId());
        helper.mSelectImageIv.setChecked(isSelect);

        // Fills the dialog's style only when none is set yet, so binding never overwrites an
        // existing choice.
        if (isSelect && PartyDanmuDialog.getStyleInfo() == null) {
            PartyDanmuDialog.setStyleInfo(item);
        }

        // Both branches set visibility because holders are reused across items.
        if (item.room_whole()) {
            helper.mTvQuan.setVisibility(View.VISIBLE);
        } else {
            helper.mTvQuan.setVisibility(View.GONE);
        }

        if (item.cover_show()) {
            helper.mBanTips.setVisibility(View.VISIBLE);
        } else {
            helper.mBanTips.setVisibility(View.GONE);
        }

        if (!item.isBag()) {//非背包弹幕
            // A vip_level above 0 shows the matching icon. INVISIBLE rather than GONE keeps the
            // icon's space in the layout.
            if (item.vip_level() > 0) {
                helper.mVipTips.setImageResource(VipViewUtils.getVipIcon(item.vip_level()));
                helper.mVipTips.setVisibility(View.VISIBLE);
            } else {
                helper.mVipTips.setVisibility(View.INVISIBLE);
            }

            // Non-activity items are selectable and show a price.
            if (!item.isActivity()) {
                helper.mSelectImageIv.setVisibility(View.VISIBLE);

                // Only the exact currency "coin" gets the bean icon; any other value, including
                // null, gets the gold icon. Calling equals on the literal avoids a
                // NullPointerException.
                if ("coin".equals(item.currency())) {
                    helper.mBeanIv.setImageResource(R.drawable.ic_gift_bean);
                } else {
                    helper.mBeanIv.setImageResource(R.drawable.ic_gift_gold);
                }
                helper.mBeanCountTv.setText(String.valueOf(item.coin_amount()));

            } else {//活动弹幕:未选中
                helper.mBeanIv.setVisibility(View.GONE);
                helper.mBeanCountTv.setText(item.origin());
                helper.mSelectImageIv.setVisibility(View.INVISIBLE);
            }
        } else {
            // Bag items show remaining uses with the 次 suffix, e.g. 3 becomes "3次".
            helper.mBeanIv.setVisibility(View.GONE);
            helper.mBeanCountTv.setText(item.remaining_times() + "次");
        }
    }

    @Override
    protected DanmuVH createBaseViewHolder(View view) {
        return new DanmuVH(view);
    }

    public static class DanmuVH extends BaseViewHolder {

        @BindView(R.id.mBg)
        SimpleDraweeView mBg;
        @BindView(R.id.mTitle)
        TextView mTitle;
        @BindView(R.id.mSelectImageIv)
        CheckBox mSelectImageIv;
        @BindView(R.id.mBeanCountTv)
        TextView mBeanCountTv;
        @BindView(R.id.mBeanIv)
        ImageView mBeanIv;
        @BindView(R.id.mVipTips)
        ImageView mVipTips;
        @BindView(R.id.mTvQuan)
        ImageView mTvQuan;
        @BindView(R.id.mBanTips)
        ImageView mBanTips;

        /**
         * Fields are bound once here, when the holder is created, not on each convert call.
         */
        public DanmuVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
