package com.dalvebex.tongzhuogame.ui.logout_account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.tongzhuogame.R;

public class LogoutAccountFragment_ViewBinding implements Unbinder {
  private LogoutAccountFragment target;

  private View viewmNext;

  @UiThread
  public LogoutAccountFragment_ViewBinding(final LogoutAccountFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
    target.mAgree = Utils.findRequiredViewAsType(source, R.id.mAgree, "field 'mAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.mNext, "method 'onNextClick'");
    viewmNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoutAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mAgree = null;

    viewmNext.setOnClickListener(null);
    viewmNext = null;
  }
}
