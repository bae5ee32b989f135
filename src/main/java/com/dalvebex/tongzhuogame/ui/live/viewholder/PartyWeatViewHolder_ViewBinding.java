/*
 * Binds the chat view field of PartyWeatViewHolder by id on construction and nulls it again on
 * unbind.
 */
package com.dalvebex.tongzhuogame.ui.live.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class PartyWeatViewHolder_ViewBinding implements Unbinder {
  private PartyWeatViewHolder target;

  @UiThread
  public PartyWeatViewHolder_ViewBinding(PartyWeatViewHolder target, View source) {
    this.target = target;

    // Fails with the field name in the message if the id is missing from the source view.
    target.mRlChat = Utils.findRequiredView(source, R.id.mRlChat, "field 'mRlChat'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyWeatViewHolder target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlChat = null;
  }
}
