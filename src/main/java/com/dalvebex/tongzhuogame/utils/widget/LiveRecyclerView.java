/*
 * Keeps touch gestures inside this list when it sits in a VerticalViewPager. On every dispatched
 * event it finds the nearest such ancestor and tells it not to intercept.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

public class LiveRecyclerView extends RecyclerView {

    public LiveRecyclerView(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The walk starts at this view itself, which counts as a ViewParent because a RecyclerView
        // is a ViewGroup. With no matching ancestor the loop ends at null and nothing is
        // requested.
        ViewParent viewParent = LiveRecyclerView.this;
        while (viewParent != null && !(viewParent instanceof VerticalViewPager)) {
            viewParent = viewParent.getParent();
        }

        if (viewParent != null) {
            viewParent.requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    public LiveRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
