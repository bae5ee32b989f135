/*
 * Base for rows announcing an accepted relationship: it claims RelationshipAcceptItemBuilder items
 * that also pass matches, and shows the relationship title. When the current user sent the
 * message, a second line from view_my_relationship is appended and made a coloured link that opens
 * IntimacyActivity. For any other sender the title appears as plain text.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.RelationshipAcceptItemBuilder;
import com.dalvebex.tongzhuogame.ui.intimacy.IntimacyActivity;
import com.dalvebex.tongzhuogame.utils.widget.ColorClickableSpan;

import java.util.List;

public abstract class RelationshipAcceptDelegate extends IMMessageDelegate {


    /**
     * The text listener is only handed to the base class; this delegate keeps no reference to it.
     */
    RelationshipAcceptDelegate(TextDelegate.TextDelegateListener onMessageClickListener) {
        super(onMessageClickListener);
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int pos) {
        // The type is checked before matches, so a subclass only decides among relationship-accept
        // items.
        return items.get(pos) instanceof RelationshipAcceptItemBuilder && matches(items.get(pos));
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> items, int pos,
                               @NonNull RecyclerView.ViewHolder holder) {
        super.onBindViewHolder(items, pos, holder);
        VH vh = (VH) holder;
        RelationshipAcceptItemBuilder item = (RelationshipAcceptItemBuilder) items.get(pos);
        StringBuilder sb = new StringBuilder(item.getRelationshipInfo().title());
        if (AppLike.isMyself(item.getSender().uid())) {
            sb.append('\n')
                    .append(vh.mTvContent.getContext().getResources().getString(R.string.view_my_relationship));
            SpannableStringBuilder ssb = new SpannableStringBuilder(sb.toString());
            int colorProvided = Color.parseColor("#FFE575");
            // The link spans the last ten characters, which assumes the appended line is ten
            // characters long. For example, a 3-character title plus the newline and a
            // 10-character line gives length 14 and the range 4 to 14.
            ssb.setSpan(new ColorClickableSpan(colorProvided) {
                @Override
                public void onClick(View v) {
                    vh.mTvContent.getContext().startActivity(IntimacyActivity.getInstance(vh.itemView.getContext(), ""));
                }
            }, ssb.length() - 10, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod and the SPANNABLE buffer let the TextView dispatch taps to the
            // span.
            vh.mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
            vh.mTvContent.setText(ssb, TextView.BufferType.SPANNABLE);
        } else {
            vh.mTvContent.setText(sb.toString());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View itemView = inflateView(parent);
        return new VH(itemView);
    }

    static class VH extends BaseImVH {
        @BindView(R.id.mTvContent)
        TextView mTvContent;

        public VH(View itemView) {
            super(itemView);
        }
    }

}
