/*
 * Butter Knife view binding for FeedNoticeFragment. The constructor looks up the recycler view and
 * title bar in the inflated layout and assigns them to the fragment's fields, and unbind clears
 * them again.
 */
package com.dalvebex.tongzhuogame.ui.feed_notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.tongzhuogame.R;

public class FeedNoticeFragment_ViewBinding implements Unbinder {
  private FeedNoticeFragment target;

  @UiThread
  public FeedNoticeFragment_ViewBinding(FeedNoticeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedNoticeFragment target = this.target;
    // A second unbind fails here, because the target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after unbind.
    target.mRecyclerView = null;
    target.mTitleBar = null;
  }
}
