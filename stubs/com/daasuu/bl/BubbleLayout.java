// Stand-in for BubbleLayout (com.daasuu:BubbleLayout, not served): a FrameLayout drawn as a
// rounded speech bubble with an arrow. Reads the library's layout attributes by name
// (bl_arrowDirection, bl_arrowWidth, bl_arrowHeight, bl_arrowPosition, bl_cornersRadius,
// bl_bubbleColor, bl_strokeWidth, bl_strokeColor) when a layout gives them.
package com.daasuu.bl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {

    private static final String NS = "http://schemas.android.com/apk/res-auto";
    private static final int LEFT = 0;
    private static final int RIGHT = 1;
    private static final int TOP = 2;
    private static final int BOTTOM = 3;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF box = new RectF();

    private int arrowDirection;
    private float arrowWidth;
    private float arrowHeight;
    private float arrowPosition;
    private float cornersRadius;
    private float strokeWidth;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        arrowDirection = attrs == null ? LEFT : attrs.getAttributeIntValue(NS, "bl_arrowDirection", LEFT) % 4;
        arrowWidth = dimension(attrs, "bl_arrowWidth", 8);
        arrowHeight = dimension(attrs, "bl_arrowHeight", 8);
        arrowPosition = dimension(attrs, "bl_arrowPosition", 12);
        cornersRadius = dimension(attrs, "bl_cornersRadius", 0);
        strokeWidth = dimension(attrs, "bl_strokeWidth", 0);
        fillPaint.setColor(attrs == null ? Color.WHITE : attrs.getAttributeIntValue(NS, "bl_bubbleColor", Color.WHITE));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(attrs == null ? Color.GRAY : attrs.getAttributeIntValue(NS, "bl_strokeColor", Color.GRAY));
        int left = getPaddingLeft() + (arrowDirection == LEFT ? (int) arrowWidth : 0);
        int right = getPaddingRight() + (arrowDirection == RIGHT ? (int) arrowWidth : 0);
        int top = getPaddingTop() + (arrowDirection == TOP ? (int) arrowHeight : 0);
        int bottom = getPaddingBottom() + (arrowDirection == BOTTOM ? (int) arrowHeight : 0);
        setPadding(left, top, right, bottom);
    }

    /** Moves the arrow's start along its edge, in pixels. */
    public BubbleLayout setArrowPosition(float arrowPosition) {
        this.arrowPosition = arrowPosition;
        invalidate();
        return this;
    }

    public BubbleLayout setBubbleColor(int bubbleColor) {
        fillPaint.setColor(bubbleColor);
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        box.set(arrowDirection == LEFT ? arrowWidth : 0, arrowDirection == TOP ? arrowHeight : 0,
                w - (arrowDirection == RIGHT ? arrowWidth : 0), h - (arrowDirection == BOTTOM ? arrowHeight : 0));
        path.reset();
        path.addRoundRect(box, cornersRadius, cornersRadius, Path.Direction.CW);
        switch (arrowDirection) {
            case LEFT:
                path.moveTo(box.left, arrowPosition);
                path.lineTo(0, arrowPosition + arrowHeight / 2);
                path.lineTo(box.left, arrowPosition + arrowHeight);
                break;
            case RIGHT:
                path.moveTo(box.right, arrowPosition);
                path.lineTo(w, arrowPosition + arrowHeight / 2);
                path.lineTo(box.right, arrowPosition + arrowHeight);
                break;
            case TOP:
                path.moveTo(arrowPosition, box.top);
                path.lineTo(arrowPosition + arrowWidth / 2, 0);
                path.lineTo(arrowPosition + arrowWidth, box.top);
                break;
            default:
                path.moveTo(arrowPosition, box.bottom);
                path.lineTo(arrowPosition + arrowWidth / 2, h);
                path.lineTo(arrowPosition + arrowWidth, box.bottom);
                break;
        }
        path.close();
        canvas.drawPath(path, fillPaint);
        if (strokeWidth > 0) {
            canvas.drawPath(path, strokePaint);
        }
        super.onDraw(canvas);
    }

    /** A dimension attribute as aapt stores it ("8.0dip", "4.0px", "14.0sp"), else the default in dp. */
    private float dimension(AttributeSet attrs, String name, float defaultDp) {
        String value = attrs == null ? null : attrs.getAttributeValue(NS, name);
        int unit = TypedValue.COMPLEX_UNIT_DIP;
        float number = defaultDp;
        if (value != null) {
            String digits = value.replaceAll("[a-z]+$", "");
            String suffix = value.substring(digits.length());
            try {
                number = Float.parseFloat(digits);
                unit = "px".equals(suffix) ? TypedValue.COMPLEX_UNIT_PX
                        : "sp".equals(suffix) ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_DIP;
            } catch (NumberFormatException e) {
                number = defaultDp;
            }
        }
        return TypedValue.applyDimension(unit, number, getResources().getDisplayMetrics());
    }
}
