/*
 * Looks up SelectCPFragment's four bound views by id in the inflated layout and assigns them to
 * its fields, then nulls them again on unbind.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.tongzhuogame.R;

public class SelectCPFragment_ViewBinding implements Unbinder {
  private SelectCPFragment target;

  @UiThread
  public SelectCPFragment_ViewBinding(SelectCPFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.mRecentConversationTV = Utils.findRequiredViewAsType(source, R.id.mRecentConversationTV, "field 'mRecentConversationTV'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
    // mEmptyView is declared as a plain View, so no type cast is needed.
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
  }

  @CallSuper
  @Override
  public void unbind() {
    SelectCPFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecentConversationTV = null;
    target.mRecyclerView = null;
    target.mTitleBar = null;
    target.mEmptyView = null;
  }
}
