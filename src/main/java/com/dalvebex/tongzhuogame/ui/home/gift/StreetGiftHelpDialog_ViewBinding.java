/*
 * Connects a StreetGiftHelpDialog to its layout by filling mTvGiftDesc and wiring the close icon
 * to onCloseClick through a debouncing listener. unbind clears the field and the listener, and
 * throws if called a second time.
 */
package com.dalvebex.tongzhuogame.ui.home.gift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.AutoLinkStyleTextView;

public class StreetGiftHelpDialog_ViewBinding implements Unbinder {
  private StreetGiftHelpDialog target;

  /**
   * Held so unbind can remove its listener.
   */
  private View closeView;

  @UiThread
  public StreetGiftHelpDialog_ViewBinding(StreetGiftHelpDialog target, View source) {
    this.target = target;

    View view;
    target.mTvGiftDesc = Utils.findRequiredViewAsType(source, R.id.mTvGiftDesc, "field 'mTvGiftDesc'", AutoLinkStyleTextView.class);
    view = Utils.findRequiredView(source, R.id.mIvClose, "method 'onCloseClick'");
    closeView = view;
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
    StreetGiftHelpDialog target = this.target;
    // target is nulled by the first unbind, so this check catches a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGiftDesc = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
