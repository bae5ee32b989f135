/*
 * Binds the four views of AddFriendFragment from the inflated layout and clears them again on
 * unbind. The constructor fails if any of the ids is missing or has the wrong view type. unbind
 * works once: target is nulled on the first call, so a second call throws.
 */
package com.dalvebex.tongzhuogame.ui.add_friend;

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

public class AddFriendFragment_ViewBinding implements Unbinder {
  private AddFriendFragment target;

  @UiThread
  public AddFriendFragment_ViewBinding(AddFriendFragment target, View source) {
    this.target = target;

    target.mNewFriendTV = Utils.findRequiredViewAsType(source, R.id.mNewFriendTV, "field 'mNewFriendTV'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", SwipeRefreshLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and then clearing the field makes any repeat call hit the
    // exception instead of nulling fields on a fragment that is already released.
    AddFriendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewFriendTV = null;
    target.mRecyclerView = null;
    target.mRefreshView = null;
    target.mTitleBar = null;
  }
}
