/*
 * Binds ChatGiftDialog's annotated view fields to views in the inflated layout by id, and links
 * the help image to onHelpClick. Utils.findRequiredView throws if a view with that id is missing,
 * so a layout change shows up when the dialog is built. unbind undoes every binding.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.gift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.common.views.viewpagerindicator.TabPageIndicator;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.LiveGiftSendToView;
import com.dalvebex.tongzhuogame.utils.widget.indicator.IndicatorLayout;

public class ChatGiftDialog_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it, so a second unbind call throws.
   */
  private ChatGiftDialog target;

  /**
   * Held so unbind can detach the click listener it set.
   */
  private View helpClickView;

  @UiThread
  public ChatGiftDialog_ViewBinding(ChatGiftDialog target, View source) {
    this.target = target;

    View view;
    target.mViewSpace = Utils.findRequiredView(source, R.id.mViewSpace, "field 'mViewSpace'");
    target.mSendToLayout = Utils.findRequiredViewAsType(source, R.id.mSendToLayout, "field 'mSendToLayout'", LiveGiftSendToView.class);
    target.mGiftContainer = Utils.findRequiredViewAsType(source, R.id.mChatGiftContainer, "field 'mGiftContainer'", ViewPager.class);
    target.mTabIndicator = Utils.findRequiredViewAsType(source, R.id.mTabIndicator, "field 'mTabIndicator'", TabPageIndicator.class);
    target.mIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.mIndicator, "field 'mIndicatorLayout'", IndicatorLayout.class);
    target.mTzBean = Utils.findRequiredViewAsType(source, R.id.mTzBean, "field 'mTzBean'", LinearLayout.class);
    target.mTvTzBeanCount = Utils.findRequiredViewAsType(source, R.id.mTzBeanCount, "field 'mTvTzBeanCount'", TextView.class);
    target.mTzGold = Utils.findRequiredViewAsType(source, R.id.mTzGold, "field 'mTzGold'", LinearLayout.class);
    target.mTvTzGoldCountt = Utils.findRequiredViewAsType(source, R.id.mTzGoldCount, "field 'mTvTzGoldCountt'", TextView.class);
    target.mChargeTv = Utils.findRequiredViewAsType(source, R.id.mChargeTv, "field 'mChargeTv'", TextView.class);
    target.mTips = Utils.findRequiredView(source, R.id.mTips, "field 'mTips'");
    view = Utils.findRequiredView(source, R.id.mImage, "method 'onHelpClick'");
    helpClickView = view;
    // The debouncing listener drops clicks that come in too fast, so the help dialog is not opened
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHelpClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatGiftDialog target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the dialog's views be released; checkGiftAllowed treats a null
    // mTvTzBeanCount as unbound.
    target.mViewSpace = null;
    target.mSendToLayout = null;
    target.mGiftContainer = null;
    target.mTabIndicator = null;
    target.mIndicatorLayout = null;
    target.mTzBean = null;
    target.mTvTzBeanCount = null;
    target.mTzGold = null;
    target.mTvTzGoldCountt = null;
    target.mChargeTv = null;
    target.mTips = null;

    helpClickView.setOnClickListener(null);
    helpClickView = null;
  }
}
