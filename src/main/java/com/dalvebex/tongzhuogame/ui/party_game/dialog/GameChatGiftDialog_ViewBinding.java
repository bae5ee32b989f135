/*
 * Connects GameChatGiftDialog's view fields to the views in an inflated layout and wires the help
 * image's click to onHelpClick. The constructor looks up each view by id and assigns it straight
 * into the dialog's fields. It keeps the help view so that unbind can detach its listener later.
 * unbind reverses the work by clearing the stored target and nulling every field, and it may run
 * only once per binding.
 */
package com.dalvebex.tongzhuogame.ui.party_game.dialog;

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

public class GameChatGiftDialog_ViewBinding implements Unbinder {
  private GameChatGiftDialog target;

  private View helpView;

  @UiThread
  public GameChatGiftDialog_ViewBinding(GameChatGiftDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is not in the layout, and the typed lookups also fail if the
    // view is not of the given class; the quoted text names the field in that error.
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
    View view = Utils.findRequiredView(source, R.id.mImage, "method 'onHelpClick'");
    helpView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so rapid repeated taps
    // do not stack up onHelpClick calls.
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
    GameChatGiftDialog target = this.target;
    // Clearing this.target before the fields makes a second unbind throw here instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listener drops the anonymous class that holds the dialog, so the view no longer
    // reaches the dialog after unbinding.
    helpView.setOnClickListener(null);
    helpView = null;
  }
}
