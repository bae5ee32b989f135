package com.dalvebex.tongzhuogame.utils.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * Single-line TextView that scrolls its text as a marquee while marquee is enabled, with no need
 * for focus.
 */
public class MarqueeTextView extends AppCompatTextView {

    private boolean marqueeEnable = true;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setMarqueeRepeatLimit(-1);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
    }

    public void setMarqueenable(boolean enable) {
        marqueeEnable = enable;
        setEllipsize(enable ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
        setSelected(enable);
    }

    @Override
    public boolean isFocused() {
        return marqueeEnable;
    }
}
