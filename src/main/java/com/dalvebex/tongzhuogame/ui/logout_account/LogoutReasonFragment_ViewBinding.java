package com.dalvebex.tongzhuogame.ui.logout_account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.tongzhuogame.R;

public class LogoutReasonFragment_ViewBinding implements Unbinder {
  private LogoutReasonFragment target;

  private View viewmSubmit;

  @UiThread
  public LogoutReasonFragment_ViewBinding(final LogoutReasonFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
    target.mReasons = Utils.findRequiredViewAsType(source, R.id.mReasons, "field 'mReasons'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.mSubmit, "method 'onSubmitClick'");
    viewmSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoutReasonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mReasons = null;

    viewmSubmit.setOnClickListener(null);
    viewmSubmit = null;
  }
}
