/*
 * Butterknife binding that runs the parent dialog binding first, then looks up two required
 * TextViews by id and stores them in the dialog's fields. unbind clears those fields and then
 * delegates to the parent's unbind.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class BloodyBattleReviveRuleDialog_ViewBinding extends BloodyBattleBaseShareInviteDialog_ViewBinding {

  private BloodyBattleReviveRuleDialog target;

  @UiThread
  public BloodyBattleReviveRuleDialog_ViewBinding(BloodyBattleReviveRuleDialog target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the quoted
    // field description appears in that error message.
    target.mInviteCodeLocal = Utils.findRequiredViewAsType(source, R.id.mInviteCodeLocal, "field 'mInviteCodeLocal'", TextView.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.mTips, "field 'mTips'", TextView.class);
  }

  @Override
  public void unbind() {
    BloodyBattleReviveRuleDialog target = this.target;
    // Nulling target right after this check makes a second unbind fail here, before any field is
    // touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInviteCodeLocal = null;
    target.mTips = null;

    super.unbind();
  }
}
