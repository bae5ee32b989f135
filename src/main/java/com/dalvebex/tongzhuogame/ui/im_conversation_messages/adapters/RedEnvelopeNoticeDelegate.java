/*
 * Renders a notice that someone took coins from a red envelope, or that the envelope has ended, as
 * one styled line in the shared notice layout. onBindViewHolder starts the text with a
 * six-character marker that an image span draws as the envelope icon. Unless the envelope has
 * ended, it makes the snatcher's name a link to their profile and colours the coin amount. A tap
 * on the whole line opens the envelope screen when the snatcher is the current user, and otherwise
 * reports to RedEnvelopeSnatchListener.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvebex.model.red_envelopes.RedEnvelopeSnatchIMInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.IMSnatchRedEnvelopeMessage;
import com.dalvebex.tongzhuogame.ui.im_red_envelope.IMRedEnvelopeActivity;
import com.dalvebex.tongzhuogame.ui.profile.ProfileActivity;
import com.dalvebex.tongzhuogame.utils.widget.ColorClickableSpan;
import com.dalvebex.tongzhuogame.utils.widget.WeakDrawableImageSpan;

import java.util.List;

public class RedEnvelopeNoticeDelegate extends IMMessageDelegate {

    private RedEnvelopeSnatchListener listener;

    public RedEnvelopeNoticeDelegate(RedEnvelopeSnatchListener listener) {
        super(listener);
        this.listener = listener;
    }

    @Override
    protected boolean matches(BaseMessage t) {
        // Always true; isForViewType selects items by type alone and does not call this.
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ui_im_notice_message;
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int pos) {
        return items.get(pos) instanceof IMSnatchRedEnvelopeMessage;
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
        IMSnatchRedEnvelopeMessage item = (IMSnatchRedEnvelopeMessage) items.get(pos);
        RedEnvelopeSnatchIMInfo snatchIMInfo = item.getSnatchInfo();

        vh.mTvContent.setVisibility(View.VISIBLE);
        Context activityContext = holder.itemView.getContext();
        int color = vh.mTvContent.getContext().getResources().getColor(R.color.tz_theme);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // The marker is exactly six characters, which is where the fixed offsets below come from:
        // the name starts at 6, and the icon covers 0 to 6.
        stringBuilder.append("[icon]");

        String snatcherName = snatchIMInfo.name();
        // For the current user the name becomes a fixed one-character literal, and the name span
        // below is sized from that literal's length.
        if (AppLike.isMyself(snatchIMInfo.uid())) {
            snatcherName = "\u4f60";
        }
        // An ended envelope gets only the icon and the end notice; no name or amount spans are
        // added.
        if (snatchIMInfo.is_end() == true) {
            stringBuilder.append(activityContext.getString(R.string.red_envelope_notice_end));
        } else {
            stringBuilder.append(activityContext.getString(R.string.red_envelope_notice,
                    snatcherName, snatchIMInfo.coin_amount()));
        }

        if (snatchIMInfo.is_end() == false) {
            // Assumes the formatted notice begins with the snatcher name, so the name occupies
            // indices 6 up to 6 plus its length.
            int start = 6;
            int end = start + snatcherName.length();
            stringBuilder.setSpan(new ColorClickableSpan(color) {
                @Override
                public void onClick(View widget) {
                    activityContext.startActivity(ProfileActivity.getInstanse(activityContext, snatchIMInfo.uid(), null));
                }
            }, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            int nameEndIndex = end;
            // The amount colour span starts four characters after the name and covers the digits
            // plus two more, relying on the fixed text the notice resource places around them. For
            // example, a 3-character name gives nameEndIndex 9, and an amount of 50 gives the
            // range 13 to 17.
            stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF7085")), 4 + nameEndIndex,
                    String.valueOf(snatchIMInfo.coin_amount()).length() + 6 + nameEndIndex,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        WeakDrawableImageSpan imageSpan = new WeakDrawableImageSpan(activityContext,
                R.drawable.ic_red_envelope_small);
        // EXCLUSIVE_EXCLUSIVE keeps the icon span from growing over text inserted at either of its
        // edges.
        stringBuilder.setSpan(imageSpan, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes touches to the ColorClickableSpan on the name.
        vh.mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        vh.mTvContent.setText(stringBuilder);
        // This listener is set on every bind, ended envelopes included. The uid check picks
        // between opening IMRedEnvelopeActivity for this red_envelope_id and calling the listener,
        // which is skipped when null.
        vh.mTvContent.setOnClickListener(v -> {
            if (AppLike.isMyself(snatchIMInfo.uid())) {
                activityContext.startActivity(IMRedEnvelopeActivity.getInstanse(activityContext,
                        1, null, 0L, snatchIMInfo.red_envelope_id()));
            } else {
                if (listener != null) {
                    listener.onSnatchInfoClick(snatchIMInfo);
                }
            }
        });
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

    public interface RedEnvelopeSnatchListener extends IMMessageListener {
        void onSnatchInfoClick(RedEnvelopeSnatchIMInfo redEnvelopeSnatchIMInfo);
    }
}
