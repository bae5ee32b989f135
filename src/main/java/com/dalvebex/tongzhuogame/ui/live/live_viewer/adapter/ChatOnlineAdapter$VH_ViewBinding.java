/*
 * Binds the avatar view of a ChatOnlineAdapter.VH and clears it again on unbind.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class ChatOnlineAdapter$VH_ViewBinding implements Unbinder {
  private ChatOnlineAdapter.VH target;

  @UiThread
  public ChatOnlineAdapter$VH_ViewBinding(ChatOnlineAdapter.VH target, View source) {
    this.target = target;

    // Required lookup: if the layout has no view with this id and type, binding fails at once
    // instead of leaving a null field.
    target.mOnlineAvatar = Utils.findRequiredViewAsType(source, R.id.mOnlineAvatar, "field 'mOnlineAvatar'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatOnlineAdapter.VH target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOnlineAvatar = null;
  }
}
