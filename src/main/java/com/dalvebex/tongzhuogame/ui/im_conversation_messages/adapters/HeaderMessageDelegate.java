/*
 * Renders header rows in the conversation list. A position belongs to this delegate when its item
 * is a HeaderMessage, and HeaderViewHolder adds nothing to BaseImVH, so the row shows only the
 * inflated header layout.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.HeaderMessage;

import java.util.List;

public class HeaderMessageDelegate extends IMMessageDelegate {

    public HeaderMessageDelegate() {
        // Passes null as the listener argument.
        super(null);
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int position) {
        return items.get(position) instanceof HeaderMessage;
    }

    @Override
    protected boolean matches(BaseMessage baseMessage) {
        // Accepts any message whoever sent it, so unlike the left and right delegates there is no
        // sender test here.
        return true;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new HeaderViewHolder(inflateView(parent));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_header_message;
    }

    static class HeaderViewHolder extends BaseImVH {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
