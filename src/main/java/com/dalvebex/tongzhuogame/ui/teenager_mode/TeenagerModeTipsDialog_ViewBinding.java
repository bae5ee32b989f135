/*
 * Binds the tips dialog's check image and its done, check and enter click handlers to an inflated
 * root, and undoes this in unbind. Only mCheckedIv becomes a field on the dialog; the three
 * clickable views are kept here only so that unbind can remove their listeners.
 */
package com.dalvebex.tongzhuogame.ui.teenager_mode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class TeenagerModeTipsDialog_ViewBinding implements Unbinder {
  private TeenagerModeTipsDialog target;

  private View viewEnter;

  private View viewDone;

  private View viewCheck;

  @UiThread
  public TeenagerModeTipsDialog_ViewBinding(final TeenagerModeTipsDialog target, View source) {
    this.target = target;

    View view;
    target.mCheckedIv = Utils.findRequiredViewAsType(source, R.id.mCheckedIv, "field 'mCheckedIv'", ImageView.class);
    // Each click view is looked up as required, so a layout without it throws, and the message
    // names the method.
    view = Utils.findRequiredView(source, R.id.mDone, "method 'onDoneClick'");
    viewDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mTipsTv, "method 'onCheckClick'");
    viewCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mEnter, "method 'enter'");
    viewEnter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.enter();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeenagerModeTipsDialog target = this.target;
    // A second unbind throws; the target is nulled first so this check catches it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckedIv = null;

    // Removing the listeners drops the last links from these views back to the dialog.
    viewDone.setOnClickListener(null);
    viewDone = null;
    viewCheck.setOnClickListener(null);
    viewCheck = null;
    viewEnter.setOnClickListener(null);
    viewEnter = null;
  }
}
