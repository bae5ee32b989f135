/*
 * Draws one filled circle on top of a LinearLayout's children to mark the current page of a
 * three-page strip. setPageOffset records a page index and a scroll fraction, then requests a
 * redraw. dispatchDraw picks an anchor at one sixth, one half or five sixths of the device width.
 * It then shifts that anchor right by the fraction times the gap between anchors.
 */
package com.dalvebex.tongzhuogame.utils.bottombar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dalvebex.common.utils.dimen.DisplayUtils;

import timber.log.Timber;

public class PageCircle extends LinearLayout {

    private Paint paint;
    private int radius;
    private float centerY;
    // 偏移位置、总体位置
    private float positionOffset;
    private int position;
    private int leftX;
    private int rightX;
    private int centerX;
    //左右两个距离
    private int spacing;


    public PageCircle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(""));
        paint.setStyle(Paint.Style.FILL);

        radius = DisplayUtils.dpToPx(30);
        centerY = DisplayUtils.dpToPx(33);
        leftX = DisplayUtils.getDeviceWidth() / 6;
        centerX = DisplayUtils.getDeviceWidth() / 2;
        rightX = DisplayUtils.getDeviceWidth() - leftX;
        // spacing一开始就计算
        spacing = centerX - leftX;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the circle ends up above them.
        super.dispatchDraw(canvas);

        // On a 1080 px wide device the anchors are 180, 540 and 900 and spacing is 360, so page 0
        // at offset 0.5 draws at 180 + 180 = 360.
        float leftc = spacing * positionOffset;
        float start = 0;
        // Any index other than 1 or 2, including a negative one, falls back to the left anchor.
        if (position == 1) {
            start = centerX;
        } else if (position == 2) {
            start = rightX;
        } else {
            start = leftX;
        }
        Timber.d("dispatchDraw:" + start + ""+positionOffset );
        canvas.drawCircle(start + leftc, centerY, radius, paint);
    }

    // setPageOffset之后会有个重绘
    public void setPageOffset(int position, float positionOffset) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }
}
