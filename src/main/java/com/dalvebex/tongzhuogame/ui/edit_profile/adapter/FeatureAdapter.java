/*
 * Binds a list of FeatureItem entries to rows that each show one image in a SimpleDraweeView.
 * convert prefers the item's local file path, shown straight from a file Uri. Otherwise it loads
 * the remote URL through a Fresco request downsized to 104 dp square. VH finds the image view once
 * per row view, so each rebind reuses it without another lookup.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.adapter;

import android.net.Uri;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.edit_profile.entity.FeatureItem;

import java.io.File;
import java.util.List;

public class FeatureAdapter extends BaseQuickAdapter<FeatureItem, FeatureAdapter.VH> {

    public FeatureAdapter(@LayoutRes int layoutResId, @Nullable List<FeatureItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(VH helper, FeatureItem item) {
        // A non-empty local path wins even when a remote URL is also set; if both are empty,
        // nothing is set and the view keeps whatever it last showed.
        if (item.hasLocalUrl()) {
            helper.image.setImageURI(Uri.fromFile(new File(item.getLocalUrl())));
        } else if (item.hasRemoteUrl()) {
            // 104 dp converted to pixels for this screen gives the square edge the decoded image
            // is resized toward.
            int intrinsicSize = DisplayUtils.dpToPx(104);

            // ResizeOptions has Fresco decode near the target size rather than the source's full
            // resolution, which bounds memory per row.
            ImageRequest requestUri = ImageRequestBuilder.newBuilderWithSource(Uri.parse(item.getRemoteUrl()))
                    .setResizeOptions(new ResizeOptions(intrinsicSize, intrinsicSize))
                    .build();
            // Passing the current controller lets Fresco reuse it when the row is rebound, rather
            // than starting from a fresh controller.
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setOldController(helper.image.getController())
                    .setImageRequest(requestUri)
                    .build();

            helper.image.setController(controller);
        }
    }

    public static class VH extends BaseViewHolder {

        final SimpleDraweeView image;

        public VH(View view) {
            super(view);
            image = (SimpleDraweeView) view.findViewById(R.id.mFeature);
        }
    }
}
