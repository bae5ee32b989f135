/*
 * Binds the resurrection dialog's three views from the given root into its fields, and unbind
 * clears them again; no listeners are set, so unbind only nulls fields.
 */
package com.dalvebex.tongzhuogame.ui.start_battle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class BattleResurrectionFragment_ViewBinding implements Unbinder {
  private BattleResurrectionFragment target;

  @UiThread
  public BattleResurrectionFragment_ViewBinding(BattleResurrectionFragment target, View source) {
    this.target = target;

    // mContainer and mTips stay plain View; only mHeart is cast, so a non-ImageView under that id
    // fails here.
    target.mContainer = Utils.findRequiredView(source, R.id.mContainer, "field 'mContainer'");
    target.mHeart = Utils.findRequiredViewAsType(source, R.id.mHeart, "field 'mHeart'", ImageView.class);
    target.mTips = Utils.findRequiredView(source, R.id.vip_tips, "field 'mTips'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BattleResurrectionFragment target = this.target;
    // target is nulled before the fields, so any later call throws at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mHeart = null;
    target.mTips = null;
  }
}
