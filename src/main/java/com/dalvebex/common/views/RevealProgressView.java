package com.dalvebex.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dark veil over what lies beneath (a game icon) that clears clockwise as progress (0 to 100)
 * grows.
 */
public class RevealProgressView extends View {

    private static final int VEIL_COLOR = 0x99000000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public RevealProgressView(Context context) {
        this(context, null);
    }

    public RevealProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(VEIL_COLOR);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress >= 100) {
            return;
        }
        // The circle's box covers the whole view, so its corners are veiled too.
        float radius = (float) Math.hypot(getWidth(), getHeight()) / 2;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        bounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.save();
        canvas.clipRect(0, 0, getWidth(), getHeight());
        float revealed = progress * 3.6f;
        canvas.drawArc(bounds, -90 + revealed, 360 - revealed, true, paint);
        canvas.restore();
    }
}
