/*
 * Binds AchievementInfo items directly into rows of item_achievement_normal, without the record
 * wrapper that AchievementAdapter uses. convert fills in the icon, level label and color,
 * description, validity text and score bonus, and sets whether the get button is shown. VH keeps
 * the six target views, which its ButterKnife binding sets up when a row holder is created.
 */
package com.dalvebex.tongzhuogame.ui.achievements.adapter;

import android.content.Context;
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
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.model.achievement.types.AchievementInfo;
import com.dalvebex.tongzhuogame.R;

import java.util.List;

public class NewAchievementAdapter extends BaseQuickAdapter<AchievementInfo, NewAchievementAdapter.VH> {

    public NewAchievementAdapter(@Nullable List<AchievementInfo> data) {
        super(R.layout.item_achievement_normal, data);
    }

    @Override
    protected void convert(VH holder, AchievementInfo item) {
        // Every string lookup below goes through the context of the row's icon view.
        Context context = holder.mNameTv.getContext();

        // The width is a 22dp base divided by icon_scale and truncated, so a larger scale gives a
        // narrower icon; for example, 66 px at scale 3 gives 22 px.
        int width = (int) (DisplayUtils.dpToPx(22) / item.icon_scale());
        holder.mNameTv.getLayoutParams().width = width;

        // webp_url wins when it is non-empty; otherwise icon_url is loaded, and animations
        // auto-play.
        AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(!TextUtils.isEmpty(item.webp_url())
                        ? item.webp_url() : item.icon_url()))
                .setAutoPlayAnimations(true)
                .build();
        holder.mNameTv.setController(draweeController);

        // label text and ARGB color per achievement level
        int color = -9080704;
        String level = context.getString(R.string.achievements_level_normal);
        // Only levels 1, 2 and 3 override the normal label and color chosen first.
        if (item.level() == 1) {
            level = context.getString(R.string.achievements_level_excellent);
            color = -13703503;
        } else if (item.level() == 2) {
            level = context.getString(R.string.achievements_level_high_level);
            color = -6664961;
        } else if (item.level() == 3) {
            level = context.getString(R.string.achievements_level_rare);
            color = -39192;
        }

        holder.mLevelTv.setText(level);
        holder.mLevelTv.setTextColor(color);
        holder.mDescTv.setText(item.description());
        // valid_days is passed as the single format argument of achievements_valid_day_format.
        holder.mValidTv.setText(context.getString(R.string.achievements_valid_day_format, item.valid_days()));
        // The "+" text is written only for a positive vip_score. Zero or negative clears the
        // text.
        if (item.vip_score() > 0) {
            holder.mWinPointTV.setText("+" + item.vip_score());
        } else {
            holder.mWinPointTV.setText("");
        }
        // The get button shows only when the item has a non-empty to_url; a null or empty value
        // hides it with GONE, which also frees its layout space.
        if (TextUtils.isEmpty(item.to_url())) {
            holder.mGetTv.setVisibility(View.GONE);
        } else {
            holder.mGetTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holder for one row; the binding class assigns these package-private fields when
     * ButterKnife.bind runs.
     */
    public static final class VH extends BaseViewHolder {
        @BindView(R.id.mNameTv)
        SimpleDraweeView mNameTv;
        @BindView(R.id.mLevelTv)
        TextView mLevelTv;
        @BindView(R.id.mGetTv)
        TextView mGetTv;
        @BindView(R.id.mDescTv)
        TextView mDescTv;
        @BindView(R.id.mValidTv)
        TextView mValidTv;
        @BindView(R.id.mWinPointTV)
        TextView mWinPointTV;

        public VH(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public Context getContext() {
            return itemView.getContext();
        }
    }
}
