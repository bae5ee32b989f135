/*
 * Binds the reward-amount row holder's title text view from an inflated row and clears it again on
 * unbind; unbind works only once, and a second call throws IllegalStateException.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class DiscussionRewardDialog$VH_ViewBinding implements Unbinder {
  private DiscussionRewardDialog.VH target;

  @UiThread
  public DiscussionRewardDialog$VH_ViewBinding(DiscussionRewardDialog.VH target, View source) {
    this.target = target;

    // The lookup throws if the row has no view with this id or the view is not a TextView, so a
    // row layout must contain it.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussionRewardDialog.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
  }
}
