/*
 * Renders a flash-image chat message as a blurred thumbnail card that can be tapped to open it
 * until it expires. onBindViewHolder first sets the expired or active look and the click handler.
 * It then loads the image through Fresco with a blur postprocessor, reusing the view's previous
 * controller.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.dalvebex.common.utils.device.DeviceUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.app.AppLike;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.BaseMessage;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.FlashImageMessage;
import com.dalvebex.tongzhuogame.utils.ClickThrottle;
import com.dalvebex.tongzhuogame.utils.fresco.BlurPostprocessor;

import java.util.List;

/**
 * isForViewType accepts a FlashImageMessage only when the inherited matches check also passes.
 */
abstract class FlashImageDelegate extends IMMessageDelegate {

    /**
     * The same listener given to the base delegate, kept with its FlashImageClickListener type for
     * image taps.
     */
    private final FlashImageClickListener clickListener;

    public FlashImageDelegate(FlashImageClickListener listener) {

        super(listener);
        this.clickListener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull List<BaseMessage> items, int position) {
        return items.get(position) instanceof FlashImageMessage && matches(items.get(position));
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new FlashImageDelegate.VH(inflateView(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull List<BaseMessage> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        super.onBindViewHolder(items, position, holder);
        FlashImageDelegate.VH vh = (FlashImageDelegate.VH) holder;
        FlashImageMessage flashImageMessage = (FlashImageMessage) items.get(position);

        // A null hasExpired counts as not expired. Expired cards switch the float and icon to
        // their selected look, show the tip and drop the click listener, so taps do nothing.
        if (flashImageMessage.getFlashImage().hasExpired() != null && flashImageMessage.getFlashImage().hasExpired()) {
            vh.mFlashImageFloat.setSelected(true);
            vh.mFlashImageIcon.setSelected(true);
            vh.mFlashImageTipTv.setVisibility(View.VISIBLE);
            vh.mFlashImageCard.setOnClickListener(null);
        } else {
            vh.mFlashImageFloat.setSelected(false);
            vh.mFlashImageIcon.setSelected(false);
            vh.mFlashImageTipTv.setVisibility(View.GONE);
            // Replaces any listener left from an earlier bind of this recycled view.
            vh.mFlashImageCard.setOnClickListener(v -> {

                // Taps that ClickThrottle reports as arriving too soon after the previous one are
                // dropped.
                if (ClickThrottle.isFastClick()) {

                    return;
                }

                if (clickListener != null) {
                    clickListener.onFlashImageClick(v, flashImageMessage);
                }
            });
        }

        // The blur radius starts at 1 and becomes 20 only on tablets running KitKat or an older
        // release.
        int blurRadius = 1;
        if (DeviceUtils.isTablet() && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            blurRadius = 20;
        }
        // The URL asks for an image sized 188 by 138 dp, converted to pixels, and the blur
        // postprocessor runs on the decoded image before display.
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(ImageUtils.getSizedPngUrl(flashImageMessage.getFlashImage().image_url(), DisplayUtils.dpToPx(188), DisplayUtils.dpToPx(138))))
                .setPostprocessor(new BlurPostprocessor(AppLike.getContext(), 25, blurRadius))
                .build();
        // setOldController lets Fresco reuse the controller the recycled view already holds
        // instead of starting from nothing.
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setImageRequest(request).setOldController(vh.mFlashImageContent.getController()).build();
        vh.mFlashImageContent.setController(controller);
    }

    /**
     * Callback for taps on an unexpired flash-image card; it also carries the base
     * IMMessageListener methods.
     */
    interface FlashImageClickListener extends IMMessageListener {

        void onFlashImageClick(View view, FlashImageMessage message);
    }

    /**
     * Holder whose fields FlashImageDelegate$VH_ViewBinding fills from the item layout.
     */
    static class VH extends IMMessageDelegate.BaseImVH {

        @BindView(R.id.mFlashImageCard)
        FrameLayout mFlashImageCard;
        @BindView(R.id.mFlashImageContent)
        SimpleDraweeView mFlashImageContent;
        @BindView(R.id.mFlashImageFloat)
        LinearLayout mFlashImageFloat;
        @BindView(R.id.mFlashImageIcon)
        TextView mFlashImageIcon;
        @BindView(R.id.mFlashImageTipTv)
        TextView mFlashImageTipTv;

        public VH(View itemView) {
            super(itemView);
        }
    }
}
