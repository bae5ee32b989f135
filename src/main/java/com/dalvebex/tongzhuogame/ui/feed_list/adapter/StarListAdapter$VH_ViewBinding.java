/*
 * Binds the avatar view of a StarListAdapter.VH from its item layout, then clears it on unbind.
 * The constructor must run before unbind, and unbind may be called only once.
 */
package com.dalvebex.tongzhuogame.ui.feed_list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class StarListAdapter$VH_ViewBinding implements Unbinder {
  private StarListAdapter.VH target;

  @UiThread
  public StarListAdapter$VH_ViewBinding(StarListAdapter.VH target, View source) {
    this.target = target;

    target.mStarAvatar = Utils.findRequiredViewAsType(source, R.id.mStarAvatar, "field 'mStarAvatar'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarListAdapter.VH target = this.target;
    // The target is cleared right after this check, so a second unbind finds null and throws
    // rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStarAvatar = null;
  }
}
