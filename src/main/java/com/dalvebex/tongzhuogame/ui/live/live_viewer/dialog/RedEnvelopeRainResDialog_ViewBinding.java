/*
 * Butter Knife binder for the rain result dialog. It fills the close icon and the two text fields,
 * and routes close clicks through a debounced listener to onCloseClick. On unbind it nulls the
 * fields and detaches that listener, and it throws if called a second time.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class RedEnvelopeRainResDialog_ViewBinding implements Unbinder {
  private RedEnvelopeRainResDialog target;

  private View closeView;

  @UiThread
  public RedEnvelopeRainResDialog_ViewBinding(final RedEnvelopeRainResDialog target,
      View source) {
    this.target = target;

    View view;
    // The close view is both a field and a click source, so it is found once with findRequiredView
    // and then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.mIvClose, "field 'mIvClose' and method 'onCloseClick'");
    target.mIvClose = Utils.castView(view, R.id.mIvClose, "field 'mIvClose'", ImageView.class);
    // Held here so that unbind can still remove the listener after it has cleared the dialog's
    // field.
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    target.mTvCoins = Utils.findRequiredViewAsType(source, R.id.mTvCoins, "field 'mTvCoins'", TextView.class);
    target.mTvResult = Utils.findRequiredViewAsType(source, R.id.mTvResult, "field 'mTvResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedEnvelopeRainResDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mTvCoins = null;
    target.mTvResult = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
