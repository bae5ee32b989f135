/*
 * Binds the holder's mRlChat field to the view with id mRlChat, failing if that view is absent;
 * unbind nulls the field again, and a second unbind throws IllegalStateException because the
 * target reference is cleared the first time.
 */
package com.dalvebex.tongzhuogame.ui.party_game.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class PartyGameWeatViewHolder_ViewBinding implements Unbinder {
  private PartyGameWeatViewHolder target;

  @UiThread
  public PartyGameWeatViewHolder_ViewBinding(PartyGameWeatViewHolder target, View source) {
    this.target = target;

    target.mRlChat = Utils.findRequiredView(source, R.id.mRlChat, "field 'mRlChat'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyGameWeatViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlChat = null;
  }
}
