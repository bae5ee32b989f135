/*
 * Links BloodyBattleEndFragment's @BindView fields to the views in its inflated layout, and clears
 * them again. The constructor looks up each id in source with findRequiredViewAsType, which throws
 * if a view is missing or of another type, so the layout must contain all eight views. unbind may
 * run only once: it nulls target first, so a second call hits the IllegalStateException.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.anbetter.danmuku.DanMuView;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.bloodybattle.PlayerBattleResultView;

public class BloodyBattleEndFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fields; it is null after unbinding.
   */
  private BloodyBattleEndFragment target;

  @UiThread
  public BloodyBattleEndFragment_ViewBinding(BloodyBattleEndFragment target, View source) {
    this.target = target;

    target.mWaitingView = Utils.findRequiredViewAsType(source, R.id.mWaitingView, "field 'mWaitingView'", LinearLayout.class);
    target.mWaitingPlayerCountTv = Utils.findRequiredViewAsType(source, R.id.mWaitingPlayerCountTv, "field 'mWaitingPlayerCountTv'", TextView.class);
    target.mResultView = Utils.findRequiredViewAsType(source, R.id.mResultView, "field 'mResultView'", LinearLayout.class);
    target.mResultPlayerCountTv = Utils.findRequiredViewAsType(source, R.id.mResultPlayerCountTv, "field 'mResultPlayerCountTv'", TextView.class);
    target.mCalculationTv = Utils.findRequiredViewAsType(source, R.id.mCalculationTv, "field 'mCalculationTv'", TextView.class);
    target.mDanMuView = Utils.findRequiredViewAsType(source, R.id.mDanMuView, "field 'mDanMuView'", DanMuView.class);
    target.mPlayerResult = Utils.findRequiredViewAsType(source, R.id.mPlayerResult, "field 'mPlayerResult'", PlayerBattleResultView.class);
    target.mCountDownTv = Utils.findRequiredViewAsType(source, R.id.mCountDownTv, "field 'mCountDownTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BloodyBattleEndFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field keeps the fragment from holding the old view tree after teardown.
    target.mWaitingView = null;
    target.mWaitingPlayerCountTv = null;
    target.mResultView = null;
    target.mResultPlayerCountTv = null;
    target.mCalculationTv = null;
    target.mDanMuView = null;
    target.mPlayerResult = null;
    target.mCountDownTv = null;
  }
}
