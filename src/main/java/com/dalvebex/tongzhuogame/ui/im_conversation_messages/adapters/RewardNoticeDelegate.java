/*
 * Adapter delegate for notice rows built from UidMessage items, claiming every UidMessage since
 * matches is always true. On bind it shows the view_post string in the row's text view. The whole
 * text is one clickable span in the tz_theme color. A tap on that span starts
 * DiscussionGroupDetailActivity for the uid of the bound message. The delegate hands its base
 * class a null listener and inflates the ui_im_notice_message layout.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.discussion_group_detail.DiscussionGroupDetailActivity;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.UidMessage;
import com.dalvebex.tongzhuogame.utils.widget.ColorClickableSpan;

import java.util.List;

public class RewardNoticeDelegate extends IMMessageDelegate {

    public RewardNoticeDelegate() {
        // The base class gets a null listener; the row's click comes from the span built in
        // onBindViewHolder.
        super(null);
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int position) {
        return items.get(position) instanceof UidMessage;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new VH(inflateView(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> items, int position, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.onBindViewHolder(items, position, viewHolder);

        VH vh = (VH) viewHolder;
        UidMessage message = (UidMessage) items.get(position);
        // Visibility is set on every bind, so a recycled holder shows the text even if it was
        // hidden before.
        vh.mTvContent.setVisibility(View.VISIBLE);
        String mContent = vh.mTvContent.getContext().getResources().getString(R.string.view_post);

        SpannableStringBuilder spannable = new SpannableStringBuilder(mContent);
        // The span is rebuilt per bind and captures this bind's message, so a recycled holder
        // opens the uid of the item it shows now.
        ColorClickableSpan onClickListener = new ColorClickableSpan(vh.itemView.getContext().getResources().getColor(R.color.tz_theme)) {
            @Override
            public void onClick(View view) {
                vh.mTvContent.getContext().startActivity(DiscussionGroupDetailActivity.getInstanse(vh.mTvContent.getContext(), 0,message.getUid()));
            }
        };
        // The span runs from 0 to the string's length, so a tap anywhere on the text triggers
        // onClick.
        spannable.setSpan(onClickListener, 0, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        vh.mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        vh.mTvContent.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    @Override
    protected boolean matches(BaseMessage input) {
        // Always true, so the UidMessage type check in isForViewType alone decides which items
        // this delegate takes.
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_notice_message;
    }

    static class VH extends BaseImVH {

        @BindView(R.id.mTvContent)
        TextView mTvContent;

        public VH(View itemView) {
            super(itemView);
            // Fields are bound here in the constructor, so mTvContent is set before
            // onBindViewHolder reads it.
            ButterKnife.bind(this, itemView);
        }
    }
}
