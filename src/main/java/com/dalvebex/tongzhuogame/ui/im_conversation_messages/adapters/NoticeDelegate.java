/*
 * Renders system notice messages in the conversation list as a single text line, styling it by
 * comparing the message content with several string resources. isForViewType claims any
 * NoticeItemBuilder item, and onCreateViewHolder inflates the shared notice layout into a VH.
 * onBindViewHolder sets the text, then takes at most one branch: a failure icon for call-outcome
 * notices, or a clickable span for the blacklist, group-verify, warning and VIP texts that reports
 * to NoticeActionListener. Span clicks reach the listener only when it is non-null.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.NoticeItemBuilder;

import java.util.List;

public class NoticeDelegate extends IMMessageDelegate {
    /**
     * Receives span clicks; when null, the spans still render but tapping them does nothing.
     */
    private final NoticeActionListener listener;

    public NoticeDelegate(NoticeActionListener listener) {
        super(null);
        this.listener = listener;
    }

    @Override
    protected boolean matches(BaseMessage t) {
        // Accepts every message, but isForViewType selects items by type alone and does not
        // consult this.
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_notice_message;
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int pos) {
        return items.get(pos) instanceof NoticeItemBuilder;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View itemView = inflateView(parent);
        return new VH(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> items, int pos,
                               @NonNull RecyclerView.ViewHolder holder) {
        super.onBindViewHolder(items, pos, holder);
        VH vh = (VH) holder;
        NoticeItemBuilder item = ((NoticeItemBuilder) items.get(pos));
        // Visibility is set on every bind so a recycled holder never keeps a hidden state.
        vh.mTvContent.setVisibility(View.VISIBLE);
        String content = item.getContent();
        // Plain text goes in first; the span branches below replace it with a styled copy of the
        // same content.
        vh.mTvContent.setText(content);
        // These are substring checks, so any content containing one of the three call-outcome
        // texts gets the icon; the later branches match exactly, except the group-verify one.
        if (content.contains(vh.mTvContent.getResources().getString(R.string.im_call_cancel2)) ||
                content.contains(vh.mTvContent.getResources().getString(R.string.im_call_is_busy2)) ||
                content.contains(vh.mTvContent.getResources().getString(R.string.im_been_rejected2))) {
            vh.mTvContent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_im_call_fail_notice, 0, 0, 0);
            // The padding value goes straight through as pixels, not converted from dp.
            vh.mTvContent.setCompoundDrawablePadding(8);
        } else if (content.equals(vh.mTvContent.getResources().getString(R.string.add_to_black_list_tips))) {
            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            // Underlined theme-coloured span over the last four characters: for a 20-character tip
            // it covers indices 16 to 20 and calls onDeletClick.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        listener.onDeletClick();
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(vh.mTvContent.getContext().getResources().getColor(R.color.tz_theme));
                    ds.setUnderlineText(true);
                }
            }, content.length() - 4, content.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            vh.mTvContent.setText(builder);
            // Without a LinkMovementMethod the TextView does not dispatch touches to a
            // ClickableSpan, so the link would draw but never respond.
            vh.mTvContent.setMovementMethod(new LinkMovementMethod());
        } else if (content.contains(vh.mTvContent.getResources().getString(R.string.im_group_verify_open_notice_tag))) {
            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            // Span covers everything except the last seven characters, for example indices 0 to 13
            // of a 20-character notice, and passes the sender uid to onAvatarClick; unlike the
            // other spans it is not underlined.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        // item is captured at bind time, so the uid belongs to the message this
                        // row showed when the span was built.
                        listener.onAvatarClick(item.getSender().uid());
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(vh.mTvContent.getContext().getResources().getColor(R.color.tz_theme));
                    ds.setUnderlineText(false);
                }
            }, 0, content.length() - 7, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            vh.mTvContent.setText(builder);
            vh.mTvContent.setMovementMethod(new LinkMovementMethod());
        } else if (content.equals(vh.mTvContent.getResources().getString(R.string.im_shumei_waring))) {
            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            // Only the last two characters are clickable, for example indices 18 to 20 of a
            // 20-character warning, forwarding to onShumeiWarningClick.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        listener.onShumeiWarningClick();
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(vh.mTvContent.getContext().getResources().getColor(R.color.tz_theme));
                    ds.setUnderlineText(true);
                }
            }, content.length() - 2, content.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            vh.mTvContent.setText(builder);
            vh.mTvContent.setMovementMethod(new LinkMovementMethod());
        } else if (content.equals(vh.mTvContent.getResources().getString(R.string.vip_no_ad))) {
            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            // Fixed range 0 to 5 makes the first five characters of the VIP text the underlined
            // link to onVipAdClick.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        listener.onVipAdClick();
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(vh.mTvContent.getContext().getResources().getColor(R.color.tz_theme));
                    ds.setUnderlineText(true);
                }
            }, 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            vh.mTvContent.setText(builder);
            vh.mTvContent.setMovementMethod(new LinkMovementMethod());
        } else {
            // Clears any call-failure icon and padding left from an earlier bind of this recycled
            // holder.
            vh.mTvContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            vh.mTvContent.setCompoundDrawablePadding(0);
        }
    }

    /**
     * ButterKnife.bind in the constructor fills mTvContent through the matching view binding
     * class.
     */
    static class VH extends BaseImVH {

        @BindView(R.id.mTvContent)
        TextView mTvContent;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks fired from the clickable spans built in onBindViewHolder.
     */
    interface NoticeActionListener extends IMMessageListener {
        void onCallStatusClick();

        void onVipAdClick();

        void onShumeiWarningClick();

        void onDeletClick();
    }
}
