/*
 * Binds the required mRedEnvelopesStub into GameRedEnvelopViewHolder, throwing if the layout lacks
 * it. unbind clears that field and throws if called a second time.
 */
package com.dalvebex.tongzhuogame.ui.party_game.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class GameRedEnvelopViewHolder_ViewBinding implements Unbinder {
  private GameRedEnvelopViewHolder target;

  @UiThread
  public GameRedEnvelopViewHolder_ViewBinding(GameRedEnvelopViewHolder target, View source) {
    this.target = target;

    target.mRedEnvelopesStub = Utils.findRequiredViewAsType(source, R.id.mRedEnvelopesStub, "field 'mRedEnvelopesStub'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameRedEnvelopViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRedEnvelopesStub = null;
  }
}
