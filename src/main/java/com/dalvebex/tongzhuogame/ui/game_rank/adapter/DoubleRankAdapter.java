/*
 * Binds rows of a player ranking list from RankItemData. A row shows the avatar, the name with VIP
 * styling, a rank text or medal, a score formatted by rank type, a dan level badge, a live-room
 * label, an optional partner avatar with ring image and a family badge. convert reads the row
 * position and formats the score according to the rankType set through setRankType, then calls the
 * bind helpers. Most helpers both fill their views and show or hide them, so recycled rows drop
 * another row's state. showMedal is fixed at construction and chooses between medal images with
 * the raw position, or no medals with a shifted rank number.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.adapter;

import android.content.res.Resources;
import android.net.Uri;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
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
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.game.types.RankItemData;
import com.dalvebex.model.user_info.types.BasicUser;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.utils.IconResources;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;

import java.util.List;

public class DoubleRankAdapter extends BaseQuickAdapter<RankItemData, DoubleRankAdapter.VH> {


    /**
     * Not set by the constructor; convert takes it lazily from the avatar view the first time a
     * doll-type row binds.
     */
    private Resources resources;
    private RegionRepository regionHelper;
    /**
     * When true, positions 1 to 3 get medal images and the rank text equals the layout position.
     * When false, medals are never touched and the rank text is shifted by 3.
     */
    private boolean showMedal;
    /**
     * Defaults to empty, so without a setScoreUnit-style call the single-type score gets no
     * suffix.
     */
    private String scoreSuffix = "";
    /**
     * Defaults to empty, which matches neither doll nor single, so scores fall to the plain
     * integer branch until setRankType is called.
     */
    private String rankType = "";
    private int iconSize;

    public DoubleRankAdapter(@LayoutRes int layoutResId, @Nullable List<RankItemData> data, RegionRepository regionHelper, boolean showMedal) {
        super(layoutResId, data);
        iconSize = DisplayUtils.dpToPx(35);
        this.regionHelper = regionHelper;
        this.showMedal = showMedal;
    }

    private void bindVipInfo(VH holder, RankItemData item) {
        // A positive VIP level shows the icon at 16 dp times vip_icon_scale; for example a scale
        // of 1.5 gives an icon 24 dp wide.
        if (item.user().vip_level() > 0) {
            holder.vipIcon.setVisibility(View.VISIBLE);
            int width = (int) (DisplayUtils.dpToPx(16) * item.user().vip_icon_scale());
            holder.vipIcon.getLayoutParams().width = width;
            holder.vipIcon.setVisibility(View.VISIBLE);
            holder.vipIcon.setImageURI(item.user().vip_icon_url());
        } else {
            holder.vipIcon.setVisibility(View.GONE);
        }

        // Runs for every row regardless of VIP level, leaving the style choice to VipViewUtils.
        VipViewUtils.applyVipNameStyle(holder.nameText, item.user().vip_level(), item.user().username_gold(),
                item.user().username_cool(), item.user().username_effect(), holder.shimmer, -13090998);
    }

    public void onTitleSet(String typeTitle) {
    }

    @Override
    protected void convert(VH holder, RankItemData item) {
        // Unlike the couple list, the position gets no +1 here; the raw layout position feeds both
        // the rank text and the medal switch.
        int ranking = holder.getLayoutPosition();
        BasicUser basicUser = item.user();
        bindLiveLabel(holder, basicUser);
        String score = "";
        // doll shows win_point through a string resource. single shows the score with the suffix
        // and drops a zero fraction: 12.0 becomes 12 plus suffix, and 12.5 stays 12.5 plus suffix.
        // Any other type truncates to an int with no suffix, so 12.9 shows 12.
        if (TextUtils.equals(rankType, "doll")) {
            if (resources == null)
                resources = holder.avatar.getResources();
            score = resources.getString(R.string.doll_rank_point, item.win_point());
        } else if (TextUtils.equals(rankType, "single")) {
            score = item.score() == ((int) item.score()) ? String.valueOf(((int) item.score()) + scoreSuffix)
                    : String.valueOf(item.score() + scoreSuffix);
        } else {
            score = String.valueOf((int) item.score());
        }
        holder.scoreText.setText(score);
        holder.avatar.setImageURI(ImageUtils.getCircleThumbUrl(basicUser.avatar_url(), DisplayUtils.dpToPx(45)));
        holder.avatar.setPendantURI(basicUser.pendant_decoration_url());
        holder.nameText.setText(basicUser.username());
        // Without medals the shown number is the position plus 3; for example position 1 shows 4.
        holder.rankText.setText(showMedal ? String.valueOf(ranking) : String.valueOf(ranking + 3));

        bindMedal(holder, ranking);
        bindLevel(holder, item);
        bindVipInfo(holder, item);

        // cp 信息
        if (item.cp_user() != null && item.ring_info() != null) {
            holder.partnerAvatar.setVisibility(View.VISIBLE);
            holder.collaborationImage.setVisibility(View.VISIBLE);
            holder.partnerAvatar.setImageURI(ImageUtils.getCircleThumbUrl(item.cp_user().avatar_url(), DisplayUtils.dpToPx(45)));
            holder.partnerAvatar.setPendantURI(item.cp_user().pendant_decoration_url());
            // Tapping the partner avatar opens ProfileActivity for the partner's uid.
            holder.partnerAvatar.setOnClickListener(v -> mContext.startActivity(ProfileActivity.getInstanse(AppLike.getContext(),
                    item.cp_user().uid(), "rank", null, null, false, "rank")));
            holder.collaborationImage.setImageURI(Uri.parse(item.ring_info().webp_url()));
        } else {
            holder.partnerAvatar.setVisibility(View.GONE);
            holder.collaborationImage.setVisibility(View.GONE);
        }
        bindFamily(holder, item);
    }

    public void setRankType(String type) {
        this.rankType = type;
    }

    public void setScoreSuffix(String scoreSuffix) {
        this.scoreSuffix = scoreSuffix;
    }

    private void bindLevel(VH holder, RankItemData item) {
        // Level 0 hides the badge. Any other level becomes a string key used both to look up the
        // dan icon background and as the badge text, so level 7 uses key 7.
        if (item.level() == 0) {
            holder.levelText.setVisibility(View.GONE);
        } else {
            String key = String.valueOf(item.level());
            holder.levelText.setBackgroundResource(
                    IconResources.getDanIconIdByKey(mContext, key));
            holder.levelText.setText(key);
            holder.levelText.setVisibility(View.VISIBLE);
        }
    }

    private void bindFamily(VH holder, RankItemData item) {
        // A null family hides the whole family area.
        if (item.user().family() != null) {
            holder.familyLayout.setVisibility(View.VISIBLE);
            if (item.user().family().is_custom_icon()) {
                holder.familyIcon.setVisibility(View.VISIBLE);
                holder.familyName.setVisibility(View.GONE);
                // Width is 16 dp divided by icon_scale, so a scale of 2 gives 8 dp. The non-zero
                // check keeps the division from dividing by zero, and when the check fails the
                // width keeps its current value.
                if (item.user().family().icon_scale() != 0 && !TextUtils.isEmpty(item.user().family().icon())) {
                    holder.familyIcon.getLayoutParams().width = (int) (DisplayUtils.dpToPx(16) / item.user().family().icon_scale());
                }
                holder.familyIcon.setImageURI(item.user().family().icon());
            } else {
                holder.familyIcon.setVisibility(View.GONE);
                holder.familyName.setVisibility(View.VISIBLE);
                // Without a custom icon, the background drawable is looked up by name as jz_ plus
                // the family level; for example level 3 looks up jz_3. The family title is then
                // shown as text.
                holder.familyName.setBackgroundResource(IconResources.getDrawableId(AppLike.getContext(),
                        "jz_" + item.user().family().level()));
                holder.familyName.setText(item.user().family().title());
            }
        } else {
            holder.familyLayout.setVisibility(View.GONE);
        }
    }

    private void bindLiveLabel(VH holder, BasicUser user) {
        // A positive room_live_id marks the user as live. The label then loads the bundled live
        // drawable through a res-scheme URI, so Fresco can play it as an animation.
        if (user.room_live_id() > 0) {
            Uri uri = new Uri.Builder()
                    .scheme("res")
                    .path(String.valueOf(R.drawable.ic_live_lable))
                    .build();
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setAutoPlayAnimations(true)
                    .build();
            holder.liveLabel.setController(controller);
            holder.liveLabelLayout.setVisibility(View.VISIBLE);
        } else {
            holder.liveLabel.setImageURI("");
            holder.liveLabelLayout.setVisibility(View.GONE);
        }
    }

    private void bindMedal(VH holder, int position) {
        // With medals off, the medal image is never set here, so it keeps whatever the layout
        // gives it.
        if (!showMedal) {
            return;
        }

        switch (position) {
            case 1:
                holder.medalImage.setImageResource(R.drawable.icon_rank_current_1);
                break;
            case 2:
                holder.medalImage.setImageResource(R.drawable.icon_rank_current_2);
                break;
            case 3:
                holder.medalImage.setImageResource(R.drawable.icon_rank_current_3);
                break;
            default:
                // Any other position clears the image so a recycled row does not keep a medal.
                holder.medalImage.setImageDrawable(null);
                break;
        }
    }

    /**
     * Holds each row's child views, looked up once when the holder is created.
     */
    public static class VH extends BaseViewHolder {

        PendantView avatar;
        TextView rankText;
        TextView nameText;
        TextView scoreText;
        ImageView medalImage;
        View rootView;
        TextView levelText;
        LinearLayout liveLabelLayout;
        SimpleDraweeView liveLabel;
        ImageView collaborationImage;
        PendantView partnerAvatar;
        ShimmerFrameLayout shimmer;

        View familyLayout;
        TextView familyName;
        SimpleDraweeView familyIcon, vipIcon;

        public VH(View view) {
            super(view);
            avatar = (PendantView) view.findViewById(R.id.mIvAvatar);
            rankText = (TextView) view.findViewById(R.id.mTvRank);
            nameText = (TextView) view.findViewById(R.id.mTvName);
            scoreText = (TextView) view.findViewById(R.id.mTvIntegral);
            medalImage = (ImageView) view.findViewById(R.id.mCardIV);
            rootView = view.findViewById(R.id.mRoot);
            levelText = (TextView) view.findViewById(R.id.mLevelTV);
            liveLabelLayout = (LinearLayout) view.findViewById(R.id.mLlLiveLable);
            liveLabel = (SimpleDraweeView) view.findViewById(R.id.mLiveLable);
            partnerAvatar = (PendantView) view.findViewById(R.id.mPendantAvatar2);
            collaborationImage = (ImageView) view.findViewById(R.id.mCollaborationImage);
            shimmer = (ShimmerFrameLayout) view.findViewById(R.id.mShimmer);
            familyLayout = view.findViewById(R.id.mFamilyLl);
            familyName = (TextView) view.findViewById(R.id.mFamilyName);
            familyIcon = (SimpleDraweeView) view.findViewById(R.id.mFamilyIcon);
            vipIcon = (SimpleDraweeView) view.findViewById(R.id.mVipIv);
        }
    }
}
