/*
 * Custom-drawn center tab that morphs between an outlined "discover" icon and a "live" icon on a
 * shadowed circle, driven only by the state and progress given to setTabState. For each state,
 * onDraw derives the circle's vertical position, radius and alpha from progress, then draws one of
 * two icons. Each icon's outline is drawn as a PathMeasure segment that shrinks to nothing at
 * progress 0.5 and grows back, so one outline seems to erase itself and the other to draw in. A
 * looping ValueAnimator can add a vertical bounce offset while in STATE_TO_LIVE; it is torn down
 * on detach. All drawing shares one Paint, so each step resets the color, style, stroke, alpha and
 * shadow it needs.
 */
package com.dalvebex.tongzhuogame.utils.bottombar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.tongzhuogame.R;

public class CenterLiveTab extends View {
    private static final int STATE_TO_DISCOVER = 0;
    private static final int STATE_TO_LIVE = 1;

    /**
     * Shared by the circle, outlines, cross and label; every draw step sets its own color and
     * style before use.
     */
    private Paint paint;
    private Path iconPath;
    private Path segmentPath;
    /**
     * Measures iconPath so only a fraction of its length is copied into segmentPath and drawn.
     */
    private PathMeasure pathMeasure;

    private int sidePadding;
    private int contentWidth;
    /**
     * Set in onSizeChanged; the circle's radius is interpolated between these during a transition.
     */
    private int maxRadius, minRadius;

    private int state;
    /**
     * Transition fraction, expected from 0 to 1; it drives alpha, radius, vertical travel and how
     * much outline is drawn.
     */
    private float progress;
    /**
     * Vertical pixel offset from the bounce animator, ranging from 0 to minus 6dp, so a bounce
     * lifts the drawing.
     */
    private int bounceOffset;
    private ValueAnimator bounceAnimator;

    private int iconWidth = DisplayUtils.dpToPx(24);
    private int iconHeight = DisplayUtils.dpToPx(18);
    private int pathWidth = DisplayUtils.dpToPx(31);
    private int pathHeight = DisplayUtils.dpToPx(22);
    private int cornerRadius = DisplayUtils.dpToPx(4);
    /**
     * How far the drawing sits below center when fully lowered.
     */
    private int travelDistance = DisplayUtils.dpToPx(20);
    /**
     * Largest leftward shift of the cross inside the live icon.
     */
    private int maxShift = DisplayUtils.dpToPx(3);
    private float offsetX;

    public CenterLiveTab(Context context) {
        this(context, null);
    }

    /**
     * Draws two 3dp round dots to the right of the point and a plus sign centered 5dp to its left;
     * it relies on the caller having already set color and stroke style.
     */
    private void drawCross(float centerX, float centerY, Canvas canvas) {
        paint.setStrokeWidth(DisplayUtils.dpToPx(3));
        canvas.drawPoint(centerX + DisplayUtils.dpToPx(4), centerY - DisplayUtils.dpToPx(2), paint);
        canvas.drawPoint(centerX + DisplayUtils.dpToPx(7), centerY + DisplayUtils.dpToPx(2), paint);
        paint.setStrokeWidth(DisplayUtils.dpToPx(2));
        canvas.drawLine(centerX - DisplayUtils.dpToPx(2), centerY, centerX - DisplayUtils.dpToPx(8), centerY, paint);
        canvas.drawLine(centerX - DisplayUtils.dpToPx(5), centerY - DisplayUtils.dpToPx(3), centerX - DisplayUtils.dpToPx(5),
                centerY + DisplayUtils.dpToPx(3), paint);
    }

    private void drawLiveIcon(float centerX, float centerY, Canvas canvas) {
        // The shift follows the distance from 0.5: at progress 0 or 1 the cross sits maxShift left
        // of center, at 0.5 it is centered.
        if (progress > 0.5f) {
            offsetX = -(progress - 0.5f) * 2 * maxShift;
        } else {
            offsetX = -(0.5f - progress) * 2 * maxShift;
        }
        paint.setColor(0xffffffff);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DisplayUtils.dpToPx(2));
        iconPath.reset();

