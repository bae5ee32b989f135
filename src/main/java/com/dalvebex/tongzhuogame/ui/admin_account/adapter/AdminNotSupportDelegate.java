/*
 * Fallback delegate for messages that have no dedicated view. It takes every item that is not a
 * SkinMessage, NoticeItemBuilder, ImageItemBuilder or RobotMessage. For these it shows the fixed
 * im_not_support_message_type_hint string in the left text layout, with the usual avatar from
 * AdminMessageDelegate.
 */
package com.dalvebex.tongzhuogame.ui.admin_account.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.ImageItemBuilder;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.NoticeItemBuilder;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.RobotMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.SkinMessage;

import java.util.List;

public class AdminNotSupportDelegate extends AdminMessageDelegate {

    public AdminNotSupportDelegate(NotSupportDelegateListener listener) {
        super(listener);
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int position) {
        // Any item outside these four types ends up here. Because isMessageSupported returns true
        // in this class, the last condition never rejects an item.
        return !(items.get(position) instanceof SkinMessage) &&
               !(items.get(position) instanceof NoticeItemBuilder) &&
               !(items.get(position) instanceof ImageItemBuilder) &&
               !(items.get(position) instanceof RobotMessage) &&
                isMessageSupported(items.get(position));
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new VH(inflateView(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        super.onBindViewHolder(items, position, holder);
        VH vh = (VH) holder;
        // The message content is not read, so every row this delegate claims shows the same hint
        // text.
        vh.mTvContent.setText(R.string.im_not_support_message_type_hint);
    }

    @Override
    protected boolean isMessageSupported(BaseMessage messages) {
        return true;
    }

    @Override
    protected int getLayoutId() {
        // Uses the left-aligned text layout, so this row is laid out as an incoming message.
        return R.layout.ui_admin_account_im_left_text_message;
    }

    static class VH extends BaseImVH {

        @BindView(R.id.mTvContent)
        TextView mTvContent;

        public VH(View itemView) {
            super(itemView);
        }
    }

    public interface NotSupportDelegateListener extends AvatarClickListener {
    }

    public interface NotSupportClickListener extends AvatarClickListener {

    }
}
