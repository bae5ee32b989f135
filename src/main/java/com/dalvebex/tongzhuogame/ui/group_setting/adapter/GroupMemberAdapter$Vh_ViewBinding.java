/*
 * Wires GroupMemberAdapter.Vh to its item layout for ButterKnife: the constructor looks up each
 * view in source and stores it in the holder's fields, and unbind clears them again. Four views
 * are required, and their lookup throws if one is missing or of the wrong type.
 */
package com.dalvebex.tongzhuogame.ui.group_setting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.PendantView;

public class GroupMemberAdapter$Vh_ViewBinding implements Unbinder {
  private GroupMemberAdapter.Vh target;

  @UiThread
  public GroupMemberAdapter$Vh_ViewBinding(GroupMemberAdapter.Vh target, View source) {
    this.target = target;

    target.mPendantView = Utils.findRequiredViewAsType(source, R.id.mPendantView, "field 'mPendantView'", PendantView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.mNameTV, "field 'mNameTV'", TextView.class);
    target.mOnLine = Utils.findRequiredViewAsType(source, R.id.mOnLine, "field 'mOnLine'", ImageView.class);
    // The optional lookup leaves mLevelTv null when the layout has no such view, which is why
    // convert checks it before use.
    target.mLevelTv = Utils.findOptionalViewAsType(source, R.id.mLevelTv, "field 'mLevelTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMemberAdapter.Vh target = this.target;
    // Clearing the target first makes a second unbind fail with an exception instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPendantView = null;
    target.mAvatar = null;
    target.mNameTV = null;
    target.mOnLine = null;
    target.mLevelTv = null;
  }
}
