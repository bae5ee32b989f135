/*
 * Binds the title-bar views of an IMTitleHolder by looking up each required id in the source view
 * and casting the result to the field's type, and later clears those references. The constructor
 * is annotated to run on the UI thread and fails if any id is missing or of the wrong type. unbind
 * nulls every bound field and can succeed only once.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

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

public class IMTitleHolder_ViewBinding implements Unbinder {
  /**
   * Links the two phases: the constructor sets it, and unbind reads and clears it. A null value is
   * how a second unbind is detected.
   */
  private IMTitleHolder target;

  @UiThread
  public IMTitleHolder_ViewBinding(IMTitleHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view cannot be cast to
    // the given class. The quoted field name is what the error message reports.
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.mBackIv, "field 'mBackIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.mNameTv, "field 'mNameTv'", TextView.class);
    target.mTitleTipsFl = Utils.findRequiredViewAsType(source, R.id.mTitleTipsFl, "field 'mTitleTipsFl'", FrameLayout.class);
    target.mCallTimeTv = Utils.findRequiredViewAsType(source, R.id.mCallTimeTv, "field 'mCallTimeTv'", TextView.class);
    target.mOnLineTips = Utils.findRequiredViewAsType(source, R.id.mOnLineTips, "field 'mOnLineTips'", TextView.class);
    target.mAdminAccount = Utils.findRequiredViewAsType(source, R.id.mAdminAccount, "field 'mAdminAccount'", TextView.class);
    target.mSettingIv = Utils.findRequiredViewAsType(source, R.id.mSettingIv, "field 'mSettingIv'", ImageView.class);
    target.mAddFollowing = Utils.findRequiredViewAsType(source, R.id.mAddFollowing, "field 'mAddFollowing'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", LinearLayout.class);
    target.mBannerPager = Utils.findRequiredViewAsType(source, R.id.mBannerPager, "field 'mBannerPager'", ViewPager.class);
    // The field indicatorLayout is filled from the id dialog_gift_indicator_container, so renaming
    // either the field or the layout id means this line must change too.
    target.indicatorLayout = Utils.findRequiredViewAsType(source, R.id.dialog_gift_indicator_container, "field 'indicatorLayout'", IndicatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so the fields below can still
    // be reset through it.
    IMTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder drop its view references; none of these fields may be
    // used after unbind.
    target.mBackIv = null;
    target.mNameTv = null;
    target.mTitleTipsFl = null;
    target.mCallTimeTv = null;
    target.mOnLineTips = null;
    target.mAdminAccount = null;
    target.mSettingIv = null;
    target.mAddFollowing = null;
    target.mBanner = null;
    target.mBannerPager = null;
    target.indicatorLayout = null;
  }
}
