/*
 * Base for red-envelope message rows: it claims RedEnvelopeItemBuilder items that also pass
 * matches, and inflates each row into a VH. On bind it shows the envelope description, then picks
 * a background, a status label and a description offset from the envelope status. Taps on the card
 * are forwarded, with the bound item, to RedEnvelopeClickListener, which the constructor also
 * hands to the base class.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.model.red_envelopes.RedEnvelopeIMInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.RedEnvelopeItemBuilder;

import java.util.List;

public abstract class RedEnvelopeDelegate extends IMMessageDelegate {

    /**
     * Package-private so concrete subclasses in this package can reach it.
     */
    RedEnvelopeClickListener listener;

    RedEnvelopeDelegate(RedEnvelopeClickListener listener) {
        super(listener);
        this.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int pos) {
        // The type check runs first, so matches only ever sees red-envelope items and lets a
        // subclass claim a subset of them.
        return items.get(pos) instanceof RedEnvelopeItemBuilder && matches(items.get(pos));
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
        Context context = vh.itemView.getContext();

        RedEnvelopeItemBuilder item = (RedEnvelopeItemBuilder) items.get(pos);
        RedEnvelopeIMInfo redEnvelopeIMInfo = item.getRedEnvelopeInfo();
        vh.mRedEnvelopeDescTv.setText(redEnvelopeIMInfo.description());
        // The description's params are edited in place and reapplied at the end, so every branch
        // sets topMargin to avoid keeping a value from a recycled row.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) vh.mRedEnvelopeDescTv.getLayoutParams();
        // status 0: still open, 1: snatched, 3: ended, anything else: expired
        if (redEnvelopeIMInfo.status() == 0) {
            vh.mRedEnvelopeCard.setBackgroundResource(R.drawable.bg_im_red_envelope_normal);
            // An open envelope hides the status line, so the description sits higher at 55dp;
            // every other state shows a status text and pushes the description down to 130dp.
            layoutParams.topMargin = DisplayUtils.dpToPx(55);
            vh.mRedEnvelopeStatusTv.setVisibility(View.GONE);
        } else if (redEnvelopeIMInfo.status() == 1) {
            vh.mRedEnvelopeCard.setBackgroundResource(R.drawable.bg_im_red_envelope_selected);
            layoutParams.topMargin = DisplayUtils.dpToPx(130);
            vh.mRedEnvelopeStatusTv.setVisibility(View.VISIBLE);
            vh.mRedEnvelopeStatusTv.setText(context.getString(R.string.unpack_has_been_snatched));
        } else if (redEnvelopeIMInfo.status() == 3) {
            vh.mRedEnvelopeCard.setBackgroundResource(R.drawable.bg_im_red_envelope_selected);
            layoutParams.topMargin = DisplayUtils.dpToPx(130);
            vh.mRedEnvelopeStatusTv.setVisibility(View.VISIBLE);
            vh.mRedEnvelopeStatusTv.setText(context.getString(R.string.red_envelope_notice_end));
        } else {
            vh.mRedEnvelopeCard.setBackgroundResource(R.drawable.bg_im_red_envelope_selected);
            layoutParams.topMargin = DisplayUtils.dpToPx(130);
            vh.mRedEnvelopeStatusTv.setVisibility(View.VISIBLE);
            vh.mRedEnvelopeStatusTv.setText(context.getString(R.string.red_envelope_notice_expired));
        }
        // The listener is replaced on each bind so the lambda captures the current item rather
        // than one from an earlier use of this holder.
        vh.mRedEnvelopeCard.setOnClickListener(v -> listener.onRedEnvelopeClick(item));
        // setLayoutParams applies the new margin and requests a relayout; mutating the params
        // object alone does not request layout.
        vh.mRedEnvelopeDescTv.setLayoutParams(layoutParams);
    }

    public interface RedEnvelopeClickListener extends IMMessageListener {
        void onRedEnvelopeClick(RedEnvelopeItemBuilder item);
    }

    static class VH extends BaseImVH {

        @BindView(R.id.mRedEnvelopeCard)
        FrameLayout mRedEnvelopeCard;

        @BindView(R.id.mRedEnvelopeStatusTv)
        TextView mRedEnvelopeStatusTv;

        @BindView(R.id.mRedEnvelopeDescTv)
        TextView mRedEnvelopeDescTv;

        public VH(View itemView) {
            super(itemView);
        }
    }
}
