/*
 * Binds DiscussionGroupFragment's refresh layout and recycler view by id, and sends clicks on the
 * back and right icons to onBackClick and onIvRightClick. The constructor looks up each view as
 * required, so a missing id fails when binding. unbind clears those fields and listeners and can
 * run only once.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group.hot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalvebex.tongzhuogame.R;

public class DiscussionGroupFragment_ViewBinding implements Unbinder {
    private DiscussionGroupFragment target;

    /**
     * The clicked views are kept so unbind can remove their listeners.
     */
    private View backView;
    private View rightView;

    @UiThread
    public DiscussionGroupFragment_ViewBinding(final DiscussionGroupFragment target, View source) {
        this.target = target;

        View view;
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.mIvBack, "method 'onBackClick'");
        backView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls finish only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.mIvRight, "method 'onIvRightClick'");
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvRightClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscussionGroupFragment target = this.target;
        // Because target is set to null on the next line, a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;

        // Removing the listeners stops the views from keeping a reference to the fragment after
        // unbind.
        backView.setOnClickListener(null);
        backView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }
}
