/*
 * Abstract delegate that shows a SimpleMessage's payload as text next to a fixed dare icon. A
 * subclass supplies matches and the layout, and isForViewType needs both a SimpleMessage and a
 * match. A long press on the text sends a SkinMessage copy of the message to the listener.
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
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.SimpleMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.SkinMessage;

import java.util.List;

public abstract class TextDareDelegate extends IMMessageDelegate {
    /**
     * Holds the same listener that was passed to super. The long-click handler casts it back to
     * TextDelegateListener, which holds because the constructor accepts only that type.
     */
    protected final IMMessageListener dareListener;

    TextDareDelegate(TextDelegate.TextDelegateListener listener) {
        super(listener);
        this.dareListener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int position) {
        return items.get(position) instanceof SimpleMessage && matches(items.get(position));
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new VH(inflateView(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        super.onBindViewHolder(items, position, holder);
        // This cast depends on isForViewType having accepted a SimpleMessage at this position.
        SimpleMessage simpleMessage = (SimpleMessage) items.get(position);
        final VH vh = (VH) holder;
        vh.mTvContent.setText(simpleMessage.getPayload());
        // Visibility and icon are set on every bind so a recycled holder always shows the dare
        // icon.
        vh.mImage.setVisibility(View.VISIBLE);
        vh.mImage.setImageResource(R.drawable.icon_msg_dare);

        // With a null listener the long press is still consumed by returning true, but nothing is
        // called. The message is converted with SkinMessage.copyFrom because onMessageLongClick
        // takes a SkinMessage.
        vh.mTvContent.setOnLongClickListener(v -> {
            if (dareListener != null) {
                ((TextDelegate.TextDelegateListener) dareListener).onMessageLongClick(((VH) holder).mTvContent, SkinMessage.copyFrom(simpleMessage));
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
