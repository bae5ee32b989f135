/*
 * Abstract adapter delegate for shared group cards, taking ShareCardMessage items that also pass
 * the matches hook. On bind it shows the shared icon and title. It then labels the action text by
 * whether the share is a family. A tap on the card's container sends the share's room id to the
 * listener, which the constructor types as a GroupActionListener. The matches hook and the layout
 * used by inflateView are left to a subclass.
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
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.ShareCardMessage;

import java.util.List;

public abstract class ShareGroupDelegate extends IMMessageDelegate {

    interface GroupActionListener extends IMMessageDelegate.IMMessageListener {
        /**
         * Receives the room_id of the tapped card as its groupId argument.
         */
        void onGroupSelected(long groupId);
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
     * Requiring a GroupActionListener here is what lets the click handler cast the stored listener
     * back to that type.
     */
    ShareGroupDelegate(GroupActionListener listener) {
        super(listener);
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int position) {
        return items.get(position) instanceof ShareCardMessage
                && matches(items.get(position));
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> items, int position, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.onBindViewHolder(items, position, viewHolder);

        VH vh = (VH) viewHolder;
        final ShareCardMessage groupMessage = (ShareCardMessage) items.get(position);

        vh.mGroupIconOwner.setImageURI(groupMessage.getShareInnerInfo().icon_url());
        vh.mTvContent.setText(groupMessage.getShareInnerInfo().title());
        // isFamily picks the label resource: true gives enter_family, false gives join_group.
        int text = groupMessage.getShareInnerInfo().isFamily() ? R.string.enter_family : R.string.join_group;
        vh.mEnter.setText(text);

        // The lambda captures this bind's message, so each rebind replaces the container's
        // listener with one for the card now shown.
        vh.mContainer.setOnClickListener(v -> ((GroupActionListener) listener).onGroupSelected(groupMessage.getShareInnerInfo().room_id()));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new VH(inflateView(parent));
    }
}
