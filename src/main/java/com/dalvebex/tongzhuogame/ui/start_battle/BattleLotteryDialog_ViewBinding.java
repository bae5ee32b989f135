/*
 * Butter Knife binding for BattleLotteryDialog. The constructor finds the dialog's seven views in
 * the inflated layout, stores them in its fields, and wires the back icon to onBackClick; unbind
 * clears those fields and that listener. The superclass binding runs first in the constructor and
 * last in unbind.
 */
package com.dalvebex.tongzhuogame.ui.start_battle;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.ui.bloody_battle.dialog.BloodyBattleBaseShareInviteDialog_ViewBinding;

public class BattleLotteryDialog_ViewBinding extends BloodyBattleBaseShareInviteDialog_ViewBinding {
  private BattleLotteryDialog target;

  private View ivBackView;

  @UiThread
  public BattleLotteryDialog_ViewBinding(final BattleLotteryDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view has another
    // type, naming the field in the message.
    target.mLottery = Utils.findRequiredViewAsType(source, R.id.mLottery, "field 'mLottery'", ImageView.class);
    target.mAward = Utils.findRequiredViewAsType(source, R.id.mAward, "field 'mAward'", TextView.class);
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.mTvText, "field 'mTvText'", TextView.class);
    target.mTitle = Utils.findRequiredView(source, R.id.mTitle, "field 'mTitle'");
    target.mContainer = Utils.findRequiredView(source, R.id.mContainer, "field 'mContainer'");
    target.mEmpty = Utils.findRequiredView(source, R.id.mEmpty, "field 'mEmpty'");
    target.mGotoPractice = Utils.findRequiredView(source, R.id.mGotoPractice, "field 'mGotoPractice'");
    view = Utils.findRequiredView(source, R.id.mIvBack, "method 'onBackClick'");
    ivBackView = view;
    // A debouncing listener drops quick repeat taps, so one burst of taps calls onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    BattleLotteryDialog target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLottery = null;
    target.mAward = null;
    target.mTvText = null;
    target.mTitle = null;
    target.mContainer = null;
    target.mEmpty = null;
    target.mGotoPractice = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
