/*
 * Fills the rows of a list of users in a live room, with one of two row layouts chosen once at
 * construction by isParty. In party mode a row shows a dressing image, age and constellation
 * badges, and a marker for the room's owner, read from LiveStateHolder. Otherwise it shows a
 * resized avatar with a pendant. Both modes style the name from VIP data and show an achievement
 * icon when one is in use. Each UserInfoModel is cast to ExtraVariable and VipCheck, so items must
 * implement those types.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.adapter;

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
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.common.utils.datetime.DateUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.model.game_live.types.IRoomInfo;
import com.dalvebex.model.user_info.types.ExtraVariable;
import com.dalvebex.model.user_info.types.UserInfoModel;
import com.dalvebex.model.user_info.types.VipCheck;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.live.LiveStateHolder;
import com.dalvebex.tongzhuogame.utils.IconResources;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;

import java.util.List;

public class OnlineAdapter extends BaseQuickAdapter<UserInfoModel, OnlineAdapter.VH> {

    /**
     * Fixed for the adapter's life, it picks both the layout and the branch in convert. The two
     * must agree, because each branch touches optional views that the other branch never uses.
     */
    private boolean isParty;

    public OnlineAdapter(@Nullable List<UserInfoModel> data, boolean isParty) {
        super(isParty ? R.layout.item_party_online : R.layout.item_online, data);
        this.isParty = isParty;
    }

    @Override
    protected void convert(VH helper, UserInfoModel item) {
        if (isParty) {
            // In the party branch, mHeader, mAgeTV, mConstellationTV and mTvPublisher are optional
            // bindings, so item_party_online must supply them.
            helper.mHeader.setImageURI(Uri.parse(((ExtraVariable) item).meet_dresssing_screen()));
            // The shimmer background is white here and transparent in the other branch, which is
            // the only difference between the two name-styling calls.
            VipViewUtils.applyVipIconNameStyle(helper.mNameTv, ((VipCheck) item).vip_level(),
                    ((ExtraVariable) item).username_gold(),
                    ((ExtraVariable) item).username_cool(),
                    ((ExtraVariable) item).username_effect(),
                    helper.mShimmerFrameLayout, Color.WHITE);
            // Gender 1 gets the male icon, and every other value, including unknown ones, gets the
            // female icon.
            int sexImageRes = item.gender() == 1 ? R.drawable.ic_profile_male : R.drawable.ic_profile_female;
            helper.mAgeTV.setCompoundDrawablesWithIntrinsicBounds(sexImageRes, 0, 0, 0);
            helper.mAgeTV.setCompoundDrawablePadding(DisplayUtils.dpToPx(4));
            // A negative result from daysSince clears the text instead of showing a number, while
            // zero and above are shown as they are.
            int age = DateUtils.daysSince(item.birthday());
            if (age > -1) {
                helper.mAgeTV.setText(String.valueOf(age));
            } else {
                helper.mAgeTV.setText("");
            }
            helper.mConstellationTV.setVisibility(View.VISIBLE);
            helper.mConstellationTV.setCompoundDrawablesWithIntrinsicBounds(
                    IconResources.getDrawableId(helper.itemView.getContext(),
                            DateUtils.getConstellationIcon(item.birthday(), item.gender())), 0, 0, 0);
            helper.mConstellationTV.setCompoundDrawablePadding(DisplayUtils.dpToPx(4));
            helper.mConstellationTV.setText(DateUtils.getConstellationName(item.birthday()));

            // The publisher marker appears only when a room is known and this user's uid equals
            // the room's uid. With no room info, every row hides it.
            IRoomInfo roomInfo = LiveStateHolder.getRoomInfo();
            if (roomInfo != null && item.uid() == roomInfo.uid()) {
                helper.mTvPublisher.setVisibility(View.VISIBLE);
            } else {
                helper.mTvPublisher.setVisibility(View.GONE);
            }
        } else {
            // In the non-party branch, the avatar URL is resized to 45 dp converted to pixels
            // before loading. mAvatar is optional in the binding, so item_online must contain it.
            helper.mAvatar.setImageURI(ImageUtils.resizeUrl(item.avatar_url(), DisplayUtils.dpToPx(45)));
            helper.mAvatar.setStaticPendantURI(item.pendant_static_decoration_url());
            VipViewUtils.applyVipIconNameStyle(helper.mNameTv, ((VipCheck) item).vip_level(),
                    ((ExtraVariable) item).username_gold(),
                    ((ExtraVariable) item).username_cool(),
                    ((ExtraVariable) item).username_effect(),
                    helper.mShimmerFrameLayout, Color.TRANSPARENT);
        }

        helper.mNameTv.setText(item.username());

        List<AchievementInfo> userAchievements = ((ExtraVariable) item).achievements();
        // The icon is hidden first, so a recycled row never keeps the previous user's achievement
        // when this user has none in use.
        helper.mAchievementTv.setVisibility(View.GONE);
        if (userAchievements != null && !userAchievements.isEmpty()) {
            // Every achievement flagged as in use gets its own controller on the same view, so
            // when several are in use the last one in the list is what shows.
            for (AchievementInfo achievement : userAchievements) {
                if (achievement.using()) {
                    // The animated WebP URL is preferred, with a fallback to the static icon URL
                    // when the WebP one is null or empty. Auto-play starts any animation once the
                    // image has loaded.
                    AbstractDraweeController achievementDrawController =
                            Fresco.newDraweeControllerBuilder()
                                    .setUri(Uri.parse(TextUtils.isEmpty(achievement.webp_url()) ?
                                            achievement.icon_url() : achievement.webp_url()))
                                    .setAutoPlayAnimations(true)
                                    .build();
                    helper.mAchievementTv.setController(achievementDrawController);
                    helper.mAchievementTv.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public static class VH extends BaseViewHolder {

        @Nullable @BindView(R.id.mHeader)
        SimpleDraweeView mHeader;
        @Nullable @BindView(R.id.mTvPublisher)
        TextView mTvPublisher;
        @Nullable @BindView(R.id.mAvatar)
        PendantView mAvatar;
        @BindView(R.id.mNameTv)
        TextView mNameTv;
        @Nullable @BindView(R.id.mAgeTV)
        TextView mAgeTV;
        @Nullable @BindView(R.id.mConstellationTV)
        TextView mConstellationTV;
        @BindView(R.id.mShimmer)
        ShimmerFrameLayout mShimmerFrameLayout;
        @BindView(R.id.mAchievementTv)
        SimpleDraweeView mAchievementTv;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
