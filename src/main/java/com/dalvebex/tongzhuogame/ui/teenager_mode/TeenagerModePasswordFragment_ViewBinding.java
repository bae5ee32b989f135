/*
 * Binds the password fragment's views and click handlers to an inflated root and undoes all of it
 * in unbind. Five fields are looked up by id, and the done, tips and back views get debounced
 * listeners that call onDoneClick, onTipClick and onBackClick. The clickable views are also kept
 * here, so unbind can detach their listeners after it has let go of the target.
 */
package com.dalvebex.tongzhuogame.ui.teenager_mode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.verificationcode.VerificationCodeView;

public class TeenagerModePasswordFragment_ViewBinding implements Unbinder {
  private TeenagerModePasswordFragment target;

  private View viewDone;

  private View viewTips;

  private View viewBack;

  @UiThread
  public TeenagerModePasswordFragment_ViewBinding(final TeenagerModePasswordFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // message names the field.
    target.mVerificationCodeView = Utils.findRequiredViewAsType(source, R.id.mVerificationCodeView, "field 'mVerificationCodeView'", VerificationCodeView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mDone, "field 'mDone' and method 'onDoneClick'");
    target.mDone = Utils.castView(view, R.id.mDone, "field 'mDone'", TextView.class);
    viewDone = view;
    // Debounced, so quick repeat taps do not each run onDoneClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mTips, "field 'mTips' and method 'onTipClick'");
    target.mTips = Utils.castView(view, R.id.mTips, "field 'mTips'", TextView.class);
    viewTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTipClick();
      }
    });
    // Back has no field on the fragment, so only this binding holds that view.
    view = Utils.findRequiredView(source, R.id.mIvBack, "method 'onBackClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeenagerModePasswordFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVerificationCodeView = null;
    target.mIcon = null;
    target.mTvTitle = null;
    target.mDone = null;
    target.mTips = null;

    // Removing the listeners stops these views from calling into the fragment after unbind.
    viewDone.setOnClickListener(null);
    viewDone = null;
    viewTips.setOnClickListener(null);
    viewTips = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
