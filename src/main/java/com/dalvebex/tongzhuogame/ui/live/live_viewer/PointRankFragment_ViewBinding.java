/*
 * Assigns the five views PointRankFragment reads to its fields by id, fails at once if one is
 * missing, and sets them back to null in unbind.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class PointRankFragment_ViewBinding implements Unbinder {

  private PointRankFragment target;

  @UiThread
  public PointRankFragment_ViewBinding(PointRankFragment target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is absent or the view class differs; the quoted text
    // names the field in the message.
    target.mContributionRv = Utils.findRequiredViewAsType(source, R.id.mContributionRv, "field 'mContributionRv'", RecyclerView.class);
    target.mWinPointTV = Utils.findRequiredViewAsType(source, R.id.mWinPointTV, "field 'mWinPointTV'", TextView.class);
    target.mTop1 = Utils.findRequiredViewAsType(source, R.id.mTop1, "field 'mTop1'", TextView.class);
    target.mTop2 = Utils.findRequiredViewAsType(source, R.id.mTop2, "field 'mTop2'", TextView.class);
    // mContainer is only needed as a View, so it is found without a type check.
    target.mContainer = Utils.findRequiredView(source, R.id.mContainer, "field 'mContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PointRankFragment target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContributionRv = null;
    target.mWinPointTV = null;
    target.mTop1 = null;
    target.mTop2 = null;
    target.mContainer = null;
  }
}
