/*
 * Looks up every view the result screen needs by id in the given root and stores each in the
 * matching field of a BattleResultFragment. It also wires mBack and mGoToNotify to that fragment's
 * onBackClicked and onGotoClicked. The constructor must run on the UI thread once the fragment's
 * layout exists. unbind reverses the work by nulling each field and detaching both listeners, and
 * it may be called only once.
 */
package com.dalvebex.tongzhuogame.ui.start_battle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.bloodybattle.CurrentPlayersView;

public class BattleResultFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private BattleResultFragment target;

  /**
   * Kept so unbind can remove the click listener after target.mBack has already been nulled.
   */
  private View backView;

  private View goToNotifyView;

  @UiThread
  public BattleResultFragment_ViewBinding(final BattleResultFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView call throws, naming the quoted field, if the id is absent from source.
    // A layout that drops one of these views therefore fails at binding time instead of leaving a
    // null field.
    target.mSelfAvatar = Utils.findRequiredViewAsType(source, R.id.mSelfAvatar, "field 'mSelfAvatar'", SimpleDraweeView.class);
    target.mPlayercount = Utils.findRequiredViewAsType(source, R.id.mPlayerCount, "field 'mPlayercount'", CurrentPlayersView.class);
    target.mBattleBg1 = Utils.findRequiredViewAsType(source, R.id.mBattleBg1, "field 'mBattleBg1'", ImageView.class);
    target.mBattleBg2 = Utils.findRequiredViewAsType(source, R.id.mBattleBg2, "field 'mBattleBg2'", ImageView.class);
    target.mBattleCount = Utils.findRequiredViewAsType(source, R.id.mBattleCount, "field 'mBattleCount'", ImageView.class);
    target.mWaitTime = Utils.findRequiredViewAsType(source, R.id.mWaitTime, "field 'mWaitTime'", TextView.class);
    // failedStub and mFvRibbon hold the ViewStub objects themselves; inflating a stub later does
    // not replace the reference stored in these fields.
    target.failedStub = Utils.findRequiredViewAsType(source, R.id.layout_failed, "field 'failedStub'", ViewStub.class);
    target.mBackground = Utils.findRequiredView(source, R.id.mBackground, "field 'mBackground'");
    view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onBackClicked'");
    target.mBack = view;
    backView = view;
    // The debouncing listener ignores a repeat click arriving in the same burst, so a quick double
    // tap runs onBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
    target.mFinal = Utils.findRequiredView(source, R.id.mFinal, "field 'mFinal'");
    view = Utils.findRequiredView(source, R.id.mGoToNotify, "field 'mGoToNotify' and method 'onGotoClicked'");
    // The raw view is fetched first so the listener can be set on it, then cast to TextView for
    // the field; unbind detaches the uncast reference kept in goToNotifyView.
    target.mGoToNotify = Utils.castView(view, R.id.mGoToNotify, "field 'mGoToNotify'", TextView.class);
    goToNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGotoClicked();
      }
    });
    target.winTips = Utils.findRequiredViewAsType(source, R.id.final_win_tips, "field 'winTips'", TextView.class);
    target.mLoseFinal = Utils.findRequiredView(source, R.id.lose_final, "field 'mLoseFinal'");
    target.mFvRibbon = Utils.findRequiredViewAsType(source, R.id.mFvRibbon, "field 'mFvRibbon'", ViewStub.class);
    target.mBox = Utils.findRequiredViewAsType(source, R.id.box, "field 'mBox'", ImageView.class);
    target.mLlBindCoinWin = Utils.findRequiredViewAsType(source, R.id.mLlBindCoinWin, "field 'mLlBindCoinWin'", LinearLayout.class);
    target.mTvQuan = Utils.findRequiredViewAsType(source, R.id.mTvQuan, "field 'mTvQuan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BattleResultFragment target = this.target;
    // A second unbind throws here instead of touching fields of a fragment that is no longer
    // bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelfAvatar = null;
    target.mPlayercount = null;
    target.mBattleBg1 = null;
    target.mBattleBg2 = null;
    target.mBattleCount = null;
    target.mWaitTime = null;
    target.failedStub = null;
    target.mBackground = null;
    target.mBack = null;
    target.mFinal = null;
    target.mGoToNotify = null;
    target.winTips = null;
    target.mLoseFinal = null;
    target.mFvRibbon = null;
    target.mBox = null;
    target.mLlBindCoinWin = null;
    target.mTvQuan = null;

    // Listeners are removed through the saved views because the fragment's own mBack and
    // mGoToNotify were nulled above; this also drops the listeners' captured reference to target.
    backView.setOnClickListener(null);
    backView = null;
    goToNotifyView.setOnClickListener(null);
    goToNotifyView = null;
  }
}
