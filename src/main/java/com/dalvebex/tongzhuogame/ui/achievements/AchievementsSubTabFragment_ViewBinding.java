/*
 * Looks up AchievementsSubTabFragment's pager and title bar by id on construction, and clears both
 * fields on unbind. Construction fails with an exception naming the field if either view is absent
 * or of another type.
 */
package com.dalvebex.tongzhuogame.ui.achievements;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.NoScrollViewPager;

public class AchievementsSubTabFragment_ViewBinding implements Unbinder {
  private AchievementsSubTabFragment target;

  @UiThread
  public AchievementsSubTabFragment_ViewBinding(AchievementsSubTabFragment target, View source) {
    this.target = target;

    target.mContent = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mContent'", NoScrollViewPager.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementsSubTabFragment target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
    target.mTitleBar = null;
  }
}
