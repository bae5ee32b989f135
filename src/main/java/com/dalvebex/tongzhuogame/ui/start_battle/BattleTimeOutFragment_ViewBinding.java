/*
 * Connects the timeout dialog's mBack view to onBackClicked through a debouncing click listener
 * and removes that listener in unbind; no fields of the dialog are assigned.
 */
package com.dalvebex.tongzhuogame.ui.start_battle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class BattleTimeOutFragment_ViewBinding implements Unbinder {
  private BattleTimeOutFragment target;

  private View backView;

  @UiThread
  public BattleTimeOutFragment_ViewBinding(final BattleTimeOutFragment target, View source) {
    this.target = target;

    View view;
    // The message names only the method because mBack is not stored on the dialog; a layout
    // without that id fails here.
    view = Utils.findRequiredView(source, R.id.mBack, "method 'onBackClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
