/*
 * Fills and clears the two text-view fields of a CurrentPlayersView. The constructor looks up each
 * id under the source view and casts it, failing if an id is missing. unbind later nulls those
 * fields and can run only once.
 */
package com.dalvebex.tongzhuogame.utils.widget.bloodybattle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class CurrentPlayersView_ViewBinding implements Unbinder {
  private CurrentPlayersView target;

  @UiThread
  public CurrentPlayersView_ViewBinding(CurrentPlayersView target) {
    // The view itself is the search root, so ids are looked up among its own inflated children.
    this(target, target);
  }

  @UiThread
  public CurrentPlayersView_ViewBinding(CurrentPlayersView target, View source) {
    this.target = target;

    target.mOnBattleCountTv = Utils.findRequiredViewAsType(source, R.id.mOnBattleCountTv, "field 'mOnBattleCountTv'", TextView.class);
    target.mOutCountTv = Utils.findRequiredViewAsType(source, R.id.mOutCountTv, "field 'mOutCountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentPlayersView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOnBattleCountTv = null;
    target.mOutCountTv = null;
  }
}
