package com.dalvebex.tongzhuogame.utils.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Pulse rings that grow from the centre and fade, behind the children of this layout.
 */
public class PulsatorLayout extends RelativeLayout {

    private static final int COUNT = 4;
    private static final long DURATION = 7000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<View> pulses = new ArrayList<>();
    private AnimatorSet animatorSet;
    private boolean started;

    public PulsatorLayout(Context context) {
        this(context, null);
    }

    public PulsatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF00D3EE);
    }

    public void setColor(int color) {
        paint.setColor(color);
        for (View pulse : pulses) {
            pulse.invalidate();
        }
    }

    public synchronized boolean isStarted() {
        return started;
    }

    public synchronized void start() {
        if (started) {
            return;
        }
        if (animatorSet == null) {
            build();
        }
        started = true;
        animatorSet.start();
    }

    public synchronized void stop() {
        if (animatorSet != null && started) {
            animatorSet.end();
        }
        started = false;
    }

    /**
     * Stops and drops the pulse views and their animators.
     */
    public synchronized void release() {
        stop();
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet = null;
        }
        for (View pulse : pulses) {
            removeView(pulse);
        }
        pulses.clear();
    }

    private void build() {
        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < COUNT; i++) {
            View pulse = new PulseView(getContext());
            pulse.setScaleX(0);
            pulse.setScaleY(0);
            pulse.setAlpha(1);
            addView(pulse, i, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            pulses.add(pulse);
            long delay = i * DURATION / COUNT;
            animators.add(repeat(ObjectAnimator.ofFloat(pulse, "ScaleX", 0f, 1f), delay));
            animators.add(repeat(ObjectAnimator.ofFloat(pulse, "ScaleY", 0f, 1f), delay));
            animators.add(repeat(ObjectAnimator.ofFloat(pulse, "Alpha", 1f, 0f), delay));
        }
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration(DURATION);
    }

    private static ObjectAnimator repeat(ObjectAnimator animator, long delay) {
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setStartDelay(delay);
        return animator;
    }

    private class PulseView extends View {

        PulseView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            canvas.drawCircle(cx, cy, Math.min(cx, cy), paint);
        }
    }
}
