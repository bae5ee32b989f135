/*
 * Shows a list of strings, one row per string, in the layout passed to the constructor. It uses
 * BaseQuickAdapter with its own holder, which writes each string into a title view.
 */
package com.dalvebex.tongzhuogame.ui.live;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvebex.tongzhuogame.R;

import java.util.List;

public class ChatGuideAdapter extends BaseQuickAdapter<String, ChatGuideAdapter.VH> {
    public ChatGuideAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(VH holder, String item) {
        holder.titleView.setText(item);
    }

    public static final class VH extends BaseViewHolder {
        TextView titleView;

        /**
         * Looks up the title view once when the row is created, so convert only has to set the
         * text for each string it binds.
         */
        public VH(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.mTitle);
        }
    }
}
