/*
 * Binds BaseRankFragment's fields to views found by id in the inflated layout, attaches the share
 * button's click handler, and clears all of these in unbind. Required views must exist or the
 * constructor throws, while the four dividers are optional and may stay null.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class BaseRankFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind fail.
   */
  private BaseRankFragment target;

  /**
   * Keeps the share button itself so unbind can detach its listener after the target's field has
   * been cleared.
   */
  private View shareIVView;

  @UiThread
  public BaseRankFragment_ViewBinding(final BaseRankFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mShareIV, "field 'mShareIV' and method 'onShareClick'");
    target.mShareIV = Utils.castView(view, R.id.mShareIV, "field 'mShareIV'", ImageView.class);
    shareIVView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // then forwards the click to onShareClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
    // A required lookup throws when the id is absent from the layout and names the field in the
    // message.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mTabLayout2 = Utils.findRequiredViewAsType(source, R.id.mTabLayout2, "field 'mTabLayout2'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mScreenShot1 = Utils.findRequiredViewAsType(source, R.id.mScreenShot1, "field 'mScreenShot1'", LinearLayout.class);
    target.mScreenShot2 = Utils.findRequiredViewAsType(source, R.id.mScreenShot2, "field 'mScreenShot2'", LinearLayout.class);
    target.mTabLayoutIV = Utils.findRequiredViewAsType(source, R.id.mTabLayoutIV, "field 'mTabLayoutIV'", ImageView.class);
    target.mQrCode = Utils.findRequiredViewAsType(source, R.id.mQrCode, "field 'mQrCode'", ImageView.class);
    // An optional lookup leaves the field null when the layout lacks the view, which matches the
    // @Nullable divider fields.
    target.mTabDivider1 = Utils.findOptionalViewAsType(source, R.id.mTabDivider1, "field 'mTabDivider1'", ImageView.class);
    target.mTabDivider2 = Utils.findOptionalViewAsType(source, R.id.mTabDivider2, "field 'mTabDivider2'", ImageView.class);
    target.mTabDivider2_1 = Utils.findOptionalViewAsType(source, R.id.mTabDivider2_1, "field 'mTabDivider2_1'", ImageView.class);
    target.mTabDivider2_2 = Utils.findOptionalViewAsType(source, R.id.mTabDivider2_2, "field 'mTabDivider2_2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRankFragment target = this.target;
    // Calling unbind twice throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShareIV = null;
    target.mTabLayout = null;
    target.mTabLayout2 = null;
    target.mViewPager = null;
    target.mScreenShot1 = null;
    target.mScreenShot2 = null;
    target.mTabLayoutIV = null;
    target.mQrCode = null;
    target.mTabDivider1 = null;
    target.mTabDivider2 = null;
    target.mTabDivider2_1 = null;
    target.mTabDivider2_2 = null;

    // Detaching the listener stops the view from holding on to the fragment.
    shareIVView.setOnClickListener(null);
    shareIVView = null;
  }
}
