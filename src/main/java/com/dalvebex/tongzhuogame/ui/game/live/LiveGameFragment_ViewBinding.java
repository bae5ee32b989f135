/*
 * Binds the pager, tab indicator and solo badge into LiveGameFragment and routes clicks on the
 * back view to onBackClick; unbind clears all of them. A missing view throws at bind time.
 */
package com.dalvebex.tongzhuogame.ui.game.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.common.views.viewpagerindicator.TabPageIndicator;
import com.dalvebex.tongzhuogame.R;

public class LiveGameFragment_ViewBinding implements Unbinder {
  private LiveGameFragment target;

  private View backView;

  @UiThread
  public LiveGameFragment_ViewBinding(final LiveGameFragment target, View source) {
    this.target = target;

    View view;
    target.mVpGame = Utils.findRequiredViewAsType(source, R.id.mVpGame, "field 'mVpGame'", ViewPager.class);
    target.mTabIndicator = Utils.findRequiredViewAsType(source, R.id.mTabIndicator, "field 'mTabIndicator'", TabPageIndicator.class);
    target.mSoloBadge = Utils.findRequiredView(source, R.id.mSoloBadge, "field 'mSoloBadge'");
    // The back view is kept so unbind can remove its listener. DebouncingOnClickListener ignores a
    // click that arrives right after another, so a double tap calls onBackClick once.
    view = Utils.findRequiredView(source, R.id.mIvBack, "method 'onBackClick'");
    backView = view;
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
    LiveGameFragment target = this.target;
    // A second unbind throws IllegalStateException, since target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpGame = null;
    target.mTabIndicator = null;
    target.mSoloBadge = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
