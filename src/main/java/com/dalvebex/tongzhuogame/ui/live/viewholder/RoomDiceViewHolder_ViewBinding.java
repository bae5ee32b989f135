/*
 * Fills the holder's mVsPk field with the mRoomDice ViewStub from the item view when constructed,
 * and clears it on unbind.
 */
package com.dalvebex.tongzhuogame.ui.live.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class RoomDiceViewHolder_ViewBinding implements Unbinder {
  private RoomDiceViewHolder target;

  @UiThread
  public RoomDiceViewHolder_ViewBinding(RoomDiceViewHolder target, View source) {
    this.target = target;

    target.mVsPk = Utils.findRequiredViewAsType(source, R.id.mRoomDice, "field 'mVsPk'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomDiceViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVsPk = null;
  }
}
