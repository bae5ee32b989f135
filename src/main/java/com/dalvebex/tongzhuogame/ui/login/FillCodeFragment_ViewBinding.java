/*
 * Binds FillCodeFragment's views and click handlers for ButterKnife. The constructor finds each
 * required view in the inflated layout and assigns it to the fragment's fields. It also attaches
 * debounced click listeners for the password link, the resend timer and the back icon. unbind
 * undoes all of it and may run only once.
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

import com.dalvebex.common.views.TimerButton;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.verificationcode.VerificationCodeView;

public class FillCodeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private FillCodeFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners, including the back
   * icon, which has no field on the fragment.
   */
  private View viewTimer;

  private View viewPasswordLogin;

  private View viewBack;

  @UiThread
  public FillCodeFragment_ViewBinding(final FillCodeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.mPasswordLoginTv, "field 'mPasswordLoginTv' and method 'onLoginWithPasswordClick'");
    target.mPasswordLoginTv = Utils.castView(view, R.id.mPasswordLoginTv, "field 'mPasswordLoginTv'", TextView.class);
    viewPasswordLogin = view;
    // DebouncingOnClickListener passes one click through and drops clicks that arrive right after
    // it, so a double tap reaches onLoginWithPasswordClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginWithPasswordClick();
      }
    });
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.mTvSubTitle, "field 'mTvSubTitle'", TextView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mContentView'", RelativeLayout.class);
    target.mVerificationCodeView = Utils.findRequiredViewAsType(source, R.id.mVerificationCodeView, "field 'mVerificationCodeView'", VerificationCodeView.class);
    view = Utils.findRequiredView(source, R.id.mTbTimer, "field 'mTbTimer' and method 'onGetCodeClick'");
    target.mTbTimer = Utils.castView(view, R.id.mTbTimer, "field 'mTbTimer'", TimerButton.class);
    viewTimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetCodeClick();
      }
    });
    // The back icon has only a click binding, so it is not cast to a type or stored on the
    // fragment.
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
    FillCodeFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are set to null so they no longer point at views after unbinding.
    target.mPasswordLoginTv = null;
    target.mTvSubTitle = null;
    target.mContentView = null;
    target.mVerificationCodeView = null;
    target.mTbTimer = null;

    viewPasswordLogin.setOnClickListener(null);
    viewPasswordLogin = null;
    viewTimer.setOnClickListener(null);
    viewTimer = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
