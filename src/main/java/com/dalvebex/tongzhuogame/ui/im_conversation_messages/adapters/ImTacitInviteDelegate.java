/*
 * Renders a group share message as an invite card with a fixed icon, the group's title, and its
 * name on the enter label. It accepts only GroupShareItemBuilder items that the concrete
 * subclass's matches also accepts, and inflates the subclass layout. The base binds the avatar,
 * name and send state before the card is filled.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.resource.FileDownloader;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.GroupShareItemBuilder;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import java.util.List;

public abstract class ImTacitInviteDelegate extends IMMessageDelegate {

    interface TacitInviteCallback extends IMMessageListener {
        void onInviteClick(long uid);
    }

    private final DeepLinkRouter deepLinkRouter;

    /**
     * Package-private constructor; the callback also serves as the base listener for avatar and
     * resend taps.
     */
    ImTacitInviteDelegate(DeepLinkRouter deepLinkRouter, TacitInviteCallback callback) {
        super(callback);
        this.deepLinkRouter = deepLinkRouter;
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int i) {
        return items.get(i) instanceof GroupShareItemBuilder && matches(items.get(i));
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> items, int i, @NonNull RecyclerView.ViewHolder holder) {
        super.onBindViewHolder(items, i, holder);
        VH vh = (VH) holder;
        GroupShareItemBuilder item = (GroupShareItemBuilder) items.get(i);
        // The icon comes from a bundled drawable, not from the message, so every such row shows
        // the same image.
        vh.mGroupIconOwner.setImageURI(FileDownloader.getResourceUri(R.drawable.ic_im_moqi));
        // Both texts come from the item's group info: the title fills the body and the name fills
        // the enter label.
        vh.mTvContent.setText(item.getGroupInfo().title());
        vh.mEnter.setText(item.getGroupInfo().name());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new VH(inflateView(parent));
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
}
