/*
 * Looks up the activity's content_view as mContentView and clears that field again in unbind.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvebex.tongzhuogame.R;

public class ScreenLiveActivity_ViewBinding implements Unbinder {
  private ScreenLiveActivity target;

  @UiThread
  public ScreenLiveActivity_ViewBinding(ScreenLiveActivity target) {
    // With no explicit root, the lookup searches the window's decor view, which contains the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenLiveActivity_ViewBinding(ScreenLiveActivity target, View source) {
    this.target = target;

    target.mContentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mContentView'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenLiveActivity target = this.target;
    // Calling unbind twice fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
  }
}
