/*
 * Draws a round floating button whose look is driven from outside by updateState(mode, progress).
 * Mode 0 grows the disc from minRadius to maxRadius while lifting it by travelDistance, mode 1
 * runs the reverse, and any other mode rests at minRadius in the lowered position. In modes 0 and
 * 1 the icon swaps at progress 0.5 between a white box with a triangle and a stroked outline that
 * is traced or erased with progress, while a ring on the disc edge fades in or out. startAnimation
 * adds a continuous vertical bob through offsetY, in mode 1 only, and detaching the view stops it.
 */
package com.dalvebex.tongzhuogame.utils.bottombar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.tongzhuogame.R;

public class CenterFloatTab extends View {

    private int contentWidth;
    private int maxRadius;
    private int minRadius;
    /**
     * strokeWidth is the ring's fullest width; travelDistance is the vertical gap between the
     * raised and lowered positions.
     */
    private final int strokeWidth = DisplayUtils.dpToPx(3);
    private final int travelDistance = DisplayUtils.dpToPx(10);
    private int padding;
    private ValueAnimator animator;
    private int offsetY;

    private float progress;
    private int mode;

    private final int bodyWidth = DisplayUtils.dpToPx(27);
    private final int bodyHeight = DisplayUtils.dpToPx(21);
    private final int tipSize = DisplayUtils.dpToPx(12);
    private Paint paint;
    private Path path;
    private Path segmentPath;
    private PathMeasure pathMeasure;

    public CenterFloatTab(@NonNull Context context) {
        this(context, null);
    }

