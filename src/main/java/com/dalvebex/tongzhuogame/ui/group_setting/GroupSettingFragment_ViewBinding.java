/*
 * Binds the group settings fragment's view fields to views found by id in its inflated layout, and
 * clears them again on unbind. The constructor looks up each id under the given root view and
 * casts the view to the field's type. Butter Knife's Utils throws if an id is missing or has the
 * wrong type, naming the field from the description string. unbind may run only once. It drops the
 * held fragment reference first and then nulls every field, so the fragment no longer holds views
 * from that layout.
 */
package com.dalvebex.tongzhuogame.ui.group_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.felix.supertoolbar.toolbar.FelixToolbar;
import com.kyleduo.switchbutton.SwitchButton;
import com.dalvebex.tongzhuogame.R;

public class GroupSettingFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are bound. It becomes null once unbind has run, which is how a
   * second unbind is detected.
   */
  private GroupSettingFragment target;

  /**
   * Must run on the UI thread because it reads the view hierarchy. The quoted field string in each
   * call is used only in the error message when a lookup fails.
   */
  @UiThread
  public GroupSettingFragment_ViewBinding(GroupSettingFragment target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", FelixToolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSeeMoreTv = Utils.findRequiredViewAsType(source, R.id.mSeeMoreTv, "field 'mSeeMoreTv'", TextView.class);
    target.mSeeMoreFl = Utils.findRequiredViewAsType(source, R.id.mSeeMoreFl, "field 'mSeeMoreFl'", FrameLayout.class);
    // Row containers like this one are found with findRequiredView and kept as plain View, so no
    // type cast is checked. The views inside them get typed lookups.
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
    target.mGroupMuteLayout = Utils.findRequiredView(source, R.id.mGroupMuteLayout, "field 'mGroupMuteLayout'");
    target.mSwitchMute = Utils.findRequiredViewAsType(source, R.id.mSwitchMute, "field 'mSwitchMute'", SwitchButton.class);
    // mTop1 is bound with the same SwitchButton type as the mute, verify and recommend switches.
    target.mTop1 = Utils.findRequiredViewAsType(source, R.id.mTop1, "field 'mTop1'", SwitchButton.class);
    target.mGroupDescLayout = Utils.findRequiredView(source, R.id.mGroupDescLayout, "field 'mGroupDescLayout'");
    target.mTvDescNone = Utils.findRequiredViewAsType(source, R.id.mTvDescNone, "field 'mTvDescNone'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.mTvDesc, "field 'mTvDesc'", TextView.class);
    target.mGroupShareLayout = Utils.findRequiredView(source, R.id.mGroupShareLayout, "field 'mGroupShareLayout'");
    target.mGroupReportLayout = Utils.findRequiredView(source, R.id.mGroupReportLayout, "field 'mGroupReportLayout'");
    target.mLeaveGroup = Utils.findRequiredViewAsType(source, R.id.mLeaveGroup, "field 'mLeaveGroup'", TextView.class);
    target.mGroupVerifyLayout = Utils.findRequiredView(source, R.id.mGroupVerifyLayout, "field 'mGroupVerifyLayout'");
    target.mSwitchVerify = Utils.findRequiredViewAsType(source, R.id.mSwitchVerify, "field 'mSwitchVerify'", SwitchButton.class);
    target.mGroupRecommendLayout = Utils.findRequiredView(source, R.id.mGroupRecommendLayout, "field 'mGroupRecommendLayout'");
    target.mSwitchRecommend = Utils.findRequiredViewAsType(source, R.id.mSwitchRecommend, "field 'mSwitchRecommend'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupSettingFragment target = this.target;
    // A second call throws here instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding object stops pointing at the
    // fragment even though the local copy is still used below.
    this.target = null;

    // Every field that the constructor set is nulled here, so views from the destroyed layout are
    // no longer reachable through the fragment.
    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.mSeeMoreTv = null;
    target.mSeeMoreFl = null;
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
    target.mGroupMuteLayout = null;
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
    target.mGroupRecommendLayout = null;
    target.mSwitchRecommend = null;
  }
}
