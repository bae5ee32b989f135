/*
 * Butter Knife binding that finds the two countdown TextViews in the holder's view by id, failing
 * when either is missing or has another type, and sets them back to null on unbind.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle.view_holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class CountdownViewHolder_ViewBinding implements Unbinder {

  private CountdownViewHolder target;

  @UiThread
  public CountdownViewHolder_ViewBinding(CountdownViewHolder target, View source) {
    this.target = target;

    target.mTvCountdown = Utils.findRequiredViewAsType(source, R.id.mTvCountdown, "field 'mTvCountdown'", TextView.class);
    target.mTvTimerHint = Utils.findRequiredViewAsType(source, R.id.mTvTimerHint, "field 'mTvTimerHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountdownViewHolder target = this.target;
    // unbind can succeed only once, because target is cleared right after this check and a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCountdown = null;
    target.mTvTimerHint = null;
  }
}
