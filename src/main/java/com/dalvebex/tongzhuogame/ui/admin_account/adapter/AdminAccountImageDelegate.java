/*
 * Shared adapter delegate for image messages. It claims ImageItemBuilder items that the subclass
 * accepts, inflates the subclass layout, and on bind sizes the ShapedDraweeView from the image's
 * own dimensions before loading it. The avatar comes from AdminMessageDelegate, and taps on the
 * image go to the ImageClickListener.
 */
package com.dalvebex.tongzhuogame.ui.admin_account.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.github.piasy.fresco.draweeview.shaped.ShapedDraweeView;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.ImageItemBuilder;
import com.dalvebex.tongzhuogame.utils.ImageScaleUtils;
import com.dalvebex.tongzhuogame.utils.ImageUtils;

import java.util.List;

public abstract class AdminAccountImageDelegate extends AdminMessageDelegate {

    /**
     * Holds the same object as the parent's listener, kept with the narrower type so onImageClick
     * can be called without a cast.
     */
    private final ImageClickListener mListener2;

    AdminAccountImageDelegate(ImageClickListener listener) {
        super(listener);
        this.mListener2 = listener;
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int position) {
        // The instanceof check runs first, so isMessageSupported only ever sees image items here.
        return items.get(position) instanceof ImageItemBuilder && isMessageSupported(items.get(position));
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
        ImageItemBuilder item = (ImageItemBuilder) items.get(position);
        // ImageScaleUtils computes the size from the image's width and height and the
        // image_width_im_chat dimension. The layout params are set to this size before loading, so
        // the row takes its final size at once.
        ImageScaleUtils.ScaledSize bestSize = ImageScaleUtils.computeScaledSize(item.getWidth(), item
                .getHeight(), vh.mImage.getResources().getDimensionPixelSize(R.dimen.image_width_im_chat));
        ViewGroup.LayoutParams lp = vh.mImage.getLayoutParams();
        lp.width = bestSize.getWidth();
        lp.height = bestSize.getHeight();
        vh.mImage.setLayoutParams(lp);
        ImageUtils.loadShapedImage(vh.mImage, item.getUri(), bestSize.getWidth(), bestSize.getHeight());
        vh.mImage.setOnClickListener(v -> {
            mListener2.onImageClick(item);
        });
    }

    static class VH extends BaseImVH {

        @BindView(R.id.mImage)
        ShapedDraweeView mImage;

        public VH(View itemView) {
            super(itemView);
        }
    }

    public interface ImageClickListener extends AvatarClickListener {
        void onImageClick(ImageItemBuilder item);
    }
}
