/*
 * Abstract delegate that shows an IMTextMessage's content as text with an icon image made visible.
 * A subclass supplies matches and the layout, and isForViewType needs both an IMTextMessage and a
 * match. A long press forwards a SkinMessage copy of the message to the listener.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.IMTextMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.SkinMessage;

import java.util.List;

public abstract class TextTruthDelegate extends IMMessageDelegate {
    /**
     * Holds the same listener that was passed to super. The long-click handler casts it back to
     * TextDelegateListener, which holds because the constructor accepts only that type.
     */
    protected final IMMessageListener truthListener;

    TextTruthDelegate(TextDelegate.TextDelegateListener listener) {
        super(listener);
        this.truthListener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int position) {
        return items.get(position) instanceof IMTextMessage && matches(items.get(position));
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new VH(inflateView(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        super.onBindViewHolder(items, position, holder);
        // This cast depends on isForViewType having accepted an IMTextMessage at this position.
        IMTextMessage textMessage = (IMTextMessage) items.get(position);
        final VH vh = (VH) holder;
        vh.mTvContent.setText(textMessage.getContent());
        // Only visibility is set here; the image shown is whatever the layout already assigns to
        // mImage.
        vh.mImage.setVisibility(View.VISIBLE);

        // With a null listener the long press is still consumed by returning true, but nothing is
        // called. The message is converted with SkinMessage.copyFrom because onMessageLongClick
        // takes a SkinMessage.
        vh.mTvContent.setOnLongClickListener(v -> {
            if (truthListener != null) {
                ((TextDelegate.TextDelegateListener) truthListener).onMessageLongClick(((VH) holder).mTvContent, SkinMessage.copyFrom(textMessage));
            }
            return true;
        });
    }

    static class VH extends BaseImVH {

        @BindView(R.id.mTvContent)
        TextView mTvContent;
        @BindView(R.id.mImage)
        ImageView mImage;


        public VH(View itemView) {
            super(itemView);
        }
    }

}
