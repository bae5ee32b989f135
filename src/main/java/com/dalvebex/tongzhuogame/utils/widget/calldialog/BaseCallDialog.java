/*
 * Base for the call dialogs: a fixed-size, non-fullscreen dialog fragment dimmed to 0.2, with a
 * dismiss button, a blurred background, a circular avatar, a name, a tip line and a slot for an
 * action view. Subclasses supply the content through the abstract getters, and setUpViews reads
 * each content getter once to fill the bound views. The avatar URL feeds two loaders: Glide for
 * the sharp head and Fresco for the blurred background. Every dismissal goes through
 * dismissAllowingStateLoss, and showDialog registers the fragment under the subclass tag.
 */
package com.dalvebex.tongzhuogame.utils.widget.calldialog;

import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.fresco.BlurPostprocessor;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class BaseCallDialog extends BaseDialogFragment {

    private static final float DIM_AMOUNT = 0.2f;
    @BindView(R.id.mHideView)
    ImageView mHideView;
    @BindView(R.id.mBgImage)
    SimpleDraweeView mBgImage;
    @BindView(R.id.mHeadImage)
    CircleImageView mHeadImage;
    @BindView(R.id.mToName)
    TextView mToName;
    @BindView(R.id.mTips)
    TextView mTips;
    @BindView(R.id.mOpHolder)
    FrameLayout mOpHolder;

    /**
     * Read once in setUpViews; a true result ends up setting the dismiss button to GONE.
     */
    public abstract boolean shouldHideView();

    public abstract String getAvatarUrl();

    public abstract String getTipsText();

    /**
     * Called on every setUpViews and added to mOpHolder, so the returned view must not already
     * have a parent, or addView throws.
     */
    public abstract View getOperationView();

    public abstract String getToName();

    /**
     * Used by showDialog as the fragment manager tag, so the host can find the dialog by it.
     */
    public abstract String getFragmentTag();

    /**
     * The same URL is loaded twice: Glide decodes it as a bitmap into the circular head, while
     * Fresco fetches the get200Url variant and runs it through a BlurPostprocessor built with 5
     * before showing it as the background.
     */
    private void loadAvatar(String url) {
        Glide.with(this).asBitmap().load(url).into(mHeadImage);

        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(ImageUtils.get200Url(url)))
                .setPostprocessor(new BlurPostprocessor(getContext(), 5))
                .build();
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest).setOldController(mBgImage.getController()).build(); // reuse the previous controller
        mBgImage.setController(controller);
    }

    private void setToNameText(String text) {
        mToName.setText(text);
    }

    /**
     * Public and null-checked, so a caller can update the tip before views are bound or after
     * unbind clears them; in that case the text is dropped.
     */
    public void setTipsText(String text) {
        if (mTips != null) {
            mTips.setText(text);
        }
    }

    @Override
    protected void setUpViews(View root) {
        loadAvatar(getAvatarUrl());
        setToNameText(getToName());
        setTipsText(getTipsText());
        setHideViewVisible(shouldHideView());
        // Clears a view left from an earlier setUpViews so the slot holds exactly one operation
        // view.
        if (mOpHolder.getChildCount() != 0) {
            mOpHolder.removeAllViews();
        }
        mOpHolder.addView(getOperationView());
    }

    @Override
    public void dismiss() {
        // Dismissing after onSaveInstanceState would otherwise throw when the fragment transaction
        // commits.
        dismissAllowingStateLoss();
    }

    @Override
    protected int getDialogHeight() {
        return getResources().getDimensionPixelSize(R.dimen.dialog_call_someone_height);
    }

    @Override
    protected float getDimAmount() {
        return DIM_AMOUNT;
    }

    @Override
    protected int getDialogWidth() {
        return getResources().getDimensionPixelSize(R.dimen.dialog_call_someone_width);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_call_base;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    protected boolean isDraggable() {
        return false;
    }

    @Override
    protected void onDialogShown() {

    }

    public void setHideViewVisible(boolean visible) {
        mHideView.setVisibility(visible ? View.GONE : View.VISIBLE);
        // Each call replaces the click listener; a tap closes the dialog the same way dismiss
        // does.
        mHideView.setOnClickListener(view -> dismissAllowingStateLoss());
    }

    public boolean isDialogShowing() {
        // False before the dialog is created and after it has been torn down.
        return getDialog() != null && getDialog().isShowing();
    }

    public void showDialog(FragmentManager manager) {
        show(manager, getFragmentTag());
    }
}
