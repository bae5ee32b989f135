/*
 * Connects NotifyTipsDialog's close icon and done button to onClose and onDoneClick through
 * debounced click listeners. The binding keeps each view only so that unbind can detach its
 * listener, and no view is stored on the dialog. unbind nulls the target first and throws if it is
 * already null, so it runs at most once.
 */
package com.dalvebex.tongzhuogame.ui.home.challenge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class NotifyTipsDialog_ViewBinding implements Unbinder {
  private NotifyTipsDialog target;

  private View closeView;

  private View doneView;

  @UiThread
  public NotifyTipsDialog_ViewBinding(final NotifyTipsDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mCloseIv, "method 'onClose'");
    closeView = view;
    // Debouncing keeps a quick double tap from calling onClose twice and logging the close event
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.mDone, "method 'onDoneClick'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyTipsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each anonymous listener captures target, so clearing it stops the view from keeping the
    // dialog reachable.
    closeView.setOnClickListener(null);
    closeView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
