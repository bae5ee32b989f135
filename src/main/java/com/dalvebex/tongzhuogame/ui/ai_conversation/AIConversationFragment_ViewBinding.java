/*
 * Connects AIConversationFragment's view fields to the views of its inflated layout. The
 * constructor looks each id up in the source view and assigns the result to its field. unbind sets
 * every field back to null, so the fragment holds no views after they are gone.
 */
package com.dalvebex.tongzhuogame.ui.ai_conversation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalvebex.tongzhuogame.R;

public class AIConversationFragment_ViewBinding implements Unbinder {
  private AIConversationFragment target;

  @UiThread
  public AIConversationFragment_ViewBinding(AIConversationFragment target, View source) {
    this.target = target;

    // findRequiredView throws if an id is missing from the layout, so a renamed or removed view
    // fails at bind time rather than later as a null field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeLayout, "field 'mSwipeLayout'", SmartRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mBack = Utils.findRequiredView(source, R.id.mBack, "field 'mBack'");
    target.mClear = Utils.findRequiredView(source, R.id.mClear, "field 'mClear'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AIConversationFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeLayout = null;
    target.mEmptyView = null;
    target.mTitle = null;
    target.mBack = null;
    target.mClear = null;
  }
}
