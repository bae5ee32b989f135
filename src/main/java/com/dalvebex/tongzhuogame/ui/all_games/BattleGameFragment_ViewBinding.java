/*
 * Binds BattleGameFragment's refresh layout and recycler view by id from the inflated view,
 * failing if either view is absent or of another type, and clears both fields in unbind. Nulling
 * target first makes a second unbind throw IllegalStateException instead of clearing the fields
 * again.
 */
package com.dalvebex.tongzhuogame.ui.all_games;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalvebex.tongzhuogame.R;

public class BattleGameFragment_ViewBinding implements Unbinder {
  private BattleGameFragment target;

  @UiThread
  public BattleGameFragment_ViewBinding(BattleGameFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not found, and the quoted field name is used in
    // that error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BattleGameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
