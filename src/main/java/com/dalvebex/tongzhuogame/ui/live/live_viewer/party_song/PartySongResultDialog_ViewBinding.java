/*
 * Binds the dialog's RecyclerView, empty-text TextView and empty container into its fields, and
 * connects the cancel button to onCancelClick through a debouncing listener. unbind clears the
 * fields, detaches the listener and marks the binding as cleared.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.party_song;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class PartySongResultDialog_ViewBinding implements Unbinder {
  private PartySongResultDialog target;

  /**
   * Kept so unbind can remove this view's click listener.
   */
  private View cancelView;

  @UiThread
  public PartySongResultDialog_ViewBinding(PartySongResultDialog target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.mTvEmpty, "field 'mTvEmpty'", TextView.class);
    // Bound as a plain View, so no type check is made for it.
    target.mEmpty = Utils.findRequiredView(source, R.id.mEmpty, "field 'mEmpty'");
    view = Utils.findRequiredView(source, R.id.mCancel, "method 'onCancelClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartySongResultDialog target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call sees the cleared state.
    this.target = null;

    target.mRecyclerView = null;
    target.mTvEmpty = null;
    target.mEmpty = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
