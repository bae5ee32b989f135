// Stand-in for SmartRefreshLayout's api.RefreshHeader (com.scwang.smartrefresh, not served): the
// view shown above the content while it is pulled down and while it refreshes.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    View getView();

    /** The header is pulled (or springs back) to offset px; percent = offset / height. */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** Refreshing starts: the header stays open at its full height. */
    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** Refreshing ended; returns how long (ms) the header stays open to show the result. */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
