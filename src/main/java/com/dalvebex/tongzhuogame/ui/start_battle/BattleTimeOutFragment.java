/*
 * Defines a fixed 210 by 210 dp dialog over a 0.5 dim whose only behaviour is closing when its
 * mBack view is tapped; it binds no views itself and needs no injection.
 */
package com.dalvebex.tongzhuogame.ui.start_battle;

import android.view.View;

import butterknife.OnClick;

import com.dalvebex.common.base.BaseDialogFragment;
import com.dalvebex.common.utils.dimen.DisplayUtils;
import com.dalvebex.tongzhuogame.R;

public class BattleTimeOutFragment extends BaseDialogFragment {
  @Override
  protected void bindViews(View view) {

  }

  @Override
  protected int getDialogWidth() {
    return DisplayUtils.dpToPx(210);
  }

  @Override
  protected int getDialogHeight() {
    return DisplayUtils.dpToPx(210);
  }

  @OnClick(R.id.mBack)
  public void onBackClicked() {
    dismissAllowingStateLoss();
  }

  @Override
  protected float getDimAmount() {
    return 0.5f;
  }

  @Override
  protected void setupInjection() {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_battle_time_out;
  }

  @Override
  protected void unsubscribeClicks() {

  }

  @Override
  protected boolean cancelable() {
    return true;
  }

  @Override
  protected boolean isFullScreen() {
    return false;
  }
}
