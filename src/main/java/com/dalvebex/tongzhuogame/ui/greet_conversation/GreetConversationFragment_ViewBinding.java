/*
 * Binds GreetConversationFragment's six view fields by id inside the given source view and clears
 * them again on unbind. The constructor does all the lookups at once. Required-view lookups fail
 * with an error naming the field when an id is absent, and typed ones also fail when the view has
 * a different class. unbind can run only once per binding.
 */
package com.dalvebex.tongzhuogame.ui.greet_conversation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalvebex.tongzhuogame.R;

public class GreetConversationFragment_ViewBinding implements Unbinder {
  private GreetConversationFragment target;

  @UiThread
  public GreetConversationFragment_ViewBinding(GreetConversationFragment target, View source) {
    this.target = target;

    // The four typed lookups check the found view's class. mBack and mClear are bound as plain
    // View.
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
    GreetConversationFragment target = this.target;
    // target is nulled right after this check, so a second unbind call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views that belong to a destroyed view
    // hierarchy.
    target.mRecyclerView = null;
    target.mSwipeLayout = null;
    target.mEmptyView = null;
    target.mTitle = null;
    target.mBack = null;
    target.mClear = null;
  }
}