        int groove = DisplayUtils.dpToPx(5);
        int pull = DisplayUtils.dpToPx(7);

        // Builds a closed rounded rectangle whose right edge steps out into a small tapered tab
        // between the groove line and pathWidth/2; the path starts on the top edge 6dp right of
        // center, which is where the drawn segment begins.
        iconPath.moveTo(centerX + DisplayUtils.dpToPx(6), centerY - pathHeight / 2);
        iconPath.lineTo(centerX + pathWidth / 2 - groove - cornerRadius, centerY - pathHeight / 2);
        iconPath.quadTo(centerX + pathWidth / 2 - groove, centerY - pathHeight / 2, centerX + pathWidth / 2 - groove,
                centerY - pathHeight / 2 + cornerRadius);
        iconPath.lineTo(centerX + pathWidth / 2 - groove, centerY - pathHeight / 2 + pull);
        iconPath.lineTo(centerX + pathWidth / 2, centerY - pathHeight / 2 + pull / 2);
        iconPath.lineTo(centerX + pathWidth / 2, centerY + pathHeight / 2 - pull / 2);
        iconPath.lineTo(centerX + pathWidth / 2 - groove, centerY + pathHeight / 2 - pull);
        iconPath.lineTo(centerX + pathWidth / 2 - groove, centerY + pathHeight / 2 - cornerRadius);
        iconPath.quadTo(centerX + pathWidth / 2 - groove, centerY + pathHeight / 2,
                centerX + pathWidth / 2 - groove - cornerRadius, centerY + pathHeight / 2);
        iconPath.lineTo(centerX - pathWidth / 2 + cornerRadius, centerY + pathHeight / 2);
        iconPath.quadTo(centerX - pathWidth / 2, centerY + pathHeight / 2,
                centerX - pathWidth / 2, centerY + pathHeight / 2 - cornerRadius);
        iconPath.lineTo(centerX - pathWidth / 2, centerY - pathHeight / 2 + cornerRadius);
        iconPath.quadTo(centerX - pathWidth / 2, centerY - pathHeight / 2,
                centerX - pathWidth / 2 + cornerRadius, centerY - pathHeight / 2);
        iconPath.close();

        pathMeasure.setPath(iconPath, false);
        float length = pathMeasure.getLength();
        segmentPath.reset();
        float stop;
        // Visible length falls from the full path at progress 0 to nothing at 0.5, then rises
        // again, e.g. progress 0.25 and 0.75 both draw half the outline.
        if (progress > 0.5f) {
            stop = (float) (length * (progress - 0.5) * 2);
        } else {
            stop = length - length * progress * 2;
        }
        // startWithMoveTo true makes the segment open with a move, so no stray line joins it to
        // earlier contents of segmentPath.
        pathMeasure.getSegment(0, stop, segmentPath, true);
        canvas.drawPath(segmentPath, paint);

