/*
 * Lists ToolInfo entries as rows with a drawable icon, a name and a tips badge, using the
 * item_voice_chat_tool layout. convert sets all three views on every bind, so a recycled row keeps
 * nothing from the item it showed before.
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
import com.dalvebex.model.prop.ToolInfo;
import com.dalvebex.tongzhuogame.R;

import java.util.List;

public class ToolAdapter extends BaseQuickAdapter<ToolInfo, ToolAdapter.VH> {

    public ToolAdapter(@Nullable List<ToolInfo> data) {
        super(R.layout.item_voice_chat_tool, data);
    }

    @Override
    protected void convert(VH helper, ToolInfo item) {
        // res() is used as a drawable resource id, not as a URL.
        helper.mIvToolIcon.setImageResource(item.res());
        helper.mTvToolName.setText(item.name());
        if (item.tips()) {
            helper.mTips.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space in the layout when tips is false.
            helper.mTips.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Holder for the three row views, bound through ButterKnife in the constructor.
     */
    public static class VH extends BaseViewHolder {
        @BindView(R.id.mIvToolIcon)
        ImageView mIvToolIcon;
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
