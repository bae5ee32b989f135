/*
 * Lists plain name strings as a numbered ranking in the item_webpk_top layout, with shading on
 * alternate rows. Numbers and shading come from the row's layout position, so they follow list
 * order rather than anything stored in the strings.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvebex.tongzhuogame.R;

import java.util.List;

public class WebPkTopAdapter extends BaseQuickAdapter<String, WebPkTopAdapter.VH> {

    public WebPkTopAdapter(@Nullable List data) {
        super(R.layout.item_webpk_top, data);
    }

    @Override
    protected void convert(VH helper, String item) {
        int position = helper.getLayoutPosition();
        // Even positions get translucent white (alpha 0x1a) and odd ones get 0, which is
        // transparent, so position 0 is shaded and position 1 is not.
        helper.itemView.setBackgroundColor(position % 2 == 0 ? 0x1affffff : 0);
        // The rank shown is 1-based: position 0 shows "1".
        helper.mTvRank.setText(String.valueOf(position + 1));
        helper.mUserName.setText(item);
    }

    /**
     * Holder that ButterKnife fills with the two text views.
     */
    public static class VH extends BaseViewHolder {
        @BindView(R.id.mTvRank)
        TextView mTvRank;
        @BindView(R.id.mUserName)
        TextView mUserName;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
