/*
 * Binds PrizeRankData rows into a ranking list through BaseQuickAdapter. Each VH looks up its
 * views once in its constructor. convert fills in the rank number, avatar, shortened name, prize
 * text, VIP badge, gender and age tag, and region text for each item. Two flags steer the binding:
 * current chooses between prize() and total_prize() and between rank numbers starting at 1 with
 * card icons or starting at 3, while coinMode chooses coin formatting over a value divided by 100.
 * Resources are taken from the first bound view, and region names come from RegionRepository by
 * blocking on its observable.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle_rank.adapter;

import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.knockout.types.PrizeRankData;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;
import com.dalvebex.tongzhuogame.utils.EllipsisUtils;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;

/**
 * 血斗排行
 * 每周奖励排行和总奖励排行
 */

public class BloodyBattleRankAdapter extends BaseQuickAdapter<PrizeRankData, BloodyBattleRankAdapter.VH> {

    /**
     * It is read on every bind, so a change made through setCurrent only affects rows bound
     * afterwards.
     */
    private boolean current = false;
    private boolean coinMode;

    /**
     * Stays null until the first convert call. formatBonus depends on convert having set it.
     */
    private Resources resources;
    private RegionRepository locationFormatter;

    public static class VH extends BaseViewHolder {

        TextView rankText;
        SimpleDraweeView avatarView;
        TextView nameText;
        TextView bonusText;
        ImageView vipIcon;
        TextView ageText;
        TextView cityText;
        ImageView cardIcon;

        public VH(View view) {
            super(view);
            rankText = (TextView) view.findViewById(R.id.mRankTV);
            avatarView = (SimpleDraweeView) view.findViewById(R.id.mPhotoView);
            nameText = (TextView) view.findViewById(R.id.mName);
            bonusText = (TextView) view.findViewById(R.id.mBonusTV);
            vipIcon = (ImageView) view.findViewById(R.id.mVipIV);
            ageText = (TextView) view.findViewById(R.id.mAgeTV);
            cityText = (TextView) view.findViewById(R.id.mCityTV);
            cardIcon = (ImageView) view.findViewById(R.id.mCardIV);
        }
    }

    public BloodyBattleRankAdapter(int layoutResId, RegionRepository locationFormatter, boolean coinMode) {
        super(layoutResId);
        this.locationFormatter = locationFormatter;
        this.coinMode = coinMode;
    }

    private void setLocation(VH holder, PrizeRankData user) {
        // toBlocking().first() waits on the binding thread for the first region name. An
        // observable that completes without emitting makes first() throw.
        String location = locationFormatter.getRegionName(user.country(), user.province(), user.city()).toBlocking().first();
        // Both branches set visibility because holders are reused, so a hidden city view must be
        // shown again for the next row that has a location.
        if (TextUtils.isEmpty(location)) {
            holder.cityText.setVisibility(View.GONE);
        } else {
            holder.cityText.setText(location);
            holder.cityText.setVisibility(View.VISIBLE);
        }
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    @Override
    protected void convert(VH helper, PrizeRankData item) {
        int adapterPosition = helper.getAdapterPosition();
        if (resources == null) {
            resources = helper.nameText.getResources();
        }

        bindCurrentRankBackground(helper, adapterPosition);

        // For example, adapter position 0 shows "1" when current is true and "3" when it is false.
        helper.rankText.setText(String.valueOf(current ? adapterPosition + 1 : adapterPosition + 3));

        helper.avatarView.setImageURI(Uri.parse(ImageUtils.get120Url(item.avatar_url())));

        helper.nameText.setText(EllipsisUtils.ellipsize(item.username(), 4));

        // In coin mode the raw amount goes to formatBonus. Otherwise the amount is divided by 100f
        // for bloody_battle_get_bonus, so 1250 becomes 12.5.
        helper.bonusText.setText(coinMode ? formatBonus(current ? item.prize() : item.total_prize())
                : resources.getString(R.string.bloody_battle_get_bonus, (current ? item.prize() : item.total_prize()) / 100f));
        // coinMode is set only in the constructor, so every row of one adapter takes this branch
        // or none does. Reused holders therefore never need the color or drawable reset.
        if (coinMode) {
            helper.bonusText.setTextColor(0xFFFF6F47);
            helper.bonusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_bloody_battle_coin_bonus, 0);
        }
        if (item.is_vip()) {
            helper.vipIcon.setBackgroundResource(VipViewUtils.getVipDrawable(item.vip_level()));
            helper.vipIcon.setVisibility(View.VISIBLE);
        } else {
            helper.vipIcon.setVisibility(View.GONE);
        }

        // The value from DateUtils.daysSince is used as the age number. A value of -1 or below
        // leaves the text unchanged.
        bindGenderAndAge(helper, item.gender(), DateUtils.daysSince(item.birthday()));

        setLocation(helper, item);
    }

    /**
     * Amounts below 100000 are passed as they are. At 100000 or above the amount is divided by
     * 10000.0, so 250000 becomes 25.0 in the ten-thousand string.
     */
    private String formatBonus(float coinAmount) {
        if (coinAmount < 100000) {
            return resources.getString(R.string.bloody_battle_coin_all_bonus, coinAmount);
        } else {
            return resources.getString(R.string.bloody_battle_coin_all_bonus_ten_thousand, coinAmount / 10000.0);
        }
    }

    private void bindGenderAndAge(VH helper, int gender, int age) {
        // -1 marks "no gender icon". Gender 1 gets the male icon and background, gender 2 the
        // female icon, and any other value keeps the female background with no icon.
        int genderRes = -1;
        int background = R.drawable.shape_my_info_female_r4;

        switch (gender) {
            case 1:
                genderRes = R.drawable.icon_male;
                background = R.drawable.shape_my_info_male_r4;
                break;
            case 2:
                genderRes = R.drawable.icon_female;
                break;
            default:
                break;
        }
        if (genderRes != -1) {
            helper.ageText.setCompoundDrawablesWithIntrinsicBounds(genderRes, 0, 0, 0);
        }

        // The 4dp padding between the icon and the number is added only when both are present.
        if (age > -1) {
            helper.ageText.setText(String.valueOf(age));
            if (genderRes != -1) {
                helper.ageText.setCompoundDrawablePadding(DisplayUtils.dpToPx(4));
            }
        }

        helper.ageText.setBackgroundResource(background);

        // The tag is hidden only when there is neither an icon nor an age. Any other case sets it
        // visible again for reused holders.
        if (genderRes == -1 && age <= -1) {
            helper.ageText.setVisibility(View.GONE);
        } else {
            helper.ageText.setVisibility(View.VISIBLE);
        }
    }

    private void bindCurrentRankBackground(VH helper, int getAdapterPosition) {
        if (!current) {
            return;
        }
        // Only the first three positions get a card icon. Every other position clears it with
        // resource 0, so a reused holder does not keep an icon from the top three.
        switch (getAdapterPosition) {
            case 0:
                helper.cardIcon.setBackgroundResource(R.drawable.icon_rank_current_1);
                break;
            case 1:
                helper.cardIcon.setBackgroundResource(R.drawable.icon_rank_current_2);
                break;
            case 2:
                helper.cardIcon.setBackgroundResource(R.drawable.icon_rank_current_3);
                break;
            default:
                helper.cardIcon.setBackgroundResource(0);
                break;
        }
    }
}
