/*
 * Renders image messages: the picture is sized from the stored image dimensions, loaded into a
 * shaped view, and reports taps and long presses to the listener. Only ImageItemBuilder items that
 * the subclass's matches accepts are taken, and the base bind runs first for avatar, name and send
 * state.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.github.piasy.fresco.draweeview.shaped.ShapedDraweeView;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.ImageItemBuilder;
import com.dalvebex.tongzhuogame.utils.ImageUtils;
import com.dalvebex.tongzhuogame.utils.ImageScaleUtils;

import java.util.List;

public abstract class ImageDelegate extends IMMessageDelegate {

    /**
     * The same object as the base listener, kept under its image-specific type.
     */
    private final ImageListener callback;

    ImageDelegate(ImageListener listener) {
        super(listener);
        this.callback = listener;
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int i) {
        return items.get(i) instanceof ImageItemBuilder && matches(items.get(i));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new VH(inflateView(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        super.onBindViewHolder(items, position, holder);
        VH vh = (VH) holder;
        ImageItemBuilder item = (ImageItemBuilder) items.get(position);
        // The size is derived from the image's own width and height and the chat image width
        // resource; computeScaledSize decides how they combine.
        ImageScaleUtils.ScaledSize size = ImageScaleUtils.computeScaledSize(
                item.getImageWidth(), item.getImageHeight(),
                vh.mImage.getResources().getDimensionPixelSize(R.dimen.image_width_im_chat)
        );
        ViewGroup.LayoutParams params = vh.mImage.getLayoutParams();
        // Each non-positive computed side falls back on its own, to 458 wide or 300 high, so a
        // width of 0 with a height of 200 gives 458 by 200.
        params.width = size.getWidth() > 0 ? size.getWidth() : 458;
        params.height = size.getHeight() > 0 ? size.getHeight() : 300;
        vh.mImage.setLayoutParams(params);

        ImageUtils.loadShapedImage(vh.mImage, item.getImageUrl(), size.getWidth(), size.getHeight());
        vh.mImage.setOnClickListener(v -> callback.onImageClick(v, item));
        vh.mImage.setOnLongClickListener(v -> {
            callback.onImageLongClick(v, item);
            // Returning true consumes the long press so it does not also fire a click.
            return true;
        });
    }


    static class VH extends BaseImVH {

        @BindView(R.id.mImage)
        ShapedDraweeView mImage;

        public VH(View itemView) {
            super(itemView);
        }
    }

    public interface ImageListener extends IMMessageListener {
        void onImageClick(View view, ImageItemBuilder item);

        void onImageLongClick(View view, ImageItemBuilder item);
    }
}
