/*
 * Butter Knife binding that finds the required VerticalViewPager and stores it on
 * LiveViewerActivity; unbind clears it and can run only once.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.VerticalViewPager;

public class LiveViewerActivity_ViewBinding implements Unbinder {
  private LiveViewerActivity target;

  @UiThread
  public LiveViewerActivity_ViewBinding(LiveViewerActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveViewerActivity_ViewBinding(LiveViewerActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", VerticalViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveViewerActivity target = this.target;
    // Nulling target before clearing the field makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
