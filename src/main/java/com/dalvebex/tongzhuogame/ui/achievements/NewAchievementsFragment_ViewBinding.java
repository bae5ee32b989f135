/*
 * Binds the RecyclerView with id mRvAchievements into a NewAchievementsFragment on construction
 * and clears it again in unbind.
 */
package com.dalvebex.tongzhuogame.ui.achievements;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class NewAchievementsFragment_ViewBinding implements Unbinder {
  private NewAchievementsFragment target;

  @UiThread
  public NewAchievementsFragment_ViewBinding(NewAchievementsFragment target, View source) {
    this.target = target;

    // The view must exist under source and be a RecyclerView, or this lookup fails.
    target.mRvAchievements = Utils.findRequiredViewAsType(source, R.id.mRvAchievements, "field 'mRvAchievements'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAchievementsFragment target = this.target;
    // A second unbind() finds target already null and throws, so unbind must run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvAchievements = null;
  }
}
