/*
 * Butter Knife binding for the rank fragment. The constructor finds eight views by id; each one is
 * required and cast to its declared type, so a layout that lacks one fails at bind time with the
 * field name in the message. unbind sets the same eight fields and its own target reference to
 * null, and throws if it is called a second time. The binding does no other work, so the
 * fragment's bindViews can rely on all eight fields being set once binding has finished.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle_rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.common.views.viewpagerindicator.TabPageIndicator;
import com.dalvebex.tongzhuogame.R;

public class BloodyBattleRankFragment_ViewBinding implements Unbinder {

  private BloodyBattleRankFragment target;

  @UiThread
  public BloodyBattleRankFragment_ViewBinding(BloodyBattleRankFragment target, View source) {
    this.target = target;

    // Lookups are independent of each other; the fragment connects the pager and the tab indicator
    // later, in bindViews.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.mBack, "field 'mBack'", ImageView.class);
    target.mShareIV = Utils.findRequiredViewAsType(source, R.id.mShareIV, "field 'mShareIV'", ImageView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", LinearLayout.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", RelativeLayout.class);
    target.mScreenShot2 = Utils.findRequiredViewAsType(source, R.id.mScreenShot2, "field 'mScreenShot2'", LinearLayout.class);
    target.mQrCode = Utils.findRequiredViewAsType(source, R.id.mQrCode, "field 'mQrCode'", ImageView.class);
    target.mTabIndicator = Utils.findRequiredViewAsType(source, R.id.mTabIndicator, "field 'mTabIndicator'", TabPageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BloodyBattleRankFragment target = this.target;
    // The target reference is cleared right after this check, so a repeated unbind throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mShareIV = null;
    target.mTitleBar = null;
    target.mRootView = null;
    target.mScreenShot2 = null;
    target.mQrCode = null;
    target.mTabIndicator = null;
    target.mViewPager = null;
  }
}
