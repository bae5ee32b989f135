/*
 * Binds FeedFrameListFragment's views and click handlers. The constructor looks up each required
 * view by id and throws if one is missing or of the wrong type. It routes clicks on the check box,
 * the done button and the bean area to onCheckClick, onDoneClick and onBeanClick. The clicked
 * views are kept in fields so unbind can detach their listeners after it nulls the fragment's view
 * fields.
 */
package com.dalvebex.tongzhuogame.ui.feed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.tongzhuogame.R;

public class FeedFrameListFragment_ViewBinding implements Unbinder {
    private FeedFrameListFragment target;

    /**
     * Held only so unbind can remove their click listeners; the bean area has no field in the
     * fragment.
     */
    private View checkedIvView;
    private View doneView;
    private View tzBeanView;

    @UiThread
    public FeedFrameListFragment_ViewBinding(final FeedFrameListFragment target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTzBeanCount = Utils.findRequiredViewAsType(source, R.id.mTzBeanCount, "field 'mTzBeanCount'", TextView.class);
        View view;
        // One lookup serves both the field and the click handler, so its error message names both.
        view = Utils.findRequiredView(source, R.id.mCheckedIv, "field 'mCheckedIv' and method 'onCheckClick'");
        target.mCheckedIv = Utils.castView(view, R.id.mCheckedIv, "field 'mCheckedIv'", ImageView.class);
        checkedIvView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast
        // double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCheckClick();
            }
        });
        target.mFreeCount = Utils.findRequiredViewAsType(source, R.id.mFreeCount, "field 'mFreeCount'", TextView.class);
        target.mOpText = Utils.findRequiredViewAsType(source, R.id.mOpText, "field 'mOpText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mDone, "field 'mDone' and method 'onDoneClick'");
        target.mDone = Utils.castView(view, R.id.mDone, "field 'mDone'", TextView.class);
        doneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDoneClick();
            }
        });
        // mTzBean is bound only for its click; no fragment field receives it.
        view = Utils.findRequiredView(source, R.id.mTzBean, "method 'onBeanClick'");
        tzBeanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBeanClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedFrameListFragment target = this.target;
        // Calling unbind twice throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mRecyclerView = null;
        target.mTzBeanCount = null;
        target.mCheckedIv = null;
        target.mFreeCount = null;
        target.mOpText = null;
        target.mDone = null;

        // Removing the listeners drops the anonymous classes' references to the fragment.
        checkedIvView.setOnClickListener(null);
        checkedIvView = null;
        doneView.setOnClickListener(null);
        doneView = null;
        tzBeanView.setOnClickListener(null);
        tzBeanView = null;
    }
}
