/*
 * Binds a GameTabForNewFragment to its inflated layout by finding the tab indicator, view pager
 * and mDanMuView container under `source` and writing them into the fragment's fields. It also
 * sends clicks on the mBtCreate view to the fragment's onCreateClick. After construction the
 * bindings stay live until unbind runs. unbind nulls those fields and detaches the click listener,
 * and it may run only once.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.common.views.viewpagerindicator.TabPageIndicator;
import com.dalvebex.tongzhuogame.R;

public class GameTabForNewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null is the marker that the bindings were already
   * cleared.
   */
  private GameTabForNewFragment target;

  /**
   * The create button is not stored on the fragment, so this reference is kept only so unbind can
   * remove its listener.
   */
  private View viewCreate;

  @UiThread
  public GameTabForNewFragment_ViewBinding(final GameTabForNewFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // missing or has the wrong type, so a layout lacking any of these views fails here rather than
    // later.
    target.mTabIndicator = Utils.findRequiredViewAsType(source, R.id.mTabIndicator, "field 'mTabIndicator'", TabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mDanMuView = Utils.findRequiredViewAsType(source, R.id.mDanMuView, "field 'mDanMuView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.mBtCreate, "method 'onCreateClick'");
    viewCreate = view;
    // ButterKnife's debouncing listener drops a repeat click arriving before the next frame, so a
    // double tap calls onCreateClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCreateClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameTabForNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabIndicator = null;
    target.mViewPager = null;
    target.mDanMuView = null;

    // Removing the listener also drops the anonymous class's captured `target`, letting the
    // fragment be collected while the view lives on.
    viewCreate.setOnClickListener(null);
    viewCreate = null;
  }
}
