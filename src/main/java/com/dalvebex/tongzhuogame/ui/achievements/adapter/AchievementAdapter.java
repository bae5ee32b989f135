/*
 * Binds a list of AchievementRecord items into rows of the item_achievement_record layout for
 * BaseQuickAdapter. For each row, convert sizes and loads the badge icon and sets a level label
 * and color. When the adapter was built with showCount, it also writes an occurrence count. VH
 * holds the three views that convert writes to, which ButterKnife looks up when the holder is
 * created.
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
import com.dalvebex.model.achievement.types.AchievementRecord;
import com.dalvebex.tongzhuogame.R;

import java.util.List;

public class AchievementAdapter extends BaseQuickAdapter<AchievementRecord, AchievementAdapter.VH> {

    /**
     * Fixed at construction; it decides whether convert writes the record's count into mTvCount.
     */
    private boolean showCount;

    public AchievementAdapter(@Nullable List<AchievementRecord> data, boolean showCount) {
        super(R.layout.item_achievement_record, data);
        this.showCount = showCount;
    }

    @Override
    protected void convert(VH holder, AchievementRecord item) {

        AchievementInfo achievementInfo = item.achievement();
        // The icon width is a 22dp base divided by icon_scale and truncated to int, so a larger
        // scale gives a narrower icon; for example, a 66 px base at scale 2 gives 33 px.
        int width = (int) (DisplayUtils.dpToPx(22) / achievementInfo.icon_scale());
        holder.mNameTv.getLayoutParams().width = width;

        // A non-empty webp_url is preferred, and a null or empty one falls back to icon_url;
        // auto-play starts any animation once the image has loaded.
        AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(!TextUtils.isEmpty(achievementInfo.webp_url())
                        ? achievementInfo.webp_url() : achievementInfo.icon_url()))
                .setAutoPlayAnimations(true)
                .build();
        holder.mNameTv.setController(draweeController);

        // label text and ARGB color per achievement level
        int color = -9080704;
        String level = holder.getContext().getString(R.string.achievements_level_normal);
        // Only levels 1, 2 and 3 pick their own label and color; any other level keeps the normal
        // defaults set just above.
        if (achievementInfo.level() == 1) {
            level = holder.getContext().getString(R.string.achievements_level_excellent);
            color = -13703503;
        } else if (achievementInfo.level() == 2) {
            level = holder.getContext().getString(R.string.achievements_level_high_level);
            color = -6664961;
        } else if (achievementInfo.level() == 3) {
            level = holder.getContext().getString(R.string.achievements_level_rare);
            color = -39192;
        }

        holder.mLevelTv.setText(level);
        holder.mLevelTv.setTextColor(color);
        holder.mLevelTv.setText(level);
        if (showCount) {
            // The count is formatted through text_times_formate with the record's count as its
            // argument.
            holder.mTvCount.setText(holder.getContext().getString(R.string.text_times_formate, item.count()));
        }
    }

    /**
     * Row holder whose fields ButterKnife fills in the constructor; the fields are package-private
     * so the binding class can assign them.
     */
    public static final class VH extends BaseViewHolder {
        @BindView(R.id.mNameTv)
        SimpleDraweeView mNameTv;
        @BindView(R.id.mLevelTv)
        TextView mLevelTv;
        @BindView(R.id.mTvCount)
        TextView mTvCount;

        public VH(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public Context getContext() {
            return itemView.getContext();
        }
    }
}
