/*
 * Draws a circular progress ring: the progress value, clamped to 0–100, becomes a clockwise arc
 * that starts at the top and is stroked in the theme colour. onMeasure forces the view to be
 * square, and onDraw moves the origin to the centre before it builds the arc rectangle. Progress
 * survives state save and restore through HorizontalProgressBar.SavedState.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.tongzhuogame.R;

/**
 * 圆形的可以显示进度的view
 */

public class NormalCircleProgressBar extends View {

    private Paint paint;
    private int strokeWidth; // px
    private int progress; // [0-100]
    private RectF arcRect;
    private Rect bounds;

    public NormalCircleProgressBar(Context context) {
        this(context, null);
    }

    public NormalCircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NormalCircleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        strokeWidth = DisplayUtils.dpToPx(3);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
        paint.setTextSize(DisplayUtils.spToPx(13));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerX = getWidth() / 2;
        // The ring is pulled in by half the stroke width so the 3dp line stays inside the view's
        // bounds.
        int radius = centerX - strokeWidth / 2;
        // centerX is used for both axes, which relies on onMeasure having made the view square.
        canvas.translate(centerX, centerX);

        paint.setColor(getResources().getColor(R.color.tz_theme));
        paint.setStyle(Paint.Style.STROKE);
        // The arithmetic is done in integers before the float conversion, so progress 33 gives
        // 11880 / 100 = 118 and the arc is 118 degrees, not 118.8.
        float sweepAngle = 360 * progress / 100;
        if (arcRect == null) {
            arcRect = new RectF(-radius, -radius, radius, radius);
        } else {
            arcRect.set(-radius, -radius, radius, radius);
        }
        // A start angle of -90 puts the arc's start at twelve o'clock, and with useCenter false
        // only the outline is stroked.
        canvas.drawArc(arcRect, -90, sweepAngle, false, paint);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec for both dimensions makes the height follow the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);

    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Any other state type goes straight to the superclass and leaves progress unchanged.
        if (!(state instanceof HorizontalProgressBar.SavedState)) {
            super.onRestoreInstanceState(state);
        } else {
            HorizontalProgressBar.SavedState ss = (HorizontalProgressBar.SavedState) state;
            super.onRestoreInstanceState(ss.getSuperState());
            setProgress(ss.progress);
        }
    }

    @Nullable
    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        HorizontalProgressBar.SavedState ss = new HorizontalProgressBar.SavedState(parcelable);
        ss.progress = progress;
        return ss;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        // postInvalidate schedules a redraw and may be called from a non-UI thread.
        postInvalidate();
    }
}
