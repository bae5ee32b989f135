/*
 * Binds the three @BindView fields of DiscussionGroupDetailFragment. The constructor looks up each
 * id in the given root view and casts it, failing with the field's name if a view is missing or of
 * another type, and unbind clears the fields.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalvebex.tongzhuogame.R;

public class DiscussionGroupDetailFragment_ViewBinding implements Unbinder {
  private DiscussionGroupDetailFragment target;

  @UiThread
  public DiscussionGroupDetailFragment_ViewBinding(DiscussionGroupDetailFragment target,
      View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussionGroupDetailFragment target = this.target;
    // A second unbind throws, because the first call cleared target; the fields are then nulled so
    // the fragment holds no stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
