/*
 * Connects the login fragment's phone field, next button and content layout to views in the
 * inflated layout. It also routes back-arrow clicks to onBackClick. unbind releases all of these
 * and may run only once.
 */
package com.dalvebex.tongzhuogame.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.ClearableEditText;

public class LoginWithPhoneFragment_ViewBinding implements Unbinder {
  private LoginWithPhoneFragment target;

  private View viewBack;

  @UiThread
  public LoginWithPhoneFragment_ViewBinding(final LoginWithPhoneFragment target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.mEtPhone, "field 'mEtPhone'", ClearableEditText.class);
    target.mIbNext = Utils.findRequiredViewAsType(source, R.id.mIbNext, "field 'mIbNext'", TextView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mContentView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mIvBack, "method 'onBackClick'");
    viewBack = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap pops the back stack
    // once rather than twice.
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
    LoginWithPhoneFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mIbNext = null;
    target.mContentView = null;

    // The listener is removed before the reference is dropped, so the back view no longer holds
    // this fragment through the anonymous listener.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
