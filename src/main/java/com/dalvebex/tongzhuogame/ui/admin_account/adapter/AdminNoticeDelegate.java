/*
 * Shows system notices in the admin chat as one centred line of text. Any item that is a
 * NoticeItemBuilder is handled here, whoever sent it. During binding, if the text contains any of
 * three call-result strings, a call-failed icon is added; otherwise the icon is removed.
 */
package com.dalvebex.tongzhuogame.ui.admin_account.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.NoticeItemBuilder;

import java.util.List;

public class AdminNoticeDelegate extends AdminMessageDelegate {

    private final NoticeListener listener;

    public AdminNoticeDelegate(NoticeListener listener) {
        // The base delegate gets no avatar listener. The NoticeListener is kept only in this
        // class's own field.
        super(null);
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int position) {
        // Matches on type alone, because isMessageSupported always returns true here.
        return items.get(position) instanceof NoticeItemBuilder;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new VH(inflateView(parent));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ui_im_notice_message;
    }

    @Override
    protected boolean isMessageSupported(BaseMessage message) {
        return true;
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> items, int position, @NonNull RecyclerView.ViewHolder viewHolder) {
        // The base binding runs first, then this method fills in the notice text.
        super.onBindViewHolder(items, position, viewHolder);
        VH vh = (VH) viewHolder;
        NoticeItemBuilder item = (NoticeItemBuilder) items.get(position);

        // Sets the text visible every time, because recycled holders may come back with other
        // state.
        vh.mTvContent.setVisibility(View.VISIBLE);
        String content = item.getContent();
        vh.mTvContent.setText(content);
        // The check uses the string resources of the current locale. For example, content that
        // contains the busy text gets the fail icon. getContent must not return null, or contains
        // throws.
        if (content.contains(vh.mTvContent.getResources().getString(R.string.im_call_cancel2)) ||
                content.contains(vh.mTvContent.getResources().getString(R.string.im_call_is_busy2)) ||
                    content.contains(vh.mTvContent.getResources().getString(R.string.im_been_rejected2))) {
            vh.mTvContent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_im_call_fail_notice, 0, 0, 0);
            // The gap between icon and text is 8 pixels, because setCompoundDrawablePadding takes
            // raw pixels.
            vh.mTvContent.setCompoundDrawablePadding(8);
        } else {
            // Clears the icon and padding so that a recycled holder that showed a failed call does
            // not keep the icon.
            vh.mTvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            vh.mTvContent.setCompoundDrawablePadding(0);
        }
    }

    static class VH extends AdminMessageDelegate.BaseImVH {

        @BindView(R.id.mTvContent)
        TextView mTvContent;

        public VH(View itemView) {
            super(itemView);
            // Binds mTvContent through the generated ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

    interface NoticeListener extends AdminMessageDelegate.AvatarClickListener {

    }
}
