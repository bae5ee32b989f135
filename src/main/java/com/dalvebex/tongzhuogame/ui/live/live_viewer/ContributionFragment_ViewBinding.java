/*
 * Butter Knife binding for ContributionFragment: the constructor finds the required RecyclerView
 * in the source view and stores it on the fragment. unbind clears that field and this binding's
 * reference to the fragment.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class ContributionFragment_ViewBinding implements Unbinder {
  private ContributionFragment target;

  @UiThread
  public ContributionFragment_ViewBinding(ContributionFragment target, View source) {
    this.target = target;

    target.mContributionRv = Utils.findRequiredViewAsType(source, R.id.mContributionRv, "field 'mContributionRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContributionFragment target = this.target;
    // target is nulled by the first unbind, so a second call on the same binding throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContributionRv = null;
  }
}
