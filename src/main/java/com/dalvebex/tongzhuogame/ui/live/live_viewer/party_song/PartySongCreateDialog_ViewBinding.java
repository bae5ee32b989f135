/*
 * Connects the dialog's cancel and start buttons to onCancelClick and onStartClick through
 * debouncing click listeners. It keeps both views so unbind can detach the listeners and drop the
 * references.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.party_song;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class PartySongCreateDialog_ViewBinding implements Unbinder {
  private PartySongCreateDialog target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View cancelView;

  private View startView;

  @UiThread
  public PartySongCreateDialog_ViewBinding(PartySongCreateDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mCancel, "method 'onCancelClick'");
    cancelView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so one burst of taps triggers a
    // single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtStart, "method 'onStartClick'");
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    startView.setOnClickListener(null);
    startView = null;
  }
}
