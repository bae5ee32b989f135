/*
 * Shows a ShareMessage3 as a card with a fixed background, the sender's avatar and the share icon,
 * and opens the cpRelationShowUrl page in DynamicActActivity when the card is tapped. It passes no
 * listener to the base delegate, so the tap does not go through a presenter.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.resource.FileDownloader;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.dynamic.DynamicActActivity;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.ShareMessage3;
import com.dalvebex.tongzhuogame.utils.widget.WebUrls;

import java.util.List;

public abstract class CpAcceptDelegate extends IMMessageDelegate {


    static class VH extends BaseImVH {

        @BindView(R.id.mAvatar1)
        SimpleDraweeView mAvatar1;
        @BindView(R.id.mIvAvatar2)
        SimpleDraweeView mIvAvatar2;
        @BindView(R.id.mContainer)
        View mContainer;
        @BindView(R.id.mImage)
        SimpleDraweeView mImage;

        public VH(View itemView) {
            super(itemView);
        }
    }

    CpAcceptDelegate() {
        super(null);
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int position) {
        // Claims only ShareMessage3 items that also pass the base matches check.
        return items.get(position) instanceof ShareMessage3 && matches(items.get(position));
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> list, int i, @NonNull RecyclerView.ViewHolder holder) {
        super.onBindViewHolder(list, i, holder);
        VH vh = (VH) holder;
        ShareMessage3 message = (ShareMessage3) list.get(i);
        // The background comes from a bundled drawable via FileDownloader.resourceUri rather than
        // from the message.
        vh.mImage.setImageURI(FileDownloader.resourceUri(R.drawable.cp_im_bg));
        vh.mAvatar1.setImageURI(message.getSender().avatar_url());
        vh.mIvAvatar2.setImageURI(message.getShareInfo().icon_url());
        // The click listener is replaced on every bind, so a recycled view never keeps an earlier
        // one. The two boolean flags are passed to newToHomeIntent as they stand.
        vh.mContainer.setOnClickListener((v) -> {
            vh.mContainer.getContext().startActivity(DynamicActActivity.newToHomeIntent(vh.mContainer.getContext(), WebUrls.cpRelationShowUrl(), true, false));
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new VH(inflateView(parent));
    }
}
