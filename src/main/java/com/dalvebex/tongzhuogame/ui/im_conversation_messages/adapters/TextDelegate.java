/*
 * Abstract delegate for SkinMessage text bubbles; a subclass supplies matches and the layout.
 * Binding takes one of two paths. In the special path, a tinted auto-reply opens
 * AdminAccountActivity on tap and has no long press. In the normal path, plain text gets link
 * handling and a long press forwarded to the listener. Each path resets the click handler the
 * other path sets, because the recycled TextView would otherwise keep the handler from an earlier
 * bind.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.admin_account.AdminAccountActivity;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.SkinMessage;

import java.util.List;
import java.util.regex.Pattern;

public abstract class TextDelegate extends IMMessageDelegate {
    BitmapFactory.Options options;
    private final Pattern pattern;
    private final int iconSize;

    TextDelegate(TextDelegateListener listener, Pattern pattern, int iconSize, BitmapFactory.Options options) {
        super(listener);
        this.pattern = pattern;
        this.iconSize = iconSize;
        this.options = options;
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int position) {
        return items.get(position) instanceof SkinMessage && matches(items.get(position));
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new VH(inflateView(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> items, int position, @NonNull RecyclerView.ViewHolder holder) {

        super.onBindViewHolder(items, position, holder);
        VH textViewHolder = (VH) holder;
        // This cast depends on isForViewType having accepted a SkinMessage at this position.
        SkinMessage skinMessage = (SkinMessage) items.get(position);
        // Auto-reply from the admin assistant account: tint the last five characters and open the admin screen on click
        if (skinMessage.getConversationId().equals("1844250625")
                && skinMessage.getText().equals(textViewHolder.mTvContent.getContext().getString(R.string.admin_assistant_auto_reply))) {
            // Removes any long-click handler left on this recycled view by a normal bind, so a
            // long press does nothing here.
            textViewHolder.mTvContent.setOnLongClickListener(null);
            textViewHolder.mTvContent.setOnClickListener((View.OnClickListener) v -> {
                v.getContext().startActivity(new Intent(v.getContext(), AdminAccountActivity.class));
            });
            SpannableString sp = new SpannableString(skinMessage.getText());
            // The span covers the last five characters, [length-5, length); e.g. a 20-character
            // text tints indices 15 to 19. EXCLUSIVE_INCLUSIVE means text inserted at the end
            // would also be tinted.
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#FF001800")), skinMessage.getText().length() - 5, skinMessage.getText().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            textViewHolder.mTvContent.setText(sp);
        } else{
            final Spannable spannable = new SpannableStringBuilder(skinMessage.getText());

            // Clears the tap handler that a special-path bind may have left on this recycled view.
            textViewHolder.mTvContent.setOnClickListener(null);
            // LinkMovementMethod makes any ClickableSpan in the text react to taps.
            // BufferType.SPANNABLE keeps the text as a Spannable inside the TextView.
            textViewHolder.mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
            textViewHolder.mTvContent.setText(spannable, TextView.BufferType.SPANNABLE);
            // The listener is cast to TextDelegateListener, which holds because the constructor
            // takes only that type.
            textViewHolder.mTvContent.setOnLongClickListener(v -> {
                ((TextDelegateListener) listener).onMessageLongClick(v, skinMessage);
                return true;
            });
        }

    }

    /**
     * Callbacks for a long press on a message, which gets the pressed view and the message, and
     * for an avatar click, which gets the user id.
     */
    public interface TextDelegateListener extends IMMessageListener {
        void onMessageLongClick(View v, SkinMessage message);

        void onAvatarClick(String userId);
    }

    static class VH extends BaseImVH {

        @BindView(R.id.mTvContent)
        TextView mTvContent;

        /**
         * The three nullable views are optional in the binding, so layouts without them leave
         * these fields null.
         */
        @Nullable
        @BindView(R.id.mContentView)
        ShimmerFrameLayout mShimmerFrameLayout;

        @Nullable
        @BindView(R.id.mTop1)
        SimpleDraweeView mTop1;
        @Nullable
        @BindView(R.id.mBgBottom)
        SimpleDraweeView mBgBottom;

        public VH(View itemView) {
            super(itemView);

        }
    }

}
