/*
 * Binds the six views of a LiveEndFragment.VH row by id, and later clears them. The constructor
 * looks up each view in source. If a view is missing or has the wrong type, Butter Knife fails
 * with an error that names the field. unbind nulls the same fields and may run only once.
 */
package com.dalvebex.tongzhuogame.ui.live.live_end;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class LiveEndFragment$VH_ViewBinding implements Unbinder {
  private LiveEndFragment.VH target;

  @UiThread
  public LiveEndFragment$VH_ViewBinding(LiveEndFragment.VH target, View source) {
    this.target = target;

    target.mGameName = Utils.findRequiredViewAsType(source, R.id.mGameName, "field 'mGameName'", TextView.class);
    target.mGameIcon = Utils.findRequiredViewAsType(source, R.id.mGameIcon, "field 'mGameIcon'", SimpleDraweeView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.mBg = Utils.findRequiredView(source, R.id.mBg, "field 'mBg'");
    target.mGameViewContainer = Utils.findRequiredView(source, R.id.mGameViewContainer, "field 'mGameViewContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveEndFragment.VH target = this.target;
    // target is nulled below, so a second unbind finds it null and throws. Each binding must be
    // paired with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGameName = null;
    target.mGameIcon = null;
    target.mAvatar = null;
    target.mName = null;
    target.mBg = null;
    target.mGameViewContainer = null;
  }
}
