/*
 * Draws like a normal image view, but logs any exception thrown while drawing with Timber instead
 * of letting it propagate.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import timber.log.Timber;

public class TzShareImageView extends AppCompatImageView {

    public TzShareImageView(Context context) {
        // Passes null attributes and style 0, the same as a view created without XML.
        super(context, null, 0);
    }

    public TzShareImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TzShareImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            // Only the exception message is logged, not the stack trace.
            Timber.e("onDraw error:" + e.getMessage());
        }
    }
}
