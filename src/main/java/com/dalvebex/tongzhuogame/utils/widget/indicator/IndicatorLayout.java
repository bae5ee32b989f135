package com.dalvebex.tongzhuogame.utils.widget.indicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of page dots; the dot of the current page is selected.
 */
public class IndicatorLayout extends LinearLayout {

    private int dotRes;

    public IndicatorLayout(Context context) {
        this(context, null);
    }

    public IndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * A selector drawable for the dots (state_selected for the current page).
     */
    public void setDotRes(int dotRes) {
        this.dotRes = dotRes;
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(newDot());
        }
    }

    /**
     * Shows count dots with the one at index selected.
     */
    public void updateIndicator(int count, int index) {
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        int margin = (int) (3 * getResources().getDisplayMetrics().density);
        while (getChildCount() < count) {
            ImageView dot = new ImageView(getContext());
            dot.setImageDrawable(newDot());
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, 0, margin, 0);
            addView(dot, lp);
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }

    public void updateDots(int count, int index) {
        updateIndicator(count, index);
    }

    public void setDots(int count, int index) {
        updateIndicator(count, index);
    }

    public void setIndicator(int count, int index) {
        updateIndicator(count, index);
    }

    public void setPageIndicator(int count, int index) {
        updateIndicator(count, index);
    }

    /**
     * Moves the selection from one dot to another, keeping the dot count.
     */
    public void moveIndicator(int oldIndex, int newIndex) {
        updateIndicator(getChildCount(), newIndex);
    }

    private Drawable newDot() {
        if (dotRes != 0) {
            return ContextCompat.getDrawable(getContext(), dotRes);
        }
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        StateListDrawable dot = new StateListDrawable();
        dot.addState(new int[]{android.R.attr.state_selected}, oval(Color.WHITE, size));
        dot.addState(new int[]{}, oval(0x66FFFFFF, size));
        return dot;
    }

    private static Drawable oval(int color, int size) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(color);
        d.setSize(size, size);
        return d;
    }
}