        drawCross(centerX + offsetX, centerY, canvas);
    }

    private void drawDiscoverIcon(float centerX, float centerY, Canvas canvas) {
        // The discover icon never shifts its cross, and offsetX is reset so the field holds no
        // shift left over from the live icon.
        offsetX = 0f;
        paint.setColor(Color.parseColor("#C8CEDA"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DisplayUtils.dpToPx(2));
        iconPath.reset();

        // Open path: a short diagonal from above the top edge, around the rounded rectangle, then
        // back up to a mirrored diagonal, leaving a 4dp gap on the top edge between the two
        // diagonals.
        iconPath.moveTo(centerX + DisplayUtils.dpToPx(6), centerY - iconHeight / 2 - DisplayUtils.dpToPx(4));
        iconPath.lineTo(centerX + DisplayUtils.dpToPx(2), centerY - iconHeight / 2);
        iconPath.lineTo(centerX - iconWidth / 2 + cornerRadius, centerY - iconHeight / 2);
        iconPath.quadTo(centerX - iconWidth / 2, centerY - iconHeight / 2,
                centerX - iconWidth / 2, centerY - iconHeight / 2 + cornerRadius);
        iconPath.lineTo(centerX - iconWidth / 2, centerY + iconHeight / 2 - cornerRadius);
        iconPath.quadTo(centerX - iconWidth / 2, centerY + iconHeight / 2,
                centerX - iconWidth / 2 + cornerRadius, centerY + iconHeight / 2);
        iconPath.lineTo(centerX + iconWidth / 2 - cornerRadius, centerY + iconHeight / 2);
        iconPath.quadTo(centerX + iconWidth / 2, centerY + iconHeight / 2,
                centerX + iconWidth / 2, centerY + iconHeight / 2 - cornerRadius);
        iconPath.lineTo(centerX + iconWidth / 2, centerY - iconHeight / 2 + cornerRadius);
        iconPath.quadTo(centerX + iconWidth / 2, centerY - iconHeight / 2,
                centerX + iconWidth / 2 - cornerRadius, centerY - iconHeight / 2);
        iconPath.lineTo(centerX - DisplayUtils.dpToPx(2), centerY - iconHeight / 2);
        iconPath.lineTo(centerX - DisplayUtils.dpToPx(6), centerY - iconHeight / 2 - DisplayUtils.dpToPx(4));
        // In the two transition states the outline is trimmed exactly as in drawLiveIcon; any
        // other state draws the whole path.
        if (state == STATE_TO_DISCOVER || state == STATE_TO_LIVE) {

            pathMeasure.setPath(iconPath, false);
            float length = pathMeasure.getLength();
            segmentPath.reset();
            float stop;
            if (progress > 0.5f) {
                stop = (float) (length * (progress - 0.5) * 2);
            } else {
                stop = length - length * progress * 2;
            }
            pathMeasure.getSegment(0, stop, segmentPath, true);
            canvas.drawPath(segmentPath, paint);
        } else {
            canvas.drawPath(iconPath, paint);
        }

        drawCross(centerX + offsetX, centerY, canvas);

        // The label appears only when progress is exactly 0, drawn with the outline color and
        // horizontally centered thanks to the CENTER text alignment, at a fixed 8dp above the
        // bottom regardless of centerY.
        if (progress == 0) {
            paint.setStrokeWidth(0);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(getResources().getString(R.string.tab_discover), getWidth() / 2, getHeight() - DisplayUtils.dpToPx(8),
                    paint);
        }
    }

    private float getCenterX() {
        return getWidth() / 2;
    }

    private float getCenterY() {
        switch (state) {
            case STATE_TO_DISCOVER:
                // As progress rises the drawing climbs from travelDistance below center to center;
                // the default state stays fully lowered.
                return getHeight() / 2 + bounceOffset + travelDistance * (1 - progress);
            case STATE_TO_LIVE:
                return getHeight() / 2 + bounceOffset + travelDistance * progress;
        }

        return getHeight() / 2 + bounceOffset + travelDistance;
    }

    private int getRadius() {
        switch (state) {
            case STATE_TO_DISCOVER:
                // Grows from minRadius to maxRadius in STATE_TO_DISCOVER and shrinks back in
                // STATE_TO_LIVE; any other state keeps minRadius.
                return (int) (minRadius + (maxRadius - minRadius) * progress);
            case STATE_TO_LIVE:
                return (int) (maxRadius - (maxRadius - minRadius) * progress);
        }

        return minRadius;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Listeners are removed before cancel so no update callback touches the detached view;
        // nulling the animator lets startBounce build a fresh one.
        if (bounceAnimator != null) {
            bounceAnimator.removeAllUpdateListeners();
            bounceAnimator.removeAllListeners();
            bounceAnimator.cancel();
            bounceAnimator = null;
        }

        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getCenterX();
        float centerY = getCenterY();
        paint.setColor(Color.parseColor("#FF1A6E"));
        paint.setStyle(Paint.Style.FILL);
        // The soft shadow under the circle is why the constructor switches this view to a software
        // layer.
        paint.setShadowLayer(DisplayUtils.dpToPx(4), 0f, DisplayUtils.dpToPx(2.5f), getResources()
                .getColor(R.color.light_theme_shadow_color));
        int radius = getRadius();
        // setAlpha must follow setColor, because setColor replaces the alpha; in the default state
        // the circle is fully transparent, though it is still drawn.
        switch (state) {
            case STATE_TO_DISCOVER:
                paint.setAlpha((int) (progress * 255));
                break;
            case STATE_TO_LIVE:
                paint.setAlpha((int) ((1 - progress) * 255));
                break;
            default:
                paint.setAlpha(0);
        }
        canvas.drawCircle(centerX, centerY, radius, paint);
        // Shadow and alpha are reset so the icon strokes drawn next are opaque and unshadowed.
        paint.clearShadowLayer();
        paint.setAlpha(255);

        switch (state) {
            case STATE_TO_DISCOVER:
                // The icon swaps at the midpoint, where its trimmed outline has shrunk to zero
                // length: discover first then live in STATE_TO_DISCOVER, the reverse in
                // STATE_TO_LIVE.
                if (progress <= 0.5f) {
                    drawDiscoverIcon(centerX, centerY, canvas);
                } else {
                    drawLiveIcon(centerX, centerY, canvas);
                }
                break;
            case STATE_TO_LIVE:
                if (progress >= 0.5f) {
                    drawDiscoverIcon(centerX, centerY, canvas);
                } else {
                    drawLiveIcon(centerX, centerY, canvas);
                }
                break;
            default:
                drawDiscoverIcon(centerX, centerY, canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The circle may fill the width less 10dp per side, e.g. a width of 80dp gives maxRadius
        // 30dp, while minRadius is half of 55dp.
        contentWidth = getWidth() - 2 * sidePadding;
        maxRadius = contentWidth / 2;
        minRadius = DisplayUtils.dpToPx(55) / 2;
    }

    public CenterLiveTab(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CenterLiveTab(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Software rendering lets the shadow layer set in onDraw show on the circle.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Round caps make the single-point drawPoint calls in drawCross render as round dots.
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(DisplayUtils.spToPx(11));

        iconPath = new Path();
        segmentPath = new Path();
        pathMeasure = new PathMeasure();
        sidePadding = DisplayUtils.dpToPx(10);
    }

    public void stopBounce() {
        // Only acts while running; end() stops the infinite loop, and the offset is zeroed so the
        // drawing settles back into place.
        if (bounceAnimator != null && bounceAnimator.isRunning()) {
            bounceAnimator.end();
            bounceOffset = 0;
            invalidate();
        }
    }

    public void setTabState(int state, float progress) {
        // No range check is made; progress is used as given in every draw until the next call.
        this.progress = progress;
        this.state = state;
        invalidate();
    }

    public void startBounce() {
        // Bouncing is started only in STATE_TO_LIVE; in other states this call does nothing.
        if (state == STATE_TO_LIVE) {
            if (bounceAnimator == null) {
                // Built once and reused: it moves between 0 and minus 6dp linearly over one second
                // each way, reversing forever, and each frame redraws with the new offset.
                bounceAnimator = ValueAnimator.ofInt(0, -DisplayUtils.dpToPx(6));
                bounceAnimator.setRepeatCount(ValueAnimator.INFINITE);
                bounceAnimator.setRepeatMode(ValueAnimator.REVERSE);
                bounceAnimator.setInterpolator(new LinearInterpolator());
                bounceAnimator.setDuration(1000);
                bounceAnimator.addUpdateListener(valueAnimator -> {
                    bounceOffset = (int) valueAnimator.getAnimatedValue();
                    invalidate();
                });
            }
            if (!bounceAnimator.isRunning()) {
                bounceAnimator.start();
            }
        }
    }
}
