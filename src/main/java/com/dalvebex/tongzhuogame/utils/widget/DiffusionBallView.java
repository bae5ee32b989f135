/*
 * Shows coloured dots that fly out from the middle of the view, growing and then shrinking as they
 * go. The constructor reads the ball count and cycle length from XML and stacks that many 20dp
 * Ball children at the centre. startBallAnimation runs a repeating index animator that launches
 * one ball per frame. onDraw records how far a ball may travel, and onDetachedFromWindow stops the
 * launcher.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.tongzhuogame.R;

import java.util.ArrayList;
import java.util.List;

public class DiffusionBallView extends RelativeLayout {

    private List<Ball> balls;

    private ValueAnimator animator;

    /**
     * Half of the view's width and height, refreshed on each draw. Both stay 0 until the first
     * draw, so a ball launched before then scales in place without moving.
     */
    private int centerX;
    private int centerY;

    private int ballCount;

    private int duration;

    private int ballSize = DisplayUtils.dpToPx(20);

    public DiffusionBallView(Context context) {
        this(context, null);
    }

    public DiffusionBallView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiffusionBallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A layout without a background skips onDraw, which measures the centre the balls fly from.
        setWillNotDraw(false);

        // Without XML attributes, ballCount and duration stay 0, so isDisabled is true: no balls
        // are added and startBallAnimation does nothing.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DiffusionBallView);
            ballCount = typedArray.getInt(R.styleable.DiffusionBallView_dbv_ballCount, 60);
            duration = typedArray.getInt(R.styleable.DiffusionBallView_dbv_duration, 1150);
            typedArray.recycle();
        }

        addBalls();
    }

    private void addBalls() {

        if (isDisabled()) {
            return;
        }

        RelativeLayout.LayoutParams layoutParams = new LayoutParams(ballSize, ballSize);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        balls = new ArrayList<>();
        for (int i = 0; i < ballCount; i++) {

            Ball ball = new Ball(getContext());
            addView(ball, layoutParams);

            balls.add(ball);
        }
    }

    /**
     * Returns a signed factor in (-1, 1). Draws above 0.75 or below 0.25 are negated, so 0.8 gives
     * -0.8 and 0.1 gives -0.1, while 0.5 stays 0.5.
     */
    private float randomDirection() {
        double ran = Math.random();
        if (ran > 0.75 || ran < 0.25) {
            return -(float) ran;
        }
        return (float) ran;
    }

    private void startValueAnimator() {
        // Sweeps the ball index from 0 to ballCount - 1 once per duration. The update listener
        // fires once per frame rather than once per integer, so it launches the ball at whatever
        // index that frame reaches. The huge repeat count keeps it cycling until it is cancelled
        // on detach.
        animator = ValueAnimator.ofInt(0, ballCount - 1);
        animator.setRepeatCount(Integer.MAX_VALUE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            int value = (Integer) animation.getAnimatedValue();
            if (value < ballCount) {
                createBallAnimator(balls.get(value)).start();
            }
        });
        animator.setDuration(duration);
        animator.start();
    }

    public void startBallAnimation() {
        if (!isDisabled()) {
            startValueAnimator();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The update listener is removed together with the cancel, so this animator launches no
        // more balls once it is dropped.
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
    }

    private AnimatorSet createBallAnimator(View view) {
        // Each axis gets its own random factor, so a ball can end anywhere within half the view's
        // size of the centre. With centerX 540 and a factor of -0.8, the ball ends 432 px left of
        // the centre.
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(view, "translationX", 0, centerX * randomDirection());
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(view, "translationY", 0, centerY * randomDirection());
        // Scale goes from 0 up to 1 and back to 0 over the 1100 ms set, so each ball starts and
        // ends invisible.
        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f, 0);
        ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f, 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1100L);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.playTogether(objectAnimator1, objectAnimator2, objectAnimator3, objectAnimator4);
        return animatorSet;
    }

    class Ball extends View {

        private Paint paint;

        public Ball(Context context) {
            this(context, null);
        }

        public Ball(Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public Ball(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(randomColor());
        }

        private int randomColor() {
            // Each channel is (int)(random × 255), which gives a value from 0 to 254, and the
            // colour is fully opaque.
            return Color.argb(255, (int) (Math.random() * 255), (int) (Math.random() * 255), (int) (Math.random() * 255));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The radius and centre are both half the width, so the circle fills the square ball
            // view. A 60 px ball draws a 30 px radius at (30, 30).
            float center = getWidth() / 2;
            canvas.drawCircle(center, center, center, paint);
        }
    }

    public boolean isDisabled() {
        return ballCount == 0 || duration == 0;
    }
}
