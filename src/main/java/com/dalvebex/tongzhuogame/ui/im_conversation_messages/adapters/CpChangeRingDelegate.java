/*
 * Renders a text message as a chat line whose last four characters are a colored link. Tapping the
 * link opens DynamicActActivity on the CP relation page. The class is abstract, and which text
 * messages it takes depends on matches.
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
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.TextMessage;
import com.dalvebex.tongzhuogame.utils.widget.ColorClickableSpan;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

import java.util.List;

public abstract class CpChangeRingDelegate extends IMMessageDelegate {

    CpChangeRingDelegate() {
        // The base delegate is given null instead of a listener.
        super(null);
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> collection, int position) {
        // Both checks must pass: the type check guards the cast in onBindViewHolder, and matches
        // narrows which text messages this delegate claims.
        return (collection.get(position) instanceof TextMessage) && matches(collection.get(position));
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
        final TextMessage message = (TextMessage) collection.get(position);
        final String text = message.getText();
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        ColorClickableSpan clickableSpan = new ColorClickableSpan(Color.parseColor("#FFF86DFF")) {
            @Override
            public void onClick(View view) {
                vh.mTvContent.getContext()
                        .startActivity(DynamicActActivity.newToHomeIntent(
                                vh.mTvContent.getContext(),
                                WebUrls.cpRelationShowUrl(),
                                true,
                                false));
            }
        };
        // The span covers only the final four characters, so the text needs at least four; a
        // 20-character text links indices 16 to 20. Shorter text makes setSpan throw.
        builder.setSpan(clickableSpan, text.length() - 4, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not route taps to the span's onClick.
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
