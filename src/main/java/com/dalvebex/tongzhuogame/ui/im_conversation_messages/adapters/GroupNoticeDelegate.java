/*
 * Renders group notice messages in the chat list as a content card; tapping the card reports the
 * sender. The adapter asks isForViewType for each position, which accepts only
 * GroupNoticeItemBuilder items that the concrete subclass's matches also accepts.
 * onCreateViewHolder inflates the subclass's layout. onBindViewHolder lets the base fill avatar,
 * name and send state, then sets the text and click handler.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.GroupNoticeItemBuilder;

import java.util.List;

public abstract class GroupNoticeDelegate extends IMMessageDelegate {

    private GroupNoticeListener callback;

    public GroupNoticeDelegate(GroupNoticeListener listener) {
        super(listener);
        // The same object as the base listener, kept under its narrower type so onUserClick can be
        // called without a cast.
        this.callback = listener;
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int i) {
        return items.get(i) instanceof GroupNoticeItemBuilder && matches(items.get(i));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new VH(inflateView(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        super.onBindViewHolder(items, position, holder);
        VH vh = (VH) holder;
        GroupNoticeItemBuilder message = (GroupNoticeItemBuilder) items.get(position);
        vh.mTvContent.setText(message.getContent());
        // Set again on every bind so a recycled holder reports the message it now shows; with a
        // null listener the tap does nothing.
        vh.mCardLl.setOnClickListener(v -> {
            if (callback != null) {
                callback.onUserClick(message.getSender().uid());
            }
        });
    }

    interface GroupNoticeListener extends IMMessageListener {
        void onUserClick(long userId);

    }

    static class VH extends BaseImVH {
        @BindView(R.id.mCardLl)
        LinearLayout mCardLl;
        @BindView(R.id.mTvContent)
        TextView mTvContent;

        public VH(View itemView) {
            super(itemView);
        }
    }
}
