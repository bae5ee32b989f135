/*
 * Connects AllGamesTabFragment's pager, tab indicator and back button to its layout and detaches
 * them on unbind. The back button's clicks go through a debouncing listener to onBackClick; unbind
 * removes that listener and drops every reference, so it can run only once.
 */
package com.dalvebex.tongzhuogame.ui.all_games;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.common.views.viewpagerindicator.TabPageIndicator;
import com.dalvebex.tongzhuogame.R;

public class AllGamesTabFragment_ViewBinding implements Unbinder {
  private AllGamesTabFragment target;

  /**
   * Kept so that unbind can remove the listener installed on it.
   */
  private View backView;

  @UiThread
  public AllGamesTabFragment_ViewBinding(final AllGamesTabFragment target, View source) {
    this.target = target;

    target.mTabIndicator = Utils.findRequiredViewAsType(source, R.id.mTabIndicator, "field 'mTabIndicator'", TabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    backView = Utils.findRequiredView(source, R.id.mBack, "method 'onBackClick'");
    // The debouncing listener ignores taps that follow too closely on a previous one, so rapid
    // taps call onBackClick once.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllGamesTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabIndicator = null;
    target.mViewPager = null;

    // Removing the listener stops the view from keeping the fragment reachable after unbind.
    backView.setOnClickListener(null);
    backView = null;
  }
}
