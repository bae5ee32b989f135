/*
 * Draws three scrolling wave lines across the view from quadratic curves, one at full strength and
 * two fainter and flatter. onMeasure sizes the wave from the view's dimensions and rebuilds the
 * animator, whose value shifts every line sideways to make it scroll. Visibility changes start and
 * stop that animator, and detaching releases it. setAmplitude eases the stored height one step at
 * a time toward a clamped target.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.voice;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.dalvebex.tongzhuogame.R;

public class VoiceRippleView extends View {
    /**
     * Lowest value setAmplitude keeps; it is also subtracted from the height to get
     * amplitudeRange.
     */
    private static final int MIN_AMPLITUDE = 2;
    /**
     * Upper clamp for setAmplitude and the divisor that turns amplitude into a share of
     * amplitudeRange; the default of 8 draws at full height.
     */
    static final int MAX_AMPLITUDE = 8;
    private int amplitude = 8;

    private int viewHeight;
    private int viewWidth;

    /**
     * Pixel length of one crest plus one trough, set in onMeasure to two thirds of the width.
     */
    private int waveWidth;

    /* 振幅范围 */
    private int amplitudeRange;

    /* 波纹周期单位移位 */
    private int waveOffset;

    private Paint paint;

    private Path path;

    private ValueAnimator animator;

    public VoiceRippleView(Context context) {
        this(context, null, 0);
    }

    public VoiceRippleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceRippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        int lineColor = getResources().getColor(R.color.tz_theme);
        // 获取自定义属性
        if (null != attrs) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VoiceRippleView);
            lineColor = ta.getColor(0, lineColor);
            ta.recycle();
        }

        initPaint(lineColor);
    }

    private void initPaint(int lineColor) {
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(lineColor);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2);

        path = new Path();
    }

    /**
     * k widens the start offset and divides the height by k cubed, so a larger k gives a flatter,
     * shifted line. Example: a height of 50 gives amplitudeRange 48; at amplitude 8 the control
     * offset is 48 for k 1 and about 19.5 for k 1.35. The integer product is divided by
     * MAX_AMPLITUDE before the double division, so it rounds down.
     */
    private void drawWave(Canvas canvas, float k, int alpha) {
        path.reset();

        float oldY = viewHeight / 2;

        int halfWidth = waveWidth / 2;

        // Starting about one wavelength left of the edge, plus the animated offset, keeps the left
        // edge covered while the wave shifts right.
        path.moveTo(-waveWidth * k + waveOffset, oldY);

        /* 波峰和波谷宽度相等 */
        for (int i = -waveWidth; i <= getWidth() + waveWidth; i += waveWidth) {
            path.rQuadTo(halfWidth / 2, (float) (-amplitudeRange * amplitude / MAX_AMPLITUDE / Math.pow(k, 3)), halfWidth, 0);
            path.rQuadTo(halfWidth / 2, (float) (amplitudeRange * amplitude / MAX_AMPLITUDE / Math.pow(k, 3)), halfWidth, 0);
        }

        paint.setAlpha(alpha);
        canvas.drawPath(path, paint);
    }

    /**
     * The offset runs from 0 to waveWidth once per second, linearly and forever; because the curve
     * repeats every waveWidth, each restart of the loop is seamless. An animation that was running
     * is started again, so re-measuring keeps it moving.
     */
    private void initAnimator() {
        boolean wasRunning = animator != null && animator.isRunning();
        stopAnimation();
        animator = ValueAnimator.ofInt(0, waveWidth);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            int tempOffset = (int) animation.getAnimatedValue();
            waveOffset = tempOffset;
            invalidate();
        });
        if (wasRunning) {
            animator.start();
        }
    }

    /**
     * Does nothing until onMeasure has created the animator.
     */
    private void startAnimation() {
        if (animator != null && !animator.isRunning()) {
            animator.start();
        }
    }

    private void stopAnimation() {
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Releases the animator; a later onMeasure builds a new one.
     */
    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawWave(canvas, 1, 255);
        drawWave(canvas, 1.15f, 200);
        drawWave(canvas, 1.35f, 150);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = getMeasuredWidth();
        // Example: a 300 by 50 view gives waveWidth 200 and amplitudeRange 48.
        viewHeight = getMeasuredHeight();

        // 波纹的宽度
        waveWidth = viewWidth * 2 / 3;

        /* 振幅范围 */
        amplitudeRange = viewHeight - MIN_AMPLITUDE;

        initAnimator();
    }


    /**
     * 设置振幅
     *
     * @param amplitude 振幅
     */
    public void setAmplitude(int amplitude) {
        if (amplitude < MIN_AMPLITUDE) {
            amplitude = MIN_AMPLITUDE;
        }

        if (amplitude > MAX_AMPLITUDE) {
            amplitude = MAX_AMPLITUDE;
        }

        if ((this.amplitude - amplitude) > 1) {
            this.amplitude = this.amplitude - 1;
        } else if ((amplitude - this.amplitude) > 1) {
            this.amplitude = this.amplitude + 1;
        } else {
            this.amplitude = amplitude;
        }
    }

    @Override
    public void setVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            startAnimation();
        } else {
            stopAnimation();
        }
        super.setVisibility(visibility);
    }
}
