/*
 * Looks up the five family card views of a FamilyCardDelegate.VH after the base holder bindings,
 * and nulls them before the base unbind runs. The group name and group id fields are filled from
 * the views with ids mNameTV and mTvPrettyId, not from ids that match the field names, so a
 * renamed layout id has to be changed here too.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class FamilyCardDelegate$VH_ViewBinding extends IMMessageDelegate$BaseImVH_ViewBinding {
  private FamilyCardDelegate.VH target;

  @UiThread
  public FamilyCardDelegate$VH_ViewBinding(FamilyCardDelegate.VH target, View source) {
    super(target, source);

    this.target = target;

    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.mIconIv, "field 'mIconIv'", SimpleDraweeView.class);
    target.mGroupName = Utils.findRequiredViewAsType(source, R.id.mNameTV, "field 'mGroupName'", TextView.class);
    target.mGroupId = Utils.findRequiredViewAsType(source, R.id.mTvPrettyId, "field 'mGroupId'", TextView.class);
    target.mGotoProfile = Utils.findRequiredViewAsType(source, R.id.mGotoProfile, "field 'mGotoProfile'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.mTvContent, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    FamilyCardDelegate.VH target = this.target;
    // Calling unbind twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconIv = null;
    target.mGroupName = null;
    target.mGroupId = null;
    target.mGotoProfile = null;
    target.mTvContent = null;

    super.unbind();
  }
}