    public CenterFloatTab(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CenterFloatTab(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Shadow layers on shapes need software drawing on older Android versions, and onDraw uses
        // setShadowLayer for the disc.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setDither(true);
        paint.setPathEffect(new CornerPathEffect(DisplayUtils.dpToPx(3)));
        path = new Path();
        segmentPath = new Path();
        pathMeasure = new PathMeasure();
        padding = DisplayUtils.dpToPx(10);
    }

    /**
     * Draws a white box, bodyWidth by bodyHeight, with a 7 dp wide point reaching 5 dp below its
     * bottom edge, then a triangle pointing right. The triangle is equilateral with side tipSize
     * and its centroid on the centre. With 12 dp, the left edge sits 6·tan30° ≈ 3.5 dp left of
     * centre and the apex twice that, ≈ 6.9 dp, to the right. Both shapes are filled because
     * onDraw sets FILL before calling this.
     */
    private void drawBubble(Canvas canvas) {
        float centerX = getCenterX();
        float centerY = getCenterY();

        paint.setColor(Color.WHITE);
        path.reset();
        path.moveTo(centerX - bodyWidth / 2, centerY - bodyHeight / 2);
        path.lineTo(centerX + bodyWidth / 2, centerY - bodyHeight / 2);
        path.lineTo(centerX + bodyWidth / 2, centerY + bodyHeight / 2);
        path.lineTo(centerX + DisplayUtils.dpToPx(7) / 2, centerY + bodyHeight / 2);
        path.lineTo(centerX, centerY + bodyHeight / 2 + DisplayUtils.dpToPx(5));
        path.lineTo(centerX - DisplayUtils.dpToPx(7) / 2, centerY + bodyHeight / 2);
        path.lineTo(centerX - bodyWidth / 2, centerY + bodyHeight / 2);
        path.close();
        paint.setColor(Color.WHITE);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo((float) (centerX - tipSize / 2 * Math.tan(Math.PI / 6)), centerY - tipSize / 2);
        path.lineTo((float) (centerX - tipSize / 2 * Math.tan(Math.PI / 6)), centerY + tipSize / 2);
        path.lineTo((float) (centerX + tipSize / 2 * Math.tan(Math.PI / 6) * 2), centerY);
        path.close();
        paint.setColor(Color.parseColor("#FF36E0"));
        canvas.drawPath(path, paint);
    }

    /**
     * The outline runs from the bottom-left corner up, across to the right middle and back in to a
     * point a third of the way across at three-quarter height. It sits in a 26 by 37 dp box
     * shifted 4 dp right of centre.
     */
    private void drawProgressStroke(Canvas canvas) {
        float centerX = getCenterX();
        float centerY = getCenterY();

        int left = (int) (centerX - DisplayUtils.dpToPx(26) / 2 + DisplayUtils.dpToPx(4));
        int top = (int) (centerY - DisplayUtils.dpToPx(37) / 2);
        int bottom = top + DisplayUtils.dpToPx(37);
        int right = left + DisplayUtils.dpToPx(26);
        int midRight = top + DisplayUtils.dpToPx(37) / 2;
        int midLeft = left + DisplayUtils.dpToPx(26) / 3;
        int lowerLeft = top + DisplayUtils.dpToPx(37) * 3 / 4;

        path.reset();
        path.moveTo(left, bottom);
        path.lineTo(left, top);
        path.lineTo(right, midRight);
        path.lineTo(midLeft, lowerLeft);
        pathMeasure.setPath(path, false);
        float totalLength = pathMeasure.getLength();
        segmentPath.reset();
        // Above 0.5, the visible length grows from nothing at 0.5 to the whole path at 1, so 0.75
        // gives half. Otherwise it shrinks from the whole path at 0 to nothing at 0.5.
        float drawLength = progress > 0.5F ? (float) (totalLength * (progress - 0.5) * 2) : totalLength - progress * totalLength * 2;
        pathMeasure.getSegment(0, drawLength, segmentPath, true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DisplayUtils.dpToPx(4));
        canvas.drawPath(segmentPath, paint);
    }

    private void drawRipple(Canvas canvas) {
        float cx = getCenterX();
        float cy = getCenterY();

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        // The ring sits on the disc's edge. In mode 0 it thins from strokeWidth to nothing over
        // the first half (0.25 gives 1.5 of 3 dp); in mode 1 it thickens over the second half;
        // otherwise it stays full width at minRadius.
        if (mode == 0) {
            if (progress <= 0.5F) {
                float currentWidth = strokeWidth * (1 - progress * 2);
                if (currentWidth > 0) {
                    paint.setStrokeWidth(currentWidth);
                    canvas.drawCircle(cx, cy, getRadius(), paint);
                }
            }
        } else if (mode == 1) {
            if (progress >= 0.5F) {
                float currentWidth = strokeWidth * (progress * 2 - 1);
                if (currentWidth > 0) {
                    paint.setStrokeWidth(currentWidth);
                    canvas.drawCircle(cx, cy, getRadius(), paint);
                }
            }
        } else {
            paint.setStrokeWidth(strokeWidth);
            canvas.drawCircle(cx, cy, minRadius, paint);
        }
    }

    private float getCenterX() {
        return getWidth() / 2;
    }

    /**
     * offsetY from the bob animation is added in every mode, so the whole drawing moves with it.
     */
    private float getCenterY() {
        if (mode == 0) {
            return getHeight() / 2 + offsetY + (1 - progress) * travelDistance;
        } else if (mode == 1) {
            return getHeight() / 2 + offsetY + progress * travelDistance;
        } else {
            return getHeight() / 2 + offsetY + travelDistance;
        }
    }

    private int getRadius() {
        if (mode == 0) {
            return (int) (minRadius + (maxRadius - minRadius) * progress);
        } else if (mode == 1) {
            return (int) (maxRadius - (maxRadius - minRadius) * progress);
        } else {
            return minRadius;
        }
    }

    /**
     * Raises saturation and lowers brightness by 0.1 each, giving a stronger, darker shadow
     * colour.
     */
    public int adjustColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[1] = hsv[1] + 0.1f;
        hsv[2] = hsv[2] - 0.1f;
        return Color.HSVToColor(hsv);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the listener and cancels the endless animator so it stops invalidating a
        // detached view; setting it to null lets startAnimation build a new one.
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float centerX = getCenterX();
        float centerY = getCenterY();

        // FILL is set every frame because drawProgressStroke and drawRipple leave the paint in
        // STROKE. The shadow is cleared after the disc so the icon and ring get none.
        paint.setColor(getResources().getColor(R.color.tz_light_theme));
        paint.setStyle(Paint.Style.FILL);
        paint.setShadowLayer(DisplayUtils.dpToPx(5), 0, DisplayUtils.dpToPx(3), adjustColor(getResources().getColor(R.color.light_theme_shadow_color)));
        canvas.drawCircle(centerX, centerY, getRadius(), paint);
        paint.clearShadowLayer();
        if (mode == 0) {
            if (progress <= 0.5F) {
                drawBubble(canvas);
            } else {
                drawProgressStroke(canvas);
            }
        } else if (mode == 1) {
            if (progress >= 0.5F) {
                drawBubble(canvas);
            } else {
                drawProgressStroke(canvas);
            }
        } else {
            drawBubble(canvas);
        }
        drawRipple(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // maxRadius is half the width left after 10 dp of padding on each side, so a 100 dp wide
        // view gives 40 dp. minRadius is fixed at half of 55 dp whatever the size.
        contentWidth = getWidth() - padding * 2;
        maxRadius = contentWidth / 2;
        minRadius = DisplayUtils.dpToPx(55) / 2;
    }

    /**
     * Only acts in mode 1, so updateState must set that mode first. The animator is made once and
     * kept: offsetY swings between 0 and -6 dp, one second each way, forever, redrawing at each
     * step. A running animator isn't restarted.
     */
    public void startAnimation() {
        if (mode == 1) {
            if (animator == null) {
                animator = ValueAnimator.ofInt(0, -DisplayUtils.dpToPx(6));
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setRepeatMode(ValueAnimator.REVERSE);
                animator.setInterpolator(new LinearInterpolator());
                animator.setDuration(1000);
                animator.addUpdateListener(animation -> {
                    offsetY = (int) animation.getAnimatedValue();
                    invalidate();
                });
            }
            if (!animator.isRunning()) {
                animator.start();
            }
        }
    }

    public void stopAnimation() {
        if (animator != null && animator.isRunning()) {
            // end() can deliver a final update, so offsetY is reset to 0 after it, returning the
            // drawing to its resting height.
            animator.end();
            offsetY = 0;
            invalidate();
        }
    }

    /**
     * Only stores the values and redraws; it doesn't start or stop the bob, which keeps running
     * across mode changes until stopAnimation is called.
     */
    public void updateState(int mode, float progress) {
        this.progress = progress;
        this.mode = mode;
        invalidate();
    }
}
