/*
 * Binds each GroupRankUserInfo row into a ranked list item, filling a VH whose views were looked
 * up once when the holder was created. For each row, convert writes the user's avatar, pendant,
 * name and counts. It takes the rank number and the top-three medal from the holder's layout
 * position, which is not an index into the data list. It then hands the name to VipViewUtils for
 * styling and formats the win count with a truncated percentage from getWinRate.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.group_rank.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.model.group.GroupRankUserInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;

import java.util.List;

public class GroupRankAdapter extends BaseQuickAdapter<GroupRankUserInfo, GroupRankAdapter.VH> {

    public GroupRankAdapter(@LayoutRes int layoutResId, @Nullable List<GroupRankUserInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(VH helper, GroupRankUserInfo info) {
        // Layout position counts every adapter row, so any row placed before the data shifts both
        // the shown rank and the medal choice.
        int position = helper.getLayoutPosition();
        helper.integralView.setText(String.valueOf(info.win_uid_count()));
        helper.avatarView.setImageURI(ImageUtils.getCircleThumbUrl(info.user().avatar_url(), DisplayUtils.dpToPx(45)));
        helper.avatarView.setPendantURI(info.user().pendant_decoration_url());
        helper.nameView.setText(info.user().username());
        helper.rankView.setText(String.valueOf(position));
        setRankIcon(helper, position);
        bindNameStyle(helper, info);
        // The string resource gets three arguments: the win count, the integer rate and the
        // percent sign. Passing "%" as an argument means the resource needs no literal percent
        // character.
        helper.winCountView.setText(mContext.getString(R.string.group_rank_win_count, info.win_count(), getWinRate(info), "%"));
    }

    /**
     * Integer percentage, truncated rather than rounded: 2 wins out of 3 gives 200 / 3 = 66. A
     * total_count of zero gives 0.
     */
    private int getWinRate(GroupRankUserInfo info) {
        if (info.total_count() == 0) {
            return 0;
        }
        return info.win_count() * 100 / info.total_count();
    }

    /**
     * Positions 1, 2 and 3 get their own medal drawable. For example, position 2 shows
     * icon_rank_current_2.
     */
    private void setRankIcon(VH helper, int position) {
        switch (position) {
            case 1:
                helper.cardView.setImageResource(R.drawable.icon_rank_current_1);
                break;
            case 2:
                helper.cardView.setImageResource(R.drawable.icon_rank_current_2);
                break;
            case 3:
                helper.cardView.setImageResource(R.drawable.icon_rank_current_3);
                break;
            default:
                // Holders are recycled, so clearing the image here stops a row below third place
                // from keeping a medal bound earlier for a top-three row.
                helper.cardView.setImageDrawable(null);
                break;
        }
    }

    /**
     * The user's vip level, three username style values, the shimmer layout around the name and a
     * fixed text color are passed to VipViewUtils, which decides how the name is drawn.
     */
    private void bindNameStyle(VH helper, GroupRankUserInfo groupRankUserInfo) {
        // last argument is the name text color 0xFF383F4A
        VipViewUtils.applyVipIconNameStyle(helper.nameView, groupRankUserInfo.user().vip_level(),
                groupRankUserInfo.user().username_gold(),
                groupRankUserInfo.user().username_cool(),
                groupRankUserInfo.user().username_effect(),
                helper.shimmerLayout,
                -13090998);
    }

    public static class VH extends BaseViewHolder {
        PendantView avatarView;
        TextView rankView, nameView, integralView, winCountView;
        ImageView cardView;
        View rootView;
        ShimmerFrameLayout shimmerLayout;

        /**
         * Each view is cast and cached once per item view, so convert never searches the hierarchy
         * again. A layout missing one of these ids leaves that field null.
         */
        public VH(View view) {
            super(view);
            avatarView = (PendantView) view.findViewById(R.id.mIvAvatar);
            rankView = (TextView) view.findViewById(R.id.mTvRank);
            nameView = (TextView) view.findViewById(R.id.mTvName);
            integralView = (TextView) view.findViewById(R.id.mTvIntegral);
            cardView = (ImageView) view.findViewById(R.id.mCardIV);
            rootView = view.findViewById(R.id.mRoot);
            winCountView = (TextView) view.findViewById(R.id.mWinCount);
            shimmerLayout = (ShimmerFrameLayout) view.findViewById(R.id.mShimmer);
        }
    }
}
