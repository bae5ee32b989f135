/*
 * Plays a one-shot entrance banner. show stores an end callback and binds the EnterEffectData held
 * in the view's tag: it sets the name text and color and loads the animated background through
 * Fresco. Once the final image is set, motion starts after 100 ms and runs three chained animators
 * on the container's X. The banner slides in from the right edge, drifts 60 dp right, then slides
 * out past the left edge. The end callback fires after the slide-out, or on image load failure.
 */
package com.dalvebex.tongzhuogame.utils.widget.live;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.home.challenge.adapters.AnimatorEndListener;
import com.dalvebex.tongzhuogame.ws.messages.EnterEffectData;

import rx.functions.Action0;

public class EnterAnimView extends FrameLayout {

    private RelativeLayout container;
    private TextView userNameView;
    private SimpleDraweeView bgView;

    private Action0 endCallback;

    public EnterAnimView(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.live_enter_anim, this);
        container = (RelativeLayout) findViewById(R.id.mContainer);
        userNameView = (TextView) findViewById(R.id.mUserName);
        bgView = (SimpleDraweeView) findViewById(R.id.mBg);
    }

    private void bindEffect() {
        // The tag must hold an EnterEffectData before show is called. With no tag, nothing is
        // loaded and endCallback never runs.
        EnterEffectData effect = (EnterEffectData) getTag();
        if (effect != null) {
            userNameView.setText(effect.text());
            // Color.parseColor throws IllegalArgumentException for an unrecognised color string,
            // and that exception propagates out of show.
            userNameView.setTextColor(Color.parseColor(effect.color()));
            BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                    // Motion starts only once the image is set. On null info the banner never moves
                    // and endCallback is never called; on failure endCallback runs without motion.
                    if (imageInfo == null) {
                        return;
                    }
                    postDelayed(() -> onEnterImageLoaded(EnterAnimView.this), 100);
                }

                @Override
                public void onFailure(String id, Throwable throwable) {
                    if (endCallback != null) {
                        endCallback.call();
                    }
                }
            };

            // Passing the old controller lets Fresco reuse it. Auto-play starts an animated image
            // as soon as it is ready.
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setControllerListener(controllerListener)
                    .setUri(effect.webp_url())
                    .setAutoPlayAnimations(true)
                    .setOldController(bgView.getController())
                    .build();

            bgView.setController(controller);
        }
    }

    static void onEnterImageLoaded(EnterAnimView view) {
        view.slideIn();
    }

    private void slideIn() {
        // Moves the container from one device width to the right, off screen, to 0 over 400 ms.
        // The end listener then starts drift.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(DisplayUtils.getDeviceWidth(), 0);
        valueAnimator.setDuration(400);
        valueAnimator.addUpdateListener((valueAnimator1) -> {
            float translate = (float) valueAnimator1.getAnimatedValue();
            container.setX(translate);
        });
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                drift();
            }
        });
        valueAnimator.start();
    }

    private void drift() {
        // A linear 2500 ms drift from 0 to 60 dp right, starting where slideIn ended.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, DisplayUtils.dpToPx(60));
        valueAnimator.setDuration(2500);
        valueAnimator.addUpdateListener((valueAnimator1) -> {
            float translate = (float) valueAnimator1.getAnimatedValue();
            container.setX(translate);
        });
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                slideOut();
            }
        });
        valueAnimator.start();
    }

    private void slideOut() {
        // Starts at the 60 dp where drift stopped, so the banner does not jump. It accelerates to
        // one device width past the left edge in 600 ms, making a full run of about 100 + 400 +
        // 2500 + 600 = 3600 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(DisplayUtils.dpToPx(60), -DisplayUtils.getDeviceWidth());
        valueAnimator.setDuration(600);
        valueAnimator.addUpdateListener((valueAnimator1) -> {
            float translate = (float) valueAnimator1.getAnimatedValue();
            container.setX(translate);
        });
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (endCallback != null) {
                    endCallback.call();
                }
            }
        });
        valueAnimator.start();
    }

    /**
     * Binding happens here rather than in the constructor, so the tag can be set between creating
     * the view and calling show.
     */
    public void show(Action0 endCallback) {
        this.endCallback = endCallback;
        bindEffect();
    }
}
