/*
 * Binds rows of a couple ranking list. Each row shows a rank number, or a medal for the top three,
 * the pair's score with a unit suffix, and two avatars with styled names. Tapping an avatar
 * reports that user's uid to a RankUpdateListener. convert derives the rank from the row's layout
 * position and orders the pair so the current user sits on the left when present. It binds both
 * sides the same way and finally picks the medal image, which also decides whether the rank text
 * shows.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.adapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.game.types.CollaborationTotalItemData;
import com.dalvebex.model.user_info.types.BasicUser;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.game_rank.RankUpdateListener;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;

public class CurrentCPRandAdapter extends BaseQuickAdapter<CollaborationTotalItemData, CurrentCPRandAdapter.VH> {

    private Resources mResources;
    /**
     * Appended to every score. Until setScoreUnit runs it is null, and Java string concatenation
     * then writes the text null after the score.
     */
    private String mScoreUnit;
    /**
     * Receives the uid of whichever avatar is tapped.
     */
    RankUpdateListener navigator;

    public CurrentCPRandAdapter(int view, RankUpdateListener navigator, Resources resources) {
        super(view);
        this.navigator = navigator;
        mResources = resources;
    }

    public void setScoreUnit(String unit) {
        mScoreUnit = unit;
    }

    /**
     * Ranks 1 to 3 get their medal drawable; any other rank passes 0, which clears the image and
     * keeps the rank text visible.
     */
    private void bindRankIcon(VH vh, int rank) {
        switch (rank) {
            case 1:
                setRankImage(vh, R.drawable.icon_rank_current_1);
                break;
            case 2:
                setRankImage(vh, R.drawable.icon_rank_current_2);
                break;
            case 3:
                setRankImage(vh, R.drawable.icon_rank_current_3);
                break;
            default:
                setRankImage(vh, 0);
                break;
        }
    }

    @Override
    protected void convert(VH vh, final CollaborationTotalItemData item) {
        // Layout position is zero based, so the first row reads rank 1 and the fifth row reads
        // rank 5.
        int rank = vh.getLayoutPosition() + 1;

        vh.rankText.setText(mResources.getString(R.string.rank_cp_current_ranking, rank));
        vh.scoreText.setText(item.score() + mScoreUnit);

        BasicUser userLeft = item.with_user();
        BasicUser userRight = item.user();

        // with_user goes left unless it is not the current user; in that case the pair swaps and
        // user goes left. For example, if user is the current user and with_user is not, the swap
        // puts the current user on the left. When neither is the current user the pair is still
        // swapped.
        if (!AppLike.isMyself(userLeft.uid())) {
            userLeft = item.user();
            userRight = item.with_user();
        }

        vh.avatarLeft.setImageURI(ImageUtils.getCircleThumbUrl(userLeft.avatar_url(), DisplayUtils.dpToPx(45)));
        vh.avatarLeft.setPendantURI(userLeft.pendant_decoration_url());
        vh.nameLeft.setText(userLeft.username());
        applyNameStyle(vh.nameLeft, userLeft, vh.shimmerLeft);
        // Effectively final copies are needed because userLeft and userRight are reassigned above,
        // and lambdas may only capture effectively final locals.
        BasicUser finalUserLeft = userLeft;
        vh.avatarLeft.setOnClickListener(v -> navigator.onRankChanged(finalUserLeft.uid()));

        vh.avatarRight.setImageURI(ImageUtils.getCircleThumbUrl(userRight.avatar_url(), DisplayUtils.dpToPx(45)));
        vh.avatarRight.setPendantURI(userRight.pendant_decoration_url());
        vh.nameRight.setText(userRight.username());
        applyNameStyle(vh.nameRight, userRight, vh.shimmerRight);
        BasicUser finalUserRight = userRight;
        vh.avatarRight.setOnClickListener(v -> navigator.onRankChanged(finalUserRight.uid()));

        // Sets rankText visibility on every bind, so a recycled row never keeps the previous row's
        // hidden or shown state.
        bindRankIcon(vh, rank);
    }

    // set card image, hide rank text when a medal image is shown
    private void setRankImage(VH vh, int resId) {
        vh.cardImage.setImageResource(resId);
        vh.rankText.setVisibility(resId == 0 ? View.VISIBLE : View.INVISIBLE);
    }

    private void applyNameStyle(TextView nameTV, BasicUser user, ShimmerFrameLayout shimmerFrameLayout) {
        // Hands the user's VIP level, name flags and the shimmer layout to VipViewUtils, which
        // decides the final name style.
        VipViewUtils.applyVipIconNameStyle(nameTV, user.vip_level(), user.username_gold(), user.username_cool(), user.username_effect(), shimmerFrameLayout, -13090998);
    }

    private void bindGenderAndBirthday(TextView tvGender, BasicUser user) {
        int resId;
        switch (user.gender()) {
            case 1:
                resId = R.drawable.icon_male;
                tvGender.setBackgroundResource(R.drawable.shape_my_info_male_r4);
                break;
            case 2:
                resId = R.drawable.icon_female;
                tvGender.setBackgroundResource(R.drawable.shape_my_info_female_r4);
                break;
            default:
                resId = -1;
                tvGender.setBackgroundResource(R.drawable.shape_my_info_female_r4);
                break;
        }

        if (resId != -1) {
            tvGender.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        }

        int age = DateUtils.daysSince(user.birthday());
        if (age > -1) {
            tvGender.setText(String.valueOf(age));
            if (resId != -1) {
                tvGender.setCompoundDrawablePadding(DisplayUtils.dpToPx(4));
            }
        }

        if (resId == -1 && age <= -1) {
            tvGender.setVisibility(View.GONE);
        } else {
            tvGender.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Caches each row's child views once per holder, so convert avoids repeated findViewById
     * lookups.
     */
    public static class VH extends BaseViewHolder {

        PendantView avatarLeft;
        PendantView avatarRight;

        TextView nameLeft;
        TextView nameRight;

        LinearLayout background;

        TextView rankText;
        TextView scoreText;

        ImageView cardImage;

        ShimmerFrameLayout shimmerLeft;
        ShimmerFrameLayout shimmerRight;

        public VH(View itemView) {
            super(itemView);
            avatarLeft = (PendantView) itemView.findViewById(R.id.mPhotoLeft);
            avatarRight = (PendantView) itemView.findViewById(R.id.mPhotoRight);
            nameLeft = (TextView) itemView.findViewById(R.id.mNameLeft);
            nameRight = (TextView) itemView.findViewById(R.id.mNameRight);
            background = (LinearLayout) itemView.findViewById(R.id.mBackground);
            rankText = (TextView) itemView.findViewById(R.id.mRankTV);
            scoreText = (TextView) itemView.findViewById(R.id.mScoreTV);
            cardImage = (ImageView) itemView.findViewById(R.id.mCardIV);
            shimmerLeft = (ShimmerFrameLayout) itemView.findViewById(R.id.mShimmerLeft);
            shimmerRight = (ShimmerFrameLayout) itemView.findViewById(R.id.mShimmerRight);
        }
    }
}
