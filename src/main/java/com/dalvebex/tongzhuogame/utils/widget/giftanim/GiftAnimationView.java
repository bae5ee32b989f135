/*
 * Plays queued animated gift images one at a time in a single drawee view. enqueue adds a URL and
 * starts it at once only when idle. play loads it through Fresco, and controllerListener starts
 * the animation and schedules nextRunnable after one loop, or posts it immediately on failure.
 * nextRunnable either plays the next URL or calls reset, which clears the view, marks it idle and
 * may notify the registered AnimListener.
 */
package com.dalvebex.tongzhuogame.utils.widget.giftanim;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.imagepipeline.image.ImageInfo;
import com.dalvebex.common.utils.resource.StoragePaths;
import com.dalvebex.tongzhuogame.R;

import java.util.LinkedList;
import java.util.Queue;

import timber.log.Timber;

public class GiftAnimationView extends FrameLayout {

    private SimpleDraweeView imageView;

    /**
     * True when nothing is playing; enqueue starts playback immediately only in this state.
     */
    private boolean idle;
    private Context context;
    /**
     * Overwritten by every enqueue, so the flag from the most recent call decides whether reset
     * notifies.
     */
    private boolean notifyOnFinish;
    private AnimListener listener;
    private Queue<String> urlQueue = new LinkedList<>();

    public interface AnimListener {
        void onFinished();
    }

    public boolean isIdle() {
        return idle;
    }

    /**
     * Runs after a loop finishes or a load fails: plays the next queued URL, or resets when the
     * queue is empty.
     */
    private Runnable nextRunnable = () -> {
        if (urlQueue.size() > 0) {
            play(urlQueue.poll());
        } else {
            reset();
        }
    };

    public GiftAnimationView(@NonNull Context context) {
        this(context, null);
    }

    public GiftAnimationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftAnimationView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        idle = true;
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.gift_animation_view, this, true);
        imageView = (SimpleDraweeView) findViewById(R.id.mGift);
    }

    public void enqueue(String url, boolean notify) {
        Timber.d("礼物动画 url = " + url);
        notifyOnFinish = notify;
        urlQueue.offer(url);
        if (idle) {
            play(urlQueue.poll());
        }
    }

    private void play(String url) {
        idle = false;
        String uri;
        // Prefers the locally stored copy as a file URI; otherwise loads the URL as given.
        if (StoragePaths.isGiftGifDownloaded(context, url)) {
            uri = "file://" + StoragePaths.giftGifPath(context, url);
        } else {
            uri = url;
        }
        Timber.e(StoragePaths.giftGifPath(context, url));

        // Passing the old controller lets Fresco reuse it; controllerListener drives the rest of
        // playback.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(Uri.parse(uri))
                .setOldController(imageView.getController())
                .setControllerListener(controllerListener)
                .build();
        imageView.setController(controller);

        // Tapping the view ends playback through reset, which leaves urlQueue untouched.
        imageView.setOnClickListener(view -> reset());
    }

    ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
        @Override
        public void onFinalImageSet(String s, ImageInfo imageInfo, Animatable animatable) {
            super.onFinalImageSet(s, imageInfo, animatable);
            // The background and clickability are set only when an animatable arrives that is not
            // yet running.
            if (animatable != null && !animatable.isRunning()) {
                imageView.setBackgroundResource(R.color.im_gift_animation_bg);
                imageView.setClickable(true);
                animatable.start();
            }
            // Only AnimatedDrawable2 reports a loop length; if it is 0 or the image is static,
            // nothing is scheduled and the view stays non-idle until reset is called.
            long duration = 0;
            if (animatable instanceof AnimatedDrawable2) {
                duration = ((AnimatedDrawable2) animatable).getLoopDurationMs();
            }
            if (duration > 0) {
                imageView.postDelayed(nextRunnable, duration);
            }
        }

        @Override
        public void onFailure(String id, Throwable throwable) {
            super.onFailure(id, throwable);
            // A failed load moves on to the next URL through the view's message queue.
            imageView.post(nextRunnable);
        }
    };

    public void reset() {
        // Cancels any pending advance, so a tap during an animation does not trigger a later play.
        imageView.removeCallbacks(nextRunnable);
        imageView.setBackgroundColor(Color.TRANSPARENT);
        imageView.setClickable(false);
        imageView.setImageURI("");
        idle = true;
        // The listener fires at most once per setAnimListener call, and only if the latest enqueue
        // asked for notification; otherwise it is kept.
        if (listener != null) {
            if (notifyOnFinish) {
                listener.onFinished();
                listener = null;
            }
        }
    }

    public void setAnimListener(AnimListener listener) {
        this.listener = listener;
    }
}
