/*
 * Binds TopUpFragment's four @BindView fields from the inflated view, then clears them again on
 * unbind.
 */
package com.dalvebex.tongzhuogame.ui.top_up;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.CircleProgressBar;

public class TopUpFragment_ViewBinding implements Unbinder {
  private TopUpFragment target;

  @UiThread
  public TopUpFragment_ViewBinding(TopUpFragment target, View source) {
    this.target = target;

    // findRequired* throws IllegalStateException naming the field when an id is missing, and the
    // typed form also checks the view's class.
    target.webViewContainer = Utils.findRequiredViewAsType(source, R.id.webViewContainer, "field 'webViewContainer'", FrameLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", CircleProgressBar.class);
    target.mMaskView = Utils.findRequiredView(source, R.id.mMaskView, "field 'mMaskView'");
    target.mRootView = Utils.findRequiredView(source, R.id.mRootView, "field 'mRootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TopUpFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewContainer = null;
    target.mProgressBar = null;
    target.mMaskView = null;
    target.mRootView = null;
  }
}
