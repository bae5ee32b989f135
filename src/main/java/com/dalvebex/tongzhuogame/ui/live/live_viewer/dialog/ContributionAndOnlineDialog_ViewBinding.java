/*
 * Connects a ContributionAndOnlineDialog to its inflated view. The constructor fills the tab
 * indicator and pager fields by id and type, failing if either is missing, and sends debounced
 * clicks on the close view to onCloseClick. unbind undoes this and may run only once.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.common.views.viewpagerindicator.TabPageIndicator;
import com.dalvebex.tongzhuogame.R;

public class ContributionAndOnlineDialog_ViewBinding implements Unbinder {
  private ContributionAndOnlineDialog target;

  private View viewCloseIv;

  @UiThread
  public ContributionAndOnlineDialog_ViewBinding(ContributionAndOnlineDialog target, View source) {
    this.target = target;

    View view;
    target.mTabIndicator = Utils.findRequiredViewAsType(source, R.id.mTabIndicator, "field 'mTabIndicator'", TabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.mCloseIv, "method 'onCloseClick'");
    viewCloseIv = view;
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
    ContributionAndOnlineDialog target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabIndicator = null;
    target.mViewPager = null;

    // The listener is removed through the saved view, because it holds the dialog captured by the
    // constructor.
    viewCloseIv.setOnClickListener(null);
    viewCloseIv = null;
  }
}
