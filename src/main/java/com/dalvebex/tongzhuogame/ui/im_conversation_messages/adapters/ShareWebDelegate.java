/*
 * Abstract adapter delegate for shared web-page cards, taking GenericShareItemBuilder items that
 * pass the matches hook. On bind it shows the share's icon, title and name. A tap on the container
 * reports the share's item id and URL through onWebShareSelected. The constructor types the
 * listener as a WebActionListener, which lets the click handler cast it back. The matches hook and
 * the layout behind inflateView come from a subclass.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.GenericShareItemBuilder;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import java.util.List;

public abstract class ShareWebDelegate extends IMMessageDelegate {

    private final DeepLinkRouter router;

    interface WebActionListener extends IMMessageDelegate.IMMessageListener {
        /**
         * Called with the tapped share's item_id and url, in that order.
         */
        void onWebShareSelected(String itemId, String url);
    }

    static class VH extends BaseImVH {

        @BindView(R.id.mGroupIconOwner)
        SimpleDraweeView mGroupIconOwner;

        @BindView(R.id.mTvContent)
        TextView mTvContent;

        @BindView(R.id.mContainer)
        View mContainer;

        @BindView(R.id.mEnter)
        TextView mEnter;

        public VH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Taking a WebActionListener here is what makes the cast in the click handler hold.
     */
    ShareWebDelegate(DeepLinkRouter router, WebActionListener listener) {
        super(listener);
        this.router = router;
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int position) {
        return items.get(position) instanceof GenericShareItemBuilder
                && matches(items.get(position));
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> items, int position, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.onBindViewHolder(items, position, viewHolder);

        VH vh = (VH) viewHolder;
        final GenericShareItemBuilder shareMessage2 = (GenericShareItemBuilder) items.get(position);

        vh.mGroupIconOwner.setImageURI(shareMessage2.getShareWebInfo().icon_url());
        vh.mTvContent.setText(shareMessage2.getShareWebInfo().title());
        // The action label is the share's own name, not a fixed string resource as in the other
        // share cards.
        vh.mEnter.setText(shareMessage2.getShareWebInfo().name());
        // getShareWebInfo is read at tap time from the message captured by this bind, so a
        // recycled holder reports the card it shows now.
        vh.mContainer.setOnClickListener(v -> ((WebActionListener) listener).onWebShareSelected(shareMessage2.getShareWebInfo().item_id(), shareMessage2.getShareWebInfo().url()));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new VH(inflateView(parent));
    }
}
