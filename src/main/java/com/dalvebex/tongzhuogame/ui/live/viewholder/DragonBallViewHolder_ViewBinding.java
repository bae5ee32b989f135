/*
 * Binds DragonBallViewHolder's ViewStub field with Butter Knife. A missing stub makes binding
 * throw, and unbind clears the field once, throwing IllegalStateException on a second call.
 */
package com.dalvebex.tongzhuogame.ui.live.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class DragonBallViewHolder_ViewBinding implements Unbinder {
  private DragonBallViewHolder target;

  @UiThread
  public DragonBallViewHolder_ViewBinding(DragonBallViewHolder target, View source) {
    this.target = target;

    target.mVsPk = Utils.findRequiredViewAsType(source, R.id.mDragonBall, "field 'mVsPk'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DragonBallViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target marks the binding as cleared for the check above.
    this.target = null;

    target.mVsPk = null;
  }
}
