/*
 * Shows a flash image that the viewer has to hold down to see. A blurred preview loads first, the
 * real image is swapped in after a 300 ms press, and the screen closes when the press ends. Once
 * the real image is set, the fragment starts screenshot watching, a progress ring that closes the
 * screen when it finishes, and a four-second text countdown. Closing marks the message expired
 * through the presenter, but only if the real image loaded.
 */
package com.dalvebex.tongzhuogame.ui.preview_flash_image;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.dalvebex.common.base.BaseFragment;
import com.dalvebex.common.utils.image.ImageUtils;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.preview_flash_image.di.PreviewFlashImageComponent;
import com.dalvebex.tongzhuogame.ui.preview_flash_image.mvp.PreviewFlashImagePresenter;
import com.dalvebex.tongzhuogame.ui.preview_flash_image.mvp.PreviewFlashImageView;
import com.dalvebex.tongzhuogame.utils.fresco.BlurPostprocessor;
import com.dalvebex.tongzhuogame.utils.widget.CircleProgressView;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class PreviewFlashImageFragment extends BaseFragment<PreviewFlashImagePresenter, PreviewFlashImageView> implements PreviewFlashImagePresenter, PreviewFlashImageActivity.BackPressListener {

    @BindView(R.id.mFlashImage)
    SimpleDraweeView mFlashImage;
    @BindView(R.id.mGuide)
    LinearLayout mGuide;
    @BindView(R.id.mCountDownFl)
    FrameLayout mCountDownFl;
    @BindView(R.id.mProgress)
    CircleProgressView mProgress;
    @BindView(R.id.mCountDownTv)
    TextView mCountDownTv;

    @Inject
    EventBus eventBus;
    @Inject
    Resources resources;

    /**
     * These are read from the arguments in onCreate, which runs before bindViews builds the image
     * requests from imageUrl.
     */
    String imageUrl;
    String messageId;
    String conversationId;

    /**
     * This becomes true only in onFinalImageSet for the real image. back() checks it, so a press
     * released before the image appeared does not expire the message.
     */
    private boolean imageLoaded;

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // The preview URL goes through ImageUtils.toPngIfGif and is blurred by
        // BlurPostprocessor(context, 25, 3), which keeps the content hidden until revealImage
        // loads the plain imageUrl.
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(ImageUtils.toPngIfGif(imageUrl)))
                .setPostprocessor(new BlurPostprocessor(getContext(), 25, 3))
                .build();
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setOldController(mFlashImage.getController())
                .build();
        mFlashImage.setController(controller);
        // Holding the blurred preview reveals the image; releasing closes the screen.
        mFlashImage.setOnTouchListener((v1, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The reveal fires only after the finger has stayed down for 300 ms, and it is
                    // delivered on the main thread because revealImage touches views. A release
                    // before then calls back() while imageLoaded is still false.
                    addSubscription(Observable.timer(300, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(tick -> revealImage(), RxUtils.IgnoreErrorProcessor));
                    break;
                // A cancelled gesture and a lift both close the screen, so the viewing ends
                // however the press ends.
                case MotionEvent.ACTION_CANCEL:
                    back();
                    break;
                case MotionEvent.ACTION_UP:
                    back();
                    break;
            }
            // Returning true consumes ACTION_DOWN, which is what lets the listener receive the
            // later ACTION_UP or ACTION_CANCEL.
            return true;
        });
    }

    private void back() {
        if (imageLoaded) {
            presenter.markImageExpired(messageId);
        }
        unsubscribeClicks();
        getActivity().finish();
    }

    private void revealImage() {

        mGuide.setVisibility(View.GONE);
        // Everything that starts the viewing window waits for the final image, so a slow or failed
        // load starts no countdown, watch or expiry.
        BaseControllerListener<ImageInfo> mListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);
                presenter.watchScreenshots(getActivity(), conversationId);
                imageLoaded = true;
                mCountDownFl.setVisibility(View.VISIBLE);
                // When the ring completes it calls back(), which by then sees imageLoaded as true
                // and expires the message.
                mProgress.startProgress(PreviewFlashImageFragment.this::back);
                // interval emits 0, 1, 2, 3 and take(4) stops there. Mapping 4 - n gives the texts
                // 4s, 3s, 2s and 1s, and the first one appears one second after the image.
                addSubscription(Observable.interval(1, TimeUnit.SECONDS)
                        .take(4)
                        .map(aLong -> 4 - aLong)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> mCountDownTv.setText(String.valueOf(aLong) + "s"), RxUtils.IgnoreErrorProcessor));
            }
        };
        // This request has no postprocessor, so it loads the unblurred imageUrl without
        // toPngIfGif. setAutoPlayAnimations lets an animated image play.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(imageUrl))
                .setOldController(mFlashImage.getController())
                .setAutoPlayAnimations(true)
                .setControllerListener(mListener)
                .build();
        mFlashImage.setController(controller);
    }

    @Override
    @NonNull
    protected EventBus getEventBus() {
        return eventBus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_preview_flash_image;
    }

    @Override
    protected void initView() {
        // Injects eventBus and resources through the component, then takes the presenter from
        // component.getView().
        PreviewFlashImageComponent component = getComponent(PreviewFlashImageComponent.class);
        component.injectFragment(this);
        this.presenter = component.getView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registering as the back listener sends the system back key to back(), so it goes through
        // the same expiry check as a release.
        if (activity instanceof PreviewFlashImageActivity) {
            PreviewFlashImageActivity previewFlashImageActivity = (PreviewFlashImageActivity) activity;
            previewFlashImageActivity.setOnBackListener(this);
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    public static PreviewFlashImageFragment newInstance(String url, String messageId, String conversationId) {
        PreviewFlashImageFragment fragment = new PreviewFlashImageFragment();
        Bundle args = new Bundle();
        args.putString("mImageUrl", url);
        args.putString("mMessageId", messageId);
        args.putString("mConversationId", conversationId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // getArguments() is used without a check, so the fragment has to be created through
        // newInstance.
        imageUrl = arguments.getString("mImageUrl");
        messageId = arguments.getString("mMessageId");
        conversationId = arguments.getString("mConversationId");
    }
}
