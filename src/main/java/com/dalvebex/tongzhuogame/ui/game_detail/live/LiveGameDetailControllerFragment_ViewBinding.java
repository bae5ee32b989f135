/*
 * Looks up LiveGameDetailControllerFragment's mBackground in a source view, and clears it again on
 * unbind.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class LiveGameDetailControllerFragment_ViewBinding implements Unbinder {
  private LiveGameDetailControllerFragment target;

  @UiThread
  public LiveGameDetailControllerFragment_ViewBinding(LiveGameDetailControllerFragment target,
      View source) {
    this.target = target;

    // Throws if the view is missing or is not a SimpleDraweeView.
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.mBackground, "field 'mBackground'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveGameDetailControllerFragment target = this.target;
    // A second unbind throws, because target is cleared before the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackground = null;
  }
}
