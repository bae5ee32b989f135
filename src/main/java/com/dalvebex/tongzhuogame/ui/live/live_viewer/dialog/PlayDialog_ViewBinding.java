/*
 * Butter Knife binder that looks up the pager and the indicator in the dialog's root view and
 * stores them in the PlayDialog's fields. unbind clears them again and may run only once for each
 * binder.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.indicator.IndicatorLayout;

public class PlayDialog_ViewBinding implements Unbinder {
  private PlayDialog target;

  @UiThread
  public PlayDialog_ViewBinding(PlayDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the requested
    // class, so a layout without these views fails at bind time.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mIndicator, "field 'mIndicator'", IndicatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayDialog target = this.target;
    // A second unbind call ends here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mIndicator = null;
  }
}
