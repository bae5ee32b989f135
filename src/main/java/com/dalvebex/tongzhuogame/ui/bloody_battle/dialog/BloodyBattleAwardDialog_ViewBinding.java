/*
 * Binds the award dialog's two extra views on top of the base binding and clears them again on
 * unbind.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class BloodyBattleAwardDialog_ViewBinding extends BloodyBattleBaseShareInviteDialog_ViewBinding {
  private BloodyBattleAwardDialog target;

  @UiThread
  public BloodyBattleAwardDialog_ViewBinding(BloodyBattleAwardDialog target, View source) {
    // The base binding runs first, so every shared view is bound before the two subclass fields.
    super(target, source);

    this.target = target;

    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mAward = Utils.findRequiredViewAsType(source, R.id.mAward, "field 'mAward'", TextView.class);
  }

  @Override
  public void unbind() {
    BloodyBattleAwardDialog target = this.target;
    // A second unbind throws; the subclass fields are nulled before the base fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mAward = null;

    super.unbind();
  }
}
