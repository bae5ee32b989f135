/*
 * Wires the gift dialog's layout into its fields. The constructor looks up each view by id,
 * assigns it to the matching field and routes help icon clicks to onHelpClick. unbind reverses
 * this by nulling those fields and detaching the listener, and it may run only once per binding.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.gift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.common.views.viewpagerindicator.TabPageIndicator;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.GameGiftSendToView;
import com.dalvebex.tongzhuogame.utils.widget.indicator.IndicatorLayout;

public class NewChatGiftDialog_ViewBinding implements Unbinder {
  private NewChatGiftDialog target;

  private View helpView;

  @UiThread
  public NewChatGiftDialog_ViewBinding(NewChatGiftDialog target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw when the id is absent or the view has
    // another type, so the layout must contain every id listed here.
    target.mViewSpace = Utils.findRequiredView(source, R.id.mViewSpace, "field 'mViewSpace'");
    target.mSendToLayout = Utils.findRequiredViewAsType(source, R.id.mSendToLayout, "field 'mSendToLayout'", GameGiftSendToView.class);
    target.mRvUsers = Utils.findRequiredViewAsType(source, R.id.mRvUsers, "field 'mRvUsers'", RecyclerView.class);
    target.mGiftContainer = Utils.findRequiredViewAsType(source, R.id.mChatGiftContainer, "field 'mGiftContainer'", ViewPager.class);
    target.mTabIndicator = Utils.findRequiredViewAsType(source, R.id.mTabIndicator, "field 'mTabIndicator'", TabPageIndicator.class);
    target.mIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.mIndicator, "field 'mIndicatorLayout'", IndicatorLayout.class);
    target.mTzBean = Utils.findRequiredViewAsType(source, R.id.mTzBean, "field 'mTzBean'", LinearLayout.class);
    target.mTvTzBeanCount = Utils.findRequiredViewAsType(source, R.id.mTzBeanCount, "field 'mTvTzBeanCount'", TextView.class);
    target.mTzGold = Utils.findRequiredViewAsType(source, R.id.mTzGold, "field 'mTzGold'", LinearLayout.class);
    target.mTvTzGoldCountt = Utils.findRequiredViewAsType(source, R.id.mTzGoldCount, "field 'mTvTzGoldCountt'", TextView.class);
    target.mTips = Utils.findRequiredView(source, R.id.mTips, "field 'mTips'");
    target.mChargeTv = Utils.findRequiredViewAsType(source, R.id.mChargeTv, "field 'mChargeTv'", TextView.class);
    helpView = Utils.findRequiredView(source, R.id.mImage, "method 'onHelpClick'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the help dialog
    // only once.
    helpView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHelpClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewChatGiftDialog target = this.target;
    // A second unbind throws; clearing target first marks this binding as finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nulled fields are why the dialog's delayed tab restore and canSendGift check for null.
    target.mViewSpace = null;
    target.mSendToLayout = null;
    target.mRvUsers = null;
    target.mGiftContainer = null;
    target.mTabIndicator = null;
    target.mIndicatorLayout = null;
    target.mTzBean = null;
    target.mTvTzBeanCount = null;
    target.mTzGold = null;
    target.mTvTzGoldCountt = null;
    target.mTips = null;
    target.mChargeTv = null;

    // Detaching the listener removes the view's reference back to the dialog.
    helpView.setOnClickListener(null);
    helpView = null;
  }
}
