/*
 * Fills BattleGameFragment's refresh layout and recycler view from the inflated root and clears
 * them on unbind. The binding is single-use: a second unbind throws because target has already
 * been nulled.
 */
package com.dalvebex.tongzhuogame.ui.home;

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

    // A missing id or a wrong view type makes the required lookup throw while the binding is
    // created.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  /**
   * CallSuper obliges subclass bindings to call this unbind so these fields are cleared too.
   */
  @CallSuper
  @Override
  public void unbind() {
    BattleGameFragment target = this.target;
    // A second unbind throws here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
