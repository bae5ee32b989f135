/*
 * Looks up each view field of the password fragment in the inflated layout and stores it on the
 * fragment. Every lookup is required, so a missing id fails at bind time. It attaches debounced
 * click listeners that call the fragment's @OnClick methods for the timer, the forgot link, the
 * submit button and the back arrow. Those four clicked views are kept here so unbind can remove
 * their listeners. unbind then clears every fragment field and allows only one call.
 */
package com.dalvebex.tongzhuogame.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.common.views.TimerButton;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.ClearableEditText;

public class ResetPasswordFragment_ViewBinding implements Unbinder {
  private ResetPasswordFragment target;

  /**
   * These four references exist only so unbind can detach listeners, and they hold the same views
   * the fragment fields point to.
   */
  private View viewTimer;

  private View viewForget;

  private View viewLogin;

  private View viewBack;

  @UiThread
  public ResetPasswordFragment_ViewBinding(final ResetPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.mTvSubTitle, "field 'mTvSubTitle'", TextView.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.mEtPassword, "field 'mEtPassword'", ClearableEditText.class);
    target.mFlAuthCode = Utils.findRequiredViewAsType(source, R.id.mFlAuthCode, "field 'mFlAuthCode'", FrameLayout.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.mEtCode, "field 'mEtCode'", ClearableEditText.class);
    // Looked up once as a plain View, then cast for the field, because the same view is both a
    // bound field and a click target.
    view = Utils.findRequiredView(source, R.id.mTbTimer, "field 'mTbTimer' and method 'onGetCodeClick'");
    target.mTbTimer = Utils.castView(view, R.id.mTbTimer, "field 'mTbTimer'", TimerButton.class);
    viewTimer = view;
    // Debounced, so a quick double tap on the timer sends one code request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvForget, "field 'mTvForget' and method 'onForgetClick'");
    target.mTvForget = Utils.castView(view, R.id.mTvForget, "field 'mTvForget'", TextView.class);
    viewForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mCpLogin, "field 'mCpLogin' and method 'onLoginClick'");
    target.mCpLogin = Utils.castView(view, R.id.mCpLogin, "field 'mCpLogin'", Button.class);
    viewLogin = view;
    // The debounce here works together with the requesting flag, so one rapid double tap on submit
    // reaches onLoginClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mContentView'", RelativeLayout.class);
    // The back arrow has no field on the fragment, so this reference is the only handle unbind can
    // use to remove its listener.
    view = Utils.findRequiredView(source, R.id.mIvBack, "method 'onBackClick'");
    viewBack = view;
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
    ResetPasswordFragment target = this.target;
    // Calling unbind a second time throws, since target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields stops it from holding views after the layout is gone, and any
    // later access to them fails with a null reference.
    target.mTvTitle = null;
    target.mTvSubTitle = null;
    target.mEtPassword = null;
    target.mFlAuthCode = null;
    target.mEtCode = null;
    target.mTbTimer = null;
    target.mTvForget = null;
    target.mCpLogin = null;
    target.mContentView = null;

    // Each listener is removed before its view reference is dropped, so none of these views keeps
    // this fragment reachable through an anonymous listener.
    viewTimer.setOnClickListener(null);
    viewTimer = null;
    viewForget.setOnClickListener(null);
    viewForget = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
