/*
 * Connects MovieGiftDialog's view fields to the views in its layout and routes the send button to
 * onSendClick, then undoes all of it in unbind. It must be built after the layout is inflated,
 * because each lookup requires the view to exist with the expected type.
 */
package com.dalvebex.tongzhuogame.ui.video.gift;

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

public class MovieGiftDialog_ViewBinding implements Unbinder {
  private MovieGiftDialog target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View sendView;

  @UiThread
  public MovieGiftDialog_ViewBinding(MovieGiftDialog target, View source) {
    this.target = target;

    View view;
    target.mRvUsers = Utils.findRequiredViewAsType(source, R.id.mRvUsers, "field 'mRvUsers'", RecyclerView.class);
    target.mVpGift = Utils.findRequiredViewAsType(source, R.id.mVpGift, "field 'mVpGift'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mIndicator, "field 'mIndicator'", IndicatorLayout.class);
    target.mTzBean = Utils.findRequiredViewAsType(source, R.id.mTzBean, "field 'mTzBean'", LinearLayout.class);
    target.mTvTzBeanCount = Utils.findRequiredViewAsType(source, R.id.mTzBeanCount, "field 'mTvTzBeanCount'", TextView.class);
    target.mTzGold = Utils.findRequiredViewAsType(source, R.id.mTzGold, "field 'mTzGold'", LinearLayout.class);
    target.mTvTzGoldCountt = Utils.findRequiredViewAsType(source, R.id.mTzGoldCount, "field 'mTvTzGoldCountt'", TextView.class);
    target.mIvDescription = Utils.findRequiredView(source, R.id.mIvDescription, "field 'mIvDescription'");
    // Send taps go through a debouncing listener, which drops repeat taps that arrive before the
    // main thread re-enables it.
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
    MovieGiftDialog target = this.target;
    // Single use: a second unbind throws instead of clearing again. Afterwards, the dialog's view
    // fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvUsers = null;
    target.mVpGift = null;
    target.mIndicator = null;
    target.mTzBean = null;
    target.mTvTzBeanCount = null;
    target.mTzGold = null;
    target.mTvTzGoldCountt = null;
    target.mIvDescription = null;

    sendView.setOnClickListener(null);
    sendView = null;
  }
}
