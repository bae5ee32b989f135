/*
 * Binds views from a DynamicGameFragment layout to the fragment's fields with ButterKnife, and
 * wires a click on the progress bar to onProgressBarClick. The constructor does all the lookups,
 * and unbind reverses them by clearing the fields and the click listener.
 */
package com.dalvebex.tongzhuogame.ui.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.CircleProgressBar;
import com.wang.avi.AVLoadingIndicatorView;

public class DynamicGameFragment_ViewBinding implements Unbinder {
  private DynamicGameFragment target;

  private View progressBarView;

  @UiThread
  public DynamicGameFragment_ViewBinding(final DynamicGameFragment target, View source) {
    this.target = target;

    View view;
    target.webViewContainer = Utils.findRequiredViewAsType(source, R.id.webViewContainer, "field 'webViewContainer'", FrameLayout.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.mProgress, "field 'mProgress'", AVLoadingIndicatorView.class);
    // Looked up as a plain View first, so the same reference can be cast for the field and kept in
    // progressBarView for removing the listener later.
    view = Utils.findRequiredView(source, R.id.mProgressBar, "field 'mProgressBar' and method 'onProgressBarClick'");
    target.mProgressBar = Utils.castView(view, R.id.mProgressBar, "field 'mProgressBar'", CircleProgressBar.class);
    progressBarView = view;
    // The debouncing listener filters repeated taps that arrive together before onProgressBarClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProgressBarClick();
      }
    });
    target.mMaskView = Utils.findRequiredView(source, R.id.mMaskView, "field 'mMaskView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicGameFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewContainer = null;
    target.mProgress = null;
    target.mProgressBar = null;
    target.mMaskView = null;

    progressBarView.setOnClickListener(null);
    progressBarView = null;
  }
}
