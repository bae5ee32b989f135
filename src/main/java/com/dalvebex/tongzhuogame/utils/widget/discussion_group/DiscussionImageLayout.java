/*
 * Stacks a discussion post's pictures vertically, one view per PostPicInfo, each as wide as the
 * screen minus 40dp and as high as that width divided by the picture's pic_scale. setImages builds
 * the views and wires each tap to the listener from setOnImageClickListener, passing it every
 * picture URL and the tapped index. GIF URLs animate only when isWifiConnected reports Wi-Fi;
 * otherwise a still image loads and a badge is laid over it inside a FrameLayout. Views are only
 * appended, so each setImages call adds to what earlier calls built.
 */
package com.dalvebex.tongzhuogame.utils.widget.discussion_group;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.model.discussion_group.PostPicInfo;
import com.dalvebex.tongzhuogame.R;

import java.util.ArrayList;
import java.util.List;

public class DiscussionImageLayout extends LinearLayout {

    /**
     * Read when a tap happens, not when the views are built, so a listener set after setImages
     * still gets clicks; while it is null, taps are ignored.
     */
    private OnImageClickListener imageClickListener;

    public interface OnImageClickListener {

        void onImageClick(View view, List<String> urls, int position);
    }

    public DiscussionImageLayout(Context context) {
        this(context, null);
    }

    /**
     * Returns without touching the layout on null or empty input. The full URL list is built
     * before any view, so every click handler shares the same list and differs only in its index.
     */
    public void setImages(List<PostPicInfo> postPicInfos) {
        if (postPicInfos == null || postPicInfos.isEmpty()) {
            return;
        }
        final List<String> imageUrlList = new ArrayList<>(postPicInfos.size());
        for (int i = 0; i < postPicInfos.size(); i++) {
            imageUrlList.add(postPicInfos.get(i).pic_url());
        }
        // Every picture gets this width, and its height is this width divided by pic_scale; e.g. a
        // 1080px screen where 40dp is 120px gives 960px, and pic_scale 1.5 then gives a height of
        // 640px.
        int availableWidth = DisplayUtils.getDeviceWidth() - DisplayUtils.dpToPx(40);
        for (int i = 0; i < postPicInfos.size(); i++) {
            final int position = i;
            SimpleDraweeView draweeView = new SimpleDraweeView(getContext());
            // Each view gets its own hierarchy: the placeholder shows while loading and on
            // failure, a 200ms fade, and 2dp rounded corners, with FIT_CENTER below keeping the
            // whole picture inside the slot.
            GenericDraweeHierarchy avatarHierarchy = new GenericDraweeHierarchyBuilder(getResources())
                    .setPlaceholderImage(R.drawable.ic_placeholder)
                    .setFailureImage(R.drawable.ic_placeholder)
                    .setFadeDuration(200)
                    .build();
            RoundingParams roundingParams = new RoundingParams();
            roundingParams.setCornersRadius(DisplayUtils.dpToPx(2));
            avatarHierarchy.setRoundingParams(roundingParams);
            draweeView.setHierarchy(avatarHierarchy);
            draweeView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            FrameLayout gifContainer = null;
            // Only a lowercase or all-uppercase gif ending counts; a mixed-case ending takes the
            // plain image branch.
            if (postPicInfos.get(i).pic_url().endsWith("gif") || postPicInfos.get(i).pic_url().endsWith("GIF")) {
                if (isWifiConnected()) {
                    // Passing the old controller lets Fresco reuse it, and auto-play starts the
                    // animation once it has loaded.
                    DraweeController gifDraweeController = Fresco.newDraweeControllerBuilder()
                            .setOldController(draweeView.getController())
                            .setUri(postPicInfos.get(i).pic_url())
                            .setAutoPlayAnimations(true)
                            .build();
                    draweeView.setController(gifDraweeController);
                } else {
                    // show placeHolder gif icon if not in wifi
                    draweeView.setImageURI(Uri.parse(ImageUtils.toPngIfGif(postPicInfos.get(i).pic_url())));
                    // The drawee goes into a container sized like the final slot so the badge can
                    // sit over the picture, 35x17dp in the bottom-right corner, 8dp in from both
                    // edges.
                    gifContainer = new FrameLayout(getContext());
                    ImageView gifIcon = new ImageView(getContext());
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            DisplayUtils.dpToPx(35), DisplayUtils.dpToPx(17));
                    params.setMargins(0, 0, DisplayUtils.dpToPx(8), DisplayUtils.dpToPx(8));
                    params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                    gifIcon.setLayoutParams(params);
                    gifIcon.setImageResource(R.drawable.gif_icon);
                    gifContainer.addView(draweeView, new FrameLayout.LayoutParams(availableWidth, (int) (availableWidth / postPicInfos.get(i).pic_scale())));
                    gifContainer.addView(gifIcon, params);
                }
            } else {
                draweeView.setImageURI(Uri.parse(postPicInfos.get(i).pic_url()));
            }

            // position is captured per loop pass, so each handler reports its own index into the
            // shared URL list.
            draweeView.setOnClickListener(v -> {
                if (imageClickListener != null) {
                    imageClickListener.onImageClick(v, imageUrlList, position);
                }
            });
            // Each slot sits 8dp below the one above it; when a GIF container was made, the
            // container takes the slot in place of the bare drawee.
            LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(availableWidth, (int) (availableWidth / postPicInfos.get(i).pic_scale()));
            margin.topMargin = DisplayUtils.dpToPx(8);
            if (gifContainer != null) {
                addView(gifContainer, margin);
            } else {
                addView(draweeView, margin);
            }
        }
    }

    public void setOnImageClickListener(OnImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    public DiscussionImageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so vertical stacking is set however the view is created.
     */
    public DiscussionImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }


    /**
     * True only when there is an active network, it reports connected, and its type is Wi-Fi; with
     * no active network the result is false.
     */
    public boolean isWifiConnected() {
        ConnectivityManager connManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
