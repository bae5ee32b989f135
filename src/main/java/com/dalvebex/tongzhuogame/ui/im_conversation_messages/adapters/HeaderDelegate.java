/*
 * Fallback delegate that inflates the header row layout and binds nothing of its own, since its
 * holder adds no fields or logic.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;

import java.util.List;

public class HeaderDelegate extends IMMessageDelegate {

    public HeaderDelegate() {
        // Passes null to the base constructor; no code in this class calls a listener.
        super(null);
    }

    // Matches any message, so it serves as the fallback delegate.
    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int position) {
        // Any non-null item passes, while a null entry makes instanceof false.
        return items.get(position) instanceof BaseMessage;
    }

    @Override
    protected boolean matches(BaseMessage message) {
        return true;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container) {
        return new HeaderViewHolder(inflateView(container));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_header_message;
    }

    /**
     * Plain holder: all its behaviour comes from BaseImVH.
     */
    static class HeaderViewHolder extends BaseImVH {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

    }

}
