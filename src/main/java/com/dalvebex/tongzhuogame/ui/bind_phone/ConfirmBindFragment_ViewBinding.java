/*
 * Connects ConfirmBindFragment to its layout. The subtitle and code input are stored as plain
 * fields, the timer button is stored and calls onGetCodeClick when tapped, and the back view only
 * calls onBackClick. Clicks pass through DebouncingOnClickListener, which drops rapid repeat taps,
 * and the two clickable views are kept so unbind can detach their listeners.
 */
package com.dalvebex.tongzhuogame.ui.bind_phone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.common.views.TimerButton;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.verificationcode.VerificationCodeView;

public class ConfirmBindFragment_ViewBinding implements Unbinder {
  private ConfirmBindFragment target;

  private View mTbTimerView;

  private View mBackView;

  @UiThread
  public ConfirmBindFragment_ViewBinding(final ConfirmBindFragment target, View source) {
    this.target = target;

    View view;
    // These two views need no listener, so a single lookup finds and type-checks each one, and no
    // private copy is kept.
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.mTvSubTitle, "field 'mTvSubTitle'", TextView.class);
    target.mVerificationCodeView = Utils.findRequiredViewAsType(source, R.id.mVerificationCodeView, "field 'mVerificationCodeView'", VerificationCodeView.class);
    // The timer button is both a field and a click target. It is looked up as a plain View, kept
    // for unbind, and then cast to TimerButton.
    view = Utils.findRequiredView(source, R.id.mTbTimer, "field 'mTbTimer' and method 'onGetCodeClick'");
    target.mTbTimer = Utils.castView(view, R.id.mTbTimer, "field 'mTbTimer'", TimerButton.class);
    mTbTimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mIvBack, "method 'onBackClick'");
    mBackView = view;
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
    ConfirmBindFragment target = this.target;
    // Clearing target first makes any repeat call throw instead of touching the views a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSubTitle = null;
    target.mVerificationCodeView = null;
    target.mTbTimer = null;

    // Only the views given listeners in the constructor are detached here; the fragment's fields
    // were already cleared above.
    mTbTimerView.setOnClickListener(null);
    mTbTimerView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
