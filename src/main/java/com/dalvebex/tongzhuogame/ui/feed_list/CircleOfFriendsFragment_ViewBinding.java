/*
 * Fills CircleOfFriendsFragment's refresh-layout and feed-list fields with views found by id under
 * the given root, failing if either is missing or of the wrong type; unbind sets both fields to
 * null and may run only once.
 */
package com.dalvebex.tongzhuogame.ui.feed_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalvebex.tongzhuogame.R;

public class CircleOfFriendsFragment_ViewBinding implements Unbinder {
  private CircleOfFriendsFragment target;

  @UiThread
  public CircleOfFriendsFragment_ViewBinding(CircleOfFriendsFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mFeedsRv = Utils.findRequiredViewAsType(source, R.id.mFeedsRv, "field 'mFeedsRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleOfFriendsFragment target = this.target;
    // Clearing target first makes a second unbind throw at once instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mFeedsRv = null;
  }
}
