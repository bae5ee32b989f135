/*
 * Span that paints the text it covers in the fixed color passed to the constructor and turns off
 * the underline a ClickableSpan would otherwise draw.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ColorClickableSpan extends ClickableSpan {

    final int color;

    public ColorClickableSpan(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setColor(color);
        textPaint.setUnderlineText(false);
    }

    @Override
    public void onClick(View view) {

    }
}
