/*
 * Binds GameOnlineDialog's list view and close button from an inflated layout, and undoes that in
 * unbind, which may be called only once.
 */
package com.dalvebex.tongzhuogame.ui.party_game.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class GameOnlineDialog_ViewBinding implements Unbinder {
  private GameOnlineDialog target;

  private View closeView;

  @UiThread
  public GameOnlineDialog_ViewBinding(final GameOnlineDialog target, View source) {
    this.target = target;

    // Throws if the layout lacks mOnlineRv or if that view is not a RecyclerView.
    target.mOnlineRv = Utils.findRequiredViewAsType(source, R.id.mOnlineRv, "field 'mOnlineRv'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.mCloseIv, "method 'onCloseClick'");
    closeView = view;
    // Clicks are debounced, so fast repeated taps on close do not each call onCloseClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameOnlineDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOnlineRv = null;

    // Detaching the click listener keeps the close view from holding the dialog after unbinding.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
