/*
 * Butter Knife binding for AIListFragment: the constructor looks up the recycler view and title
 * bar in the inflated layout, and unbind clears both fields again.
 */
package com.dalvebex.tongzhuogame.ui.ai_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.tongzhuogame.R;

public class AIListFragment_ViewBinding implements Unbinder {
    private AIListFragment target;

    @UiThread
    public AIListFragment_ViewBinding(AIListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, naming the field in the message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AIListFragment target = this.target;
        // target is cleared before the fields, so a second unbind fails with IllegalStateException
        // instead of repeating silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mTitleBar = null;
    }
}
