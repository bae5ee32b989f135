/*
 * Binds the tab fragment's indicator, pager and back control to views in its layout, and undoes
 * that binding on unbind. The constructor needs the inflated layout as source, and unbind may be
 * called only once.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.common.views.viewpagerindicator.TabPageIndicator;
import com.dalvebex.tongzhuogame.R;

public class DiscussionGroupRecordTabFragment_ViewBinding implements Unbinder {
  private DiscussionGroupRecordTabFragment target;

  private View backView;

  @UiThread
  public DiscussionGroupRecordTabFragment_ViewBinding(
      final DiscussionGroupRecordTabFragment target, View source) {
    this.target = target;

    View view;
    target.mTabIndicator = Utils.findRequiredViewAsType(source, R.id.mTabIndicator, "field 'mTabIndicator'", TabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    // The back view is kept so unbind can remove its listener; findRequiredView fails when the id
    // is absent from the layout.
    view = Utils.findRequiredView(source, R.id.mBack, "method 'onBackClick'");
    backView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not call onBackClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussionGroupRecordTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabIndicator = null;
    target.mViewPager = null;

    // Removing the listener drops the view's hold on the anonymous listener, which keeps a
    // reference to the fragment.
    backView.setOnClickListener(null);
    backView = null;
  }
}
