/*
 * Attaches SelectOpponentDialog to its layout. The constructor puts the opponent list and the
 * visitor-count label into the dialog's fields and routes back-icon clicks to onBackClick through
 * a debouncing listener. unbind clears those fields and the listener, and throws if it is called a
 * second time.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class SelectOpponentDialog_ViewBinding implements Unbinder {
  private SelectOpponentDialog target;

  private View viewBackIv;

  @UiThread
  public SelectOpponentDialog_ViewBinding(final SelectOpponentDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type, and the message names
    // the field or method.
    target.mOpponentRv = Utils.findRequiredViewAsType(source, R.id.mOpponentRv, "field 'mOpponentRv'", RecyclerView.class);
    target.mTourCountTv = Utils.findRequiredViewAsType(source, R.id.mTourCountTv, "field 'mTourCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mBackIv, "method 'onBackClick'");
    viewBackIv = view;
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
    SelectOpponentDialog target = this.target;
    // Clearing target first makes any repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOpponentRv = null;
    target.mTourCountTv = null;

    // Removing the listener drops the back view's reference to the dialog.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
  }
}
