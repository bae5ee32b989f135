/*
 * Binds the four views GroupListFragment needs from its inflated layout, and clears them again on
 * unbind. The constructor resolves each id in the source view. unbind nulls the same fields and
 * drops the target reference, so the object can be unbound only once.
 */
package com.dalvebex.tongzhuogame.ui.group_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalvebex.tongzhuogame.R;

public class GroupListFragment_ViewBinding implements Unbinder {
  private GroupListFragment target;

  @UiThread
  public GroupListFragment_ViewBinding(GroupListFragment target, View source) {
    this.target = target;

    // findRequiredView calls throw if the layout lacks the id or holds the wrong view type. Every
    // layout used with the fragment must define all four ids.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.mRefreshView, "field 'mRefreshView'", SmartRefreshLayout.class);
    target.mBackground = Utils.findRequiredView(source, R.id.mBackground, "field 'mBackground'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupListFragment target = this.target;
    // The target is cleared on the first unbind, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mRefreshView = null;
    target.mBackground = null;
  }
}
