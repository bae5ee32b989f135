/*
 * Renders a RobotTextMessage as one spannable text whose choice items and optional transfer link
 * are tappable. onBindViewHolder attaches a ClickableColorSpan to each tappable piece; its onClick
 * calls onLinkClick with the item text or onTransferRequested with the message's ctrl args.
 * LinkMovementMethod is set on the TextView afterwards so those spans receive taps.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.model.ConversationMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.model.RobotTextMessage;
import com.dalvebex.tongzhuogame.utils.widget.ClickableColorSpan;

import game.dalvebex.im.types.EMCtrlArgs;

import java.util.List;

public class RobotTextDelegate extends IMMessageDelegate {

    /**
     * Held as RobotTextListener so the spans can reach its two callbacks; it may be null, so every
     * click checks it first.
     */
    private final RobotTextListener listener;

    public interface RobotTextListener extends IMMessageDelegateListener {
        void onLinkClick(String text);

        /**
         * 用户要求转接人工客服
         */
        void onTransferRequested(EMCtrlArgs args);
    }

    public RobotTextDelegate(RobotTextListener listener) {
        super(listener);
        this.listener = listener;
    }

    @Override
    public boolean isSupported(@NonNull List<ConversationMessage> conversationMessages, int position) {
        return (conversationMessages.get(position) instanceof RobotTextMessage) && accepts(conversationMessages.get(position));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_robot_text_message;
    }

    @Override
    protected boolean accepts(ConversationMessage message) {
        return true;
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new VH(inflateItemView(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull List<ConversationMessage> list, int position, @NonNull RecyclerView.ViewHolder holder) {
        super.onBindViewHolder(list, position, holder);
        final VH vh = (VH) holder;
        final RobotTextMessage message = (RobotTextMessage) list.get(position);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // With no choice list or an empty one, the text is the message text plus the transfer link
        // when it applies; otherwise it is the title plus one tappable line per choice.
        if (message.choiceList() == null || message.choiceList().list().size() <= 0) {
            stringBuilder.append(message.text());
            // The transfer link is added only when ctrlInfo and its ctrlArgs exist and ctrlType
            // equals the TransferToKfHint literal; TextUtils.equals also copes with a null
            // ctrlType.
            if (message.ctrlInfo() != null && message.ctrlInfo().ctrlArgs() != null && TextUtils.equals(message.ctrlInfo().ctrlType(), "TransferToKfHint")) {
                stringBuilder.append("\n");
                stringBuilder.append("\n");
                // The span starts after the blank line, so only the transfer text is clickable;
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended at its edges outside the span.
                int len = stringBuilder.length();
                stringBuilder.append(vh.mTvContent.getContext().getString(R.string.transfer_kf));
                stringBuilder.setSpan(new ClickableColorSpan(Color.parseColor("#6F5FFF")) {
                    @Override
                    @Instrumented
                    public void onClick(View widget) {
                        VdsAgent.onClick(this, widget);
                        if (listener != null) {
                            // ctrlArgs are read from the message again when the link is tapped,
                            // not when the span is made.
                            listener.onTransferRequested(message.ctrlInfo().ctrlArgs());
                        }
                    }
                }, len, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            stringBuilder.append(message.choiceList().title());
            stringBuilder.append("\n");
            // Title T with items A and B gives T, blank line, A, blank line, B, newline; spans
            // cover only the items, A at offsets 3 to 4 and B at 6 to 7.
            for (final String item : message.choiceList().list()) {
                stringBuilder.append("\n");
                int len = stringBuilder.length();
                stringBuilder.append(item);
                stringBuilder.setSpan(new ClickableColorSpan(Color.parseColor("#6F5FFF")) {
                    @Override
                    @Instrumented
                    public void onClick(View widget) {
                        VdsAgent.onClick(this, widget);
                        if (listener != null) {
                            // item is captured per loop pass, so each link reports its own text.
                            listener.onLinkClick(item);
                        }
                    }
                }, len, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.append("\n");
            }
            if (message.ctrlInfo() != null && message.ctrlInfo().ctrlArgs() != null && TextUtils.equals(message.ctrlInfo().ctrlType(), "TransferToKfHint")) {
                // One newline suffices because the loop ended with one, so the transfer text again
                // follows a blank line.
                stringBuilder.append("\n");
                int len = stringBuilder.length();
                stringBuilder.append(vh.mTvContent.getContext().getString(R.string.transfer_kf));
                stringBuilder.setSpan(new ClickableColorSpan(Color.parseColor("#6F5FFF")) {
                    @Override
                    @Instrumented
                    public void onClick(View widget) {
                        VdsAgent.onClick(this, widget);
                        if (listener != null) {
                            listener.onTransferRequested(message.ctrlInfo().ctrlArgs());
                        }
                    }
                }, len, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        vh.mTvContent.setText(stringBuilder, TextView.BufferType.SPANNABLE);
        // Without LinkMovementMethod the TextView would not pass taps to the clickable spans.
        vh.mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the background drawn over a pressed link.
        vh.mTvContent.setHighlightColor(Color.TRANSPARENT);
    }


    static class VH extends BaseImVH {
        @BindView(R.id.mTvContent)
        TextView mTvContent;

        public VH(View itemView) {
            super(itemView);
        }
    }
}
