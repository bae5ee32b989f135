/*
 * Binds each collaboration-pair ranking entry to one list row. convert fills in the avatar, the
 * score with a unit suffix, the name, a 1-based rank number with its medal icon, the level label,
 * the VIP name style, the birthday details and the region. Resources is taken from the first bound
 * holder and reused for every string lookup. The region text comes from the RegionRepository by
 * blocking on its first emitted name, and tapping an avatar hands that user's uid to the
 * RankUpdateListener.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.adapter;

import android.content.res.Resources;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.model.game.types.CollaborationPersonalItemData;
import com.dalvebex.model.user_info.types.BasicUser;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;
import com.dalvebex.tongzhuogame.ui.game_rank.RankUpdateListener;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;

public class MyCPRankAdapter extends BaseQuickAdapter<CollaborationPersonalItemData, MyCPRankAdapter.VH> {

    /**
     * Suffix formatted after the score. It starts empty, so scores show with no unit until setUnit
     * supplies one.
     */
    private String unit = "";

    private RankUpdateListener navigator;

    private RegionRepository regionHelper;

    /**
     * Taken from the first holder's root view in convert and then shared by all later binds.
     */
    private Resources resources;

    public MyCPRankAdapter(@LayoutRes int layoutResId, RankUpdateListener navigator, RegionRepository regionHelper) {
        super(layoutResId);
        this.navigator = navigator;
        this.regionHelper = regionHelper;
    }

    @Override
    protected void convert(VH holder, CollaborationPersonalItemData item) {
        if (resources == null) {
            resources = holder.rootView.getResources();
        }

        // Layout position is 0-based while the shown rank is 1-based, so position 0 displays "1"
        // and position 3 displays "4". The same number picks the medal icon.
        int loc = holder.getLayoutPosition() + 1;
        BasicUser userInfo = item.user();

        holder.avatar.setUserInfo(userInfo);
        holder.integralText.setText(resources.getString(R.string.rank_my_cp_score, item.score(), unit));
        holder.nameText.setText(userInfo.username());
        String text = String.valueOf(loc);
        holder.rankText.setText(text);
        bindRankIcon(holder, loc);

        // Only the six strings level_1 to level_6 set a label. Any other value leaves the level
        // text as the holder last showed it.
        switch (item.level()) {
            case "level_1":
                holder.levelText.setText(resources.getString(R.string.cp_level_1));
                break;
            case "level_2":
                holder.levelText.setText(resources.getString(R.string.cp_level_2));
                break;
            case "level_3":
                holder.levelText.setText(resources.getString(R.string.cp_level_3));
                break;
            case "level_4":
                holder.levelText.setText(resources.getString(R.string.cp_level_4));
                break;
            case "level_5":
                holder.levelText.setText(resources.getString(R.string.cp_level_5));
                break;
            case "level_6":
                holder.levelText.setText(resources.getString(R.string.cp_level_6));
                break;
        }
        bindVipName(holder, item);
        // A new listener is set on every bind, so a tap reports the uid of the user most recently
        // bound to this holder.
        holder.avatar.setOnClickListener(v -> navigator.onRankChanged(userInfo.uid()));
        bindBirthday(holder, userInfo);
        bindRegion(holder, userInfo);
    }

    private void bindRegion(VH holder, BasicUser userInfo) {
        // toBlocking().first() waits for the first region name the repository emits and uses it as
        // a plain string.
        String regionStr = regionHelper
                .getRegionName(userInfo.country(), userInfo.province(), userInfo.city())
                .toBlocking().first();

        // With no region, the city text is removed from the layout but the divider only goes
        // INVISIBLE and keeps its space. Both branches set both views, so a recycled row never
        // keeps the other state.
        if (TextUtils.isEmpty(regionStr)) {
            holder.cityText.setVisibility(View.GONE);
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
            holder.cityText.setText(regionStr);
            holder.cityText.setVisibility(View.VISIBLE);
        }
    }

    private void bindRankIcon(VH holder, int loc) {
        // Ranks 1 to 3 get a medal drawable. Any other rank clears the icon with resource 0, so a
        // recycled top-three row loses its medal.
        switch (loc) {
            case 1:
                holder.rankIcon.setImageResource(R.drawable.icon_rank_current_1);
                break;
            case 2:
                holder.rankIcon.setImageResource(R.drawable.icon_rank_current_2);
                break;
            case 3:
                holder.rankIcon.setImageResource(R.drawable.icon_rank_current_3);
                break;
            default:
                holder.rankIcon.setImageResource(0);
        }
    }

    private void bindBirthday(VH viewHolder, BasicUser user) {
        // Gender 1 selects the male icon; every other value selects the female icon.
        int icResource = user.gender() == 1 ?  R.drawable.ic_profile_male : R.drawable.ic_profile_female;
        viewHolder.genderIcon.setImageResource(icResource);

        int age = DateUtils.daysSince(user.birthday());
        // Only results of 0 or more are shown. A result of -1 or below clears the text instead.
        if (age > -1) {
            viewHolder.ageText.setText(String.valueOf(age));
        } else {
            viewHolder.ageText.setText("");
        }
        viewHolder.constellationText.setText(DateUtils.getConstellationName(user.birthday()));
    }

    /**
     * bind vip style
     */
    private void bindVipName(VH vh, CollaborationPersonalItemData item) {
        // Passes the user's VIP level, the name flags and the shimmer container to VipViewUtils,
        // which styles the name view.
        VipViewUtils.applyVipIconNameStyle(vh.nameText, item.user().vip_level(), item.user().username_gold(), item.user().username_cool(), item.user().username_effect(), vh.shimmer, -13090998);
    }


    /**
     * Only stores the value, which convert reads when rows are next bound.
     */
    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Caches each row view by id once per holder, so convert and its helpers only set values.
     */
    public static class VH extends BaseViewHolder {

        View rootView;

        TextView rankText;

        PendantView avatar;

        ImageView rankIcon;

        TextView nameText;

        TextView integralText;

        TextView levelText;

        ImageView vipIcon;

        ShimmerFrameLayout shimmer;

        View divider;

        TextView cityText;

        TextView ageText;

        ImageView genderIcon;

        TextView constellationText;

        public VH(View view) {
            super(view);
            avatar = (PendantView) view.findViewById(R.id.mIvAvatar);
            rankText = (TextView) view.findViewById(R.id.mTvRank);
            nameText = (TextView) view.findViewById(R.id.mTvName);
            integralText = (TextView) view.findViewById(R.id.mTvIntegral);
            levelText = (TextView) view.findViewById(R.id.mTvLevel);
            rankIcon = (ImageView) view.findViewById(R.id.mCardIV);
            vipIcon = (ImageView) view.findViewById(R.id.mVipIV);
            rootView = view.findViewById(R.id.mRoot);

            ageText = (TextView) view.findViewById(R.id.mAgeTV);
            cityText = (TextView) view.findViewById(R.id.mCityTV);
            divider = view.findViewById(R.id.mDivider3);
            genderIcon = (ImageView) view.findViewById(R.id.mGenderIv);
            constellationText = (TextView) view.findViewById(R.id.mConstellationTV);

            shimmer = (ShimmerFrameLayout) view.findViewById(R.id.mShimmer);
        }
    }

}
