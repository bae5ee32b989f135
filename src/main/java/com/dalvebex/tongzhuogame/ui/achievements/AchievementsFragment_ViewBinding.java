/*
 * Connects AchievementsFragment's view fields to views in its inflated layout and releases them
 * again. The constructor looks up each id in the source view and stores the result on the target.
 * unbind nulls the same fields and may run only once per binder.
 */
package com.dalvebex.tongzhuogame.ui.achievements;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class AchievementsFragment_ViewBinding implements Unbinder {
  private AchievementsFragment target;

  @UiThread
  public AchievementsFragment_ViewBinding(AchievementsFragment target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.mIvBack, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvMemorial = Utils.findRequiredViewAsType(source, R.id.mTvMemorial, "field 'mTvMemorial'", TextView.class);
    target.mViewBage = Utils.findRequiredView(source, R.id.mViewBage, "field 'mViewBage'");
    target.mAchievementsLableTv = Utils.findRequiredViewAsType(source, R.id.mAchievementsLableTv, "field 'mAchievementsLableTv'", TextView.class);
    target.mAchievementsContainer = Utils.findRequiredViewAsType(source, R.id.mAchievementsContainer, "field 'mAchievementsContainer'", LinearLayout.class);
    target.mAllAchievementsContainer = Utils.findRequiredViewAsType(source, R.id.mAllAchievementsContainer, "field 'mAllAchievementsContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementsFragment target = this.target;
    // A second unbind is rejected, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvMemorial = null;
    target.mViewBage = null;
    target.mAchievementsLableTv = null;
    target.mAchievementsContainer = null;
    target.mAllAchievementsContainer = null;
  }
}
