/*
 * Binds CrazyCountDownViewHolder's ViewStub field with Butter Knife. The stub must exist in source
 * or binding throws, and unbind clears the field once, throwing IllegalStateException if called
 * again.
 */
package com.dalvebex.tongzhuogame.ui.live.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class CrazyCountDownViewHolder_ViewBinding implements Unbinder {
  private CrazyCountDownViewHolder target;

  @UiThread
  public CrazyCountDownViewHolder_ViewBinding(CrazyCountDownViewHolder target, View source) {
    this.target = target;

    target.mVsPk = Utils.findRequiredViewAsType(source, R.id.mCrazyCountDown, "field 'mVsPk'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrazyCountDownViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target marks the binding as cleared.
    this.target = null;

    target.mVsPk = null;
  }
}
