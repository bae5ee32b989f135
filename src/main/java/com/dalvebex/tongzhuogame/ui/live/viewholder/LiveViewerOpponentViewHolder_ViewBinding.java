/*
 * Finds the frame and avatar views of a live viewer opponent holder by id and assigns them to its
 * fields. unbind clears both fields and may be called only once.
 */
package com.dalvebex.tongzhuogame.ui.live.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvebex.tongzhuogame.R;

public class LiveViewerOpponentViewHolder_ViewBinding implements Unbinder {
  private LiveViewerOpponentViewHolder target;

  @UiThread
  public LiveViewerOpponentViewHolder_ViewBinding(LiveViewerOpponentViewHolder target, View source) {
    this.target = target;

    target.mOpponentFl = Utils.findRequiredViewAsType(source, R.id.mOpponentFl, "field 'mOpponentFl'", FrameLayout.class);
    target.mOpponentAvatar = Utils.findRequiredViewAsType(source, R.id.mOpponentAvatar, "field 'mOpponentAvatar'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveViewerOpponentViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOpponentFl = null;
    target.mOpponentAvatar = null;
  }
}
