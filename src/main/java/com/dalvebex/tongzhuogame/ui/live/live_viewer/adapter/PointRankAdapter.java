/*
 * Fills the rows of a points leaderboard from RoomPointRankData in one of two looks chosen at
 * construction. The flag picks both the inflated layout and the branch in convert. A party-style
 * adapter fills the header image and gift count, while the other style fills the avatar and its
 * pendant. The row's layout position sets the rank display: the first three rows show a medal
 * image and later rows show a 1-based number. Each VH binds its views through ButterKnife when the
 * base adapter creates it.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.adapter;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.user_info.types.RoomPointRankData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;

import java.util.List;

public class PointRankAdapter extends BaseQuickAdapter<RoomPointRankData, PointRankAdapter.VH> {

    /**
     * Fixed for the adapter's life and must match the layout passed to super, since each branch in
     * convert uses views that are optional bindings.
     */
    private boolean isPartyStyle;

    public PointRankAdapter(@Nullable List<RoomPointRankData> data, boolean isPartyStyle) {
        super(isPartyStyle ? R.layout.item_party_point : R.layout.item_point_rank, data);
        this.isPartyStyle = isPartyStyle;
    }

    @Override
    protected void convert(VH helper, RoomPointRankData item) {
        // This is a zero-based position in the laid-out list, so row 0 is rank 1.
        final int position = helper.getLayoutPosition();
        switch (position) {
            case 0:
                helper.mRankIv.setImageResource(R.drawable.icon_rank_current_1);
                break;
            case 1:
                helper.mRankIv.setImageResource(R.drawable.icon_rank_current_2);
                break;
            case 2:
                helper.mRankIv.setImageResource(R.drawable.icon_rank_current_3);
                break;
            // Clearing the image matters because holders are recycled, and a row that showed a
            // medal can be reused further down the list.
            default:
                helper.mRankIv.setImageDrawable(null);
                break;
        }
        // Position 3 shows the text "4", while the top three hide the text, so each row shows
        // either a medal or a number.
        if (position > 2) {
            helper.mRankTv.setVisibility(View.VISIBLE);
            helper.mRankTv.setText(String.valueOf(position + 1));
        } else {
            helper.mRankTv.setVisibility(View.GONE);
        }
        if (isPartyStyle) {
            // Header and gift count are optional bindings, so this branch relies on the party
            // layout containing both views.
            helper.mHeader.setImageURI(Uri.parse(item.user().meet_dresssing_screen()));
            helper.mGiftCount.setText(String.valueOf(item.gift_amount()));
            VipViewUtils.applyVipIconNameStyle(
                    helper.mNameTv,
                    item.user().vip_level(),
                    item.user().username_gold(),
                    item.user().username_cool(),
                    item.user().username_effect(),
                    helper.mShimmerFrameLayout,
                    -1);
        } else {
            // The avatar URL becomes a circular thumbnail URL sized to 45dp converted to pixels.
            helper.mAvatar.setImageURI(ImageUtils.getCircleThumbUrl(item.user().avatar_url(), DisplayUtils.dpToPx(45)));
            helper.mAvatar.setStaticPendantURI(item.user().pendant_static_decoration_url());
            VipViewUtils.applyVipIconNameStyle(
                    helper.mNameTv,
                    item.user().vip_level(),
                    item.user().username_gold(),
                    item.user().username_cool(),
                    item.user().username_effect(),
                    helper.mShimmerFrameLayout,
                    0);
        }
        // Both styles set the name and point total the same way.
        helper.mNameTv.setText(item.user().username());
        helper.mCharmCount.setText(String.valueOf(item.point()));
    }

    /**
     * ButterKnife fills this holder's fields from the row view, and the three Nullable fields stay
     * null when the inflated layout lacks them.
     */
    public static class VH extends BaseViewHolder {
        @BindView(R.id.mRankTv)
        TextView mRankTv;
        @BindView(R.id.mRankIv)
        ImageView mRankIv;
        @Nullable
        @BindView(R.id.mAvatar)
        PendantView mAvatar;
        @Nullable
        @BindView(R.id.mHeader)
        SimpleDraweeView mHeader;
        @BindView(R.id.mNameTv)
        TextView mNameTv;
        @BindView(R.id.mCharmCount)
        TextView mCharmCount;
        @BindView(R.id.mShimmer)
        ShimmerFrameLayout mShimmerFrameLayout;
        @Nullable
        @BindView(R.id.mGiftCount)
        TextView mGiftCount;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
