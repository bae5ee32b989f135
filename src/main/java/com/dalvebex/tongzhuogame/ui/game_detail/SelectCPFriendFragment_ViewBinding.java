/*
 * Assigns SelectCPFriendFragment's four bound views by id from the inflated layout, each checked
 * for presence and type, and clears them on unbind.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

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

public class SelectCPFriendFragment_ViewBinding implements Unbinder {
  private SelectCPFriendFragment target;

  @UiThread
  public SelectCPFriendFragment_ViewBinding(SelectCPFriendFragment target, View source) {
    this.target = target;

    // This is the top-level count label in the fragment layout, not the one inside the count
    // footer.
    target.mFriendNum = Utils.findRequiredViewAsType(source, R.id.mFriendNum, "field 'mFriendNum'", TextView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SelectCPFriendFragment target = this.target;
    // Calling unbind twice throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that touches these fields, such as bindFriendCount or hideLoading,
    // would meet null.
    target.mFriendNum = null;
    target.mRefreshView = null;
    target.mRecyclerView = null;
    target.mTitleBar = null;
  }
}
