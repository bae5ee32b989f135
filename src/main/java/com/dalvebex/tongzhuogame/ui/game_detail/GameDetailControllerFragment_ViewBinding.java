/*
 * Finds the SimpleDraweeView with id mBackground in the given root view and assigns it to the
 * fragment's mBackground field, failing if the view is absent or of another type, and clears the
 * field on unbind.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class GameDetailControllerFragment_ViewBinding implements Unbinder {
  private GameDetailControllerFragment target;

  @UiThread
  public GameDetailControllerFragment_ViewBinding(GameDetailControllerFragment target, View source) {
    this.target = target;

    target.mBackground = Utils.findRequiredViewAsType(source, R.id.mBackground, "field 'mBackground'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailControllerFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackground = null;
  }
}
