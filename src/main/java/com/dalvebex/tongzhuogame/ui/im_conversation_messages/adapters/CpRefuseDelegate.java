/*
 * Shows a fixed refusal string for a share-inner message and turns its last four characters into a
 * colored link. A tap reads the item id from the message's share info and opens DynamicActActivity
 * on the letter page for that id. The class is abstract, and matches decides which share-inner
 * messages it takes.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.ShareInnerMessage;
import com.dalvebex.tongzhuogame.utils.widget.ColorClickableSpan;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

import java.util.List;

public abstract class CpRefuseDelegate extends IMMessageDelegate {

    CpRefuseDelegate() {
        super(null);
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> collection, int position) {
        // The instanceof check protects the cast to ShareInnerMessage in onBindViewHolder.
        return (collection.get(position) instanceof ShareInnerMessage) && matches(collection.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new VH(inflateView(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> collection, int position, @NonNull RecyclerView.ViewHolder holder) {
        super.onBindViewHolder(collection, position, holder);
        final VH vh = (VH) holder;
        final ShareInnerMessage message = (ShareInnerMessage) collection.get(position);
        // The shown text comes from a string resource, not from the message. The message is read
        // only when the link is tapped.
        final String text = vh.mTvContent.getResources().getString(R.string.cp_letter_refuse);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        ColorClickableSpan clickableSpan = new ColorClickableSpan(Color.parseColor("#FFF86DFF")) {
            @Override
            public void onClick(View view) {
                long itemId;
                try {
                    // A missing or non-numeric id makes this throw. The catch then returns without
                    // starting any activity.
                    itemId = Long.parseLong(message.getShareInnerInfo().item_id());
                } catch (Exception e) {
                    return;
                }
                vh.mTvContent.getContext()
                        .startActivity(DynamicActActivity.newLetterIntent(
                                vh.mTvContent.getContext(),
                                WebUrls.cpAdvertisementLetterUrl(),
                                itemId));
            }
        };
        // The link spans the last four characters, so the resource string needs at least four; a
        // 12-character string links indices 8 to 12.
        builder.setSpan(clickableSpan, text.length() - 4, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes taps on the TextView to the span.
        vh.mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        vh.mTvContent.setText(builder, TextView.BufferType.SPANNABLE);
    }

    static class VH extends IMMessageDelegate.BaseImVH {

        @BindView(R.id.mTvContent)
        TextView mTvContent;

        public VH(View itemView) {
            super(itemView);
        }
    }

}
