/*
 * Renders a call-limit hint in the IM conversation list. It claims hint items, inflates the notice
 * layout, and on bind fills the text view with a formatted tip that names the sender. Part of that
 * text is a tappable link, and tapping it logs a tracking event and opens the VIP page in a web
 * activity.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.HintItemBuilder;
import com.dalvebex.tongzhuogame.utils.EllipsisUtils;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

import java.util.List;

public class CallLimitDelegate extends IMMessageDelegate {

    protected final IMMessageDelegate.IMMessageListener listener3;

    /**
     * The listener goes to the base delegate and is also kept here typed as an IMMessageListener.
     */
    CallLimitDelegate(TextDelegate.TextDelegateListener listener) {
        super(listener);
        this.listener3 = listener;
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int position) {
        // Because matches here returns true, this delegate takes any HintItemBuilder at the
        // position.
        return items.get(position) instanceof HintItemBuilder && matches(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new VH(inflateView(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull final List<BaseMessage> items, int position,
            @NonNull RecyclerView.ViewHolder holder) {
        super.onBindViewHolder(items, position, holder);
        final HintItemBuilder item = (HintItemBuilder) items.get(position);
        final VH vh = (VH) holder;
        // The sender's username is passed through EllipsisUtils with a limit of 4 before it is
        // formatted into call_limit_tips.
        String s = vh.mTvContent.getContext().getString(R.string.call_limit_tips, EllipsisUtils.ellipsize(item.getSender().username(), 4));
        SpannableStringBuilder style = new SpannableStringBuilder(s);
        // The span covers six characters ending seven before the end of the formatted text, so the
        // link only lands correctly while the string's tail keeps that shape; text shorter than 13
        // characters gives a negative start and setSpan throws.
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AppLike.getTrackManager().trackEvent("call_limit_msg_vip");
                vh.mTvContent.getContext().startActivity(DynamicActActivity.newDecorationIntent(vh.mTvContent.getContext(), WebUrls.myVipPageUrl()));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(vh.mTvContent.getContext().getResources().getColor(R.color.tz_theme));
                ds.setUnderlineText(true);
            }
        }, s.length() - 13, s.length() - 7, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        vh.mTvContent.setText(style);

        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, so
        // the link would not respond.
        vh.mTvContent.setMovementMethod(new LinkMovementMethod());
    }

    static class VH extends BaseImVH {

        @BindView(R.id.mTvContent)
        TextView mTvContent;

        public VH(final View view) {
            super(view);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_notice_message;
    }

    @Override
    protected boolean matches(BaseMessage item) {
        return true;
    }
}
