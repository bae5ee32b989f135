/*
 * Binds the rule fragment's seven views by id and clears them again on unbind. Each lookup uses
 * findRequiredViewAsType, which throws if the id is missing from the inflated layout or has
 * another view type. Both layouts chosen by getLayoutId must therefore contain all seven ids.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class BloodyBattleGameRuleFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it is nulled in unbind so that a second unbind call is detected.
   */
  private BloodyBattleGameRuleFragment target;

  @UiThread
  public BloodyBattleGameRuleFragment_ViewBinding(BloodyBattleGameRuleFragment target,
      View source) {
    this.target = target;

    target.mNotMissPrize = Utils.findRequiredViewAsType(source, R.id.mNotMissPrize, "field 'mNotMissPrize'", TextView.class);
    target.mBecomeVIP = Utils.findRequiredViewAsType(source, R.id.mBecomeVIP, "field 'mBecomeVIP'", TextView.class);
    target.mGetReviveCard = Utils.findRequiredViewAsType(source, R.id.mGetReviveCard, "field 'mGetReviveCard'", TextView.class);
    target.mReviveContent = Utils.findRequiredViewAsType(source, R.id.mReviveContent, "field 'mReviveContent'", TextView.class);
    target.mAdminAccount = Utils.findRequiredViewAsType(source, R.id.mAdminAccount, "field 'mAdminAccount'", TextView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.mBack, "field 'mBack'", ImageView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking the target into a local and nulling the field first makes a repeated unbind throw
    // IllegalStateException instead of clearing fields twice.
    BloodyBattleGameRuleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNotMissPrize = null;
    target.mBecomeVIP = null;
    target.mGetReviveCard = null;
    target.mReviveContent = null;
    target.mAdminAccount = null;
    target.mBack = null;
    target.mRootView = null;
  }
}
