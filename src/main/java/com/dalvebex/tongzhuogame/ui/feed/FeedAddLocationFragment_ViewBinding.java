/*
 * Connects FeedAddLocationFragment's two @BindView fields to views in the inflated layout, and
 * clears them again. The constructor looks up each id in source and casts the view, and unbind
 * nulls both the fields and its own target reference.
 */
package com.dalvebex.tongzhuogame.ui.feed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.tongzhuogame.R;

public class FeedAddLocationFragment_ViewBinding implements Unbinder {

    private FeedAddLocationFragment target;

    @UiThread
    public FeedAddLocationFragment_ViewBinding(FeedAddLocationFragment target, View source) {
        this.target = target;

        // The lookup throws when the id is missing or the view has another class, and the quoted
        // field name appears in that error.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
        target.mLocationRv = Utils.findRequiredViewAsType(source, R.id.mLocationRv, "field 'mLocationRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedAddLocationFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The reference is dropped first, so this binder no longer holds the fragment.
        this.target = null;

        target.mTitleBar = null;
        target.mLocationRv = null;
    }
}
