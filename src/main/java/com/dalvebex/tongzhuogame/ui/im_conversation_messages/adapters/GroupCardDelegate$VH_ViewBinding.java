/*
 * Binds five views of a group card holder and clears them on unbind. The base holder binding is
 * handled first on bind and last on unbind.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class GroupCardDelegate$VH_ViewBinding extends IMMessageDelegate$BaseImVH_ViewBinding {
  private GroupCardDelegate.VH target;

  @UiThread
  public GroupCardDelegate$VH_ViewBinding(GroupCardDelegate.VH target, View source) {
    super(target, source);

    this.target = target;

    target.mIconIv = Utils.findRequiredViewAsType(source, R.id.mIconIv, "field 'mIconIv'", SimpleDraweeView.class);
    // Field and id names differ here. mGroupName is found by R.id.mNameTV and mGroupId by
    // R.id.mTvContent, so renaming either id must be mirrored here and in the holder's
    // annotations.
    target.mGroupName = Utils.findRequiredViewAsType(source, R.id.mNameTV, "field 'mGroupName'", TextView.class);
    target.mGroupId = Utils.findRequiredViewAsType(source, R.id.mTvContent, "field 'mGroupId'", TextView.class);
    target.mAvatarContainer = Utils.findRequiredViewAsType(source, R.id.mAvatarContainer, "field 'mAvatarContainer'", LinearLayout.class);
    target.mGotoProfile = Utils.findRequiredViewAsType(source, R.id.mGotoProfile, "field 'mGotoProfile'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupCardDelegate.VH target = this.target;
    // Nulling target first makes a repeat unbind hit this check instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconIv = null;
    target.mGroupName = null;
    target.mGroupId = null;
    target.mAvatarContainer = null;
    target.mGotoProfile = null;

    super.unbind();
  }
}
