/*
 * Fills header cards for featured live rooms from RoomItem data. Each card shows a circular
 * avatar, a styled user name, the viewer count and a mode label. Placeholder items with uid -1
 * blank the card. For other items, a red envelope and star rooms override the mode label, and star
 * rooms also change the avatar border and label background.
 */
package com.dalvebex.tongzhuogame.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.model.game_live.types.RoomItem;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;
import com.dalvebex.tongzhuogame.utils.GradientTextUtils;
import org.threeten.bp.ZonedDateTime;

public class LiveListHeaderAdapter extends BaseQuickAdapter<RoomItem, LiveListHeaderAdapter.VH> {

    public LiveListHeaderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(VH holder, RoomItem item) {
        // Placeholder items clear the avatar and all texts, then return early. Colours, label
        // background and shimmer from an earlier bind stay as they were.
        if (item.uid() == -1) {
            holder.mSelfAvatar.setImageURI((Uri) null);
            holder.mUserName.setText("");
            holder.mTvViewerCount.setText("");
            holder.mTitle.setText("");
            return;
        }
        String leftUri = item.user().avatar_url();
        holder.mSelfAvatar.setImageURI(Uri.parse(ImageUtils.getCircle200Url(leftUri)));
        // A non-empty remark takes precedence over the user's own name.
        String username = TextUtils.isEmpty(item.remark()) ? item.user().username() : item.remark();
        holder.mUserName.setText(username);
        holder.mTvViewerCount.setText(holder.getItemContext().getString(R.string.live_viewer_count,
                item.online_user_count()));
        // Clears any gradient first so that a recycled card does not keep it. Then gold beats a
        // custom effect, and without either the text colour follows the VIP flag, with null
        // counted as not VIP.
        GradientTextUtils.clearGradient(holder.mUserName);
        if (item.user().username_gold()) {
            GradientTextUtils.applyGradient(holder.mUserName, VipViewUtils.getGoldGradientColors());
        } else if (item.user().username_effect() != null) {
            GradientTextUtils.applyGradient(holder.mUserName, item.user().username_effect());
        } else {
            VipViewUtils.setVipTextColor(holder.mUserName, item.user().is_vip() != null && item.user().is_vip());
        }
        // Shimmer on the name follows username_cool on every bind.
        VipViewUtils.setShimmerEnabled(holder.mShimmerFrameLayout, item.user().username_cool());

        // The game tab label is the default for modes not matched below, for example mode 1.
        String modeDesc = mContext.getResources().getString(R.string.tab_game);
        // An unhidden red envelope (is_secret equal to 0) takes precedence over the mode. It
        // replaces the viewer count with the time between snatch_at and now.
        if (item.red_envelope() != null && item.red_envelope().is_secret() != null &&
                item.red_envelope().is_secret() == 0) {
            modeDesc = mContext.getResources().getString(R.string.redenvelop_text);
            holder.mTvViewerCount.setText(mContext.getString(R.string.unpack_time, DateUtils.formatSecondsDurationHms(DateUtils.secondsBetween(item.red_envelope().snatch_at(), ZonedDateTime.now()))));
        } else if (item.mode() == 0) {
            modeDesc = mContext.getResources().getString(R.string.live_mode_voice);
        } else if (item.mode() == 2) {
            modeDesc = mContext.getResources().getString(R.string.im_call_to_game);
        } else if (item.mode() == 3) {
            modeDesc = mContext.getResources().getString(R.string.live_mode_party);
        }

        // A star room overrides every earlier label, including the red-envelope one. Both branches
        // set the avatar border colour and label background, so recycled cards are restyled.
        if (item.star_room()) {
            modeDesc = mContext.getResources().getString(R.string.live_mode_star);
            holder.mSelfAvatar.getHierarchy().getRoundingParams().setBorderColor(Color.parseColor("#A07C53"));
            holder.mTitle.setBackgroundResource(R.drawable.iv_star);
        } else {
            holder.mSelfAvatar.getHierarchy().getRoundingParams().setBorderColor(Color.parseColor("#FF1A6E"));
            holder.mTitle.setBackgroundResource(R.drawable.bg_recmd_header_item);
        }
        holder.mTitle.setText(modeDesc);
    }

    @Nullable
    @Override
    public RoomItem getItem(int position) {
        return super.getItem(position);
    }

    /**
     * Card holder. Its five fields are filled by ButterKnife in the constructor before convert
     * reads them.
     */
    public static class VH extends BaseViewHolder {
        @BindView(R.id.mSelfAvatar)
        SimpleDraweeView mSelfAvatar;
        @BindView(R.id.mTitle)
        TextView mTitle;
        @BindView(R.id.mTvViewerCount)
        TextView mTvViewerCount;
        @BindView(R.id.mUserName)
        TextView mUserName;
        @BindView(R.id.mShimmer)
        ShimmerFrameLayout mShimmerFrameLayout;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public Context getItemContext() {
            return itemView.getContext();
        }
    }
}
