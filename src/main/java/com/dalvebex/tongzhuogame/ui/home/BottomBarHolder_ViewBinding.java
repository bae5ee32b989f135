/*
 * Assigns BottomBarHolder's two view fields from the given root view by id and clears them on
 * unbind. findRequiredViewAsType throws when a view is missing or of the wrong type, and the
 * quoted field name appears in that error.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.bottombar.CenterFloatingBottomBar;
import com.dalvebex.tongzhuogame.utils.widget.NoScrollViewPager;

public class BottomBarHolder_ViewBinding implements Unbinder {
  private BottomBarHolder holder;

  @UiThread
  public BottomBarHolder_ViewBinding(BottomBarHolder holder, View view) {
    this.holder = holder;

    holder.mBottomBar = Utils.findRequiredViewAsType(view, R.id.mBottomBar, "field 'mBottomBar'", CenterFloatingBottomBar.class);
    holder.mViewPager = Utils.findRequiredViewAsType(view, R.id.mViewPager, "field 'mViewPager'", NoScrollViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BottomBarHolder holder = this.holder;
    // The holder reference is cleared on the first unbind, so a second call throws instead of
    // silently doing nothing.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");

    this.holder = null;
    holder.mBottomBar = null;
    holder.mViewPager = null;
  }
}
