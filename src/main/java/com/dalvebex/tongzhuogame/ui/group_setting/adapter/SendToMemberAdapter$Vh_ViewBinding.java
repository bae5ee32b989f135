/*
 * Wires SendToMemberAdapter.Vh to its item layout for ButterKnife: the constructor stores the
 * required avatar and name views in the holder, throwing if either is missing, and unbind clears
 * them.
 */
package com.dalvebex.tongzhuogame.ui.group_setting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class SendToMemberAdapter$Vh_ViewBinding implements Unbinder {
  private SendToMemberAdapter.Vh target;

  @UiThread
  public SendToMemberAdapter$Vh_ViewBinding(SendToMemberAdapter.Vh target, View source) {
    this.target = target;

    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mNameTV = Utils.findRequiredViewAsType(source, R.id.mNameTV, "field 'mNameTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendToMemberAdapter.Vh target = this.target;
    // Clearing the target first makes a second unbind fail with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mNameTV = null;
  }
}
