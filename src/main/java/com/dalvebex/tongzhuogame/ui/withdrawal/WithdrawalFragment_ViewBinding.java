/*
 * Connects the withdrawal fragment to its layout by finding five required views by id and storing
 * them in its fields; unbind clears them again. No click handlers are set here, because the
 * fragment wires its own listeners in bindViews.
 */
package com.dalvebex.tongzhuogame.ui.withdrawal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.tongzhuogame.R;

public class WithdrawalFragment_ViewBinding implements Unbinder {
  private WithdrawalFragment target;

  @UiThread
  public WithdrawalFragment_ViewBinding(WithdrawalFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or is not of the expected type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
    target.mTvIncome = Utils.findRequiredViewAsType(source, R.id.mTvIncome, "field 'mTvIncome'", TextView.class);
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.mTvIntegral, "field 'mTvIntegral'", TextView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.mTvHint, "field 'mTvHint'", TextView.class);
    target.mBtWithdrawal = Utils.findRequiredViewAsType(source, R.id.mBtWithdrawal, "field 'mBtWithdrawal'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalFragment target = this.target;
    // Only one unbind is allowed; a second call throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvIncome = null;
    target.mTvIntegral = null;
    target.mTvHint = null;
    target.mBtWithdrawal = null;
  }
}
