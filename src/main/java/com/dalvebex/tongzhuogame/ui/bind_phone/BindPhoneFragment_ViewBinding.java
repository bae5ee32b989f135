/*
 * Connects BindPhoneFragment to its layout. The next button is stored on the fragment and calls
 * onNextClick when tapped, the phone field is stored with no listener, and the back view only
 * calls onBackClick. The two clickable views are kept here so unbind can detach their listeners
 * after clearing the fragment's fields.
 */
package com.dalvebex.tongzhuogame.ui.bind_phone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.ClearableEditText;

public class BindPhoneFragment_ViewBinding implements Unbinder {
  private BindPhoneFragment target;

  private View mBtNextStepView;

  private View mBackView;

  @UiThread
  public BindPhoneFragment_ViewBinding(final BindPhoneFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mBtNextStep, "field 'mBtNextStep' and method 'onNextClick'");
    target.mBtNextStep = Utils.castView(view, R.id.mBtNextStep, "field 'mBtNextStep'", Button.class);
    mBtNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    // Found and type-checked in one call. Since it gets no click listener, no private copy of this
    // view is kept.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.mEtPhone, "field 'mEtPhone'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.mIvBack, "method 'onBackClick'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneFragment target = this.target;
    // Throws on a second call, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtNextStep = null;
    target.mEtPhone = null;

    mBtNextStepView.setOnClickListener(null);
    mBtNextStepView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
