/*
 * Binds the single avatar view of a MemberSelectedAdapter.VH by id, and clears it on unbind.
 * unbind nulls the stored target first, so a second call throws IllegalStateException.
 */
package com.dalvebex.tongzhuogame.ui.group_manager.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class MemberSelectedAdapter$VH_ViewBinding implements Unbinder {
  private MemberSelectedAdapter.VH target;

  @UiThread
  public MemberSelectedAdapter$VH_ViewBinding(MemberSelectedAdapter.VH target, View source) {
    this.target = target;

    // Throws if the layout has no mSdvAvatar id.
    target.mSdvAvatar = Utils.findRequiredViewAsType(source, R.id.mSdvAvatar, "field 'mSdvAvatar'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberSelectedAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSdvAvatar = null;
  }
}
