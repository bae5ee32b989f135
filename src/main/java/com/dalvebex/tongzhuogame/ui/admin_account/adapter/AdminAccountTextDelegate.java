/*
 * Shared adapter delegate for text rows. It takes SkinMessage items that the subclass accepts
 * through isMessageSupported and inflates the subclass layout. After the base class has bound the
 * avatar, it puts the message text into mTvContent. Subclasses supply only isMessageSupported and
 * getLayoutId.
 */
package com.dalvebex.tongzhuogame.ui.admin_account.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.SkinMessage;

import java.util.List;

public abstract class AdminAccountTextDelegate extends AdminMessageDelegate {

    AdminAccountTextDelegate(TextDelegateListener listener) {
        super(listener);
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int position) {
        // The instanceof check comes first, so isMessageSupported only ever receives SkinMessage
        // items.
        return items.get(position) instanceof SkinMessage && isMessageSupported(items.get(position));
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new VH(inflateView(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        super.onBindViewHolder(items, position, holder);
        VH vh = (VH) holder;
        SkinMessage item = (SkinMessage) items.get(position);
        vh.mTvContent.setText(item.getText());
    }

    static class VH extends BaseImVH {

        @BindView(R.id.mTvContent)
        TextView mTvContent;

        public VH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Adds no methods; it only narrows the listener type the constructor accepts.
     */
    public interface TextDelegateListener extends AvatarClickListener {
    }
}
