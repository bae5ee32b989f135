/*
 * Binds FamilyRoleFragment's six view fields to views in the inflated layout, and unbind nulls
 * them again. Several field names differ from their ids: mFzzContainer uses mViewersContainer,
 * mElderContainer uses mBottomContainer, mFzzCountTv uses mCountTv and mElderCountTv uses
 * mOnlineCountTv. No click listeners are bound here, so unbind only clears fields.
 */
package com.dalvebex.tongzhuogame.ui.family;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class FamilyRoleFragment_ViewBinding implements Unbinder {
  private FamilyRoleFragment target;

  @UiThread
  public FamilyRoleFragment_ViewBinding(FamilyRoleFragment target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.mBack, "field 'mBack'", ImageView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.mContainer, "field 'mContainer'", LinearLayout.class);
    target.mFzzContainer = Utils.findRequiredViewAsType(source, R.id.mViewersContainer, "field 'mFzzContainer'", LinearLayout.class);
    target.mElderContainer = Utils.findRequiredViewAsType(source, R.id.mBottomContainer, "field 'mElderContainer'", LinearLayout.class);
    target.mFzzCountTv = Utils.findRequiredViewAsType(source, R.id.mCountTv, "field 'mFzzCountTv'", TextView.class);
    target.mElderCountTv = Utils.findRequiredViewAsType(source, R.id.mOnlineCountTv, "field 'mElderCountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyRoleFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mContainer = null;
    target.mFzzContainer = null;
    target.mElderContainer = null;
    target.mFzzCountTv = null;
    target.mElderCountTv = null;
  }
}
