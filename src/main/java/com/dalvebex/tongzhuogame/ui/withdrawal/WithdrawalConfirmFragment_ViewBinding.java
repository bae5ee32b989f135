/*
 * Connects the confirm fragment to its layout. The constructor finds each required view by id,
 * stores it in the fragment's fields, and routes clicks on the confirm button to onNowClick.
 * unbind reverses this once, clearing the fields and the click listener.
 */
package com.dalvebex.tongzhuogame.ui.withdrawal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.dalvebex.tongzhuogame.R;

public class WithdrawalConfirmFragment_ViewBinding implements Unbinder {
  private WithdrawalConfirmFragment target;

  /**
   * Kept so that unbind can remove the click listener set in the constructor.
   */
  private View nowButton;

  @UiThread
  public WithdrawalConfirmFragment_ViewBinding(final WithdrawalConfirmFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or has a different type, and the message names the
    // field or method involved.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.mTvAmount, "field 'mTvAmount'", TextView.class);
    target.mContainer = Utils.findRequiredView(source, R.id.mContainer, "field 'mContainer'");
    target.mReceivedCountTv = Utils.findRequiredViewAsType(source, R.id.mReceivedCountTv, "field 'mReceivedCountTv'", TextView.class);
    target.mTaxTips = Utils.findRequiredViewAsType(source, R.id.mTaxTips, "field 'mTaxTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mBtNow, "method 'onNowClick'");
    nowButton = view;
    // Clicks pass through a debouncing listener, which ignores further clicks that arrive before
    // the main thread has handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNowClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalConfirmFragment target = this.target;
    // A second unbind fails, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTvAmount = null;
    target.mContainer = null;
    target.mReceivedCountTv = null;
    target.mTaxTips = null;

    nowButton.setOnClickListener(null);
    nowButton = null;
  }
}
