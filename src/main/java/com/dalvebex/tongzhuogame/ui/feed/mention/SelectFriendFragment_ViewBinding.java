/*
 * Binds SelectFriendFragment's four view fields from the inflated layout and clears them again on
 * unbind. The constructor looks up each id in source and casts the view. findRequiredViewAsType
 * throws if a view is missing or has the wrong type, so a layout change that drops or retypes one
 * of these ids fails as soon as the fragment binds.
 */
package com.dalvebex.tongzhuogame.ui.feed.mention;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.tongzhuogame.R;

public class SelectFriendFragment_ViewBinding implements Unbinder {
  private SelectFriendFragment target;

  @UiThread
  public SelectFriendFragment_ViewBinding(SelectFriendFragment target, View source) {
    this.target = target;

    target.mFriendNum = Utils.findRequiredViewAsType(source, R.id.mFriendNum, "field 'mFriendNum'", TextView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectFriendFragment target = this.target;
    // A second unbind throws because target was nulled by the first one, which makes unbinding
    // single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding holds no reference to the fragment afterwards.
    this.target = null;

    target.mFriendNum = null;
    target.mRefreshView = null;
    target.mRecyclerView = null;
    target.mTitleBar = null;
  }
}
