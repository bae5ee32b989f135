/*
 * Connects HomeFightGamesFragment to its layout. The constructor assigns mRecyclerView and routes
 * clicks on mIvBack to onBackClick through a debouncing listener. It keeps that view in a field so
 * unbind can detach the listener. unbind clears the target and each reference it set.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class HomeFightGamesFragment_ViewBinding implements Unbinder {
    private HomeFightGamesFragment target;

    /**
     * Holds the mIvBack view so unbind can remove its click listener.
     */
    private View view2131362701;

    @UiThread
    public HomeFightGamesFragment_ViewBinding(final HomeFightGamesFragment target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.mIvBack, "method 'onBackClick'");
        view2131362701 = view;
        // The debouncing listener ignores a repeat click that arrives while the previous one is
        // still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFightGamesFragment target = this.target;
        // A second unbind throws here, because the target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        view2131362701.setOnClickListener(null);
        view2131362701 = null;
    }
}
