/*
 * Shows a list of FeedFrame choices, each drawn as a preview card that combines the current user's
 * name, avatar, gender and VIP name style with the frame's own color, banner, icon, price, name
 * and description. One frame can be marked as selected. Setting it redraws every row so that only
 * the equal item shows its check mark.
 */
package com.dalvebex.tongzhuogame.ui.feed;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.model.feed.FeedFrame;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;

import java.util.List;

public class FrameListAdapter extends BaseQuickAdapter<FeedFrame, FrameListAdapter.VH> {

    /**
     * Each row's item is compared with equals against this field; null marks no row.
     */
    private FeedFrame selectedFrame;

    public FrameListAdapter(@Nullable List<FeedFrame> data) {
        super(R.layout.feed_frame_list_item, data);
    }

    @Override
    protected void convert(VH helper, FeedFrame item) {
        helper.mGenderIv.setVisibility(View.VISIBLE);
        // Gender code 1 shows the male icon; any other value shows the female one.
        int gender = AppLike.selfInfo().gender() == 1 ? R.drawable.ic_group_male : R.drawable.ic_group_female;
        helper.mGenderIv.setImageResource(gender);

        // The name style uses the user's own VIP level and name effects, while the badge below
        // uses the frame's vip_level.
        VipViewUtils.applyVipIconNameStyle(helper.mNameTv, AppLike.vipLevel(),
                AppLike.userNameGold(),
                AppLike.userNameCool(),
                AppLike.selfInfo().username_effect(), helper.mShimmerFrameLayout, -1);
        // A level of 0 or less hides the badge with INVISIBLE, so the badge keeps its space in the
        // row.
        if (item.vip_level() > 0) {
            helper.mVipTips.setImageResource(VipViewUtils.getVipIcon(item.vip_level()));
            helper.mVipTips.setVisibility(View.VISIBLE);
        } else {
            helper.mVipTips.setVisibility(View.INVISIBLE);
        }
        helper.mNameTv.setText(AppLike.selfName());
        helper.mAvatar.setImageURI(AppLike.selfAvatar());

        // Color.parseColor throws IllegalArgumentException when the frame's color string cannot be
        // parsed, for example "#FF8800" works but "orange" does not.
        helper.mBackground.setBackgroundColor(Color.parseColor(item.color()));
        // The price is shown with the suffix "/次"; a coin_amount of 20 gives "20/次".
        helper.mTzBeanCount.setText(item.coin_amount() + "/次");
        helper.mBanner.setImageURI(item.banner());
        // Both branches set the state explicitly because rows are recycled, and a reused row would
        // otherwise keep its earlier check mark.
        if (item.equals(selectedFrame)) {
            helper.mCheckedIv.setSelected(true);
        } else {
            helper.mCheckedIv.setSelected(false);
        }
        helper.mName.setText(item.name());
        helper.mContent.setText(item.description());

        // Passing the old controller lets Fresco reuse it for the recycled view, and auto-play
        // starts an animated icon once it loads.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(item.icon())
                .setOldController(helper.mRightLayout.getController())
                .setAutoPlayAnimations(true)
                .build();
        helper.mRightLayout.setController(controller);
    }

    public void setSelectedFrame(FeedFrame frame) {
        selectedFrame = frame;
        // Every row is redrawn because both the newly selected row and the previously selected row
        // may change.
        notifyDataSetChanged();
    }

    static class VH extends BaseViewHolder {

        @BindView(R.id.mBanner) SimpleDraweeView mBanner;
        @BindView(R.id.mRightLayout) SimpleDraweeView mRightLayout;
        @BindView(R.id.mAvatar) SimpleDraweeView mAvatar;
        @BindView(R.id.mNameTv) TextView mNameTv;
        @BindView(R.id.mVipTips) ImageView mVipTips;
        @BindView(R.id.mGenderIv) ImageView mGenderIv;
        @BindView(R.id.mBackground) View mBackground;
        @BindView(R.id.mName) TextView mName;
        @BindView(R.id.mContent) TextView mContent;
        @BindView(R.id.mTzBeanCount) TextView mTzBeanCount;
        @BindView(R.id.mCheckedIv) ImageView mCheckedIv;
        @BindView(R.id.mShimmer) ShimmerFrameLayout mShimmerFrameLayout;

        public VH(View view) {
            super(view);
            // The @BindView fields are bound at construction so that convert can use them
            // directly.
            ButterKnife.bind(this, view);
        }
    }
}
