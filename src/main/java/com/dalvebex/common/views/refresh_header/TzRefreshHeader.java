package com.dalvebex.common.views.refresh_header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * The app's pull-to-refresh header: an arc that grows as the content is pulled and spins while it
 * refreshes.
 */
public class TzRefreshHeader extends FrameLayout implements RefreshHeader {

    /** How long the header stays open after a refresh ends, in ms. */
    private static final int FINISH_DELAY_MS = 300;

    private final RefreshLoadView loadView;

    public TzRefreshHeader(Context context) {
        this(context, null);
    }

    public TzRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadView = new RefreshLoadView(context);
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        addView(loadView, new LayoutParams(size, size, Gravity.CENTER));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (isDragging) {
            loadView.setProgress(percent);
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        loadView.startAnimation();
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        loadView.stopAnimation();
        return FINISH_DELAY_MS;
    }
}
