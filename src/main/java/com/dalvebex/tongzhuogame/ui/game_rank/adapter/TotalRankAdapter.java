/*
 * Binds rows of the overall ranking list, where each TotalRankItemMapper wraps a TotalRankItemData
 * whose user, score and level fill one item_rank_total row. The score wording depends on the type
 * string given to the constructor and, for "multi", on the rankType set through setRankType. Row
 * position drives the layout: position 0 gets a taller bottom area and a wider name, and positions
 * 0 to 2 get medal backgrounds and icons. Context and Resources are taken from the first bound
 * holder and reused by the helpers. Birthday and region appear only for users with no VIP level
 * and no family, and the region lookup blocks on the repository's first result.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.game.types.TotalRankItemData;
import com.dalvebex.model.game.types.TotalRankItemMapper;
import com.dalvebex.model.user_info.types.BasicUser;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;
import com.dalvebex.tongzhuogame.utils.IconResources;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;

import java.util.List;

//  总榜 adapter
public class TotalRankAdapter extends BaseQuickAdapter<TotalRankItemMapper, TotalRankAdapter.VH> {

    /**
     * Ranking kind read by formatScore. "doll", "multi", "single", "challenge" and "doudizhu" each
     * get their own wording, and any other value falls back to the fight wording.
     */
    private String type;

    private RegionRepository regionHelper;

    /**
     * Set from the first avatar view in convert, before bindLevel and bindRank pass it to
     * IconResources.
     */
    private Context context;

    /**
     * Set in convert before formatScore runs, because formatScore reads it without a null check.
     */
    private Resources resources;

    /**
     * Only consulted for the "multi" type, where 1 selects the credits wording and any other
     * value, including the default 0, selects the fight wording.
     */
    private int rankType;

    public TotalRankAdapter(List<TotalRankItemMapper> data, String type, RegionRepository regionHelper) {
        super(data);
        this.regionHelper = regionHelper;
        this.type = type;
        // The item's own type() picks the view type. Only type 0 is registered here, mapped to
        // item_rank_total.
        setMultiTypeDelegate(new MultiTypeDelegate<TotalRankItemMapper>() {
            @Override
            protected int getItemType(TotalRankItemMapper totalRankItemMapper) {
                return totalRankItemMapper.type();
            }
        });
        getMultiTypeDelegate().registerItemType(0, R.layout.item_rank_total);

    }

    /**
     * bind user vip entry
     */
    private void bindVip(VH vh, BasicUser userInfo) {
        if (userInfo.vip_level() > 0) {
            vh.vipIcon.setVisibility(View.VISIBLE);
            // The icon width is the 15 dp base multiplied by vip_icon_scale, so a scale of 2 gives
            // the pixels for 30 dp. The int cast drops any fraction.
            int scale = (int) (DisplayUtils.dpToPx(15) * userInfo.vip_icon_scale());
            vh.vipIcon.getLayoutParams().width = scale;
            vh.vipIcon.setVisibility(View.VISIBLE);
            vh.vipIcon.setImageURI(userInfo.vip_icon_url());

        } else {
            //没有 vip 隐藏 view
            vh.vipIcon.setVisibility(View.GONE);
        }
        // bind vip style
        VipViewUtils.applyVipNameStyle(vh.nameText,
                userInfo.vip_level(),
                userInfo.username_gold(),
                userInfo.username_cool(),
                userInfo.username_effect(),
                vh.shimmer,
                -13090998);
    }

    /**
     * Stores the value for formatScore. Rows bound before the call keep their earlier wording.
     */
    public void setRankType(int type) {
        this.rankType = type;
    }

    @Override
    protected void convert(TotalRankAdapter.VH vh, TotalRankItemMapper itemMapper) {
        if (context == null) {
            context = vh.avatar.getContext();
        }

        TotalRankItemData rankItemData = itemMapper.data();

        if (resources == null) {
            resources = vh.rankText.getResources();
        }

        // ImageUtils turns the avatar URL into its WebP form before the drawee view loads it.
        vh.avatar.setImageURI(Uri.parse(ImageUtils.toWebpUrl(rankItemData.user().avatar_url())));
        vh.winPointText.setText(formatScore(itemMapper, rankItemData));
        // The position here is 0-based, unlike the 1-based rank text that bindRank builds from it.
        final int loc = vh.getLayoutPosition();
        bindLevel(vh, rankItemData);
        // The first row gets a 240 dp name width and all other rows 90 dp. Both branches set it,
        // so a recycled holder drops the width from its previous row.
        if (loc == 0) {
            vh.nameText.setMaxWidth(DisplayUtils.dpToPx(240));
        } else {
            vh.nameText.setMaxWidth(DisplayUtils.dpToPx(90));
        }
        vh.nameText.setText(rankItemData.user().username());
        bindVip(vh, rankItemData.user());
        bindRank(vh, loc);

        bindFamily(vh, rankItemData.user());

        //非 vip 且没有 family 时才显示生日和区域
        if (rankItemData.user().vip_level() == 0 && rankItemData.user().family() == null) {
            vh.line2.setVisibility(View.VISIBLE);
            bindBirthday(vh, rankItemData.user());
            bindRegion(vh, rankItemData.user());
        } else {
            vh.line2.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * bind user family entry
     */
    private void bindFamily(VH vh, BasicUser userInfo) {
        // For a user with a family, a custom icon hides the title badge and a non-custom family
        // hides the icon, so exactly one of the two shows.
        if (userInfo.family() != null) {
            vh.familyLayout.setVisibility(View.VISIBLE);
            if (userInfo.family().is_custom_icon()) {
                vh.familyIcon.setVisibility(View.VISIBLE);
                vh.familyName.setVisibility(View.GONE);
                // The base width is divided by icon_scale, and the zero check keeps that division
                // from dividing by zero; a scale of 2 gives an 8 dp wide icon. With a zero scale
                // or an empty icon, the width is left as it was.
                if (userInfo.family().icon_scale() != 0 && !TextUtils.isEmpty(userInfo.family().icon())) {
                    vh.familyIcon.getLayoutParams().width = (int) (DisplayUtils.dpToPx(16) / userInfo.family().icon_scale());
                }
                vh.familyIcon.setImageURI(userInfo.family().icon());
            } else {
                vh.familyIcon.setVisibility(View.GONE);
                vh.familyName.setVisibility(View.VISIBLE);
                // The badge background is looked up by name from the family level, so level 3
                // looks for the drawable "jz_3".
                vh.familyName.setBackgroundResource(IconResources.getDrawableId(AppLike.getContext(), "jz_" + userInfo.family().level()));
                vh.familyName.setText(userInfo.family().title());
            }

        } else {
            //没有 family 隐藏 view
            vh.familyLayout.setVisibility(View.GONE);
        }

    }

    /**
     * bind region
     *
     * @param vh   this is viewHolder
     * @param user this is user info
     */
    private void bindRegion(VH vh, BasicUser user) {
        // Blocks until the repository emits its first region name for the user's country, province
        // and city.
        String regionStr = regionHelper
                .getRegionName(user.country(), user.province(), user.city())
                .toBlocking().first();

        // An empty region hides the city text entirely but leaves the divider INVISIBLE, so the
        // divider keeps its space.
        if (TextUtils.isEmpty(regionStr)) {
            vh.cityText.setVisibility(View.GONE);
            vh.divider.setVisibility(View.INVISIBLE);
        } else {
            vh.divider.setVisibility(View.VISIBLE);
            vh.cityText.setText(regionStr);
            vh.cityText.setVisibility(View.VISIBLE);
        }
    }

    private String formatScore(TotalRankItemMapper mapper, TotalRankItemData item) {
        switch (type) {
            case "doll":
                return resources.getString(R.string.doll_rank_point, item.win_point());
            case "multi":
                return rankType == 1
                        ? resources.getString(R.string.rank_total_point_credits, item.score())
                        : resources.getString(R.string.rank_total_point_fight, item.score());
            case "single":
            case "challenge":
                // A score counts as whole when casting it to int changes nothing, so 12.0 prints
                // as "12" and 12.5 as "12.5". A null or empty unit is passed as "".
                boolean isDecimal = item.score() != (int) item.score();
                if (isDecimal) {
                    return resources.getString(R.string.rank_total_point_single, String.valueOf(item.score()) , TextUtils.isEmpty(mapper.unit()) ? "" : mapper.unit());
                } else {
                    return resources.getString(R.string.rank_total_point_single, String.valueOf((int)item.score()) , TextUtils.isEmpty(mapper.unit()) ? "" : mapper.unit());
                }
            case "doudizhu":
                return resources.getString(R.string.rank_total_point_doudizhu, item.score());
            default:
                return resources.getString(R.string.rank_total_point_fight, item.score());
        }
    }

    private void bindLevel(VH vh, TotalRankItemData item) {
        // Level 0 hides the dan badge. Other levels pick their background from IconResources,
        // keyed by the level as a string such as "5".
        if (item.level() == 0) {
            vh.levelText.setVisibility(View.GONE);
        } else {
            String text = String.valueOf(item.level());
            vh.levelText.setBackgroundResource(IconResources.getDanIconIdByKey(context, text));
            vh.levelText.setText(text);
            vh.levelText.setVisibility(View.VISIBLE);
        }
    }

    private void bindRank(VH vh, int loc) {

        // loc 0 shows "NO.1" and loc 3 shows "NO.4".
        String rank = "NO." + (loc + 1);
        vh.rankText.setText(rank);
        // The first three rows get a medal background keyed by the 0-based position and a medal
        // icon keyed by the 1-based rank, plus 25 dp left padding and 12 sp text. Later rows get
        // the shape_pay_corner background, a cleared icon and 11 sp text.
        if (loc < 3) {
            vh.rankText.setPadding(DisplayUtils.dpToPx(25), 0, DisplayUtils.dpToPx(10), 0);
            vh.rankText.setBackgroundResource(IconResources.getTotalRankBgId(context, loc));
            vh.rankIcon.setImageResource(IconResources.getRankCurrentIconId(context, loc + 1));
            vh.rankText.setTextSize(12);
        } else {
            vh.rankText.setTextSize(11);
            vh.rankText.setPadding(DisplayUtils.dpToPx(10), 0, DisplayUtils.dpToPx(10), 0);
            vh.rankText.setBackgroundResource(R.drawable.shape_pay_corner);
            vh.rankIcon.setImageResource(0);
        }
        // Margins and bottom height are set in both branches, so a recycled holder never keeps
        // row-0 spacing. Row 0 uses the larger top margins and a 60 dp bottom area; every other
        // row uses 50 dp.
        if (loc == 0) {
            ((ViewGroup.MarginLayoutParams) vh.rankText.getLayoutParams()).setMargins(DisplayUtils.dpToPx(10), DisplayUtils.dpToPx(22), 0, 0);
            ((ViewGroup.MarginLayoutParams) vh.rankIcon.getLayoutParams()).setMargins(DisplayUtils.dpToPx(10), DisplayUtils.dpToPx(18), 0, 0);
            ((ViewGroup.MarginLayoutParams) vh.winPointText.getLayoutParams()).setMargins(0, DisplayUtils.dpToPx(24), DisplayUtils.dpToPx(10), 0);
            vh.bottomLayout.getLayoutParams().height = DisplayUtils.dpToPx(60);
        } else {
            ((ViewGroup.MarginLayoutParams) vh.rankText.getLayoutParams()).setMargins(DisplayUtils.dpToPx(10), DisplayUtils.dpToPx(9), 0, 0);
            ((ViewGroup.MarginLayoutParams) vh.rankIcon.getLayoutParams()).setMargins(DisplayUtils.dpToPx(10), DisplayUtils.dpToPx(5), 0, 0);
            ((ViewGroup.MarginLayoutParams) vh.winPointText.getLayoutParams()).setMargins(0, DisplayUtils.dpToPx(11), DisplayUtils.dpToPx(6), 0);
            vh.bottomLayout.getLayoutParams().height = DisplayUtils.dpToPx(50);
        }
    }

    private void bindBirthday(VH viewHolder, BasicUser user) {
        // Gender 1 selects the male icon; any other value selects the female one.
        int icResource = user.gender() == 1 ?  R.drawable.ic_profile_male : R.drawable.ic_profile_female;
        viewHolder.genderIcon.setImageResource(icResource);

        int age = DateUtils.daysSince(user.birthday());
        // Results below 0 clear the age text rather than showing a negative number.
        if (age > -1) {
            viewHolder.ageText.setText(String.valueOf(age));
        } else {
            viewHolder.ageText.setText("");
        }
        viewHolder.constellationText.setText(DateUtils.getConstellationName(user.birthday()));
    }

    /**
     * Looks up each row view by id once per holder. bindFamily uses the family views, and convert
     * uses line2 to show or hide the birthday and region line.
     */
    public static class VH extends BaseViewHolder {

        RelativeLayout rootView;

        TextView ageText;

        TextView cityText;

        View divider;

        ImageView genderIcon;

        TextView constellationText;

        SimpleDraweeView avatar;

        TextView rankText;

        ImageView rankIcon;

        TextView winPointText;

        TextView nameText;

        TextView levelText;

        View bottomLayout;

        ShimmerFrameLayout shimmer;

        View familyLayout;

        TextView familyName;

        SimpleDraweeView familyIcon;

        SimpleDraweeView vipIcon;

        View line2;

        public VH(View view) {
            super(view);
            rootView = (RelativeLayout) view.findViewById(R.id.mRoot);
            avatar = (SimpleDraweeView) view.findViewById(R.id.mIvAvatar);
            rankIcon = (ImageView) view.findViewById(R.id.mRankIV);
            rankText = (TextView) view.findViewById(R.id.mRankTV);
            winPointText = (TextView) view.findViewById(R.id.mWinPointTV);
            nameText = (TextView) view.findViewById(R.id.mNameTV);
            levelText = (TextView) view.findViewById(R.id.mLevelTV);
            bottomLayout = view.findViewById(R.id.mBottomLayout);
            shimmer = (ShimmerFrameLayout) view.findViewById(R.id.mShimmer);

            ageText = (TextView) view.findViewById(R.id.mAgeTV);
            cityText = (TextView) view.findViewById(R.id.mCityTV);
            genderIcon = (ImageView) view.findViewById(R.id.mGenderIv);
            constellationText = (TextView) view.findViewById(R.id.mConstellationTV);
            divider =  view.findViewById(R.id.mDivider3);
            familyLayout = view.findViewById(R.id.mFamilyLl);
            familyName = (TextView) view.findViewById(R.id.mFamilyName);
            familyIcon = (SimpleDraweeView) view.findViewById(R.id.mFamilyIcon);
            vipIcon = (SimpleDraweeView) view.findViewById(R.id.mVipIv);
            line2 = view.findViewById(R.id.mLine2);
        }

    }
}
