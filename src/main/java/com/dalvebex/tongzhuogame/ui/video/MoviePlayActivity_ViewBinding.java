/*
 * Binds MoviePlayActivity's vertical pager field to the view with id viewPager and clears it on
 * unbind; the one-argument constructor searches the activity window's whole decor view.
 */
package com.dalvebex.tongzhuogame.ui.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;
import com.dalvebex.tongzhuogame.utils.widget.VerticalViewPager;

public class MoviePlayActivity_ViewBinding implements Unbinder {
  private MoviePlayActivity target;

  @UiThread
  public MoviePlayActivity_ViewBinding(MoviePlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoviePlayActivity_ViewBinding(MoviePlayActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", VerticalViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoviePlayActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
