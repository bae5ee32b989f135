/*
 * Binds the refresh layout and recycler view of a VoiceCardListFragment by id, and clears both
 * fields on unbind. Binding throws if either view is missing or has the wrong type. Only the first
 * unbind succeeds; a second call throws IllegalStateException.
 */
package com.dalvebex.tongzhuogame.ui.feed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalvebex.tongzhuogame.R;

public class VoiceCardListFragment_ViewBinding implements Unbinder {
    private VoiceCardListFragment target;

    @UiThread
    public VoiceCardListFragment_ViewBinding(VoiceCardListFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoiceCardListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the check above catches any repeated unbind.
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
