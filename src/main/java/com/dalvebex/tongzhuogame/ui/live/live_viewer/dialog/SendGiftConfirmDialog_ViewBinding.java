/*
 * Butter Knife binder for the gift confirmation dialog. It fills the notice text and checkbox
 * fields, and wires the confirm and cancel views to onSureClick and onCancelClick through
 * debounced listeners. Those two views have no fields on the dialog, so the binder keeps them
 * itself in order to detach the listeners in unbind.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class SendGiftConfirmDialog_ViewBinding implements Unbinder {
  private SendGiftConfirmDialog target;

  private View sureView;

  private View cancelView;

  @UiThread
  public SendGiftConfirmDialog_ViewBinding(final SendGiftConfirmDialog target, View source) {
    this.target = target;

    target.mNoticeTv = Utils.findRequiredViewAsType(source, R.id.mNoticeTv, "field 'mNoticeTv'", TextView.class);
    target.mConfimCb = Utils.findRequiredViewAsType(source, R.id.mConfimCb, "field 'mConfimCb'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mSureBtn, "method 'onSureClick'");
    sureView = view;
    // Debouncing filters rapid repeat taps, each of which would otherwise start another balance
    // request through onSureClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mCancelTv, "method 'onCancelClick'");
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
    SendGiftConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind call throw instead of clearing the fields again.
    this.target = null;

    target.mNoticeTv = null;
    target.mConfimCb = null;

    sureView.setOnClickListener(null);
    sureView = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
