/*
 * Binds the number, avatar, name and score views of a GuessWordResultAdapter.VH and releases them
 * on unbind.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class GuessWordResultAdapter$VH_ViewBinding implements Unbinder {
  private GuessWordResultAdapter.VH target;

  @UiThread
  public GuessWordResultAdapter$VH_ViewBinding(GuessWordResultAdapter.VH target, View source) {
    this.target = target;

    // All four lookups are required, so the row layout must contain each id with the matching view
    // type or binding throws.
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.mTvNumber, "field 'mTvNumber'", TextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.mAvatar, "field 'mAvatar'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.mTvScore, "field 'mTvScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessWordResultAdapter.VH target = this.target;
    // Throws on a second unbind because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the holder with no view references after unbind.
    target.mTvNumber = null;
    target.mAvatar = null;
    target.mTvName = null;
    target.mTvScore = null;
  }
}
