/*
 * Links each view field of FamilySettingFragment to the view with the matching id in the
 * fragment's layout, and unbind sets every field back to null. The constructor runs once per
 * inflated view on the UI thread and has to finish before the fragment touches any field. The
 * fragment can use the fields only between the constructor and unbind, and unbind works once per
 * binding.
 */
package com.dalvebex.tongzhuogame.ui.group_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.kyleduo.switchbutton.SwitchButton;
import com.dalvebex.tongzhuogame.R;

public class FamilySettingFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; a null here means the bindings were already cleared.
   */
  private FamilySettingFragment target;

  @UiThread
  public FamilySettingFragment_ViewBinding(FamilySettingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent from source or the
    // view is not of the given class; the quoted field name appears in that message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
    // Rows and buttons are bound as plain View because the fragment only sets their visibility and
    // click handlers.
    target.mGroupIconLayout = Utils.findRequiredView(source, R.id.mGroupIconLayout, "field 'mGroupIconLayout'");
    target.mGroupIconOwner = Utils.findRequiredViewAsType(source, R.id.mGroupIconOwner, "field 'mGroupIconOwner'", SimpleDraweeView.class);
    target.mIconArrow = Utils.findRequiredViewAsType(source, R.id.mIconArrow, "field 'mIconArrow'", ImageView.class);
    target.mGroupNameLayout = Utils.findRequiredView(source, R.id.mGroupNameLayout, "field 'mGroupNameLayout'");
    target.mGroupNameOwner = Utils.findRequiredViewAsType(source, R.id.mGroupNameOwner, "field 'mGroupNameOwner'", TextView.class);
    target.mNameArrow = Utils.findRequiredViewAsType(source, R.id.mNameArrow, "field 'mNameArrow'", ImageView.class);
    target.mGroupIDLayout = Utils.findRequiredView(source, R.id.mGroupIDLayout, "field 'mGroupIDLayout'");
    target.mGroupIDOwner = Utils.findRequiredViewAsType(source, R.id.mGroupIDOwner, "field 'mGroupIDOwner'", TextView.class);
    target.mGroupBulletinLayout = Utils.findRequiredView(source, R.id.mGroupBulletinLayout, "field 'mGroupBulletinLayout'");
    target.mTvBulletinNone = Utils.findRequiredViewAsType(source, R.id.mTvBulletinNone, "field 'mTvBulletinNone'", TextView.class);
    target.mTvBulletin = Utils.findRequiredViewAsType(source, R.id.mTvBulletin, "field 'mTvBulletin'", TextView.class);
    target.mSwitchMute = Utils.findRequiredViewAsType(source, R.id.mSwitchMute, "field 'mSwitchMute'", SwitchButton.class);
    target.mTop1 = Utils.findRequiredViewAsType(source, R.id.mTop1, "field 'mTop1'", SwitchButton.class);
    target.mGroupDescLayout = Utils.findRequiredView(source, R.id.mGroupDescLayout, "field 'mGroupDescLayout'");
    target.mTvDescNone = Utils.findRequiredViewAsType(source, R.id.mTvDescNone, "field 'mTvDescNone'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.mTvDesc, "field 'mTvDesc'", TextView.class);
    target.mGroupShareLayout = Utils.findRequiredView(source, R.id.mGroupShareLayout, "field 'mGroupShareLayout'");
    target.mGroupReportLayout = Utils.findRequiredView(source, R.id.mGroupReportLayout, "field 'mGroupReportLayout'");
    target.mLeaveGroup = Utils.findRequiredViewAsType(source, R.id.mLeaveGroup, "field 'mLeaveGroup'", TextView.class);
    target.mGroupVerifyLayout = Utils.findRequiredView(source, R.id.mGroupVerifyLayout, "field 'mGroupVerifyLayout'");
    target.mSwitchVerify = Utils.findRequiredViewAsType(source, R.id.mSwitchVerify, "field 'mSwitchVerify'", SwitchButton.class);
    target.mBtRemove = Utils.findRequiredView(source, R.id.mBtRemove, "field 'mBtRemove'");
    target.mPostContainer = Utils.findRequiredView(source, R.id.mPostContainer, "field 'mPostContainer'");
    target.mBtTransfer = Utils.findRequiredView(source, R.id.mBtTransfer, "field 'mBtTransfer'");
    // Every id bound here must exist in R.layout.fragment_family_setting, since a required lookup
    // fails as soon as one is missing.
    target.mAboutUsLayout = Utils.findRequiredView(source, R.id.mAboutUsLayout, "field 'mAboutUsLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilySettingFragment target = this.target;
    // Rejects a second unbind, so the same binding cannot clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // holds the fragment.
    this.target = null;

    // Nulling each field lets the old view hierarchy be released while the fragment lives on, and
    // any use of a view field after this point gets null.
    target.mTitleBar = null;
    target.mGroupIconLayout = null;
    target.mGroupIconOwner = null;
    target.mIconArrow = null;
    target.mGroupNameLayout = null;
    target.mGroupNameOwner = null;
    target.mNameArrow = null;
    target.mGroupIDLayout = null;
    target.mGroupIDOwner = null;
    target.mGroupBulletinLayout = null;
    target.mTvBulletinNone = null;
    target.mTvBulletin = null;
    target.mSwitchMute = null;
    target.mTop1 = null;
    target.mGroupDescLayout = null;
    target.mTvDescNone = null;
    target.mTvDesc = null;
    target.mGroupShareLayout = null;
    target.mGroupReportLayout = null;
    target.mLeaveGroup = null;
    target.mGroupVerifyLayout = null;
    target.mSwitchVerify = null;
    target.mBtRemove = null;
    target.mPostContainer = null;
    target.mBtTransfer = null;
    target.mAboutUsLayout = null;
  }
}
