/*
 * Binds the AIIMTitleHolder's title-bar views to its fields by id and clears them on unbind. No
 * listeners are registered here, so unbinding only nulls references.
 */
package com.dalvebex.tongzhuogame.ui.ai_conversation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.indicator.IndicatorLayout;

public class AIIMTitleHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run; a second unbind() checks this field.
   */
  private AIIMTitleHolder holder;

  /**
   * Every lookup is required, so an id missing from the layout, or a view of another type, throws
   * an IllegalStateException that names the field.
   */
  @UiThread
  public AIIMTitleHolder_ViewBinding(AIIMTitleHolder holder, View source) {
    this.holder = holder;

    holder.mBackIv = Utils.findRequiredViewAsType(source, R.id.mBackIv, "field 'mBackIv'", ImageView.class);
    holder.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
    holder.mTitleTipsFl = Utils.findRequiredViewAsType(source, R.id.mTitleTipsFl, "field 'mTitleTipsFl'", FrameLayout.class);
    holder.mOnLineTips = Utils.findRequiredViewAsType(source, R.id.mOnLineTips, "field 'mOnLineTips'", TextView.class);
    holder.mAdminAccount = Utils.findRequiredViewAsType(source, R.id.mAdminAccount, "field 'mAdminAccount'", TextView.class);
    holder.mAddFollowing = Utils.findRequiredViewAsType(source, R.id.mAddFollowing, "field 'mAddFollowing'", TextView.class);
    holder.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", LinearLayout.class);
    holder.mBannerPager = Utils.findRequiredViewAsType(source, R.id.mBannerPager, "field 'mBannerPager'", ViewPager.class);
    holder.mBackground = Utils.findRequiredViewAsType(source, R.id.mBackground, "field 'mBackground'", ImageView.class);
    // The indicator field uses the dialog_gift_indicator_container id, so that view must exist in
    // this title layout.
    holder.indicatorLayout = Utils.findRequiredViewAsType(source, R.id.dialog_gift_indicator_container, "field 'indicatorLayout'", IndicatorLayout.class);
  }

  /**
   * The holder reference is cleared before its fields, so calling unbind() twice throws "Bindings
   * already cleared." on the second call.
   */
  @Override
  @CallSuper
  public void unbind() {
    AIIMTitleHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mBackIv = null;
    holder.mNameTv = null;
    holder.mTitleTipsFl = null;
    holder.mOnLineTips = null;
    holder.mAdminAccount = null;
    holder.mAddFollowing = null;
    holder.mBanner = null;
    holder.mBannerPager = null;
    holder.mBackground = null;
    holder.indicatorLayout = null;
  }
}
