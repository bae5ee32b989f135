/*
 * Shows voice effects as tool rows, like ToolAdapter, and adds a VIP level icon after the name and
 * a highlight for the selected effect. The selected position is not stored here: convert reads it
 * from LiveStateHolder on each bind. A change of selection therefore appears only after the
 * affected rows are rebound. Each branch sets both states of every view it touches, because
 * recycled holders keep whatever the previous row set.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.model.prop.ToolInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.live.LiveStateHolder;
import com.dalvebex.tongzhuogame.utils.VipViewUtils;

import java.util.List;

public class VoiceEffectAdapter extends BaseQuickAdapter<ToolInfo, VoiceEffectAdapter.VH> {

    public VoiceEffectAdapter(@Nullable List<ToolInfo> data) {
        super(R.layout.item_voice_chat_tool, data);
    }

    @Override
    protected void convert(VH helper, ToolInfo item) {
        helper.mIvToolIcon.setImageResource(item.res());
        helper.mTvToolName.setText(item.name());
        if (item.tips()) {
            helper.mTips.setVisibility(View.VISIBLE);
        } else {
            helper.mTips.setVisibility(View.INVISIBLE);
        }
        // A positive level puts the VipViewUtils icon to the right of the name with 2dp padding,
        // and zero or less clears all compound drawables.
        if (item.vip_level() > 0) {
            helper.mTvToolName.setCompoundDrawablesWithIntrinsicBounds(0, 0, VipViewUtils.getVipIcon(item.vip_level()), 0);
            helper.mTvToolName.setCompoundDrawablePadding(DisplayUtils.dpToPx(2));
        } else {
            helper.mTvToolName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // The check uses the holder's adapter position, so the stored selection must count
        // zero-based positions in this adapter's data.
        if (helper.getAdapterPosition() == LiveStateHolder.getSelectedEffectPosition()) {
            helper.mSelectImageIv.setVisibility(View.VISIBLE);
            // The selected row shows the marker and the theme color, while other rows hide the
            // marker (keeping its space) and use white.
            helper.mTvToolName.setTextColor(helper.mTvToolName.getResources().getColor(R.color.tz_theme));
        } else {
            helper.mSelectImageIv.setVisibility(View.INVISIBLE);
            helper.mTvToolName.setTextColor(helper.mTvToolName.getResources().getColor(R.color.white));
        }
    }

    public static class VH extends BaseViewHolder {
        @BindView(R.id.mIvToolIcon)
        ImageView mIvToolIcon;
        @BindView(R.id.mSelectImageIv)
        ImageView mSelectImageIv;
        @BindView(R.id.mTips)
        ImageView mTips;
        @BindView(R.id.mTvToolName)
        TextView mTvToolName;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
