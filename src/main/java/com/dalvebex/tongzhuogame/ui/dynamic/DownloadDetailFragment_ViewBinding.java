/*
 * Binds DownloadDetailFragment's progress bar and text fields to their layout views and sends
 * close-button clicks to onCloseClick. unbind undoes all of this and clears the target, so the
 * binding can't be used twice.
 */
package com.dalvebex.tongzhuogame.ui.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.HorizontalProgressBar;

@SuppressWarnings("ClassNameDiffersFromFileName")
public class DownloadDetailFragment_ViewBinding implements Unbinder {
  private DownloadDetailFragment target;

  private View closeView;

  @UiThread
  public DownloadDetailFragment_ViewBinding(final DownloadDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from the layout or the view isn't of the expected
    // type, so layout changes fail here at bind time.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", HorizontalProgressBar.class);
    target.mTvSpeed = Utils.findRequiredViewAsType(source, R.id.mTvSpeed, "field 'mTvSpeed'", TextView.class);
    target.mTvTotalSize = Utils.findRequiredViewAsType(source, R.id.mTvTotalSize, "field 'mTvTotalSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mIbClose, "method 'onCloseClick'");
    // Kept so unbind can detach the listener later.
    closeView = view;
    // The debouncing listener drops taps that follow too closely on an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadDetailFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mTvSpeed = null;
    target.mTvTotalSize = null;

    // Removing the listener stops the view from holding the fragment reachable through the
    // anonymous click handler.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
