/*
 * Binds the result list's RecyclerView to the target's field and routes close-icon clicks to
 * onCloseClick. unbind clears both, and only the first call succeeds.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class GuessWordResultDialog_ViewBinding implements Unbinder {
  private GuessWordResultDialog target;

  private View viewIvClose;

  @UiThread
  public GuessWordResultDialog_ViewBinding(GuessWordResultDialog target, View source) {
    this.target = target;

    View view;
    target.mRvResult = Utils.findRequiredViewAsType(source, R.id.mRvResult, "field 'mRvResult'", RecyclerView.class);
    // The close icon only has a click handler on the target, so the view is kept here just to
    // detach the listener later.
    view = Utils.findRequiredView(source, R.id.mIvClose, "method 'onCloseClick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessWordResultDialog target = this.target;
    // A second unbind throws here because target was already cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvResult = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
