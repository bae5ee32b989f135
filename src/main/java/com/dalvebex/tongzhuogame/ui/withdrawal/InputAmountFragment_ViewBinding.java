/*
 * Connects InputAmountFragment's three annotated fields to views in the inflated layout and routes
 * button taps to onNextStepClick. unbind reverses this exactly once, clearing the fields and the
 * button listener.
 */
package com.dalvebex.tongzhuogame.ui.withdrawal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.ClearableEditText;

public class InputAmountFragment_ViewBinding implements Unbinder {
  private InputAmountFragment target;

  /**
   * Kept so unbind can detach the listener after the target's field has been cleared.
   */
  private View nextStepView;

  @UiThread
  public InputAmountFragment_ViewBinding(final InputAmountFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
    view = Utils.findRequiredView(source, R.id.mBtNextStep, "field 'mBtNextStep' and method 'onNextStepClick'");
    target.mBtNextStep = Utils.castView(view, R.id.mBtNextStep, "field 'mBtNextStep'", Button.class);
    nextStepView = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling onNextStepClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextStepClick();
      }
    });
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.mEtMoney, "field 'mEtMoney'", ClearableEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputAmountFragment target = this.target;
    // A second unbind is an error, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mBtNextStep = null;
    target.mEtMoney = null;

    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
