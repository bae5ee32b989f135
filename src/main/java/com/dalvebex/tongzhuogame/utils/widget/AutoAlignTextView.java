package com.dalvebex.tongzhuogame.utils.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * Single-line TextView that shrinks its text until it fits its width, and tells the listener the
 * text size (in pixels) it settled on.
 */
public class AutoAlignTextView extends AppCompatTextView {

    public interface SizeChangedListener {

        void onSizeChanged(float size);
    }

    private SizeChangedListener sizeChangedListener;
    private float maxTextSize;

    public AutoAlignTextView(Context context) {
        this(context, null);
    }

    public AutoAlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        maxTextSize = getTextSize();
    }

    public void setSizeChanged(SizeChangedListener listener) {
        sizeChangedListener = listener;
        fit();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    private void fit() {
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        if (available <= 0 || maxTextSize == 0) {
            return;
        }
        float size = maxTextSize;
        getPaint().setTextSize(size);
        String text = getText().toString();
        while (size > 1 && getPaint().measureText(text) > available) {
            size -= 1;
            getPaint().setTextSize(size);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        if (sizeChangedListener != null) {
            sizeChangedListener.onSizeChanged(size);
        }
    }
}
