/*
 * Connects AgainGameDialogFragment's view fields and click handlers to views in an inflated
 * layout, and undoes that in unbind. The constructor finds each view by id and fails if any is
 * missing or of the wrong type. It assigns the seven view fields, wires the timer and close
 * buttons to onAgianGameClick and onClickClick, and reads the two formatter strings. unbind may
 * run only once per binding.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.common.views.TimerButton;
import com.dalvebex.tongzhuogame.R;

public class AgainGameDialogFragment_ViewBinding<T extends AgainGameDialogFragment> implements Unbinder {
  protected T target;

  private View timerView;

  private View closeView;

  @android.support.annotation.an
  public AgainGameDialogFragment_ViewBinding(T target, View source) {
    this.target = target;
    View timerView;
    timerView = Utils.findRequiredView(source, R.id.mTbTimer, "field 'mTbTimer' and method 'onAgianGameClick'");
    target.mTbTimer = Utils.castView(timerView, R.id.mTbTimer, "field 'mTbTimer'", TimerButton.class);
    this.timerView = timerView;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onAgianGameClick once.
    timerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onAgianGameClick();
      }
    });
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mOpAvatar = Utils.findRequiredViewAsType(source, R.id.mOpAvatar, "field 'mOpAvatar'", SimpleDraweeView.class);
    target.mTvResult = Utils.findRequiredViewAsType(source, R.id.mTvResult, "field 'mTvResult'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mTvOpResult = Utils.findRequiredViewAsType(source, R.id.mTvOpResult, "field 'mTvOpResult'", TextView.class);
    target.mTvOpName = Utils.findRequiredViewAsType(source, R.id.mTvOpName, "field 'mTvOpName'", TextView.class);
    View closeView;
    closeView = Utils.findRequiredView(source, R.id.mBtClose, "method 'onClickClick'");
    this.closeView = closeView;
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickClick();
      }
    });
    // The strings come from the root view's resources as they are when the binding is made.
    Resources res = source.getResources();
    target.again_game_time_formatter = res.getString(R.string.again_game_time_formatter);
    target.wait_again_game_time_formatter = res.getString(R.string.wait_again_game_time_formatter);
  }

  @Override
  @android.support.annotation.i_2
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTbTimer = null;
    target.mAvatar = null;
    target.mOpAvatar = null;
    target.mTvResult = null;
    target.mTvName = null;
    target.mTvOpResult = null;
    target.mTvOpName = null;

    // The anonymous listeners capture the fragment, so clearing them stops these views from
    // keeping it reachable.
    timerView.setOnClickListener(null);
    timerView = null;

    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
