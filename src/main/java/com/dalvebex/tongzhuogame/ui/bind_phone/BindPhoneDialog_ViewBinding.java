/*
 * Wires the dialog's three clickable views to its click methods and undoes that wiring on unbind.
 * The constructor looks up each view by id in the source view, keeps it in a field, and sets a
 * debouncing listener that calls the matching method on the target. unbind clears the target
 * first, so a second call throws IllegalStateException, and then detaches each listener.
 */
package com.dalvebex.tongzhuogame.ui.bind_phone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class BindPhoneDialog_ViewBinding implements Unbinder {
  private BindPhoneDialog target;

  private View viewClose;

  private View viewLater;

  private View viewNow;

  @UiThread
  public BindPhoneDialog_ViewBinding(final BindPhoneDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the string names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.mIvClose, "method 'onCloseClick'");
    viewClose = view;
    // Debouncing drops a repeat click that arrives before the previous one is done, so a quick
    // double tap cannot run the callback and dismissal twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtLater, "method 'onLaterClick'");
    viewLater = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLaterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtNow, "method 'onNowClick'");
    viewNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNowClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the views' references to the anonymous classes, which capture
    // target, so the views no longer hold the dialog.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewLater.setOnClickListener(null);
    viewLater = null;
    viewNow.setOnClickListener(null);
    viewNow = null;
  }
}
