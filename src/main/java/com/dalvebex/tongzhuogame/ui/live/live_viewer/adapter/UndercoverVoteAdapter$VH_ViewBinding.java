/*
 * Attaches the number, name, vote button and voter strip views of an UndercoverVoteAdapter.VH,
 * each found by id in the row view. All four views are required, and a missing one throws with the
 * field named. unbind must run only once: it clears the holder reference, then nulls every view
 * field, and a repeat call throws.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class UndercoverVoteAdapter$VH_ViewBinding implements Unbinder {
  private UndercoverVoteAdapter.VH target;

  @UiThread
  public UndercoverVoteAdapter$VH_ViewBinding(UndercoverVoteAdapter.VH target, View source) {
    this.target = target;

    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.mTvNumber, "field 'mTvNumber'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.mTvName, "field 'mTvName'", TextView.class);
    // The vote button is bound as a TextView, so the layout may use any TextView subclass for it.
    target.mBtVote = Utils.findRequiredViewAsType(source, R.id.mBtVote, "field 'mBtVote'", TextView.class);
    // The adapter fills this LinearLayout with one chip per entry in the item's vote_orders.
    target.mLlVoter = Utils.findRequiredViewAsType(source, R.id.mLlVoter, "field 'mLlVoter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UndercoverVoteAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNumber = null;
    target.mTvName = null;
    target.mBtVote = null;
    target.mLlVoter = null;
  }
}
