/*
 * Binds AchievementsTabFragment's views by id and installs a back-button click handler that calls
 * onBackClick. Construction fails with an exception naming the field or method if a required view
 * is absent or of the wrong type. unbind reverses all of this and may run only once.
 */
package com.dalvebex.tongzhuogame.ui.achievements;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.common.views.viewpagerindicator.TabPageIndicator;
import com.dalvebex.tongzhuogame.R;

public class AchievementsTabFragment_ViewBinding implements Unbinder {
  private AchievementsTabFragment target;

  /**
   * Kept so unbind can remove the listener from the back button, which has no field on the
   * fragment.
   */
  private View backView;

  @UiThread
  public AchievementsTabFragment_ViewBinding(final AchievementsTabFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.mTips, "field 'mTipsTv'", TextView.class);
    target.mTabIndicator = Utils.findRequiredViewAsType(source, R.id.mTabIndicator, "field 'mTabIndicator'", TabPageIndicator.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mContent'", ViewPager.class);
    target.mTvMemorial = Utils.findRequiredView(source, R.id.mTvMemorial, "field 'mTvMemorial'");
    view = Utils.findRequiredView(source, R.id.mIvBack, "method 'onBackClick'");
    backView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one has been handled, so a
    // quick double tap calls onBackClick once.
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
    AchievementsTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTipsTv = null;
    target.mTabIndicator = null;
    target.mContent = null;
    target.mTvMemorial = null;

    // Removing the listener drops its reference to the fragment, which the anonymous class
    // captured as target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
