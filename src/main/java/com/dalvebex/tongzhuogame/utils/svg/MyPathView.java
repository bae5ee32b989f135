package com.dalvebex.tongzhuogame.utils.svg;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * A rounded outline around the view that is drawn in full and then wound back to nothing by
 * {@link #getPathRevertAnimator()}, as a countdown.
 */
public class MyPathView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final Path segment = new Path();
    private final PathMeasure measure = new PathMeasure();
    private float percentage = 1f;

    public MyPathView(Context context) {
        this(context, null);
    }

    public MyPathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFFFF5A8C);
    }

    /**
     * Shows the whole outline again.
     */
    public void init() {
        setVisibility(VISIBLE);
        setPercentage(1f);
    }

    /**
     * Used by the animator: the share of the outline still drawn, from 0 to 1.
     */
    public void setPercentage(float percentage) {
        this.percentage = percentage;
        invalidate();
    }

    public AnimatorBuilder getPathRevertAnimator() {
        return new AnimatorBuilder(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float inset = paint.getStrokeWidth() / 2;
        float radius = Math.min(w, h) / 2f;
        path.reset();
        path.addRoundRect(new RectF(inset, inset, w - inset, h - inset), radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        measure.setPath(path, false);
        segment.reset();
        measure.getSegment(0, measure.getLength() * percentage, segment, true);
        canvas.drawPath(segment, paint);
    }

    public static class AnimatorBuilder {

        private final ObjectAnimator animator;
        private Runnable onEnd;

        AnimatorBuilder(MyPathView view) {
            animator = ObjectAnimator.ofFloat(view, "percentage", 1f, 0f);
        }

        public AnimatorBuilder duration(long duration) {
            animator.setDuration(duration);
            return this;
        }

        public AnimatorBuilder interpolator(Interpolator interpolator) {
            animator.setInterpolator(interpolator);
            return this;
        }

        public AnimatorBuilder onEnd(Runnable onEnd) {
            this.onEnd = onEnd;
            return this;
        }

        public void start() {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (onEnd != null) {
                        onEnd.run();
                    }
                }
            });
            animator.start();
        }
    }
}
