/*
 * Binds family ranking rows: each FamilyRankUserInfo fills one VH with the member's avatar and
 * pendant, a shortened name styled by VIP flags, the score, a formatted total contribution, a
 * live-room badge and a role label. convert sets the plain text and image fields first, then calls
 * the helpers for the rank medal, role label and name style. Each helper sets its view in every
 * branch, so a recycled holder does not keep the previous member's badge, medal or label. The
 * Resources given at construction are used only to format large totals.
 */
package com.dalvebex.tongzhuogame.ui.group_setting.adapter;

import android.content.res.Resources;
import android.net.Uri;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.group.FamilyRankUserInfo;
import com.dalvebex.model.user_info.types.BasicUser;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.EllipsisUtils;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;

public class FamilyMemberAdapter extends BaseQuickAdapter<FamilyRankUserInfo, FamilyMemberAdapter.VH> {
    /**
     * Used only by formatScore's string lookup, so it must be non-null once any total reaches
     * 100000.
     */
    private Resources resources;

    public FamilyMemberAdapter(@LayoutRes int layoutResId, Resources resources) {
        super(layoutResId);
        this.resources = resources;
    }

    /**
     * Leader is tested before vice leader and elder, so it wins if several flags are true.
     * TextUtils.isEmpty treats null like an empty role: the label goes GONE and frees its space. A
     * non-empty role that matches none of the three uses INVISIBLE, which keeps the label's space
     * in the row.
     */
    private void bindRoleLabel(VH helper, FamilyRankUserInfo rankUserInfo) {
        if (TextUtils.isEmpty(rankUserInfo.role())) {
            helper.levelLabel.setVisibility(View.GONE);
        } else if (rankUserInfo.isLeader()) {
            helper.levelLabel.setVisibility(View.VISIBLE);
            helper.levelLabel.setText("族长");
            helper.levelLabel.setBackgroundResource(R.drawable.shape_ea622b_2dp);
        } else if (rankUserInfo.isViceLeader()) {
            helper.levelLabel.setVisibility(View.VISIBLE);
            helper.levelLabel.setText("副族长");
            helper.levelLabel.setBackgroundResource(R.drawable.shape_fb46ff_2dp);
        } else if (rankUserInfo.isElder()) {
            helper.levelLabel.setVisibility(View.VISIBLE);
            helper.levelLabel.setText("长老");
            helper.levelLabel.setBackgroundResource(R.drawable.shape_0bd6f0_2dp);
        } else {
            helper.levelLabel.setVisibility(View.INVISIBLE);
        }
    }

    private void bindVipName(VH helper, FamilyRankUserInfo rankUserInfo) {
        // Color constant handed to VipViewUtils along with the user's VIP flags; how it is applied
        // is decided there.
        int color = 0xFF383F4A;
        // Reads item.user() for each flag, so the item must carry a non-null user.
        VipViewUtils.applyVipIconNameStyle(helper.name,
                rankUserInfo.user().vip_level(),
                rankUserInfo.user().username_gold(),
                rankUserInfo.user().username_cool(),
                rankUserInfo.user().username_effect(),
                helper.shimmer,
                color);
    }

    @Override
    protected void convert(VH helper, FamilyRankUserInfo item) {
        // The layout position, not the data index, drives both the shown rank number and the
        // medal, so any rows placed before this one in the RecyclerView shift the numbering.
        int position = helper.getLayoutPosition();
        BasicUser user = item.user();
        bindLiveLabel(helper, user);
        helper.integral.setText(String.valueOf(item.score()));
        helper.avatar.setImageURI(ImageUtils.getCircleThumbUrl(user.avatar_url(), 120));
        helper.avatar.setPendantURI(user.pendant_decoration_url());
        // The text is set here, before bindVipName styles the same view at the end of convert.
        helper.name.setText(EllipsisUtils.ellipsize(user.username(), 7));
        helper.totalScore.setText("总贡献: " + formatScore(item.total_score()));
        helper.rank.setText(String.valueOf(position));

        bindRankIcon(helper, position);
        bindRoleLabel(helper, item);
        bindVipName(helper, item);
    }

    private String formatScore(long score) {
        // Totals below 100000 are shown as plain digits, so 99999 stays "99999". Larger totals are
        // divided by 10000 as a float and passed with the suffix "w" to a format string: 123456
        // passes 12.3456f and "w".
        return score < 100000 ? String.valueOf(score) : resources.getString(R.string.rank_my_cp_score, score / 10000f, "w");
    }

    private void bindLiveLabel(VH helper, BasicUser user) {
        // Any room_live_id above zero counts as live; zero or a negative id hides the badge.
        if (user.room_live_id() > 0) {
            // A res-scheme URI with the drawable id as its path lets Fresco load a local resource,
            // and autoplay makes an animated drawable run without further calls.
            Uri uri = new Uri.Builder()
                    .scheme("res")
                    .path(String.valueOf(R.drawable.ic_live_lable))
                    .build();

            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setAutoPlayAnimations(true)
                    .build();

            helper.liveLabel.setController(controller);
            helper.liveLabelContainer.setVisibility(View.VISIBLE);
        } else {
            // A recycled holder may come from a live row, so the image is reset as well as the
            // container hidden.
            helper.liveLabel.setImageURI("");
            helper.liveLabelContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Only positions 1, 2 and 3 get medal images. Every other position, including 0, clears the
     * icon so a recycled row does not show a stale medal.
     */
    private void bindRankIcon(VH helper, int position) {
        switch (position) {
            case 1:
                helper.rankIcon.setImageResource(R.drawable.icon_rank_current_1);
                break;

            case 2:
                helper.rankIcon.setImageResource(R.drawable.icon_rank_current_2);
                break;

            case 3:
                helper.rankIcon.setImageResource(R.drawable.icon_rank_current_3);
                break;

            default:
                helper.rankIcon.setImageDrawable(null);
                break;
        }
    }

    /**
     * Looks up every view once by id in the constructor so convert can set fields directly. A
     * missing id yields null from findViewById, and a view of another type throws
     * ClassCastException here.
     */
    public static class VH extends BaseViewHolder {
        PendantView avatar;
        TextView rank;
        TextView name;
        TextView integral;
        ImageView rankIcon;
        View root;
        TextView levelLabel;
        TextView totalScore;
        LinearLayout liveLabelContainer;
        SimpleDraweeView liveLabel;
        ShimmerFrameLayout shimmer;

        public VH(View itemView) {
            super(itemView);
            avatar = (PendantView) itemView.findViewById(R.id.mIvAvatar);
            rank = (TextView) itemView.findViewById(R.id.mTvRank);
            name = (TextView) itemView.findViewById(R.id.mTvName);
            integral = (TextView) itemView.findViewById(R.id.mTvIntegral);
            rankIcon = (ImageView) itemView.findViewById(R.id.mCardIV);
            root = itemView.findViewById(R.id.mRoot);
            levelLabel = (TextView) itemView.findViewById(R.id.mLevelTv);
            totalScore = (TextView) itemView.findViewById(R.id.mCountTv);
            liveLabelContainer = (LinearLayout) itemView.findViewById(R.id.mLlLiveLable);
            liveLabel = (SimpleDraweeView) itemView.findViewById(R.id.mLiveLable);
            shimmer = (ShimmerFrameLayout) itemView.findViewById(R.id.mShimmer);
        }
    }
}
