/*
 * Draws a circular countdown ring inside a square view. The arc is full when progress is 0 and
 * empty when progress equals maxValue. The constructor reads maxValue, color and stroke width from
 * XML attributes, then init builds the paint and an integer animator whose updates write progress
 * and redraw. start runs that animator so the ring empties over maxValue milliseconds, and reset
 * jumps back to the empty ring. Detaching from the window cancels and drops the animator, after
 * which start and cancel do nothing.
 */
package com.dalvebex.tongzhuogame.utils.widget.live;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.dalvebex.tongzhuogame.R;

public class BatterCircleProgressBar extends View {

    private RectF rect;
    private Paint paint;
    private int progress;
    // 进度条自增最大值
    private int maxValue;
    // 进度条颜色
    private int color;
    // 进度条刻宽
    private int strokeWidth;
    // 进度条自增动画
    private ValueAnimator animator;

    public BatterCircleProgressBar(Context context) {
        this(context, null);
    }

    public BatterCircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatterCircleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BatterCircleProgressBar, 0, 0);
        try {
            // Defaults when an attribute is absent are maxValue 1000, blue and a 4-pixel stroke.
            // init reads all three, so it must run after this block.
            maxValue = a.getInteger(R.styleable.BatterCircleProgressBar_bcpb_maxValue, 1000);
            color = a.getColor(R.styleable.BatterCircleProgressBar_bcpb_color, Color.BLUE);
            strokeWidth = a.getDimensionPixelSize(R.styleable.BatterCircleProgressBar_bcpb_strokeWidth, 4);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            a.recycle();
        }

        init();
    }

    public void init() {
        // Starting at maxValue gives a sweep of 0, so nothing is drawn until the animator runs.
        progress = maxValue;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        rect = new RectF();

        // A single value is taken as the end value, so progress climbs from 0 to maxValue. The
        // duration equals maxValue in milliseconds, so the default 1000 gives one second.
        animator = ValueAnimator.ofInt(maxValue); // 不循环
        animator.setDuration(maxValue);
        animator.addUpdateListener(animation -> {
            progress = (int) animation.getAnimatedValue();
            invalidate();
        });
    }

    // 恢复为0点
    public void reset() {
        progress = maxValue;
        invalidate();
    }

    // 开始转
    public void start() {
        if (animator != null) {
            animator.start();
        }
    }

    public void cancel() {
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
            animator.removeAllUpdateListeners();
            animator = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 取宽高中较小者作为边长
        int sizeH = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int sizeW = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int size = Math.min(sizeW, sizeH);
        setMeasuredDimension(size, size);
        // Insetting the arc by half the stroke keeps the whole stroke inside the view: size 100
        // with stroke 4 gives a rect from 2 to 98.
        rect.set(strokeWidth / 2, strokeWidth / 2, size - strokeWidth / 2, size - strokeWidth / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawARGB(0, 0, 0, 0);
        // Integer math maps progress to a negative sweep. With maxValue 1000, progress 0 gives
        // -360 (full ring), 500 gives 180 - 360 = -180, and 1000 gives 0, so the arc shrinks as
        // progress rises.
        float sweepAngle = progress * 360 / maxValue - 360;
        // 从上方开始画
        canvas.drawArc(rect, -90, sweepAngle, false, paint);
    }

}
