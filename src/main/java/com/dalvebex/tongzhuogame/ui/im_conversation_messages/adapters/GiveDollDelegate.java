/*
 * Shows give-doll messages. It claims IMGiveDollMessage items that matches() accepts, inflates a
 * holder, and binds the doll's icon and name. The holder also binds the card container view.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.model.doll.GiveDollInfo;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.IMGiveDollMessage;

import java.util.List;

abstract class GiveDollDelegate extends IMMessageDelegate {
    interface GiveDollClickListener extends IMMessageListener {
        void onGiveDollClick();
    }

    /**
     * Stored with its narrower type, in addition to being passed to the base constructor, so
     * subclasses can reach onGiveDollClick.
     */
    protected GiveDollClickListener listener8;

    GiveDollDelegate(GiveDollClickListener listener8) {
        super(listener8);
        this.listener8 = listener8;
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int position) {
        // The type test guards the cast in onBindViewHolder, and matches() lets this abstract
        // delegate's subclasses narrow the choice further.
        return items.get(position) instanceof IMGiveDollMessage && matches(items.get(position));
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
        // The cast relies on isForViewType having accepted this position.
        GiveDollInfo giveDollInfo = ((IMGiveDollMessage) items.get(position)).getDollInfo();
        // The icon URL string is parsed into a Uri for the drawee view, and the name is set as
        // given.
        vh.mDollImage.setImageURI(Uri.parse(giveDollInfo.doll_icon_url()));
        vh.mDollName.setText(giveDollInfo.doll_name());
    }

    static class VH extends BaseImVH {

        @BindView(R.id.mGiveDollCard)
        LinearLayout mGiveDollCard;

        @BindView(R.id.mDollImage)
        SimpleDraweeView mDollImage;

        @BindView(R.id.mDollName)
        TextView mDollName;

        public VH(View itemView) {
            super(itemView);
        }
    }
}
