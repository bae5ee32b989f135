/*
 * Connects a StreetGiftDialog to its layout. The constructor looks up each required view by id and
 * stores it in the dialog's field, then wires the description and send views to onDescriptionClick
 * and onSendClick through debouncing listeners. unbind reverses all of this by nulling the fields
 * and removing both listeners, and may run only once per binding.
 */
package com.dalvebex.tongzhuogame.ui.home.gift;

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

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.indicator.IndicatorLayout;

public class StreetGiftDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private StreetGiftDialog target;

  /**
   * The click views are held so unbind can remove their listeners.
   */
  private View descriptionView;

  private View sendView;

  @UiThread
  public StreetGiftDialog_ViewBinding(StreetGiftDialog target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is missing or has another type; the text names the field in that
    // error.
    target.mRvUsers = Utils.findRequiredViewAsType(source, R.id.mRvUsers, "field 'mRvUsers'", RecyclerView.class);
    target.mVpGift = Utils.findRequiredViewAsType(source, R.id.mVpGift, "field 'mVpGift'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mIndicator, "field 'mIndicator'", IndicatorLayout.class);
    target.mTzBean = Utils.findRequiredViewAsType(source, R.id.mTzBean, "field 'mTzBean'", LinearLayout.class);
    target.mTvTzBeanCount = Utils.findRequiredViewAsType(source, R.id.mTzBeanCount, "field 'mTvTzBeanCount'", TextView.class);
    target.mTzGold = Utils.findRequiredViewAsType(source, R.id.mTzGold, "field 'mTzGold'", LinearLayout.class);
    target.mTvTzGoldCountt = Utils.findRequiredViewAsType(source, R.id.mTzGoldCount, "field 'mTvTzGoldCountt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mIvDescription, "method 'onDescriptionClick'");
    descriptionView = view;
    // ButterKnife's debouncing listener ignores a click that follows another too closely, which
    // limits repeat calls from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDescriptionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtSend, "method 'onSendClick'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StreetGiftDialog target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvUsers = null;
    target.mVpGift = null;
    target.mIndicator = null;
    target.mTzBean = null;
    target.mTvTzBeanCount = null;
    target.mTzGold = null;
    target.mTvTzGoldCountt = null;

    // Removing the listeners stops the views from calling back into the dialog.
    descriptionView.setOnClickListener(null);
    descriptionView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
