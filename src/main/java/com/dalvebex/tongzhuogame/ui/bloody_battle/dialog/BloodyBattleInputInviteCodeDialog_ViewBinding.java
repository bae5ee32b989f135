/*
 * Binds the input dialog's edit text and send button by id, throwing if either is missing or has
 * another type, and nulls both on unbind.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class BloodyBattleInputInviteCodeDialog_ViewBinding implements Unbinder {
  private BloodyBattleInputInviteCodeDialog target;

  @UiThread
  public BloodyBattleInputInviteCodeDialog_ViewBinding(BloodyBattleInputInviteCodeDialog target, View source) {
    this.target = target;

    target.mEditText = Utils.findRequiredViewAsType(source, R.id.mEditText, "field 'mEditText'", EditText.class);
    target.mSend = Utils.findRequiredViewAsType(source, R.id.mSend, "field 'mSend'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BloodyBattleInputInviteCodeDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.mSend = null;
  }
}
