/*
 * Binds the comment fragment's refresh layout and list to views in its layout and clears both on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalvebex.tongzhuogame.R;

public class DiscussionRecordCommentFragment_ViewBinding implements Unbinder {
  private DiscussionRecordCommentFragment target;

  @UiThread
  public DiscussionRecordCommentFragment_ViewBinding(DiscussionRecordCommentFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not of the given class,
    // so a layout mismatch surfaces at bind time.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussionRecordCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
