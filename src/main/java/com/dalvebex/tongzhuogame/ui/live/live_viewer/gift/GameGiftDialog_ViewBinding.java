/*
 * Butter Knife binding that looks up the dialog's five views by ID and stores them in its fields;
 * findRequiredViewAsType throws if a view is missing or has the wrong type. unbind puts every
 * field back to null.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.gift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.LiveGiftSendToView;
import com.dalvebex.tongzhuogame.utils.widget.indicator.IndicatorLayout;

public class GameGiftDialog_ViewBinding implements Unbinder {
  private GameGiftDialog target;

  @UiThread
  public GameGiftDialog_ViewBinding(GameGiftDialog target, View source) {
    this.target = target;

    target.mGiftContainer = Utils.findRequiredViewAsType(source, R.id.mChatGiftContainer, "field 'mGiftContainer'", ViewPager.class);
    target.mIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.mIndicator, "field 'mIndicatorLayout'", IndicatorLayout.class);
    target.mTvTzBeanCount = Utils.findRequiredViewAsType(source, R.id.mTzBeanCount, "field 'mTvTzBeanCount'", TextView.class);
    target.mChargeTv = Utils.findRequiredViewAsType(source, R.id.mChargeTv, "field 'mChargeTv'", TextView.class);
    target.mSendToLayout = Utils.findRequiredViewAsType(source, R.id.mSendToLayout, "field 'mSendToLayout'", LiveGiftSendToView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameGiftDialog target = this.target;
    // Each binding can be cleared only once; because target is nulled first, a second unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling mGiftContainer is what lets showGifts tell that the view is gone when a late gift
    // response arrives.
    target.mGiftContainer = null;
    target.mIndicatorLayout = null;
    target.mTvTzBeanCount = null;
    target.mChargeTv = null;
    target.mSendToLayout = null;
  }
}
