/*
 * Binds a list of CharSequence chat lines to list rows: the base adapter inflates layoutResId for
 * each row and wraps it in a VH, and convert copies one item into that row's text view.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvebex.tongzhuogame.R;

import java.util.List;

public class ChatRoomAdapter extends BaseQuickAdapter<CharSequence, ChatRoomAdapter.VH> {

    public ChatRoomAdapter(int layoutResId, @Nullable List<CharSequence> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(VH holder, CharSequence item) {
        // The CharSequence is passed as-is, so any styling spans in the item are kept on screen.
        holder.content.setText(item);
    }

    public final static class VH extends BaseViewHolder {
        TextView content;
        public VH(View view) {
            super(view);
            // Looked up once per holder, so binding does no view search; the row layout must
            // contain mTvContent, or content stays null and convert fails.
            content = ((TextView) view.findViewById(R.id.mTvContent));
        }
    }
}
