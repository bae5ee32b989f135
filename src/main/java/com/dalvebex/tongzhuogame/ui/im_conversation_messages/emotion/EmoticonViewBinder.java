/*
 * Binds one EmoticonInfo to a pair of Fresco views. The image view shows normal items, custom
 * items and gif-plus items on their first play, and the second view shows the result image of a
 * gif-plus item. bind picks a branch from the model's kind after cancelling any pending timer.
 * playGif starts a timer that, after the model's duration, stops the animation, notifies the
 * listener and swaps to the result view. The playSubscription field is the only state kept between
 * calls.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.emotion;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dalvebex.common.utils.net.RxUtils;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.model.emoticon.EmoticonInfo;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

public class EmoticonViewBinder {

    /**
     * Fixed square size for gif-plus views, also used as the minimum width of custom emoticons.
     */
    private static final int emoticonSize = DisplayUtils.dp2px(60);

    public interface PlayFinishListener {
        void onPlayFinished();
    }

    /**
     * Timer for a gif play in progress; it is null or unsubscribed when none is pending.
     */
    private Subscription playSubscription;

    private final SimpleDraweeView imageView;
    private final SimpleDraweeView gifView;

    public EmoticonViewBinder(SimpleDraweeView imageView, SimpleDraweeView gifView) {
        this.imageView = imageView;
        this.gifView = gifView;
    }

    private void showNormalEmoticon(EmoticonInfo model) {
        showImageView();
        BaseControllerListener listener = new BaseControllerListener<ImageInfo>() {

            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                // Caps the width at half the screen without ever enlarging the image, and keeps
                // the aspect ratio with integer maths. For example, an 800x600 image on a 1080 px
                // screen becomes 540 wide and 540 * 600 / 800 = 405 high.
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();

                int initWidth = imageInfo.getWidth();
                int newW = Math.min((DisplayUtils.getScreenWidth() / 2), initWidth);
                layoutParams.width = newW;
                layoutParams.height = newW * imageInfo.getHeight() / initWidth;
                imageView.setLayoutParams(layoutParams);

                super.onFinalImageSet(id, imageInfo, animatable);
            }
        };
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(listener)
                .setOldController(imageView.getController())
                .setUri(Uri.parse(model.url()))
                .setAutoPlayAnimations(true)
                .build();
        imageView.setController(controller);
    }

    private void showImageView() {
        if (imageView.getVisibility() != View.VISIBLE) {
            imageView.setVisibility(View.VISIBLE);
        }

        if (gifView.getVisibility() != View.GONE) {
            gifView.setVisibility(View.GONE);
        }
    }

    public void bind(EmoticonInfo model, PlayFinishListener playFinishListener) {
        // Cancels the previous item's timer so it cannot stop an animation or swap views for a
        // model that is no longer bound.
        if (playSubscription != null && !playSubscription.isUnsubscribed()) {
            playSubscription.unsubscribe();
            playSubscription = null;
        }
        // A model of none of the three kinds changes nothing, so the views keep whatever the last
        // bind set.
        if (model.isNormal()) {
            showNormalEmoticon(model);
        } else if (model.isCustom()) {
            showCustomEmoticon(model);
        } else if (model.isGifPlus()) {
            // An already-played gif-plus item skips the animation and shows its result image at
            // once in the square gif view.
            if (model.hasPlayed()) {
                gifView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                ViewGroup.LayoutParams gifParams = gifView.getLayoutParams();

                gifParams.height = gifParams.width = emoticonSize;
                gifView.setLayoutParams(gifParams);

                gifView.setImageURI(Uri.parse(model.result_url()));
            } else {
                // normal gif need to play only once
                playGif(model, playFinishListener);
            }
        }
    }

    /***
     * for play gif animation
     */
    private void playGif(EmoticonInfo model, PlayFinishListener playFinishListener) {
        showImageView();

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        ViewGroup.LayoutParams gifParams = gifView.getLayoutParams();

        // Both views get the same square size, so the swap after playback keeps the same
        // footprint.
        layoutParams.width = layoutParams.height = emoticonSize;
        gifParams.width = gifParams.height = emoticonSize;

        imageView.setLayoutParams(layoutParams);
        gifView.setLayoutParams(gifParams);

        final AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(model.url()))
                .setAutoPlayAnimations(true)
                .build();


        imageView.setController(controller);

        // The result image loads into the hidden gif view now, so it is already set when the timer
        // reveals it.
        gifView.setImageURI(Uri.parse(model.result_url()));

        // Waits duration() seconds off the main thread, then runs the callback on the main thread.
        // The listener fires only if an animation was obtained, but the swap to the gif view
        // happens either way.
        playSubscription = Observable.timer(model.duration(), TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    Animatable animatable = controller.getAnimatable();
                    if (animatable != null) {
                        animatable.stop();
                        playFinishListener.onPlayFinished();
                    }
                    showGifView();
                }, RxUtils.IgnoreErrorProcessor);
    }

    private void showCustomEmoticon(EmoticonInfo model) {
        showImageView();
        BaseControllerListener listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                int width = imageInfo.getWidth();
                // Uses the same half-screen cap as normal emoticons, but the width is also raised
                // to at least emoticonSize, so small images are scaled up. For example, a 100x50
                // image with an emoticonSize of 180 becomes 180 wide and 180 * 50 / 100 = 90 high.
                int newW = Math.max(Math.min((DisplayUtils.getScreenWidth() / 2), width), emoticonSize);
                layoutParams.width = newW;
                layoutParams.height = newW * imageInfo.getHeight() / width;
                imageView.setLayoutParams(layoutParams);
            }
        };
        Uri imageUri;
        // Prefers the local file named by result_url when it exists, and otherwise loads the
        // remote url.
        if (!TextUtils.isEmpty(model.result_url()) && new File(model.result_url()).exists()) {
            imageUri = Uri.fromFile(new File(model.result_url()));
        } else {
            imageUri = Uri.parse(model.url());
        }
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(listener)
                .setUri(imageUri)
                .setAutoPlayAnimations(true)
                .build();
        imageView.setController(controller);
    }

    private void showGifView() {
        if (imageView.getVisibility() != View.GONE) {
            imageView.setVisibility(View.GONE);
        }

        if (gifView.getVisibility() != View.VISIBLE) {
            gifView.setVisibility(View.VISIBLE);
        }
    }
}
