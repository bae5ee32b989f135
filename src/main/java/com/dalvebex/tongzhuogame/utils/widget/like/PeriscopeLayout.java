package com.dalvebex.tongzhuogame.utils.widget.like;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Random;

/**
 * Views float up from the bottom centre along a random curve and fade out, like the hearts of a
 * live stream.
 */
public class PeriscopeLayout extends RelativeLayout {

    private static final int[] COLORS = {0xFFFF5A8C, 0xFFFFC43B, 0xFF5AC8FF, 0xFF8C6BFF, 0xFF4CD964};
    private static final int MINE_COLOR = 0xFFFF3B5C;

    private final Random random = new Random();
    private final int itemSize;

    public PeriscopeLayout(Context context) {
        this(context, null);
    }

    public PeriscopeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemSize = (int) (28 * getResources().getDisplayMetrics().density);
    }

    /**
     * Floats one heart; the user's own hearts have one colour, others' a random one.
     */
    public void addHeart(boolean mine) {
        addFloatingView(new HeartView(getContext(), mine ? MINE_COLOR : COLORS[random.nextInt(COLORS.length)]));
    }

    public void addFloatingView(View view) {
        LayoutParams lp = new LayoutParams(itemSize, itemSize);
        lp.addRule(CENTER_HORIZONTAL);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(view, lp);

        AnimatorSet enter = new AnimatorSet();
        enter.playTogether(ObjectAnimator.ofFloat(view, View.ALPHA, 0.2f, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_X, 0.2f, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.2f, 1f));
        enter.setDuration(200);

        float width = getWidth();
        float height = getHeight();
        PointF start = new PointF((width - itemSize) / 2, height - itemSize);
        PointF end = new PointF(random.nextFloat() * Math.max(width - itemSize, 0), 0);
        PointF c1 = new PointF(random.nextFloat() * width, random.nextFloat() * height / 2 + height / 2);
        PointF c2 = new PointF(random.nextFloat() * width, random.nextFloat() * height / 2);
        ValueAnimator path = ValueAnimator.ofObject(new BezierEvaluator(c1, c2), start, end);
        path.addUpdateListener(animation -> {
            PointF p = (PointF) animation.getAnimatedValue();
            view.setX(p.x);
            view.setY(p.y);
            view.setAlpha(1 - animation.getAnimatedFraction());
        });
        path.setDuration(3000);

        AnimatorSet all = new AnimatorSet();
        all.playSequentially(enter, path);
        all.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(view);
            }
        });
        all.start();
    }

    private static class BezierEvaluator implements TypeEvaluator<PointF> {

        private final PointF c1;
        private final PointF c2;

        BezierEvaluator(PointF c1, PointF c2) {
            this.c1 = c1;
            this.c2 = c2;
        }

        @Override
        public PointF evaluate(float t, PointF p0, PointF p3) {
            float u = 1 - t;
            float x = u * u * u * p0.x + 3 * u * u * t * c1.x + 3 * u * t * t * c2.x + t * t * t * p3.x;
            float y = u * u * u * p0.y + 3 * u * u * t * c1.y + 3 * u * t * t * c2.y + t * t * t * p3.y;
            return new PointF(x, y);
        }
    }

    private static class HeartView extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        HeartView(Context context, int color) {
            super(context);
            paint.setColor(color);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            path.reset();
            path.moveTo(w / 2, h * 0.9f);
            path.cubicTo(-w * 0.2f, h * 0.45f, w * 0.2f, -h * 0.1f, w / 2, h * 0.25f);
            path.cubicTo(w * 0.8f, -h * 0.1f, w * 1.2f, h * 0.45f, w / 2, h * 0.9f);
            canvas.drawPath(path, paint);
        }
    }
}
