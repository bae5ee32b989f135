/*
 * Centres the text together with the right-hand compound drawable by padding away the spare width
 * and shifting the canvas by half of it.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

public class TzRadioButton extends AppCompatRadioButton {

    public TzRadioButton(Context context) {
        super(context);
    }

    public TzRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TzRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Index 2 of getCompoundDrawables is the right drawable; without one the button draws
        // normally.
        final Drawable drawable = getCompoundDrawables()[2];
        if (drawable != null) {
            final Paint textPaint = getPaint();
            int textWidth = (int) (textPaint.measureText(getText().toString()));
            int totalWidth = drawable.getIntrinsicWidth() + getCompoundDrawablePadding() + textWidth;
            this.setPadding(0, 0, getWidth() - totalWidth, 0);
            // For example, width 300, text 100, drawable 24 and padding 8 give a total of 132, a
            // right padding of 168 and a shift of 84.
            canvas.translate((getWidth() - totalWidth) / 2, 0);
        }
        super.onDraw(canvas);
    }
}
