/*
 * Butterknife binder for FeedGiftDialog. The constructor looks up each annotated view by id in the
 * source view and assigns it into the dialog's fields. findRequiredViewAsType throws if a view is
 * missing or has a different type. unbind nulls every bound field and drops the target. A second
 * unbind call throws, because the target reference is already gone.
 */
package com.dalvebex.tongzhuogame.ui.feed_list.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.common.views.viewpagerindicator.TabPageIndicator;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.LiveGiftSendToView;

public class FeedGiftDialog_ViewBinding implements Unbinder {
  private FeedGiftDialog target;

  @UiThread
  public FeedGiftDialog_ViewBinding(FeedGiftDialog target, View source) {
    // The target is kept only so that unbind can clear its fields later.
    this.target = target;

    // The quoted field name appears in the exception message if the id is absent or the view is
    // not a LiveGiftSendToView.
    target.mSendToLayout = Utils.findRequiredViewAsType(source, R.id.mSendToLayout, "field 'mSendToLayout'", LiveGiftSendToView.class);
    target.mGiftContainer = Utils.findRequiredViewAsType(source, R.id.dialog_gift_container, "field 'mGiftContainer'", ViewPager.class);
    target.mTzBean = Utils.findRequiredViewAsType(source, R.id.mTzBean, "field 'mTzBean'", LinearLayout.class);
    target.mTzGold = Utils.findRequiredViewAsType(source, R.id.mTzGold, "field 'mTzGold'", LinearLayout.class);
    target.mTvTzBeanCount = Utils.findRequiredViewAsType(source, R.id.mTzBeanCount, "field 'mTvTzBeanCount'", TextView.class);
    target.mTvTzGoldCount = Utils.findRequiredViewAsType(source, R.id.mTzGoldCount, "field 'mTvTzGoldCount'", TextView.class);
    target.mSend = Utils.findRequiredViewAsType(source, R.id.mSend, "field 'mSend'", Button.class);
    target.mTabIndicator = Utils.findRequiredViewAsType(source, R.id.mTabIndicator, "field 'mTabIndicator'", TabPageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedGiftDialog target = this.target;
    // A null target means unbind already ran, so repeating it is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so the binder no longer holds on to the dialog.
    this.target = null;

    target.mSendToLayout = null;
    target.mGiftContainer = null;
    target.mTzBean = null;
    target.mTzGold = null;
    target.mTvTzBeanCount = null;
    target.mTvTzGoldCount = null;
    target.mSend = null;
    target.mTabIndicator = null;
  }
}
