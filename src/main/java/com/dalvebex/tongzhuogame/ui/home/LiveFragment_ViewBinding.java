/*
 * Writes LiveFragment's refresh layout and recycler view from the inflated view into its fields,
 * then nulls them on unbind.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalvebex.tongzhuogame.R;

public class LiveFragment_ViewBinding implements Unbinder {

    private LiveFragment target;

    @UiThread
    public LiveFragment_ViewBinding(LiveFragment target, View source) {
        this.target = target;

        // Both views are required, so a missing id or wrong type fails here instead of leaving a
        // null field.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveFragment target = this.target;
        // target is nulled on the first unbind, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
    }

}
