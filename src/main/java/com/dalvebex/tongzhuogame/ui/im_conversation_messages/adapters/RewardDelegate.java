/*
 * Abstract adapter delegate that renders reward rows from TextMessage3 items. It claims an item
 * only when it is a TextMessage3 and also passes the matches hook. It then creates a VH from the
 * view inflateView returns, and fills that VH with the message text and a fixed bundled drawable.
 * The matches hook and the layout behind inflateView are IMMessageDelegate hooks that a concrete
 * subclass fills in.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.TextMessage3;
import com.dalvebex.tongzhuogame.utils.ImageUtils;

import java.util.List;

abstract class RewardDelegate extends IMMessageDelegate {

    static class VH extends BaseImVH {
        @BindView(R.id.mTvDescription)
        TextView mTvDescription;
        @BindView(R.id.mGiftImage)
        SimpleDraweeView mGiftImage;

        public VH(View itemView) {
            super(itemView);
        }
    }

    RewardDelegate(IMMessageListener listener) {
        super(listener);
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int position) {
        // The instanceof test comes first, so matches only ever sees TextMessage3 items at this
        // position.
        return items.get(position) instanceof TextMessage3
                && matches(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new VH(inflateView(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> items, int position, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Base binding runs before the cast; the cast to VH holds because this delegate's own
        // onCreateViewHolder built the holder.
        super.onBindViewHolder(items, position, viewHolder);

        VH vh = (VH) viewHolder;
        String mDescription = ((TextMessage3) items.get(position)).getContent();
        vh.mTvDescription.setText(mDescription);
        // The picture is always the bundled tz_bean_im drawable, addressed by a resource URI built
        // from the view's package name, so message content never changes the image.
        vh.mGiftImage.setImageURI(ImageUtils.buildResourceUri(
                R.drawable.tz_bean_im, vh.mGiftImage.getContext().getPackageName()));
    }
}
