/*
 * Binds mRecyclerView and empty_view of TotalRankFragmentFragment from the source view and fails
 * if either id is missing or has the wrong type. unbind nulls both fields and throws
 * IllegalStateException if called a second time.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class TotalRankFragmentFragment_ViewBinding implements Unbinder {
  private TotalRankFragmentFragment target;

  @UiThread
  public TotalRankFragmentFragment_ViewBinding(TotalRankFragmentFragment target, View source) {
    this.target = target;

    // The RecyclerView is type-checked, while empty_view is bound as a plain View.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and nulling target first makes any later unbind call fail.
    TotalRankFragmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.empty_view = null;
  }
}
