/*
 * Image span that holds its drawable only through a weak reference and reloads it from
 * ImageSpan.getDrawable once the reference has been cleared. It also centers the image vertically
 * against the font height. getSize and draw both go through getCachedDrawable, so the reserved
 * width and the drawn image normally come from the same drawable.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class WeakDrawableImageSpan extends ImageSpan {

    private WeakReference<Drawable> cachedDrawable;

    public WeakDrawableImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public WeakDrawableImageSpan(Context context, Bitmap b) {
        super(context, b);
    }

    private Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = cachedDrawable;
        Drawable d = null;

        if (wr != null) {
            d = wr.get();
        }

        // Covers both the first call, before any reference exists, and a reference whose drawable
        // was collected.
        if (d == null) {
            d = getDrawable();
            cachedDrawable = new WeakReference<>(d);
        }

        return d;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getCachedDrawable();
        canvas.save();

        int transY;

        int dHeight = b.getIntrinsicHeight();
        int fontHeight = paint.getFontMetricsInt().descent - paint.getFontMetricsInt().ascent;//字体高

        // Moves the image to the line bottom, then by half the gap between drawable and font
        // height, e.g. bottom 100, bounds bottom 40, drawable 40, font 30 give 100 - 40 + 5 = 65.
        transY = bottom - b.getBounds().bottom + (dHeight - fontHeight) / 2;

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable d = getCachedDrawable();
        Rect rect = d.getBounds();

        // Copies the paint's own metrics so the image does not change the line height.
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            fm.ascent = pfm.ascent;
            fm.descent = pfm.descent;
            fm.top = pfm.top;
            fm.bottom = pfm.bottom;
        }

        return rect.right;
    }
}
