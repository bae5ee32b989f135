/*
 * Attaches MovieListFragment's RecyclerView, toolbar and refresh layout fields to views found in
 * the fragment's root view, and unbind sets them back to null.
 */
package com.dalvebex.tongzhuogame.ui.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.dalvebex.tongzhuogame.R;

public class MovieListFragment_ViewBinding implements Unbinder {
  private MovieListFragment target;

  @UiThread
  public MovieListFragment_ViewBinding(MovieListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The toolbar field is bound from the view with id mTitleBar; the quoted name 'mToolbar' is
    // used only in the error message if that view is missing.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mToolbar'", FelixToolbar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieListFragment target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mToolbar = null;
    target.mRefreshLayout = null;
  }
}
