package com.dalvebex.tongzhuogame.utils.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable span drawn in its own colour and without the link underline.
 */
public abstract class ClickableColorSpan extends ClickableSpan {

    private final int color;

    public ClickableColorSpan(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
