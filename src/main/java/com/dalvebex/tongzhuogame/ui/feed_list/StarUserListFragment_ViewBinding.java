/*
 * Looks up the fragment's toolbar and RecyclerView in the inflated view and assigns them to its
 * bound fields, then clears them again on unbind.
 */
package com.dalvebex.tongzhuogame.ui.feed_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.tongzhuogame.R;

public class StarUserListFragment_ViewBinding implements Unbinder {
  private StarUserListFragment target;

  @UiThread
  public StarUserListFragment_ViewBinding(StarUserListFragment target, View source) {
    this.target = target;

    // A view that is missing or of the wrong type fails here, and the error message names the
    // field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
    target.mStarUsersRv = Utils.findRequiredViewAsType(source, R.id.mStarUsersRv, "field 'mStarUsersRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarUserListFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.mTitleBar = null;
    target.mStarUsersRv = null;
  }
}
