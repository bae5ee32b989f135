/*
 * ButterKnife binding for the on-mic list's view holder: it looks up the avatar view by id and
 * stores it in the holder, and unbind() clears it.
 */
package com.dalvebex.tongzhuogame.ui.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class OnMicListAdapter$VH_ViewBinding implements Unbinder {
  private OnMicListAdapter.VH target;

  @UiThread
  public OnMicListAdapter$VH_ViewBinding(OnMicListAdapter.VH target, View source) {
    this.target = target;

    target.mStarAvatar = Utils.findRequiredViewAsType(source, R.id.mStarAvatar, "field 'mStarAvatar'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnMicListAdapter.VH target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStarAvatar = null;
  }
}
