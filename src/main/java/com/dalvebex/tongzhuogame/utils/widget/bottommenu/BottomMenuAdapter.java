/*
 * Renders a list of MenuItem2 entries, one row each, on top of BaseQuickAdapter. For each row,
 * convert reads the item's background, text and color; a value of 0 in any of them means unset and
 * picks a fixed default.
 */
package com.dalvebex.tongzhuogame.utils.widget.bottommenu;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvebex.tongzhuogame.R;

import java.util.List;

public class BottomMenuAdapter extends BaseQuickAdapter<MenuItem2, BottomMenuAdapter.VH> {


    BottomMenuAdapter(@LayoutRes int layoutResId, @Nullable List<MenuItem2> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(VH helper, MenuItem2 item) {
        // A background of 0 falls back to the same selector that MenuItemFactory.createBlue uses.
        if (item.getBackgroundRes() == 0) {
            helper.mRoot.setBackgroundResource(R.drawable.bg_blue_9a4cff_selector);
        } else {
            helper.mRoot.setBackgroundResource(item.getBackgroundRes());
        }

        if (item.getTextRes() != 0) {
            helper.mTvItem.setText(item.getTextRes());
        } else {
            // The text is cleared explicitly because rows are recycled and would otherwise keep an
            // earlier item's label.
            helper.mTvItem.setText("");
        }

        // Since 0 means unset, a fully transparent text color cannot be requested; it becomes
        // opaque white.
        if (item.getTextColor() == 0) {
            helper.mTvItem.setTextColor(0xFFFFFFFF);
        } else {
            helper.mTvItem.setTextColor(item.getTextColor());
        }
    }

    public static class VH extends BaseViewHolder {

        @BindView(R.id.mTvItem)
        TextView mTvItem;
        @BindView(R.id.mRoot)
        FrameLayout mRoot;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
